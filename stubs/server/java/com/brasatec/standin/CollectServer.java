/*
 * Stand-in for the analytics collect server (a test source root: it runs beside the tests, on this
 * machine). It listens on 127.0.0.1 at a free port and keeps every request it is sent, in order.
 */
package com.brasatec.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CollectServer implements AutoCloseable {
    private final HttpServer m_server;
    private final BlockingQueue<String> m_received = new LinkedBlockingQueue<>();

    public CollectServer() throws IOException {
        m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        m_server.createContext("/", exchange -> {
            m_received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        m_server.start();
    }

    /** The collect URL to configure. */
    public String url() {
        return "http://127.0.0.1:" + m_server.getAddress().getPort() + "/collect";
    }

    /** The next request received, as "METHOD path body", or null if none comes within the timeout. */
    public String next(long timeoutSeconds) throws InterruptedException {
        return m_received.poll(timeoutSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        m_server.stop(0);
    }
}
