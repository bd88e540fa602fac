package price;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldevo.paint.utils.CourseTest;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the price service that CourseTest posts to (appv2services.zgw.com, hq.zgw.com),
 * on 127.0.0.1. The client reaches it as its HTTPS proxy (https.proxyHost / https.proxyPort):
 * it answers CONNECT, then serves TLS with a certificate it makes for those hosts, written to a
 * trust store (password changeit) for the client's javax.net.ssl.trustStore. A request whose
 * token header isn't MD5(time + "PC" + requestno + salt) is refused with 401. The answers come
 * from stubs/price/prices.json, for the posted selection.
 * Start: mvn -q compile exec:java -Dexec.mainClass=price.PriceServer [-Dexec.args="PORT TRUSTSTORE"]
 */
public class PriceServer {
    private static final String SALT = "<TOKEN_SALT>";
    private final ServerSocket server;
    private final SSLSocketFactory tls;
    private final JsonObject data;

    public PriceServer(int port, String trustStore) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/price/prices.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HeldCertificate certificate = new HeldCertificate.Builder().commonName("price service stand-in")
                .addSubjectAlternativeName("appv2services.zgw.com").addSubjectAlternativeName("hq.zgw.com").build();
        tls = new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("price", certificate.certificate());
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            store.store(out, "changeit".toCharArray());
        }
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        accept.start();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** One proxy connection: the CONNECT, then HTTPS requests on the tunnel until it closes. */
    private void serve(Socket raw) {
        try (Socket socket = raw) {
            String[] connect = readHead(socket.getInputStream()).get(0).split(" ");
            if (!"CONNECT".equals(connect[0])) {
                write(socket.getOutputStream(), 405, "{\"code\":405,\"msg\":\"CONNECT only\"}");
                return;
            }
            socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.createSocket(socket, connect[1].split(":")[0], socket.getPort(), true);
            secure.setUseClientMode(false);
            InputStream in = secure.getInputStream();
            while (true) {
                List<String> head = readHead(in);
                if (head.isEmpty()) {
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                for (String line : head.subList(1, head.size())) {
                    headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(), line.substring(line.indexOf(':') + 1).trim());
                }
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                for (int read = 0; read < body.length; ) {
                    read += Math.max(0, in.read(body, read, body.length - read));
                }
                String path = head.get(0).split(" ")[1];
                String expected = CourseTest.MD5(headers.get("time") + "PC" + headers.get("requestno") + SALT);
                if (!expected.equals(headers.get("token"))) {
                    write(secure.getOutputStream(), 401, "{\"code\":401,\"msg\":\"bad token\"}");
                } else {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("code", 200);
                    reply.add("data", answer(path.substring(path.lastIndexOf('/') + 1), form(new String(body, StandardCharsets.UTF_8))));
                    write(secure.getOutputStream(), 200, reply.toString());
                }
            }
        } catch (IOException e) {
            // the client closed the tunnel
        }
    }

    /** The answer of one endpoint for the posted selection, from the data file's rows. */
    private JsonElement answer(String endpoint, Map<String, List<String>> form) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray("rows")) {
            rows.add(row.getAsJsonObject());
        }
        if ("GetTodayPrice".equals(endpoint)) {
            String type = data.getAsJsonObject("preferences").get(first(form, "preferenceId")).getAsString();
            rows.removeIf(row -> !row.get("steeltypeid").getAsString().equals(type));
            String today = rows.stream().map(row -> row.get("date").getAsString()).max(String::compareTo).orElse("");
            rows.removeIf(row -> !row.get("date").getAsString().equals(today));
            return new Gson().toJsonTree(rows);
        }
        keep(rows, "steeltypeid", form.get("steeltypeid"));
        if ("V2GetCity".equals(endpoint)) {
            return distinct(rows, "cityid", "city");
        }
        keep(rows, "cityid", form.get("cityid"));
        String[][] steps = {{"local", "local"}, {"steelname_id", "steelname"}, {"spec_id", "spec"}, {"material_id", "material"}};
        int type = "get_info".equals(endpoint) ? steps.length : Integer.parseInt(first(form, "type")) - 1;
        for (int step = 0; step < type; step++) {
            keep(rows, steps[step][0], form.get(steps[step][0]));
        }
        if (!"get_info".equals(endpoint)) {
            return distinct(rows, steps[type][0], steps[type][1]);
        }
        String[] range = first(form, "date").split(" - ");
        rows.removeIf(row -> row.get("date").getAsString().compareTo(range[0]) < 0 || row.get("date").getAsString().compareTo(range[1]) > 0);
        return new Gson().toJsonTree(rows);
    }

    private static String first(Map<String, List<String>> form, String name) {
        return form.getOrDefault(name, java.util.Collections.singletonList("")).get(0);
    }

    private static void keep(List<JsonObject> rows, String field, List<String> values) {
        if (values != null) {
            rows.removeIf(row -> !values.contains(row.get(field).getAsString()));
        }
    }

    private static JsonArray distinct(List<JsonObject> rows, String id, String name) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            if (seen.add(row.get(id).getAsString())) {
                JsonObject item = new JsonObject();
                item.add("id", row.get(id));
                item.add("name", row.get(name));
                list.add(item);
            }
        }
        return list;
    }

    /** Form fields by name; indexed names such as local[0] and local[1] gather under local. */
    private static Map<String, List<String>> form(String body) {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.contains("=")) {
                String name = URLDecoder.decode(pair.substring(0, pair.indexOf('=')), StandardCharsets.UTF_8).replaceAll("\\[\\d+]$", "");
                form.computeIfAbsent(name, key -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The request line and header lines up to the blank line; empty at the end of the stream. */
    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            if (b == '\n') {
                String text = line.toString("UTF-8").trim();
                if (text.isEmpty()) {
                    return lines;
                }
                lines.add(text);
                line.reset();
            } else {
                line.write(b);
            }
        }
        return new ArrayList<>();
    }

    private static void write(OutputStream out, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json;charset=utf-8\r\nContent-Length: "
                + body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
        String trustStore = args.length > 1 ? args[1] : "target/price-truststore.p12";
        new PriceServer(port, trustStore);
        System.out.println("Price service stand-in: proxy 127.0.0.1:" + port + ", trust store " + trustStore);
    }
}
