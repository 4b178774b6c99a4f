package com.pelnodor.qiaoliguoji.view.popwin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelnodor.qiaoliguoji.R;

import java.util.List;

/**
 * The spec picker of a group-buy item, shown from the bottom: current price, close button, the
 * item's options as labels and a confirm button (layout popup_group_detail; the screen wires the
 * views). It keeps the option list (GroupDetailBean.paramBean items) that the labels are made from.
 */
public class GroupDetailPopupWindow extends PopupWindow {

    private List<?> paramBeanList;

    public GroupDetailPopupWindow(Activity activity) {
        super(activity);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.popup_group_detail, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setParamBeanList(List<?> paramBeanList) {
        this.paramBeanList = paramBeanList;
    }

    /** The list given to setParamBeanList, typed as the caller reads it. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getParamBeanList() {
        return (List<T>) paramBeanList;
    }
}
