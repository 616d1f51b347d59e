package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (every host the code names is a placeholder): a small HTTP server
 * on 127.0.0.1 that the start command and the tests run. The host setting (system property
 * sdbao.host, read by SDOkHttp.toHost) sends every request of the app's OkHttp clients here, the
 * original host in the header X-Sd-Host.
 *
 * An endpoint is answered by a handler registered for its path, where the answer depends on what
 * was sent, or else by the data file stubdata/PATH.json (stubs/data/PATH.json in the tree); an
 * unknown path gets 404, an unknown image path (.png, .jpg, .jpeg, .webp, .gif) a plain placeholder
 * image (stubdata/placeholder.png, or placeholder.gif for a GIF). Every request is recorded, so that
 * a test can read what an endpoint got.
 */
public final class StubServer {

    /** One request as it arrived: method, original host, path and its parameters (query, form or JSON body). */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String method, String host, String path, Map<String, String> params, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private static final Map<String, Function<Request, String>> HANDLERS = new ConcurrentHashMap<>();
    private static final List<Request> RECEIVED = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once (port: system property sdbao.stub.port, else a free one) and points the host setting at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger("sdbao.stub.port", 0);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::serve);
            // requests are taken side by side (Glide fetches many images at once); the answers themselves one at a time
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            Handlers.registerAll();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("sdbao.host", base);
        return base;
    }

    /** Answers the path with what the function makes of the request (a JSON string). */
    public static void handle(String path, Function<Request, String> handler) {
        HANDLERS.put(path, handler);
    }

    /** The requests received on a path so far. */
    public static List<Request> received(String path) {
        List<Request> list = new ArrayList<>();
        synchronized (RECEIVED) {
            for (Request request : RECEIVED) {
                if (request.path.equals(path)) {
                    list.add(request);
                }
            }
        }
        return list;
    }

    /** The data file stubdata/NAME.json, or null. */
    public static String data(String name) {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubdata/" + name + ".json")) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            try {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (RuntimeException notAnObject) {
                // a body that is not a JSON object stays in body alone
            }
        } else if (type != null && type.contains("form")) {
            parseForm(body, params);
        }
        String host = exchange.getRequestHeaders().getFirst("X-Sd-Host");
        Request request = new Request(exchange.getRequestMethod(), host, path, params, body);
        RECEIVED.add(request);

        String answer;
        synchronized (HANDLERS) {
            Function<Request, String> handler = HANDLERS.get(path);
            if (handler != null) {
                answer = handler.apply(request);
            } else {
                String name = path.startsWith("/") ? path.substring(1) : path;
                answer = host == null ? null : data(host + "/" + name);
                if (answer == null) {
                    answer = data(name);
                }
            }
        }
        String image = answer == null ? imageType(path) : null;
        byte[] bytes = image != null ? placeholder(image)
                : (answer == null ? "{\"code\":404,\"msg\":\"no stub for " + path + "\"}" : answer)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/" + image : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null && image == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The placeholder's type for a path that names an image by its extension (gif for a GIF, else png), or null. */
    private static String imageType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".gif")) {
            return "gif";
        }
        for (String extension : new String[]{".png", ".jpg", ".jpeg", ".webp"}) {
            if (lower.endsWith(extension)) {
                return "png";
            }
        }
        return null;
    }

    /** The placeholder image of that type: one solid-colour PNG, or a one-frame GIF. */
    private static byte[] placeholder(String type) throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubdata/placeholder." + type)) {
            return in.readAllBytes();
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone: prints its address and serves until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("stub server: " + start());
        Thread.currentThread().join();
    }
}
