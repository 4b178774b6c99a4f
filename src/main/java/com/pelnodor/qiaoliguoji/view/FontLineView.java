package com.pelnodor.qiaoliguoji.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is struck through, used for the original price next to the current one.
 */
public class FontLineView extends TextView {

    public FontLineView(Context context) {
        super(context);
        strikeThrough();
    }

    public FontLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikeThrough();
    }

    private void strikeThrough() {
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
