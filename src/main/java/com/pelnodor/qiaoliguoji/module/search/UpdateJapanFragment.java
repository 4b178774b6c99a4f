/*
 * Shows the activity_update_japan_fragment layout and nothing more; attachToRoot false leaves
 * adding the view to container to the fragment manager.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.qiaoliguoji.R;

public class UpdateJapanFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_update_japan_fragment,container,false);
        return view;
    }
}
