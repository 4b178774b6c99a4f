/*
 * Shows the customer service screen: it sets the layout and title through the base activity's
 * helpers, shows a left back icon and wires back navigation, then binds the activity, which
 * declares no bound fields.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;

public class KeFuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_ke_fu);
        setTitle_V("客服中心");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();

        ButterKnife.bind(this);


    }


}
