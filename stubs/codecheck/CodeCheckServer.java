/*
 * Stand-in for the app's sign-in and licence service (the code-check server), which is not
 * rebuilt here. It answers every POST to /v1/simple/code/check with {"code":101}, a refusal; it
 * never grants a check. Start: java codecheck.CodeCheckServer [port] (default 8080), then point
 * the "api_base_url" preference at http://127.0.0.1:<port>/.
 */
package codecheck;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A refusing code-check server on 127.0.0.1.
 */
public final class CodeCheckServer {

    /**
     * Starts the server on 127.0.0.1 at port (0: any free port); getAddress() tells which.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/simple/code/check", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            byte[] body = "{\"code\":101}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("code-check stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
