// Stands in for the shop's backend: a small HTTP server on the loopback address that answers the app's calls.
package host.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend the app talks to: the JDK's HTTP server bound to 127.0.0.1 on a free port, a {@link Store}
 * seeded from stubs/host/seed.json, and a table from lower-cased path to {@link Handler}. Every answer is
 * {"ErrCode": 1|0(|-1), "ErrMsg": "...", "Response": ...}, HTTP 200; an unknown path gets 404.
 * <p>
 * One server per JVM: the copy of this class loaded by the system class loader owns it, and copies loaded
 * by other class loaders (Robolectric's) hand every call to that copy.
 */
public class BackendServer {

    /** One endpoint: computes the reply from the request and the store. */
    public interface Handler {
        Map<String, Object> handle(Req req);
    }

    static final String SEED = "stubs/host/seed.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    private static HttpServer server;
    private static String url;
    private static Store store;

    /**
     * Starts the server once per JVM, sets the system property server.url to its address and returns it.
     * If server.url is already set (by an earlier start, or by hand), nothing is started and it is returned.
     */
    public static synchronized String startOnce() {
        Class<?> owner = owner();
        if (owner != BackendServer.class) {
            return (String) call(owner, "startOnce");
        }
        if (url != null) {
            return url;
        }
        String set = System.getProperty("server.url");
        if (set != null) {
            return set;
        }
        try {
            store = new Store(Store.load(Paths.get(SEED)));
            SiteApi.routes(store);
            MemberApi.routes(store);
            HomeApi.routes(store);
            AccountApi.routes(store);
            OrderApi.routes(store);
            ShopApi.routes(store);
            SearchApi.routes(store);
            DaigouApi.routes(store);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::dispatch);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("server.url", url);
        return url;
    }

    /** The store of the running server. */
    @SuppressWarnings("unchecked")
    public static Store store() {
        Class<?> owner = owner();
        if (owner != BackendServer.class) {
            return new Store((Map<String, Object>) call(owner, "storeRoot"));
        }
        return store;
    }

    /** The store's tree, for copies of this class in other class loaders. */
    public static Map<String, Object> storeRoot() {
        return store == null ? null : store.root();
    }

    /** The last verification code sent to the mobile (for any action), or null; no SMS leaves this machine. */
    public static String lastCode(String mobile) {
        Class<?> owner = owner();
        if (owner != BackendServer.class) {
            return (String) call(owner, "lastCode", mobile);
        }
        return MemberApi.lastCode(store, mobile);
    }

    /**
     * Adds an endpoint. The path is the one the app's constant names, without server or query. Each path has
     * one owner: a second registration of a path (case and trailing slashes aside) is refused.
     */
    static void route(String path, Handler handler) {
        if (ROUTES.putIfAbsent(key(path), handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** A success reply with the default message. */
    public static Map<String, Object> ok(Object response) {
        return reply(1, "操作成功", response);
    }

    public static Map<String, Object> ok(String msg, Object response) {
        return reply(1, msg, response);
    }

    /** A failure reply: ErrCode 0 and the message the app shows. */
    public static Map<String, Object> fail(String msg) {
        return reply(0, msg, null);
    }

    /** The record as a success reply, or ErrCode 0 "内容不存在" when there is none. */
    public static Map<String, Object> found(Map<String, Object> record) {
        return record == null ? fail("内容不存在") : ok(record);
    }

    /** The items as a success reply, or ErrCode 0 with the message when there are none. */
    public static Map<String, Object> okUnlessEmpty(List<?> items, String none) {
        return items.isEmpty() ? fail(none) : ok(items);
    }

    public static Map<String, Object> reply(int code, String msg, Object response) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ErrCode", code);
        r.put("ErrMsg", msg);
        r.put("Response", response);
        return r;
    }

    private static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private static void dispatch(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String tail = null;
            Handler h = ROUTES.get(key(path));
            if (h == null) {
                // A value appended to the path: ".../GetDescription/5".
                String k = key(path);
                int cut = k.lastIndexOf('/');
                if (cut > 0) {
                    h = ROUTES.get(k.substring(0, cut));
                    String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
                    tail = p.substring(p.lastIndexOf('/') + 1);
                }
            }
            if (h == null) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ErrCode", 0);
                r.put("ErrMsg", "未找到接口");
                send(ex, 404, GSON.toJson(r));
                return;
            }
            Req req = Req.read(ex, tail);
            String body;
            synchronized (store.lock()) {
                body = GSON.toJson(h.handle(req));
            }
            send(ex, 200, body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, GSON.toJson(reply(0, "服务器错误: " + e, null)));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The copy of this class that owns the server: the system class loader's, if it can see this class. */
    private static Class<?> owner() {
        try {
            return Class.forName(BackendServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return BackendServer.class;
        }
    }

    private static Object call(Class<?> owner, String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return owner.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
