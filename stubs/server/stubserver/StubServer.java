// Stand-in for the app's own web server (stubs/, see README), which can't be had here. It answers the
// app's endpoints from its data files in stubs/server/data: statuses, apps and the latest version.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {

    public static class Status {
        int statusid;
        int catid;
        String statusname;
        String statusurl;
        int totaldownloads;
        String edate;
        String statuslyrics;
    }

    private static final Path DATA = Paths.get("stubs", "server", "data");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<Status> statuses;
    private final String apps;
    /** The latest version string; its file gives the first value. */
    public volatile String latestVersion;

    public StubServer(int port) throws IOException {
        statuses = gson.fromJson(read("statuses.json"), new TypeToken<List<Status>>() { }.getType());
        apps = read("apps.json");
        latestVersion = read("version.txt").trim();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        int id = query == null ? -1 : Integer.parseInt(query.substring(query.indexOf('=') + 1));
        String body;
        switch (path) {
            case "/popularvideostatuslist.php":
                body = posts(statuses.stream().sorted(Comparator.comparingInt((Status s) -> s.totaldownloads).reversed()));
                break;
            case "/latestvideostatuslist.php":
                body = posts(statuses.stream().sorted(Comparator.comparing((Status s) -> s.edate).reversed()));
                break;
            case "/whatsupvideostatuslist.php":
                body = posts(statuses.stream().filter(s -> s.catid == id));
                break;
            case "/relatedvideostatuslist.php":
                Status of = find(id);
                body = posts(statuses.stream().filter(s -> of != null && s.catid == of.catid && s != of));
                break;
            case "/updatevideostatusdownloads.php":
                Status counted = find(id);
                if (counted != null) {
                    counted.totaldownloads++;
                }
                body = counted != null ? "1" : "0";
                break;
            case "/data.json":
                body = apps;
                break;
            case "/appversion.php":
                body = latestVersion;
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Status find(int id) {
        return statuses.stream().filter(s -> s.statusid == id).findFirst().orElse(null);
    }

    private String posts(Stream<Status> selected) {
        JsonObject reply = new JsonObject();
        reply.add("posts", gson.toJsonTree(selected.collect(Collectors.toList())));
        return gson.toJson(reply);
    }
}
