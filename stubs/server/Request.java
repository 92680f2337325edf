// Part of the stand-in for the app's REST backend: one incoming call as the handlers see it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public final String method, path, body;
    public final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
    public final ServerState state;
    final HttpExchange exchange;
    private final Gson gson;

    Request(HttpExchange exchange, String path, String body, ServerState state, Gson gson) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.body = body;
        this.state = state;
        this.gson = gson;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body as the given type; a missing or malformed body is an HTTP 400. */
    public <T> T body(Class<T> type) {
        try {
            T value = gson.fromJson(body, type);
            if (value != null) return value;
        } catch (JsonParseException e) {
            throw new ApiError(400, ApiError.BAD_REQUEST, "Malformed request body");
        }
        throw new ApiError(400, ApiError.BAD_REQUEST, "Request body is required");
    }

    /** The account whose login token is sent as "Authorization: Bearer <token>"; HTTP 401 if none. */
    public ServerState.Account user() {
        for (String value : exchange.getRequestHeaders().getOrDefault("Authorization", java.util.List.of())) {
            ServerState.Account account = value.startsWith("Bearer ") ? state.userTokens.get(value.substring(7).trim()) : null;
            if (account != null) return account;
        }
        throw new ApiError(401, ApiError.UNAUTHORIZED, "Your session has expired. Please log in again.");
    }

    /** The account behind the login token if one is sent, else null. */
    public ServerState.Account userOrNull() {
        try {
            return user();
        } catch (ApiError e) {
            return null;
        }
    }
}
