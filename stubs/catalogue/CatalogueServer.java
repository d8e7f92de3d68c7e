// Stand-in for the app's catalogue server: the hr_api_*.php endpoints of utility.WebAPI, on
// loopback. It answers from the data file catalogue.json beside it, computed from each request,
// and records the shares and notification states that the app reports.
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalogueServer {

    public static final String DATA_FILE = "stubs/catalogue/catalogue.json";
    // "file_id app_id" of each share, "noti_id state" of each notification state
    public static final List<String> shares = new CopyOnWriteArrayList<>();
    public static final List<String> notiStates = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static JsonObject data;

    public static synchronized void start(int port) throws IOException {
        if (server != null)
            return;
        try (Reader reader = new FileReader(DATA_FILE)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CatalogueServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = answer(path.substring(path.lastIndexOf('/') + 1), query,
                "http://" + exchange.getRequestHeaders().getFirst("Host"));
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String api, Map<String, String> query, String host) {
        boolean knownApp = data.get("app_id").getAsString().equals(query.get("app_id"));
        switch (api) {
            case "hr_api_catlist.php": {
                if (!knownApp)
                    return status("0", "Unknown app id");
                JsonObject out = status("1", "Category list");
                out.add("anet", data.get("anet"));
                JsonArray catlist = new JsonArray();
                JsonArray videolist = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject item = new JsonObject();
                    item.add("id", category.getAsJsonObject().get("id"));
                    item.add("category_name", category.getAsJsonObject().get("category_name"));
                    catlist.add(item);
                    for (JsonElement video : category.getAsJsonObject().getAsJsonArray("videos"))
                        if (video.getAsJsonObject().get("top").getAsBoolean())
                            videolist.add(video(category.getAsJsonObject(), video.getAsJsonObject(), host));
                }
                out.add("catlist", catlist);
                out.add("videolist", videolist);
                return out;
            }
            case "hr_api_videolist.php": {
                JsonObject category = category(query.get("cat_id"));
                if (category == null)
                    return status("0", "No such category");
                JsonObject out = status("1", "Video list");
                JsonArray list = new JsonArray();
                String description = "";
                for (JsonElement video : category.getAsJsonArray("videos")) {
                    list.add(video(category, video.getAsJsonObject(), host));
                    if (video.getAsJsonObject().get("id").getAsString().equals(query.get("video_id")))
                        description = video.getAsJsonObject().get("description").getAsString();
                }
                out.addProperty("description", description);
                out.add("data", list);
                return out;
            }
            case "hr_api_moreapps.php": {
                if (!knownApp)
                    return status("0", "Unknown app id");
                JsonObject out = status("1", "More apps");
                JsonArray list = new JsonArray();
                for (JsonElement app : data.getAsJsonArray("apps")) {
                    JsonObject item = app.getAsJsonObject().deepCopy();
                    item.addProperty("icon", host + "/icon/" + item.get("packagename").getAsString() + ".png");
                    list.add(item);
                }
                out.add("data", list);
                return out;
            }
            case "hr_api_share_video.php":
                if (!knownApp)
                    return status("0", "Unknown app id");
                shares.add(query.get("file_id") + " " + query.get("app_id"));
                return status("1", "Share saved");
            case "hr_api_noti_state.php":
                notiStates.add(query.get("noti_id") + " " + query.get("state"));
                return status("1", "State saved");
        }
        return null;
    }

    private static JsonObject category(String id) {
        for (JsonElement category : data.getAsJsonArray("categories"))
            if (category.getAsJsonObject().get("id").getAsString().equals(id))
                return category.getAsJsonObject();
        return null;
    }

    private static JsonObject video(JsonObject category, JsonObject video, String host) {
        JsonObject item = new JsonObject();
        item.add("id", video.get("id"));
        item.add("url", video.get("url"));
        item.add("prnt_id", category.get("id"));
        item.add("file_name", video.get("file_name"));
        item.addProperty("thumb", host + "/thumb/" + video.get("url").getAsString() + ".jpg");
        return item;
    }

    private static JsonObject status(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        return out;
    }
}
