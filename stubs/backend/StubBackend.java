/*
 * Stand-in for the app's GraphQL and REST services, for tests and manual runs on this machine.
 * It reads one JSON data file at start (certificates by number, NFC tags, videos and eBay ads by
 * spec, app versions by package) and computes every answer from the request and that data:
 *   POST /graphql/verify       CertInfoByCertNo, VerifyNfcTag
 *   POST /graphql/cert         CertNoByTagId (needs "Authorization: Bearer <token issued here>")
 *   POST /graphql/datamapping  VideosBySpec
 *   GET  /proxy/token          {"token": "<new random token>"}
 *   GET  /ebay/ads?specNo=..   EbayAdsResult JSON
 *   GET  /ip                   the caller's address as text/plain
 *   GET  /app/version?package= {"CertBuildNumber": n, "CertDownloadUrl": ".."}
 *   GET  /download/<name>      a few bytes
 *   GET  /images/<name>.png    a plain 64x64 image in a colour computed from the name
 * Start: java -cp ... backend.StubBackend [port] [dataFile]  (or -Dstub.port, -Dstub.data)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubBackend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern OPERATION = Pattern.compile("^\\s*(?:query|mutation)\\s+(\\w+)");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject data;
    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    private StubBackend(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Reads the data file and starts serving on the port (0 picks a free one). */
    public static StubBackend start(int port, String dataFile) {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new StubBackend(port, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub backend on port " + port + " with " + dataFile, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        String dataFile = args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/backend/data.json");
        StubBackend backend = start(port, dataFile);
        System.out.println("Stub backend listening on http://localhost:" + backend.port() + "/ with data " + dataFile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/graphql/")) {
                graphql(ex, path);
            } else if (path.equals("/proxy/token")) {
                String token = newToken();
                issuedTokens.add(token);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                json(ex, 200, answer);
            } else if (path.equals("/ebay/ads")) {
                ebayAds(ex);
            } else if (path.equals("/ip")) {
                send(ex, 200, "text/plain; charset=utf-8", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/version")) {
                String pkg = query(ex).get("package");
                JsonElement version = pkg == null ? null : section("versions").get(pkg);
                if (version == null) {
                    error(ex, pkg == null ? 400 : 404, pkg == null ? "Missing package" : "Unknown package " + pkg);
                } else {
                    json(ex, 200, version);
                }
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(new Color(path.hashCode() & 0x7F7F7F));
                g.fillRect(0, 0, 64, 64);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/download/") && path.length() > "/download/".length()) {
                String name = path.substring("/download/".length());
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
                send(ex, 200, "application/octet-stream", ("stub download " + name + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                error(ex, 404, "No such path " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 500, e.toString());
        } finally {
            ex.close();
        }
    }

    private void graphql(HttpExchange ex, String path) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            error(ex, 405, "GraphQL requests must be POST");
            return;
        }
        if (path.equals("/graphql/cert") && !authorized(ex)) {
            error(ex, 401, "Missing or unknown proxy token");
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(ex, 400, "Malformed GraphQL request body: " + e.getMessage());
            return;
        }
        String operation = string(request, "operationName");
        if (operation == null && string(request, "query") != null) {
            Matcher m = OPERATION.matcher(string(request, "query"));
            operation = m.find() ? m.group(1) : null;
        }
        JsonObject vars = request.has("variables") && request.get("variables").isJsonObject() ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject answer = new JsonObject();
        switch (path + "#" + operation) {
            case "/graphql/verify#CertInfoByCertNo":
                answer.add("coinCurrencyAllCertDetailData", lookup(section("certs"), string(vars, "certNo")));
                break;
            case "/graphql/verify#VerifyNfcTag":
                JsonElement tag = lookup(section("nfcTags"), string(vars, "tagId"));
                JsonObject verification = new JsonObject();
                verification.addProperty("__typename", "NfcVerification");
                verification.addProperty("success", tag.isJsonObject());
                verification.addProperty("authentic", tag.isJsonObject() && string(vars, "tac") != null
                        && string(vars, "tac").equals(string(tag.getAsJsonObject(), "tac")));
                answer.add("nfcVerification", verification);
                break;
            case "/graphql/cert#CertNoByTagId":
                JsonElement tagged = lookup(section("nfcTags"), string(vars, "tagId"));
                answer.add("certNo", tagged.isJsonObject() ? tagged.getAsJsonObject().get("certNo") : JsonNull.INSTANCE);
                break;
            case "/graphql/datamapping#VideosBySpec":
                JsonElement videos = lookup(section("videos"), string(vars, "specNo"));
                answer.add("videosBySpec", videos.isJsonArray() ? videos : new JsonArray());
                break;
            default:
                error(ex, 400, "Unknown operation " + operation + " on " + path);
                return;
        }
        JsonObject envelope = new JsonObject();
        envelope.add("data", answer);
        json(ex, 200, envelope);
    }

    private void ebayAds(HttpExchange ex) throws IOException {
        String specNo = query(ex).get("specNo");
        if (specNo == null || specNo.isEmpty()) {
            error(ex, 400, "Missing specNo");
            return;
        }
        JsonElement ads = lookup(section("ebayAds"), specNo);
        if (!ads.isJsonObject()) {
            JsonObject empty = new JsonObject();
            empty.add("ExactSearchResultItems", new JsonArray());
            empty.add("SimilarSearchResultItems", new JsonArray());
            ads = empty;
        }
        json(ex, 200, ads);
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && issuedTokens.contains(header.substring("Bearer ".length()).trim());
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private JsonObject section(String name) {
        JsonElement section = data.get(name);
        return section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement lookup(JsonObject map, String key) {
        JsonElement value = key == null ? null : map.get(key.trim());
        return value == null ? JsonNull.INSTANCE : value;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        json(ex, code, body);
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
