// Stand-in for the FlycoTabLayout library's OnTabSelectListener (not served by any registry): only the members this app calls.
package com.flyco.tablayout.listener;

/** Taps on the tabs of a CommonTabLayout. */
public interface OnTabSelectListener {

    /** A tab other than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
