/*
 * Keeps every social relation in memory, guarded by this object's monitor, keying friendships by
 * the sorted pair that pair() builds and invitations and blocks by the ordered [from, to] list.
 * resolve() reads the current player once, checks each mutation's arguments against the handles
 * map, and then calls the same change methods a test calls, which push their realtime events.
 * Failures come back as error-typed objects built by the object function, and only a root field
 * outside serves() throws. A player's presence reaches someone else only while that player's scope
 * is FRIENDS and the two are friends.
 */
package com.netflix.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * The social part of {@link BackendServer}, from its own state: the players' friendships,
 * invitations, blocks, reports, presence and privacy settings, and the players suggested to each
 * other (the same account). It answers the social root fields for the current player, and pushes
 * each change it makes to the real-time topics of the player the change concerns (the payload
 * names the other player, "playerId"). A test may make a change as another player would.
 */
final class Social {
    /** Where the social web view's page is served. */
    static final String WEBVIEW_PATH = "/games/webview/";

    /**
     * The social web view's page: a plain page whose script speaks the SDK's bridge. It tells the
     * SDK its bridge is up (bridgeReady), is ready once it has the gameplay session, shows the view
     * asked for (loaded), and is done on back (stop).
     */
    static String page() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Social</title></head>\n"
                + "<body><main id=\"view\">Social</main>\n<script>\n"
                + "function post(message) { if (window.nfandroid) nfandroid.postMessage(JSON.stringify(message)); }\n"
                + "window.nfandroidBridge = { receive: function (command) {\n"
                + "  if (command.command === 'gameplaySession') post({type: 'ready'});\n"
                + "  else if (command.command === 'showView') { document.getElementById('view').textContent = command.view + ' ' + (command.playerId || ''); post({type: 'loaded'}); }\n"
                + "  else if (command.command === 'goBack') post({type: 'stop'});\n"
                + "} };\n"
                + "post({type: 'bridgeReady'});\n"
                + "</script></body></html>\n";
    }

    private final Map<String, String> handles;
    private final Supplier<String> currentPlayer;
    /** The game the device plays (ngpCurrentPlatformGame's). */
    private final IntSupplier currentGame;
    private final Realtime realtime;

    /** Friendships by the two players' IDs in order, with whether each side has read it. */
    private final Map<List<String>, Set<String>> friendships = new LinkedHashMap<>();
    /** Invitations by [sender, receiver], with whether the receiver has read it. */
    private final Map<List<String>, Boolean> invitations = new LinkedHashMap<>();
    /** When each friendship (by the two players' IDs in order) and invitation was made. */
    private final Map<List<String>, String> friendsSince = new LinkedHashMap<>();
    private final Map<List<String>, String> invitedAt = new LinkedHashMap<>();
    /** Blocks by [blocker, blocked], with when. */
    private final Map<List<String>, String> blocks = new LinkedHashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, Map<String, Object>> presence = new LinkedHashMap<>();
    private final Map<String, String> presenceScope = new LinkedHashMap<>();
    private final Set<List<String>> sameAccount = new LinkedHashSet<>();

    Social(Map<String, String> handles, Supplier<String> currentPlayer, IntSupplier currentGame, Realtime realtime) {
        this.handles = handles;
        this.currentPlayer = currentPlayer;
        this.currentGame = currentGame;
        this.realtime = realtime;
    }

    private static List<String> pair(String a, String b) {
        return a.compareTo(b) < 0 ? List.of(a, b) : List.of(b, a);
    }

    // ---- Changes, by the current player through the SDK or by another player through a test ----

    synchronized boolean invite(String from, String to) {
        if (friendships.containsKey(pair(from, to)) || invitations.containsKey(List.of(from, to))) {
            return false;
        }
        invitations.put(List.of(from, to), false);
        invitedAt.put(List.of(from, to), java.time.Instant.now().toString());
        realtime.push("ngp-player-friendship-invite-received", to, Map.of("playerId", from));
        return true;
    }

    synchronized boolean accept(String receiver, String sender) {
        if (invitations.remove(List.of(sender, receiver)) == null) {
            return false;
        }
        invitations.remove(List.of(receiver, sender));
        friendships.put(pair(sender, receiver), new LinkedHashSet<>(Set.of(receiver)));
        friendsSince.put(pair(sender, receiver), java.time.Instant.now().toString());
        realtime.push("ngp-player-friendship-invite-accepted", sender, Map.of("playerId", receiver));
        return true;
    }

    synchronized boolean reject(String receiver, String sender) {
        return invitations.remove(List.of(sender, receiver)) != null;
    }

    /** Ends a friendship, or an invitation either way, between the two. */
    synchronized boolean removeFriend(String by, String other) {
        boolean friends = friendships.remove(pair(by, other)) != null;
        boolean invited = invitations.remove(List.of(by, other)) != null;
        invitations.remove(List.of(other, by));
        if (friends) {
            realtime.push("ngp-player-friendship-removed", other, Map.of("playerId", by));
        } else if (invited) {
            realtime.push("ngp-player-friendship-invite-withdrawn", other, Map.of("playerId", by));
        }
        return friends || invited;
    }

    synchronized String block(String by, String other) {
        if (by.equals(other)) {
            return "self";
        }
        if (blocks.containsKey(List.of(by, other))) {
            return "duplicate";
        }
        blocks.put(List.of(by, other), java.time.Instant.now().toString());
        friendships.remove(pair(by, other));
        invitations.remove(List.of(by, other));
        invitations.remove(List.of(other, by));
        realtime.push("ngp-player-blocked", by, Map.of("playerId", other));
        return null;
    }

    synchronized boolean unblock(String by, String other) {
        if (blocks.remove(List.of(by, other)) == null) {
            return false;
        }
        realtime.push("ngp-player-unblocked", by, Map.of("playerId", other));
        return true;
    }

    synchronized void setPresence(String player, boolean online, Integer appId, String gameTitle) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("status", online ? "ONLINE" : "OFFLINE");
        state.put("activeAt", java.time.Instant.now().toString().replaceAll("\\.\\d+Z$", ".000Z"));
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("id", appId);
        app.put("title", gameTitle);
        app.put("type", "GAME");
        state.put("app", app);
        presence.put(player, state);
        for (String friend : friendsOf(player)) {
            if (presenceVisible(player, friend)) {
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("playerId", player);
                event.put("status", state.get("status"));
                event.put("activeAt", state.get("activeAt"));
                if (appId != null) {
                    event.put("appId", appId);
                }
                realtime.push("ngp-player-presence", friend, event);
            }
        }
    }

    synchronized void suggest(String a, String b) {
        sameAccount.add(pair(a, b));
    }

    synchronized boolean blocks(String by, String other) {
        return blocks.containsKey(List.of(by, other));
    }

    synchronized String friendshipStatus(String me, String id) {
        if (friendships.containsKey(pair(me, id))) {
            return "FRIENDS";
        } else if (invitations.containsKey(List.of(me, id))) {
            return "SENT_FRIEND_INVITE";
        } else if (invitations.containsKey(List.of(id, me))) {
            return "RECEIVED_FRIEND_INVITE";
        }
        return "NONE";
    }

    synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    synchronized String presenceScope(String player) {
        return presenceScope.getOrDefault(player, "FRIENDS");
    }

    private List<String> friendsOf(String player) {
        List<String> friends = new ArrayList<>();
        for (List<String> key : friendships.keySet()) {
            if (key.contains(player)) {
                friends.add(key.get(0).equals(player) ? key.get(1) : key.get(0));
            }
        }
        return friends;
    }

    private boolean presenceVisible(String player, String viewer) {
        return "FRIENDS".equals(presenceScope(player)) && friendships.containsKey(pair(player, viewer));
    }

    // ---- GraphQL ----

    /** Whether the social part serves this root field. */
    static boolean serves(String type, String field) {
        switch (type + "." + field) {
            case "query.ngpCurrentPlayer":
            case "query.ngpPlayer":
            case "query.ngpPlayers":
            case "mutation.ngpFriendship_sendInvitation":
            case "mutation.ngpFriendship_acceptInvitation":
            case "mutation.ngpFriendship_rejectInvitation":
            case "mutation.ngpFriendship_removeFriend":
            case "mutation.ngpPlayerPrivacy_addPlayerBlock":
            case "mutation.ngpPlayerPrivacy_removePlayerBlock":
            case "mutation.ngpPlayerPrivacy_updatePrivacySetting":
            case "mutation.reportPlayer":
                return true;
            default:
                return false;
        }
    }

    synchronized Object resolve(String type, String field, Map<String, Object> args, Function<String, Map<String, Object>> object) {
        String me = currentPlayer.get();
        switch (type + "." + field) {
            case "query.ngpCurrentPlayer":
                return currentPlayerObject(me, object);
            case "query.ngpPlayer": {
                String id = (String) args.get("playerId");
                if (id == null) {
                    id = playerByHandle((String) args.get("handle"));
                }
                if (id == null || !handles.containsKey(id)) {
                    Map<String, Object> error = object.apply("NGPPlayerNotFoundError");
                    error.put("playerId", String.valueOf(id != null ? id : args.get("handle")));
                    error.put("localizedDescription", Map.of("value", "No such player"));
                    return error;
                }
                return player(me, id, object);
            }
            case "query.ngpPlayers": {
                List<Object> players = new ArrayList<>();
                for (Object id : (List<?>) args.get("playerIds")) {
                    if (handles.containsKey(String.valueOf(id))) {
                        players.add(player(me, String.valueOf(id), object));
                    } else {
                        Map<String, Object> error = object.apply("NGPPlayerNotFoundError");
                        error.put("playerId", String.valueOf(id));
                        players.add(error);
                    }
                }
                return players;
            }
            case "mutation.ngpFriendship_sendInvitation": {
                String receiver = (String) args.get("receiverId");
                if (!handles.containsKey(receiver) || receiver.equals(me)) {
                    return description(object, "NGPFriendship_SendInvitationError", "No such player");
                }
                if (friendships.containsKey(pair(me, receiver))) {
                    return description(object, "NGPFriendship_FriendshipAlreadyExistsError", "Already friends");
                }
                if (!invite(me, receiver)) {
                    return description(object, "NGPFriendship_DuplicateInvitationError", "Already invited");
                }
                Map<String, Object> success = object.apply("NGPFriendship_SendInvitationSuccess");
                success.put("receiverId", receiver);
                return success;
            }
            case "mutation.ngpFriendship_acceptInvitation": {
                String sender = (String) args.get("senderId");
                if (!accept(me, sender)) {
                    return description(object, "NGPFriendship_InvitationNotFoundError", "No such invitation");
                }
                Map<String, Object> success = object.apply("NGPFriendship_AcceptInvitationSuccess");
                success.put("senderId", sender);
                return success;
            }
            case "mutation.ngpFriendship_rejectInvitation": {
                String sender = (String) args.get("senderId");
                if (!reject(me, sender)) {
                    return description(object, "NGPFriendship_InvitationNotFoundError", "No such invitation");
                }
                Map<String, Object> success = object.apply("NGPFriendship_RejectInvitationSuccess");
                success.put("senderId", sender);
                return success;
            }
            case "mutation.ngpFriendship_removeFriend": {
                String other = (String) args.get("playerId");
                if (!removeFriend(me, other)) {
                    return description(object, "NGPFriendship_FriendshipNotFoundError", "Not friends");
                }
                Map<String, Object> success = object.apply("NGPFriendship_RemoveFriendSuccess");
                success.put("playerId", other);
                return success;
            }
            case "mutation.ngpPlayerPrivacy_addPlayerBlock": {
                String other = (String) args.get("playerId");
                if (!handles.containsKey(other)) {
                    return description(object, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", "No such player");
                }
                String error = block(me, other);
                if ("self".equals(error)) {
                    return description(object, "NGPPlayerPrivacy_SelfPlayerBlockError", "Cannot block yourself");
                } else if ("duplicate".equals(error)) {
                    return description(object, "NGPPlayerPrivacy_DuplicatePlayerBlockError", "Already blocked");
                }
                Map<String, Object> success = object.apply("NGPPlayerPrivacy_AddPlayerBlockSuccess");
                success.put("blockedId", other);
                return success;
            }
            case "mutation.ngpPlayerPrivacy_removePlayerBlock": {
                String other = (String) args.get("playerId");
                if (!unblock(me, other)) {
                    return description(object, "NGPSocial_RemovePlayerBlockError", "Not blocked");
                }
                Map<String, Object> success = object.apply("NGPPlayerPrivacy_RemovePlayerBlockSuccess");
                success.put("unblockedId", other);
                return success;
            }
            case "mutation.ngpPlayerPrivacy_updatePrivacySetting": {
                String setting = (String) args.get("setting");
                String scope = (String) args.get("scope");
                if (!"GAME_PRESENCE".equals(setting) || !("YOU".equals(scope) || "FRIENDS".equals(scope))) {
                    return description(object, "NGPPlayerPrivacy_UpdatePrivacySettingError", "Unknown setting or scope");
                }
                presenceScope.put(me, scope);
                Map<String, Object> success = object.apply("NGPPlayerPrivacy_UpdatePrivacySettingSuccess");
                success.put("setting", setting);
                return success;
            }
            case "mutation.reportPlayer": {
                reports.add(me + " reported " + args.get("playerId") + ": " + args.get("reason")
                        + (args.get("details") != null ? " (" + args.get("details") + ")" : ""));
                Map<String, Object> report = object.apply("ReportPlayerResult");
                report.put("isSuccess", handles.containsKey(String.valueOf(args.get("playerId"))));
                return report;
            }
            default:
                throw new IllegalArgumentException("Cannot query field \"" + field + "\".");
        }
    }

    private String playerByHandle(String handle) {
        for (Map.Entry<String, String> entry : handles.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equalsIgnoreCase(handle)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static Map<String, Object> description(Function<String, Map<String, Object>> object, String typename, String text) {
        Map<String, Object> error = object.apply(typename);
        error.put("description", text);
        return error;
    }

    /** Another player as [me] sees them: identity, friendship, block, evidence and presence. */
    private Map<String, Object> player(String me, String id, Function<String, Map<String, Object>> object) {
        Map<String, Object> player = object.apply("NGPPlayer");
        player.put("id", id);
        player.put("publicIdentity", Collections.singletonMap("handle", Collections.singletonMap("fullHandle", handles.get(id))));
        player.put("profileIcon", null);
        player.put("friendshipStatus", friendshipStatus(me, id));
        String blockedAt = blocks.get(List.of(me, id));
        player.put("blockStatus", blockedAt != null ? "BLOCKED" : "NOT_BLOCKED");
        player.put("blockedAt", blockedAt);
        player.put("socialEvidence", sameAccount.contains(pair(me, id))
                ? List.of(Map.of("type", "SAME_ACCOUNT")) : Collections.emptyList());
        Map<String, Object> state = presence.get(id);
        Map<String, Object> visible = null;
        if (state != null && presenceVisible(id, me)) {
            visible = new LinkedHashMap<>(state);
            Object app = ((Map<?, ?>) state.get("app")).get("id");
            visible.put("isPlayingSameGame", Integer.valueOf(currentGame.getAsInt()).equals(app));
        }
        player.put("presence", visible);
        return player;
    }

    private Map<String, Object> currentPlayerObject(String me, Function<String, Map<String, Object>> object) {
        Map<String, Object> current = object.apply("NGPCurrentPlayer");
        current.put("id", me);
        List<Object> friends = new ArrayList<>();
        for (Map.Entry<List<String>, Set<String>> entry : friendships.entrySet()) {
            if (entry.getKey().contains(me)) {
                String other = entry.getKey().get(0).equals(me) ? entry.getKey().get(1) : entry.getKey().get(0);
                Map<String, Object> friendship = new LinkedHashMap<>();
                friendship.put("createdAt", friendsSince.get(entry.getKey()));
                friendship.put("readAt", entry.getValue().contains(me) ? friendsSince.get(entry.getKey()) : null);
                friendship.put("player", player(me, other, object));
                friends.add(friendship);
            }
        }
        current.put("friendships", friends);
        List<Object> received = new ArrayList<>();
        for (Map.Entry<List<String>, Boolean> entry : invitations.entrySet()) {
            if (entry.getKey().get(1).equals(me)) {
                Map<String, Object> invitation = new LinkedHashMap<>();
                invitation.put("createdAt", invitedAt.get(entry.getKey()));
                invitation.put("readAt", entry.getValue() ? invitedAt.get(entry.getKey()) : null);
                invitation.put("sender", player(me, entry.getKey().get(0), object));
                received.add(invitation);
            }
        }
        current.put("friendshipReceivedInvitations", received);
        List<Object> recommendations = new ArrayList<>();
        for (List<String> key : sameAccount) {
            if (key.contains(me)) {
                String other = key.get(0).equals(me) ? key.get(1) : key.get(0);
                if (!friendships.containsKey(pair(me, other)) && !blocks.containsKey(List.of(me, other))) {
                    Map<String, Object> recommendation = new LinkedHashMap<>();
                    recommendation.put("recommendationReason", "SAME_ACCOUNT");
                    recommendation.put("player", player(me, other, object));
                    recommendations.add(recommendation);
                }
            }
        }
        current.put("friendshipRecommendations", recommendations);
        List<Object> blocked = new ArrayList<>();
        for (List<String> key : blocks.keySet()) {
            if (key.get(0).equals(me)) {
                blocked.add(player(me, key.get(1), object));
            }
        }
        current.put("playerBlocks", blocked);
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("id", "GAME_PRESENCE");
        setting.put("scope", presenceScope(me));
        current.put("privacySettings", Map.of("settings", List.of(setting)));
        return current;
    }
}
