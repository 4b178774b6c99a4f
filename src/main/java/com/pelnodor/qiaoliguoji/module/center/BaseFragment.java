package com.pelnodor.qiaoliguoji.module.center;

import android.support.v4.app.Fragment;

/**
 * Base of the "mine" tab: a support Fragment, so MainFragmentActivity shows it through its support
 * FragmentManager.
 */
public class BaseFragment extends Fragment {
}
