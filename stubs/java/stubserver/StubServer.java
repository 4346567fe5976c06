// The stub server (stubs/): stands in, on one loopback port, for the two servers the app talks to.
//  - The maker's panel (the Retrofit APIInterface: sign-in, device activation, playlists, themes,
//    logout) is a licence and sign-in service and is not rebuilt: every request the provider does
//    not own is refused with HTTP 401 and a JSON body {"status":false,"msg":...}, so the app's own
//    refusal paths run (Retrofit reports it as an unsuccessful response with no body).
//  - The IPTV provider answers player_api.php, M3U playlists, stream URLs and images from the data
//    files in stubs/data (see Provider).
// Uses the JDK only (com.sun.net.httpserver). Usage: java stubserver.StubServer [port] [dataDir]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** The port used when none is given (the app's panel setting defaults to it). */
    public static final int DEFAULT_PORT = 8089;

    private static final Pattern STREAM = Pattern.compile(".*/(live|movie|series)/([^/]+)/([^/]+)/([^/]+)$");
    // Xtream's short form for live channels: /USER/PASS/ID
    private static final Pattern SHORT_LIVE = Pattern.compile("^/([^/]+)/([^/]+)/(\\d+)$");
    private static final Pattern PLAYLIST_PATH = Pattern.compile(".*/([^/]+)/([^/]+)/[^/]+\\.m3u8?$");
    private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US);
    // Eight MPEG-TS null packets: a well-formed transport stream with nothing in it.
    private static final byte[] TS_BODY = nullPackets(8);

    private static HttpServer server;
    private static ExecutorService executor;
    private static File dataDir;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", DEFAULT_PORT);
        File data = args.length > 1 ? new File(args[1]) : defaultDataDir();
        int bound = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        System.out.println("StubServer listening on http://127.0.0.1:" + bound + "/ (data: " + data.getAbsolutePath() + ")");
    }

    /** Starts on the loopback port (0 picks a free one) with the default data directory. */
    public static synchronized int start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    /**
     * Starts the server on 127.0.0.1:port, replacing one already running, and returns the port it
     * is bound to. Fails if the data files are unreadable or hold an account that has not expired.
     */
    public static synchronized int start(int port, File data) throws IOException {
        stop();
        Provider.load(data, "http://127.0.0.1").checkAccountsExpired();
        dataDir = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "StubServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The port the running server is bound to, or -1. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** stubs/data, found from the system property stubs.data or the working directory. */
    static File defaultDataDir() {
        String configured = System.getProperty("stubs.data");
        if (configured != null) {
            return new File(configured);
        }
        File fromRoot = new File("stubs/data");
        return fromRoot.isDirectory() ? fromRoot : new File("data");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status;
        try {
            status = route(exchange);
        } catch (Exception e) {
            status = 500;
            try {
                send(exchange, 500, "text/plain; charset=utf-8", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // The client has gone; the log line below still records the request.
            }
        } finally {
            exchange.close();
        }
        System.out.println(LOG_TIME.format(LocalTime.now()) + " " + exchange.getRequestMethod() + " "
                + exchange.getRequestURI() + " -> " + status);
    }

    private static int route(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        // "base/" + "/player_api.php" and "/live//user" leave doubled slashes; they name the same path.
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String lower = path.toLowerCase(Locale.ROOT);
        Map<String, String> params = params(exchange, body);
        String host = hostOf(exchange);
        int port = exchange.getLocalAddress().getPort();
        Provider provider = Provider.load(dataDir, "http://" + host + ":" + port);

        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            boolean poster = lower.contains("/movie/") || lower.contains("/series/");
            // Every image path gets a generated PNG, served as image/png even for .jpg and .jpeg,
            // with no credentials and never a 404; no image file is read, unlike a provider
            // serving real icons and posters.
            return send(exchange, 200, "image/png", PlaceholderPng.forPath(path, poster ? 200 : 128, poster ? 300 : 128));
        }
        if (lower.endsWith("/player_api.php")) {
            return playerApi(exchange, provider, params, host, port);
        }
        if (lower.endsWith("/get.php")) {
            return playlist(exchange, provider, params.get("username"), params.get("password"), params);
        }
        Matcher stream = STREAM.matcher(path);
        if (stream.matches()) {
            return stream(exchange, provider, stream.group(1), stream.group(2), stream.group(3), stream.group(4));
        }
        if (lower.endsWith(".m3u") || lower.endsWith(".m3u8")) {
            String username = params.get("username");
            String password = params.get("password");
            Matcher fromPath = PLAYLIST_PATH.matcher(path);
            if (username == null && fromPath.matches()) {
                username = decode(fromPath.group(1));
                password = decode(fromPath.group(2));
            }
            return playlist(exchange, provider, username, password, params);
        }
        Matcher shortLive = SHORT_LIVE.matcher(path);
        if (shortLive.matches() && provider.account(decode(shortLive.group(1)), decode(shortLive.group(2))) != null) {
            return stream(exchange, provider, "live", shortLive.group(1), shortLive.group(2), shortLive.group(3) + ".ts");
        }
        return panelRefusal(exchange);
    }

    /**
     * The panel stand-in: every call is refused, whatever its path, method or body. HTTP 401 makes
     * Retrofit hand the app an unsuccessful Response (isSuccessful() false, body() null); the JSON
     * error body carries the refusal for anyone reading errorBody().
     */
    private static int panelRefusal(HttpExchange exchange) throws IOException {
        Map<String, Object> refusal = new LinkedHashMap<>();
        refusal.put("status", Boolean.FALSE);
        refusal.put("msg", "Invalid request: this panel refuses every sign-in, activation and account call");
        refusal.put("data", null);
        return sendJson(exchange, 401, refusal);
    }

    private static int playerApi(HttpExchange exchange, Provider provider, Map<String, String> params, String host, int port) throws IOException {
        Map<String, Object> account = provider.account(params.get("username"), params.get("password"));
        if (account == null) {
            return sendJson(exchange, 200, Provider.authFailure());
        }
        String action = params.getOrDefault("action", "");
        String categoryId = params.get("category_id");
        switch (action) {
            case "":
                return sendJson(exchange, 200, provider.accountInfo(account, host, port));
            case "get_live_categories":
                return sendJson(exchange, 200, provider.categories("live"));
            case "get_vod_categories":
                return sendJson(exchange, 200, provider.categories("vod"));
            case "get_series_categories":
                return sendJson(exchange, 200, provider.categories("series"));
            case "get_live_streams":
                return sendJson(exchange, 200, provider.liveStreams(categoryId));
            case "get_vod_streams":
                return sendJson(exchange, 200, provider.vodStreams(categoryId));
            case "get_series":
                return sendJson(exchange, 200, provider.seriesList(categoryId));
            case "get_vod_info":
                return sendJson(exchange, 200, provider.vodInfo(params.get("vod_id")));
            case "get_series_info":
                return sendJson(exchange, 200, provider.seriesInfo(params.get("series_id")));
            case "get_short_epg":
                int limit = 4;
                try {
                    limit = Integer.parseInt(params.getOrDefault("limit", "4").trim());
                } catch (NumberFormatException ignored) {
                    // A bad limit keeps the default.
                }
                return sendJson(exchange, 200, provider.shortEpg(params.get("stream_id"), limit));
            default:
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("error", "unknown action: " + action);
                return sendJson(exchange, 400, error);
        }
    }

    private static int playlist(HttpExchange exchange, Provider provider, String username, String password, Map<String, String> params) throws IOException {
        Map<String, Object> account = provider.account(username, password);
        if (account == null) {
            return send(exchange, 401, "text/plain; charset=utf-8", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
        }
        String m3u = provider.m3u(account, params.getOrDefault("type", "m3u_plus"), params.getOrDefault("output", "ts"));
        return send(exchange, 200, "audio/x-mpegurl; charset=utf-8", m3u.getBytes(StandardCharsets.UTF_8));
    }

    /** /live|movie|series/USER/PASS/ID.EXT: a small body of the stream's kind. */
    private static int stream(HttpExchange exchange, Provider provider, String kind, String user, String pass, String file) throws IOException {
        if (provider.account(decode(user), decode(pass)) == null) {
            return send(exchange, 401, "text/plain; charset=utf-8", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
        }
        int dot = file.lastIndexOf('.');
        String id = dot == -1 ? file : file.substring(0, dot);
        String extension = dot == -1 ? "ts" : file.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (!provider.hasStream(kind, id)) {
            return send(exchange, 404, "text/plain; charset=utf-8", ("No " + kind + " stream " + id).getBytes(StandardCharsets.UTF_8));
        }
        if (extension.equals("m3u8")) {
            // A one-segment HLS playlist whose segment is the same stream as .ts.
            String hls = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n"
                    + id + ".ts\n#EXT-X-ENDLIST\n";
            return send(exchange, 200, "application/vnd.apple.mpegurl", hls.getBytes(StandardCharsets.UTF_8));
        }
        String type;
        switch (extension) {
            case "mp4":
                type = "video/mp4";
                break;
            case "mkv":
                type = "video/x-matroska";
                break;
            default:
                type = "video/mp2t";
        }
        // Every live, movie and series stream gets the same eight MPEG-TS null packets, so an .mp4
        // or .mkv answer carries TS bytes under its own content type, where a provider would send
        // the actual media file.
        return send(exchange, 200, type, TS_BODY);
    }

    // ---- HTTP plumbing ----

    /** Query-string parameters, then form-body parameters (the app POSTs via Volley). */
    private static Map<String, String> params(HttpExchange exchange, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        List<String> types = exchange.getRequestHeaders().get("Content-Type");
        String type = types == null || types.isEmpty() ? "" : types.get(0);
        if (body.length > 0 && type.toLowerCase(Locale.ROOT).contains("application/x-www-form-urlencoded")) {
            addParams(params, new String(body, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void addParams(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq == -1 ? pair : pair.substring(0, eq));
            String value = eq == -1 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String hostOf(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Host");
        if (header == null || header.isEmpty()) {
            return "127.0.0.1";
        }
        int colon = header.lastIndexOf(':');
        return colon > 0 && !header.endsWith("]") ? header.substring(0, colon) : header;
    }

    private static int sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        return send(exchange, status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        return status;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] nullPackets(int count) {
        byte[] packets = new byte[188 * count];
        for (int i = 0; i < count; i++) {
            int offset = i * 188;
            packets[offset] = 0x47;
            packets[offset + 1] = 0x1f;
            packets[offset + 2] = (byte) 0xff;
            packets[offset + 3] = 0x10;
            for (int j = 4; j < 188; j++) {
                packets[offset + j] = (byte) 0xff;
            }
        }
        return packets;
    }
}
