/*
 * Implements all fifteen ListasSoap operations, and each one returns null without reading any of
 * its arguments or throwing RemoteException. No list, item, document, folder or site is touched,
 * and the supplied user, password and domain values are never used. Any code that routes calls to
 * this class receives null for every operation and has to treat that as its result.
 */
package org.syrevio;

import java.rmi.RemoteException;

public class ListasSoap12Impl implements ListasSoap
{
	/**
	 * The result is null whatever the lengths of atributos and valores, so mismatched or null
	 * arrays are not rejected here.
	 */
	public String createItem(String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException
	{
		return null;
	}

	public String createItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws
			RemoteException
	{
		return null;
	}

	public String createDocument(String destinationUrl, byte[] fileBytes) throws RemoteException
	{
		return null;
	}

	/**
	 * fileBytes is not read, so a null, empty or large array gives the same null result.
	 */
	public String createDocumentCredentials(String usuario, String password, String dominio, String destinationUrl, byte[] fileBytes) throws RemoteException
	{
		return null;
	}

	public String create(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException
	{
		return null;
	}

	public String updateItem(String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException
	{
		return null;
	}

	public String updateItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws
			RemoteException
	{
		return null;
	}

	/**
	 * The credential arguments are ignored, just as in the other credential variants.
	 */
	public String update(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException
	{
		return null;
	}

	public String deleteDocument(String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException
	{
		return null;
	}

	public String deleteDocumentCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException
	{
		return null;
	}

	/**
	 * Neither fileRef nor id is checked, so an item that does not exist is not reported.
	 */
	public String deleteItem(String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException
	{
		return null;
	}

	public String deleteItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException
	{
		return null;
	}

	public String getItems(String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException
	{
		return null;
	}

	public String getItemsCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException
	{
		return null;
	}

	/**
	 * webPath is ignored; a caller expecting a site ID string gets null.
	 */
	public String getWebID(String webPath) throws RemoteException
	{
		return null;
	}

}
