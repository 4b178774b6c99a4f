package com.pelnodor.qiaoliguoji.module.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the search tab: one fragment per country, in the order of the list it is given.
 */
public class SearchFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public SearchFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
