package com.pelnodor.qiaoliguoji.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnodor.qiaoliguoji.R;

/**
 * Screen with the app's title bar: a left button (back), a title and a right button (text or
 * image). setContentView_V puts the screen's own layout under the bar.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImageView left;
    protected TextView right;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContentView_V(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        left = (ImageView) findViewById(R.id.left);
        right = (TextView) findViewById(R.id.right);
        titleView = (TextView) findViewById(R.id.title);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    public void setTitle_V(String title) {
        titleView.setText(title);
    }

    /** show 1 shows the left button with the given image, anything else hides it. */
    public void setLeftShow(int show, int imageRes) {
        left.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
        left.setImageResource(imageRes);
    }

    /** The left button closes the screen. */
    public void backLeft_V() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightTitle(String text) {
        right.setVisibility(View.VISIBLE);
        right.setText(text);
    }

    public void setRightTitle(String text, String color) {
        setRightTitle(text);
        right.setTextColor(Color.parseColor(color));
    }

    public String getRightText() {
        return right.getText().toString();
    }

    /** kind 1: res is an image shown as the right button; kind 0: res is a string shown as its text. */
    public void setRightShow(int kind, int show, int res) {
        right.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
        if (kind == 1) {
            right.setText("");
            right.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        } else {
            right.setText(res);
        }
    }

    public View getRight_V() {
        return right;
    }

    @Override
    public void onClick(View v) {
    }
}
