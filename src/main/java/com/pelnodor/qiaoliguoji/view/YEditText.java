package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box of the search tabs: a plain EditText.
 */
public class YEditText extends EditText {

    public YEditText(Context context) {
        super(context);
    }

    public YEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
