// Stands in for the app's REST backend, which can't be had: one small HTTP server on 127.0.0.1 serving the direct
// and checkout base URLs and the version manifest, computing each reply from the request and its own ServerState.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public interface Handler {
        /** Returns the reply's data (wrapped in the envelope unless the route is raw) or throws ApiError. */
        Object handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean raw;
        final Handler handler;

        Route(String method, String path, boolean raw, Handler handler) {
            this.method = method;
            this.raw = raw;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(regex.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    public final ServerState state = new ServerState();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Endpoints.register(this);
        SignInEndpoints.register(this);
        MainEndpoints.register(this);
        BuyingEndpoints.register(this);
        PaymentEndpoints.register(this);
        BalancesEndpoints.register(this);
        SettingsEndpoints.register(this);
        AccountEndpoints.register(this);
        VerificationEndpoints.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server listening at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public VersionManifest versionManifest() {
        return state.versionManifest;
    }

    /** Adds an endpoint whose data goes into the BaseResponse envelope; path as in the Retrofit interface, {name} = segment. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** Adds an endpoint whose reply is the handler's result itself, without envelope. */
    public void rawRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange, path, body, state, gson);
            int status = 200;
            String json;
            try {
                Route route = find(request);
                // The checkout API (v1/, v2/) takes only a client token that order/token issued.
                if (request.path.matches("v\\d/.*") && !state.clientTokens.containsKey(String.valueOf(request.header("API-TOKEN"))))
                    throw new ApiError(400, ApiError.CLIENT_TOKEN_EXPIRED, "The client token is missing or has expired.");
                Object data;
                synchronized (state) {
                    data = route.handler.handle(request);
                }
                json = route.raw ? gson.toJson(data) : gson.toJson(envelope(1000, "Success", "APPROVED", data));
            } catch (ApiError e) {
                status = e.httpStatus;
                json = gson.toJson(envelope(e.code, e.getMessage(), "DECLINED", null));
            } catch (RuntimeException e) {
                status = 500;
                json = gson.toJson(envelope(ApiError.SERVER_ERROR, "Internal server error: " + e, "DECLINED", null));
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Route find(Request request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            for (int i = 0; i < route.names.size(); i++) request.params.put(route.names.get(i), m.group(i + 1));
            return route;
        }
        if (pathKnown) throw new ApiError(405, ApiError.NOT_FOUND, request.method + " is not allowed on /" + request.path);
        throw new ApiError(404, ApiError.NOT_FOUND, "No such endpoint: " + request.method + " /" + request.path);
    }

    private JsonObject envelope(int code, String message, String status, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("status", status);
        if (data != null) o.add("data", gson.toJsonTree(data));
        return o;
    }
}
