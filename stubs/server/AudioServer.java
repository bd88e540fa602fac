package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's audio server (APICommon.ROOT), on 127.0.0.1. Each request must carry a
 * commonData that the server's private key decrypts to the app's ReqParams JSON; one without is
 * refused with code 401. gname/query answers the names of stubs/server/gname.json;
 * feedback/commit keeps the content it is sent. Replies are the app's Result JSON.
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.AudioServer [-Dexec.args=PORT]
 */
public class AudioServer {
    /** Each request's decrypted commonData, in order. */
    public final List<String> commonData = new CopyOnWriteArrayList<>();
    /** The feedback contents received, in order. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final PrivateKey key;

    public AudioServer(int port) throws Exception {
        byte[] der = Base64.getDecoder().decode(new String(Files.readAllBytes(Paths.get("stubs/server/server.key")), StandardCharsets.US_ASCII).trim());
        key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/audioserver/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject reply = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        String request = decrypt(params.get("commonData"));
        if (request == null) {
            reply.addProperty("code", 401);
            reply.addProperty("msg", "invalid commonData");
        } else if (path.endsWith("/gname/query")) {
            commonData.add(request);
            reply.addProperty("code", 200);
            reply.addProperty("data", new String(Files.readAllBytes(Paths.get("stubs/server/gname.json")), StandardCharsets.UTF_8));
        } else if (path.endsWith("/feedback/commit")) {
            commonData.add(request);
            feedback.add(params.get("content"));
            System.out.println("feedback: " + params.get("content"));
            reply.addProperty("code", 200);
            reply.addProperty("msg", "ok");
        } else {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no such service");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The ReqParams JSON that commonData holds, or null when it isn't one. */
    private String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject().has("time") ? json : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new AudioServer(port);
        System.out.println("Audio server stand-in on http://127.0.0.1:" + port + "/audioserver/");
    }
}
