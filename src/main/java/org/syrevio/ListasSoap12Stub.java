package org.syrevio;

import java.net.URL;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis stub for the SOAP 1.2 port of the Listas service: the same operations as the SOAP port,
 * sent as SOAP 1.2 requests.
 */
public class ListasSoap12Stub extends ListasSoapStub {

    public ListasSoap12Stub(URL endpointURL, Service service) throws AxisFault {
        super(endpointURL, service);
        // This runs after the superclass field initializer has set SOAP 1.1, so the value here
        // wins. invoke reads it on every call.
        soapVersion = SOAPConstants.SOAP12_CONSTANTS;
    }
}
