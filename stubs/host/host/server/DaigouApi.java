// Stands in for the shop's backend: the overseas-purchase (daigou) and parcel-forwarding (zhuanyun) endpoints.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.okUnlessEmpty;
import static host.server.BackendServer.reply;
import static host.server.BackendServer.route;
import static host.server.Store.money;
import static host.server.Store.now;
import static host.server.Store.num;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Own store lists (seed stubs/host/seed/daigou.json): "important_notes" {id, country, H_Description}, the notes of
 * the three countries' GetImportantNote (an id names one note within its country: /v3 Korea, /v4 Japan, /v5 the
 * USA); "descriptions" {id, title, content}, the texts of GetDescription (guides, agreement, daigou notices);
 * "website_types" {id, title, type} and "daigou_sites" {id, category, title, img_url, link_url_app} (the Korea
 * shop list); "purchasing_links" {H_Id, H_Name, H_Url, H_Image, H_Type (a link type id), country 日本|美国};
 * "order_types" {id, title}; "vas_list" (packaging services); "point_rule" {standard, rewards}: every `standard`
 * points take `rewards` yuan off.
 * Lists of other modules: purchase requests go into the orders module's "daigou_orders" (flow 待审核), a
 * forwarding request into its "orders" (flow "1" 待入库; a waybill in storage, flow "5", is confirmed here with
 * added_value, coupon_fee and point_money); coupons are the account module's "coupons" (status 0 usable, 1 used),
 * addresses its "addresses".
 */
class DaigouApi {

    static void routes(Store store) {
        // Constant.GetImportantNote (Korea), GetJPYImportantNote, GetUSAImportantNote: ?id → Response {id, H_Id, H_Description}.
        route("/v3/api/Content/GetImportantNote", req -> note(store, "韩国", req.text("id")));
        route("/v4/api/Content/GetImportantNote", req -> note(store, "日本", req.text("id")));
        route("/v5/api/Content/GetImportantNote", req -> note(store, "美国", req.text("id")));
        // Constant.GetDescription: ?id (or /id) → Response {id, title, content, content_app (the same text)}.
        route("/v3/api/Content/GetDescription", req -> description(store, req.param("id") != null ? req.text("id") : req.tail()));
        // Constant.GetWebsiteType: ?type → [{id, title}].
        route("/v1/api/Shopping/GetWebsiteType", req -> ok(store.where("website_types", "type", req.text("type"))));
        // Constant.PostList2: {category, pageindex, pagesize} → one page of [{img_url, link_url_app, ...}].
        route("/v1/api/Shopping/PostList", req -> ok(page(store.where("daigou_sites", "category", req.text("category")),
                req.text("pageindex"), req.text("pagesize"))));
        // URL + Constant.GetPurchasingLink (v4 Japan, v5 USA): ?typeId, page, rows → [PurchasingLinkModel].
        route("/v4/api/Shopping/GetPurchasingLink", req -> links(store, "日本", req));
        route("/v5/api/Shopping/GetPurchasingLink", req -> links(store, "美国", req));
        route("/v1/api/SysSite/GetOrderType", req -> ok(store.list("order_types")));
        route("/v1/api/Shopping/PostDaigou", req -> postDaigou(store, req));
        route("/v2/api/Order/PostOrder", req -> postBasket(store, req));
        route("/v2/api/Order/PostData", req -> postParcel(store, req));
        route("/v2/api/Order/CheckOrder", req -> {
            Map<String, Object> o = store.find("orders", "id", req.text("id"));
            return o != null && "5".equals(Store.text(o.get("flow"))) ? ok(null) : fail("该运单当前不能提交");
        });
        route("/v2/api/Order/GetVASList", req -> ok(store.list("vas_list")));
        route("/v1/api/Member/GetCoupon", req -> coupons(store, req));
        // Constant.GetCalPoint + user id (its only caller, ZhuanyunDetailActivity, appends the user's id).
        route("/v2/api/Order/CalPoint", req -> calPoint(store, req.text("id")));
        route("/v2/api/Order/CalExpressFee", req -> calExpressFee(store, req));
    }

    /** The country's note with this id, without the country, its id also as H_Id; or ErrCode 0. */
    private static Map<String, Object> note(Store store, String country, String id) {
        for (Map<String, Object> n : store.where("important_notes", "country", country)) {
            if (Store.text(n.get("id")).equals(id)) {
                Map<String, Object> r = Store.without(n, "country");
                r.put("H_Id", n.get("id"));
                return ok(r);
            }
        }
        return fail("内容不存在");
    }

    /** The text with this id; content_app (the guide screens) is content (the daigou screens) again. */
    private static Map<String, Object> description(Store store, String id) {
        Map<String, Object> d = store.find("descriptions", "id", id);
        if (d == null) {
            return fail("内容不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>(d);
        r.put("content_app", d.get("content"));
        return ok(r);
    }

    /** Page number `page` (from 1) of `size` rows (20 when not sent). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String size) {
        return Store.page(all, (int) num(page, 1), Math.max(1, (int) num(size, 20)));
    }

    private static Map<String, Object> links(Store store, String country, Req req) {
        List<Map<String, Object>> mine = Store.where(store.where("purchasing_links", "country", country), "H_Type", req.text("typeId"));
        return ok(page(mine, req.text("page"), req.text("rows")));
    }

    /** One purchase request from the form; with the id of one of the user's requests, that request is sent again. */
    static Map<String, Object> postDaigou(Store store, Req req) {
        if (store.find("users", "id", req.text("userid")) == null) {
            return fail("请先登录");
        }
        if (req.text("linkurl").isEmpty()) {
            return fail("请填写商品链接");
        }
        if (req.text("originalprice").isEmpty() || num(req.text("singleprice"), 0) <= 0) {
            return fail("请填写商品价格");
        }
        Map<String, Object> type = store.find("order_types", "id", req.text("category"));
        if (type == null) {
            return fail("请选择商品类别");
        }
        Map<String, Object> order = null;
        if (!req.text("id").isEmpty()) {
            order = store.find("daigou_orders", "id", req.text("id"));
            if (order == null || !Store.text(order.get("userid")).equals(req.text("userid"))) {
                return fail("代购单不存在");
            }
        }
        if (order == null) {
            order = newDaigouOrder(store, req.text("userid"));
        }
        order.put("name", req.text("title"));
        order.put("link_url", req.text("linkurl"));
        order.put("img_url", req.text("imgurl"));
        order.put("category_id", req.text("category"));
        order.put("category", type.get("title"));
        order.put("unit_price", req.text("singleprice"));
        order.put("quality", req.text("quality"));
        order.put("service_charge", req.text("servicecharge"));
        order.put("total_price", req.text("totalprice"));
        order.put("total_value", req.text("value"));
        order.put("remark", req.text("color"));
        order.put("size", req.text("color"));
        order.put("original_price", req.text("originalprice"));
        order.put("original_unit", req.text("originalunit"));
        order.put("web_discount", req.text("web_discount"));
        order.put("vip_discount", req.text("vip_discount"));
        order.put("all_discount", req.text("all_discount"));
        order.put("tariff_fee", req.text("tariff_fee"));
        order.put("freight", req.text("freight"));
        order.put("flow", "待审核");
        order.put("reason", "");
        return ok("提交成功，请等待审核", order.get("id"));
    }

    /** {userid, data: [basket products]}: every product becomes a purchase request. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> postBasket(Store store, Req req) {
        if (store.find("users", "id", req.text("userid")) == null) {
            return fail("请先登录");
        }
        Object data = req.json().get("data");
        if (!(data instanceof List) || ((List<?>) data).isEmpty()) {
            return fail("代购车中没有商品");
        }
        for (Object o : (List<Object>) data) {
            Map<String, Object> item = (Map<String, Object>) o;
            Map<String, Object> order = newDaigouOrder(store, req.text("userid"));
            for (String f : new String[]{"category_id", "name", "link_url", "unit_price", "quality", "service_charge",
                    "remark", "original_price", "original_unit", "freight"}) {
                order.put(f, Store.text(item.get(f)));
            }
            Map<String, Object> type = store.find("order_types", "id", item.get("category_id"));
            order.put("category", type == null ? "" : type.get("title"));
            order.put("size", order.get("remark"));
            order.put("img_url", "");
            order.put("total_value", money(num(item.get("total_value"), 0)));
            order.put("total_price", order.get("total_value"));
            order.put("flow", "待审核");
            order.put("reason", "");
        }
        return ok("提交成功，请等待审核", null);
    }

    private static Map<String, Object> newDaigouOrder(Store store, String userId) {
        Map<String, Object> order = new LinkedHashMap<>();
        long id = store.nextId("daigou_orders");
        order.put("id", id);
        order.put("userid", Long.parseLong(userId));
        order.put("order_no", "DG" + Store.today("yyMMdd") + id);
        order.put("addtime", now());
        store.list("daigou_orders").add(order);
        return order;
    }

    /**
     * {type "3", user_id, logistics_no, mode 1|2, nation 1|2|3, goods[{category_id, name, remark, total_price,
     * quality, link_url}]}: a parcel announced for forwarding (flow "1" 待入库), goods priced per piece.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> postParcel(Store store, Req req) {
        String userId = req.text("user_id");
        String waybill = req.text("logistics_no");
        if (store.find("users", "id", userId) == null) {
            return fail("请先登录");
        }
        if (waybill.isEmpty()) {
            return fail("请填写运单号");
        }
        if (!req.text("mode").matches("[12]") || !req.text("nation").matches("[123]")) {
            return fail("请选择运输方式和国家");
        }
        for (Map<String, Object> o : store.ofUser("orders", userId)) {
            if (waybill.equals(o.get("logistics_no"))) {
                return fail("该运单号已提交过");
            }
        }
        Object goods = req.json().get("goods");
        if (!(goods instanceof List) || ((List<?>) goods).isEmpty()) {
            return fail("请添加商品");
        }
        long id = store.nextId("orders");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object o : (List<Object>) goods) {
            Map<String, Object> g = (Map<String, Object>) o;
            Map<String, Object> type = store.find("order_types", "id", g.get("category_id"));
            double quantity = Math.max(1, num(g.get("quality"), 1));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id * 10 + items.size() + 1);
            item.put("name", Store.text(g.get("name")));
            item.put("img_url", "");
            item.put("quantity", Store.text(g.get("quality")));
            item.put("spec", Store.text(g.get("remark")));
            item.put("real_price", money(num(g.get("total_price"), 0) / quantity));
            item.put("category", type == null ? "" : type.get("title"));
            item.put("category_id", Store.text(g.get("category_id")));
            item.put("total_price", Store.text(g.get("total_price")));
            item.put("link_url", Store.text(g.get("link_url")));
            item.put("weight", "0");
            items.add(item);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("userid", Long.parseLong(userId));
        order.put("order_no", "ZY" + Store.today("yyMMdd") + id);
        order.put("flow", "1");
        order.put("logistics_no", waybill);
        order.put("type", req.text("type"));
        order.put("mode", req.text("mode"));
        order.put("nation", req.text("nation"));
        order.put("create_time", now());
        order.put("update_time", now());
        for (String fee : new String[]{"payed_value", "express_fee", "tariff_fee", "overdue_fee", "added_value", "service_fee",
                "foreign_shipping", "coupon_fee", "point_money"}) {
            order.put(fee, money(0));
        }
        for (String f : new String[]{"accepter", "accept_mobile", "accept_address", "express_title", "express_no"}) {
            order.put(f, "");
        }
        order.put("goods", items);
        order.put("traces", new ArrayList<>());
        order.put("express_list", new ArrayList<>());
        store.list("orders").add(order);
        return ok("转运申请提交成功", id);
    }

    /** ?userid, orderid → the user's usable coupons (as zhuanyun.model.ExpressfeeModel) the waybill's freight reaches. */
    static Map<String, Object> coupons(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("orderid"));
        double freight = o == null ? 0 : num(o.get("express_fee"), 0) + num(o.get("overdue_fee"), 0);
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> c : AccountApi.coupons(store, req.text("userid"), false)) {
            if (num(c.get("manjian_amount"), 0) <= freight) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", c.get("id"));
                r.put("coupon_id", c.get("id"));
                r.put("user_id", c.get("userid"));
                r.put("is_status", 1);
                r.put("addtime", c.get("start_time"));
                r.put("start_time", c.get("start_time"));
                r.put("end_time", c.get("end_time"));
                r.put("manjian_amount", (long) num(c.get("manjian_amount"), 0));
                r.put("title", c.get("title"));
                r.put("amount", (long) num(c.get("amount"), 0));
                usable.add(r);
            }
        }
        return okUnlessEmpty(usable, "暂无可用优惠券");
    }

    /** ?id=userid → {all, use (whole steps of the rule), standard, rewards}; ErrMsg is the yuan that `use` takes off. */
    static Map<String, Object> calPoint(Store store, String userId) {
        Map<String, Object> user = store.find("users", "id", userId);
        if (user == null) {
            return fail("请先登录");
        }
        long standard = pointStandard(store);
        long all = (long) num(user.get("point"), 0);
        long use = all / standard * standard;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("all", all);
        r.put("use", use);
        r.put("standard", standard);
        r.put("rewards", store.obj("point_rule").get("rewards"));
        return reply(1, money(pointMoney(store, use)), r);
    }

    /** The points of one step of the point rule (100 when unset). */
    private static long pointStandard(Store store) {
        return (long) num(store.obj("point_rule").get("standard"), 100);
    }

    /** What the points take off in yuan: `rewards` for each whole step. */
    private static double pointMoney(Store store, long points) {
        return points / pointStandard(store) * num(store.obj("point_rule").get("rewards"), 0);
    }

    /**
     * {id, coupon_id, added_id, point, addr_id, [is_submit "1"]} → Response {total_express_fee}: the waybill's
     * fees plus the packaging service, less the coupon and the points. ErrMsg "1" when the waybill owes a price
     * difference (is_difference). With is_submit the waybill keeps the choices and the address for payment.
     */
    static Map<String, Object> calExpressFee(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        if (o == null) {
            return fail("运单不存在");
        }
        String userId = Store.text(o.get("userid"));
        double total = 0;
        for (String fee : new String[]{"express_fee", "tariff_fee", "overdue_fee", "service_fee", "foreign_shipping"}) {
            total += num(o.get(fee), 0);
        }
        String vasId = req.text("added_id");
        double added = 0;
        if (!vasId.isEmpty() && !vasId.equals("0")) {
            Map<String, Object> vas = store.find("vas_list", "id", vasId);
            if (vas == null) {
                return fail("增值服务不存在");
            }
            added = num(vas.get("value"), 0);
        }
        String couponId = req.text("coupon_id");
        Map<String, Object> coupon = null;
        if (!couponId.isEmpty() && !couponId.equals("0") && !couponId.equals("null")) {
            coupon = store.find("coupons", "id", couponId);
            if (coupon == null || !Store.text(coupon.get("userid")).equals(userId) || "1".equals(Store.text(coupon.get("status")))) {
                return fail("优惠券不可用");
            }
        }
        double couponFee = coupon == null ? 0 : num(coupon.get("amount"), 0);
        long point = (long) num(req.text("point"), 0);
        if (point < 0 || point % pointStandard(store) != 0 || point > num(store.find("users", "id", userId).get("point"), 0)) {
            return fail("巧克力豆数量不正确");
        }
        double pointMoney = pointMoney(store, point);
        total = Math.max(0, total + added - couponFee - pointMoney);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total_express_fee", money(total));
        if ("1".equals(req.text("is_submit"))) {
            Map<String, Object> address = AccountApi.ownAddress(store, req.text("addr_id"), userId);
            if (address == null) {
                return fail("请选择收货地址");
            }
            if (!"5".equals(Store.text(o.get("flow")))) {
                return fail("该运单当前不能提交");
            }
            o.put("added_value", money(added));
            o.put("added_id", vasId);
            o.put("coupon_fee", money(couponFee));
            o.put("coupon_id", couponId);
            o.put("point", point);
            o.put("point_money", money(pointMoney));
            o.put("accepter", address.get("name"));
            o.put("accept_mobile", address.get("mobile"));
            o.put("accept_address", AccountApi.addressLine(address));
            o.put("update_time", now());
            if (coupon != null) {
                coupon.put("status", 1);
            }
        }
        return reply(1, "1".equals(Store.text(o.get("is_difference"))) ? "1" : "0", r);
    }
}
