/*
 * Declares how clients obtain ListasSoap proxies for two ports: each port has a default-address
 * getter and two proxy getters, one using that address and one taking an explicit URL.
 */
package org.syrevio;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Listas extends Service {

/**
 * Servicio web para operar sobre listas de SharePoint
 */
    public String getListasSoap12Address();

    public ListasSoap getListasSoap12() throws ServiceException;

    public ListasSoap getListasSoap12(URL portAddress) throws ServiceException;

    public String getListasSoapAddress();

    public ListasSoap getListasSoap() throws ServiceException;

    public ListasSoap getListasSoap(URL portAddress) throws ServiceException;
}
