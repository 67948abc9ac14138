package com.netflix.standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The real-time part of {@link BackendServer}: its websocket endpoint (on its own port of
 * 127.0.0.1, served by OkHttp's MockWebServer) speaking the SDK's NRTS protocol. A socket
 * authenticates with a gaming websocket access token that the GraphQL endpoint issued
 * ({"type":"auth","gwat":...} answered {"type":"authResponse","success":...}), answers the
 * "ECHO" ping, and once authenticated subscribes to topics in batches (category "nrts", type
 * "subscribe", each topic with its parameters, answered "subscriptionResponse" with a
 * subscription ID each; a topic subscribed again replaces its earlier subscription) and
 * unsubscribes them (type "unsubscribe", the same topics, not answered). The backend
 * pushes each change it makes as a "data" message to the subscriptions of its topic and player.
 */
final class Realtime implements AutoCloseable {
    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    /** The player of each token issued. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<WebSocket> authenticated = ConcurrentHashMap.newKeySet();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    /** The device ESN that each socket opened with (its x-netflix-esn header). */
    final List<String> esns = new CopyOnWriteArrayList<>();

    private static final class Subscription {
        final WebSocket socket;
        final String id;
        final String topic;
        final Object ucid;

        Subscription(WebSocket socket, String id, String topic, Object ucid) {
            this.socket = socket;
            this.id = id;
            this.topic = topic;
            this.ucid = ucid;
        }
    }

    Realtime() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                esns.add(request.getHeader("x-netflix-esn"));
                return new MockResponse().withWebSocketUpgrade(new Socket());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws";
    }

    /** Issues a gaming websocket access token for a player. */
    String issueToken(String player) {
        String token = "gwat-" + UUID.randomUUID();
        tokens.put(token, player);
        return token;
    }

    /** The topics subscribed to for a player, on authenticated sockets. */
    List<String> topics(String ucid) {
        List<String> topics = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (ucid.equals(subscription.ucid) && authenticated.contains(subscription.socket)) {
                topics.add(subscription.topic);
            }
        }
        return topics;
    }

    /** Sends a topic's message to each subscription of that topic for the player [ucid]. */
    void push(String topic, String ucid, Map<String, Object> payload) {
        Map<String, Object> body = new LinkedHashMap<>(payload);
        body.put("updatedAt", System.currentTimeMillis());
        for (Subscription subscription : subscriptions) {
            if (subscription.topic.equals(topic) && ucid.equals(subscription.ucid)) {
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("subscriptionId", subscription.id);
                message.put("payload", body);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("category", "nrts");
                data.put("type", "data");
                data.put("messages", List.of(message));
                subscription.socket.send(GSON.toJson(data));
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private final class Socket extends WebSocketListener {
        @Override
        @SuppressWarnings("unchecked")
        public void onMessage(WebSocket socket, String text) {
            if (text.trim().equals("ECHO")) {
                socket.send("ECHO ping");
                return;
            }
            Map<String, Object> message = GSON.fromJson(text, Map.class);
            if ("auth".equals(message.get("type"))) {
                boolean known = tokens.containsKey(String.valueOf(message.get("gwat")));
                if (known) {
                    authenticated.add(socket);
                }
                socket.send("{\"type\":\"authResponse\",\"success\":" + known + "}");
            } else if ("nrts".equals(message.get("category")) && "subscribe".equals(message.get("type"))
                    && authenticated.contains(socket)) {
                Map<String, Object> payload = (Map<String, Object>) message.get("payload");
                List<Map<String, Object>> answers = new ArrayList<>();
                for (Map<String, Object> topic : (List<Map<String, Object>>) payload.get("topics")) {
                    Object ucid = unsubscribe(socket, topic);
                    String id = "s-" + ids.incrementAndGet();
                    String name = String.valueOf(topic.get("name"));
                    subscriptions.add(new Subscription(socket, id, name, ucid));
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("success", true);
                    answer.put("subscriptionId", id);
                    answers.add(answer);
                }
                Map<String, Object> response = new LinkedHashMap<>();
                response.put("category", "nrts");
                response.put("type", "subscriptionResponse");
                response.put("operationId", payload.get("operationId"));
                response.put("topics", answers);
                socket.send(GSON.toJson(response));
            } else if ("nrts".equals(message.get("category")) && "unsubscribe".equals(message.get("type"))) {
                Map<String, Object> payload = (Map<String, Object>) message.get("payload");
                for (Map<String, Object> topic : (List<Map<String, Object>>) payload.get("topics")) {
                    unsubscribe(socket, topic);
                }
            }
        }

        /** Removes the socket's subscription of a request's topic (its name and player); returns the player. */
        @SuppressWarnings("unchecked")
        private Object unsubscribe(WebSocket socket, Map<String, Object> topic) {
            Object parameters = topic.get("parameters");
            Object ucid = parameters instanceof Map ? ((Map<String, Object>) parameters).get("ucid") : parameters;
            String name = String.valueOf(topic.get("name"));
            subscriptions.removeIf(old -> old.socket == socket && old.topic.equals(name) && old.ucid.equals(ucid));
            return ucid;
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            authenticated.remove(socket);
            subscriptions.removeIf(subscription -> subscription.socket == socket);
        }
    }
}
