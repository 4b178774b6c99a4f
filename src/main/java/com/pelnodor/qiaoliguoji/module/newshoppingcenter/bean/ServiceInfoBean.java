/*
 * Holds sys_webqq from the site info reply, filled by Gson from the key with the same name.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.bean;

public class ServiceInfoBean {
    String sys_webqq;

    public String getSys_webqq() {
        return sys_webqq;
    }

    public void setSys_webqq(String sys_webqq) {
        this.sys_webqq = sys_webqq;
    }
}
