package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelnodor.qiaoliguoji.base.FragmentListPagerAdapter;

import java.util.ArrayList;

/**
 * The two pages of the old cart (CarMainFragment): the cart list and the orders under review, in list order.
 */
public class CarMainAdapter extends FragmentListPagerAdapter {

    public CarMainAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
