/*
 * Builds product cards for an AdapterView from a list of ImgTitle items, recycling each card's
 * views through a ViewHolder stored in the view tag. The constructor takes a context and two rate
 * strings. setList has to supply the items before the view asks for a count, and setTag chooses
 * which rate converts the prices. For each row getView loads the image with Glide, sets title and
 * remark, and rounds both converted prices: tag 0 uses the Korea rate string, tag 1 the
 * application's Japan rate, tag 2 the US rate string.
 */
package com.pelnodor.qiaoliguoji.module.seemore.adapter;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.ExitApplication;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.view.FontLineView;
import com.pelnodor.qiaoliguoji.view.ImgTitle;

import java.text.DecimalFormat;
import java.util.List;

public class MoreHotAdapter extends BaseAdapter {

    private BackCall backCall;
    private List<ImgTitle> list;
    private ExitApplication app = ExitApplication.getInstance();
    private DecimalFormat format = new DecimalFormat("0.00");
    private String moneyType;
    private Context context;
    private String text1;
    private String text2;
    private int itemWidth;
    /**
     * Branch selector for the price conversion in getView; it is 0 until setTag changes it, which
     * means the Korea rate by default.
     */
    private int tag;
    private String koreaRate;
    private String usaRate;

    public MoreHotAdapter(Context context, String koreaRate, String usaRate) {
        this.context = context;
        // Half of what is left of the screen width after 25 dp, e.g. 720 px at density 2.0 gives
        // (720 - 50) / 2 = 335 px.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 25)) / 2;
        this.koreaRate=koreaRate;
        this.usaRate=usaRate;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * dp times density, rounded to nearest by the 0.5 added before truncation: 10 dp at density
     * 2.75 is 27.5, which becomes 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public List<ImgTitle> getList() {
        return list;
    }

    /**
     * The list is kept by reference, and this adapter does not call notifyDataSetChanged itself
     * after it is replaced.
     */
    public void setList(List<ImgTitle> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if setList has not run yet; an empty list yields a count
        // of zero.
        Loger.e(list.size() + "!!!!");
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new card; a recycled card gets
        // its holder back from the view tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_new_home_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.newHomeContent = (ImageView) convertView.findViewById(R.id.new_home_image);
            holder.title = (TextView) convertView.findViewById(R.id.new_home_title);
            holder.remark = (TextView) convertView.findViewById(R.id.new_home_remark);
            holder.currentPrice = (TextView) convertView.findViewById(R.id.new_home_current_price);
            holder.originalPrice = (FontLineView) convertView.findViewById(R.id.new_home_original_price);
            holder.layout = (PercentRelativeLayout) convertView.findViewById(R.id.new_home_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * 取出圖片
         */
        Loger.i(app.getKoreaRate()+"rate123");
        Glide.with(context)
                .load(list.get(position).getH_Image())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.newHomeContent);

        holder.title.setText(list.get(position).getH_Title());
        // The placeholder text covers a null remark, so reused cards never show a stale remark.
        if (list.get(position).getH_Remark()!=null){
            holder.remark.setText(list.get(position).getH_Remark());
        }else{
            holder.remark.setText("暂无详情");
        }

        // Commas are stripped before parsing so "2,000" reads as 2000; with a rate string "0.25"
        // both branches compute 500.0, rounded to 500 and shown as "¥500". Any tag other than 0, 1
        // or 2 leaves both price views as they were.
        switch (tag) {
            case 0:
                moneyType = "₩";
                // Parsing throws NumberFormatException for a non-numeric price or rate string, and
                // a null price throws before that.
                text1 = "" + Math.round((Double.valueOf(list.get(position).getH_OriginalPrice().replace(",", "")) * (Double.valueOf(koreaRate)))) ;
                text2 = "" + Math.round(Double.valueOf(list.get(position).getH_CurrentPrice().replace(",", "")) * (Double.valueOf(koreaRate)));
                holder.currentPrice.setText("¥"+text2);
                holder.originalPrice.setText("¥"+text1);
                break;
            case 1:
                moneyType = "JPY ";
                // Unlike the other two cases, this rate comes from the application object at draw
                // time.
                text1 = "" + Math.round(Double.valueOf(list.get(position).getH_OriginalPrice().replace(",", "")) * app.getJapanRate());
                text2 = "" + Math.round(Double.valueOf(list.get(position).getH_CurrentPrice().replace(",", "")) * app.getJapanRate());
                holder.currentPrice.setText("¥"+text2);
                holder.originalPrice.setText("¥"+text1);
                break;
            case 2:
                moneyType = "$";
                text1 = "" + Math.round((Double.valueOf(list.get(position).getH_OriginalPrice().replace(",", "")) * (Double.valueOf(usaRate))));
                text2 = "" + Math.round((Double.valueOf(list.get(position).getH_CurrentPrice().replace(",", "")) * (Double.valueOf(usaRate))));
                holder.currentPrice.setText("¥"+text2);
                holder.originalPrice.setText("¥"+text1);
                break;
        }

        return convertView;
    }


    @SuppressWarnings({"WeakerAccess", "ConstantConditions"})
    /*
    * 避免资源浪费
    * */
    class ViewHolder {

        ImageView newHomeContent;
        TextView title;
        TextView remark;
        TextView currentPrice;
        FontLineView originalPrice;
        PercentRelativeLayout layout;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
