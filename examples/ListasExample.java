import org.syrevio.ListasLocator;
import org.syrevio.ListasSoap;

/**
 * Creates two items through the SOAP 1.2 port of the Listas service at the given address and
 * reads them back through the SOAP port.
 * Usage: java -cp CLASSPATH examples/ListasExample.java http://localhost:8080/_layouts/Listas.asmx
 */
public class ListasExample {

    /**
     * args[0] must be the service address; without it the first setEndpointAddress call fails with
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        ListasLocator locator = new ListasLocator();
        // Each port keeps its own address, so both ports are pointed at the same service.
        locator.setEndpointAddress("ListasSoap12", args[0]);
        locator.setEndpointAddress("ListasSoap", args[0]);
        ListasSoap soap12 = locator.getListasSoap12();
        ListasSoap soap = locator.getListasSoap();

        String site = "http://sharepoint.local/sites/equipo";
        String[] columns = {"Title", "Estado"};
        // The last argument is the folder; "" here, and getItems reads that same folder.
        System.out.println("Created item " + soap12.createItem(site, "Tareas", columns, new String[] {"Revisar contrato", "Abierta"}, ""));
        System.out.println("Created item " + soap12.createItem(site, "Tareas", columns, new String[] {"Enviar factura", "Cerrada"}, ""));
        System.out.println("Items of Tareas:");
        System.out.println(soap.getItems(site, "Tareas", columns, ""));
    }
}
