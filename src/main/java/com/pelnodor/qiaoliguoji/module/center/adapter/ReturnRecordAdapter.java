/*
 * ListView adapter over a list of LevelModel items set through setList, with a count of zero while
 * that list is null. getView inflates return_record_item once per new row, binds its parcel views
 * through the holder constructor and keeps the holder as the view tag; recycled rows fetch the
 * holder from the tag and are returned as they are.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.LevelModel;

import java.util.List;

public class ReturnRecordAdapter extends BaseAdapter {
    private Context context;

    private BackCall backCall;
    public void setBackCall(BackCall backCall){
        this.backCall=backCall;
    }

    public ReturnRecordAdapter(Context context){
        this.context=context;
    }

    private List<LevelModel> list;
    public List<LevelModel> getList() {
        return list;
    }
    public void setList(List<LevelModel> list) {
        this.list = list;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int posion, View view, ViewGroup viewGroup) {
     ViewHolder holder=null;
     if (view==null){
         // No parent is passed, so the layout's root params are not applied and the ListView
         // supplies default ones.
         view= LayoutInflater.from(context).inflate(R.layout.return_record_item,null);
         holder=new ViewHolder(view);
         view.setTag(holder);
     }else {
         holder= (ViewHolder) view.getTag();
     }
        return view;
    }




    static class ViewHolder {
        TextView parcel;

        TextView parcelStatus;

        TextView alreadyStorage;

        LinearLayout linerParcel;

        ImageView parcelImg;

        TextView parcelTitle;

        TextView parcelType;

        TextView parcelWeight;

        TextView parcelPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
