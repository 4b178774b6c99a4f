// Stands in for the shop's backend: the order endpoints (parcels and their states, returns, logistics,
// daigou product orders, group orders) and the show-off posts ("晒单") with comments and upvotes.
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.okUnlessEmpty;
import static host.server.BackendServer.route;
import static host.server.Store.money;
import static host.server.Store.now;
import static host.server.Store.num;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store lists (seeded from stubs/host/seed/orders.json):
 * <ul>
 * <li>"orders": forwarding parcels {id, userid, order_no, flow, logistics_no, create_time, update_time, fee fields
 * (payed_value, express_fee, tariff_fee, overdue_fee, added_value, service_fee, foreign_shipping, coupon_fee,
 * point_money), accepter, accept_mobile, accept_address, express_title, express_no, goods[{id, name, img_url,
 * quantity, spec, real_price, category, weight}], traces[{acceptime, acceptstation}], express_list[{id, order_id,
 * order_no, express_no, traces}], return {state applied|done, prev_flow, money, time}, deleted}. flow is the state:
 * "1" 待入库 (applied), "5" 已入库 (in storage), "6" 待出库 (paid), "7" 已发货 (out-bound), "8" 已签收 (signed).</li>
 * <li>"daigou_orders": product orders {id, userid, order_no, flow (status text 待审核/待支付/已支付/审核失败), name,
 * category, size, quality, img_url, link_url, unit_price, service_charge, freight, total_price, remark, reason,
 * addtime, ...}.</li>
 * <li>"group_orders": {id, userid, order_no, trade_status, title, image, original_price, current_price, num,
 * pay_time, accept_name, accept_phone, accept_address, express_title, express_no, traces}.</li>
 * <li>"posts": {id, userid, title, content, addtime, images[{thumb_path}], upvoters[user ids], comments[{id, userid,
 * content, addtime, reply[{userid, accept, content, addtime}]}]}.</li>
 * </ul>
 * Money is numeric text with two decimals and dates are "yyyy-MM-dd HH:mm:ss", as the screens parse them.
 */
class OrderApi {

    private static final Map<String, String> FLOW_TEXT = new LinkedHashMap<>();

    static {
        FLOW_TEXT.put("1", "待入库");
        FLOW_TEXT.put("5", "已入库");
        FLOW_TEXT.put("6", "待出库");
        FLOW_TEXT.put("7", "已发货");
        FLOW_TEXT.put("8", "已签收");
    }

    /** PostOrderList's flow "1".."4" as the status text of a daigou order. */
    private static final List<String> DAIGOU_FLOW = Arrays.asList("待审核", "待支付", "已支付", "审核失败");

    /** Flows in which a return may be asked for: in storage, paid and waiting, signed. */
    private static final List<String> RETURNABLE = Arrays.asList("5", "6", "8");

    static void routes(Store store) {
        route("/v2/api/Order/PostList3", req -> postList3(store, req));
        route("/v2/api/Order/GetDetail", req -> detail(store, req));
        route("/v2/api/Order/GetExpressInfo", req -> expressInfo(store, req));
        route("/v2/api/Order/QueryWaybill", req -> queryWaybill(store, req));
        route("/v2/api/Order/GetOrderReturn", req -> orderReturn(store, req));
        route("/v2/api/Order/ReturnGoods", req -> returnGoods(store, req));
        route("/v2/api/Order/CancelReturn", req -> cancelReturn(store, req));
        route("/v2/api/Order/UserDelete", req -> userDelete(store, req));
        route("/v2/api/Order/GetReceipt", req -> receipt(store, req));
        route("/v2/api/Order/EditLogisticsNo", req -> editLogisticsNo(store, req));
        route("/v2/api/Order/PostPackage", req -> postPackage(store, req));
        route("/v2/api/Order/PostOrderList", req -> postOrderList(store, req));
        route("/v2/api/Order/GetOrderById", req -> orderById(store, req));
        route("/v2/api/Order/RemoveOrder", req -> removeOrder(store, req));
        route("/v2/api/Order/DeleteDaigou", req -> deleteDaigou(store, req));
        route("/v2/api/Order/GetGroupOrderList", req -> groupOrderList(store, req));
        route("/v2/api/Order/GetGroupOrderDetail", req -> groupOrderDetail(store, req));
        route("/v2/api/Order/GetGroupSign", req -> groupSign(store, req));
        route("/v3/api/Content/PostMySun", req -> postMySun(store, req));
        route("/v3/api/Content/GetGoodEva", req -> goodEva(store, req));
        route("/v3/api/Content/PostGoodEva", req -> postGoodEva(store, req));
        route("/v3/api/Content/PostGoodsEvaReply", req -> evaReplies(store, req));
        route("/v3/api/Content/AddReply", req -> addReply(store, req));
        route("/v3/api/Content/PostUpvote", req -> upvote(store, req));
    }

    // ------------------------------------------------------------------ parcels

    /** {userid, flow ("0" or absent = any), is_return ("1" = returned only, else not returned), pageindex, pagesize}. */
    static Map<String, Object> postList3(Store store, Req req) {
        String user = req.text("userid");
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        String flow = req.text("flow");
        boolean returned = req.text("is_return").equals("1");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> o : store.ofUser("orders", user)) {
            if (Boolean.TRUE.equals(o.get("deleted"))
                    || (o.get("return") != null) != returned
                    || !(flow.isEmpty() || flow.equals("0") || flow.equals(Store.text(o.get("flow"))))) {
                continue;
            }
            items.add(listItem(o));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order", page(items, req));
        return ok(r);
    }

    /** One order as PostList3 lists it (AllOrderBean.order[i]). */
    private static Map<String, Object> listItem(Map<String, Object> o) {
        Map<String, Object> ret = ret(o);
        String flow = Store.text(o.get("flow"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", Store.text(o.get("id")));
        order.put("order_no", o.get("order_no"));
        order.put("total_value", money(goodsValue(o)));
        order.put("return_money", ret == null ? "0.00" : ret.get("money"));
        order.put("is_flow", flow);
        String logisticsNo = Store.text(o.get("logistics_no"));
        order.put("logistics_no", logisticsNo.isEmpty() ? null : logisticsNo);
        order.put("express_fee", o.get("express_fee"));
        order.put("total_express_fee", money(dues(o)));
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> g : goods(o)) {
            Map<String, Object> v = new LinkedHashMap<>(g);
            v.put("id", Store.text(g.get("id")));
            v.put("total_value", money(num(g.get("real_price"), 0) * num(g.get("quantity"), 0)));
            v.put("total_price", v.get("total_value"));
            v.put("update_time", o.get("update_time"));
            goods.add(v);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("trade_status", status(o));
        item.put("create_time", o.get("create_time"));
        item.put("add_time", o.get("create_time"));
        item.put("payed_value", o.get("payed_value"));
        item.put("is_order_return", String.valueOf(ret == null && RETURNABLE.contains(flow)));
        item.put("is_cancel_return", String.valueOf(ret != null && "applied".equals(ret.get("state"))));
        item.put("is_order_cancel", "false");
        item.put("is_order_sign", String.valueOf(flow.equals("8")));
        item.put("is_logistics", String.valueOf(flow.equals("7") || flow.equals("8")));
        item.put("order", order);
        item.put("order_goods", goods);
        return item;
    }

    /** ?id= → the order with its fees, receiver, express and goods (read as three models by three screens). */
    static Map<String, Object> detail(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", Store.text(o.get("id")));
        order.put("order_id", Store.text(o.get("id")));
        order.put("order_no", o.get("order_no"));
        order.put("express_no", Store.text(o.get("express_no")));
        order.put("update_time", o.get("update_time"));
        order.put("accepter", o.get("accepter"));
        order.put("accept_mobile", o.get("accept_mobile"));
        order.put("accept_address", o.get("accept_address"));
        for (String fee : Arrays.asList("express_fee", "tariff_fee", "overdue_fee", "added_value", "coupon_fee", "point_money")) {
            order.put(fee, o.get(fee));
        }
        order.put("total_value", money(goodsValue(o)));
        order.put("total_express_fee", money(dues(o)));
        List<Object> expressList = new ArrayList<>();
        for (Map<String, Object> e : list(o.get("express_list"))) {
            Map<String, Object> v = Store.without(e, "traces");
            v.put("id", Store.text(e.get("id")));
            expressList.add(v);
        }
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> g : goods(o)) {
            Map<String, Object> goodse = new LinkedHashMap<>(g);
            goodse.put("total_value", money(num(g.get("real_price"), 0) * num(g.get("quantity"), 0)));
            goodse.put("total_price", goodse.get("total_value"));
            goodse.put("service_fee", "0.00");
            goodse.put("foreign_shipping", "0.00");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("category", g.get("category"));
            row.put("goodse", goodse);
            goods.add(row);
        }
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("title", Store.text(o.get("express_title")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("flow", status(o));
        r.put("total_value", money(goodsValue(o)));
        r.put("payed_value", o.get("payed_value"));
        r.put("total_price", money(dues(o)));
        r.put("total_express_fee", money(dues(o)));
        r.put("service_fee", o.get("service_fee"));
        r.put("foreign_shipping", o.get("foreign_shipping"));
        r.put("express_fee", o.get("express_fee"));
        r.put("tariff_fee", o.get("tariff_fee"));
        r.put("added_value", o.get("added_value"));
        r.put("coupon_fee", o.get("coupon_fee"));
        r.put("storage_fee", o.get("overdue_fee"));
        r.put("order", order);
        r.put("express", express);
        r.put("express_list", expressList);
        r.put("goods", goods);
        return ok(r);
    }

    /** ?id=[&expressNo=] → the traces of the order's own express number or of one of its sub-parcels. */
    static Map<String, Object> expressInfo(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        String no = req.text("expressNo");
        if (no.isEmpty() || no.equals(Store.text(o.get("express_no")))) {
            return traces(o.get("traces"));
        }
        for (Map<String, Object> e : list(o.get("express_list"))) {
            if (no.equals(Store.text(e.get("express_no")))) {
                return traces(e.get("traces"));
            }
        }
        return fail("暂无物流信息");
    }

    private static Map<String, Object> traces(Object traces) {
        return okUnlessEmpty(list(traces), "暂无物流信息");
    }

    /** ?orderNo= (order number, waybill number or the user's logistics number) → {id}. */
    static Map<String, Object> queryWaybill(Store store, Req req) {
        String no = req.text("orderNo");
        for (Map<String, Object> o : store.list("orders")) {
            if (!no.isEmpty() && (no.equals(o.get("order_no")) || no.equals(o.get("express_no")) || no.equals(o.get("logistics_no")))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", o.get("id"));
                r.put("order_no", o.get("order_no"));
                return ok(r);
            }
        }
        return fail("未查询到该运单");
    }

    /** ?id= → a return is asked for the whole order. */
    static Map<String, Object> orderReturn(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        if (o == null || ret(o) != null || !RETURNABLE.contains(Store.text(o.get("flow")))) {
            return fail("该订单不能申请退货");
        }
        askReturn(o, goodsValue(o));
        return ok("申请退货成功", null);
    }

    /** ?id= (a goods id) → the goods leaves its order as a new order with a return asked for. */
    static Map<String, Object> returnGoods(Store store, Req req) {
        String goodsId = req.text("id");
        for (Map<String, Object> o : new ArrayList<>(store.list("orders"))) {
            for (Map<String, Object> g : goods(o)) {
                if (!Store.text(g.get("id")).equals(goodsId)) {
                    continue;
                }
                if (ret(o) != null || !RETURNABLE.contains(Store.text(o.get("flow")))) {
                    return fail("该商品不能退件");
                }
                Map<String, Object> target = o;
                if (goods(o).size() > 1) {
                    goods(o).remove(g);
                    target = copy(store, o, new ArrayList<>(Arrays.asList(g)));
                }
                askReturn(target, goodsValue(target));
                return ok("申请退件成功", null);
            }
        }
        return fail("商品不存在");
    }

    /** ?id= → a return that is still being handled is withdrawn; the order goes back to its state. */
    static Map<String, Object> cancelReturn(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        Map<String, Object> ret = o == null ? null : ret(o);
        if (ret == null || !"applied".equals(ret.get("state"))) {
            return fail("该退货不能撤销");
        }
        o.remove("return");
        o.put("update_time", now());
        return ok("撤销成功", null);
    }

    /** ?id= → a finished return leaves the user's lists. */
    static Map<String, Object> userDelete(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        Map<String, Object> ret = o == null ? null : ret(o);
        if (ret == null || !"done".equals(ret.get("state"))) {
            return fail("该订单不能删除");
        }
        o.put("deleted", true);
        return ok("删除成功", null);
    }

    /** ?id= → a shipped order is signed for. */
    static Map<String, Object> receipt(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("id"));
        if (o == null || !"7".equals(Store.text(o.get("flow")))) {
            return fail("该订单不能确认收货");
        }
        o.put("flow", "8");
        o.put("update_time", now());
        return ok("确认收货成功", null);
    }

    /** ?orderId=&logisticsNo= → the domestic waybill number of a parcel not yet in storage. */
    static Map<String, Object> editLogisticsNo(Store store, Req req) {
        Map<String, Object> o = store.find("orders", "id", req.text("orderId"));
        String no = req.text("logisticsNo");
        if (o == null || !"1".equals(Store.text(o.get("flow")))) {
            return fail("包裹已入库，不能修改运单号");
        }
        if (!no.matches("[A-Za-z0-9]{6,30}")) {
            return fail("运单号格式不正确");
        }
        o.put("logistics_no", no);
        o.put("update_time", now());
        return ok("修改成功", null);
    }

    /**
     * {user_id, id: "3,7,"}: two or more stored parcels of the user become one parcel that is weighed again
     * (待入库); one parcel with several goods is split into one parcel per goods, each weighed again.
     */
    static Map<String, Object> postPackage(Store store, Req req) {
        String user = req.text("user_id");
        List<Map<String, Object>> picked = new ArrayList<>();
        for (String id : Store.ids(req.text("id"))) {
            Map<String, Object> o = store.find("orders", "id", id);
            if (o == null || !Store.text(o.get("userid")).equals(user) || ret(o) != null
                    || !"5".equals(Store.text(o.get("flow"))) || picked.contains(o)) {
                return fail("只能合并/拆分本人已入库的运单");
            }
            picked.add(o);
        }
        if (picked.isEmpty()) {
            return fail("请选择运单");
        }
        if (picked.size() == 1) {
            Map<String, Object> o = picked.get(0);
            if (goods(o).size() < 2) {
                return fail("该运单只有一件商品，不能拆分");
            }
            for (Map<String, Object> g : new ArrayList<>(goods(o))) {
                copy(store, o, new ArrayList<>(Arrays.asList(g))).put("flow", "1");
            }
            store.list("orders").remove(o);
            return ok("拆分成功", null);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : picked) {
            all.addAll(goods(o));
        }
        Map<String, Object> merged = copy(store, picked.get(0), all);
        merged.put("flow", "1");
        merged.put("logistics_no", picked.get(0).get("logistics_no"));
        store.list("orders").removeAll(picked);
        return ok("合并成功", merged.get("id"));
    }

    // ------------------------------------------------------------------ daigou product orders

    /** {userid, flow "1".."4" (待审核, 待支付, 已支付, 审核失败), pageindex, pagesize} → [OrderModel]. */
    static Map<String, Object> postOrderList(Store store, Req req) {
        String user = req.text("userid");
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        int flow = (int) num(req.text("flow"), 0);
        String status = flow >= 1 && flow <= DAIGOU_FLOW.size() ? DAIGOU_FLOW.get(flow - 1) : null;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> o : store.ofUser("daigou_orders", user)) {
            if (status == null || status.equals(o.get("flow"))) {
                Map<String, Object> v = new LinkedHashMap<>(o);
                v.put("id", Store.text(o.get("id")));
                items.add(v);
            }
        }
        return ok(page(items, req));
    }

    /** ?orderid= → ProductManagementDetailModel. */
    static Map<String, Object> orderById(Store store, Req req) {
        Map<String, Object> o = store.find("daigou_orders", "id", req.text("orderid"));
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> r = new LinkedHashMap<>(o);
        r.put("title", o.get("name"));
        r.put("price", o.get("unit_price"));
        r.put("quantity", o.get("quality"));
        r.put("reason", Store.text(o.get("reason")));
        return ok(r);
    }

    /** ?orderid= → a daigou order that is not paid yet is cancelled. */
    static Map<String, Object> removeOrder(Store store, Req req) {
        Map<String, Object> o = store.find("daigou_orders", "id", req.text("orderid"));
        if (o == null || "已支付".equals(o.get("flow"))) {
            return fail("该订单不能删除");
        }
        store.list("daigou_orders").remove(o);
        return ok("删除成功", null);
    }

    /** ?id= → a purchase request that failed its review is deleted. */
    static Map<String, Object> deleteDaigou(Store store, Req req) {
        Map<String, Object> o = store.find("daigou_orders", "id", req.text("id"));
        if (o == null || !"审核失败".equals(o.get("flow"))) {
            return fail("该申请不能删除");
        }
        store.list("daigou_orders").remove(o);
        return ok("删除成功", null);
    }

    // ------------------------------------------------------------------ group orders

    /** ?userid= → [GroupBean]. */
    static Map<String, Object> groupOrderList(Store store, Req req) {
        String user = req.text("userid");
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> g : store.ofUser("group_orders", user)) {
            Map<String, Object> v = Store.without(g, "traces");
            v.put("id", Store.text(g.get("id")));
            items.add(v);
        }
        return ok(items);
    }

    /** ?goodsId= (the group order's id) → {traces, express ({title} or null), order, goods}. */
    static Map<String, Object> groupOrderDetail(Store store, Req req) {
        Map<String, Object> g = store.find("group_orders", "id", req.text("goodsId"));
        if (g == null) {
            return fail("订单不存在");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        for (String k : Arrays.asList("order_no", "trade_status", "pay_time", "accept_name", "accept_phone", "accept_address", "express_no")) {
            order.put(k, Store.text(g.get(k)));
        }
        Map<String, Object> goods = new LinkedHashMap<>();
        for (String k : Arrays.asList("title", "image", "original_price", "current_price", "num")) {
            goods.put(k, g.get(k));
        }
        Map<String, Object> express = null;
        if (!Store.text(g.get("express_title")).isEmpty()) {
            express = new LinkedHashMap<>();
            express.put("title", g.get("express_title"));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("traces", list(g.get("traces")));
        r.put("express", express);
        r.put("order", order);
        r.put("goods", goods);
        return ok(r);
    }

    /** ?id= → a shipped group order is signed for. */
    static Map<String, Object> groupSign(Store store, Req req) {
        Map<String, Object> g = store.find("group_orders", "id", req.text("id"));
        if (g == null || !"4".equals(Store.text(g.get("trade_status")))) {
            return fail("该订单不能签收");
        }
        g.put("trade_status", "5");
        return ok("签收成功", null);
    }

    // ------------------------------------------------------------------ show-off posts

    /** {userid ("0" = everyone's), pageindex, pagesize} → [MysunListModel], newest first. */
    static Map<String, Object> postMySun(Store store, Req req) {
        String user = req.text("userid");
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> posts = store.list("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            Map<String, Object> p = posts.get(i);
            if (user.equals("0") || Store.text(p.get("userid")).equals(user)) {
                items.add(post(store, p));
            }
        }
        return ok(page(items, req));
    }

    /** ?id= → SunDetailModel. */
    static Map<String, Object> goodEva(Store store, Req req) {
        Map<String, Object> p = store.find("posts", "id", req.text("id"));
        if (p == null) {
            return fail("晒单不存在");
        }
        Map<String, Object> r = post(store, p);
        r.put("addtime", p.get("addtime"));
        r.put("upvote", String.valueOf(list(p.get("upvoters")).size()));
        r.put("imageList", list(p.get("images")));
        return ok(r);
    }

    private static Map<String, Object> post(Store store, Map<String, Object> p) {
        Map<String, Object> author = user(store, p.get("userid"));
        List<Map<String, Object>> images = list(p.get("images"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Store.text(p.get("id")));
        r.put("title", Store.text(p.get("title")));
        r.put("content", Store.text(p.get("content")));
        r.put("goods_img_url", images.isEmpty() ? "" : images.get(0).get("thumb_path"));
        r.put("grade", String.valueOf(list(p.get("comments")).size()));
        r.put("user_avatar", Store.text(author.get("avatar")));
        r.put("user_nickname", Store.text(author.get("nick_name")));
        return r;
    }

    /** {userid, id "0", title, content[, picture = comma-joined Base64 JPEGs, picext = "jpg,jpg"]} → a new post. */
    static Map<String, Object> postGoodEva(Store store, Req req) {
        String user = req.text("userid");
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        if (req.text("title").isEmpty() || req.text("content").isEmpty()) {
            return fail("标题和内容不能为空");
        }
        List<Object> images = new ArrayList<>();
        String picture = req.text("picture");
        if (!picture.isEmpty()) {
            String[] pics = picture.split(",");
            if (pics.length > 3) {
                return fail("最多上传3张图片");
            }
            for (String pic : pics) {
                byte[] jpeg;
                try {
                    jpeg = java.util.Base64.getMimeDecoder().decode(pic);
                } catch (IllegalArgumentException e) {
                    return fail("图片格式不正确");
                }
                if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xFF || (jpeg[1] & 0xff) != 0xD8) {
                    return fail("图片格式不正确");
                }
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("thumb_path", "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(jpeg));
                images.add(image);
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", store.nextId("posts"));
        p.put("userid", Long.valueOf(user));
        p.put("title", req.text("title"));
        p.put("content", req.text("content"));
        p.put("addtime", now());
        p.put("images", images);
        p.put("upvoters", new ArrayList<>());
        p.put("comments", new ArrayList<>());
        store.list("posts").add(p);
        return ok("晒单发布成功", null);
    }

    /** {id, pageindex, pagesize} → the post's comments, each with nickname, avatar, its reply list and where a reply to it goes. */
    static Map<String, Object> evaReplies(Store store, Req req) {
        Map<String, Object> p = store.find("posts", "id", req.text("id"));
        if (p == null) {
            return fail("晒单不存在");
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : list(p.get("comments"))) {
            Map<String, Object> author = user(store, c.get("userid"));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("nickname", Store.text(author.get("nick_name")));
            v.put("avatar", Store.text(author.get("avatar")));
            v.put("addtime", c.get("addtime"));
            v.put("content", c.get("content"));
            v.put("source", Store.text(c.get("id")));
            v.put("accept", Store.text(c.get("userid")));
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> r : list(c.get("reply"))) {
                Map<String, Object> from = user(store, r.get("userid"));
                Map<String, Object> to = user(store, r.get("accept"));
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("nickname", Store.text(from.get("nick_name")));
                w.put("avatar", Store.text(from.get("avatar")));
                w.put("addtime", r.get("addtime"));
                w.put("content", r.get("content"));
                w.put("accept", Store.text(r.get("accept")));
                w.put("source", Store.text(c.get("id")));
                w.put("obj_name", Store.text(to.get("nick_name")));
                w.put("obj_id", Store.text(r.get("accept")));
                replies.add(w);
            }
            v.put("reply", replies);
            items.add(v);
        }
        return ok(page(items, req));
    }

    /** {userid, source, accept, evaid, content}: source "0" comments on the post, else replies to that comment. */
    static Map<String, Object> addReply(Store store, Req req) {
        String user = req.text("userid");
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        Map<String, Object> p = store.find("posts", "id", req.text("evaid"));
        if (p == null) {
            return fail("晒单不存在");
        }
        String content = req.text("content");
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        String source = req.text("source");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userid", Long.valueOf(user));
        entry.put("content", content);
        entry.put("addtime", now());
        if (source.isEmpty() || source.equals("0")) {
            long id = 0;
            for (Map<String, Object> c : list(p.get("comments"))) {
                id = Math.max(id, (long) num(c.get("id"), 0));
            }
            entry.put("id", id + 1);
            entry.put("reply", new ArrayList<>());
            comments(p).add(entry);
            return ok("评论成功", null);
        }
        for (Map<String, Object> c : list(p.get("comments"))) {
            if (Store.text(c.get("id")).equals(source)) {
                entry.put("accept", req.text("accept").isEmpty() ? Store.text(c.get("userid")) : req.text("accept"));
                replies(c).add(entry);
                return ok("回复成功", null);
            }
        }
        return fail("评论不存在");
    }

    /** {sunid, iemi (the user id)} → one upvote per user and post. */
    static Map<String, Object> upvote(Store store, Req req) {
        Map<String, Object> p = store.find("posts", "id", req.text("sunid"));
        String user = req.text("iemi");
        if (p == null) {
            return fail("晒单不存在");
        }
        if (store.find("users", "id", user) == null) {
            return fail("请先登录");
        }
        @SuppressWarnings("unchecked")
        List<Object> voters = (List<Object>) p.get("upvoters");
        if (voters == null) {
            voters = new ArrayList<>();
            p.put("upvoters", voters);
        }
        for (Object v : voters) {
            if (Store.text(v).equals(user)) {
                return fail("您已经点过赞了");
            }
        }
        voters.add(user);
        return ok("点赞成功", null);
    }

    // ------------------------------------------------------------------ helpers

    /** The order's state as the screens show it. */
    private static String status(Map<String, Object> o) {
        Map<String, Object> ret = ret(o);
        if (ret != null) {
            return "applied".equals(ret.get("state")) ? "退货中" : "已退货";
        }
        String text = FLOW_TEXT.get(Store.text(o.get("flow")));
        return text == null ? "处理中" : text;
    }

    private static void askReturn(Map<String, Object> o, double money) {
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("state", "applied");
        ret.put("prev_flow", Store.text(o.get("flow")));
        ret.put("money", money(money + num(o.get("payed_value"), 0)));
        ret.put("time", now());
        o.put("return", ret);
        o.put("update_time", now());
    }

    /** A new order of the user with the given goods and the source order's receiver, state and fees reset. */
    private static Map<String, Object> copy(Store store, Map<String, Object> from, List<Map<String, Object>> goods) {
        Map<String, Object> o = new LinkedHashMap<>(from);
        long id = store.nextId("orders");
        o.put("id", id);
        o.put("order_no", "ZY" + Store.today("yyMMdd") + id);
        o.put("create_time", now());
        o.put("update_time", now());
        o.put("goods", goods);
        o.put("traces", new ArrayList<>());
        o.put("express_list", new ArrayList<>());
        o.put("express_title", "");
        o.put("express_no", "");
        o.remove("return");
        store.list("orders").add(o);
        return o;
    }

    /** The goods value of the order: price times quantity, added up. */
    private static double goodsValue(Map<String, Object> o) {
        double sum = 0;
        for (Map<String, Object> g : goods(o)) {
            sum += num(g.get("real_price"), 0) * num(g.get("quantity"), 0);
        }
        return sum;
    }

    /** What the forwarding costs: the fees less coupon and points. */
    private static double dues(Map<String, Object> o) {
        double sum = 0;
        for (String fee : Arrays.asList("express_fee", "tariff_fee", "overdue_fee", "added_value", "service_fee", "foreign_shipping")) {
            sum += num(o.get(fee), 0);
        }
        return sum - num(o.get("coupon_fee"), 0) - num(o.get("point_money"), 0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ret(Map<String, Object> o) {
        return (Map<String, Object>) o.get("return");
    }

    private static List<Map<String, Object>> goods(Map<String, Object> o) {
        return list(o.get("goods"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> p) {
        if (p.get("comments") == null) {
            p.put("comments", new ArrayList<>());
        }
        return (List<Map<String, Object>>) p.get("comments");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> c) {
        if (c.get("reply") == null) {
            c.put("reply", new ArrayList<>());
        }
        return (List<Map<String, Object>>) c.get("reply");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** The user record, or an empty one. */
    private static Map<String, Object> user(Store store, Object id) {
        Map<String, Object> u = store.find("users", "id", id);
        return u == null ? new LinkedHashMap<>() : u;
    }

    /** The page asked for by pageindex (from 1) and pagesize; everything when they are absent. */
    private static List<Object> page(List<Object> items, Req req) {
        int size = (int) num(req.text("pagesize"), 0);
        return size <= 0 ? items : Store.page(items, (int) num(req.text("pageindex"), 0), size);
    }
}
