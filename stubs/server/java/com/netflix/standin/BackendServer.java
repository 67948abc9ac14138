package com.netflix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the games SDK's backend, run by the tests and by the start command on this machine
 * (127.0.0.1, a free port; the code reaches it through its host setting). It answers:
 * <ul>
 * <li>POST /msl (what the secure-messaging stand-in carries) and POST /graphql: GraphQL requests,
 * as Apollo JSON ({"operationName", "variables", "query"}), as {"query": ...} or as the bare query
 * text. It executes the operation's selection set against its own state, so a slot saved is the slot
 * read back; root fields it does not serve are answered with a GraphQL error.</li>
 * <li>GET with method=get in the query: the device configuration.</li>
 * <li>POST /ichnaea/cl2: the client-log upload, kept for the tests and answered "OK".</li>
 * <li>The game-access check (ngpCheckAccess): a player's gamer access token that a test registered
 * ({@link #addPlayer}) is granted access and renewed; any other is denied.</li>
 * <li>Push consent: registerPushConsent keeps the device token it is sent, revokePushConsent drops
 * it ({@link #pushTokens}).</li>
 * </ul>
 * There is no websocket: no job that is in the build opens one yet.
 */
public final class BackendServer implements AutoCloseable {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** Cloud-save slots by client id, each an NGPProgress_Slot object. */
    private final Map<String, Map<String, Object>> slots = new LinkedHashMap<>();
    private final List<String> logUploads = Collections.synchronizedList(new ArrayList<>());
    private final List<String> operations = Collections.synchronizedList(new ArrayList<>());
    private volatile int failNextWith;
    /** The gamer access tokens of the players that may play, as the last check renewed them. */
    private final List<String> playerTokens = Collections.synchronizedList(new ArrayList<>());
    /** The device tokens that push consent is registered for. */
    private final List<String> pushTokens = Collections.synchronizedList(new ArrayList<>());

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /** The base URL, e.g. http://127.0.0.1:41234. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The client-log batches received, in order. */
    public List<String> logUploads() {
        return new ArrayList<>(logUploads);
    }

    /** The names of the GraphQL operations received, in order. */
    public List<String> operations() {
        return new ArrayList<>(operations);
    }

    /** Stores a slot as the save mutation does (the state a test starts from); returns its snapshot id. */
    @SuppressWarnings("unchecked")
    public String saveSlot(String slotClientId, String base64Data) {
        synchronized (slots) {
            Map<String, Object> saved = (Map<String, Object>) saveSlot(slotClientId, null, base64Data);
            return snapshotId((Map<String, Object>) saved.get("slot"));
        }
    }

    /** Registers a signed-in player by the gamer access token that its sign-in issued. */
    public void addPlayer(String gamerAccessToken) {
        playerTokens.add(gamerAccessToken);
    }

    /** The device tokens registered for push notifications, in order. */
    public List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    /** Answers the next request with this HTTP status and no body, as an unavailable backend does. */
    public void failNextWith(int httpStatus) {
        failNextWith = httpStatus;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = read(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (failNextWith != 0) {
                int status = failNextWith;
                failNextWith = 0;
                reply(exchange, status, "");
            } else if ("GET".equals(exchange.getRequestMethod()) && query != null && query.contains("method=get")) {
                reply(exchange, 200, GSON.toJson(Collections.singletonMap("ngpConfig", configuration())));
            } else if (path.equals("/ichnaea/cl2")) {
                logUploads.add(body);
                reply(exchange, 200, "OK");
            } else if (path.equals("/msl") || path.equals("/graphql")) {
                reply(exchange, 200, GSON.toJson(graphql(body)));
            } else {
                reply(exchange, 404, "");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> configuration() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("revokedPkgs", new ArrayList<>());
        config.put("disableSharedLogout", false);
        config.put("isBlacklisted", false);
        config.put("consolidated_logging_specification", new ArrayList<>());
        config.put("disableDeviceId", false);
        config.put("nrmLanguages", new LinkedHashMap<>());
        config.put("disableSso", false);
        config.put("geoCountryCode", "US");
        return config;
    }

    // ---- GraphQL ----

    @SuppressWarnings("unchecked")
    private Map<String, Object> graphql(String body) {
        String document = body;
        Map<String, Object> variables = Collections.emptyMap();
        String operationName = null;
        try {
            Object parsed = GSON.fromJson(body, Object.class);
            if (parsed instanceof Map && ((Map<?, ?>) parsed).get("query") instanceof String) {
                Map<String, Object> request = (Map<String, Object>) parsed;
                document = (String) request.get("query");
                operationName = (String) request.get("operationName");
                if (request.get("variables") instanceof Map) {
                    variables = (Map<String, Object>) request.get("variables");
                }
            }
        } catch (JsonSyntaxException e) {
            // the bare query text
        }
        Map<String, Object> result = new LinkedHashMap<>();
        List<Object> errors = new ArrayList<>();
        Map<String, Object> data = null;
        try {
            GraphQlDocument.Operation operation = GraphQlDocument.parse(document).operation(operationName);
            operations.add(operation.name != null ? operation.name : "(anonymous " + operation.type + ")");
            Map<String, Object> root = new LinkedHashMap<>();
            for (GraphQlDocument.Field field : operation.fields()) {
                Map<String, Object> args = field.arguments(variables);
                Object value;
                synchronized (slots) {
                    value = resolveRoot(operation.type, field.name, args);
                }
                root.put(field.responseName(), field.project(value));
            }
            data = root;
        } catch (IllegalArgumentException e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", e.getMessage());
            error.put("extensions", Collections.singletonMap("errorType", "BAD_REQUEST"));
            errors.add(error);
        }
        if (!errors.isEmpty()) {
            result.put("errors", errors);
        }
        result.put("data", data);
        return result;
    }

    private Object resolveRoot(String type, String field, Map<String, Object> args) {
        switch (type + "." + field) {
            case "query.ngpProgress_slots":
                return new ArrayList<>(slots.values());
            case "query.ngpProgress_slot":
                return slots.get(string(args, "slotClientId"));
            case "mutation.ngpProgress_saveSlot":
                return saveSlot(string(args, "slotClientId"), (String) args.get("currentSnapshotId"), string(args, "base64Data"));
            case "mutation.ngpProgress_deleteSlot":
                return deleteSlot(string(args, "slotClientId"), (String) args.get("currentSnapshotId"));
            case "mutation.ngpCheckAccess":
                return checkAccess(string(args, "gamerAccessToken"));
            case "mutation.registerPushConsent":
            case "mutation.revokePushConsent":
                return pushConsent(field, args);
            default:
                throw new IllegalArgumentException("Cannot query field \"" + field + "\" on type \""
                        + ("mutation".equals(type) ? "Mutation" : "Query") + "\".");
        }
    }

    private static String string(Map<String, Object> args, String name) {
        Object value = args.get(name);
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Argument \"" + name + "\" of type String! is required.");
        }
        return (String) value;
    }

    /** A save names the snapshot it replaces; a slot whose snapshot has moved on is a conflict. */
    private Object saveSlot(String slotClientId, String currentSnapshotId, String base64Data) {
        Map<String, Object> slot = slots.get(slotClientId);
        Object conflict = conflict(slot, currentSnapshotId);
        if (conflict != null) {
            return conflict;
        }
        Map<String, Object> snapshot = object("NGPProgress_Snapshot");
        snapshot.put("id", UUID.randomUUID().toString());
        Map<String, Object> download = object("NGPProgress_DirectDownload");
        download.put("base64Data", base64Data);
        snapshot.put("directDownload", download);
        slot = object("NGPProgress_Slot");
        slot.put("slotClientId", slotClientId);
        slot.put("currentSnapshot", snapshot);
        slots.put(slotClientId, slot);
        Map<String, Object> success = object("NGPProgress_SaveSlotSuccess");
        success.put("slot", slot);
        return success;
    }

    private Object deleteSlot(String slotClientId, String currentSnapshotId) {
        Map<String, Object> slot = slots.get(slotClientId);
        if (slot == null) {
            return validationError("Unknown slot " + slotClientId);
        }
        Object conflict = conflict(slot, currentSnapshotId);
        if (conflict != null) {
            return conflict;
        }
        slots.remove(slotClientId);
        Map<String, Object> success = object("NGPProgress_DeleteSlotSuccess");
        success.put("slotClientId", slotClientId);
        success.put("lastSnapshotId", snapshotId(slot));
        return success;
    }

    @SuppressWarnings("unchecked")
    private static String snapshotId(Map<String, Object> slot) {
        return (String) ((Map<String, Object>) slot.get("currentSnapshot")).get("id");
    }

    private static Object conflict(Map<String, Object> slot, String currentSnapshotId) {
        if (slot == null || snapshotId(slot).equals(currentSnapshotId)) {
            return null;
        }
        Map<String, Object> conflict = object("NGPProgress_SlotConflictError");
        conflict.put("slot", slot);
        conflict.put("currentSnapshot", slot.get("currentSnapshot"));
        return conflict;
    }

    private static Object validationError(String description) {
        Map<String, Object> error = object("NGPProgress_ValidationError");
        error.put("description", description);
        return error;
    }

    private static Map<String, Object> object(String typename) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("__typename", typename);
        return object;
    }

    // ---- Game access ----

    /** A known player gets access, a renewed token and a play token; any other is told to log out. */
    private Object checkAccess(String gamerAccessToken) {
        if (!playerTokens.remove(gamerAccessToken)) {
            Map<String, Object> denied = object("NGPAccessDeniedError");
            denied.put("action", "FORCE_LOGOUT");
            denied.put("localizedString", Collections.singletonMap("value", "Please sign in again."));
            return denied;
        }
        String renewed = UUID.randomUUID().toString();
        playerTokens.add(renewed);
        Map<String, Object> limits = object("NGPLimits");
        limits.put("ngpToken", UUID.randomUUID().toString());
        Map<String, Object> access = object("NGPAccess");
        access.put("renewedAccessToken", Collections.singletonMap("token", renewed));
        access.put("limits", limits);
        return access;
    }

    // ---- Push consent ----

    @SuppressWarnings("unchecked")
    private Object pushConsent(String field, Map<String, Object> args) {
        Object token;
        if (field.equals("registerPushConsent")) {
            Object register = args.get("register");
            Object info = register instanceof Map ? ((Map<String, Object>) register).get("pushDeviceInfo") : null;
            token = info instanceof Map ? ((Map<String, Object>) info).get("deviceToken") : null;
        } else {
            Object revoke = args.get("revoke");
            token = revoke instanceof Map ? ((Map<String, Object>) revoke).get("token") : null;
        }
        if (!(token instanceof String)) {
            throw new IllegalArgumentException("Argument \"" + field + "\" needs a device token.");
        }
        if (field.equals("registerPushConsent")) {
            pushTokens.add((String) token);
        } else {
            pushTokens.remove(token);
        }
        return Collections.singletonMap("infos", Collections.singletonList(Collections.singletonMap("success", true)));
    }
}
