// Stands in for the shop's backend: the home tab's endpoints (ads, news, activities, knowledge, group buys,
// exchange rates, the home product rows, own-brand goods details) and the old cart's lists.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store lists (seeded from stubs/host/seed/home.json):
 * <ul>
 * <li>"app_ads" {H_Id, country, H_Image, H_Url}: the home carousels.</li>
 * <li>"news" {H_Id, H_Title, H_IsUrl ("true" opens H_Url), H_Url, H_Description}.</li>
 * <li>"activities" {H_Id, country, H_Title, H_Image, H_Abstract, H_Url, H_Description} and the object
 * "activity_logos" {country: logo image}.</li>
 * <li>"knowledge_types" {H_Id, H_Name, H_Sort} and "knowledge" {H_Id, country, H_Type, H_Title, H_Image,
 * H_Description}.</li>
 * <li>"group_goods" {id, title, image, current_price, original_price, stock, dead_line, describe,
 * images[{thumb_path}]} and "group_params" {id, goods_id, name, price}: the group buys and their specs.</li>
 * <li>"currencies" {name, abridge, currency}: yuan per unit of each currency; abridge is the code the cart prices
 * by. The yen is listed under both names the app reads it by (日元 on the home tab, 日币 in the daigou form).</li>
 * </ul>
 * It also reads the search module's "link_types", "link_sites" and "proprietary_goods" for the home rows and the
 * own-brand goods, and the cart module's "cart" rows and the orders module's "daigou_orders" for the old cart.
 * Countries are told apart by the path's version: /v1 and /v3 Korea, /v5 the USA, /v4 Japan.
 */
class HomeApi {

    /** Fields of a group buy that only its detail shows. */
    private static final List<String> GROUP_DETAIL_ONLY = Arrays.asList("describe", "dead_line", "images");

    static void routes(Store store) {
        String[][] countries = {{"/v3", "韩国"}, {"/v5", "美国"}, {"/v4", "日本"}};
        for (String[] c : countries) {
            String v = c[0];
            String country = c[1];
            // Constant.GetActivities, GetUsaActivities: Response [{Activitieses: [...]}].
            route(v + "/api/Content/GetActivities", req -> activities(store, country));
            // Constant.GetActivitiesDetail (+ its Japan/USA forms) + id: Response {H_Description, ...}.
            route(v + "/api/Content/GetActivitiesDetail", req -> detail(store, "activities", country, req.text("id")));
            // Constant.GetKnowledge, GetJapanKnowledge, GetUsaKnowledge [typeId]: Response [KnowledgeModel].
            route(v + "/api/Content/GetKnowledge", req -> knowledge(store, country, req.text("typeId")));
            // Constant.GetKnowledgeDetail (+ its Japan/USA forms) + id: Response {H_Description, ...}.
            route(v + "/api/Content/GetKnowledgeDetail", req -> detail(store, "knowledge", country, req.text("id")));
        }
        // Constant.GetAppAd (Korea), GetJapanAppAd: Response [{H_Id, H_Image, H_Url}].
        route("/v3/api/Content/GetAppAd", req -> ok(store.where("app_ads", "country", "韩国")));
        route("/v4/api/Content/GetAppAd", req -> ok(store.where("app_ads", "country", "日本")));
        // Constant.GetNews: Response [NewsBean].
        route("/v3/api/Content/GetNews", req -> ok(store.list("news")));
        // Constant.GetKnowledgeType: Response [{H_Id, H_Name}] in H_Sort order.
        route("/v3/api/Content/GetKnowledgeType", req -> ok(Store.sorted(store.list("knowledge_types"), "H_Sort")));
        // Constant.KNOWLEDGE_DETAIL + "/" + id (KnowledgeListDetails): Response {content_app, imgpath, title}.
        route("/v3/api/Content/KnowledgeDetail", req -> knowledgeArticle(store, req.tail()));
        // HomeUsaFragment: SERVER + "/v7//api/system/GetActivityList": one group per country, Korea then the USA.
        route("/v7//api/system/GetActivityList", req -> activityList(store));
        route("/v7/api/system/GetActivityList", req -> activityList(store));
        // Constant.Getcurrency: Response [{name, abridge, currency}].
        route("/v1/api/SysSite/GetCurrency", req -> ok(store.list("currencies")));
        // Constant.GetGrouopList + typeId: Response [GropListBean].
        route("/v1/api/Shopping/GetGroupList", req -> groupList(store, req.text("typeId")));
        // Constant.GetGrouopDetail + id: Response {images, group_goods, group_param}.
        route("/v1/api/Shopping/GetGroupDetail", req -> groupDetail(store, req.text("id")));
        // Constant.GetAppList: Response {koreaData, americaData}, the home tab's product rows.
        route("/v1/api/Shopping/GetAppList", req -> appList(store));
        // Constant.GetKoreaProprietary, GetJapanProprietary: Response [ProprietaryBean].
        route("/v1/api/Shopping/GetProprietary", req -> ok(store.where("proprietary_goods", "country", "韩国")));
        route("/v4/api/Shopping/GetProprietary", req -> ok(store.where("proprietary_goods", "country", "日本")));
        // Constant.GetKoreaProprietaryDetail + id: Response {goods, image[{H_Path}]}.
        route("/v1/api/Shopping/GetProprietaryDetail", req -> proprietaryDetail(store, req.text("id")));
        // Constant.GetIndexDetail ?id: Response {goods: IndexGoodsBean, imgs: [{original_path}]}.
        route("/v1/api/Shopping/GetIndexDetail", req -> indexDetail(store, req.text("id")));
        // Constant.GetCart ?userid [&source]: the old cart's rows of the user (source 3: the daigou rows).
        route("/v2/api/Order/GetCart", req -> cart(store, req.userId(), req.text("source")));
        // Constant.GetDaigouList + "userid=": the user's daigou orders under review or failed in review.
        route("/v2/api/Order/GetDaigouList", req -> daigouList(store, req.userId()));
    }

    static Map<String, Object> activities(Store store, String country) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : store.where("activities", "country", country)) {
            list.add(Store.without(a, "H_Description"));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("Activitieses", list);
        return ok(Arrays.asList(group));
    }

    /** The record of the country's list with this id, or ErrCode 0. */
    static Map<String, Object> detail(Store store, String list, String country, String id) {
        for (Map<String, Object> r : store.where(list, "country", country)) {
            if (Store.text(r.get("H_Id")).equals(id)) {
                return ok(r);
            }
        }
        return fail("内容不存在");
    }

    /** The country's articles, of one type when typeId is given. */
    static Map<String, Object> knowledge(Store store, String country, String typeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : store.where("knowledge", "country", country)) {
            if (typeId.isEmpty() || Store.text(k.get("H_Type")).equals(typeId)) {
                out.add(Store.without(k, "H_Description"));
            }
        }
        return ok(out);
    }

    static Map<String, Object> knowledgeArticle(Store store, String id) {
        Map<String, Object> k = store.find("knowledge", "H_Id", id);
        if (k == null) {
            return fail("内容不存在");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", k.get("H_Id"));
        a.put("title", k.get("H_Title"));
        a.put("imgpath", k.get("H_Image"));
        a.put("content_app", k.get("H_Description"));
        return ok(a);
    }

    /** [{logo, list[{H_Id, H_Url, H_Image}]}]: the Korea group first, then the USA one (the screen tags it 2). */
    static Map<String, Object> activityList(Store store) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String country : new String[]{"韩国", "美国"}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : store.where("activities", "country", country)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("H_Id", a.get("H_Id"));
                item.put("H_Url", a.get("H_Url"));
                item.put("H_Image", a.get("H_Image"));
                list.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("logo", store.obj("activity_logos").get(country));
            group.put("list", list);
            groups.add(group);
        }
        return ok(groups);
    }

    /** typeId 0: every group buy in stock; otherwise the chosen one first, then the others in stock. */
    static Map<String, Object> groupList(Store store, String typeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : store.list("group_goods")) {
            boolean chosen = Store.text(g.get("id")).equals(typeId);
            if (chosen || Store.num(g.get("stock"), 0) > 0) {
                out.add(chosen ? 0 : out.size(), Store.without(g, GROUP_DETAIL_ONLY));
            }
        }
        return ok(out);
    }

    static Map<String, Object> groupDetail(Store store, String id) {
        Map<String, Object> g = store.find("group_goods", "id", id);
        if (g == null) {
            return fail("该团购不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("images", g.get("images"));
        d.put("group_goods", Store.without(g, "images"));
        d.put("group_param", store.where("group_params", "goods_id", id));
        return ok(d);
    }

    /**
     * One row per main link type of Korea and of the USA that has at least one site: the type {H_Id, H_GoodsBanner,
     * H_GoodsMore}, its own-brand goods, and its first site with that site's recommended links.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> appList(Store store) {
        Map<String, Object> out = new LinkedHashMap<>();
        String[][] keys = {{"koreaData", "韩国"}, {"americaData", "美国"}};
        for (String[] k : keys) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> type : Store.sorted(store.where("link_types", "country", k[1]), "H_Sort")) {
                if (!Boolean.TRUE.equals(type.get("H_IsMain"))) {
                    continue;
                }
                String typeId = Store.text(type.get("H_Id"));
                Map<String, Object> site = null;
                for (Map<String, Object> s : store.where("link_sites", "country", k[1])) {
                    for (Object t : (List<Object>) s.get("types")) {
                        if (site == null && Store.text(t).equals(typeId)) {
                            site = s;
                        }
                    }
                }
                if (site == null) {
                    continue;
                }
                Map<String, Object> linkType = new LinkedHashMap<>();
                linkType.put("H_Id", typeId);
                linkType.put("H_GoodsBanner", type.get("H_BgImage"));
                linkType.put("H_GoodsMore", type.get("H_Image"));
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> g : store.where("proprietary_goods", "country", k[1])) {
                    if (Store.text(g.get("H_Category")).equals(typeId)) {
                        goods.add(g);
                    }
                }
                Map<String, Object> linkSite = new LinkedHashMap<>();
                linkSite.put("H_Image", site.get("H_Image"));
                linkSite.put("H_More", site.get("H_More"));
                List<Map<String, Object>> more = (List<Map<String, Object>>) site.get("more");
                Map<String, Object> links = new LinkedHashMap<>();
                links.put("linkSite", linkSite);
                links.put("links", more == null || more.isEmpty() ? new ArrayList<>() : more.get(0).get("Links"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("linkType", linkType);
                row.put("goodsList", goods);
                row.put("linkList", Arrays.asList(links));
                rows.add(row);
            }
            out.put(k[0], rows);
        }
        return ok(out);
    }

    static Map<String, Object> proprietaryDetail(Store store, String id) {
        Map<String, Object> g = store.find("proprietary_goods", "H_Id", id);
        if (g == null) {
            return fail("商品不存在");
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("H_Path", g.get("H_Path"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods", g);
        d.put("image", Arrays.asList(image));
        return ok(d);
    }

    /** The own-brand goods as the index detail reads them: title, price, details and its one picture. */
    static Map<String, Object> indexDetail(Store store, String id) {
        Map<String, Object> g = store.find("proprietary_goods", "H_Id", id);
        if (g == null) {
            return fail("商品不存在");
        }
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("title", g.get("H_Title"));
        goods.put("details", g.get("H_Description"));
        goods.put("price", Double.parseDouble(Store.text(g.get("H_CurrentPrice"))));
        goods.put("original_price", g.get("H_OriginalPrice"));
        goods.put("original_unit", "RMB");
        goods.put("category", g.get("H_Category"));
        goods.put("source_img", g.get("H_Path"));
        goods.put("app_img", g.get("H_Path"));
        goods.put("color", Store.text(g.get("color")));
        goods.put("size", Store.text(g.get("size")));
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("original_path", g.get("H_Path"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods", goods);
        d.put("imgs", Arrays.asList(img));
        return ok(d);
    }

    /** The user's cart rows; source 3 gives the daigou rows, otherwise the others. */
    static Map<String, Object> cart(Store store, String userId, String source) {
        if (userId == null || userId.isEmpty()) {
            return fail("请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.ofUser("cart", userId)) {
            if (Store.text(r.get("source")).equals("3") == source.equals("3")) {
                out.add(r);
            }
        }
        return ok(out);
    }

    static Map<String, Object> daigouList(Store store, String userId) {
        if (userId == null || userId.isEmpty()) {
            return fail("请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.ofUser("daigou_orders", userId)) {
            if (Store.text(r.get("flow")).equals("待审核") || Store.text(r.get("flow")).equals("审核失败")) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("is_flow", r.get("flow"));
                out.add(row);
            }
        }
        return ok(out);
    }
}
