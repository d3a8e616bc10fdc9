package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here, and for its SMS gateway: a small HTTP
 * server on 127.0.0.1 that answers the app's 57 POST endpoints at /api/Group/Action with the
 * envelope {"header":{"status","message"},"data"}, from in-memory state seeded from
 * stubs/server/seed.json (system property stub.seed). The SMS it "sends" is printed to the console
 * and kept for lastSms(). Images of the seed are served as plain solid-colour PNGs from /img/.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Reply.Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        new MemberEndpoints(state).register(routes);
        new ShopEndpoints(state).register(routes);
        new InfoEndpoints(state).register(routes);
        http.createContext("/api/", this::api);
        http.createContext("/img/", this::image);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the seed data loaded. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            Path seed = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
            State state = new State(seed, "http://127.0.0.1:" + http.getAddress().getPort());
            StubServer server = new StubServer(http, state);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:port/api/", the app's Retrofit base URL for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verify code or temporary password "sent" by SMS to this mobile (with or without its leading 0), or null. */
    public String lastSms(String mobile) {
        return state.lastSms.get(State.normMobile(mobile));
    }

    /** The push tokens that the member's devices registered (Notify/SaveMemberDevice). */
    public java.util.Set<String> deviceTokens(String memberNo) {
        synchronized (state) {
            return new java.util.HashSet<>(state.members.get(memberNo).fcmTokens);
        }
    }

    /** The feedback received, oldest first: bmId, cdId, memberNo, email, feedback, images (how many), dtm. */
    public List<JsonObject> feedback() {
        return state.feedback;
    }

    /** Runs the server on the port of system property stub.port (default 8080) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server listening at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void api(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/api/".length());
        Reply.Handler handler = routes.get(action);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            int code = handler == null ? 404 : 405;
            send(exchange, code, "text/plain; charset=utf-8",
                    "POST /api/Group/Action only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Reply reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            synchronized (state) {
                reply = handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
        } catch (Reply.ApiError e) {
            reply = new Reply(e.status, e.getMessage(), null);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            reply = new Reply(100, "請求格式錯誤", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(999, "系統忙碌中，請稍後再試", null);
        }
        System.out.println("[stub] POST " + action + " -> " + reply.status());
        JsonObject envelope = new JsonObject();
        envelope.add("header", Json.obj("status", reply.status(), "message", reply.message()));
        envelope.add("data", Json.of(reply.data()));
        send(exchange, 200, "application/json; charset=utf-8",
                Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Any /img/ path: a small PNG of one colour picked from the name. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        byte[] png = images.computeIfAbsent(name, StubServer::solidPng);
        send(exchange, 200, "image/png", png);
    }

    private static byte[] solidPng(String name) {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
