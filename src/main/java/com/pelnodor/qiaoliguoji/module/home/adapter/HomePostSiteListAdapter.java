/*
 * Lists shopping-site entries, where each row is a cover image plus a horizontal RecyclerView of
 * that site's goods, filled by a new HomePostSiteListInnerAdapter. Data arrives all at once
 * through setHomePostListResponseList or page by page through addData, and getView binds a Gson
 * copy of each entry. Tapping the cover opens NewShoppingCenter on the site's app cover URL for a
 * logged-in user, or LoginActivity otherwise. destory ends the adapter's use by dropping both its
 * data and its context.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.HomePostSiteListBean.Response;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class HomePostSiteListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setHomePostListResponseList or addData runs. getCount, getItem, getView and
     * destory all assume it is set.
     */
    private List<Response> responseList;

    /**
     * Keeps the caller's list object itself. A later refresh through addData clears that same
     * object before swapping in a new list, which empties it for the caller too.
     */
    public void setHomePostListResponseList(List<Response> responseList) {
        this.responseList = responseList;
    }


    /**
     * Empties and releases the list and drops the context. Any later getCount or getView call
     * fails, so the list view must stop using this adapter first.
     */
    public void destory() {
        responseList.clear();
        responseList = null;
        context = null;
    }

    public HomePostSiteListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return responseList.size();
    }

    @Override
    public Object getItem(int position) {
        return responseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("LMW", "response.getGoods().size()  ------------------> " + responseList.size());
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_post_list, null);
            holder = new ViewHolder(convertView);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Gson gson = new Gson();
        // The entry is serialized to JSON and parsed back, so the row binds a separate Response
        // copy. Nothing the row changes reaches responseList.
        final Response response = gson.fromJson(new Gson().toJson(responseList.get(position)), Response.class);

        // With no goods, the RecyclerView's adapter is cleared so a recycled row shows nothing.
        if (response.getGoods().size() > 0) {
            // A new inner adapter and layout manager are made on every bind, so a recycled row's
            // goods strip starts from its first item.
            HomePostSiteListInnerAdapter adapter = new HomePostSiteListInnerAdapter(context);
            //设置布局管理器
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            // One span laid out horizontally makes the goods a single sideways-scrolling row.
            holder.rv_home_post_list.setLayoutManager(layoutManager);
            adapter.setGoodsList(response.getGoods());
            //设置Adapter
            holder.rv_home_post_list.setAdapter(adapter);
        } else {
            holder.rv_home_post_list.setAdapter(null);
        }
        final ViewHolder finalHolder = holder;
        // Only onLoadingComplete does anything, and it just logs the image view's size. The other
        // three callbacks are empty.
        ImageLoader.getInstance().displayImage(response.getSite().getCover_img_app(),holder.iv_item_home_post_list, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(final String imageUri, final View view) {

            }

            @Override
            public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {

                Log.d("LMW", "iv_item_home_post_list size: " + finalHolder.iv_item_home_post_list.getWidth() + "   " + finalHolder.iv_item_home_post_list.getHeight());

            }

            @Override
            public void onLoadingCancelled(final String imageUri, final View view) {

            }
        });

        //点击事件跳转
        holder.iv_item_home_post_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing "user_id" preference counts as logged out and sends the user
                // to LoginActivity with tag "0" instead of the site page.
                if (PreferenceUtils.getPrefString(context, "user_id", "").equals("")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("tag", "0");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", response.getSite().getCover_url_app());
                    intent.setClass(context, NewShoppingCenter.class);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Appends a page of entries, or replaces them when isRefresh is true. For example, 10 held
     * plus 5 new gives 15, while a refresh with 5 new leaves 5. A refresh requires responseList to
     * be non-null already, because it is cleared first.
     */
    public void addData(boolean isRefresh, List<Response> homePostSiteList) {
        if (isRefresh) {
            responseList.clear();
            responseList = null;
            responseList = new ArrayList<Response>();
        }

        // Covers a first, non-refresh load made before any list was set.
        if (responseList == null) {
            responseList = new ArrayList<Response>();
        }

        Log.d("LMW", "homePostSiteListresponses  -> " + homePostSiteList.size());

        for (int i = 0; i < homePostSiteList.size(); i++) {
            // Each incoming item is copied through a Gson round trip, so later edits to
            // homePostSiteList do not affect the rows.
            final Response response = new Gson().fromJson(new Gson().toJson(homePostSiteList.get(i)), Response.class);

            responseList.add(response);
        }
    }


    class ViewHolder {
        @ViewInject(R.id.iv_item_home_post_list)
        ImageView iv_item_home_post_list;
        @ViewInject(R.id.rv_home_post_list)
        RecyclerView rv_home_post_list;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
