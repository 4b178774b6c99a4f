/*
 * Shows a full-screen onboarding pager whose page views are inflated once, up front, by initViews,
 * one per entry in imgs. WelcomeAdapter binds each page's image when the pager instantiates it,
 * adds the cached view to the container, and removes it again in destroyItem.
 */
package com.pelnodor.qiaoliguoji.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Onboarding pager with one page per image. The last page shows a button that sets "showPrivacy"
 * and "isFirst" to true, opens MainFragmentActivity and closes the pager.
 */
public class WelcomeActivity extends BaseActivity {

    ViewPager pager;
    private ArrayList<View> views = new ArrayList<>();
    /**
     * The page count follows this array, with four images giving four pages and imgs[position]
     * being the image for that page.
     */
    private int[] imgs = {R.mipmap.img10001,
            R.mipmap.img10002,
            R.mipmap.img10003,
            R.mipmap.img10004,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        ButterKnife.bind(this);

        initViews();

        pager.setAdapter(new WelcomeAdapter());
    }

    private void initViews() {
        // Views are inflated without a parent so the adapter can attach them itself, and they are
        // reused rather than re-inflated when a page is instantiated again.
        for (int i = 0; i < imgs.length; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_welcome_pager, null);
            views.add(v);
        }
    }

    class WelcomeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            ImageView iv_bg = (ImageView) v.findViewById(R.id.iv_bg);
            ImageView iv_go = (ImageView) v.findViewById(R.id.iv_go);
            iv_bg.setImageResource(imgs[position]);
            // Only the last index, 3 with four images, reveals the go icon and text; its click
            // listener is attached again each time that page is instantiated.
            if (position == views.size() - 1) {
                iv_go.setVisibility(View.VISIBLE);
                v.findViewById(R.id.tv_go).setVisibility(View.VISIBLE);
                iv_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.setPrefBoolean(WelcomeActivity.this,
                                "showPrivacy", true);
                        PreferenceUtils.setPrefBoolean(WelcomeActivity.this,
                                "isFirst", true);
                        Intent intent = new Intent(WelcomeActivity.this, MainFragmentActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            // The same cached view is added each time; destroyItem removes it, so each view has at
            // most one parent at a time.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is matched by the view itself, which is the object instantiateItem returns.
            return view == object;
        }
    }
}
