/*
 * Binds the Japan home fragment's view fields to views found by resource id inside a given root
 * view, and later clears them. The constructor looks up each view once, checks its class and
 * stores it straight into the fragment's fields, so each field must be reachable from this package
 * and typed to accept the class named for it. unbind reverses this by nulling the same fields and
 * dropping the stored fragment, and it may run only once per binding because a second call throws.
 * Binding has to happen after the root view is inflated and before any bound field is used.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.VerticalScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter lets subclasses of HomeJapanFragment reuse this binder, and the Unbinder
 * interface lets the owner release the views without knowing the concrete type.
 */
public class HomeJapanFragment_ViewBinding<T extends HomeJapanFragment> implements Unbinder {
    /**
     * Fragment whose fields were filled; it is set once in the constructor and reset to null by
     * unbind, and that null is what marks the binding as cleared.
     */
    protected T target;

    /**
     * source must be the inflated root that holds every id below. Each lookup throws
     * IllegalStateException if the id is absent or the view is of another class, so a layout
     * change that drops or retypes a view fails here rather than later as a null or cast error in
     * the fragment.
     */
    public HomeJapanFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ImageCycleView, MyListView and VerticalScrollView are app view classes; the view the
        // layout declares must be that class or a subclass, or the type check throws.
        target.japan_home_lunbo = Utils.findRequiredViewAsType(source, R.id.japan_home_lunbo, "field 'japan_home_lunbo'", ImageCycleView.class);
        target.home_japan_advert_list = Utils.findRequiredViewAsType(source, R.id.home_japan_advert_list, "field 'home_japan_advert_list'", MyListView.class);
        target.home_japan_scroll = Utils.findRequiredViewAsType(source, R.id.home_japan_scroll, "field 'home_japan_scroll'", VerticalScrollView.class);
        // Field names and ids differ in the eight category labels: field synthesize reads id
        // japan_synthesize, fashion reads japan_fashion, and so on. The quoted description names
        // the field, not the id, and only appears in the exception message.
        target.synthesize = Utils.findRequiredViewAsType(source, R.id.japan_synthesize, "field 'synthesize'", TextView.class);
        target.fashion = Utils.findRequiredViewAsType(source, R.id.japan_fashion, "field 'fashion'", TextView.class);
        target.infant_mom = Utils.findRequiredViewAsType(source, R.id.japan_infant_mom, "field 'infant_mom'", TextView.class);
        target.ring = Utils.findRequiredViewAsType(source, R.id.japan_ring, "field 'ring'", TextView.class);
        target.food = Utils.findRequiredViewAsType(source, R.id.japan_food, "field 'food'", TextView.class);
        target.commerce = Utils.findRequiredViewAsType(source, R.id.japan_commerce, "field 'commerce'", TextView.class);
        target.sport = Utils.findRequiredViewAsType(source, R.id.japan_sport, "field 'sport'", TextView.class);
        target.cosmetics = Utils.findRequiredViewAsType(source, R.id.japan_cosmetics, "field 'cosmetics'", TextView.class);
        target.more_go = Utils.findRequiredViewAsType(source, R.id.more_japan_go, "field 'more_go'", TextView.class);

        // Eight ImageViews that follow the same category order as the labels above.
        target. japan_synthesize_img= Utils.findRequiredViewAsType(source, R.id.japan_synthesize_img, "field 'japan_synthesize_img'", ImageView.class);
        target.japan_fashion_img = Utils.findRequiredViewAsType(source, R.id.japan_fashion_img, "field 'japan_fashion_img'", ImageView.class);
        target.japan_infant_mom_img = Utils.findRequiredViewAsType(source, R.id.japan_infant_mom_img, "field 'japan_infant_mom_img'", ImageView.class);
        target.japan_ring_img = Utils.findRequiredViewAsType(source, R.id.japan_ring_img, "field 'japan_ring_img'", ImageView.class);
        target.japan_food_img = Utils.findRequiredViewAsType(source, R.id.japan_food_img, "field 'japan_food_img'", ImageView.class);
        target.japan_commerce_img = Utils.findRequiredViewAsType(source, R.id.japan_commerce_img, "field 'japan_commerce_img'", ImageView.class);
        target.japan_sport_img = Utils.findRequiredViewAsType(source, R.id.japan_sport_img, "field 'japan_sport_img'", ImageView.class);
        target.japan_cosmetics_img = Utils.findRequiredViewAsType(source, R.id.japan_cosmetics_img, "field 'japan_cosmetics_img'", ImageView.class);

        // Eight RelativeLayout containers, one for each category, again in the same order as the
        // labels and images.
        target.layout_japan_synthesize = Utils.findRequiredViewAsType(source, R.id.layout_japan_synthesize, "field 'layout_japan_synthesize'", RelativeLayout.class);
        target.layout_japan_fashion = Utils.findRequiredViewAsType(source, R.id.layout_japan_fashion, "field 'layout_japan_fashion'", RelativeLayout.class);
        target.layout_japan_infant_mom = Utils.findRequiredViewAsType(source, R.id.layout_japan_infant_mom, "field 'layout_japan_infant_mom'", RelativeLayout.class);
        target.layout_japan_ring = Utils.findRequiredViewAsType(source, R.id.layout_japan_ring, "field 'layout_japan_ring'", RelativeLayout.class);
        target.layout_japan_food = Utils.findRequiredViewAsType(source, R.id.layout_japan_food, "field 'layout_japan_food'", RelativeLayout.class);
        target.layout_japan_commerce = Utils.findRequiredViewAsType(source, R.id.layout_japan_commerce, "field 'layout_japan_commerce'", RelativeLayout.class);
        target.layout_japan_sport = Utils.findRequiredViewAsType(source, R.id.layout_japan_sport, "field 'layout_japan_sport'", RelativeLayout.class);
        target.layout_japan_cosmetics = Utils.findRequiredViewAsType(source, R.id.layout_japan_cosmetics, "field 'layout_japan_cosmetics'", RelativeLayout.class);

        // These ids carry the jap prefix while the field names carry no country; both rows must be
        // LinearLayouts.
        target.layoutZhuanYun = Utils.findRequiredViewAsType(source, R.id.layout_jap_zhuanyun, "field 'layoutZhuanYun'", LinearLayout.class);
        target.layoutDaiGou = Utils.findRequiredViewAsType(source, R.id.layout_jap_daigou, "field 'layoutDaiGou'", LinearLayout.class);

        // Banner comes from the com.youth.banner library. listview_bottom_home is typed
        // MyGridView, so the fragment field must accept that type.
        target.japan_simplecycleview_viewpager = Utils.findRequiredViewAsType(source, R.id.japan_simplecycleview_viewpager, "field 'japan_simplecycleview_viewpager'", Banner.class);
        target.japan_ziyin_gridview = Utils.findRequiredViewAsType(source, R.id.japan_ziyin_gridview, "field 'japan_ziyin_gridview'", MyGridView.class);
        target.listview_bottom_home = Utils.findRequiredViewAsType(source, R.id.japan_listview_bottom_home, "field 'listview_bottom_home'", MyGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target doubles as the bound flag: null means unbind already ran, so a repeated call
        // fails at once instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All thirty-three fields assigned in the constructor are nulled here. A field added there
        // without a matching line here would keep its view referenced after unbind.
        target.japan_home_lunbo = null;
        target.home_japan_advert_list = null;
        target. home_japan_scroll= null;
        target. synthesize= null;
        target.fashion = null;
        target.infant_mom = null;
        target.ring = null;
        target.food = null;
        target.commerce = null;
        target.sport = null;
        target.cosmetics = null;
        target.more_go = null;

        target. japan_synthesize_img= null;
        target.japan_fashion_img = null;
        target.japan_infant_mom_img = null;
        target.japan_ring_img = null;
        target.japan_food_img = null;
        target.japan_commerce_img = null;
        target.japan_sport_img = null;
        target.japan_cosmetics_img = null;

        target.layout_japan_synthesize = null;
        target.layout_japan_fashion = null;
        target.layout_japan_infant_mom = null;
        target.layout_japan_ring = null;
        target.layout_japan_food = null;
        target.layout_japan_commerce = null;
        target.layout_japan_sport = null;
        target.layout_japan_cosmetics = null;

        target.layoutZhuanYun = null;
        target.layoutDaiGou = null;

        target.japan_simplecycleview_viewpager = null;
        target.japan_ziyin_gridview = null;
        target.listview_bottom_home = null;

        // Dropping the fragment reference last both releases it and makes any later unbind call
        // throw.
        this.target = null;
    }
}
