package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The two pages of the old cart (CarMainFragment): the cart list and the orders under review, in list order.
 */
public class CarMainAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public CarMainAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
