// Part of the stand-in for the app's backend (stubs/server): maps a path to its handler.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Router implements HttpHandler {

    interface Handler {
        String handle(Req q) throws Exception;
    }

    interface RawHandler {
        void serve(HttpExchange ex, String path) throws IOException;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, RawHandler> raws = new LinkedHashMap<>();

    /** Registers the handler of one path, written without a leading slash, e.g. "token/getLoginToken". */
    void on(String path, Handler h) {
        if (handlers.put(path, h) != null) {
            Db.log("DUPLICATE " + path);
        }
    }

    /** Registers a handler that answers every path starting with the prefix and writes the reply itself. */
    void raw(String prefix, RawHandler h) {
        raws.put(prefix, h);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            for (Map.Entry<String, RawHandler> e : raws.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    e.getValue().serve(ex, path);
                    return;
                }
            }
            Handler h = handlers.get(path);
            if (h == null) {
                Db.log("UNHANDLED /" + path);
                send(ex, 404, "{\"status\":\"failure\",\"msg\":\"not found\"}");
                return;
            }
            Req q = Req.parse(ex, path);
            Db.log(ex.getRequestMethod() + " /" + path + " " + q.fields);
            String answer;
            synchronized (Db.LOCK) {
                answer = h.handle(q);
            }
            Db.log("  -> " + (answer.length() > 600 ? answer.substring(0, 600) + "..." : answer));
            send(ex, 200, answer);
        } catch (Exception e) {
            Db.log("ERROR /" + path + " " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "{\"status\":\"failure\",\"msg\":\"server error\"}");
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
