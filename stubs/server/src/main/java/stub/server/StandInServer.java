// Stand-in for the app's backend (API, OSS/STS and download server), which cannot be had here:
// one HTTP server on the JDK's built-in com.sun.net.httpserver that answers the app's API under any
// base path, the STS credentials and OSS object PUT/GET of the image uploads, and the APK download.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    /** The base paths the app's presenters put before the API paths. */
    private static final List<String> BASES = Arrays.asList("wechat-group", "app", "service");
    private static final String BUCKET = "wechat-qun";

    public State state;
    private Api api;
    private final String seedPath;
    private static StandInServer shared;
    private final HttpServer http;
    private int requestIds;

    /** A raw answer: status, type, bytes and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private StandInServer(String seedPath, int port) throws IOException {
        this.seedPath = seedPath;
        reset();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 picks a free one) with stubs/server/seed.json, read from the working directory. */
    public static StandInServer start(int port) throws IOException {
        return start(port, "stubs/server/seed.json");
    }

    public static StandInServer start(int port, String seedPath) throws IOException {
        return new StandInServer(seedPath, port);
    }

    /** One server for the whole JVM, on a free port, for in-process tests. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        return shared;
    }

    /** Forgets every change: the state is the seed's again. */
    public synchronized void reset() throws IOException {
        State fresh = State.load(seedPath);
        api = new Api(fresh);
        state = fresh;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting wechatgroup.server. */
    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: [port, default 8080] [seed file, default stubs/server/seed.json]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println("[stand-in] serving at " + server.url()
                + "; run the app with -Dwechatgroup.server=" + server.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port());
            // Split by hand: URI.getPath() would read the "//key" of an IP endpoint's upload as a host.
            String uri = ex.getRequestURI().toString();
            int q = uri.indexOf('?');
            String path = URLDecoder.decode((q < 0 ? uri : uri.substring(0, q)).replace("+", "%2B"), "UTF-8");
            synchronized (state) {
                reply = answer(method, path, query(q < 0 ? null : uri.substring(q + 1)), body, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        System.out.println("[stand-in] " + method + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) ex.getResponseBody().write(reply.bytes);
        ex.close();
    }

    private Reply answer(String method, String rawPath, Map<String, String> query, byte[] body, String base) throws IOException {
        // The OSS SDK puts the key after a doubled slash when the endpoint is an IP address.
        String path = rawPath.replaceAll("/+", "/").replaceFirst("^/", "");
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        if (method.equals("PUT") && !key.isEmpty()) {
            return putObject(key, body);
        }
        if (method.equals("GET")) {
            if (path.isEmpty()) return sts();
            if (state.objects.containsKey(key)) {
                state.fetched.add(key);
                return new Reply(200, imageType(state.objects.get(key)), state.objects.get(key));
            }
            if (path.startsWith("seed/") && path.endsWith(".png")) return new Reply(200, "image/png", png(path));
            if (path.startsWith("download/")) return apk();
            if (path.startsWith("page/") && state.pages.containsKey(path.substring(5))) {
                return Reply.text(200, "text/html; charset=utf-8", state.pages.get(path.substring(5)));
            }
        }
        int slash = path.indexOf('/');
        String apiPath = slash > 0 && BASES.contains(path.substring(0, slash)) ? path.substring(slash + 1) : path;
        Object answer = api.dispatch(new Api.Req(method, apiPath, query, body));
        if (answer instanceof Reply) return (Reply) answer;
        if (answer == null) {
            return Reply.text(404, "application/json; charset=utf-8", State.GSON.toJson(Api.envelope(404, "no such path: " + method + " " + rawPath)));
        }
        return Reply.text(200, "application/json; charset=utf-8", State.GSON.toJson(answer).replace("{base}", base));
    }

    // ---- OSS: STS credentials, object PUT and GET ----

    /** What OSSAuthCredentialsProvider reads from the STS URL. */
    private Reply sts() {
        Map<String, Object> sts = new LinkedHashMap<>();
        sts.put("StatusCode", 200);
        sts.put("AccessKeyId", "STS.stand-in");
        sts.put("AccessKeySecret", "stand-in-secret");
        sts.put("SecurityToken", "stand-in-token");
        sts.put("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        return Reply.text(200, "application/json; charset=utf-8", State.GSON.toJson(sts));
    }

    private Reply putObject(String key, byte[] body) {
        state.objects.put(key, body);
        Reply reply = new Reply(200, "application/xml", new byte[0]);
        reply.headers.put("ETag", "\"" + md5(body) + "\"");
        reply.headers.put("x-oss-request-id", String.format("stand-in-%08d", ++requestIds));
        return reply;
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return "application/octet-stream";
    }

    private final Map<String, byte[]> placeholders = new HashMap<>();

    /** The seed's pictures: one solid colour each, picked from the name. */
    private byte[] png(String name) throws IOException {
        if (!placeholders.containsKey(name)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.55f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholders.put(name, out.toByteArray());
        }
        return placeholders.get(name);
    }

    /** The update's download: some bytes of a known length, so the progress bar can run. */
    private static Reply apk() {
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        return new Reply(200, "application/vnd.android.package-archive", bytes);
    }

    // ---- helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                query.put(k, v);
            }
        }
        return query;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
