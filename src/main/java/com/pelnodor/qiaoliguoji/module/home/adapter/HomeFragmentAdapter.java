package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelnodor.qiaoliguoji.base.FragmentListPagerAdapter;

import java.util.ArrayList;

/**
 * The country pages of the home pager (HomeFragment), one fragment per page in list order.
 */
public class HomeFragmentAdapter extends FragmentListPagerAdapter {

    public HomeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
