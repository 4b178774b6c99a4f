// Stand-in for xUtils 2's LogUtils (not served by any registry): only the members this app calls.
package com.lidroid.xutils.util;

import android.util.Log;

/** Debug log whose tag names the calling class, method and line. */
public class LogUtils {

    private LogUtils() {
    }

    public static void d(String content) {
        Log.d(callerTag(), content);
    }

    private static String callerTag() {
        // [0] is callerTag, [1] is d, [2] is the caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "LogUtils";
        }
        StackTraceElement caller = stack[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}
