// Stands in for the shop's backend: the shopping-link endpoints (link types, sites, keyword rankings, "more" pages) and the own-brand goods list.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.route;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One set of link endpoints per country, told apart by the path's version: /v1 Korea, /v5 the USA, /v4 Japan.
 * Store lists: "link_types" {H_Id, country, H_Name, H_Alias, H_Image, H_BgImage, H_IsMain, H_Sort},
 * "link_keywords" {H_Id, H_Type, H_Name, H_ForeignName, H_Sort}, "link_sites" {H_Id, country, H_Name, types,
 * keywords, H_Url, H_SearchUrl with "{keyword}", H_Logo, H_BorderLogo, H_Image, H_More, more: the four sections
 * {H_Id, H_Name, H_Image, Links}}, "link_banners" {H_Id, country, H_Image, H_Url} and "proprietary_goods"
 * {H_Id, country, H_Category, H_Title, H_Path, H_Remark, H_CurrentPrice, H_OriginalPrice, H_Description}.
 */
class SearchApi {

    /** Fields of a site that stay on the server. */
    private static final List<String> SITE_ONLY = Arrays.asList("country", "types", "keywords", "H_SearchUrl", "more");

    static void routes(Store store) {
        String[][] countries = {{"/v1", "韩国"}, {"/v5", "美国"}, {"/v4", "日本"}};
        for (String[] c : countries) {
            String v = c[0];
            String country = c[1];
            // Constant.GetLinkType (+ "isMain=true|false"), GetUsaLinkType, GetJapanLinkType: Response [MyTextView].
            route(v + "/api/Shopping/GetLinkType", req -> linkTypes(store, country, req));
            // Constant.GetLinkType_1, GetJapanLinkType_1: the banners, Response [{H_Id, H_Image, H_Url}].
            route(v + "/api/Shopping/GetLinkType1", req -> ok(store.where("link_banners", "country", country)));
            // Constant.GetLinkSite + type [+ "&keyWord=" + kw] and its Usa/Japan forms.
            route(v + "/api/Shopping/GetLinkSite", req -> linkSites(store, country, req));
            // Constant.GetAllKeyWord + type + "&rows=100" and its Usa/Japan forms: Response [SortImage].
            route(v + "/api/Shopping/GetAllKeyWord", req -> keywords(store, country, req));
            // Constant.GetLinkMore + id and its Usa/Japan forms: Response {linkSite, moreData}.
            route(v + "/api/Shopping/GetLinkMore", req -> linkMore(store, country, req));
        }
        // ZiYinMoreActivity: SERVER + "/v3//api/Goods/List?" (Korea) or "/v5//api/Goods/List?" (USA), typeId, keyword.
        route("/v3//api/Goods/List", req -> goods(store, "韩国", req));
        route("/v5//api/Goods/List", req -> goods(store, "美国", req));
    }

    /** isMain=true: the main types only; otherwise all of the country's types; in H_Sort order. */
    static Map<String, Object> linkTypes(Store store, String country, Req req) {
        boolean mainOnly = "true".equalsIgnoreCase(req.text("isMain"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.where("link_types", "country", country)) {
            if (!mainOnly || Boolean.TRUE.equals(t.get("H_IsMain"))) {
                out.add(t);
            }
        }
        return ok(Store.sorted(out, "H_Sort"));
    }

    /**
     * With a keyWord parameter (the search pages): [{H_BorderLogo, H_Url, H_KeyWordUrl}] of the type's sites whose
     * name or keywords match it (all of them when it is empty, with no H_KeyWordUrl). Without it (the shopping
     * page): one group per site of the type, {H_Id, H_Title, H_Image, H_Url, H_More, Links: its recommended links}.
     */
    static Map<String, Object> linkSites(Store store, String country, Req req) {
        String type = req.text("type");
        String keyWord = req.param("keyWord");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> site : store.where("link_sites", "country", country)) {
            if (!hasType(site, type)) {
                continue;
            }
            if (keyWord == null) {
                Map<String, Object> group = view(site);
                group.put("H_Title", site.get("H_Name"));
                group.put("Links", section(site, 0).get("Links"));
                out.add(group);
            } else if (keyWord.trim().isEmpty()) {
                Map<String, Object> logo = view(site);
                logo.put("H_KeyWordUrl", null);
                out.add(logo);
            } else if (matches(site, keyWord.trim())) {
                Map<String, Object> logo = view(site);
                logo.put("H_KeyWordUrl", Store.text(site.get("H_SearchUrl")).replace("{keyword}", encode(keyWord.trim())));
                out.add(logo);
            }
        }
        return ok(out);
    }

    /** The type's ranking in H_Sort order, at most "rows" entries. */
    static Map<String, Object> keywords(Store store, String country, Req req) {
        String type = req.text("type");
        if (!isCountryType(store, country, type)) {
            return ok(new ArrayList<>());
        }
        List<Map<String, Object>> out = Store.sorted(store.where("link_keywords", "H_Type", type), "H_Sort");
        long rows = (long) Store.num(req.text("rows"), 0);
        if (rows > 0 && out.size() > rows) {
            out = new ArrayList<>(out.subList(0, (int) rows));
        }
        return ok(out);
    }

    /** One site's page: linkSite (with the name of its first type as H_TypeName) and its four sections. */
    static Map<String, Object> linkMore(Store store, String country, Req req) {
        String id = req.text("id");
        Map<String, Object> site = null;
        for (Map<String, Object> s : store.where("link_sites", "country", country)) {
            if (Store.text(s.get("H_Id")).equals(id)) {
                site = s;
            }
        }
        if (site == null) {
            return fail("该网站不存在");
        }
        Map<String, Object> linkSite = view(site);
        Map<String, Object> firstType = store.find("link_types", "H_Id", ((List<?>) site.get("types")).get(0));
        linkSite.put("H_TypeName", firstType == null ? "" : firstType.get("H_Name"));
        List<Object> moreData = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            moreData.add(section(site, i));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("linkSite", linkSite);
        page.put("moreData", moreData);
        return ok(page);
    }

    /** The country's own-brand goods of the category (typeId) whose title or remark holds the keyword. */
    static Map<String, Object> goods(Store store, String country, Req req) {
        String typeId = req.text("typeId");
        String keyword = req.text("keyword").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : store.where("proprietary_goods", "country", country)) {
            String text = (Store.text(g.get("H_Title")) + " " + Store.text(g.get("H_Remark"))).toLowerCase(Locale.ROOT);
            if ((typeId.isEmpty() || Store.text(g.get("H_Category")).equals(typeId)) && text.contains(keyword)) {
                out.add(g);
            }
        }
        return ok(out);
    }

    private static boolean isCountryType(Store store, String country, String type) {
        for (Map<String, Object> t : store.where("link_types", "country", country)) {
            if (Store.text(t.get("H_Id")).equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasType(Map<String, Object> site, String type) {
        for (Object t : (List<?>) site.get("types")) {
            if (Store.text(t).equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The name holds the word, or a keyword of the site holds it or is held by it (case ignored). */
    private static boolean matches(Map<String, Object> site, String word) {
        String w = word.toLowerCase(Locale.ROOT);
        if (Store.text(site.get("H_Name")).toLowerCase(Locale.ROOT).contains(w)) {
            return true;
        }
        for (Object k : (List<?>) site.get("keywords")) {
            String kw = Store.text(k).toLowerCase(Locale.ROOT);
            if (!kw.isEmpty() && (kw.contains(w) || w.contains(kw))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Map<String, Object> site, int i) {
        List<Map<String, Object>> more = (List<Map<String, Object>>) site.get("more");
        return more.get(i);
    }

    private static Map<String, Object> view(Map<String, Object> site) {
        return Store.without(site, SITE_ONLY);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
