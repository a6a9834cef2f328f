package org.syrevio.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the remote Listas web service (.../_layouts/Listas.asmx on a SharePoint server),
 * which can't be had here. JDK only; it keeps lists and documents in memory and answers SOAP 1.1
 * and SOAP 1.2 requests (in the request's envelope version) at /_layouts/Listas.asmx in the
 * service's document/literal wrapped format. Credentials are accepted and not checked.
 * <p>
 * createItem, createItemCredentials and create answer the new item's ID. getItems and
 * getItemsCredentials answer one line per item of the list and folder, in creation order:
 * "ID=n" then ";column=value" for each asked column (empty when the item has none). The update
 * and delete operations answer the item's ID, createDocument and createDocumentCredentials the
 * size in bytes, the delete document operations the document's path, and getWebID a UUID derived
 * from the web path. An unknown item or document answers a SOAP fault.
 * <p>
 * Start: java stubs/ListasStandIn.java [port]   (8080 when no port is given)
 */
public class ListasStandIn {

    private static final String NAMESPACE = "http://syrevio.org/";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    /** Items by site, list and folder, then by ID. */
    private final Map<String, Map<String, Map<String, String>>> lists = new HashMap<>();
    /** Document contents by their URL's path. */
    private final Map<String, byte[]> documents = new HashMap<>();
    private int lastId;

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listas stand-in at http://localhost:" + server.getAddress().getPort() + "/_layouts/Listas.asmx");
    }

    /**
     * Starts a stand-in with no data on the given port of this machine (0 for a free one).
     */
    public static HttpServer start(int port) throws IOException {
        ListasStandIn service = new ListasStandIn();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/_layouts/Listas.asmx", service::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String envelope = "http://schemas.xmlsoap.org/soap/envelope/";
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            envelope = root.getNamespaceURI();
            Element request = firstChild(firstChild(root, "Body"), null);
            String operation = request.getLocalName();
            reply = "<" + operation + "Response xmlns=\"" + NAMESPACE + "\"><" + operation + "Result>"
                    + escape(answer(operation, request)) + "</" + operation + "Result></" + operation + "Response>";
        }
        catch (Exception e) {
            status = 500;
            String message = escape(String.valueOf(e.getMessage()));
            reply = SOAP12.equals(envelope)
                    ? "<s:Fault><s:Code><s:Value>s:Receiver</s:Value></s:Code><s:Reason><s:Text xml:lang=\"en\">"
                            + message + "</s:Text></s:Reason></s:Fault>"
                    : "<s:Fault><faultcode>s:Server</faultcode><faultstring>" + message + "</faultstring></s:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + envelope + "\"><s:Body>"
                + reply + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (SOAP12.equals(envelope) ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Does the operation's work and gives its result.
     */
    private String answer(String operation, Element request) {
        String kind = operation.replace("Credentials", "");
        if (kind.equals("getWebID")) {
            return UUID.nameUUIDFromBytes(text(request, "webPath").getBytes(StandardCharsets.UTF_8)).toString();
        }
        if (kind.equals("createDocument")) {
            byte[] content = Base64.getMimeDecoder().decode(text(request, "fileBytes"));
            documents.put(path(text(request, "destinationUrl")), content);
            return String.valueOf(content.length);
        }
        if (kind.equals("deleteDocument")) {
            String path = path(text(request, "fileRef"));
            if (documents.remove(path) == null) {
                throw new IllegalArgumentException("No document " + path);
            }
            return path;
        }
        Map<String, Map<String, String>> items = lists.computeIfAbsent(
                text(request, "urlSitio") + "|" + text(request, "lista") + "|" + text(request, "carpeta"),
                key -> new LinkedHashMap<>());
        if (kind.equals("getItems")) {
            List<String> columns = strings(request, "atributos");
            StringBuilder lines = new StringBuilder();
            for (Map.Entry<String, Map<String, String>> item : items.entrySet()) {
                lines.append(lines.length() == 0 ? "" : "\n").append("ID=").append(item.getKey());
                for (String column : columns) {
                    lines.append(';').append(column).append('=').append(item.getValue().getOrDefault(column, ""));
                }
            }
            return lines.toString();
        }
        if (kind.equals("createItem") || kind.equals("create")) {
            String id = String.valueOf(++lastId);
            items.put(id, new HashMap<>());
            setColumns(items.get(id), request);
            return id;
        }
        String id = text(request, "id");
        Map<String, String> item = items.get(id);
        if (item == null) {
            throw new IllegalArgumentException("No item " + id + " in list " + text(request, "lista"));
        }
        if (kind.equals("deleteItem")) {
            items.remove(id);
        }
        else if (kind.equals("updateItem") || kind.equals("update")) {
            setColumns(item, request);
        }
        else {
            throw new IllegalArgumentException("Unknown operation " + operation);
        }
        return id;
    }

    /** Sets each column of atributos to the value at the same index of valores. */
    private static void setColumns(Map<String, String> item, Element request) {
        List<String> columns = strings(request, "atributos");
        List<String> values = strings(request, "valores");
        for (int i = 0; i < columns.size(); i++) {
            item.put(columns.get(i), values.get(i));
        }
    }

    /** The path of a URL, or the string itself when it has none, so a full URL and a path match. */
    private static String path(String url) {
        String path = URI.create(url).getPath();
        return path == null || path.isEmpty() ? url : path;
    }

    /** The first element child with the given local name, or the first of all for null. */
    private static Element firstChild(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("Missing element " + name + " in " + parent.getLocalName());
    }

    /** The text of a parameter, or null when it is nil. */
    private static String text(Element request, String name) {
        Element parameter = firstChild(request, name);
        return "true".equals(parameter.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))
                ? null : parameter.getTextContent();
    }

    /** The string children of an ArrayOfString parameter. */
    private static List<String> strings(Element request, String name) {
        List<String> values = new ArrayList<>();
        for (Node node = firstChild(request, name).getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                values.add(node.getTextContent());
            }
        }
        return values;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
