/*
 * Turns each ListasSoap method into one SOAP request through the private invoke helper. invoke
 * builds a fresh Axis Call, declares the request children from a comma-separated name list and the
 * runtime types of the values, and returns the string result. The endpoint and Service come from
 * the constructor and live in Stub's fields. soapVersion is read on every call, so a subclass that
 * replaces it in its constructor changes every request it sends.
 */
package org.syrevio;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis stub for the SOAP port of the Listas service. Each operation sends a document/literal
 * wrapped request to the stub's endpoint and returns the string the service answers, or null
 * when it answers nothing; a SOAP fault is thrown as an AxisFault, a RemoteException.
 */
public class ListasSoapStub extends Stub implements ListasSoap {

    private static final String NAMESPACE = "http://syrevio.org/";
    /**
     * Schema types used to declare plain string and byte[] parameters and the result.
     */
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName XSD_BASE64 = new QName("http://www.w3.org/2001/XMLSchema", "base64Binary");
    /**
     * Service type under which every String[] is declared and registered in invoke.
     */
    private static final QName ARRAY_OF_STRING = new QName(NAMESPACE, "ArrayOfString");

    /**
     * The SOAP version of the requests; the SOAP 1.2 stub replaces it.
     */
    protected SOAPConstants soapVersion = SOAPConstants.SOAP11_CONSTANTS;

    /**
     * Keeps only the endpoint and the Service in Stub's own fields; invoke reads cachedEndpoint
     * again on each call.
     */
    public ListasSoapStub(URL endpointURL, Service service) throws AxisFault {
        this.service = service;
        this.cachedEndpoint = endpointURL;
    }

    /**
     * Calls the operation with one request child per comma-separated name, each holding the value
     * at the same index. A String[] goes out as ArrayOfString, a byte[] as base64Binary.
     */
    private String invoke(String operation, String parameters, Object... values) throws RemoteException {
        Call call;
        // _createCall makes a new Call for each operation, and Stub's _getCall afterwards returns
        // it with its response. A ServiceException is wrapped in an AxisFault so callers only ever
        // see the RemoteException the ListasSoap methods declare.
        try {
            call = _createCall();
        }
        catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(cachedEndpoint);
        call.setSOAPVersion(soapVersion);
        call.setUseSOAPAction(true);
        // The namespace already ends in a slash, so the SOAPAction is the namespace directly
        // followed by the operation name.
        call.setSOAPActionURI(NAMESPACE + operation);
        // Wrapped literal style puts each parameter as a child of an element named after the
        // operation. With no encoding style and no xsi:type attributes, the values go out as plain
        // literal XML.
        call.setOperationStyle(Style.WRAPPED);
        call.setOperationUse(Use.LITERAL);
        call.setEncodingStyle(null);
        call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        // Each String[] is written as an ArrayOfString whose items are string elements in the
        // service namespace, and read back the same way. The mapping is registered on every new
        // Call, since each call starts from a fresh one.
        call.registerTypeMapping(String[].class, ARRAY_OF_STRING,
                new ArraySerializerFactory(XSD_STRING, new QName(NAMESPACE, "string")),
                new ArrayDeserializerFactory());
        call.setOperationName(new QName(NAMESPACE, operation));
        // Names must be separated by commas without spaces and match the values one to one, in
        // order. A name with no value at its index makes values[i] throw
        // ArrayIndexOutOfBoundsException.
        String[] names = parameters.split(",");
        for (int i = 0; i < names.length; i++) {
            // The declared type follows the runtime class of the value: String[] as ArrayOfString,
            // byte[] as base64Binary. Anything else, null included, is declared as xsd:string.
            QName type = values[i] instanceof String[] ? ARRAY_OF_STRING
                    : values[i] instanceof byte[] ? XSD_BASE64 : XSD_STRING;
            call.addParameter(new QName(NAMESPACE, names[i]), type, ParameterMode.IN);
        }
        // The result is declared as xsd:string for every operation, so the cast below only meets a
        // String or null.
        call.setReturnType(XSD_STRING, String.class);
        return (String) call.invoke(values);
    }

    public String getWebID(String webPath) throws RemoteException {
        return invoke("getWebID", "webPath", webPath);
    }

    /**
     * Example: getItems(site, "Tareas", {"Title","Estado"}, "") sends four children named
     * urlSitio, lista, atributos and carpeta. atributos goes out as a two-item ArrayOfString.
     */
    public String getItems(String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException {
        return invoke("getItems", "urlSitio,lista,atributos,carpeta", urlSitio, lista, atributos, carpeta);
    }

    /**
     * Each Credentials form puts usuario, password and dominio first and then sends the same
     * children as its plain form.
     */
    public String getItemsCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String carpeta) throws RemoteException {
        return invoke("getItemsCredentials", "usuario,password,dominio,urlSitio,lista,atributos,carpeta",
                usuario, password, dominio, urlSitio, lista, atributos, carpeta);
    }

    public String deleteItem(String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException {
        return invoke("deleteItem", "urlSitio,lista,fileRef,id,carpeta", urlSitio, lista, fileRef, id, carpeta);
    }

    public String deleteItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String id, String carpeta) throws RemoteException {
        return invoke("deleteItemCredentials", "usuario,password,dominio,urlSitio,lista,fileRef,id,carpeta",
                usuario, password, dominio, urlSitio, lista, fileRef, id, carpeta);
    }

    public String deleteDocument(String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException {
        return invoke("deleteDocument", "urlSitio,lista,fileRef,carpeta", urlSitio, lista, fileRef, carpeta);
    }

    public String deleteDocumentCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String fileRef, String carpeta) throws RemoteException {
        return invoke("deleteDocumentCredentials", "usuario,password,dominio,urlSitio,lista,fileRef,carpeta",
                usuario, password, dominio, urlSitio, lista, fileRef, carpeta);
    }

    /**
     * update sends exactly the children of updateItemCredentials in the same order; only the
     * operation name and SOAPAction differ.
     */
    public String update(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("update", "usuario,password,dominio,urlSitio,lista,id,atributos,valores,carpeta",
                usuario, password, dominio, urlSitio, lista, id, atributos, valores, carpeta);
    }

    public String updateItem(String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("updateItem", "urlSitio,lista,id,atributos,valores,carpeta",
                urlSitio, lista, id, atributos, valores, carpeta);
    }

    public String updateItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String id, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("updateItemCredentials", "usuario,password,dominio,urlSitio,lista,id,atributos,valores,carpeta",
                usuario, password, dominio, urlSitio, lista, id, atributos, valores, carpeta);
    }

    /**
     * create matches createItemCredentials child for child; only the operation name and SOAPAction
     * differ.
     */
    public String create(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("create", "usuario,password,dominio,urlSitio,lista,atributos,valores,carpeta",
                usuario, password, dominio, urlSitio, lista, atributos, valores, carpeta);
    }

    public String createItemCredentials(String usuario, String password, String dominio, String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("createItemCredentials", "usuario,password,dominio,urlSitio,lista,atributos,valores,carpeta",
                usuario, password, dominio, urlSitio, lista, atributos, valores, carpeta);
    }

    public String createItem(String urlSitio, String lista, String[] atributos, String[] valores, String carpeta) throws RemoteException {
        return invoke("createItem", "urlSitio,lista,atributos,valores,carpeta", urlSitio, lista, atributos, valores, carpeta);
    }

    public String createDocumentCredentials(String usuario, String password, String dominio, String destinationUrl, byte[] fileBytes) throws RemoteException {
        return invoke("createDocumentCredentials", "usuario,password,dominio,destinationUrl,fileBytes",
                usuario, password, dominio, destinationUrl, fileBytes);
    }

    /**
     * invoke declares the byte[] as base64Binary, so the file content travels Base64-encoded
     * inside the fileBytes element.
     */
    public String createDocument(String destinationUrl, byte[] fileBytes) throws RemoteException {
        return invoke("createDocument", "destinationUrl,fileBytes", destinationUrl, fileBytes);
    }
}
