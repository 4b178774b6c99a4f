/*
 * Binds the USA home fragment's fields to views found by id in an inflated root, and nulls them on
 * unbind. The constructor walks the layout's banner, list, menu, grids, recyclers, flipper and
 * three title-and-synopsis sections, checking each view's class as it stores it. A missing or
 * mistyped view throws IllegalStateException at bind time. unbind clears the same fields and then
 * the stored fragment, so each binding is released only once.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.support.v7.widget.RecyclerView;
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
import com.pelnodor.qiaoliguoji.view.flipperview.UpView;

/**
 * The type parameter covers subclasses of HomeUsaFragment, which are all released through
 * Unbinder.
 */
public class HomeUsaFragment_ViewBinding<T extends HomeUsaFragment> implements Unbinder {
    /**
     * Set in the constructor and null after unbind; that null is the guard against unbinding
     * twice.
     */
    protected T target;

    /**
     * source must already hold every id below; the quoted description names the fragment field for
     * the error message.
     */
    public HomeUsaFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.usa_home_lunbo = Utils.findRequiredViewAsType(source, R.id.usa_home_lunbo, "field 'usa_home_lunbo'", ImageCycleView.class);
        // Field home_listview reads id home_list, and layout_home_meni reads layout_home_menu. The
        // id, not the field name, is what must exist in the layout.
        target.home_listview = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'home_listview'", MyListView.class);
        target.layout_home_meni = Utils.findRequiredViewAsType(source, R.id.layout_home_menu, "field 'layout_home_meni'", LinearLayout.class);
        target.recycleview_relativeLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_relativeLayout, "field 'recycleview_relativeLayout'", RelativeLayout.class);
        target.to_group_list = Utils.findRequiredViewAsType(source, R.id.to_group_list, "field 'to_group_list'", TextView.class);

        // more_go, layoutZhuanYun and layoutDaiGou share field names with the other home binders,
        // but here they read the ids more_usa_go, layout_jap_zhuanyun and layout_jap_daigou.
        target.more_go = Utils.findRequiredViewAsType(source, R.id.more_usa_go, "field 'more_go'", TextView.class);

        target.layoutZhuanYun = Utils.findRequiredViewAsType(source, R.id.layout_jap_zhuanyun, "field 'layoutZhuanYun'", LinearLayout.class);
        target.layoutDaiGou = Utils.findRequiredViewAsType(source, R.id.layout_jap_daigou, "field 'layoutDaiGou'", LinearLayout.class);

        target.usa_ziyin_gridview = Utils.findRequiredViewAsType(source, R.id.usa_ziyin_gridview, "field 'usa_ziyin_gridview'", MyGridView.class);
        target.listview_bottom_home = Utils.findRequiredViewAsType(source, R.id.usa_listview_bottom_home, "field 'listview_bottom_home'", MyGridView.class);

        // new_home_status is looked up with findRequiredView, not the typed variant, so it is
        // stored as a plain View and any view class satisfies it.
        target.new_home_status = Utils.findRequiredView(source, R.id.new_home_status, "field 'new_home_status'");
        // This is the support-library RecyclerView, so the layout must use
        // android.support.v7.widget.RecyclerView or a subclass.
        target.home_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'home_recyclerView'", RecyclerView.class);
        target.layout_home_ziyin = Utils.findRequiredViewAsType(source, R.id.layout_home_ziyin, "field 'layout_home_ziyin'", LinearLayout.class);
        target.layout_home_online = Utils.findRequiredViewAsType(source, R.id.layout_home_online, "field 'layout_home_online'", LinearLayout.class);
        target.right_kefu = Utils.findRequiredViewAsType(source, R.id.right_kefu, "field 'right_kefu'", ImageView.class);
        target.right_menu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'right_menu'", ImageView.class);

        // UpView is an app view class, and the view with id viewFlipper must be that class or a
        // subclass.
        target.viewFlipper= Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", UpView.class);

        target.home_group_recycleview = Utils.findRequiredViewAsType(source, R.id.home_group_recycleview, "field 'home_group_recycleview'", RecyclerView.class);

        target.layout_proprietary = Utils.findRequiredViewAsType(source, R.id.layout_proprietary, "field 'layout_proprietary'", LinearLayout.class);
        target.tv_proprietary_title = Utils.findRequiredViewAsType(source, R.id.tv_proprietary_title, "field 'tv_proprietary_title'", TextView.class);
        target.tv_proprietary_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_proprietary_synopsis, "field 'tv_proprietary_synopsis'", TextView.class);

        // Three sections follow, each a LinearLayout with a title and a synopsis TextView. Field
        // tv_popular_titlee reads id tv_popular_title, and the rest share names with their ids.
        target. layout_popular = Utils.findRequiredViewAsType(source, R.id.layout_popular, "field 'layout_popular'", LinearLayout.class);
        target. tv_popular_titlee = Utils.findRequiredViewAsType(source, R.id.tv_popular_title, "field 'tv_popular_titlee'", TextView.class);
        target. tv_popular_synopisi = Utils.findRequiredViewAsType(source, R.id.tv_popular_synopisi, "field 'tv_popular_synopisi'", TextView.class);

        target. layout_acticity = Utils.findRequiredViewAsType(source, R.id.layout_acticity, "field 'layout_acticity'", LinearLayout.class);
        target. tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target. tv_activity_synopisi = Utils.findRequiredViewAsType(source, R.id.tv_activity_synopisi, "field 'tv_activity_synopisi'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy is checked once; null means unbind already ran, and the call throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty-seven fields from the constructor are nulled, so the fragment no longer holds
        // the views once they are released.
        target.usa_home_lunbo = null;
        target.home_listview = null;
        target.layout_home_meni = null;
        target.recycleview_relativeLayout = null;
        target.to_group_list = null;
        target.more_go = null;
        target.layoutZhuanYun = null;
        target.layoutDaiGou = null;

        target.usa_ziyin_gridview = null;
        target.listview_bottom_home = null;

        target.new_home_status = null;
        target.home_recyclerView = null;
        target.layout_home_ziyin = null;
        target.layout_home_online = null;
        target.right_kefu = null;
        target.right_menu = null;

        target.viewFlipper=null;
        target.home_group_recycleview=null;

        target.layout_proprietary=null;
        target.tv_proprietary_title=null;
        target.tv_proprietary_synopsis=null;

        target.layout_popular=null;
        target.tv_popular_titlee=null;
        target.tv_popular_synopisi=null;

        target.layout_acticity=null;
        target.tv_activity_title=null;
        target.tv_activity_synopisi=null;
        // Clearing target last releases the fragment and makes a later unbind throw.
        this.target = null;
    }
}
