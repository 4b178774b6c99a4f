// Stands in for the shop's backend: the member endpoints (verification code, register, log-in, password, QQ/WeChat).
package host.server;

import static host.server.BackendServer.fail;
import static host.server.BackendServer.ok;
import static host.server.BackendServer.route;
import static host.server.Store.now;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users live in the store's "users" list ({id, mobile, password, nick_name, avatar, level, point, ...});
 * a new user starts from "user_defaults". Sent verification codes are kept in "verify_codes".
 */
class MemberApi {

    /** Fields of a user that are never sent to the app. */
    private static final List<String> HIDDEN = Arrays.asList("password", "qq_openid", "wechat_openid");

    private static final SecureRandom RANDOM = new SecureRandom();

    static void routes(Store store) {
        route("/v1/api/Member/SendVerifyCode", req -> sendVerifyCode(store, req));
        route("/v1/api/Member/Register", req -> register(store, req));
        route("/v1/api/Member/Login", req -> login(store, req));
        route("/v1/api/Member/FindPassword", req -> findPassword(store, req));
        route("/v1/api/Member/QQBind", req -> bind(store, req, "qq_openid"));
        route("/v1/api/Member/WechatBind", req -> bind(store, req, "wechat_openid"));
        route("/v1/api/Member/LoginByQQ", req -> loginByOpenid(store, req, "qq_openid"));
        route("/v1/api/Member/LoginByWeChat", req -> loginByOpenid(store, req, "wechat_openid"));
    }

    /** {mobile, action}: "user_register" wants a new mobile, every other action a registered one. */
    static Map<String, Object> sendVerifyCode(Store store, Req req) {
        String mobile = req.text("mobile");
        String action = req.text("action");
        if (!mobile.matches("\\d{11}")) {
            return fail("手机号格式不正确");
        }
        if (action.isEmpty()) {
            return fail("缺少参数action");
        }
        boolean registered = store.find("users", "mobile", mobile) != null;
        if (action.equals("user_register") && registered) {
            return fail("该手机号已注册");
        }
        if (!action.equals("user_register") && !registered) {
            return fail("该手机号未注册");
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("mobile", mobile);
        sent.put("action", action);
        sent.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.put("time", now());
        store.list("verify_codes").add(sent);
        return ok("验证码已发送", null);
    }

    /** {mobile, password, repassword, regip, code, invitationCode}. */
    static Map<String, Object> register(Store store, Req req) {
        String mobile = req.text("mobile");
        String password = req.text("password");
        String invitation = req.text("invitationCode");
        if (!mobile.matches("\\d{11}")) {
            return fail("手机号格式不正确");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(store, mobile, "user_register", req.text("code"))) {
            return fail("验证码错误");
        }
        String bad = checkPassword(password, req.text("repassword"));
        if (bad != null) {
            return fail(bad);
        }
        Map<String, Object> inviter = null;
        if (!invitation.isEmpty()) {
            inviter = store.find("users", "id", invitation);
            if (inviter == null) {
                inviter = store.find("users", "mobile", invitation);
            }
            if (inviter == null) {
                return fail("邀请码不存在");
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", store.nextId("users"));
        user.put("mobile", mobile);
        user.putAll(store.obj("user_defaults"));
        user.put("password", password);
        user.put("nick_name", mobile);
        user.put("reg_ip", req.text("regip"));
        user.put("reg_time", now());
        if (inviter != null) {
            user.put("inviter_id", inviter.get("id"));
        }
        store.list("users").add(user);
        useCodes(store, mobile, "user_register");
        return ok("注册成功", view(user));
    }

    /** {mobile, password} → the user. */
    static Map<String, Object> login(Store store, Req req) {
        Map<String, Object> user = account(store, req.text("mobile"), req.text("password"));
        if (user == null) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", view(user));
    }

    /** {mobile, password, repassword, vcode}: a new password with the code sent for "get_password". */
    static Map<String, Object> findPassword(Store store, Req req) {
        String mobile = req.text("mobile");
        String password = req.text("password");
        Map<String, Object> user = store.find("users", "mobile", mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(store, mobile, "get_password", req.text("vcode"))) {
            return fail("验证码错误");
        }
        String bad = checkPassword(password, req.text("repassword"));
        if (bad != null) {
            return fail(bad);
        }
        user.put("password", password);
        useCodes(store, mobile, "get_password");
        return ok("密码修改成功", null);
    }

    /** {openid, mobile, password}: puts the QQ or WeChat openid on the account. */
    static Map<String, Object> bind(Store store, Req req, String field) {
        String openid = req.text("openid");
        if (openid.isEmpty()) {
            return fail("缺少参数openid");
        }
        Map<String, Object> user = account(store, req.text("mobile"), req.text("password"));
        if (user == null) {
            return fail("账号或密码错误");
        }
        Map<String, Object> holder = store.find("users", field, openid);
        if (holder != null && holder != user) {
            return fail("该第三方账号已绑定其他用户");
        }
        user.put(field, openid);
        return ok("绑定成功", view(user));
    }

    /** ?openid=X → the user that has it bound. */
    static Map<String, Object> loginByOpenid(Store store, Req req, String field) {
        String openid = req.text("openid");
        Map<String, Object> user = openid.isEmpty() ? null : store.find("users", field, openid);
        if (user == null) {
            return fail("该账号未绑定");
        }
        return ok("登录成功", view(user));
    }

    /** The last code sent to the mobile for any action, or null. */
    static String lastCode(Store store, String mobile) {
        synchronized (store.lock()) {
            List<Map<String, Object>> sent = store.list("verify_codes");
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (mobile.equals(sent.get(i).get("mobile"))) {
                    return (String) sent.get(i).get("code");
                }
            }
            return null;
        }
    }

    /** The user with this mobile and password, or null. */
    private static Map<String, Object> account(Store store, String mobile, String password) {
        Map<String, Object> user = store.find("users", "mobile", mobile);
        if (user == null || mobile.isEmpty() || !password.equals(Store.text(user.get("password")))) {
            return null;
        }
        return user;
    }

    /** The code equals the last one sent to the mobile for the action. */
    static boolean codeMatches(Store store, String mobile, String action, String code) {
        List<Map<String, Object>> sent = store.list("verify_codes");
        for (int i = sent.size() - 1; i >= 0; i--) {
            Map<String, Object> s = sent.get(i);
            if (mobile.equals(s.get("mobile")) && action.equals(s.get("action"))) {
                return !code.isEmpty() && code.equals(s.get("code"));
            }
        }
        return false;
    }

    /** A used code is not accepted again. */
    static void useCodes(Store store, String mobile, String action) {
        store.list("verify_codes").removeIf(s -> mobile.equals(s.get("mobile")) && action.equals(s.get("action")));
    }

    /** The code matches (as {@link #codeMatches}) and is used up then. */
    static boolean useCode(Store store, String mobile, String action, String code) {
        if (!codeMatches(store, mobile, action, code)) {
            return false;
        }
        useCodes(store, mobile, action);
        return true;
    }

    /** The message for a bad password pair, or null. */
    static String checkPassword(String password, String repassword) {
        if (password.length() < 6 || password.length() > 20) {
            return "密码长度应为6-20位";
        }
        if (!password.equals(repassword)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    /** A user as the app receives it: no password or openids; nickname also under "nickname". */
    static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = Store.without(user, HIDDEN);
        v.put("nickname", user.get("nick_name"));
        return v;
    }
}
