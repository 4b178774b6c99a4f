// Stands in for the shop's backend: the cart, order confirmation and in-app shop browser endpoints.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.found;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.reply;
import static host.server.BackendServer.route;
import static host.server.Store.ids;
import static host.server.Store.now;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store lists: "cart" (rows with the CartBean fields plus userid), "shop_pages" (the shop pages the
 * store knows: url, title, picture, fixedprice, unit, size, direct = can be bought directly),
 * "visit_log" (userid, Url, Title, Image), "contents" (id, H_Title, H_Description) and the object
 * "price_rules" (fee_rate, tariff_rate, freight per goods, level_fee_discount by user level). Checkout
 * writes "daigou_orders" (flow 待支付) and "group_orders" (trade_status 0, unpaid); favourites go to
 * "favorites" (Id, userid, Title, Image, Price, Url). Read: "users", "currencies" (abridge, currency =
 * yuan per unit), "group_goods", "group_params".
 * <p>
 * Money as CalPrice gives it (CalCostModel): value is the goods in yuan ("物品总金额乘以汇率"); fee,
 * tariff and freight come on top, the member discount (alldiscount) off. A cart row keeps them as value,
 * server_charge, tariff_fee, freight and all_discount; a row costs value + the rest less the discount.
 */
class ShopApi {

    static void routes(Store store) {
        route("/v2/api/Order/GetAllCart", req -> ok(userRows(store, req.userId())));
        route("/v2/api/Order/GetCartCount", req -> ok((long) userRows(store, req.userId()).size()));
        route("/v2/api/Order/PostCart", req -> addCart(store, req));
        route("/v2/api/Order/CalPrice", req -> calPrice(store, req));
        route("/v2/api/Order/ChangeCartNum", req -> changeCartNum(store, req));
        route("/v2/api/Order/CalCarts", req -> calCarts(store, req));
        route("/v2/api/Order/DeleteCart", req -> deleteCart(store, req));
        route("/v2/api/Order/CheckCart", req -> checkCart(store, req));
        route("/v2/api/Order/GetOrders", req -> getOrders(store, req));
        route("/v2/api/Order/CheckGroupOrder", req -> checkGroupOrder(store, req));
        route("/v2/api/Order/GenerateGroupOrder", req -> generateGroupOrder(store, req));
        route("/v1/api/Member/GetVisitLog", req -> visitLog(store, req.userId()));
        route("/v1/api/Shopping/GetCatch", req -> getCatch(store, req));
        route("/v1/api/Shopping/PostFavorite", req -> postFavorite(store, req));
        route("/v3/api/Favorite/Check", req -> checkFavorite(store, req));
        route("/v3/api/Favorite/Delete", req -> deleteFavorite(store, req));
        route("/v3/api/Content/Get", req -> found(store.find("contents", "id", req.text("id"))));
    }

    // ---- cart ------------------------------------------------------------------------------------

    /** The user's cart rows, newest first. */
    static List<Map<String, Object>> userRows(Store store, String userid) {
        List<Map<String, Object>> rows = userid == null || userid.isEmpty() ? new ArrayList<>() : store.ofUser("cart", userid);
        Collections.reverse(rows);
        return rows;
    }

    /**
     * The JSON of NewShoppingCenter (and of the home shop pages, which send a source): a new row, or more
     * of the same page and options already in the cart.
     */
    static Map<String, Object> addCart(Store store, Req req) {
        String userid = req.userId();
        if (userid == null || store.find("users", "id", userid) == null) {
            return fail("请您先登录账号");
        }
        int quantity = toInt(req.text("quantity"));
        if (quantity < 1 || req.text("title").isEmpty()) {
            return fail("商品信息不完整");
        }
        String link = req.text("linkurl");
        String color = req.text("color");
        String category = req.param("category") != null ? req.text("category") : req.text("category_id");
        for (Map<String, Object> r : userRows(store, userid)) {
            if (!link.isEmpty() && link.equals(r.get("link_url")) && color.equals(r.get("color"))
                    && category.equals(r.get("category")) && "1".equals(r.get("is_status"))) {
                r.put("quantity", (long) toInt(Store.text(r.get("quantity"))) + quantity);
                reprice(store, r);
                return ok("加入购物车成功", r);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", store.nextId("cart"));
        r.put("userid", Long.parseLong(userid));
        r.put("title", req.text("title"));
        r.put("img_url", req.text("imgurl"));
        r.put("link_url", link);
        r.put("category", category);
        r.put("color", color);
        r.put("source", req.param("source") != null ? (long) toInt(req.text("source")) : 1L);
        r.put("is_status", "1");
        r.put("original_unit", req.text("originalunit"));
        r.put("original_price", req.text("originalprice"));
        r.put("quantity", (long) quantity);
        r.put("single_price", money(num(req.text("singleprice"))));
        if (browserRow(r)) {
            r.put("freight", money(num(rules(store).get("freight"))));
        } else {
            r.put("freight", req.text("freight").isEmpty() ? "0.00" : req.text("freight"));
            r.put("server_charge", req.text("servicecharge"));
        }
        reprice(store, r);
        r.put("add_time", now());
        store.list("cart").add(r);
        return ok("加入购物车成功", r);
    }

    /** {userid, unitprice (in unit), quantity, unit} → the CalCostModel fields. */
    static Map<String, Object> calPrice(Store store, Req req) {
        Double rate = rate(store, req.text("unit"));
        if (rate == null) {
            return fail("不支持的币种");
        }
        int quantity = toInt(req.text("quantity"));
        if (quantity < 1 || req.text("unitprice").isEmpty()) {
            return fail("请输入正确的价格和数量");
        }
        BigDecimal unit = num(req.text("unitprice").replace(",", "")).multiply(BigDecimal.valueOf(rate));
        return ok(cost(store, req.userId(), unit, quantity));
    }

    /**
     * The price breakdown of quantity items at unit yuan each: a fee of fee_rate and a tariff of
     * tariff_rate on the goods, the freight, and the user's level discount on the fee.
     */
    static Map<String, Object> cost(Store store, String userid, BigDecimal unit, int quantity) {
        Map<String, Object> rules = rules(store);
        BigDecimal goods = unit.setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(quantity));
        BigDecimal fee = goods.multiply(num(rules.get("fee_rate"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tariff = goods.multiply(num(rules.get("tariff_rate"))).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> user = store.find("users", "id", userid);
        Object discounts = rules.get("level_fee_discount");
        Object discount = user == null || !(discounts instanceof Map) ? null
                : ((Map<?, ?>) discounts).get(Store.text(user.get("level")));
        BigDecimal vip = fee.multiply(num(discount)).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("unitprice", money(unit));
        c.put("price", money(goods));
        c.put("tariff", money(tariff));
        c.put("fee", money(fee));
        c.put("value", money(goods));
        c.put("webdiscount", "0.00");
        c.put("vipdiscount", money(vip));
        c.put("alldiscount", money(vip));
        c.put("freight", money(num(rules.get("freight"))));
        return c;
    }

    /** What a cart row costs: goods, service charge, tariff and freight, less the discount. */
    private static BigDecimal payable(Map<String, Object> r) {
        return num(r.get("value")).add(num(r.get("server_charge"))).add(num(r.get("tariff_fee")))
                .add(num(r.get("freight"))).subtract(num(r.get("all_discount")));
    }

    /** A row from the shop browser (source 1) or a purchase request (3): priced with fee and tariff. */
    private static boolean browserRow(Map<String, Object> r) {
        String source = Store.text(r.get("source"));
        return source.equals("1") || source.equals("3");
    }

    /** Recomputes a row's money fields from its unit price, quantity and freight. */
    private static void reprice(Store store, Map<String, Object> r) {
        if (!browserRow(r)) {
            BigDecimal total = num(r.get("single_price")).multiply(BigDecimal.valueOf(toInt(Store.text(r.get("quantity")))));
            r.put("value", money(total));
            r.put("total_price", money(total));
            return;
        }
        Map<String, Object> c = cost(store, Store.text(r.get("userid")), num(r.get("single_price")),
                toInt(Store.text(r.get("quantity"))));
        r.put("single_price", c.get("unitprice"));
        r.put("server_charge", c.get("fee"));
        r.put("tariff_fee", c.get("tariff"));
        r.put("vip_discount", c.get("vipdiscount"));
        r.put("all_discount", c.get("alldiscount"));
        r.put("value", c.get("value"));
        r.put("total_price", c.get("value"));
    }

    /** /ChangeCartNum/{cartid}?num=n → {value, server_charge, freight} of the row at its new quantity. */
    static Map<String, Object> changeCartNum(Store store, Req req) {
        Map<String, Object> r = store.find("cart", "id", req.tail());
        int num = toInt(req.text("num"));
        if (r == null) {
            return fail("购物车商品不存在");
        }
        if (num < 1) {
            return fail("商品数量至少为1");
        }
        r.put("quantity", (long) num);
        reprice(store, r);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("value", r.get("value"));
        v.put("server_charge", r.get("server_charge"));
        v.put("freight", r.get("freight"));
        return ok(v);
    }

    /** ?ids=a,b → {total}: what the rows cost together. */
    static Map<String, Object> calCarts(Store store, Req req) {
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids(req.text("ids"))) {
            Map<String, Object> r = store.find("cart", "id", id);
            if (r != null) {
                total = total.add(payable(r));
            }
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("total", money(total));
        return ok(v);
    }

    static Map<String, Object> deleteCart(Store store, Req req) {
        List<String> ids = ids(req.text("ids"));
        int before = store.list("cart").size();
        store.list("cart").removeIf(r -> ids.contains(Store.text(r.get("id"))));
        if (store.list("cart").size() == before) {
            return fail("请选择要删除的商品");
        }
        return ok("删除成功", null);
    }

    // ---- checkout ----------------------------------------------------------------------------------

    /**
     * /CheckCart/{ids}?remarks=r1,r2, → the order numbers (comma-joined) of one unpaid order per row;
     * the rows leave the cart. A row already checked out and still unpaid gives its order again.
     */
    static Map<String, Object> checkCart(Store store, Req req) {
        List<String> ids = ids(req.tail() == null ? "" : req.tail());
        String[] remarks = req.text("remarks").split(",", -1);
        if (ids.isEmpty()) {
            return fail("请选择要结算的商品");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> r = store.find("cart", "id", id);
            if (r == null && unpaidOrder(store, id) == null) {
                return fail("购物车商品不存在");
            }
            if (r != null && "0".equals(Store.text(r.get("is_status")))) {
                return fail("购物车中有已过期商品请删除后重新结算");
            }
            rows.add(r);
        }
        List<String> orderNos = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> r = rows.get(i);
            String remark = i < remarks.length ? remarks[i] : "";
            Map<String, Object> o = r == null ? unpaidOrder(store, ids.get(i)) : order(store, r);
            o.put("remark", remark);
            if (r != null) {
                store.list("daigou_orders").add(o);
                store.list("cart").remove(r);
            }
            orderNos.add(Store.text(o.get("order_no")));
        }
        return ok(String.join(",", orderNos));
    }

    private static Map<String, Object> unpaidOrder(Store store, String cartId) {
        for (Map<String, Object> o : store.list("daigou_orders")) {
            if (cartId.equals(Store.text(o.get("cart_id"))) && "待支付".equals(o.get("flow"))) {
                return o;
            }
        }
        return null;
    }

    /** An unpaid purchase order made from a cart row, with the OrderModel fields. */
    private static Map<String, Object> order(Store store, Map<String, Object> r) {
        long id = store.nextId("daigou_orders");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("order_no", "GW" + Store.today("yyyyMMdd") + String.format("%05d", id));
        o.put("userid", r.get("userid"));
        o.put("flow", "待支付");
        o.put("name", r.get("title"));
        o.put("quality", Store.text(r.get("quantity")));
        o.put("addtime", now());
        o.put("category_id", r.get("category"));
        Map<String, Object> type = store.find("order_types", "id", r.get("category"));
        o.put("category", type == null ? Store.text(r.get("category")) : type.get("title"));
        o.put("size", r.get("color"));
        o.put("img_url", r.get("img_url"));
        o.put("link_url", r.get("link_url"));
        o.put("unit_price", r.get("single_price"));
        o.put("original_price", r.get("original_price"));
        o.put("original_unit", r.get("original_unit"));
        o.put("service_charge", r.get("server_charge"));
        o.put("freight", r.get("freight"));
        o.put("tariff_fee", r.get("tariff_fee"));
        o.put("total_price", money(payable(r)));
        o.put("total_value", r.get("value"));
        o.put("reason", "");
        o.put("source", r.get("source"));
        o.put("cart_id", r.get("id"));
        return o;
    }

    /** ?orderNos=a,b → {paymoney, orderids} of those orders. */
    static Map<String, Object> getOrders(Store store, Req req) {
        BigDecimal pay = BigDecimal.ZERO;
        List<String> orderIds = new ArrayList<>();
        List<String> nos = ids(req.text("orderNos"));
        for (String no : nos) {
            Map<String, Object> o = store.find("daigou_orders", "order_no", no);
            if (o == null) {
                return fail("订单不存在");
            }
            pay = pay.add(num(o.get("total_price")));
            orderIds.add(Store.text(o.get("id")));
        }
        if (nos.isEmpty()) {
            return fail("订单不存在");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("paymoney", money(pay));
        v.put("orderids", String.join(",", orderIds));
        return ok(v);
    }

    /** ?userId&goodsId: the group goods exist, are in stock, and the user has no unpaid order for them. */
    static Map<String, Object> checkGroupOrder(Store store, Req req) {
        Map<String, Object> goods = store.find("group_goods", "id", req.text("goodsId"));
        if (store.find("users", "id", req.text("userId")) == null) {
            return fail("请您先登录账号");
        }
        if (goods == null) {
            return fail("团购商品不存在");
        }
        if (goods.get("stock") != null && toInt(Store.text(goods.get("stock"))) < 1) {
            return fail("团购商品已售罄");
        }
        for (Map<String, Object> o : store.ofUser("group_orders", req.text("userId"))) {
            if (req.text("goodsId").equals(Store.text(o.get("goods_id"))) && "0".equals(o.get("trade_status"))) {
                return fail("您已有该团购的待支付订单");
            }
        }
        return ok(null);
    }

    /**
     * {userId, goodsId, addrId, num, paramId, remark} → {price, id} of a new group order, unpaid
     * (trade_status "0", before the orders module's 1 待发货).
     */
    static Map<String, Object> generateGroupOrder(Store store, Req req) {
        Map<String, Object> goods = store.find("group_goods", "id", req.text("goodsId"));
        int num = toInt(req.text("num"));
        if (goods == null) {
            return fail("团购商品不存在");
        }
        Map<String, Object> address = store.find("addresses", "id", req.text("addrId"));
        if (address == null) {
            return fail("请选择收货地址");
        }
        if (num < 1) {
            return fail("购买数量至少为1");
        }
        Object unit = goods.get("current_price");
        Map<String, Object> param = store.find("group_params", "id", req.text("paramId"));
        if (param != null && param.get("price") != null) {
            unit = param.get("price");
        }
        long id = store.nextId("group_orders");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("userid", Long.parseLong(req.text("userId")));
        o.put("order_no", "MS" + Store.today("yyMMdd") + id);
        o.put("trade_status", "0");
        o.put("goods_id", req.text("goodsId"));
        o.put("param_id", req.text("paramId"));
        o.put("title", goods.get("title"));
        o.put("image", goods.get("image"));
        o.put("original_price", goods.get("original_price"));
        o.put("current_price", Store.text(unit));
        o.put("num", String.valueOf(num));
        o.put("price", money(num(unit).multiply(BigDecimal.valueOf(num))));
        o.put("remark", req.text("remark"));
        o.put("pay_time", "");
        o.put("accept_name", address.get("name"));
        o.put("accept_phone", address.get("mobile"));
        o.put("accept_address", AccountApi.addressLine(address));
        o.put("express_title", "");
        o.put("express_no", "");
        o.put("traces", new ArrayList<>());
        store.list("group_orders").add(o);
        return ok(o);
    }

    // ---- the in-app shop browser --------------------------------------------------------------------

    /**
     * ?userid&url: 1 and the page's goods (a page that can be bought directly), 0 for a shop page that
     * needs a purchase request, -1 for any page the store does not know. Known pages go into the visit log.
     */
    static Map<String, Object> getCatch(Store store, Req req) {
        String url = req.text("url");
        Map<String, Object> page = store.find("shop_pages", "url", url);
        if (page == null) {
            return reply(-1, "未识别的商品页面", null);
        }
        String userid = req.userId();
        if (userid != null && !userid.isEmpty()) {
            store.list("visit_log").removeIf(v -> url.equals(v.get("Url")) && userid.equals(Store.text(v.get("userid"))));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userid", Long.parseLong(userid));
            v.put("Url", url);
            v.put("Title", page.get("title"));
            v.put("Image", page.get("picture"));
            v.put("time", now());
            store.list("visit_log").add(v);
        }
        if (!Boolean.TRUE.equals(page.get("direct"))) {
            return fail("该商品暂不支持直接购买，请申请海外代购");
        }
        Map<String, Object> goods = Store.without(page, "direct");
        goods.put("isFailure", false);
        return ok(goods);
    }

    /** The user's visits, newest first, at most ten. */
    static Map<String, Object> visitLog(Store store, String userid) {
        List<Map<String, Object>> visits = store.ofUser("visit_log", userid);
        Collections.reverse(visits);
        return ok(visits.size() > 10 ? visits.subList(0, 10) : visits);
    }

    /** {userid, url (URL-encoded by the app)}. */
    static Map<String, Object> postFavorite(Store store, Req req) {
        String userid = req.userId();
        String url = decode(req.text("url"));
        if (userid == null || store.find("users", "id", userid) == null) {
            return fail("请您先登录账号");
        }
        if (favorite(store, userid, url) != null) {
            return fail("已经收藏过了");
        }
        Map<String, Object> page = store.find("shop_pages", "url", url);
        long id = 1;
        for (Map<String, Object> f : store.list("favorites")) {
            id = Math.max(id, toInt(Store.text(f.get("Id"))) + 1);
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("Id", String.valueOf(id));
        f.put("userid", Long.parseLong(userid));
        f.put("Url", url);
        f.put("Title", page == null ? url : page.get("title"));
        f.put("Image", page == null ? "" : page.get("picture"));
        f.put("Price", page == null ? "" : Store.text(page.get("fixedprice")) + " " + Store.text(page.get("unit")));
        store.list("favorites").add(f);
        return ok("收藏成功", null);
    }

    /** ?userid&url (URL-encoded by the app) → {id} of the favourite, or ErrCode 0 when there is none. */
    static Map<String, Object> checkFavorite(Store store, Req req) {
        Map<String, Object> f = favorite(store, req.userId(), decode(req.text("url")));
        if (f == null) {
            return fail("未收藏");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", Store.text(f.get("Id")));
        return ok(v);
    }

    static Map<String, Object> deleteFavorite(Store store, Req req) {
        Map<String, Object> f = store.find("favorites", "Id", req.text("id"));
        if (f == null) {
            return fail("收藏不存在");
        }
        store.list("favorites").remove(f);
        return ok("取消收藏成功", null);
    }

    private static Map<String, Object> favorite(Store store, String userid, String url) {
        for (Map<String, Object> f : store.ofUser("favorites", userid)) {
            if (url.equals(f.get("Url"))) {
                return f;
            }
        }
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------------------

    private static Map<String, Object> rules(Store store) {
        return store.obj("price_rules");
    }

    /** Yuan per unit of the currency (RMB and CNY are one), or null when the shop does not take it. */
    private static Double rate(Store store, String unit) {
        String code = unit.toUpperCase();
        Map<String, Object> c = store.find("currencies", "abridge", code);
        if (c == null && (code.equals("RMB") || code.equals("CNY"))) {
            c = store.find("currencies", "abridge", code.equals("RMB") ? "CNY" : "RMB");
        }
        return c == null ? null : num(c.get("currency")).doubleValue();
    }

    private static BigDecimal num(Object v) {
        String s = Store.text(v).replace(",", "").trim();
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
