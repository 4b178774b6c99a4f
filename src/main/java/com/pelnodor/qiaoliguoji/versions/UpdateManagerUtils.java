/*
 * Checks the server for a newer app build and offers it. checkUpdate sends a silent GET; the
 * answer is parsed on the main thread, compared with the installed versionCode, and only then is
 * the AlertDialog built. The dialog's positive button hands the url to whatever app views it,
 * launched from the stored context.
 */
package com.pelnodor.qiaoliguoji.versions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the newest app version (Constant.GetVersion → Response {versionCode,
 * versionName, content, url}) and, when its versionCode is above the installed one, offers the
 * update in a dialog: "立即更新" opens the download address, "以后再说" closes the dialog. Nothing is
 * shown when the app is up to date or the answer cannot be had.
 */
public class UpdateManagerUtils {

    private final Context context;

    public UpdateManagerUtils(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        // false: no progress dialog, so the check runs without blocking the screen.
        HttpUtilsSingle.doGet(context, false, Constant.GetVersion, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject answer = new JSONObject(responseInfo.result);
                    // optInt gives 0 when ErrCode is absent or not numeric, which ends the check
                    // like any other refusal.
                    if (answer.optInt("ErrCode") != 1) {
                        return;
                    }
                    JSONObject version = answer.getJSONObject("Response");
                    // getJSONObject and getInt throw when Response or versionCode is missing,
                    // which ends in the catch; an equal code shows nothing.
                    if (version.getInt("versionCode") > installedVersionCode()) {
                        // optString gives empty text for a missing field, so the dialog still
                        // shows with an empty version name or message.
                        showUpdateDialog(version.optString("versionName"), version.optString("content"),
                                version.optString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * The suppression covers PackageInfo.versionCode, which is deprecated on newer platforms.
     */
    @SuppressWarnings("deprecation")
    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server versionCode offers an
            // update.
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        // A finishing Activity can no longer show a dialog, so the offer is dropped; a
        // non-Activity context passes this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
