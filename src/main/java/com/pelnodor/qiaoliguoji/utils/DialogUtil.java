package com.pelnodor.qiaoliguoji.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;

/**
 * Small dialogs shared by several screens.
 */
public class DialogUtil {

    /**
     * A bottom sheet offering the camera or the album. A tap closes it and calls
     * backCall.deal(R.id.tv_camera) or deal(R.id.tv_photos); cancel only closes it. The caller shows it.
     */
    public static Dialog ShowPhotoDialog(Context context, final BackCall backCall) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() != R.id.tv_cancel) {
                    backCall.deal(v.getId());
                }
            }
        };
        view.findViewById(R.id.tv_camera).setOnClickListener(listener);
        view.findViewById(R.id.tv_photos).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        return dialog;
    }
}
