/*
 * Two-page screen where a ViewPager and two radio buttons stay in step: page 0 holds
 * CarListFragment and page 1 holds CarListCheckFragment. Clicking a button moves the pager, and
 * onPageSelected checks the matching button whether the page changed by swipe or by click. A
 * spacer view is sized to the status-bar height from ScreenUtils.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.adapter.CarMainAdapter;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;

import java.util.ArrayList;

public class CarMainFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.daijiesuan_btn)
    RadioButton daijiesuan_btn;
    @BindView(R.id.dingdanshenghe_btn)
    RadioButton dingdanshenghe_btn;
    @BindView(R.id.car_radiogroup)
    RadioGroup car_radiogroup;
    @BindView(R.id.car_viewpager)
    ViewPager car_viewpager;
    @BindView(R.id.car_status_high)
    View car_status_high;

    private ArrayList<Fragment> fragments;
    private RadioButton[] btnArgs;
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_car_main,null);
        ButterKnife.bind(this,view);
        initView();
        // The cast requires car_status_high's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) car_status_high.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(getContext());
        car_status_high.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds btnArgs in page order so onPageSelected can index it by position. It then gives the
     * pager a CarMainAdapter on the child fragment manager, with the same order of pages.
     */
    private void initView() {
        RadioButton[] btnArgs = new RadioButton[2];
        btnArgs[0] = daijiesuan_btn;
        btnArgs[1] = dingdanshenghe_btn;
        this.btnArgs = btnArgs;
        dingdanshenghe_btn.setOnClickListener(this);
        daijiesuan_btn.setOnClickListener(this);
        fragments = new ArrayList<>();
        fragments.add(new CarListFragment());
        fragments.add(new CarListCheckFragment());
        CarMainAdapter adapter = new CarMainAdapter(getChildFragmentManager(), fragments);
        car_viewpager.setAdapter(adapter);
        car_viewpager.addOnPageChangeListener(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * Button to page: daijiesuan_btn shows page 0 and dingdanshenghe_btn shows page 1.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.daijiesuan_btn) {
            car_viewpager.setCurrentItem(0);
        } else if (i == R.id.dingdanshenghe_btn) {
            car_viewpager.setCurrentItem(1);

        }
    }

    /**
     * Also reached after setCurrentItem from onClick, so the clicked button is re-checked;
     * position is 0 or 1 because there are two fragments.
     */
    @Override
    public void onPageSelected(int position) {
        btnArgs[position].setChecked(true);
        btnArgs[position].setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
