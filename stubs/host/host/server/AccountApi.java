// Stands in for the shop's backend: the account endpoints of the "mine" tab (profile, password, mobile,
// ID card, sign-in, points, level, coupons, bills, favourites, messages, notices, guides, address book).
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.found;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.reply;
import static host.server.BackendServer.route;
import static host.server.Store.now;
import static host.server.Store.num;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Store lists read and written here (their fields are the JSON keys the app's models read):
 * "addresses" {id, userid, name, mobile, area, address, is_default}, "signins" {userid, H_CreatorTime},
 * "points" {userid, value, remark, add_time}, "user_levels" {level, name, point, discount},
 * "coupons" {id, userid, title, amount, start_time, end_time, status 0 usable / 1 used},
 * "reckonings" {id, userid, remark, value, add_time, payment}, "recharges" (top-up requests, see
 * postRecharge), "favorites" {Id, userid, Title, Price, Image, Url}, "messages" {id, userid, title,
 * content, post_time, is_read}, "notices" {id, title, content, addtime, imgpath, H_Description},
 * "service_guides" {id, title, parent_id} (the guides' texts are the daigou module's "descriptions",
 * answered by its GetDescription); users get point, coupon_count and exp (their unread messages)
 * computed. Parcels are counted from "orders" {userid, flow, deleted} (OrderApi's).
 */
class AccountApi {

    /** Points given for one day's sign-in. */
    static final int SIGN_IN_POINTS = 5;

    static void routes(Store store) {
        // Profile, ID card, passwords, mobile.
        route("/v1/api/Member/GetInfo", req -> getInfo(store, req));
        route("/v1/api/Member/SaveInfo", req -> saveInfo(store, req));
        route("/v1/api/Member/SaveIdCard", req -> saveIdCard(store, req));
        route("/v1/api/Member/ModifyPassword", req -> modifyPassword(store, req));
        route("/v1/api/Member/ModifyPayPassword", req -> modifyPayPassword(store, req));
        route("/v1/api/Member/ModifyMobile", req -> modifyMobile(store, req));
        route("/v1/api/Member/GetRecommendRecord", req -> recommendRecord(store, req));
        // Sign-in, points, level.
        route("/v1/api/Member/GetSignIn", req -> signedToday(store, req.userId())
                ? ok("今天已经签到过了", null) : reply(0, "今天还没有签到", null));
        route("/v1/api/Member/PostSignIn", req -> postSignIn(store, req));
        route("/v1/api/Member/GetSignList", req -> signList(store, req));
        route("/v1/api/Member/GetUserPoint", req -> userPoint(store, req));
        route("/v1/api/Member/PostPointByYearMonth", req -> ok(inMonth(store, "points", req)));
        route("/v1/api/Member/GetUserLevel", req -> withUser(store, req, u -> ok(levelOf(store, u))));
        route("/v1/api/Member/GetUserLevelRole", req -> ok(store.list("user_levels")));
        // Coupons, bills, parcel counts.
        route("/v1/api/Member/GetCouponList", req -> ok(coupons(store, req.userId(), false)));
        route("/v1/api/Member/GetUserCouponUse", req -> ok(coupons(store, req.userId(), true)));
        route("/v1/api/Member/PostReckoning", req -> ok(inMonth(store, "reckonings", req)));
        route("/v1/api/Member/RemoveReckoning", req -> removeIds(store, "reckonings", "id", req));
        route("/v1/api/Member/PostRecharge", req -> postRecharge(store, req));
        route("/v2/api/Order/GetFlow", req -> flow(store, req));
        // Favourites.
        route("/v1/api/Shopping/GetFavorite", req -> ok(page(store.ofUser("favorites", req.userId()), req)));
        route("/v1/api/Shopping/GetFavoriteCount",
                req -> ok(String.valueOf(store.ofUser("favorites", req.userId()).size())));
        route("/v1/api/Shopping/DeleteAllFavorite", req -> removeIds(store, "favorites", "Id", req));
        // Messages.
        route("/v1/api/Member/PostMessage", req -> ok(page(newestFirst(store.ofUser("messages", req.userId()),
                "post_time"), req)));
        route("/v1/api/Member/GetMessage", req -> readMessage(store, req));
        route("/v1/api/Member/RemoveMessage", req -> removeIds(store, "messages", "id", req));
        route("/v1/api/Member/SendMessage", req -> sendMessage(store, req));
        // Notices, guides (their texts: DaigouApi's GetDescription).
        route("/v3/api/Content/PostNoticeList", req -> ok(page(newestFirst(store.list("notices"), "addtime"), req)));
        route("/v3/api/Content/GetNoticeDetail", req -> found(store.find("notices", "id", req.param("id"))));
        route("/v3/api/Content/GetService", req -> ok(guides(store, "0")));
        route("/v3/api/Content/GetServiceChild", req -> ok(guides(store, req.text("id"))));
        // Address book.
        route("/v1/api/Member/GetAddressList", req -> ok(addresses(store, req.userId())));
        route("/v1/api/Member/GetAddressDetail", req -> found(store.find("addresses", "id", req.param("id"))));
        route("/v1/api/Member/GetDefaultAddressDetail", req -> defaultAddress(store, req.userId()));
        route("/v1/api/Member/SaveAddress", req -> saveAddress(store, req));
        route("/v1/api/Member/SetDefaultAddress", req -> setDefaultAddress(store, req));
        route("/v1/api/Member/DeleteAddress", req -> deleteAddress(store, req));
    }

    // ---------------------------------------------------------------- profile

    /** ?userid=X → the user with the counts the "mine" tab shows. */
    static Map<String, Object> getInfo(Store store, Req req) {
        return withUser(store, req, u -> ok(profile(store, u)));
    }

    static Map<String, Object> profile(Store store, Map<String, Object> user) {
        Map<String, Object> v = MemberApi.view(user);
        String id = Store.text(user.get("id"));
        v.put("coupon_count", coupons(store, id, false).size());
        int unread = 0;
        for (Map<String, Object> m : store.ofUser("messages", id)) {
            if (!"1".equals(Store.text(m.get("is_read")))) {
                unread++;
            }
        }
        // CenterFragment lights the mail badge when exp > 0.
        v.put("exp", unread);
        v.put("amount", Store.money(num(user.get("amount"), 0)));
        return v;
    }

    /** {userid, nickname, email, qq, wechat, realname, sex, [avatar, picext]}. */
    static Map<String, Object> saveInfo(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        if (user == null) {
            return fail("用户不存在");
        }
        String nickname = req.text("nickname");
        String email = req.text("email");
        if (nickname.isEmpty()) {
            return fail("昵称不能为空");
        }
        if (!email.isEmpty() && !email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) {
            return fail("邮箱格式不正确");
        }
        user.put("nick_name", nickname);
        user.put("email", email);
        user.put("qq", req.text("qq"));
        user.put("wechat", req.text("wechat"));
        user.put("user_name", req.text("realname"));
        String sex = req.text("sex");
        if (!sex.isEmpty()) {
            user.put("sex", sex.equals("秘密") ? "保密" : sex);
        }
        if (!req.text("avatar").isEmpty()) {
            user.put("avatar", "/upload/avatar/" + Store.text(user.get("id")) + "." + req.text("picext"));
        }
        return ok("保存成功", null);
    }

    /** {userid, idcardno, idcardfront, idcardback, picext}: the pictures are kept as upload paths. */
    static Map<String, Object> saveIdCard(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        if (user == null) {
            return fail("用户不存在");
        }
        String no = req.text("idcardno");
        if (!no.matches("\\d{17}[\\dXx]")) {
            return fail("身份证号码格式不正确");
        }
        if (req.text("idcardfront").isEmpty() || req.text("idcardback").isEmpty()) {
            return fail("请上传身份证正反面");
        }
        String base = "/upload/idcard/" + Store.text(user.get("id"));
        user.put("idcard_no", no.toUpperCase());
        user.put("idcard_url", base + "_front." + req.text("picext"));
        user.put("idcard_url_back", base + "_back." + req.text("picext"));
        return ok("身份证信息已保存", null);
    }

    /** {mobile, password (the old one), newpassword, repassword}. */
    static Map<String, Object> modifyPassword(Store store, Req req) {
        Map<String, Object> user = store.find("users", "mobile", req.text("mobile"));
        if (user == null || req.text("mobile").isEmpty()) {
            return fail("用户不存在");
        }
        if (!req.text("password").equals(Store.text(user.get("password")))) {
            return fail("原密码错误");
        }
        String bad = MemberApi.checkPassword(req.text("newpassword"), req.text("repassword"));
        if (bad != null) {
            return fail(bad);
        }
        user.put("password", req.text("newpassword"));
        return ok("密码修改成功", null);
    }

    /** {userid, code, paypassword}: the code sent to the user's own mobile for "modify_pay_password". */
    static Map<String, Object> modifyPayPassword(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        if (user == null) {
            return fail("用户不存在");
        }
        String mobile = Store.text(user.get("mobile"));
        if (!MemberApi.useCode(store, mobile, "modify_pay_password", req.text("code"))) {
            return fail("验证码错误");
        }
        if (!req.text("paypassword").matches("\\d{6}")) {
            return fail("支付密码应为6位数字");
        }
        user.put("pay_password", req.text("paypassword"));
        return ok("支付密码修改成功", null);
    }

    /** {mobile (the new one), code (sent to it for "user_register"), userid}. */
    static Map<String, Object> modifyMobile(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        String mobile = req.text("mobile");
        if (user == null) {
            return fail("用户不存在");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!MemberApi.useCode(store, mobile, "user_register", req.text("code"))) {
            return fail("验证码错误");
        }
        user.put("mobile", mobile);
        return ok("手机号修改成功", null);
    }

    /** ?userid=X → the users who registered with X's referral code. */
    static Map<String, Object> recommendRecord(Store store, Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : store.where("users", "inviter_id", req.text("userid"))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("avatar", u.get("avatar"));
            r.put("nick_name", u.get("nick_name"));
            r.put("mobile", u.get("mobile"));
            out.add(r);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- sign-in, points, level

    static Map<String, Object> postSignIn(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        if (user == null) {
            return fail("用户不存在");
        }
        if (signedToday(store, req.userId())) {
            return ok("今天已经签到过了", null);
        }
        String now = now();
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("userid", user.get("id"));
        sign.put("H_CreatorTime", now);
        store.list("signins").add(sign);
        addPoints(store, user, SIGN_IN_POINTS, "每日签到", now);
        return ok("签到成功", null);
    }

    static void addPoints(Store store, Map<String, Object> user, int value, String remark, String time) {
        user.put("point", (long) num(user.get("point"), 0) + value);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userid", user.get("id"));
        p.put("value", (value > 0 ? "+" : "") + value);
        p.put("remark", remark);
        p.put("add_time", time);
        store.list("points").add(p);
    }

    static boolean signedToday(Store store, String userId) {
        String today = now().substring(0, 10);
        for (Map<String, Object> s : store.ofUser("signins", userId)) {
            if (Store.text(s.get("H_CreatorTime")).startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    /** ?start, end (yyyy-MM-dd), userid → the sign-ins between; ErrMsg is the current streak in days. */
    static Map<String, Object> signList(Store store, Req req) {
        String start = req.text("start");
        String end = req.text("end");
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> days = new HashSet<>();
        for (Map<String, Object> s : store.ofUser("signins", req.userId())) {
            String day = Store.text(s.get("H_CreatorTime")).substring(0, 10);
            days.add(day);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                out.add(s);
            }
        }
        // The streak runs back from today, or from yesterday while today is not signed yet.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!days.contains(f.format(c.getTime()))) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        int streak = 0;
        while (days.contains(f.format(c.getTime()))) {
            streak++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return ok(String.valueOf(streak), out);
    }

    /** ?userid=X&isDetail=1 → currentPoint and incomePoint (last 12 months), havePoint and needPoint. */
    static Map<String, Object> userPoint(Store store, Req req) {
        return withUser(store, req, u -> {
            long have = (long) num(u.get("point"), 0);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -12);
            String since = Store.time(c.getTime());
            long income = 0;
            for (Map<String, Object> p : store.ofUser("points", Store.text(u.get("id")))) {
                double v = num(p.get("value"), 0);
                if (v > 0 && Store.text(p.get("add_time")).compareTo(since) >= 0) {
                    income += (long) v;
                }
            }
            long next = have;
            for (Map<String, Object> l : store.list("user_levels")) {
                long point = (long) num(l.get("point"), 0);
                if (point > have) {
                    next = point;
                    break;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("currentPoint", String.valueOf(have));
            r.put("incomePoint", String.valueOf(income));
            r.put("havePoint", String.valueOf(have));
            r.put("needPoint", String.valueOf(next - have));
            return ok(r);
        });
    }

    /** The highest level whose point threshold the user's points reach (the levels are sorted). */
    static Map<String, Object> levelOf(Store store, Map<String, Object> user) {
        double have = num(user.get("point"), 0);
        Map<String, Object> level = null;
        for (Map<String, Object> l : store.list("user_levels")) {
            if (level == null || num(l.get("point"), 0) <= have) {
                level = l;
            }
        }
        return level;
    }

    // ---------------------------------------------------------------- coupons, bills, parcels

    /**
     * {userid, amount} → the id of a new top-up request, kept unpaid in "recharges" {id, userid, amount,
     * status 0 unpaid, add_time}; the balance is not credited here.
     */
    static Map<String, Object> postRecharge(Store store, Req req) {
        return withUser(store, req, u -> {
            double amount = num(req.text("amount"), 0);
            if (amount <= 0) {
                return fail("请输入充值金额");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", store.nextId("recharges"));
            r.put("userid", u.get("id"));
            r.put("amount", Store.money(amount));
            r.put("status", "0");
            r.put("add_time", now());
            store.list("recharges").add(r);
            return ok("充值申请已提交", r.get("id"));
        });
    }

    /** The user's coupons: used ones, or the usable ones that have not ended. */
    static List<Map<String, Object>> coupons(Store store, String userId, boolean used) {
        String now = now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.ofUser("coupons", userId)) {
            boolean isUsed = "1".equals(Store.text(c.get("status")));
            if (used ? isUsed : !isUsed && Store.text(c.get("end_time")).compareTo(now) >= 0) {
                out.add(c);
            }
        }
        return out;
    }

    /** {userid, year, month}: the user's records of the list (points or bills) added in that month. */
    static List<Map<String, Object>> inMonth(Store store, String list, Req req) {
        String month = String.format("%s-%02d", req.text("year"), Integer.parseInt("0" + req.text("month")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.ofUser(list, req.userId())) {
            if (Store.text(r.get("add_time")).startsWith(month)) {
                out.add(r);
            }
        }
        return newestFirst(out, "add_time");
    }

    /** ?userid → the counts of the user's parcels per state, the badges of the "mine" tab. */
    static Map<String, Object> flow(Store store, Req req) {
        String[][] states = {{"已入库", "5"}, {"待出库", "6"}, {"已出库", "7"}, {"已签收", "8"}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] s : states) {
            int n = 0;
            for (Map<String, Object> o : store.ofUser("orders", req.userId())) {
                if (s[1].equals(Store.text(o.get("flow"))) && !Boolean.TRUE.equals(o.get("deleted"))) {
                    n++;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("key", s[0]);
            r.put("count", String.valueOf(n));
            out.add(r);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- messages, guides

    /** ?id=X → the message, which is read from now on. */
    static Map<String, Object> readMessage(Store store, Req req) {
        Map<String, Object> m = store.find("messages", "id", req.param("id"));
        if (m == null) {
            return fail("站内信不存在");
        }
        m.put("is_read", 1);
        return ok(m);
    }

    /** {userid, title, content}: the user's message to the site, kept in the user's mail list. */
    static Map<String, Object> sendMessage(Store store, Req req) {
        Map<String, Object> user = user(store, req.userId());
        if (user == null) {
            return fail("用户不存在");
        }
        if (req.text("title").isEmpty() || req.text("content").isEmpty()) {
            return fail("标题和内容不能为空");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.nextId("messages"));
        m.put("userid", user.get("id"));
        m.put("title", req.text("title"));
        m.put("content", req.text("content"));
        m.put("post_time", now());
        m.put("is_read", 1);
        m.put("sent", true);
        store.list("messages").add(m);
        return ok("发送成功", null);
    }

    static List<Map<String, Object>> guides(Store store, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : store.where("service_guides", "parent_id", parent)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", g.get("id"));
            r.put("title", g.get("title"));
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- address book

    static List<Map<String, Object>> addresses(Store store, String userId) {
        List<Map<String, Object>> out = store.ofUser("addresses", userId);
        // The default comes first.
        out.sort((a, b) -> Long.compare((long) num(b.get("is_default"), 0), (long) num(a.get("is_default"), 0)));
        return out;
    }

    static Map<String, Object> defaultAddress(Store store, String userId) {
        for (Map<String, Object> a : store.ofUser("addresses", userId)) {
            if ("1".equals(Store.text(a.get("is_default")))) {
                return ok(a);
            }
        }
        return fail("暂无默认地址");
    }

    /** {[id], userid, name, mobile, area, address, is_default}: adds, or edits the user's address id. */
    static Map<String, Object> saveAddress(Store store, Req req) {
        String userId = req.userId();
        if (user(store, userId) == null) {
            return fail("用户不存在");
        }
        if (req.text("name").isEmpty() || req.text("area").isEmpty() || req.text("address").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        if (!req.text("mobile").matches("1[3-9]\\d{9}")) {
            return fail("手机号格式不正确");
        }
        Map<String, Object> a;
        if (!req.text("id").isEmpty()) {
            a = ownAddress(store, req.text("id"), userId);
            if (a == null) {
                return fail("地址不存在");
            }
        } else {
            a = new LinkedHashMap<>();
            a.put("id", store.nextId("addresses"));
            a.put("userid", user(store, userId).get("id"));
            a.put("is_default", 0);
            store.list("addresses").add(a);
        }
        a.put("name", req.text("name"));
        a.put("mobile", req.text("mobile"));
        a.put("area", req.text("area"));
        a.put("address", req.text("address"));
        // The first address, or one marked so, is the default.
        if ("1".equals(req.text("is_default")) || store.ofUser("addresses", userId).size() == 1) {
            makeDefault(store, a, userId);
        }
        return ok("保存成功", null);
    }

    static Map<String, Object> setDefaultAddress(Store store, Req req) {
        Map<String, Object> a = ownAddress(store, req.text("id"), req.userId());
        if (a == null) {
            return fail("地址不存在");
        }
        makeDefault(store, a, req.userId());
        return ok("设置成功", null);
    }

    /** Deletes the user's address; when it was the default, the next one becomes the default. */
    static Map<String, Object> deleteAddress(Store store, Req req) {
        Map<String, Object> a = ownAddress(store, req.text("id"), req.userId());
        if (a == null) {
            return fail("地址不存在");
        }
        store.list("addresses").remove(a);
        List<Map<String, Object>> rest = store.ofUser("addresses", req.userId());
        if ("1".equals(Store.text(a.get("is_default"))) && !rest.isEmpty()) {
            makeDefault(store, rest.get(0), req.userId());
        }
        return ok("删除成功", null);
    }

    /** The address as one line, as orders carry it: "area address". */
    static String addressLine(Map<String, Object> address) {
        return Store.text(address.get("area")) + " " + Store.text(address.get("address"));
    }

    static Map<String, Object> ownAddress(Store store, String id, String userId) {
        Map<String, Object> a = store.find("addresses", "id", id);
        return a != null && Store.text(a.get("userid")).equals(userId) ? a : null;
    }

    static void makeDefault(Store store, Map<String, Object> address, String userId) {
        for (Map<String, Object> a : store.ofUser("addresses", userId)) {
            a.put("is_default", a == address ? 1 : 0);
        }
    }

    // ---------------------------------------------------------------- helpers

    interface UserReply {
        Map<String, Object> reply(Map<String, Object> user);
    }

    static Map<String, Object> withUser(Store store, Req req, UserReply then) {
        Map<String, Object> user = user(store, req.userId());
        return user == null ? fail("用户不存在") : then.reply(user);
    }

    static Map<String, Object> user(Store store, String id) {
        return id == null || id.isEmpty() ? null : store.find("users", "id", id);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list, String timeField) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort((a, b) -> Store.text(b.get(timeField)).compareTo(Store.text(a.get(timeField))));
        return out;
    }

    /** One page of the list: pageindex from 1, pagesize (10 when not sent). */
    static List<Map<String, Object>> page(List<Map<String, Object>> list, Req req) {
        int index = Integer.parseInt("0" + req.text("pageindex"));
        int size = req.text("pagesize").isEmpty() ? 10 : Integer.parseInt(req.text("pagesize"));
        return Store.page(list, index, size);
    }

    /** ?ids=1,2 or {id}: removes those records of the list. */
    static Map<String, Object> removeIds(Store store, String list, String idField, Req req) {
        Set<String> ids = new HashSet<>(Store.ids(req.param("ids") != null ? req.text("ids") : req.text("id")));
        if (ids.isEmpty()) {
            return fail("请选择要删除的项");
        }
        store.list(list).removeIf(r -> ids.contains(Store.text(r.get(idField))));
        return ok("删除成功", null);
    }

}
