package com.pelnodor.qiaoliguoji.home;

import com.pelnodor.qiaoliguoji.AppTestBase;
import com.pelnodor.qiaoliguoji.main.MainFragmentActivity;

/** The home tests: they start on a tab of the main screen. */
abstract class HomeTestBase extends AppTestBase {

    /** The main screen on one of its tabs (0 home, 1 activities), as the program opens it. */
    static MainFragmentActivity mainScreen(int index) {
        return launch(MainFragmentActivity.class, intent(MainFragmentActivity.class).putExtra("index", index));
    }
}
