// Stand-in for a UDDI registry server, on loopback: answers the inquiry endpoint (.../inquiry) with its records,
// logs users in at .../security, and publishes a WSDL's service under a business at .../wsdl2uddi.
// Its data is a text file of records, one a line, fields split by '|':
//   user|name|password
//   business|key|name|description
//   taxonomy|key|name                                    (a categorisation tModel)
//   tmodel|key|name|document URL, relative to the file
//   service|key|name|business key|access point|tModel keys|taxonomy keys   (keys split by ',')
// The file is read at each request, so a change shows at once; published records are kept in memory.
package registry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RegistryServer {
    private static final Pattern SERVICE = Pattern.compile("<(\\w+:)?service\\s+name=\"([^\"]+)\"");
    private static final Pattern ADDRESS = Pattern.compile("<(\\w+:)?address\\s+location=\"([^\"]+)\"");
    private final Path m_file;
    private final List<String> m_published = new ArrayList<>();
    private final Set<String> m_tokens = new HashSet<>();

    private RegistryServer(Path file) { m_file = file; }

    public static HttpServer start(int port, Path file) throws IOException {
        RegistryServer registry = new RegistryServer(file);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", registry::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("UDDI registry inquiry endpoint: http://localhost:" + server.getAddress().getPort() + "/uddi/inquiry");
    }

    /**
     * Request bodies are read here as URL-encoded form fields, whereas a UDDI registry takes SOAP
     * messages over HTTP at its inquiry, security and publication endpoints.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
            if (pair.contains("="))
                form.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
        int status = 200;
        String answer;
        try {
            answer = path.endsWith("/inquiry") ? inquiry() : path.endsWith("/security") ? login(form) :
                     path.endsWith("/wsdl2uddi") ? publish(form) : fail("No UDDI service at " + path);
        } catch (IllegalArgumentException e) {
            status = 400;
            answer = e.getMessage();
        }
        byte[] body = answer.getBytes(UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String fail(String message) { throw new IllegalArgumentException(message); }

    private List<String[]> records() throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(m_file, UTF_8));
        lines.addAll(m_published);
        List<String[]> records = new ArrayList<>();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] r = line.split("\\|", -1);
            if (r[0].equals("tmodel"))
                r[3] = m_file.toUri().resolve(r[3]).toString();
            records.add(r);
        }
        return records;
    }

    /**
     * Every record except users is returned as plain '|'-separated lines and the request is not
     * looked at, while a UDDI inquiry answers only the find or get message it is sent, in XML.
     */
    private String inquiry() throws IOException {
        StringBuilder answer = new StringBuilder();
        for (String[] r : records())
            if (!r[0].equals("user"))
                answer.append(String.join("|", r)).append('\n');
        return answer.toString();
    }

    /**
     * A UDDI registry issues tokens for a get_authToken SOAP message and answers with an authToken
     * element; here the token is a bare UUID string in the response body.
     */
    private String login(Map<String, String> form) throws IOException {
        for (String[] r : records())
            if (r[0].equals("user") && r[1].equals(form.get("user")) && r[2].equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                m_tokens.add(token);
                return token;
            }
        return fail("Invalid user name or password.");
    }

    private String publish(Map<String, String> form) throws IOException {
        if (!m_tokens.contains(form.get("token")))
            fail("Invalid authentication token.");
        String business = form.get("business");
        if (records().stream().noneMatch(r -> r[0].equals("business") && r[1].equals(business)))
            fail("Unknown business entity " + business + ".");
        String wsdl = form.get("wsdl");
        String text;
        try (InputStream in = new URL(wsdl).openStream()) {
            text = new String(in.readAllBytes(), UTF_8);
        } catch (IOException e) {
            return fail("Cannot read the WSDL " + wsdl + ": " + e.getMessage());
        }
        Matcher service = SERVICE.matcher(text);
        Matcher address = ADDRESS.matcher(text);
        if (!service.find() || !address.find())
            fail("The WSDL " + wsdl + " has no service with an address.");
        String key = "uddi:" + UUID.randomUUID();
        m_published.add("tmodel|" + key + ":wsdl|" + service.group(2) + " WSDL|" + wsdl);
        m_published.add("service|" + key + "|" + service.group(2) + "|" + business + "|" + address.group(2) + "|" + key + ":wsdl|");
        return key;
    }
}
