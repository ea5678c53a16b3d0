/*
 * Stand-in for the promotion server, which can't be had here. It listens on loopback, serves the
 * files of a folder (logos and banners under images/, tone files under tones/), answers GET /tones
 * with the list of the tone files and records each view that CommonArray.UpdateViews reports, per
 * app, so that it can be read back.
 *
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=promoserver.PromotionServer -Dexec.args="FOLDER PORT"
 */
package promoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionServer {
    private final File folder;
    private final HttpServer server;
    private final Map<String, Integer> views = new ConcurrentHashMap<>();

    /** Port 0 takes a free one. */
    public PromotionServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/views", this::view);
        server.createContext("/tones", this::tones);
        server.createContext("/", this::file);
    }

    public static void main(String[] args) throws IOException {
        PromotionServer server = new PromotionServer(new File(args.length > 0 ? args[0] : "stubs/promoserver/files"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        server.start();
        System.out.println("Promotion server stand-in on " + server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's base URL, ending in "/": the value for CommonArray.ServerURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The number of views reported for the app with this id. */
    public int views(String aid) {
        return views.getOrDefault(aid, 0);
    }

    /** POST aid=..&package_name=.. records a view; GET ?aid=.. answers the count. */
    private void view(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) {
            String aid = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("aid");
            if (aid == null) {
                send(exchange, 400, "text/plain", "aid missing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            views.merge(aid, 1, Integer::sum);
            send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
        } else {
            String aid = form(exchange.getRequestURI().getRawQuery()).get("aid");
            send(exchange, 200, "text/plain", String.valueOf(views(aid)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET /tones: a JSON array of {"name", "url"}, one per file in the folder's tones/ subfolder. */
    private void tones(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/tones")) {
            file(exchange);
            return;
        }
        File[] files = new File(folder, "tones").listFiles(File::isFile);
        StringJoiner json = new StringJoiner(",", "[", "]");
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                json.add("{\"name\":\"" + quote(name.replaceFirst("\\.[^.]*$", "")) + "\",\"url\":\"" + url() + "tones/"
                        + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20") + "\"}");
            }
        }
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
