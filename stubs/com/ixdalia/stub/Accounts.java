/*
 * Answers account calls in memory. The constructor registers one handler per call name in
 * stub.handlers, and each handler reads the call's JSON body and headers. It then returns JSON or
 * throws LawReportsStub.Failure with a message. Users, sessions and user products are kept in
 * collections on the shared LawReportsStub, so they last across calls within one process. A new
 * user is stored unverified with a code from stub.newCode; login answers responsecode 101 until
 * verify has matched that code, and only then issues a session token.
 */
package com.ixdalia.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the web service's sign-in and subscriptions: products, register, verify, resend,
 * login, forgot password and the user's products. Codes and notes are "sent" to the stand-in's
 * console. The user products it lists have ended, so the client's expiry check refuses them.
 */
class Accounts {

    /** The calls answered without a login. */
    static final List<String> OPEN = Arrays.asList("products", "login", "register", "verifyuser",
            "resendverificationkey", "forgotpassword");

    private final LawReportsStub stub;

    Accounts(LawReportsStub stub) {
        this.stub = stub;
        stub.handlers.put("products", this::products);
        stub.handlers.put("register", this::register);
        stub.handlers.put("verifyuser", this::verify);
        stub.handlers.put("resendverificationkey", this::resend);
        stub.handlers.put("login", this::login);
        stub.handlers.put("forgotpassword", this::forgotPassword);
        stub.handlers.put("userproduct", this::userProducts);
    }

    private Object products(LawReportsStub.Call call) {
        ArrayNode list = stub.array();
        for (JsonNode product : stub.data.get("products")) {
            if (product.get("active").asBoolean()) {
                list.addObject().put("product_id", product.get("product_id").asText())
                        .put("product_name", product.get("product_name").asText());
            }
        }
        return list;
    }

    private ObjectNode byEmail(String email) {
        return stub.users.stream().filter(u -> u.get("email").asText().equalsIgnoreCase(String.valueOf(email)))
                .findFirst().orElse(null);
    }

    private ObjectNode byId(String userId) {
        return stub.users.stream().filter(u -> u.get("user_id").asText().equals(userId)).findFirst()
                .orElseThrow(() -> new LawReportsStub.Failure(0, "Unknown user."));
    }

    private Object register(LawReportsStub.Call call) {
        String email = call.text("email");
        if (byEmail(email) != null) {
            throw new LawReportsStub.Failure(0, "An account with this email already exists.");
        }
        if (call.body.path("product_ids").size() == 0) {
            throw new LawReportsStub.Failure(0, "Please select at least one product.");
        }
        ObjectNode user = stub.json.createObjectNode();
        user.put("user_id", String.valueOf(stub.users.size() + 1));
        user.put("name", call.text("first_name") + " " + call.text("last_name"));
        for (String key : new String[]{"email", "password", "phone", "city"}) {
            user.put(key, call.text(key));
        }
        user.put("license_type", call.body.path("license_type").asInt());
        user.put("verified", false);
        user.put("device_id", call.header("deviceid"));
        stub.users.add(user);
        // A subscription chosen at registration has already ended: renewal is not part of the stand-in.
        for (JsonNode productId : call.body.get("product_ids")) {
            stub.addUserProduct(user, stub.product(productId.asText()).get("product_id").asText(),
                    LocalDate.now().minusYears(1).toString(), LocalDate.now().minusDays(1).toString());
        }
        sendCode(user);
        return stub.json.createObjectNode().put("userid", user.get("user_id").asText())
                .put("message", "Registration successful. A verification code has been sent to " + email + ".");
    }

    private void sendCode(ObjectNode user) {
        String code = stub.newCode();
        user.put("verification_code", code);
        stub.send(user.get("email").asText(), "Your IXDALIA verification code is " + code);
    }

    private Object verify(LawReportsStub.Call call) {
        ObjectNode user = byId(call.text("user_id"));
        if (!user.path("verification_code").asText().equals(call.text("verification_token"))) {
            throw new LawReportsStub.Failure(0, "The verification code is not valid.");
        }
        user.put("verified", true);
        user.remove("verification_code");
        return stub.json.createObjectNode().put("message", "Your account is verified. Please login.");
    }

    private Object resend(LawReportsStub.Call call) {
        ObjectNode user = byId(call.text("user_id"));
        sendCode(user);
        return stub.json.createObjectNode()
                .put("message", "A new verification code has been sent to " + user.get("email").asText() + ".");
    }

    private Object login(LawReportsStub.Call call) {
        ObjectNode user = byEmail(call.text("email"));
        if (user == null || !user.get("password").asText().equals(call.text("password"))) {
            throw new LawReportsStub.Failure(0, "Invalid email or password.");
        }
        ObjectNode response = stub.json.createObjectNode();
        response.put("user_id", user.get("user_id").asText());
        if (!user.get("verified").asBoolean()) {
            response.put("responsecode", 101);
            response.put("responsemessage", "Your account is not verified.");
            return response;
        }
        String token = stub.newToken();
        stub.sessions.put(user.get("user_id").asText(), token);
        response.put("responsecode", 1);
        response.put("responsemessage", "Login successful.");
        for (String key : new String[]{"name", "email", "phone", "city"}) {
            response.put(key, user.get(key).asText());
        }
        response.put("role", 2);
        response.put("user_status", 1);
        response.put("is_verified", 1);
        response.put("license_id", user.get("license_type").asInt());
        response.put("device_id", call.header("deviceid"));
        response.put("session_token", token);
        return response;
    }

    private Object forgotPassword(LawReportsStub.Call call) {
        ObjectNode user = byEmail(call.text("email"));
        if (user == null) {
            throw new LawReportsStub.Failure(0, "No account is registered with this email.");
        }
        stub.send(user.get("email").asText(), "Reset your IXDALIA password with the code " + stub.newCode());
        return stub.json.createObjectNode()
                .put("message", "Password reset instructions have been sent to " + user.get("email").asText() + ".");
    }

    private Object userProducts(LawReportsStub.Call call) {
        ArrayNode list = stub.array();
        for (ObjectNode up : stub.userProducts) {
            if (up.get("user_id").asText().equals(call.user.get("user_id").asText())) {
                list.add(up);
            }
        }
        return list;
    }
}
