/*
 * Fills a list with knowledge entries, each row showing an image loaded through ImageLoader and a
 * title. Tapping an image opens KnowledgeDetailActivity with the entry's id and the adapter's tag.
 * setList must be called before the list view queries the adapter, because getCount reads the list
 * directly. destory drops the context and empties the list for teardown, after which the adapter
 * must not be asked for rows again.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.activity.KnowledgeDetailActivity;
import com.pelnodor.qiaoliguoji.module.home.model.KnowledgeModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter {

    private Context                context;
    private List<KnowledgeModel> list;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Passed unchanged to the detail screen as the "tag" extra; it is read at click time, so a
     * later setTag also applies to rows already shown.
     */
    private int                  tag;

    public void destory() {
        context = null;
        // setList keeps the caller's list object rather than a copy, so clearing here empties the
        // caller's list too.
        list.clear();
        list = null;
    }

    public void setList(List<KnowledgeModel> list) {
        this.list = list;
    }

    public KnowledgeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            View   viewcontext = LayoutInflater.from(context).inflate(R.layout.item_knowledge_layout, null);
            holder = new ViewHolder(viewcontext);
            ViewUtils.inject(holder, viewcontext);
            viewcontext.setTag(holder);
            convertView = viewcontext;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(list.get(position).getH_Image(), holder.knowledge_image);
        holder.knowledge_title.setText(list.get(position).getH_Title());
        // A new listener replaces the old one on each bind, so a recycled row opens the entry for
        // its current position.
        holder.knowledge_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                intent.putExtra("id", list.get(position).getH_Id());
                intent.putExtra("tag", tag);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.knowledge_image)
        ImageView knowledge_image;
        @ViewInject(R.id.knowledge_title)
        TextView  knowledge_title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
