/*
 * Shows a fixed layout as a support-library fragment, with no fields, state or listeners of its
 * own.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.qiaoliguoji.R;

//更新的日本首页
public class UpdateHomeJapanFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and returned for the fragment system to attach.
        View view=inflater.inflate(R.layout.activity_update_home_japan_fragment,null);
        return view;
    }
}
