// Stand-in for the Umeng push SDK's PushAgent (not served by any registry): only the members this app calls.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * There is no push service behind this stand-in: nothing registers and no message ever arrives.
 * onAppStart, which the real SDK uses to count app starts, only logs.
 */
public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
        Log.i(TAG, "app start (no push service in this build)");
    }
}
