/*
 * Loads lawreports-data.json, copies its users into memory, and records each user's product
 * subscriptions with an expiry flag computed from today's date. It then lets Judgements, Accounts,
 * ActsAndCitations and PersonalData register their handlers and starts an HTTP server on
 * localhost. Each /api/v1/ request is handled under one lock. The path after the prefix picks the
 * handler, and unknown paths get a 404. The JSON body becomes the Call, or an empty object when
 * there is no body. Paths outside Accounts.OPEN need userid and sessiontoken headers that match
 * the sessions map, or they fail with code 101. Results are wrapped in an envelope with
 * responsecode 1, while a Failure is answered with its code, its message and null data, also under
 * HTTP 200.
 */
package com.ixdalia.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the law-reports web service that the client calls, which cannot be had here. It
 * serves the REST API under /api/v1/ in the service's envelope and the judgement and act pages,
 * all computed from its made-up data set (lawreports-data.json) and from the requests. Users,
 * logins, bookmarks and notes live in memory; its console is the outbox for codes and mails.
 * Start: java com.ixdalia.stub.LawReportsStub [port] (default 8080).
 */
public class LawReportsStub {

    /** A failed call: answered as an envelope with this code and message. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: its body, headers and the user of its session (null before login). */
    static class Call {
        JsonNode body;
        HttpExchange exchange;
        ObjectNode user;

        String text(String key) {
            JsonNode value = body.get(key);
            return value == null || value.isNull() ? null : value.asText();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    final ObjectMapper json = new ObjectMapper();
    final JsonNode data;
    final String baseUrl;
    final Map<String, Handler> handlers = new HashMap<>();
    final List<ObjectNode> users = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final List<ObjectNode> userProducts = new ArrayList<>();
    /** Everything the stand-in "sent": verification codes, reset notes and mails. */
    public final List<String> outbox = new ArrayList<>();
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    final Judgements judgements;
    final PersonalData personalData;

    public LawReportsStub(int port) throws IOException {
        try (InputStream in = LawReportsStub.class.getResourceAsStream("/lawreports-data.json")) {
            data = json.readTree(in);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        for (JsonNode user : data.get("users")) {
            ObjectNode copy = user.deepCopy();
            users.add(copy);
            for (JsonNode product : user.get("products")) {
                addUserProduct(copy, product.get("product_id").asText(), product.get("start").asText(),
                        product.get("end").asText());
            }
        }
        judgements = new Judgements(this);
        new Accounts(this);
        new ActsAndCitations(this);
        personalData = new PersonalData(this);
        server.createContext("/api/v1/", this::api);
        server.createContext("/pages/", judgements::page);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        LawReportsStub stub = new LawReportsStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Law-reports stand-in serving " + stub.baseUrl + "/api/v1/");
    }

    public String apiUrl() {
        return baseUrl + "/api/v1/";
    }

    public String portalUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Gives the user a subscription of the product that has not ended. Only tests call this; no
     * request, command or setting reaches it.
     */
    public synchronized void giveUnexpiredProduct(String email, String productId) {
        ObjectNode user = users.stream().filter(u -> u.get("email").asText().equalsIgnoreCase(email)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(email));
        userProducts.removeIf(up -> up.get("user_id").asText().equals(user.get("user_id").asText())
                && up.get("product_id").asText().equals(productId));
        addUserProduct(user, productId, LocalDate.now().minusDays(30).toString(), LocalDate.now().plusYears(1).toString());
    }

    void addUserProduct(ObjectNode user, String productId, String start, String end) {
        JsonNode product = product(productId);
        ObjectNode up = json.createObjectNode();
        up.put("id", String.valueOf(userProducts.size() + 1));
        up.put("product_id", productId);
        up.put("user_id", user.get("user_id").asText());
        up.put("product_start_date", start);
        up.put("product_end_date", end);
        up.put("product_name", product.get("product_name").asText());
        up.put("product_dbname", product.get("product_dbname").asText());
        up.put("product_expired", LocalDate.parse(end).isBefore(LocalDate.now()));
        userProducts.add(up);
    }

    JsonNode product(String productId) {
        for (JsonNode product : data.get("products")) {
            if (product.get("product_id").asText().equals(productId)) {
                return product;
            }
        }
        throw new Failure(0, "Unknown product " + productId + ".");
    }

    void send(String to, String text) {
        String line = "OUTBOX to " + to + ": " + text;
        outbox.add(line);
        System.out.println(line);
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    /** The database of the call's "db" key. */
    JsonNode db(Call call) {
        JsonNode db = data.get("dbs").get(String.valueOf(call.text("db")));
        if (db == null) {
            throw new Failure(0, "Unknown database " + call.text("db") + ".");
        }
        return db;
    }

    ArrayNode array() {
        return json.createArrayNode();
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        ObjectNode envelope = json.createObjectNode();
        try {
            Handler handler = handlers.get(path);
            if (handler == null) {
                respond(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            call.exchange = exchange;
            byte[] body = readAll(exchange.getRequestBody());
            call.body = body.length == 0 ? json.createObjectNode() : json.readTree(body);
            if (!Accounts.OPEN.contains(path)) {
                call.user = sessionUser(call);
            }
            envelope.put("responsecode", 1);
            envelope.put("responsemessage", "Success");
            envelope.set("responsedata", json.valueToTree(handler.handle(call)));
        } catch (Failure failure) {
            envelope.put("responsecode", failure.code);
            envelope.put("responsemessage", failure.getMessage());
            envelope.putNull("responsedata");
        }
        respond(exchange, 200, "application/json", json.writeValueAsBytes(envelope));
    }

    /** The user whose login the userid and sessiontoken headers name; code 101 for none. */
    private ObjectNode sessionUser(Call call) {
        String userId = call.header("userid");
        String token = call.header("sessiontoken");
        if (userId == null || token == null || !token.equals(sessions.get(userId))) {
            throw new Failure(101, "Your session has expired. Please login again.");
        }
        return users.stream().filter(u -> u.get("user_id").asText().equals(userId)).findFirst().get();
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
