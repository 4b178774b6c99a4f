package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.utils.Bimp;

/**
 * One picture over the whole screen: the picture at the extra "url", or else the chosen picture
 * number "ID" of the post being written (Bimp.bmp). A tap closes it.
 */
public class PhotoActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ImageView image = (ImageView) findViewById(R.id.photo_image);
        String url = getIntent().getStringExtra("url");
        int index = getIntent().getIntExtra("ID", -1);
        if (url != null) {
            Glide.with(this).load(url).into(image);
        } else if (index >= 0 && index < Bimp.bmp.size()) {
            image.setImageBitmap(Bimp.bmp.get(index));
        }
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
