package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The country pages of the home pager (HomeFragment), one fragment per page in list order.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public HomeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
