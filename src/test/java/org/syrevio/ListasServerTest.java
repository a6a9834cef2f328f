/*
 * Starts Axis's own HTTP server on a free loopback port and calls a read and an upload through
 * each locator port, expecting null from both services. The server is stopped in finally even when
 * an assertion fails.
 */
package org.syrevio;

import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

/**
 * Job 9: ListasSoapImpl and ListasSoap12Impl served by Axis from server-config.wsdd.
 */
public class ListasServerTest {

    @Test
    public void bothServicesAnswerNullThroughTheirPorts() throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        // A backlog of 0 keeps the default, and port 0 on loopback gets a free local port.
        server.setServerSocket(new ServerSocket(0, 0, InetAddress.getLoopbackAddress()));
        server.start(true);
        try {
            String services = "http://127.0.0.1:" + server.getServerSocket().getLocalPort() + "/axis/services/";
            ListasLocator locator = new ListasLocator();
            // Each port has its own service under /axis/services/, named after the port.
            locator.setListasSoapEndpointAddress(services + "ListasSoap");
            locator.setListasSoap12EndpointAddress(services + "ListasSoap12");
            for (ListasSoap port : new ListasSoap[] {locator.getListasSoap(), locator.getListasSoap12()}) {
                assertNull(port.getItems("http://sp.local/sites/equipo", "Tareas", new String[] {"Title", "Estado"}, ""));
                assertNull(port.createDocument("http://sp.local/sites/equipo/Docs/a.txt", new byte[] {1, 2, 3}));
            }
        }
        finally {
            server.stop();
        }
    }
}
