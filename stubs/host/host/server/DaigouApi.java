// Stands in for the shop's backend: the overseas-purchase (daigou) and parcel-forwarding (zhuanyun) endpoints.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.reply;
import static host.server.BackendServer.route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Store lists (seed stubs/host/seed/daigou.json): "important_notes" (+ "_jpy", "_usa") and "descriptions"
 * (notices by id); "website_types" {id, title, type} and "daigou_sites" {id, category, title, img_url,
 * link_url_app} (the Korea shop list); "purchasing_links" {H_Id, H_Name, H_Url, H_Image, H_Type, nation jp|us};
 * "order_types" {id, title}; "currencies" {name, abridge, currency = yuan per unit}; "daigou_fee" (fee and
 * tariff rules); "daigou_orders" (purchase requests, fields as center.bean.ProductOrderItem, is_status "0" =
 * waiting for review); "parcels" (forwarding requests and waybills: status "0" announced, "1" in the
 * warehouse, "2" waiting for payment; goods[] with category and the goods fields); "vas_list" (packaging
 * services); "coupons" (fields as zhuanyun.model.ExpressfeeModel, is_status 1 = usable, 2 = used);
 * "point_rule" {standard, rewards}: every `standard` points take `rewards` yuan off.
 */
class DaigouApi {

    static void routes(Store store) {
        // Constant.GetImportantNote / GetJPYImportantNote / GetUSAImportantNote: ?id → Response {H_Id, H_Description}.
        route("/v3/api/Content/GetImportantNote", req -> note(store, "important_notes", req.text("id")));
        route("/v4/api/Content/GetImportantNote", req -> note(store, "important_notes_jpy", req.text("id")));
        route("/v5/api/Content/GetImportantNote", req -> note(store, "important_notes_usa", req.text("id")));
        // Constant.GetDescription: ?id (or /id) → Response {id, content}.
        route("/v3/api/Content/GetDescription", req -> {
            Map<String, Object> d = store.find("descriptions", "id", req.param("id") != null ? req.text("id") : req.tail());
            return d == null ? fail("内容不存在") : ok(d);
        });
        // Constant.GetWebsiteType: ?type → [{id, title}].
        route("/v1/api/Shopping/GetWebsiteType", req -> ok(where(store.list("website_types"), "type", req.text("type"))));
        // Constant.PostList2: {category, pageindex, pagesize} → one page of [{img_url, link_url_app, ...}].
        route("/v1/api/Shopping/PostList", req -> ok(page(where(store.list("daigou_sites"), "category", req.text("category")),
                req.text("pageindex"), req.text("pagesize"))));
        // URL + Constant.GetPurchasingLink (v4 Japan, v5 USA): ?typeId, page, rows → [PurchasingLinkModel].
        route("/v4/api/Shopping/GetPurchasingLink", req -> links(store, "jp", req));
        route("/v5/api/Shopping/GetPurchasingLink", req -> links(store, "us", req));
        // Constant.GetOrderType, Getcurrency.
        route("/v1/api/SysSite/GetOrderType", req -> ok(store.list("order_types")));
        route("/v1/api/SysSite/GetCurrency", req -> ok(store.list("currencies")));
        route("/v2/api/Order/CalPrice", req -> calPrice(store, req));
        route("/v1/api/Shopping/PostDaigou", req -> postDaigou(store, req));
        route("/v2/api/Order/PostOrder", req -> postBasket(store, req));
        route("/v2/api/Order/PostData", req -> postParcel(store, req));
        route("/v2/api/Order/CheckOrder", req -> {
            Map<String, Object> p = store.find("parcels", "id", req.text("id"));
            return p != null && "1".equals(Store.text(p.get("status"))) ? ok(null) : fail("该运单当前不能提交");
        });
        route("/v2/api/Order/GetVASList", req -> ok(store.list("vas_list")));
        route("/v1/api/Member/GetCoupon", req -> coupons(store, req));
        route("/v2/api/Order/CalPoint", req -> calPoint(store, req.text("id")));
        route("/v1/api/Member/GetDefaultAddressDetail", req -> {
            for (Map<String, Object> a : store.list("addresses")) {
                if (Store.text(a.get("userid")).equals(req.text("userid")) && "1".equals(Store.text(a.get("is_default")))) {
                    return ok(a);
                }
            }
            return fail("请先设置默认收货地址");
        });
        route("/v2/api/Order/CalExpressFee", req -> calExpressFee(store, req));
    }

    private static Map<String, Object> note(Store store, String list, String id) {
        Map<String, Object> n = store.find(list, "id", id);
        if (n == null) {
            return fail("内容不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("H_Id", n.get("id"));
        r.put("H_Description", n.get("H_Description"));
        return ok(r);
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> list, String field, String value) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (Store.text(m.get(field)).equals(value)) {
                r.add(m);
            }
        }
        return r;
    }

    /** Page number `page` (from 1) of `size` rows; a page past the end is empty. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String size) {
        int p = Math.max(1, (int) num(page, 1));
        int s = Math.max(1, (int) num(size, 20));
        int from = Math.min(all.size(), (p - 1) * s);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    private static Map<String, Object> links(Store store, String nation, Req req) {
        List<Map<String, Object>> mine = where(where(store.list("purchasing_links"), "nation", nation), "H_Type", req.text("typeId"));
        return ok(page(mine, req.text("page"), req.text("rows")));
    }

    /**
     * {userid, unitprice (in the currency), quantity, unit (its code)} → the yuan figures: unitprice, price
     * (times quantity), value, fee (rate with a minimum, less the member level's discount), tariff (over the
     * free amount), freight and the discounts.
     */
    static Map<String, Object> calPrice(Store store, Req req) {
        double unit = num(req.text("unitprice"), -1);
        double quantity = num(req.text("quantity"), -1);
        if (unit <= 0) {
            return fail("请输入正确的商品单价");
        }
        if (quantity < 1 || quantity != Math.rint(quantity)) {
            return fail("请输入正确的商品数量");
        }
        Map<String, Object> currency = store.find("currencies", "abridge", req.text("unit"));
        if (currency == null) {
            return fail("不支持的货币");
        }
        Map<String, Object> rule = store.obj("daigou_fee");
        double unitYuan = round(unit * num(currency.get("currency"), 0));
        double price = round(unitYuan * quantity);
        double fee = round(Math.max(price * num(rule.get("fee_rate"), 0), num(rule.get("min_fee"), 0)));
        Map<String, Object> user = store.find("users", "id", req.text("userid"));
        Object vipRates = rule.get("vip_rates");
        double vipRate = user != null && vipRates instanceof Map
                ? num(((Map<?, ?>) vipRates).get(Store.text(user.get("level"))), 0) : 0;
        double vipDiscount = round(fee * vipRate);
        double tariff = price > num(rule.get("tariff_free"), 0) ? round(price * num(rule.get("tariff_rate"), 0)) : 0;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("unitprice", money(unitYuan));
        r.put("price", money(price));
        r.put("tariff", money(tariff));
        r.put("fee", money(fee - vipDiscount));
        r.put("value", money(price));
        r.put("webdiscount", money(0));
        r.put("vipdiscount", money(vipDiscount));
        r.put("alldiscount", money(vipDiscount));
        r.put("freight", Store.text(rule.get("freight")));
        return ok(r);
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
        if (store.find("order_types", "id", req.text("category")) == null) {
            return fail("请选择商品类别");
        }
        Map<String, Object> order = null;
        if (!req.text("id").isEmpty()) {
            order = store.find("daigou_orders", "id", req.text("id"));
            if (order == null || !Store.text(order.get("user_id")).equals(req.text("userid"))) {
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
        order.put("unit_price", req.text("singleprice"));
        order.put("quality", req.text("quality"));
        order.put("quantity", req.text("quality"));
        order.put("service_charge", req.text("servicecharge"));
        order.put("total_price", req.text("totalprice"));
        order.put("total_value", req.text("value"));
        order.put("remark", req.text("color"));
        order.put("original_price", req.text("originalprice"));
        order.put("original_unit", req.text("originalunit"));
        order.put("web_discount", req.text("web_discount"));
        order.put("vip_discount", req.text("vip_discount"));
        order.put("all_discount", req.text("all_discount"));
        order.put("tariff_fee", req.text("tariff_fee"));
        order.put("freight", req.text("freight"));
        order.put("is_status", "0");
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
                    "remark", "original_price", "original_unit", "total_value", "freight"}) {
                order.put(f, Store.text(item.get(f)));
            }
            order.put("quantity", order.get("quality"));
            order.put("total_price", order.get("total_value"));
            order.put("is_status", "0");
        }
        return ok("提交成功，请等待审核", null);
    }

    private static Map<String, Object> newDaigouOrder(Store store, String userId) {
        Map<String, Object> order = new LinkedHashMap<>();
        long id = store.nextId("daigou_orders");
        order.put("id", id);
        order.put("user_id", Long.parseLong(userId));
        order.put("order_no", "DG" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
        order.put("addtime", now());
        store.list("daigou_orders").add(order);
        return order;
    }

    /** {type "3", user_id, logistics_no, mode 1|2, nation 1|2|3, goods[]}: a parcel announced for forwarding. */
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
        for (Map<String, Object> p : where(store.list("parcels"), "user_id", userId)) {
            if (waybill.equals(p.get("logistics_no"))) {
                return fail("该运单号已提交过");
            }
        }
        Object goods = req.json().get("goods");
        if (!(goods instanceof List) || ((List<?>) goods).isEmpty()) {
            return fail("请添加商品");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        double total = 0;
        long goodsId = nextGoodsId(store);
        for (Object o : (List<Object>) goods) {
            Map<String, Object> g = (Map<String, Object>) o;
            Map<String, Object> type = store.find("order_types", "id", g.get("category_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", goodsId++);
            item.put("category_id", Store.text(g.get("category_id")));
            item.put("category", type == null ? "" : type.get("title"));
            item.put("name", Store.text(g.get("name")));
            item.put("remark", Store.text(g.get("remark")));
            item.put("total_price", Store.text(g.get("total_price")));
            item.put("total_value", Store.text(g.get("total_price")));
            item.put("quality", Store.text(g.get("quality")));
            item.put("quantity", Store.text(g.get("quality")));
            item.put("link_url", Store.text(g.get("link_url")));
            item.put("img_url", "");
            item.put("spec", "");
            total += num(g.get("total_price"), 0);
            items.add(item);
        }
        Map<String, Object> parcel = new LinkedHashMap<>();
        parcel.put("id", store.nextId("parcels"));
        parcel.put("user_id", Long.parseLong(userId));
        parcel.put("type", req.text("type"));
        parcel.put("logistics_no", waybill);
        parcel.put("mode", req.text("mode"));
        parcel.put("nation", req.text("nation"));
        parcel.put("status", "0");
        parcel.put("is_difference", 0);
        parcel.put("addtime", now());
        parcel.put("update_time", now());
        parcel.put("express_fee", money(0));
        parcel.put("overdue_fee", money(0));
        parcel.put("tariff_fee", money(0));
        parcel.put("total_value", money(total));
        parcel.put("goods", items);
        store.list("parcels").add(parcel);
        return ok("转运申请提交成功", parcel.get("id"));
    }

    @SuppressWarnings("unchecked")
    private static long nextGoodsId(Store store) {
        long max = 0;
        for (Map<String, Object> p : store.list("parcels")) {
            for (Map<String, Object> g : (List<Map<String, Object>>) p.get("goods")) {
                max = Math.max(max, (long) num(g.get("id"), 0));
            }
        }
        return max + 1;
    }

    /** ?id → the waybill as zhuanyun.model.OrderDetailModel reads it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> parcelDetail(Store store, Req req) {
        Map<String, Object> p = store.find("parcels", "id", req.text("id"));
        if (p == null) {
            return fail("运单不存在");
        }
        Map<String, Object> order = new LinkedHashMap<>(p);
        order.remove("goods");
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) p.get("goods")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("category", g.get("category"));
            row.put("goodse", g);
            goods.add(row);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total_value", p.get("total_value"));
        r.put("tariff_fee", p.get("tariff_fee"));
        r.put("order", order);
        r.put("goods", goods);
        return ok(r);
    }

    /** ?userid, orderid → the user's usable coupons whose threshold the waybill's freight reaches. */
    static Map<String, Object> coupons(Store store, Req req) {
        Map<String, Object> p = store.find("parcels", "id", req.text("orderid"));
        double freight = p == null ? 0 : num(p.get("express_fee"), 0) + num(p.get("overdue_fee"), 0);
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> c : where(store.list("coupons"), "user_id", req.text("userid"))) {
            if ("1".equals(Store.text(c.get("is_status"))) && num(c.get("manjian_amount"), 0) <= freight) {
                usable.add(c);
            }
        }
        return usable.isEmpty() ? fail("暂无可用优惠券") : ok(usable);
    }

    /** ?id=userid → {all, use (whole steps of the rule), standard, rewards}; ErrMsg is the yuan that `use` takes off. */
    static Map<String, Object> calPoint(Store store, String userId) {
        Map<String, Object> user = store.find("users", "id", userId);
        if (user == null) {
            return fail("请先登录");
        }
        Map<String, Object> rule = store.obj("point_rule");
        long standard = (long) num(rule.get("standard"), 100);
        long all = (long) num(user.get("point"), 0);
        long use = all / standard * standard;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("all", all);
        r.put("use", use);
        r.put("standard", standard);
        r.put("rewards", rule.get("rewards"));
        return reply(1, money(use / standard * num(rule.get("rewards"), 0)), r);
    }

    /**
     * {id, coupon_id, added_id, point, addr_id, [is_submit "1"]} → Response {total_express_fee}: freight, storage
     * and tariff, plus the packaging service, less the coupon and the points. ErrMsg "1" when the waybill owes a
     * price difference. With is_submit the waybill keeps the choices and waits for payment.
     */
    static Map<String, Object> calExpressFee(Store store, Req req) {
        Map<String, Object> p = store.find("parcels", "id", req.text("id"));
        if (p == null) {
            return fail("运单不存在");
        }
        String userId = Store.text(p.get("user_id"));
        double total = num(p.get("express_fee"), 0) + num(p.get("overdue_fee"), 0) + num(p.get("tariff_fee"), 0);
        String vasId = req.text("added_id");
        if (!vasId.isEmpty() && !vasId.equals("0")) {
            Map<String, Object> vas = store.find("vas_list", "id", vasId);
            if (vas == null) {
                return fail("增值服务不存在");
            }
            total += num(vas.get("value"), 0);
        }
        String couponId = req.text("coupon_id");
        Map<String, Object> coupon = null;
        if (!couponId.isEmpty() && !couponId.equals("0") && !couponId.equals("null")) {
            coupon = store.find("coupons", "id", couponId);
            if (coupon == null || !Store.text(coupon.get("user_id")).equals(userId)
                    || !"1".equals(Store.text(coupon.get("is_status")))) {
                return fail("优惠券不可用");
            }
            total -= num(coupon.get("amount"), 0);
        }
        long point = (long) num(req.text("point"), 0);
        Map<String, Object> rule = store.obj("point_rule");
        long standard = (long) num(rule.get("standard"), 100);
        if (point < 0 || point % standard != 0 || point > num(store.find("users", "id", userId).get("point"), 0)) {
            return fail("巧克力豆数量不正确");
        }
        total = Math.max(0, total - point / standard * num(rule.get("rewards"), 0));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total_express_fee", money(total));
        if ("1".equals(req.text("is_submit"))) {
            Map<String, Object> address = store.find("addresses", "id", req.text("addr_id"));
            if (address == null || !Store.text(address.get("userid")).equals(userId)) {
                return fail("请选择收货地址");
            }
            if (!"1".equals(Store.text(p.get("status")))) {
                return fail("该运单当前不能提交");
            }
            p.put("status", "2");
            p.put("coupon_id", couponId);
            p.put("added_id", vasId);
            p.put("point", point);
            p.put("addr_id", req.text("addr_id"));
            p.put("total_express_fee", money(total));
            if (coupon != null) {
                coupon.put("is_status", 2);
            }
        }
        return reply(1, "1".equals(Store.text(p.get("is_difference"))) ? "1" : "0", r);
    }

    private static double num(Object v, double otherwise) {
        try {
            return Double.parseDouble(Store.text(v).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
