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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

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
 * <li>Push consent: registerPushConsent keeps the device token it is sent, and the player it came
 * from, revokePushConsent drops it ({@link #pushTokens}, {@link #pushTokenPlayer});
 * ngpCurrentGameNotificationsConfiguration answers the Firebase project that a test set
 * ({@link #setFirebaseProject}), or that none is found.</li>
 * <li>Stats, leaderboards and public users: the stats and leaderboards a test defines
 * ({@link #addStat}, {@link #addLeaderboard}), the players it knows ({@link #addPublicUser}) and the
 * one that the device plays as ({@link #playAs}; the stand-in has no user authentication). A stat
 * value submitted (ngpStat_submitStatValuesAsInts) is aggregated as the best value of the player,
 * which ngpStat_aggregatedStatValue answers (a stat a test archived, {@link #archiveStat}, refuses
 * values); a leaderboard (ngpLeaderboard) ranks the players by
 * their aggregated value of its stat, paged by cursors; ngpPublicUsers answers the known players'
 * handles.</li>
 * <li>Deep links: ngpLinks_generateLink makes a link on this server for the current player with
 * the payload it is given (at most {@link #LINK_PAYLOAD_LIMIT} characters), ngpLinks_getLinkContext
 * answers a link's maker and payload, or that no such link was made ({@link #links}).</li>
 * <li>Achievements: the achievements a test defines ({@link #addAchievement}) and their status for
 * each player; ngpAchievements answers the current player's, ngpAchievement_unlock unlocks and
 * ngpAchievement_unlockedMarkAsRead marks an unlocked one read, each achievement once per
 * idempotent key. A test's own {@link #unlockAchievement} unlocks one as the server's own rules do.</li>
 * <li>The discovery home: the games ({@link #addGame}) and the home page's sections that a test
 * defines, a game's billboard with its buttons ({@link #addBillboardSection}) or a row of games
 * ({@link #addGamesSection}); pinotGamesSdkHomePage answers them paged by cursor, those that a test
 * gave the page's path ({@link #setPageSections}) or else all (the paths asked for are kept,
 * {@link #homePagePaths}), each row's games paged too, and pinotSectionEdgeById a row
 * from the cursor its games ended with; globalAssets holds the games logo ({@link #setGamesLogo});
 * games answers a game's details page ({@link #setGameDetails}, {@link #setMoreGameDetails};
 * {@link #gameDetailsRequests}); ngpCurrentPlatformGame answers the game that a test names as this
 * game ({@link #setCurrentGame}).</li>
 * <li>The menu: the help page that a test gives a game ({@link #setHelpUrl}), which
 * growthPlayerSupportUrl answers for that game's ID; createAutoLoginToken issues a new token for
 * the scope it is asked for and keeps it ({@link #autoLoginTokens}).</li>
 * <li>GET /images/NAME.png: the images that its pages name, each a plain placeholder (one solid
 * colour, made from the name); {@link #imageRequests} keeps which were asked for.</li>
 * <li>GET /games/webview/...: the social web view's page ({@link #socialWebViewUrl}), a plain page
 * with the bridge script the social page speaks; {@link #socialPageRequests} keeps the requests.</li>
 * <li>The real-time websocket ({@link #websocketUrl}, see {@link Realtime}): a socket authenticates
 * with a gaming websocket access token that ngpCreateGamingWebSocketAccessToken issued for the
 * current player, and subscribes to topics ({@link #realtimeTopics}); the device ESN that each
 * socket opened with is kept ({@link #realtimeEsns}).</li>
 * </ul>
 */
public final class BackendServer implements AutoCloseable {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** Cloud-save slots by client id, each an NGPProgress_Slot object. */
    private final Map<String, Map<String, Object>> slots = new LinkedHashMap<>();
    private final List<String> logUploads = Collections.synchronizedList(new ArrayList<>());
    private final List<String> operations = Collections.synchronizedList(new ArrayList<>());
    private volatile int failNextWith;
    private volatile String failNextMatch;
    /** The gamer access tokens of the players that may play, as the last check renewed them. */
    private final List<String> playerTokens = Collections.synchronizedList(new ArrayList<>());
    /** The device tokens that push consent is registered for. */
    private final List<String> pushTokens = Collections.synchronizedList(new ArrayList<>());
    /** The player that each registered device token was registered for. */
    private final Map<String, String> pushTokenPlayers = new java.util.concurrent.ConcurrentHashMap<>();
    /** The game's Firebase project: package name, API key, app ID, project ID, project number. */
    private volatile String[] firebaseProject;

    private BackendServer() throws IOException {
        realtime = new Realtime();
        social = new Social(publicUsers, this::currentPlayer, this::currentGameId, realtime);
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

    /**
     * Stores a slot as the save mutation of a client with its current snapshot does (the state a
     * test starts from, or another device's save); returns its snapshot id.
     */
    @SuppressWarnings("unchecked")
    public String saveSlot(String slotClientId, String base64Data) {
        synchronized (slots) {
            Map<String, Object> current = slots.get(slotClientId);
            Map<String, Object> saved = (Map<String, Object>) saveSlot(slotClientId, current == null ? null : snapshotId(current), base64Data);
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

    /** The player that a registered device token was registered for (null if none). */
    public String pushTokenPlayer(String token) {
        return pushTokenPlayers.get(token);
    }

    /** Sets the current game's Firebase project, which its notifications configuration gives. */
    public void setFirebaseProject(String packageName, String apiKey, String appId, String projectId, String projectNumber) {
        firebaseProject = new String[] {packageName, apiKey, appId, projectId, projectNumber};
    }

    /**
     * Answers the next request whose path or body holds {@code match} (an endpoint, or a GraphQL root
     * field) with this HTTP status and a short error text, as an unavailable backend does; the SDK's
     * other requests meanwhile are answered as usual.
     */
    public void failNextWith(int httpStatus, String match) {
        failNextMatch = match;
        failNextWith = httpStatus;
    }

    @Override
    public void close() {
        server.stop(0);
        try {
            realtime.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = read(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (failNextWith != 0 && (path.contains(failNextMatch) || body.contains(failNextMatch))) {
                int status = failNextWith;
                failNextWith = 0;
                reply(exchange, status, "unavailable");
            } else if ("GET".equals(exchange.getRequestMethod()) && query != null && query.contains("method=get")) {
                reply(exchange, 200, GSON.toJson(Collections.singletonMap("ngpConfig", configuration())));
            } else if (path.equals("/ichnaea/cl2")) {
                logUploads.add(body);
                reply(exchange, 200, "OK");
            } else if (path.startsWith(Social.WEBVIEW_PATH)) {
                socialPageRequests.add(path + (query == null ? "" : "?" + query));
                replyPage(exchange, Social.page());
            } else if (path.startsWith("/images/")) {
                image(exchange, path);
            } else if (path.equals("/msl") || path.equals("/graphql")) {
                String answer;
                synchronized (slots) {
                    caller = profileOf(exchange.getRequestHeaders().getFirst(USER_ID_TOKEN));
                    answer = GSON.toJson(graphql(body));
                    caller = null;
                    for (String header : userHeaders) {
                        exchange.getResponseHeaders().add(header.startsWith("-") ? "X-MSL-Logout" : USER_ID_TOKEN, header.replaceFirst("^-", ""));
                    }
                    userHeaders.clear();
                }
                reply(exchange, 200, answer);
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
                root.put(field.responseName(), field.project(value, variables));
            }
            data = root;
        } catch (IllegalArgumentException e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("message", e.getMessage());
            error.put("extensions", Collections.singletonMap("errorType",
                    String.valueOf(e.getMessage()).startsWith("UNAUTHENTICATED") ? "UNAUTHENTICATED" : "BAD_REQUEST"));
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
                if (args.get("crc32") != null && !args.get("crc32").equals(crc32(string(args, "base64Data")))) {
                    return validationError("crc32 does not match base64Data");
                }
                return saveSlot(string(args, "slotClientId"), (String) args.get("currentSnapshotId"), string(args, "base64Data"));
            case "mutation.ngpProgress_deleteSlot":
                return deleteSlot(string(args, "slotClientId"), (String) args.get("currentSnapshotId"));
            case "query.ngpCheckAccess":
                return playerAccess((String) args.get("gamerAccessToken"));
            case "mutation.ngpCheckAccess":
                return checkAccess(string(args, "gamerAccessToken"));
            case "mutation.registerPushConsent":
            case "mutation.revokePushConsent":
                return pushConsent(field, args);
            case "query.ngpCurrentGameNotificationsConfiguration":
                return notificationsConfiguration();
            case "query.ngpStat_aggregatedStatValue":
                return aggregatedStatValue(string(args, "statDefinitionName"));
            case "mutation.ngpStat_submitStatValuesAsInts":
                return submitStatValues(args.get("statRecords"));
            case "mutation.ngpCreateGamingWebSocketAccessToken":
                return gamingWebSocketAccessToken((String) args.get("mslMasterTokenCbor"));
            case "query.ngpLeaderboard":
                return leaderboard(string(args, "name"));
            case "query.ngpPublicUsers":
                return publicUsers(args.get("userIds"));
            case "mutation.ngpLogin":
                return login(args);
            case "mutation.ngpLogout":
                return logout();
            case "query.account":
                return account(signedIn());
            case "mutation.ngpProfileSwitch":
                return profileSwitch(string(args, "profileGuid"), (String) args.get("profileAccessPin"));
            case "query.ngpSdkConfig":
                return sdkConfig;
            case "query.ngpLoginConfiguration":
                return loginConfiguration;
            case "query.countries":
                return countries();
            case "mutation.ngpSignupGuestAccount":
                return signupGuestAccount();
            case "mutation.ngpSignupInit":
            case "mutation.ngpAccountUpgrade":
            case "mutation.ngpRegisteredGuestToCurrentMember":
            case "mutation.ngpSignupNavigateBack":
            case "mutation.ngpSignupReturningAccountContinue":
            case "mutation.ngpSignupAccountConfirm":
            case "mutation.ngpSignupRegistrationSubmit":
            case "mutation.ngpNonRegisteredGuestToRegisteredGuest":
                return signupStep(field, args);
            case "mutation.upiSetHandle":
                return setHandle(string(args, "handle"));
            case "query.ngpPlayer_suggestHandle":
                return suggestHandle();
            case "mutation.ngpPlayer_savePreferredLanguage":
                return savePreferredLanguage(string(args, "preferredLanguage"));
            case "mutation.ngpPlayer_transferGuest":
                return transferGuest(args);
            case "mutation.ngpPlayer_acknowledgeEnforcement":
                return acknowledgeEnforcement(string(args, "enforcementId"));
            case "query.ngpCurrentPlatformGame":
                return currentPlatformGame();
            case "mutation.ngpLinks_generateLink":
                return generateLink((String) args.get("payload"));
            case "query.ngpLinks_getLinkContext":
                return linkContext(string(args, "url"));
            case "query.ngpAchievements":
                return achievements();
            case "mutation.ngpAchievement_unlock":
            case "mutation.ngpAchievement_unlockedMarkAsRead":
                return achievementUpdates(field, args.get("achievements"));
            case "query.pinotGamesSdkHomePage":
                return homePage(string(args, "path"));
            case "query.pinotSectionEdgeById":
                return sectionEdgeById(string(args, "id"));
            case "query.globalAssets":
                return globalAssets();
            case "query.games":
                return games(args.get("ids"));
            case "query.growthPlayerSupportUrl":
                return helpUrl(args.get("input"));
            case "mutation.createAutoLoginToken":
                return createAutoLoginToken(string(args, "scope"));
            case "mutation.ngpVendPlayerAuthorizationCode":
                return vendPlayerAuthorizationCode();
            default:
                if (Social.serves(type, field)) {
                    return social.resolve(type, field, args, BackendServer::object);
                }
                throw new IllegalArgumentException("Cannot query field \"" + field + "\" on type \""
                        + ("mutation".equals(type) ? "Mutation" : "Query") + "\".");
        }
    }

    // ---- Social: players' friendships, invitations, blocks, reports, presence (Social) ----

    private final Social social;

    /**
     * Turns the social feature on in the SDK configuration (the SOCIAL entitlement, its feature
     * flags) with an experience: SOCIAL_MODE_LITE for the native screens, SOCIAL_MODE_FULL for the
     * web-view screen, SOCIAL_MODE_OFF for none.
     */
    public void enableSocial(String experience) {
        Map<String, Object> entitlement = new LinkedHashMap<>();
        entitlement.put("namespace", "SOCIAL");
        entitlement.put("enabled", true);
        sdkConfig.put("ngpFeatureEntitlements", Collections.singletonMap("entitlements", Collections.singletonList(entitlement)));
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String flag : new String[] {"blocking", "friends", "reporting", "settings"}) {
            flags.put(flag, Collections.singletonMap("enabled", true));
        }
        sdkConfig.put("ngpSocialFeatureFlags", flags);
        sdkConfig.put("ngpSocialExperience", experience);
    }

    private final List<String> socialPageRequests = Collections.synchronizedList(new ArrayList<>());

    /** The social web view's page (its configuration's URL, the social_webview_url setting). */
    public String socialWebViewUrl() {
        return url() + Social.WEBVIEW_PATH + "1.9.1";
    }

    /** The requests of the social web view's page, each its path and query. */
    public List<String> socialPageRequests() {
        return new ArrayList<>(socialPageRequests);
    }

    private static void replyPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends a friend invitation from one player to another, as the sender's game does. */
    public boolean invite(String fromPlayer, String toPlayer) {
        return social.invite(fromPlayer, toPlayer);
    }

    /** Accepts the invitation that sender sent to receiver, as the receiver's game does. */
    public boolean acceptInvitation(String receiver, String sender) {
        return social.accept(receiver, sender);
    }

    /** Ends the friendship (or an invitation either way) of two players, as [by]'s game does. */
    public boolean removeFriend(String by, String other) {
        return social.removeFriend(by, other);
    }

    /** Blocks a player, as [by]'s game does. */
    public void block(String by, String other) {
        social.block(by, other);
    }

    /** Whether [by] blocks [other]. */
    public boolean blocks(String by, String other) {
        return social.blocks(by, other);
    }

    /** The friendship status of [other] as [player] sees it (NONE, FRIENDS, SENT_FRIEND_INVITE, RECEIVED_FRIEND_INVITE). */
    public String friendshipStatus(String player, String other) {
        return social.friendshipStatus(player, other);
    }

    /** Sets a player's presence (online or not, in the game appId titled gameTitle). */
    public void setPresence(String player, boolean online, Integer appId, String gameTitle) {
        social.setPresence(player, online, appId, gameTitle);
    }

    /** Makes two players each other's friend suggestions (profiles of the same account). */
    public void suggestFriends(String a, String b) {
        social.suggest(a, b);
    }

    /** The reports received, each "reporter reported player: reason (details)". */
    public List<String> playerReports() {
        return social.reports();
    }

    /** Who may see a player's presence (GAME_PRESENCE scope: FRIENDS or YOU). */
    public String presenceScope(String player) {
        return social.presenceScope(player);
    }

    // ---- Real time: the websocket endpoint (Realtime) and its access tokens ----

    private final Realtime realtime;

    /** The websocket endpoint's URL (the SDK's websocket_url setting), e.g. ws://127.0.0.1:41235/ws. */
    public String websocketUrl() {
        return realtime.url();
    }

    /** The device ESNs that the websockets opened with, in order. */
    public List<String> realtimeEsns() {
        return realtime.esns;
    }

    /** The real-time topics that the player has subscribed to on an authenticated socket. */
    public List<String> realtimeTopics(String playerId) {
        return realtime.topics(playerId);
    }

    /** A token for the current player's websocket; a request without an MSL token is refused. */
    private Object gamingWebSocketAccessToken(String mslToken) {
        if (mslToken == null || mslToken.isEmpty()) {
            Map<String, Object> failure = object("NGPCreateGamingWebSocketAccessTokenFailure");
            failure.put("reason", "PASSPORT_INVALID");
            return failure;
        }
        Map<String, Object> success = object("NGPCreateGamingWebSocketAccessTokenSuccess");
        success.put("gamingWebSocketAccessToken", realtime.issueToken(currentPlayer()));
        success.put("nonceB64", java.util.Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
        return success;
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
        snapshot.put("createTimestamp", System.currentTimeMillis());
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
            return object("NGPProgress_SlotNotFoundError");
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

    /** The CRC-32 of the base64 text, in decimal, as the client sends it. */
    private static String crc32(String base64Data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(base64Data.getBytes(StandardCharsets.UTF_8));
        return Long.toString(crc.getValue());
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
        // A token that a profile switch issued keeps naming its account once renewed.
        String renewed = gamerAccessToken.substring(0, gamerAccessToken.indexOf(':') + 1) + UUID.randomUUID();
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
            String player = caller != null ? caller.gamerProfileId : currentPlayer;
            if (player != null) {
                pushTokenPlayers.put((String) token, player);
            }
        } else {
            pushTokens.remove(token);
            pushTokenPlayers.remove(token);
        }
        return Collections.singletonMap("infos", Collections.singletonList(Collections.singletonMap("success", true)));
    }

    private Object notificationsConfiguration() {
        String[] project = firebaseProject;
        if (project == null) {
            return Collections.singletonMap("firebaseConfig", object("NGPMessaging_FirebaseConfigNotFoundError"));
        }
        Map<String, Object> clientInfo = new LinkedHashMap<>();
        clientInfo.put("androidPackageName", project[0]);
        clientInfo.put("currentApiKey", project[1]);
        clientInfo.put("mobileSdkAppId", project[2]);
        Map<String, Object> projectInfo = new LinkedHashMap<>();
        projectInfo.put("projectId", project[3]);
        projectInfo.put("projectNumber", project[4]);
        Map<String, Object> config = object("NGPMessaging_FirebaseConfig");
        config.put("clientInfo", clientInfo);
        config.put("projectInfo", projectInfo);
        return Collections.singletonMap("firebaseConfig", config);
    }

    // ---- Stats, leaderboards and public users ----

    /** The known players' handles by player id. */
    private final Map<String, String> publicUsers = new LinkedHashMap<>();
    /** The aggregated (best) value of each player by stat name; a defined stat has a map. */
    private final Map<String, Map<String, Long>> statValues = new LinkedHashMap<>();
    /** The stat of each leaderboard by leaderboard name. */
    private final Map<String, String> leaderboards = new LinkedHashMap<>();
    /** The idempotent keys of the stat values taken, so that a value sent again counts once. */
    private final Set<String> statKeys = new HashSet<>();
    private volatile String currentPlayer;

    /** Defines a stat that players may submit values of. */
    public void addStat(String statName) {
        synchronized (slots) {
            statValues.putIfAbsent(statName, new LinkedHashMap<>());
        }
    }

    /** The stats that no longer take values. */
    private final Set<String> archivedStats = new HashSet<>();

    /** Archives a defined stat: its values are refused from now on. */
    public void archiveStat(String statName) {
        synchronized (slots) {
            addStat(statName);
            archivedStats.add(statName);
        }
    }

    /** Defines a leaderboard that ranks the players by their aggregated value of a stat. */
    public void addLeaderboard(String leaderboardName, String statName) {
        synchronized (slots) {
            addStat(statName);
            leaderboards.put(leaderboardName, statName);
        }
    }

    /** Registers a player (its public handle may be null). */
    public void addPublicUser(String playerId, String handle) {
        synchronized (slots) {
            publicUsers.put(playerId, handle);
        }
    }

    /** The player that the device's requests come from. */
    public void playAs(String playerId) {
        currentPlayer = playerId;
    }

    /** Takes a stat value of a player, as its submission does (the state a test starts from). */
    public void submitStat(String playerId, String statName, long value) {
        synchronized (slots) {
            statValues.get(statName).merge(playerId, value, Math::max);
        }
    }

    private String currentPlayer() {
        if (caller != null) {
            return caller.gamerProfileId;
        }
        if (currentPlayer == null) {
            throw new IllegalArgumentException("No player is signed in.");
        }
        return currentPlayer;
    }

    private Object aggregatedStatValue(String statName) {
        Map<String, Long> values = statValues.get(statName);
        if (values == null) {
            return object("NGPStat_UnknownStatDefinitionError");
        }
        Long value = values.get(currentPlayer());
        if (value == null) {
            return object("NGPStat_StatValueNotFoundError");
        }
        Map<String, Object> success = object("NGPStat_StatValueSuccess");
        success.put("statDefinitionName", statName);
        success.put("aggregatedStatValueAsInt", value);
        return success;
    }

    @SuppressWarnings("unchecked")
    private Object submitStatValues(Object records) {
        if (!(records instanceof List)) {
            throw new IllegalArgumentException("Argument \"statRecords\" of type [NGPStat_StatRecordInput!]! is required.");
        }
        String player = currentPlayer();
        List<Object> outcomes = new ArrayList<>();
        for (Map<String, Object> record : (List<Map<String, Object>>) records) {
            String statName = string(record, "statDefinitionName");
            long value = ((Number) record.get("statValue")).longValue();
            Map<String, Long> values = statValues.get(statName);
            if (values == null) {
                outcomes.add(object("NGPStat_UnknownStatDefinitionError"));
                continue;
            }
            if (archivedStats.contains(statName)) {
                outcomes.add(object("NGPStat_ArchivedStatDefinitionError"));
                continue;
            }
            if (statKeys.add(string(record, "idempotentKey"))) {
                values.merge(player, value, Math::max);
            }
            Map<String, Object> success = object("NGPStat_SubmitStatValueAsIntSuccess");
            success.put("statDefinitionName", statName);
            success.put("statValue", value);
            success.put("aggregatedStatValue", values.get(player));
            outcomes.add(success);
        }
        return outcomes;
    }

    /** The leaderboard as of now; its pages are functions of their arguments. */
    private Object leaderboard(String name) {
        String statName = leaderboards.get(name);
        if (statName == null) {
            return object("NGPLeaderboard_NotFoundError");
        }
        List<Map<String, Object>> entries = new ArrayList<>();
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(statValues.get(statName).entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<String, Object> current = null;
        for (Map.Entry<String, Long> value : ranked) {
            Map<String, Object> entry = object("NGPLeaderboard_Entry");
            entry.put("position", entries.size() + 1);
            int rank = entries.size() + 1;
            while (rank > 1 && ((Number) entries.get(rank - 2).get("statValueAsInt")).longValue() == value.getValue()) {
                rank--;
            }
            entry.put("rank", rank);
            entry.put("statValueAsInt", value.getValue());
            entry.put("player", publicUser(value.getKey()));
            entries.add(entry);
            if (value.getKey().equals(currentPlayer)) {
                current = entry;
            }
        }
        Map<String, Object> leaderboard = object("NGPLeaderboard");
        leaderboard.put("name", name);
        leaderboard.put("totalPlayerEntries", entries.size());
        leaderboard.put("currentPlayerEntry", current != null ? current : object("NGPLeaderboard_EntryNotFoundError"));
        int own = entries.indexOf(current);
        leaderboard.put("topEntries", (Function<Map<String, Object>, Object>) args -> page(entries, 0, count(args, "maxEntries")));
        leaderboard.put("playerCentricEntries", (Function<Map<String, Object>, Object>) args -> {
            if (own < 0) {
                return object("NGPLeaderboard_EntryNotFoundError");
            }
            int size = count(args, "maxEntries");
            return page(entries, Math.max(0, Math.min(own - (size - 1) / 2, entries.size() - size)), size);
        });
        leaderboard.put("moreEntries", (Function<Map<String, Object>, Object>) args -> {
            if (args.get("before") != null) {
                int before = Integer.parseInt(string(args, "before")) - 1;
                int size = count(args, "last");
                return page(entries, Math.max(0, before - size), Math.min(size, before));
            }
            return page(entries, Integer.parseInt(string(args, "after")), count(args, "first"));
        });
        return leaderboard;
    }

    private static int count(Map<String, Object> args, String name) {
        Object value = args.get(name);
        if (!(value instanceof Number) || ((Number) value).intValue() < 1) {
            throw new IllegalArgumentException("Argument \"" + name + "\" must be a positive Int.");
        }
        return ((Number) value).intValue();
    }

    /** Entries from index start, at most size of them; an entry's cursor is its position. */
    private static Object page(List<Map<String, Object>> entries, int start, int size) {
        List<Map<String, Object>> slice = entries.subList(Math.min(start, entries.size()), Math.min(start + size, entries.size()));
        List<Object> edges = new ArrayList<>();
        for (Map<String, Object> entry : slice) {
            edges.add(Collections.singletonMap("node", entry));
        }
        Map<String, Object> pageInfo = object("PageInfo");
        pageInfo.put("hasPreviousPage", start > 0 && !entries.isEmpty());
        pageInfo.put("hasNextPage", start + size < entries.size());
        pageInfo.put("startCursor", slice.isEmpty() ? null : String.valueOf(slice.get(0).get("position")));
        pageInfo.put("endCursor", slice.isEmpty() ? null : String.valueOf(slice.get(slice.size() - 1).get("position")));
        Map<String, Object> connection = object("NGPLeaderboard_EntriesConnection");
        connection.put("pageInfo", pageInfo);
        connection.put("edges", edges);
        return connection;
    }

    private Map<String, Object> publicUser(String playerId) {
        Map<String, Object> handle = object("UPIHandle");
        handle.put("fullHandle", publicUsers.get(playerId));
        Map<String, Object> identity = object("PublicIdentity");
        identity.put("handle", handle);
        Map<String, Object> user = object("NGPPublicUser");
        user.put("id", playerId);
        user.put("publicIdentity", identity);
        return user;
    }

    private Object publicUsers(Object userIds) {
        if (!(userIds instanceof List)) {
            throw new IllegalArgumentException("Argument \"userIds\" of type [ID!]! is required.");
        }
        List<Object> users = new ArrayList<>();
        for (Object id : (List<?>) userIds) {
            if (publicUsers.containsKey(id)) {
                users.add(publicUser((String) id));
            } else {
                Map<String, Object> notFound = object("NGPPublicUserNotFoundError");
                notFound.put("userId", id);
                notFound.put("localizedDescription", Collections.singletonMap("value", "No player " + id + "."));
                users.add(notFound);
            }
        }
        return users;
    }

    // ---- The SDK's configuration and the current game ----

    /**
     * The SDK configuration (ngpSdkConfig) the stand-in answers, as the schema shapes it; a test
     * changes what it needs (e.g. sdkConfig().put("guestTransferExperience", "MERGEABLE")).
     */
    private final Map<String, Object> sdkConfig = defaultSdkConfig();
    private volatile String gameTrialStatus = "NONE";

    public Map<String, Object> sdkConfig() {
        return sdkConfig;
    }

    /** The game's trial for the players (NONE, ACTIVE or ENDED). */
    public void setGameTrialStatus(String status) {
        gameTrialStatus = status;
    }

    private static Map<String, Object> defaultSdkConfig() {
        Map<String, Object> android = new LinkedHashMap<>();
        android.put("isDeviceIdTokenDisabled", false);
        android.put("isSharedLogoutDisabled", false);
        android.put("isSsoDisabled", false);
        android.put("ssoRevokedAppPackages", new ArrayList<>());
        android.put("signupAccountRefreshRate", 30);
        android.put("signupCopyAction", "COPY");
        Map<String, Object> ages = new LinkedHashMap<>();
        ages.put("minimumAllowedAgeYears", 18);
        ages.put("maximumAllowedAgeYears", 100);
        Map<String, Object> gate = new LinkedHashMap<>();
        gate.put("gateLocations", new ArrayList<>(java.util.Arrays.asList("PRIVACY_POLICY", "SDK_HELP_PAGE", "LEARN_MORE_PAGE",
                "IN_GAME_MENU", "SIGN_UP", "SIGN_IN", "RESET_PASSWORD", "APP_OPEN")));
        gate.put("maximumGateFailures", 3);
        gate.put("playerAgeGate", ages);
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String flag : new String[] {"blocking", "friends", "reporting", "settings"}) {
            flags.put(flag, Collections.singletonMap("enabled", false));
        }
        Map<String, Object> config = new java.util.concurrent.ConcurrentHashMap<>();
        config.put("androidSdkConfig", android);
        config.put("ngpPostLoginNavigation", "NONE");
        config.put("ngpFeatureEntitlements", Collections.singletonMap("entitlements", new ArrayList<>()));
        config.put("ngpSocialExperience", "SOCIAL_MODE_OFF");
        config.put("ngpSocialFeatureFlags", flags);
        config.put("ngpPlayerGateConfig", gate);
        config.put("guestTransferExperience", "UNMERGEABLE");
        return config;
    }

    /** The sign-in screen's configuration (ngpLoginConfiguration), in the schema's shape. */
    private final Map<String, Object> loginConfiguration = defaultLoginConfiguration();

    public Map<String, Object> loginConfiguration() {
        return loginConfiguration;
    }

    private static Map<String, Object> defaultLoginConfiguration() {
        Map<String, Object> login = new java.util.concurrent.ConcurrentHashMap<>();
        login.put("flowKey", "login-" + UUID.randomUUID());
        Map<String, Object> recaptcha = new LinkedHashMap<>();
        recaptcha.put("siteKey", "standin-site-key");
        recaptcha.put("timeoutMs", 10000);
        login.put("recaptchaConfiguration", recaptcha);
        Map<String, Object> loginId = new LinkedHashMap<>();
        loginId.put("minLength", 5);
        loginId.put("maxLength", 50);
        loginId.put("validationPattern", ".+@.+");
        login.put("userLoginId", loginId);
        Map<String, Object> password = new LinkedHashMap<>();
        password.put("minLength", 4);
        password.put("maxLength", 60);
        password.put("validationPattern", ".*");
        login.put("password", password);
        login.put("supportsSignup", true);
        login.put("startGuestMode", Collections.singletonMap("label", Collections.singletonMap("value", "Play as guest")));
        login.put("welcomeDescription", Collections.singletonMap("value", "Play with your membership or as a guest."));
        login.put("signIn", Collections.singletonMap("label", Collections.singletonMap("value", "Sign in")));
        return login;
    }

    private static Object countries() {
        Map<String, Object> us = new LinkedHashMap<>();
        us.put("phoneCodePrefix", "+1");
        us.put("code", "US");
        us.put("name", Collections.singletonMap("value", "United States"));
        return Collections.singletonList(us);
    }

    /** The game that the device plays, one added with addGame; with none named, game 1 "Mahjong". */
    private volatile Integer currentGame;

    /** Names the game (one added with addGame) that ngpCurrentPlatformGame answers as this game. */
    public void setCurrentGame(int gameId) {
        currentGame = gameId;
    }

    private int currentGameId() {
        return currentGame == null ? 1 : currentGame;
    }

    private Object currentPlatformGame() {
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("gameId", currentGameId());
        game.put("title", currentGame == null ? "Mahjong" : games.get(currentGame).get("gameName"));
        game.put("hasBeenPlayed", caller != null);
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("ngpReleaseStatus", "RELEASED");
        current.put("ngpSignupConfig", Collections.singletonMap("gameTrialStatus", gameTrialStatus));
        current.put("game", game);
        return current;
    }

    // ---- Accounts, sign-in and profiles ----

    private static final String USER_ID_TOKEN = "X-MSL-UserIdToken";

    /** An account a test added (or a guest account the device created), with its profiles. */
    private static final class Account {
        final String ownerGuid;
        final String email;
        final String password;
        String membershipStatus = "CURRENT_MEMBER";
        final List<Profile> profiles = new ArrayList<>();

        Account(String ownerGuid, String email, String password) {
            this.ownerGuid = ownerGuid;
            this.email = email;
            this.password = password;
        }
    }

    private static final class Profile {
        final Account account;
        final String guid;
        final String name;
        final String ucid = UUID.randomUUID().toString();
        final String gamerProfileId = UUID.randomUUID().toString();
        String pin;
        boolean kids;
        String handle;
        String preferredLanguage = "en";
        final Map<String, String> warnings = new LinkedHashMap<>();

        Profile(Account account, String guid, String name) {
            this.account = account;
            this.guid = guid;
            this.name = name;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The profile that each user-ID token issued by a sign-in or a profile switch stands for. */
    private final Map<String, Profile> userIdTokens = new LinkedHashMap<>();
    /** The profile that the request being answered comes from (its user-ID token), if any. */
    private Profile caller;
    /** Reply headers: user-ID tokens issued ("<profile guid> <token>"), and ended users ("-<guid>"). */
    private final List<String> userHeaders = new ArrayList<>();

    /**
     * Adds an account that may sign in with this email and password, with profiles of these names
     * (the first is the account owner's, whose guid is the account's); returns the account's guid.
     */
    public String addAccount(String email, String password, String... profileNames) {
        synchronized (slots) {
            Account account = new Account(UUID.randomUUID().toString(), email, password);
            for (String name : profileNames) {
                account.profiles.add(new Profile(account, account.profiles.isEmpty() ? account.ownerGuid : UUID.randomUUID().toString(), name));
            }
            accounts.put(account.ownerGuid, account);
            return account.ownerGuid;
        }
    }

    /** Adds a profile to the account of another profile (as the account's owner does elsewhere). */
    public void addProfile(String ofProfileName, String profileName) {
        synchronized (slots) {
            Account account = profile(ofProfileName).account;
            account.profiles.add(new Profile(account, UUID.randomUUID().toString(), profileName));
        }
    }

    /** Locks a profile with a PIN that switching to it then asks for. */
    public void setProfilePin(String profileName, String pin) {
        synchronized (slots) {
            profile(profileName).pin = pin;
        }
    }

    /** Makes a profile a kids profile. */
    public void setKidsProfile(String profileName) {
        synchronized (slots) {
            profile(profileName).kids = true;
        }
    }

    /**
     * Sets the membership of a profile's account: NEVER_MEMBER for a registered guest, and
     * CURRENT_MEMBER once that guest finished signing up on the web.
     */
    public void setMembershipStatus(String profileName, String status) {
        synchronized (slots) {
            profile(profileName).account.membershipStatus = status;
        }
    }

    /** The guid of the profile of this name. */
    public String profileGuid(String profileName) {
        synchronized (slots) {
            return profile(profileName).guid;
        }
    }

    /** The names of the profiles that hold a user-ID token, i.e. that the device is signed in as. */
    public List<String> signedInProfiles() {
        synchronized (slots) {
            List<String> names = new ArrayList<>();
            for (Profile profile : userIdTokens.values()) {
                if (!names.contains(profile.name)) {
                    names.add(profile.name);
                }
            }
            return names;
        }
    }

    private Profile profile(String profileName) {
        for (Account account : accounts.values()) {
            for (Profile profile : account.profiles) {
                if (profile.name.equals(profileName)) {
                    return profile;
                }
            }
        }
        throw new IllegalArgumentException("No profile named " + profileName);
    }

    private Profile profileOf(String userIdToken) {
        synchronized (slots) {
            return userIdToken == null ? null : userIdTokens.get(userIdToken);
        }
    }

    private Profile signedIn() {
        if (caller == null) {
            throw new IllegalArgumentException("UNAUTHENTICATED: no user-ID token of a signed-in profile");
        }
        return caller;
    }

    /** Issues a user-ID token for the profile, which the reply carries to the device. */
    private void issueToken(Profile profile) {
        String token = UUID.randomUUID().toString();
        userIdTokens.put(token, profile);
        userHeaders.add(profile.guid + " " + token);
    }

    @SuppressWarnings("unchecked")
    private Object login(Map<String, Object> args) {
        Map<String, Object> credentials = args.get("credentials") instanceof Map ? (Map<String, Object>) args.get("credentials") : Collections.emptyMap();
        String email = string(credentials, "userLoginId");
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                if (!account.password.equals(credentials.get("password"))) {
                    return loginFailure("INCORRECT_PASSWORD");
                }
                issueToken(account.profiles.get(0));
                Map<String, Object> success = object("LoginSuccess");
                success.put("account", account(account.profiles.get(0)));
                return success;
            }
        }
        return loginFailure("INCORRECT_USER_LOGIN_ID");
    }

    private static Object loginFailure(String cause) {
        Map<String, Object> failure = object("LoginFailure");
        failure.put("cause", cause);
        return failure;
    }

    /** Ends the authentication of every profile of the caller's account. */
    private Object logout() {
        Account account = signedIn().account;
        userIdTokens.values().removeIf(profile -> {
            if (profile.account == account) {
                userHeaders.add("-" + profile.guid);
                return true;
            }
            return false;
        });
        playerTokens.removeIf(token -> token.startsWith(account.ownerGuid + ":"));
        Map<String, Object> success = object("NGPLogoutSuccess");
        success.put("message", "Signed out");
        return success;
    }

    private Object account(Profile caller) {
        Account account = caller.account;
        Map<String, Object> value = object("Account");
        value.put("ownerGuid", account.ownerGuid);
        value.put("isNonMember", !"CURRENT_MEMBER".equals(account.membershipStatus));
        value.put("membershipStatus", account.membershipStatus);
        List<Object> profiles = new ArrayList<>();
        for (Profile profile : account.profiles) {
            profiles.add(profileValue(profile));
        }
        value.put("profiles", profiles);
        return value;
    }

    private static Map<String, Object> profileValue(Profile profile) {
        Map<String, Object> value = object("Profile");
        value.put("guid", profile.guid);
        value.put("userId", profile.ucid);
        value.put("name", profile.name);
        value.put("isAccountOwner", profile.guid.equals(profile.account.ownerGuid));
        value.put("isKids", profile.kids);
        value.put("isPinLocked", profile.pin != null);
        value.put("primaryLanguage", "en-US");
        value.put("icon", Collections.singletonMap("image", Collections.singletonMap("url", null)));
        value.put("publicIdentity", Collections.singletonMap("handle", profile.handle == null ? null : Collections.singletonMap("fullHandle", profile.handle)));
        Map<String, Object> handleConfiguration = object("UPIHandleConfiguration");
        handleConfiguration.put("handleMinLength", HANDLE_MIN);
        handleConfiguration.put("handleMaxLength", HANDLE_MAX);
        handleConfiguration.put("handlePattern", HANDLE_PATTERN);
        handleConfiguration.put("isHandleRequired", false);
        Map<String, Object> configuration = object("UPIConfiguration");
        configuration.put("handleConfiguration", handleConfiguration);
        value.put("publicIdentityConfiguration", configuration);
        Map<String, Object> player = object("NGPPlayer");
        player.put("preferredLanguageForGame", profile.preferredLanguage);
        player.put("defaultLanguageForGame", "en");
        value.put("ngpPlayer", player);
        return value;
    }

    private static final int HANDLE_MIN = 3;
    private static final int HANDLE_MAX = 16;
    private static final String HANDLE_PATTERN = "[A-Za-z0-9_]+";

    /**
     * Switches the device to another profile of the signed-in account: a PIN-locked profile needs
     * its PIN. The profile gets a user-ID token and a gamer access token, which the game-access
     * check then grants.
     */
    private Object profileSwitch(String profileGuid, String pin) {
        Account account = signedIn().account;
        Profile target = null;
        for (Profile profile : account.profiles) {
            if (profile.guid.equals(profileGuid)) {
                target = profile;
            }
        }
        String reason = target == null ? "CUSTOMER_NOT_FOUND"
                : target.pin != null && pin == null ? "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
                : target.pin != null && !target.pin.equals(pin) ? "PROFILE_ACCESS_PIN_INCORRECT" : null;
        if (reason != null) {
            Map<String, Object> failure = object("NGPProfileSwitchFailure");
            failure.put("reason", reason);
            failure.put("localizedString", Collections.singletonMap("value", reason.startsWith("PROFILE_ACCESS_PIN") ? "Incorrect PIN." : "Profile not found."));
            return failure;
        }
        issueToken(target);
        String gamerAccessToken = account.ownerGuid + ":" + UUID.randomUUID();
        playerTokens.add(gamerAccessToken);
        Map<String, Object> success = object("NGPProfileSwitchSuccess");
        success.put("accessToken", Collections.singletonMap("token", gamerAccessToken));
        success.put("ngpProfile", Collections.singletonMap("id", target.gamerProfileId));
        success.put("ngpAuthenticatedUser", Collections.singletonMap("id", target.ucid));
        return success;
    }

    // ---- Deep links ----

    /** The largest payload (base64 characters) a deep link may carry. */
    public static final int LINK_PAYLOAD_LIMIT = 1024;
    /** The deep links made, by URL: the player who made each and its payload. */
    private final Map<String, String[]> links = new LinkedHashMap<>();

    /** The deep links made so far, by URL, with their payloads. */
    public Map<String, String> links() {
        synchronized (slots) {
            Map<String, String> payloads = new LinkedHashMap<>();
            links.forEach((url, link) -> payloads.put(url, link[1]));
            return payloads;
        }
    }

    private Object generateLink(String payload) {
        if (payload != null && payload.length() > LINK_PAYLOAD_LIMIT) {
            Map<String, Object> tooLarge = object("NGPLinks_PayloadSizeLimitExceededError");
            tooLarge.put("developerMessage", "The payload is longer than " + LINK_PAYLOAD_LIMIT + " characters.");
            return tooLarge;
        }
        String url = url() + "/links/" + UUID.randomUUID();
        links.put(url, new String[] {currentPlayer(), payload});
        Map<String, Object> success = object("NGPLinks_GenerateLinkSuccess");
        success.put("link", Collections.singletonMap("url", url));
        return success;
    }

    private Object linkContext(String url) {
        String[] link = links.get(url);
        if (link == null) {
            Map<String, Object> notFound = object("NGPLinks_LinkNotFoundError");
            notFound.put("developerMessage", "No deep link " + url + ".");
            return notFound;
        }
        Map<String, Object> player = object("NGPPlayer");
        player.put("id", link[0]);
        player.put("publicIdentity", Collections.singletonMap("handle", Collections.singletonMap("fullHandle", publicUsers.get(link[0]))));
        player.put("profileIcon", null);
        Map<String, Object> context = new LinkedHashMap<>();
        context.put("player", player);
        context.put("payload", link[1]);
        Map<String, Object> success = object("NGPLinks_GetLinkContextSuccess");
        success.put("link", context);
        return success;
    }

    // ---- Achievements ----

    /** The achievements' definitions by name, in the order defined. */
    private final Map<String, Map<String, Object>> achievementDefinitions = new LinkedHashMap<>();
    /** The names of the achievements defined as hidden while locked. */
    private final Set<String> hiddenAchievements = new HashSet<>();
    /** Each player's unlocks: the unlock time and the time it was marked read (null: not yet). */
    private final Map<String, Map<String, long[]>> unlocks = new LinkedHashMap<>();

    /** Defines an achievement (hidden ones are shown only once unlocked). */
    public void addAchievement(String name, String title, boolean hidden) {
        synchronized (slots) {
            Map<String, Object> definition = object("NGPAchievement_Definition");
            definition.put("title", title);
            definition.put("lockedDescription", "How to unlock " + title);
            definition.put("lockedIconUrl", null);
            definition.put("unlockedDescription", "You unlocked " + title);
            definition.put("unlockedIconUrl", null);
            definition.put("createdAt", java.time.Instant.ofEpochMilli(System.currentTimeMillis()).toString());
            definition.put("lockedSortOrder", achievementDefinitions.size());
            achievementDefinitions.put(name, definition);
            if (hidden) {
                hiddenAchievements.add(name);
            }
        }
    }

    /** Unlocks an achievement of a player, as the server's own rules do. */
    public void unlockAchievement(String playerId, String name) {
        synchronized (slots) {
            unlocks.computeIfAbsent(playerId, p -> new LinkedHashMap<>()).putIfAbsent(name, new long[] {System.currentTimeMillis(), 0});
        }
    }

    /** Whether a player's achievement has been marked read. */
    public boolean isAchievementRead(String playerId, String name) {
        synchronized (slots) {
            long[] unlock = unlocks.getOrDefault(playerId, Collections.emptyMap()).get(name);
            return unlock != null && unlock[1] != 0;
        }
    }

    private static String time(long millis) {
        return java.time.Instant.ofEpochMilli(millis).toString();
    }

    private Object achievements() {
        Map<String, long[]> own = unlocks.getOrDefault(currentPlayer(), Collections.emptyMap());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> definition : achievementDefinitions.entrySet()) {
            long[] unlock = own.get(definition.getKey());
            Map<String, Object> status;
            if (unlock != null) {
                status = object("NGPAchievement_Unlocked");
                status.put("unlockedAt", time(unlock[0]));
                status.put("markedReadAt", unlock[1] == 0 ? null : time(unlock[1]));
            } else {
                status = object("NGPAchievement_Locked");
                status.put("isHidden", hiddenAchievements.contains(definition.getKey()));
            }
            Map<String, Object> achievement = object("NGPAchievement");
            achievement.put("name", definition.getKey());
            achievement.put("definition", definition.getValue());
            achievement.put("status", status);
            list.add(achievement);
        }
        return list;
    }

    /** Unlocks, or marks read, each achievement named; the outcomes come in the order asked. */
    @SuppressWarnings("unchecked")
    private Object achievementUpdates(String field, Object inputs) {
        if (!(inputs instanceof List)) {
            throw new IllegalArgumentException("Argument \"achievements\" of " + field + " is required.");
        }
        Map<String, long[]> own = unlocks.computeIfAbsent(currentPlayer(), p -> new LinkedHashMap<>());
        boolean unlock = field.equals("ngpAchievement_unlock");
        List<Object> outcomes = new ArrayList<>();
        for (Map<String, Object> input : (List<Map<String, Object>>) inputs) {
            String name = string(input, "achievementName");
            String key = string(input, "idempotentKey");
            Map<String, Object> outcome;
            if (!achievementDefinitions.containsKey(name)) {
                outcome = object("NGPAchievement_UnknownAchievementError");
            } else if (unlock) {
                own.putIfAbsent(name, new long[] {System.currentTimeMillis(), 0});
                outcome = object("NGPAchievement_UnlockSuccess");
                outcome.put("unlockedAt", time(own.get(name)[0]));
            } else if (!own.containsKey(name)) {
                outcome = object("NGPAchievement_AchievementLockedError");
            } else {
                long[] state = own.get(name);
                if (state[1] == 0) {
                    state[1] = System.currentTimeMillis();
                }
                outcome = object("NGPAchievement_MarkAsReadSuccess");
                outcome.put("readAt", time(state[1]));
            }
            outcome.put("achievementName", name);
            outcome.put("idempotentKey", key);
            outcomes.add(outcome);
        }
        return outcomes;
    }

    // ---- Guests, sign-up, handles, languages and moderation ----

    /** The sign-up flows started, by flow key: the root field of the last step of each. */
    private final Map<String, String> signupFlows = new LinkedHashMap<>();
    /** Guest transfers done, as "guest player id -> member profile name (kept: guest|member)". */
    private final List<String> guestTransfers = new ArrayList<>();

    /** The guest accounts that the device created (their owners' guids). */
    public List<String> guestAccounts() {
        synchronized (slots) {
            List<String> guests = new ArrayList<>();
            for (Account account : accounts.values()) {
                if ("NON_REGISTERED_MEMBER".equals(account.membershipStatus)) {
                    guests.add(account.ownerGuid);
                }
            }
            return guests;
        }
    }

    public List<String> guestTransfers() {
        synchronized (slots) {
            return new ArrayList<>(guestTransfers);
        }
    }

    /** The handle of the profile of this name, as the player set it (null: none). */
    public String handle(String profileName) {
        synchronized (slots) {
            return profile(profileName).handle;
        }
    }

    /** The preferred language for the game of the profile of this name. */
    public String preferredLanguage(String profileName) {
        synchronized (slots) {
            return profile(profileName).preferredLanguage;
        }
    }

    /**
     * Gives a profile a moderation warning, which the game-access check then answers (a moderated
     * user) until the player acknowledges it; returns its enforcement id.
     */
    public String addModerationWarning(String profileName, String message) {
        synchronized (slots) {
            String id = "enforcement-" + UUID.randomUUID();
            profile(profileName).warnings.put(id, message);
            return id;
        }
    }

    /** The messages of the warnings that the profile of this name has not acknowledged. */
    public List<String> moderationWarnings(String profileName) {
        synchronized (slots) {
            return new ArrayList<>(profile(profileName).warnings.values());
        }
    }

    /** A guest account with one profile, signed in (its token issued) for the device. */
    private Object signupGuestAccount() {
        Account account = new Account(UUID.randomUUID().toString(), null, null);
        account.membershipStatus = "NON_REGISTERED_MEMBER";
        account.profiles.add(new Profile(account, account.ownerGuid, "Guest"));
        accounts.put(account.ownerGuid, account);
        issueToken(account.profiles.get(0));
        Map<String, Object> result = object("NGPSignupGuestAccountSuccess");
        result.put("account", account(account.profiles.get(0)));
        result.put("flowKey", "guest-" + account.ownerGuid);
        return result;
    }

    /**
     * A step of a sign-up flow: the flow (by its key, new for the first step) records the step; a
     * registration of a guest registers the caller's account with its email and password.
     */
    @SuppressWarnings("unchecked")
    private Object signupStep(String field, Map<String, Object> args) {
        String flowKey = args.get("flowKey") instanceof String ? (String) args.get("flowKey") : "signup-" + UUID.randomUUID();
        if (field.equals("ngpNonRegisteredGuestToRegisteredGuest")) {
            Map<String, Object> input = (Map<String, Object>) args.get("inputFields");
            Account account = signedIn().account;
            Account registered = new Account(account.ownerGuid, string(input, "email"), string(input, "password"));
            registered.membershipStatus = "NEVER_MEMBER";
            registered.profiles.addAll(account.profiles);
            accounts.put(account.ownerGuid, registered);
        }
        signupFlows.put(flowKey, field);
        Map<String, Object> state = object("NGPSignupFlowState");
        state.put("flowKey", flowKey);
        state.put("mode", object(field.equals("ngpRegisteredGuestToCurrentMember") ? "NGPSignupCopyLinkMode" : "NGPSignupRegistrationMode"));
        return state;
    }

    /** Sets the caller's handle: one of the configured length and pattern that no other player has. */
    private Object setHandle(String handle) {
        Profile caller = signedIn();
        if (handle.length() < HANDLE_MIN || handle.length() > HANDLE_MAX || !handle.matches(HANDLE_PATTERN)) {
            return object("UPIHandleValidationError");
        }
        for (Account account : accounts.values()) {
            for (Profile profile : account.profiles) {
                if (profile != caller && handle.equalsIgnoreCase(profile.handle)) {
                    return object("UPIHandleUnavailableError");
                }
            }
        }
        caller.handle = handle;
        Map<String, Object> success = object("UPISetHandleSuccess");
        success.put("handle", handle);
        return success;
    }

    /** Suggests a handle made from the caller's profile name that no player has. */
    private Object suggestHandle() {
        Profile caller = signedIn();
        String base = caller.name.replaceAll("[^A-Za-z0-9_]", "");
        for (int n = 1; ; n++) {
            String handle = base + n;
            boolean taken = false;
            for (Account account : accounts.values()) {
                for (Profile profile : account.profiles) {
                    taken |= handle.equalsIgnoreCase(profile.handle);
                }
            }
            if (!taken) {
                Map<String, Object> suggested = object("NGPPlayer_SuggestedHandle");
                suggested.put("handle", handle);
                suggested.put("nextAvailableAfterMillis", 0);
                return suggested;
            }
        }
    }

    private Object savePreferredLanguage(String language) {
        Profile caller = signedIn();
        if (!language.matches("[a-z]{2}(-[A-Z]{2})?")) {
            Map<String, Object> invalid = object("NGPPlayer_PreferredLanguageInvalidError");
            invalid.put("description", "Not a language: " + language);
            return invalid;
        }
        caller.preferredLanguage = language;
        Map<String, Object> success = object("NGPPlayer_SavePreferredLanguageSuccess");
        success.put("preferredLanguageForGame", language);
        return success;
    }

    /** Keeps a guest's progress (or the member's) with the caller's profile; the guest is then done. */
    @SuppressWarnings("unchecked")
    private Object transferGuest(Map<String, Object> args) {
        Profile member = signedIn();
        String guestPlayerId = string((Map<String, Object>) args.get("input"), "guestPlayerId");
        boolean keepGuest = Boolean.TRUE.equals(args.get("keepGuestProgress"));
        for (Account account : accounts.values()) {
            if ("NON_REGISTERED_MEMBER".equals(account.membershipStatus) && account.profiles.get(0).ucid.equals(guestPlayerId)) {
                account.membershipStatus = "FORMER_MEMBER";
                guestTransfers.add(guestPlayerId + " -> " + member.name + " (kept: " + (keepGuest ? "guest" : "member") + ")");
                Map<String, Object> success = object("NGPPlayer_TransferGuestSuccess");
                success.put("playerId", keepGuest ? guestPlayerId : member.ucid);
                return success;
            }
        }
        return object("NGPPlayer_GuestPlayerNotFound");
    }

    /**
     * The player's access asked on behalf of a profile (the query): a profile with a moderation
     * warning is denied with it until it acknowledges it; another signed-in player, or one whose
     * gamer access token the mutation checks, is granted.
     */
    private Object playerAccess(String gamerAccessToken) {
        if (caller == null && gamerAccessToken == null) {
            Map<String, Object> denied = object("NGPAccessDeniedError");
            denied.put("action", "FORCE_LOGOUT");
            denied.put("localizedString", Collections.singletonMap("value", "Please sign in again."));
            return denied;
        }
        if (caller != null && !caller.warnings.isEmpty()) {
            Map.Entry<String, String> warning = caller.warnings.entrySet().iterator().next();
            Map<String, Object> enforcement = object("NGPEnforcement_Warning");
            enforcement.put("enforcementId", warning.getKey());
            Map<String, Object> denied = object("NGPAccessDeniedError");
            denied.put("action", "PROFILE_WARNED");
            denied.put("localizedString", Collections.singletonMap("value", warning.getValue()));
            denied.put("player", Collections.singletonMap("activeEnforcement", enforcement));
            return denied;
        }
        Map<String, Object> limits = object("NGPLimits");
        limits.put("ngpToken", UUID.randomUUID().toString());
        Map<String, Object> access = object("NGPAccess");
        access.put("limits", limits);
        return access;
    }

    private Object acknowledgeEnforcement(String enforcementId) {
        if (signedIn().warnings.remove(enforcementId) == null) {
            Map<String, Object> error = object("NGPPlayer_AcknowledgeEnforcementError");
            error.put("description", "No warning " + enforcementId);
            return error;
        }
        return object("NGPPlayer_AcknowledgeEnforcementSuccess");
    }

    // ---- Discovery: the home page, its sections and the images they name ----

    /** The games a test defines by id: name, package, and whether it is only in the store. */
    private final Map<Integer, Map<String, Object>> games = new LinkedHashMap<>();
    /** The home page's sections in order: a billboard (an Integer game id) or a row of games (a list). */
    private final Map<String, Object> homeSections = new LinkedHashMap<>();
    /** The buttons of each billboard by section: the typenames of their actions. */
    private final Map<String, List<String>> billboardButtons = new LinkedHashMap<>();
    /** The sections of each page that a test set, by page path; a page not set answers them all. */
    private final Map<String, List<String>> pageSections = new LinkedHashMap<>();
    private final Map<String, String> sectionTitles = new LinkedHashMap<>();
    private final List<String> homePagePaths = Collections.synchronizedList(new ArrayList<>());
    private volatile String gamesLogo;

    /** A game that the pages can show; its icon and billboard images are named after its id. */
    public void addGame(int gameId, String name, String packageName) {
        synchronized (slots) {
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("gameId", gameId);
            game.put("gameName", name);
            game.put("caption", null);
            game.put("icon", Collections.singletonMap("url", imageUrl("game-" + gameId + "-icon")));
            game.put("app", Collections.singletonMap("name", name));
            Map<String, Object> play = new LinkedHashMap<>();
            play.put("appPackageName", packageName);
            play.put("intent", null);
            game.put("playAction", play);
            games.put(gameId, game);
        }
    }

    /**
     * Adds the billboard of a game (a single-item section) to the home page, with a button for each
     * action given (PinotStartGameAction, PinotResumeGameAction, PinotNavigateToFriendsAction or
     * PinotNavigateToAchievementsAction); none given, a PinotStartGameAction.
     */
    public void addBillboardSection(String sectionId, int gameId, String... actions) {
        synchronized (slots) {
            homeSections.put(sectionId, gameId);
            billboardButtons.put(sectionId, List.of(actions.length == 0 ? new String[] {"PinotStartGameAction"} : actions));
        }
    }

    /** Gives the home page at this path (such as gamesSdkHomePostPlay) these of the sections, in order. */
    public void setPageSections(String path, String... sectionIds) {
        synchronized (slots) {
            pageSections.put(path, List.of(sectionIds));
        }
    }

    /** Adds a row of games (a carousel section) to the home page. */
    public void addGamesSection(String sectionId, String title, List<Integer> gameIds) {
        synchronized (slots) {
            homeSections.put(sectionId, new ArrayList<>(gameIds));
            sectionTitles.put(sectionId, title);
        }
    }

    /** The games logo of the global assets, a placeholder image of that name. */
    public void setGamesLogo(String imageName) {
        gamesLogo = imageName;
    }

    /** The page paths of the home pages asked for, in order. */
    public List<String> homePagePaths() {
        return new ArrayList<>(homePagePaths);
    }

    private Object homePage(String path) {
        homePagePaths.add(path);
        List<String> ids = pageSections.getOrDefault(path, new ArrayList<>(homeSections.keySet()));
        Map<String, Object> page = object("PinotDefaultGamesSdkHomePage");
        page.put("id", "home-" + path);
        page.put("version", "1");
        page.put("sessionId", null);
        page.put("displayString", null);
        page.put("expiresTime", null);
        Map<String, Object> tracking = object("PinotGamesSdkPageTrackingInfo");
        tracking.put("requestId", UUID.randomUUID().toString());
        tracking.put("gameId", null);
        tracking.put("gameUnifiedEntityId", null);
        page.put("trackingInfo", tracking);
        page.put("sections", (Function<Map<String, Object>, Object>) args -> {
            int start = args.get("after") == null ? 0 : Integer.parseInt(string(args, "after"));
            int end = Math.min(ids.size(), start + count(args, "first"));
            List<Object> edges = new ArrayList<>();
            for (int i = start; i < end; i++) {
                Map<String, Object> edge = sectionEdge(ids.get(i), 0);
                edge.put("cursor", String.valueOf(i + 1));
                edges.add(edge);
            }
            Map<String, Object> pageInfo = object("PageInfo");
            pageInfo.put("startCursor", String.valueOf(start));
            pageInfo.put("endCursor", String.valueOf(end));
            pageInfo.put("hasNextPage", end < ids.size());
            pageInfo.put("hasPreviousPage", start > 0);
            Map<String, Object> connection = object("PinotSectionConnection");
            connection.put("totalCount", ids.size());
            connection.put("edges", edges);
            connection.put("pageInfo", pageInfo);
            return connection;
        });
        return page;
    }

    /** The section edge of a section whose entities continue from an entity cursor ("section@offset"). */
    private Object sectionEdgeById(String id) {
        int at = id.lastIndexOf('@');
        if (at < 0 || !homeSections.containsKey(id.substring(0, at))) {
            return null;
        }
        return sectionEdge(id.substring(0, at), Integer.parseInt(id.substring(at + 1)));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> sectionEdge(String sectionId, int offset) {
        Object content = homeSections.get(sectionId);
        Map<String, Object> section;
        if (content instanceof Integer) {
            section = object("PinotSingleItemSection");
            Map<String, Object> billboard = object("PinotPlayGameBillboardEntityTreatment");
            billboard.put("entity", gameEntity((Integer) content));
            billboard.put("background", Collections.singletonMap("url", imageUrl("game-" + content + "-billboard")));
            List<Object> buttons = new ArrayList<>();
            for (String action : billboardButtons.get(sectionId)) {
                Map<String, Object> button = new LinkedHashMap<>();
                button.put("label", null);
                button.put("action", object(action));
                buttons.add(button);
            }
            billboard.put("buttons", buttons);
            section.put("entity", billboard);
            section.put("sectionTreatment", object("PinotBillboardSectionTreatment"));
        } else {
            List<Integer> gameIds = (List<Integer>) content;
            section = object("PinotCarouselSection");
            section.put("entities", (Function<Map<String, Object>, Object>) args -> {
                int end = Math.min(gameIds.size(), offset + count(args, "first"));
                List<Object> edges = new ArrayList<>();
                for (int i = offset; i < end; i++) {
                    Map<String, Object> icon = object("PinotAppIconEntityTreatment");
                    icon.put("entity", gameEntity(gameIds.get(i)));
                    Map<String, Object> edge = new LinkedHashMap<>();
                    edge.put("cursor", sectionId + "@" + (i + 1));
                    edge.put("node", icon);
                    edges.add(edge);
                }
                Map<String, Object> pageInfo = object("PageInfo");
                pageInfo.put("endCursor", sectionId + "@" + end);
                pageInfo.put("hasNextPage", end < gameIds.size());
                pageInfo.put("hasPreviousPage", offset > 0);
                Map<String, Object> connection = object("PinotEntityConnection");
                connection.put("totalCount", gameIds.size());
                connection.put("edges", edges);
                connection.put("pageInfo", pageInfo);
                return connection;
            });
            section.put("sectionTreatment", object("PinotStandardSectionTreatment"));
        }
        section.put("id", sectionId);
        section.put("sectionId", sectionId);
        section.put("version", "1");
        Map<String, Object> logging = new LinkedHashMap<>();
        logging.put("trackId", Math.abs(sectionId.hashCode() % 100000));
        logging.put("feature", null);
        section.put("loggingData", logging);
        section.put("displayString", sectionTitles.get(sectionId));
        Map<String, Object> edge = object("PinotSectionEdge");
        edge.put("id", sectionId);
        edge.put("cursor", sectionId);
        edge.put("node", section);
        return edge;
    }

    private Map<String, Object> gameEntity(int gameId) {
        Map<String, Object> entity = object("PinotGameEntity");
        entity.put("action", object("PinotNavigateToDisplayPageAction"));
        entity.put("game", games.get(gameId));
        entity.put("tracking", Collections.singletonMap("details", Collections.singletonMap("trackId", gameId)));
        return entity;
    }

    /** The details of games by id: those of setGameDetails and setMoreGameDetails, either set first. */
    private final Map<Integer, Map<String, Object>> gameDetails = new LinkedHashMap<>();
    private final List<Integer> gameDetailsRequests = Collections.synchronizedList(new ArrayList<>());

    /**
     * The details page of a game: its genre and synopsis, its modes, its content advisory (the
     * rating board, the rating and its reasons) and the games similar to it.
     */
    public void setGameDetails(int gameId, String genre, String synopsis, List<String> modes,
                               String advisoryBoard, String rating, List<String> reasons, List<Integer> similarGameIds) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("genre", genre);
        details.put("synopsis", synopsis);
        details.put("modes", modes);
        details.put("board", advisoryBoard);
        details.put("rating", rating);
        details.put("reasons", reasons);
        details.put("similar", similarGameIds);
        putGameDetails(gameId, details);
    }

    /**
     * The more details of a game's page: its languages, developer, version, release year, its least
     * and most players, and its orientation (PORTRAIT or LANDSCAPE). A game not given them has
     * English, Cymeria, 1.0, 2024, 1 to 1 players, portrait.
     */
    public void setMoreGameDetails(int gameId, List<String> languages, String developer, String version, int releaseYear,
                                   int minimumPlayers, int maximumPlayers, String orientation) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("languages", languages);
        details.put("developer", developer);
        details.put("version", version);
        details.put("releaseYear", releaseYear);
        details.put("minimumPlayers", minimumPlayers);
        details.put("maximumPlayers", maximumPlayers);
        details.put("orientation", orientation);
        putGameDetails(gameId, details);
    }

    private void putGameDetails(int gameId, Map<String, Object> details) {
        synchronized (slots) {
            gameDetails.computeIfAbsent(gameId, id -> new LinkedHashMap<>()).putAll(details);
        }
    }

    /** The ids of the games whose details were asked for, in order. */
    public List<Integer> gameDetailsRequests() {
        return new ArrayList<>(gameDetailsRequests);
    }

    private Object games(Object ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            int gameId = ((Number) id).intValue();
            gameDetailsRequests.add(gameId);
            out.add(games.containsKey(gameId) ? gameSummary(gameId, true) : null);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> gameSummary(int gameId, boolean withDetails) {
        Map<String, Object> known = games.get(gameId);
        Map<String, Object> details = gameDetails.getOrDefault(gameId, Collections.emptyMap());
        Map<String, Object> game = object("Game");
        game.put("gameId", gameId);
        game.put("unifiedEntityId", "Game:" + gameId);
        game.put("title", known.get("gameName"));
        game.put("genre", details.get("genre"));
        game.put("packageName", ((Map<String, Object>) known.get("playAction")).get("appPackageName"));
        game.put("sharedMetadataUuid", null);
        Map<String, Object> artwork = new LinkedHashMap<>();
        artwork.put("key", "game-" + gameId + "-boxart");
        artwork.put("url", imageUrl("game-" + gameId + "-boxart"));
        game.put("artwork", artwork);
        if (!withDetails) {
            return game;
        }
        game.put("contextualSynopsis", Collections.singletonMap("text", details.get("synopsis")));
        game.put("orientation", details.getOrDefault("orientation", "PORTRAIT"));
        game.put("deviceCompatibility", null);
        game.put("supportedLanguages", details.getOrDefault("languages", Collections.singletonList("English")));
        game.put("version", details.getOrDefault("version", "1.0"));
        game.put("releaseYear", details.getOrDefault("releaseYear", 2024));
        game.put("taglineMessage", null);
        game.put("developer", Collections.singletonMap("name", details.getOrDefault("developer", "Cymeria")));
        Map<String, Object> features = new LinkedHashMap<>();
        features.put("modes", details.get("modes"));
        features.put("maximumPlayers", details.getOrDefault("maximumPlayers", 1));
        features.put("minimumPlayers", details.getOrDefault("minimumPlayers", 1));
        features.put("requiresConnectivity", null);
        features.put("hasControllerSupport", null);
        game.put("features", features);
        game.put("horizontalArtworks", Collections.singletonList(artwork));
        game.put("verticalArtworks", Collections.singletonList(artwork));
        List<Object> similar = new ArrayList<>();
        for (Integer similarId : (List<Integer>) details.getOrDefault("similar", Collections.emptyList())) {
            if (games.containsKey(similarId)) {
                similar.add(gameSummary(similarId, false));
            }
        }
        game.put("similarGames", similar);
        game.put("promoVideo", null);
        game.put("heroImageAsset", Collections.singletonMap("url", imageUrl("game-" + gameId + "-hero")));
        game.put("landscapeHeroImageAsset", Collections.singletonMap("url", imageUrl("game-" + gameId + "-hero-landscape")));
        Map<String, Object> advisory = null;
        if (details.get("board") != null) {
            advisory = new LinkedHashMap<>();
            advisory.put("certificationValue", details.get("rating"));
            advisory.put("certificationRatingId", null);
            advisory.put("boardId", null);
            advisory.put("boardName", details.get("board"));
            advisory.put("i18nRating", details.get("rating"));
            advisory.put("maturityLevel", null);
            List<Object> reasons = new ArrayList<>();
            for (String reason : (List<String>) details.getOrDefault("reasons", Collections.emptyList())) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("iconId", null);
                entry.put("text", reason);
                reasons.add(entry);
            }
            advisory.put("reasons", reasons);
            advisory.put("maturityDescription", null);
            advisory.put("shortDescription", null);
        }
        game.put("contentAdvisory", advisory);
        Map<String, Object> subGame = new LinkedHashMap<>();
        subGame.put("universalLinkUri", "https://play.google.com/store/apps/details?id=" + game.get("packageName"));
        subGame.put("displaySubtitle", details.get("genre"));
        game.put("subGame", subGame);
        return game;
    }

    private Object globalAssets() {
        if (gamesLogo == null) {
            return new ArrayList<>();
        }
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("unifiedEntityId", "gamesLogo");
        asset.put("artwork", Collections.singletonMap("url", imageUrl(gamesLogo)));
        return Collections.singletonList(asset);
    }

    private final List<String> imageRequests = Collections.synchronizedList(new ArrayList<>());

    /** The URL of a placeholder image that this server serves under the name. */
    public String imageUrl(String name) {
        return url() + "/images/" + name + ".png";
    }

    /** The names of the images asked for, in order. */
    public List<String> imageRequests() {
        return new ArrayList<>(imageRequests);
    }

    private void image(HttpExchange exchange, String path) throws IOException {
        String name = path.substring("/images/".length()).replaceFirst("\\.png$", "");
        imageRequests.add(name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- The menu: the help page and auto-login tokens ----

    /** The help page of each game, by game ID. */
    private final Map<Integer, String> helpUrls = new LinkedHashMap<>();
    /** The auto-login tokens issued, each with its scope ("scope:token"). */
    private final List<String> autoLoginTokens = Collections.synchronizedList(new ArrayList<>());

    /** Gives the game with this ID a help page, which growthPlayerSupportUrl then answers. */
    public void setHelpUrl(int gameId, String url) {
        synchronized (slots) {
            helpUrls.put(gameId, url);
        }
    }

    /** The auto-login tokens issued, in order, each as "scope:token". */
    public List<String> autoLoginTokens() {
        return new ArrayList<>(autoLoginTokens);
    }

    /** A game without a help page gets none (null). */
    @SuppressWarnings("unchecked")
    private Object helpUrl(Object input) {
        if (!(input instanceof Map) || !(((Map<String, Object>) input).get("gameId") instanceof Number)) {
            throw new IllegalArgumentException("Argument \"input\" of type GrowthPlayerSupportUrlInput! is required.");
        }
        String url = helpUrls.get(((Number) ((Map<String, Object>) input).get("gameId")).intValue());
        if (url == null) {
            return null;
        }
        Map<String, Object> answer = object("GrowthPlayerSupportUrl");
        answer.put("url", url);
        return answer;
    }

    private String createAutoLoginToken(String scope) {
        String token = UUID.randomUUID().toString();
        autoLoginTokens.add(scope + ":" + token);
        return token;
    }

    // ---- Player authorization codes ----

    /** The authorization codes vended, each with the player it was vended for. */
    private final Map<String, String> authorizationCodes = new LinkedHashMap<>();

    /** A new code for the signed-in player (as stats name it); with nobody signed in, the vend's error. */
    private Object vendPlayerAuthorizationCode() {
        String player = caller != null ? caller.gamerProfileId : currentPlayer;
        if (player == null) {
            Map<String, Object> error = object("NGPVendPlayerAuthorizationCodeError");
            error.put("description", "No signed-in player");
            return error;
        }
        String code = UUID.randomUUID().toString();
        authorizationCodes.put(code, player);
        Map<String, Object> success = object("NGPVendPlayerAuthorizationCodeSuccess");
        success.put("code", code);
        return success;
    }
}
