/*
 * Supplies the fourth home pager page by inflating a fixed layout, with no data or listeners.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.qiaoliguoji.R;

/**
 * 首页德国Fragment
 */
public class HomeGermenyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_home_germeny, null);

        return view;
    }
}
