// Stand-in for the app's backend (api/queryConfigByKey, api/getPolicyInfo, api/feedback and the
// policy pages under m/; served by no registry): a local HTTP server on 127.0.0.1 answering from
// stubs/backend.json. Point the system property api.domain at start()'s URL.
package com.evrizo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    private static HttpServer server;
    private static JsonObject data;
    private static final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    /** The Cookie header of the last request (null when it had none). */
    public static volatile String lastCookie;

    /**
     * Starts the server on a free port unless it runs (a fresh start reloads the data file and
     * clears the feedback); returns "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend.json")),
                        UTF_8)).getAsJsonObject();
                feedback.clear();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", Backend::handle);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Sets the whole queryConfigByKey answer (JSON) for key; only while the server runs. */
    public static synchronized void put(String key, String json) {
        data.getAsJsonObject("config").add(key, new JsonParser().parse(json));
    }

    /** The feedback texts received since the start. */
    public static List<String> feedback() {
        return feedback;
    }

    private static synchronized String find(String table, String key, String missing) {
        JsonElement answer = key == null ? null : data.getAsJsonObject(table).get(key);
        return answer == null ? missing : answer.toString();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        lastCookie = ex.getRequestHeaders().getFirst("Cookie");
        if (lastCookie == null) {
            ex.getResponseHeaders().add("Set-Cookie", "sid=" + System.nanoTime() + "; Path=/; Max-Age=86400");
        }
        String answer = null; // any other path: 404
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/m/")) {
            String file = find("pages", path.substring(3), null);
            if (file != null) {
                answer = new String(Files.readAllBytes(Paths.get(new JsonParser().parse(file).getAsString())), UTF_8);
                type = "text/html; charset=utf-8";
            }
        } else if (path.equals("/api/queryConfigByKey")) {
            answer = find("config", form.get("key"), "{\"code\":404,\"msg\":\"未找到配置\"}");
        } else if (path.equals("/api/getPolicyInfo")) {
            answer = find("policy", form.get("umengid"), "{\"code\":404}");
        } else if (path.equals("/api/feedback")) {
            String content = form.get("content");
            boolean ok = content != null && !content.isEmpty();
            if (ok) feedback.add(content);
            answer = ok ? "{\"code\":200}" : "{\"code\":400}";
        }
        byte[] out = (answer == null ? "{\"code\":404}" : answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
