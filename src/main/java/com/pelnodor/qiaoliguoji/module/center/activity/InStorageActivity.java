/*
 * A plain Activity rather than BaseActivity; it only sets in_storage_activity as its content,
 * without the title or back-button calls.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pelnodor.qiaoliguoji.R;

public class InStorageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_storage_activity);
    }
}
