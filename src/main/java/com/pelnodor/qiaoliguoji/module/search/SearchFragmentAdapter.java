package com.pelnodor.qiaoliguoji.module.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelnodor.qiaoliguoji.base.FragmentListPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the search tab: one fragment per country, in the order of the list it is given.
 */
public class SearchFragmentAdapter extends FragmentListPagerAdapter {

    public SearchFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
