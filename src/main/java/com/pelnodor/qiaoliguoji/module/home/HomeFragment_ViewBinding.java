/*
 * Assigns HomeFragment's seven view fields from the inflated layout by resource id and clears them
 * on unbind. HomeFragment binds before calling initView, which reads these fields. unbind sets the
 * fields and the target to null, so a repeated call throws.
 */
package com.pelnodor.qiaoliguoji.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.view.NoScrollViewPager;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Fetched as a plain View with no type cast; each required lookup throws, naming the
        // field, when the id is absent from the layout.
        target.home_status = Utils.findRequiredView(source, R.id.home_status, "field 'home_status'");
        target.home_korea = Utils.findRequiredViewAsType(source, R.id.home_korea, "field 'home_korea'", RadioButton.class);
        target.home_japan = Utils.findRequiredViewAsType(source, R.id.home_japan, "field 'home_japan'", RadioButton.class);
        target.home_usa = Utils.findRequiredViewAsType(source, R.id.home_usa, "field 'home_usa'", RadioButton.class);
        target.home_germeny = Utils.findRequiredViewAsType(source, R.id.home_germeny, "field 'home_germeny'", RadioButton.class);
        target.home_viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'home_viewpager'", NoScrollViewPager.class);
        // The field name and the resource id differ here: ivRight comes from R.id.right.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.home_status = null;
        target.home_korea = null;
        target.home_japan = null;
        target.home_usa = null;
        target.home_germeny = null;
        target.home_viewpager = null;
        target.ivRight = null;

        this.target = null;
    }
}
