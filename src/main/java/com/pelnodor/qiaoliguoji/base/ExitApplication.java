package com.pelnodor.qiaoliguoji.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;
import java.util.List;

/**
 * The application: keeps the open screens so that exit can close them all, reads the exchange
 * rates that the home tab stores, and sets up the image loader for the whole process.
 */
public class ExitApplication extends Application {

    public static ExitApplication instance;

    private final List<Activity> activities = new LinkedList<>();

    public static ExitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void AppExit(Context context) {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public double getKoreaRate() {
        return getRate("韩元");
    }

    public double getJapanRate() {
        return getRate("日元");
    }

    public double getUsaRate() {
        return getRate("美元");
    }

    /** The rate that HomeUsaFragment stored in the "rate" preferences under the currency's name. */
    private double getRate(String name) {
        SharedPreferences preferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
        return Double.parseDouble(preferences.getString(name, "0.00"));
    }
}
