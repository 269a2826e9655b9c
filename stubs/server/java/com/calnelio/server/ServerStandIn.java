package com.calnelio.server;

import com.calnelio.play.http.HttpRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's own backend server (the one HttpRetrofit/ApiService talk to), which can't be had here.
 * A small HTTP server on the loopback address and a free port. It keeps a data set in memory, seeded from
 * server-data.json (the signed-in user, other users with profiles and photos, gifts, balance, messages, settings),
 * and answers each call POSTed to /api/&lt;method&gt; from that data and the request's "options", in the app's
 * envelope {"common":{"code":0,"desc":"成功"},"options":...}; a refusal comes back with another code and its text.
 * Calls whose answer depends on nothing but the data set are answered from its "replies" section.
 * Start it with {@link #start()}: it points the app's base-URL setting at itself (or run {@link #main} and pass the
 * URL it prints as -Dcalnelio.baseUrl).
 */
public class ServerStandIn {
    /** A refusal the server answers in the envelope (wrong code, not enough balance ...). */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement answer(JsonObject options) throws Refusal;
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Random random = new Random();

    private ServerStandIn() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ServerStandIn.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Handlers.register(this);
        CallHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
    }

    /** Starts a server with a fresh data set and points the app's base URL at it. */
    public static ServerStandIn start() throws IOException {
        ServerStandIn server = new ServerStandIn();
        HttpRetrofit.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the server on its own and prints its base URL, for an app started with -Dcalnelio.baseUrl=&lt;it&gt;. */
    public static void main(String[] args) throws IOException {
        System.out.println(new ServerStandIn().baseUrl());
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The data set as it stands now. */
    public JsonObject data() {
        return data;
    }

    /** The signed-in user's record. */
    public JsonObject me() {
        return data.getAsJsonObject("me");
    }

    /** Looks a user up by id among the signed-in user and the others; null if there is none. */
    public JsonObject user(String userId) {
        if (me().get("userId").getAsString().equals(userId)) return me();
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userId").getAsString().equals(userId)) return u.getAsJsonObject();
        }
        return null;
    }

    /** The last SMS code sent to this phone number. */
    public String smsCodeSentTo(String phone) {
        JsonElement code = data.getAsJsonObject("smsCodes").get(phone);
        return code == null ? null : code.getAsString();
    }

    String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        data.getAsJsonObject("smsCodes").addProperty(phone, code);
        return code;
    }

    void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject options = new JsonObject();
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(in);
            if (body.isJsonObject() && body.getAsJsonObject().get("options") instanceof JsonObject) {
                options = body.getAsJsonObject().getAsJsonObject("options");
            }
        } catch (RuntimeException ignored) {
            // no body or not JSON: the call is answered with empty options
        }
        JsonObject common = new JsonObject();
        JsonObject reply = new JsonObject();
        Handler handler = handlers.get(method);
        JsonElement replies = data.getAsJsonObject("replies").get(method);
        if (handler == null && replies == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            JsonElement answer;
            synchronized (data) {
                answer = handler != null ? handler.answer(options) : replies.deepCopy();
            }
            common.addProperty("code", 0);
            common.addProperty("desc", "成功");
            reply.add("options", answer == null ? new JsonObject() : answer);
        } catch (Refusal refusal) {
            common.addProperty("code", refusal.code);
            common.addProperty("desc", refusal.getMessage());
        }
        reply.add("common", common);
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String opt(JsonObject options, String key) {
        JsonElement value = options.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(JsonObject object, String key) {
        if (!object.has(key)) object.add(key, new JsonArray());
        return object.getAsJsonArray(key);
    }
}
