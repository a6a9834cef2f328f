/*
 * Runs the ListasSoap operations through both ports of one ListasLocator against an in-memory SOAP
 * server from ListasStandIn, started once for the class and stopped after all tests. The tests
 * share that server and its item counter and run in no fixed order. Each therefore uses its own
 * list name and compares against the IDs its create calls return. Most tests write through one
 * port and read through the other, so SOAP 1.1 and SOAP 1.2 requests must reach the same data.
 */
package org.syrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.rmi.RemoteException;

import org.apache.axis.client.Stub;
import org.apache.axis.soap.SOAPConstants;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.syrevio.stubs.ListasStandIn;

import com.sun.net.httpserver.HttpServer;

/**
 * Jobs 2 to 8 through both ports of a ListasLocator pointed at the stand-in service.
 */
public class ListasClientTest {

    private static final String SITE = "http://sp.local/sites/equipo";

    private static HttpServer standIn;
    private static ListasSoap soap12;
    private static ListasSoap soap11;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port; the address is then built from the port
        // actually bound.
        standIn = ListasStandIn.start(0);
        String address = "http://127.0.0.1:" + standIn.getAddress().getPort() + "/_layouts/Listas.asmx";
        ListasLocator locator = new ListasLocator();
        // Both ports share one address; the server replies in whichever envelope version each
        // request uses.
        locator.setEndpointAddress("ListasSoap12", address);
        locator.setEndpointAddress("ListasSoap", address);
        soap12 = locator.getListasSoap12();
        soap11 = locator.getListasSoap();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop(0);
    }

    @Test
    public void webIdDependsOnThePathOnly() throws Exception {
        // The web ID depends on the path alone, so both ports must agree for one path and differ
        // for two paths.
        assertEquals(soap12.getWebID("/sites/equipo"), soap11.getWebID("/sites/equipo"));
        assertNotEquals(soap12.getWebID("/sites/equipo"), soap12.getWebID("/sites/otro"));
    }

    @Test
    public void eachPortSpeaksItsSoapVersion() throws Exception {
        // These calls only leave a response in each stub's last Call for inspection.
        soap12.getWebID("/");
        soap11.getWebID("/");
        assertEquals(SOAPConstants.SOAP12_CONSTANTS, versionOfLastAnswer(soap12));
        assertEquals(SOAPConstants.SOAP11_CONSTANTS, versionOfLastAnswer(soap11));
    }

    /** The stand-in answers in the envelope version of the request. */
    private static SOAPConstants versionOfLastAnswer(ListasSoap port) throws Exception {
        // Ports from the locator are Axis stubs, so the cast reaches the last Call and its
        // response envelope.
        return ((Stub) port)._getCall().getResponseMessage().getSOAPEnvelope().getSOAPConstants();
    }

    @Test
    public void getItemsReadsTheAskedColumnsOfOneFolder() throws Exception {
        String a = soap11.createItem(SITE, "Leer", new String[] {"Title", "Estado"}, new String[] {"uno", "abierto"}, "2026");
        String b = soap11.createItem(SITE, "Leer", new String[] {"Title"}, new String[] {"dos"}, "2026");
        // Folder 2025 holds a separate set of items, so this item must not appear in the 2026
        // result.
        soap11.createItem(SITE, "Leer", new String[] {"Title"}, new String[] {"fuera"}, "2025");
        // Columns come in the asked order, Estado before Title, and lines follow creation order.
        // Item b was created without Estado, so it shows Estado empty.
        assertEquals("ID=" + a + ";Estado=abierto;Title=uno\nID=" + b + ";Estado=;Title=dos",
                soap12.getItems(SITE, "Leer", new String[] {"Estado", "Title"}, "2026"));
        assertEquals("ID=" + a + ";Title=uno\nID=" + b + ";Title=dos",
                soap11.getItemsCredentials("ana", "clave", "DOM", SITE, "Leer", new String[] {"Title"}, "2026"));
    }

    @Test
    public void createFormsEachAddAnItem() throws Exception {
        String[] title = {"Title"};
        String a = soap12.createItem(SITE, "Crear", title, new String[] {"a"}, "f");
        String b = soap11.createItemCredentials("ana", "clave", "DOM", SITE, "Crear", title, new String[] {"b"}, "f");
        String c = soap12.create("ana", "clave", "DOM", SITE, "Crear", title, new String[] {"c"}, "f");
        assertEquals("ID=" + a + ";Title=a\nID=" + b + ";Title=b\nID=" + c + ";Title=c",
                soap11.getItems(SITE, "Crear", title, "f"));
    }

    @Test
    public void updateFormsEachChangeTheGivenColumns() throws Exception {
        String[] columns = {"Title", "Estado"};
        String id = soap11.createItem(SITE, "Cambiar", columns, new String[] {"a", "abierto"}, "f");
        // updateItem answers the changed item's ID; Title keeps its value because only Estado was
        // given.
        assertEquals(id, soap12.updateItem(SITE, "Cambiar", id, new String[] {"Estado"}, new String[] {"en curso"}, "f"));
        assertEquals("ID=" + id + ";Title=a;Estado=en curso", soap11.getItems(SITE, "Cambiar", columns, "f"));
        soap11.updateItemCredentials("ana", "clave", "DOM", SITE, "Cambiar", id, columns, new String[] {"b", "x"}, "f");
        soap12.update("ana", "clave", "DOM", SITE, "Cambiar", id, new String[] {"Title"}, new String[] {"c"}, "f");
        // The last update sets only Title, so Estado keeps the x from the update before.
        assertEquals("ID=" + id + ";Title=c;Estado=x", soap12.getItems(SITE, "Cambiar", columns, "f"));
    }

    @Test
    public void deleteFormsEachRemoveTheItem() throws Exception {
        String[] title = {"Title"};
        String a = soap11.createItem(SITE, "Borrar", title, new String[] {"a"}, "f");
        String b = soap11.createItem(SITE, "Borrar", title, new String[] {"b"}, "f");
        String c = soap11.createItem(SITE, "Borrar", title, new String[] {"c"}, "f");
        // The item is found by its id; the fileRef given here takes no part in the lookup.
        soap12.deleteItem(SITE, "Borrar", "/Borrar/a", a, "f");
        soap11.deleteItemCredentials("ana", "clave", "DOM", SITE, "Borrar", "/Borrar/c", c, "f");
        assertEquals("ID=" + b + ";Title=b", soap12.getItems(SITE, "Borrar", title, "f"));
    }

    @Test
    public void documentsAreUploadedAndDeleted() throws Exception {
        // The answer is the stored size in bytes: "hola\n" is 5 bytes in UTF-8, and the array
        // below is 3.
        assertEquals("5", soap12.createDocument(SITE + "/Docs/a.txt", "hola\n".getBytes("UTF-8")));
        assertEquals("3", soap11.createDocumentCredentials("ana", "clave", "DOM", SITE + "/Docs/b.bin", new byte[] {0, -1, 7}));
        // The server compares URL paths. So a bare path deletes a document uploaded under a full
        // URL, and on the next line a full URL deletes one too.
        soap11.deleteDocument(SITE, "Docs", "/sites/equipo/Docs/a.txt", "");
        soap12.deleteDocumentCredentials("ana", "clave", "DOM", SITE, "Docs", SITE + "/Docs/b.bin", "");
        // The document is already gone, so the second delete faults.
        assertThrows(RemoteException.class, () -> soap11.deleteDocument(SITE, "Docs", "/sites/equipo/Docs/a.txt", ""));
    }

    @Test
    public void aFaultOfTheServiceReachesTheCallerAsRemoteException() {
        // List Nada has no item 99, so the service faults and the stub throws the fault as a
        // RemoteException.
        assertThrows(RemoteException.class, () -> soap12.updateItem(SITE, "Nada", "99", new String[] {"Title"}, new String[] {"x"}, "f"));
    }
}
