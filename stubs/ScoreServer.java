// Stand-in for the game's score server, which is not rebuilt here. It keeps the posted scores in
// memory only. Start it as: java stubs/ScoreServer.java PORT
// POST /scores takes four lines (name, email, country, score); GET /scores answers one line an
// entry, best first: "name (country) score".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One list shared by all requests and guarded by a lock. Each accepted POST re-sorts it by score,
 * and a POST whose fourth line is not an integer gets status 400. The printed port line is what
 * ScoreTest waits for before starting.
 */
public final class ScoreServer {

    private static final List<String[]> entries = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/scores", ScoreServer::handle);
        server.start();
        System.out.println("score server on port " + server.getAddress().getPort());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer = "";
        int status = 200;
        synchronized (entries) {
            if (exchange.getRequestMethod().equals("POST")) {
                String[] fields = read(exchange.getRequestBody()).split("\n");
                try {
                    Integer.parseInt(fields[3].trim());
                    entries.add(fields);
                    entries.sort((a, b) -> Integer.parseInt(b[3].trim()) - Integer.parseInt(a[3].trim()));
                } catch (RuntimeException e) {
                    status = 400;
                    answer = "expected name, email, country and score, one a line\n";
                }
            } else {
                StringBuilder list = new StringBuilder();
                for (String[] entry : entries) {
                    list.append(entry[0]).append(" (").append(entry[2]).append(") ").append(entry[3].trim()).append('\n');
                }
                answer = list.toString();
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
