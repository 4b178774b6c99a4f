/*
 * Shows a static screen: the fragment only inflates fragment_germany without attaching it to the
 * container, and it keeps no state or listeners.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.qiaoliguoji.R;

public class GermanyFragment extends Fragment {

    /**
     * Android re-creates fragments through this empty public constructor when restoring them.
     */
    public GermanyFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_germany, container, false);
    }


}
