/*
 * Stand-in for the app's NoiseService backend (the hosts server.example and upload.example).
 * The real backend can't be had, so this small server does its work on this machine:
 *   GET  /api/NoiseService_1/health          (http)  -> 200
 *   POST /api/NoiseService_1/data/emf        (https) -> base64 body, zip entry "data", JSON list of
 *                                                       measurements; answers {"ids":[...], "proposition":...}
 *   GET  /api/NoiseService_1/emf/proposition (http)  -> the current proposition text, 204 when none
 *   POST /api/NoiseService_1/emf/user        (https) -> keeps the posted token body
 * The app's URLs stay as they are: run the app (or tests) with -Djdk.net.hosts.file=stubs/hosts and
 * -Djavax.net.ssl.trustStore=stubs/noiseservice.p12 -Djavax.net.ssl.trustStorePassword=changeit,
 * with this server on ports 80 and 443. The TLS key is read from the system property
 * noiseservice.keystore (default stubs/noiseservice.p12, password "changeit").
 */
package noiseservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class NoiseServiceServer {

    private static final String BASE = "/api/NoiseService_1/";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final ObjectMapper mapper = new ObjectMapper();
    private final List<Map<String, Object>> received = Collections.synchronizedList(new ArrayList<>());
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String proposition;
    private HttpServer http;
    private HttpsServer https;

    private NoiseServiceServer(String proposition) {
        this.proposition = proposition;
    }

    /** Starts the http server on httpPort and the https server on httpsPort (80 and 443 in real use). */
    public static NoiseServiceServer start(int httpPort, int httpsPort, String proposition) throws Exception {
        NoiseServiceServer s = new NoiseServiceServer(proposition);
        try {
            s.http = HttpServer.create(new InetSocketAddress(httpPort), 0);
            s.https = HttpsServer.create(new InetSocketAddress(httpsPort), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (Exception e) {
            s.stop();
            throw e;
        }
        for (HttpServer server : new HttpServer[]{s.http, s.https}) {
            HttpHandler handler = server == s.https ? s::handleHttps : s::handleHttp;
            server.createContext("/", exchange -> {
                try {
                    s.requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                    handler.handle(exchange);
                } catch (RuntimeException e) {
                    s.send(exchange, 500, "text/plain", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            });
            server.start();
        }
        return s;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
    }

    /** Every measurement received through data/emf, as parsed JSON objects, in order. */
    public List<Map<String, Object>> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Every body posted to emf/user over https, as sent (the token as a JSON string). */
    public List<String> tokens() {
        synchronized (tokens) {
            return new ArrayList<>(tokens);
        }
    }

    /** Every request seen, as "METHOD /path", in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handleHttp(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals(BASE + "health") && method.equals("GET")) {
            send(ex, 200, "text/plain", "OK");
        } else if (path.equals(BASE + "emf/proposition") && method.equals("GET")) {
            String current = proposition;
            if (current == null) {
                send(ex, 204, null, null);
            } else {
                send(ex, 200, "text/plain", current);
            }
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    private void handleHttps(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals(BASE + "emf/user") && method.equals("POST")) {
            tokens.add(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            send(ex, 200, "text/plain", "OK");
        } else if (path.equals(BASE + "data/emf") && method.equals("POST")) {
            receiveMeasurements(ex);
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    @SuppressWarnings("unchecked")
    private void receiveMeasurements(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        byte[] data = null;
        try {
            byte[] zip = Base64.getMimeDecoder().decode(body);
            try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
                ZipEntry entry;
                while ((entry = zis.getNextEntry()) != null) {
                    if (entry.getName().equals("data")) {
                        data = readAll(zis);
                        break;
                    }
                }
            }
        } catch (IllegalArgumentException | IOException e) {
            send(ex, 400, "text/plain", "Bad body: " + e);
            return;
        }
        if (data == null) {
            send(ex, 400, "text/plain", "No zip entry \"data\"");
            return;
        }
        List<Map<String, Object>> list;
        try {
            list = mapper.readValue(data, List.class);
        } catch (IOException e) {
            send(ex, 400, "text/plain", "Bad JSON: " + e);
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (Map<String, Object> measurement : list) {
            received.add(measurement);
            Object id = measurement.get("id");
            if (id instanceof Number) {
                ids.add(((Number) id).longValue());
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ids", ids);
        String current = proposition;
        // "+++" only tells the fetch job to clear its propositions: it is not one to store
        if (current != null && !current.trim().equals("+++")) {
            answer.put("proposition", current);
        }
        send(ex, 200, "application/json", mapper.writeValueAsString(answer));
    }

    private void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("noiseservice.keystore", "stubs/noiseservice.p12"))) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Runs on ports 80 and 443 until killed; args[0], when given, is the proposition to serve. */
    public static void main(String[] args) throws Exception {
        NoiseServiceServer server = start(80, 443, args.length > 0 ? args[0] : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("NoiseService stand-in: http on 80, https on 443"
                + (args.length > 0 ? ", proposition \"" + args[0] + "\"" : ""));
        new CountDownLatch(1).await();
    }
}
