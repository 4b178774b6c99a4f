package com.pelnodor.qiaoliguoji.utils;

import android.widget.PopupWindow;

/**
 * 弹出窗口
 */
public class CustomPopWindow extends PopupWindow {
}
