// Stands in for the shop's backend: its in-memory data store, seeded from stubs/host/seed.json.
package host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend's data: a tree of plain maps and lists (String, Long, Double, Boolean, Map, List), so that
 * one tree can be shared by copies of this class loaded by different class loaders (Robolectric loads
 * test classes again in its own). Every read and write of the tree holds the lock {@link #lock()}; the
 * server holds it while a handler runs.
 */
public class Store {

    private final Map<String, Object> root;

    Store(Map<String, Object> root) {
        this.root = root;
    }

    /**
     * Reads the seed file, then each module's seed file in the folder seed/ beside it, into a new tree. A
     * top-level name may stand in one file only: a second one is refused (IllegalStateException naming it).
     */
    static Map<String, Object> load(Path seed) throws IOException {
        Map<String, Object> root = read(seed);
        Path modules = seed.resolveSibling("seed");
        if (Files.isDirectory(modules)) {
            List<Path> files = new ArrayList<>();
            try (DirectoryStream<Path> dir = Files.newDirectoryStream(modules, "*.json")) {
                for (Path file : dir) {
                    files.add(file);
                }
            }
            Collections.sort(files);
            for (Path file : files) {
                for (Map.Entry<String, Object> e : read(file).entrySet()) {
                    if (root.containsKey(e.getKey())) {
                        throw new IllegalStateException("seed name \"" + e.getKey() + "\" of " + file + " is seeded already");
                    }
                    root.put(e.getKey(), e.getValue());
                }
            }
        }
        return root;
    }

    private static Map<String, Object> read(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return map(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    /** A JSON object as a plain map: whole numbers become Long, others Double. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(JsonObject o) {
        return (Map<String, Object>) plain(o);
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !p.getAsString().contains(".")) {
                return p.getAsLong();
            }
            return d;
        }
        return p.getAsString();
    }

    /** The lock that guards the whole tree. */
    public Object lock() {
        return root;
    }

    /** The whole tree. */
    public Map<String, Object> root() {
        return root;
    }

    /** A top-level object (e.g. "site", "version"); made empty if absent. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> obj(String name) {
        synchronized (root) {
            Object o = root.get(name);
            if (o == null) {
                o = new LinkedHashMap<String, Object>();
                root.put(name, o);
            }
            return (Map<String, Object>) o;
        }
    }

    /** A top-level list of records (e.g. "users"); made empty if absent. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        synchronized (root) {
            Object o = root.get(name);
            if (o == null) {
                o = new ArrayList<Map<String, Object>>();
                root.put(name, o);
            }
            return (List<Map<String, Object>>) o;
        }
    }

    /** The first record of the list whose field, as text, equals the value; null if none. */
    public Map<String, Object> find(String list, String field, Object value) {
        if (value == null) {
            return null;
        }
        synchronized (root) {
            for (Map<String, Object> r : list(list)) {
                if (text(r.get(field)).equals(text(value))) {
                    return r;
                }
            }
            return null;
        }
    }

    /** The records of the list whose field, as text, equals the value as text (as {@link #find}); none for null. */
    public List<Map<String, Object>> where(String list, String field, Object value) {
        synchronized (root) {
            return where(list(list), field, value);
        }
    }

    /** The records of the list that belong to the user: their "userid" is the id. */
    public List<Map<String, Object>> ofUser(String list, String userId) {
        return where(list, "userid", userId);
    }

    /** One more than the largest "id" in the list. */
    public long nextId(String list) {
        synchronized (root) {
            long max = 0;
            for (Map<String, Object> r : list(list)) {
                Object id = r.get("id");
                if (id instanceof Number) {
                    max = Math.max(max, ((Number) id).longValue());
                } else if (id != null && id.toString().matches("\\d+")) {
                    max = Math.max(max, Long.parseLong(id.toString()));
                }
            }
            return max + 1;
        }
    }

    /** A value as the text the app would see: whole numbers without ".0", null as "". */
    public static String text(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) {
            return Long.toString(((Double) v).longValue());
        }
        return v.toString();
    }

    // ---------------------------------------------------------------- helpers the endpoints share

    /** The records whose field, as text, equals the value as text; none when the value is null. */
    public static List<Map<String, Object>> where(List<Map<String, Object>> records, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value != null) {
            for (Map<String, Object> r : records) {
                if (text(r.get(field)).equals(text(value))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** A copy of the records in the order of the field's number (see {@link #num}); equal ones keep their order. */
    public static List<Map<String, Object>> sorted(List<Map<String, Object>> records, String field) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        out.sort((a, b) -> Double.compare(num(a.get(field), 0), num(b.get(field), 0)));
        return out;
    }

    /** A copy of the record without the fields. */
    public static Map<String, Object> without(Map<String, Object> record, Collection<String> fields) {
        Map<String, Object> v = new LinkedHashMap<>(record);
        v.keySet().removeAll(fields);
        return v;
    }

    public static Map<String, Object> without(Map<String, Object> record, String... fields) {
        return without(record, Arrays.asList(fields));
    }

    /**
     * Page number `index` (from 1; a smaller number is page 1) of `size` items; a page past the end is empty.
     * Each endpoint reads its own page parameters and default size.
     */
    public static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.min(all.size(), (Math.max(1, index) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The ids of a comma-joined list ("3,7," or "3, 7"): trimmed, empty ones left out. */
    public static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        return ids;
    }

    /** A value as a number (thousands separators and a leading "+" allowed); `otherwise` when it is not one. */
    public static double num(Object v, double otherwise) {
        try {
            return Double.parseDouble(text(v).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Money as the screens parse it: numeric text with two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A time as the screens parse it: "yyyy-MM-dd HH:mm:ss". */
    public static String time(Date when) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(when);
    }

    /** The time now, as {@link #time}. */
    public static String now() {
        return time(new Date());
    }

    /** Today in the pattern, as order numbers carry it (e.g. "yyMMdd"). */
    public static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
