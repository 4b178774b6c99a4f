package com.pelnodor.qiaoliguoji.center;

import com.pelnodor.qiaoliguoji.AppTestBase;

import host.server.Store;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account screens' tests: most act as a new user of their own. */
public abstract class AccountTestBase extends AppTestBase {

    /** A new user of the store (own mobile 139000000NN, password "pass1234"), logged in; returns its id. */
    static String newUser(int n) {
        Map<String, Object> u = new LinkedHashMap<>(store().obj("user_defaults"));
        synchronized (store().lock()) {
            u.put("id", store().nextId("users"));
            u.put("mobile", String.format("139000000%02d", n));
            u.put("password", "pass1234");
            u.put("nick_name", "测试" + n);
            store().list("users").add(u);
        }
        login(u.get("id"));
        return Store.text(u.get("id"));
    }
}
