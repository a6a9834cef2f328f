/*
 * Checks, through ListasLocator's public methods, which stub each port getter returns, the address
 * and port name it carries, and which misuses end in a ServiceException. Each test builds its own
 * locator, so no state is shared between them.
 */
package org.syrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.Test;

/**
 * Job 1: the ports the service factory hands out, and the mistakes it reports.
 */
public class ListasLocatorTest {

    private static final String NAMESPACE = "http://syrevio.org/";

    @Test
    public void portsCarryTheirAddressAndWsddName() throws Exception {
        ListasLocator locator = new ListasLocator();
        // Addresses can be set by the plain port name or by the qualified name in the service
        // namespace.
        locator.setEndpointAddress("ListasSoap12", "http://a.local/Listas.asmx");
        locator.setEndpointAddress(new QName(NAMESPACE, "ListasSoap"), "http://b.local/Listas.asmx");
        locator.setListasSoapWSDDServiceName("Listas11");

        Stub soap12 = (Stub) locator.getListasSoap12();
        assertTrue(soap12 instanceof ListasSoap12Stub);
        assertEquals("http://a.local/Listas.asmx", soap12._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
        // Port names are expected as unqualified QNames. Renaming the WSDD service of the SOAP
        // port renames its stub's port.
        assertEquals(new QName("ListasSoap12"), soap12.getPortName());
        Stub soap = (Stub) locator.getListasSoap();
        assertFalse(soap instanceof ListasSoap12Stub);
        assertEquals("http://b.local/Listas.asmx", soap._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
        assertEquals(new QName("Listas11"), soap.getPortName());
        // An explicit URL gives a stub with that address instead of the stored one.
        Stub explicit = (Stub) locator.getListasSoap(new URL("http://c.local/Listas.asmx"));
        assertEquals("http://c.local/Listas.asmx", explicit._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));

        // Asking by interface alone is expected to give the SOAP 1.2 stub. A QName chooses the
        // port, and an unknown name still yields a stub carrying that name.
        assertTrue(locator.getPort(ListasSoap.class) instanceof ListasSoap12Stub);
        assertFalse(locator.getPort(new QName(NAMESPACE, "ListasSoap"), ListasSoap.class) instanceof ListasSoap12Stub);
        assertEquals(new QName(NAMESPACE, "Otro"),
                ((Stub) locator.getPort(new QName(NAMESPACE, "Otro"), ListasSoap.class)).getPortName());

        Set<Object> ports = new HashSet<Object>();
        for (Iterator i = locator.getPorts(); i.hasNext();) {
            ports.add(i.next());
        }
        // getPorts is expected to list exactly the two qualified port names.
        assertEquals(Set.of(new QName(NAMESPACE, "ListasSoap12"), new QName(NAMESPACE, "ListasSoap")), ports);
        assertEquals(new QName(NAMESPACE, "Listas"), locator.getServiceName());
    }

    @Test
    public void mistakesAreReportedAsServiceExceptions() {
        ListasLocator locator = new ListasLocator();
        // Malformed addresses are accepted when set and fail only once a stub is asked for.
        locator.setListasSoapEndpointAddress("no es una URL");
        locator.setListasSoap12EndpointAddress("no es una URL");
        assertThrows(ServiceException.class, () -> locator.getListasSoap());
        assertThrows(ServiceException.class, () -> locator.getListasSoap12());
        assertThrows(ServiceException.class, () -> locator.getPort(ListasSoap.class));
        // An interface the service does not implement fails too, as does an unknown port name when
        // setting an address.
        assertThrows(ServiceException.class, () -> new ListasLocator().getPort(Runnable.class));
        assertThrows(ServiceException.class, () -> locator.setEndpointAddress("Otro", "http://a.local/"));
    }
}
