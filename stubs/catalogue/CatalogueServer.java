/*
 * Stand-in for the catalogue server that the MIDlet names at 203.0.113.10, which can't be had here.
 * Serves, on loopback, the games listed in stubs/catalogue/games.json (read on each request):
 *   GET /java/json.php?count=C&start=S  games S..S+C-1 (1-based), keyed "1", "2", ...
 *   GET /java/games/<file>              that game's descriptor
 * Start: java catalogue.CatalogueServer PORT
 */
package catalogue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CatalogueServer implements HttpHandler {
    static final String CATALOGUE = "stubs/catalogue/games.json";

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/java/", new CatalogueServer());
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        JSONArray games = new JSONArray(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String answer = null;
        if (path.equals("/java/json.php")) {
            answer = page(games, exchange.getRequestURI().getQuery()).toString();
        } else if (path.startsWith("/java/games/")) {
            answer = descriptor(games, path.substring("/java/games/".length()));
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject page(JSONArray games, String query) {
        int count = 0;
        int start = 1;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=");
            if (kv[0].equals("count")) {
                count = Integer.parseInt(kv[1]);
            } else if (kv[0].equals("start")) {
                start = Integer.parseInt(kv[1]);
            }
        }
        JSONObject page = new JSONObject();
        for (int i = 0; i < count && start - 1 + i < games.length(); i++) {
            JSONObject game = games.getJSONObject(start - 1 + i);
            page.put(String.valueOf(i + 1), new JSONObject()
                    .put("name", game.getString("name"))
                    .put("vender", game.getString("vender"))
                    .put("version", game.getString("version"))
                    .put("desc", game.getString("desc"))
                    .put("path", "./games/" + game.getString("file")));
        }
        return page;
    }

    /** The game's application descriptor, or null for a file the catalogue doesn't hold. */
    static String descriptor(JSONArray games, String file) {
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (game.getString("file").equals(file)) {
                return "MIDlet-Name: " + game.getString("name") + "\nMIDlet-Vendor: " + game.getString("vender")
                        + "\nMIDlet-Version: " + game.getString("version") + "\nMIDlet-Description: "
                        + game.getString("desc") + "\n";
            }
        }
        return null;
    }
}
