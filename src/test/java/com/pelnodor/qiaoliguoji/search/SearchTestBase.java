package com.pelnodor.qiaoliguoji.search;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelnodor.qiaoliguoji.AppTestBase;

import host.server.BackendServer;
import host.server.Store;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Starts each test from the seeded link data: tests of other screens add link types and sites to the shared store. */
public abstract class SearchTestBase extends AppTestBase {

    @Before
    public void resetLinkData() throws Exception {
        Map<?, ?> seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get("stubs/host/seed/search.json")),
                StandardCharsets.UTF_8)) {
            seed = (Map<?, ?>) plain(new JsonParser().parse(in));
        }
        Store store = BackendServer.store();
        synchronized (store.lock()) {
            for (String list : new String[]{"link_types", "link_keywords", "link_sites", "link_banners", "proprietary_goods"}) {
                store.list(list).clear();
                for (Object record : (List<?>) seed.get(list)) {
                    store.list(list).add(cast(record));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object record) {
        return (Map<String, Object>) record;
    }

    /** JSON as the store holds it: maps, lists, Long for whole numbers. */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(plain(x));
            }
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            return p.getAsString().contains(".") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }
}
