package com.pelnodor.qiaoliguoji.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;

/**
 * The app's small prompts. Each returns the dialog unshown (the caller sets its own options and
 * shows it); a tap on one of its buttons calls backCall.deal with that button's id and closes it.
 */
public class DialogUtil {

    /** 申请退件: 确认 (R.id.confirm_return) or 取消. */
    public static Dialog showConfirmReturnDialog(Context context, BackCall backCall) {
        return make(context, R.layout.dialog_confirm_return, backCall, R.id.confirm_return, R.id.dialog_cancel);
    }

    /** The text (e.g. a packaging service's remark) with 知道了. */
    public static Dialog showserviceDialog(Context context, String text, BackCall backCall) {
        Dialog dialog = make(context, R.layout.dialog_notice, backCall, R.id.dialog_ok);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(text);
        return dialog;
    }

    /** Where a picture comes from: 拍照 (R.id.tv_camera), 从相册选择 (R.id.tv_photos) or 取消. */
    public static Dialog ShowPhotoDialog(Context context, BackCall backCall) {
        return make(context, R.layout.dialog_photo, backCall, R.id.tv_camera, R.id.tv_photos, R.id.dialog_cancel);
    }

    /** The waybill has been submitted and waits for the warehouse, with 知道了. */
    public static Dialog showSubmitOrderDialog(Context context, BackCall backCall) {
        Dialog dialog = make(context, R.layout.dialog_notice, backCall, R.id.dialog_ok);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("运单已提交，仓库打包完成后请及时支付运费。");
        return dialog;
    }

    private static Dialog make(Context context, int layout, final BackCall backCall, int... buttons) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        for (int id : buttons) {
            dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (backCall != null) {
                        backCall.deal(v.getId());
                    }
                }
            });
        }
        return dialog;
    }
}
