/*
 * Binds the Korea home fragment's fields to views looked up by id in an inflated root, and clears
 * them again on unbind. The constructor checks each view's class as it stores it, so a missing id
 * or a mismatched class throws IllegalStateException at bind time. unbind nulls the same set of
 * fields and then the stored fragment, so it can run only once.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.MyGridView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.loadingview.LoadingPager;
import com.youth.banner.Banner;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * The type parameter lets subclasses of HomeKoreaFragment reuse this binder through the Unbinder
 * interface.
 */
public class HomeKoreaFragment_ViewBinding<T extends HomeKoreaFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    protected T target;

    /**
     * These assignments need the fields in HomeKoreaFragment to be reachable from this package and
     * typed to accept the classes named here.
     */
    public HomeKoreaFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.simplecycleview_viewpager = Utils.findRequiredViewAsType(source, R.id.simplecycleview_viewpager, "field 'simplecycleview_viewpager'", Banner.class);
        target.home_lunbo = Utils.findRequiredViewAsType(source, R.id.home_lunbo, "field 'home_lunbo'", ImageCycleView.class);
        target.home_advert_list = Utils.findRequiredViewAsType(source, R.id.home_advert_list, "field 'home_advert_list'", MyListView.class);
        target.ziyin_gridview = Utils.findRequiredViewAsType(source, R.id.ziyin_gridview, "field 'ziyin_gridview'", MyGridView.class);
        target.listview_bottom_home = Utils.findRequiredViewAsType(source, R.id.listview_bottom_home, "field 'listview_bottom_home'", MyGridView.class);
        // second_grid is bound as a plain GridView and home_scroll as a plain ScrollView, so the
        // layout may use these classes or any subclass.
        target.second_grid = Utils.findRequiredViewAsType(source, R.id.second_grid, "field 'second_grid'", GridView.class);
        target.home_scroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'home_scroll'", ScrollView.class);
        target.more_go = Utils.findRequiredViewAsType(source, R.id.more_go, "field 'more_go'", TextView.class);

        target.layoutZhuanYun = Utils.findRequiredViewAsType(source, R.id.layout_zhuanyun, "field 'layoutZhuanYun'", LinearLayout.class);
        target.layoutDaiGou = Utils.findRequiredViewAsType(source, R.id.layout_daigou, "field 'layoutDaiGou'", LinearLayout.class);

        // A search input and its label; the ids ed_search_yun and tv_search_yun map to camelCase
        // field names.
        target.edSearchYun= Utils.findRequiredViewAsType(source, R.id.ed_search_yun, "field 'edSearchYun'", EditText.class);
        target.tvSearchYun = Utils.findRequiredViewAsType(source, R.id.tv_search_yun, "field 'tvSearchYun'", TextView.class);

        target.ivFirstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'ivFirstImg'", ImageView.class);

        // CBAlignTextView comes from the aligntextview library, and the layout must declare that
        // class for the type check to pass.
        target.mattersAttention = Utils.findRequiredViewAsType(source, R.id.matters_attention, "field 'mattersAttention'", CBAlignTextView.class);
        target.layoutMattersContent = Utils.findRequiredViewAsType(source, R.id.layout_matters_content, "field 'layoutMattersContent'", LinearLayout.class);

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Field ivRedRight is bound to id iv_right, so the field name and the id differ.
        target.ivRedRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRedRight'", ImageView.class);
        target.loading_pager= Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loading_pager'", LoadingPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All eighteen fields from the constructor are reset here. Keeping the two lists in step
        // stops a released view from staying referenced by the fragment.
        target.simplecycleview_viewpager = null;
        target.home_lunbo = null;

        target.home_advert_list = null;
        target.ziyin_gridview = null;
        target.listview_bottom_home = null;
        target.second_grid = null;
        target.home_scroll = null;
        target.more_go = null;
        target.layoutZhuanYun = null;
        target.layoutDaiGou = null;
        target.edSearchYun= null;
        target.tvSearchYun=null;
        target.ivFirstImg=null;
        target.mattersAttention=null;
        target.layoutMattersContent=null;

        target.ivLeft=null;
        target.ivRedRight=null;

        target.loading_pager=null;

        // Clearing target last marks the binding as released, and any further unbind call throws.
        this.target = null;
    }
}
