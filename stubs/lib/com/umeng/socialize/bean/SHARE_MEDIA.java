// Stand-in for the Umeng share SDK's SHARE_MEDIA (not served by any registry): only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms the app shares to and signs in with. */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
