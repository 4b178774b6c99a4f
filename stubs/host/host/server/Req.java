// Stands in for the shop's backend: one request as its endpoints see it.
package host.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request's values, from all three places the app puts them: the query string (an empty pair such as
 * the one in "?&id=13" is skipped), a JSON or form body, and a value appended to the path
 * ({@link #tail()}). Names are matched without regard to case (the app sends both userid and userId).
 */
public class Req {

    private final String method;
    private final String tail;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private Map<String, Object> json = Collections.emptyMap();

    private Req(String method, String tail) {
        this.method = method;
        this.tail = tail;
    }

    static Req read(HttpExchange ex, String tail) throws IOException {
        Req req = new Req(ex.getRequestMethod(), tail);
        req.addPairs(ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonElement e = new JsonParser().parse(body);
            req.json = Store.map(e.getAsJsonObject());
            for (Map.Entry<String, Object> en : req.json.entrySet()) {
                Object v = en.getValue();
                if (v != null && !(v instanceof Map) && !(v instanceof List) && !req.params.containsKey(en.getKey())) {
                    req.params.put(en.getKey(), Store.text(v));
                }
            }
        } else if (!body.isEmpty()) {
            req.addPairs(body);
        }
        return req;
    }

    private void addPairs(String raw) throws UnsupportedEncodingException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** GET, POST, ... */
    public String method() {
        return method;
    }

    /** Query, form and top-level JSON values as text (the query wins when a name is in both). */
    public Map<String, String> params() {
        return params;
    }

    /** One value as text, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** One value as trimmed text, "" when it was not sent. */
    public String text(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The JSON body as a tree of plain maps and lists (empty when the body was not JSON). */
    public Map<String, Object> json() {
        return json;
    }

    /** The value appended to the path after the endpoint's own path, or null. */
    public String tail() {
        return tail;
    }

    /** The user the call is for: userid / user_id, else the value appended to the path. */
    public String userId() {
        String id = param("userid");
        if (id == null) {
            id = param("user_id");
        }
        return id != null ? id : tail;
    }
}
