package org.syrevio;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Operations on lists in a SharePoint site. Each comes in two forms: one that relies on the
 * caller's user permissions, and a Credentials (or create/update) form that takes a user, password
 * and domain.
 */
public interface ListasSoap extends Remote {

/**
 * Devuelve el ID del sitio cuya URL se indica como parámetro.
 */
    public String getWebID(String webPath) throws RemoteException;

/**
 * Obtiene el valor de uno o más campos de todos los registros de
 * una lista. Utiliza permisos de usuario.
 */
    public String getItems(String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException;

/**
 * Obtiene el valor de uno o más campos de todos los registros de
 * una lista. Utiliza las credenciales indicadas.
 */
    public String getItemsCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException;

/**
 * Elimina un elemento. Comprueba los permisos del usuario.
 */
    public String deleteItem(String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException;

/**
 * Elimina un elemento. Usa las credenciales indicadas.
 */
    public String deleteItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException;

/**
 * Elimina un documento. Comprueba los permisos del usuario.
 */
    public String deleteDocument(String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException;

/**
 * Elimina un documento. Utiliza las credenciales indicadas.
 */
    public String deleteDocumentCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException;

/**
 * Actualiza los campos COLUMNA('Value') con el valor VALOR('Value')
 * Los campos se enlazan mediante las cadenas de cruce: COLUMNA('Key')#VALOR('Key')
 */
    public String update(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Actualiza los campos COLUMNA('Value') con el valor VALOR('Value').
 * Los campos se enlazan mediante las cadenas de cruce: COLUMNA('Key')#VALOR('Key')
 * @param urlSitio URL del sitio que contiene la lista.
 * @param lista GUID de la lista de destino.
 * @param id Identificador del documento objetivo de la actualización.
 * @param atributos Matriz de valores 'Key' con los nombres de columna.
 * @param valores Matriz de valores 'Value' con los valores correspondientes.
 * @param carpeta Carpeta dentro de la lista donde realizar la actualización (contener el documento).
 */
    public String updateItem(String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Actualiza los campos COLUMNA('Value') con el valor VALOR('Value').
 * Los campos se enlazan mediante las cadenas de cruce: COLUMNA('Key')#VALOR('Key')
 * Utiliza credenciales de dominio
 * @param usuario Usuario con permiso para crear.
 * @param password Clave de usuario.
 * @param dominio Nombre de dominio del usuario.
 * @param urlSitio URL del sitio que contiene la lista.
 * @param lista GUID de la lista de destino.
 * @param id Identificador del documento objetivo de la actualización.
 * @param atributos Matriz de valores 'Key' con los nombres de columna.
 * @param valores Matriz de valores 'Value' con los valores correspondientes.
 * @param carpeta Carpeta dentro de la lista donde realizar la actualización (contener el documento).
 */
    public String updateItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Crea un elemento mediante usuario y clave con dominio
 * @param usuario Usuario con permiso para crear.
 * @param password Clave de usuario.
 * @param dominio Nombre de dominio del usuario.
 * @param urlSitio URL del sitio que contiene la lista.
 * @param lista GUID de la lista de destino.
 * @param atributos Matriz de valores 'Key' con los nombres de columna.
 * @param valores Matriz de valores 'Value' con los valores correspondientes.
 * @param carpeta Carpeta dentro de la lista donde realizar la creación (debe existir).
 */
    public String create(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Crea un elemento mediante usuario y clave
 * @param usuario Usuario con permiso para crear.
 * @param password Clave de usuario.
 * @param urlSitio URL del sitio que contiene la lista.
 * @param lista GUID de la lista de destino.
 * @param atributos Matriz de valores 'Key' con los nombres de columna.
 * @param valores Matriz de valores 'Value' con los valores correspondientes.
 * @param carpeta Carpeta dentro de la lista donde realizar la creación (debe existir).
 */
    public String createItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Crea un elemento
 * @param urlSitio URL del sitio que contiene la lista.
 * @param lista GUID de la lista de destino.
 * @param atributos Matriz de valores 'Key' con los nombres de columna.
 * @param valores Matriz de valores 'Value' con los valores correspondientes.
 * @param carpeta Carpeta dentro de la lista donde realizar la creación (debe existir).
 */
    public String createItem(String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException;

/**
 * Sube un documento mediante usuario y clave
 * @param destinationUrl URL de destino completo, incluyendo sitio, carpeta virtual y nombre del documento
 * @param fileBytes Matriz de bytes que contiene el contenido del archivo
 */
    public String createDocumentCredentials(String usuario, String password, String dominio, String destinationUrl, byte[] fileBytes) throws RemoteException;

/**
 * Sube un documento
 * @param destinationUrl URL de destino completo, incluyendo sitio, carpeta virtual y nombre del documento
 * @param fileBytes Matriz de bytes que contiene el contenido del archivo
 */
    public String createDocument(String destinationUrl, byte[] fileBytes) throws RemoteException;
}
