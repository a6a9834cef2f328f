/*
 * Creates client proxies for the two list-service ports, SOAP 1.2 and SOAP, each built from an
 * endpoint address and a port name held in mutable fields. Callers reach a port by its typed
 * getter, by interface class or by QName, and each successful path constructs a stub that receives
 * this locator as its service. The address setters, and setEndpointAddress, which dispatches on
 * the port's local name, change the URL that later stubs are built with. getPorts lazily builds
 * and caches the set of both port QNames.
 */
package org.syrevio;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class ListasLocator extends Service implements Listas {


/* Servicio web para operar sobre listas de SharePoint */

    public ListasLocator() {
    }


    /**
     * Hands the Axis engine configuration to the base service instead of using its default one.
     */
    public ListasLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * The base service loads the WSDL at wsdlLoc and binds to the service named sName; a failure
     * surfaces as ServiceException.
     */
    public ListasLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for ListasSoap12
    private String ListasSoap12_address = "http://lists-server.example:100/_layouts/Listas.asmx";

    public String getListasSoap12Address() {
        return ListasSoap12_address;
    }

    // The WSDD service name defaults to the port name.
    private String ListasSoap12WSDDServiceName = "ListasSoap12";

    public String getListasSoap12WSDDServiceName() {
        return ListasSoap12WSDDServiceName;
    }

    public void setListasSoap12WSDDServiceName(String name) {
        ListasSoap12WSDDServiceName = name;
    }

    /**
     * The stored address is parsed on every call, so a value set through
     * setListasSoap12EndpointAddress takes effect the next time the port is requested.
     */
    public ListasSoap getListasSoap12() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(ListasSoap12_address);
        }
        catch (MalformedURLException e) {
            // A malformed stored address becomes a ServiceException that wraps the
            // MalformedURLException, and no stub is built.
            throw new ServiceException(e);
        }
        return getListasSoap12(endpoint);
    }

    /**
     * The stub gets this locator as its service and the current WSDD service name as its port
     * name.
     */
    public ListasSoap getListasSoap12(URL portAddress) throws ServiceException {
        try {
            ListasSoap12Stub _stub = new ListasSoap12Stub(portAddress, this);
            _stub.setPortName(getListasSoap12WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // of either port getter must check for null.
            return null;
        }
    }

    /**
     * The address is not validated here; it is only parsed when the next stub is requested.
     */
    public void setListasSoap12EndpointAddress(String address) {
        ListasSoap12_address = address;
    }


    // Use to get a proxy class for ListasSoap
    private String ListasSoap_address = "http://lists-server.example:100/_layouts/Listas.asmx";

    public String getListasSoapAddress() {
        return ListasSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String ListasSoapWSDDServiceName = "ListasSoap";

    public String getListasSoapWSDDServiceName() {
        return ListasSoapWSDDServiceName;
    }

    public void setListasSoapWSDDServiceName(String name) {
        ListasSoapWSDDServiceName = name;
    }

    /**
     * Follows the same flow as the SOAP 1.2 getter but reads ListasSoap_address and builds a
     * ListasSoapStub.
     */
    public ListasSoap getListasSoap() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(ListasSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getListasSoap(endpoint);
    }

    public ListasSoap getListasSoap(URL portAddress) throws ServiceException {
        try {
            ListasSoapStub _stub = new ListasSoapStub(portAddress, this);
            _stub.setPortName(getListasSoapWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setListasSoapEndpointAddress(String address) {
        ListasSoap_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Any Throwable, such as a malformed stored address or an AxisFault from the stub
        // constructor, is rethrown wrapped in ServiceException.
        try {
            // A class assignable to ListasSoap, for example ListasSoap.class itself, gets the SOAP
            // 1.2 stub built from ListasSoap12_address.
            if (ListasSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                ListasSoap12Stub _stub = new ListasSoap12Stub(new URL(ListasSoap12_address), this);
                _stub.setPortName(getListasSoap12WSDDServiceName());
                return _stub;
            }
            if (ListasSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                ListasSoapStub _stub = new ListasSoapStub(new URL(ListasSoap_address), this);
                _stub.setPortName(getListasSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached only when the class is not assignable to ListasSoap.
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Without a port name, the lookup falls back to the interface class.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so the namespace of portName is ignored.
        String inputPortName = portName.getLocalPart();
        if ("ListasSoap12".equals(inputPortName)) {
            // Named ports go through the typed getters, which return null on AxisFault, whereas
            // the class-based path throws.
            return getListasSoap12();
        }
        else if ("ListasSoap".equals(inputPortName)) {
            return getListasSoap();
        }
        else  {
            // For any other name, the class-based stub is returned, relabelled with the caller's
            // full QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://syrevio.org/", "Listas");
    }

    /**
     * Port names are cached here on the first getPorts call and reused afterwards.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        // Both QNames use the namespace that getServiceName returns, so the set holds exactly two
        // entries.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://syrevio.org/", "ListasSoap12"));
            ports.add(new QName("http://syrevio.org/", "ListasSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Matching is exact and case-sensitive: "ListasSoap12" updates the SOAP 1.2 address and
        // "ListasSoap" updates the SOAP one.
        if ("ListasSoap12".equals(portName)) {
            setListasSoap12EndpointAddress(address);
        }
        else if ("ListasSoap".equals(portName)) {
            setListasSoapEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            // Any other name, including null, throws without changing either address.
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is used; portName must not be null, because getLocalPart is called
        // on it.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
