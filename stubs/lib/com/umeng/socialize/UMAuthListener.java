// Stand-in for the Umeng share SDK's UMAuthListener (not served by any registry): only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** How a UMShareAPI sign-in reports back. */
public interface UMAuthListener {

    /** action of doOauthVerify. */
    int ACTION_AUTHORIZE = 0;
    /** action of getPlatformInfo. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** data holds "openid" and "uid" (the same value). */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
