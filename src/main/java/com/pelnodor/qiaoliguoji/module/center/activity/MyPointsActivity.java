/*
 * Shows the activity_my_points layout and nothing else, on a plain AppCompatActivity instead of
 * BaseActivity.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelnodor.qiaoliguoji.R;

public class MyPointsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
    }
}
