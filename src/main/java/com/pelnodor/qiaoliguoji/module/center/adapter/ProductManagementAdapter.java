/*
 * Shows one row per OrderModel in a ListView, with order number, status, product fields, image,
 * date and prices, and chooses button labels and visibility from the order's flow text. Labels are
 * set first for each status. A second pass then hides any button labelled as a cancel or delete
 * action, so only the labels left visible take effect. Every tap on the detail area or on either
 * button goes to the BackCall with the view id and row index.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.module.center.model.OrderModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ProductManagementAdapter extends BaseAdapter {
    /**
     * type and newType are only stored and returned; getView never reads them.
     */
    private String type;

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    private String newType;
    private List<OrderModel> list;
    /**
     * A two-decimal format for the total; showPrice builds its own identical one for the fees.
     */
    private DecimalFormat format=new DecimalFormat("0.00");
    private Context context;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private BackCall backCall;
    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public List<OrderModel> getList() {
        return list;
    }

    public void setList(List<OrderModel> list) {
        this.list = list;
    }

    public ProductManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        // Assumes a list is set and that i is below getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.product_management_item, null);
            holder = new ViewHolder(view);
            // The holder rides on the view tag so a recycled row skips the seventeen lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.parcel.setText("订单号："+list.get(i).getOrder_no());

        holder.parcelStatus.setText(list.get(i).getFlow());
        holder.parcel_title.setText(list.get(i).getName());

        // Shows the quantity prefixed with X, so 3 becomes X3.
        holder.parcel_account.setText("X"+ list.get(i).getQuality() + "");
        // Keeps the text up to two characters past the last '-'. For a value shaped yyyy-MM-dd
        // HH:mm:ss, the last '-' is at index 7, so the cut at 10 keeps yyyy-MM-dd. With no '-',
        // lastIndexOf gives -1 and two characters remain, and a string shorter than the cut
        // throws.
        holder.storageNumber.setText((list.get(i).getAddtime().substring(0, list.get(i).getAddtime().lastIndexOf("-")+3)));

        holder.parcel_type.setText("类别："+list.get(i).getCategory());
        holder.parcel_weight.setText("规格：" + list.get(i).getSize());
        ImageLoader.getInstance().displayImage(list.get(i).getImg_url(), holder.parcel_img);

        // Flow is compared as exact text, and a null flow throws here. A flow matching none of the
        // four branches keeps the labels and visibility the reused row last had.
        if (list.get(i).getFlow().equals("待审核")) {
            holder.oneStopTransfer.setText("取消订单");
            holder.generalApplication.setVisibility(View.GONE);
            holder.oneStopTransfer.setVisibility(View.VISIBLE);
            //左边显示的单价
            holder.parcel_price.setText("¥" + list.get(i).getUnit_price() + "");
        } else if (list.get(i).getFlow().equals("审核失败")) {
            holder.oneStopTransfer.setText("删除订单");
            holder.generalApplication.setVisibility(View.GONE);
            holder.oneStopTransfer.setVisibility(View.VISIBLE);
        } else if (list.get(i).getFlow().equals("待支付")) {
            holder.oneStopTransfer.setText("立即支付");
            holder.generalApplication.setText("取消订单");
            holder.generalApplication.setVisibility(View.VISIBLE);
            holder.oneStopTransfer.setVisibility(View.VISIBLE);
        } else if (list.get(i).getFlow().equals("已支付")) {
            holder.oneStopTransfer.setText("查看仓库");
            holder.generalApplication.setVisibility(View.GONE);
            holder.oneStopTransfer.setVisibility(View.VISIBLE);
        }




        // showPrice rewrites parcel_price for every status, including the value just set in the
        // 待审核 branch.
        showPrice(holder, i);




        // Any button labelled 取消订单 or 删除订单 is hidden here. Traced through the branches: 待审核 and
        // 审核失败 end with no button, 待支付 keeps only 立即支付, and 已支付 keeps only 查看仓库.
        if (holder.generalApplication.getText().toString().equals("取消订单") || holder.generalApplication.getText().toString().equals
                ("删除订单")) {
            holder.generalApplication.setVisibility(View.GONE);
        }
        if (holder.oneStopTransfer.getText().toString().equals("删除订单") || holder.oneStopTransfer.getText().toString().equals
                ("取消订单")) {
            holder.oneStopTransfer.setVisibility(View.GONE);
        }





        //点击空白处到产品详情
        holder.liner_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is captured per bind, so reused rows report the row they now show.
                // backCall must be set before any tap.
                backCall.deal(R.id.liner_detail,i);
            }
        });
        //界面上的状态监听
        holder.generalApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view id is the only thing that tells the receiver which of the two buttons
                // was tapped, whatever label it carries.
                backCall.deal(R.id.general_application,i);
            }
        });
        //界面上的右边的状态监听
        holder.oneStopTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backCall.deal(R.id.one_stop_transfer,i);
            }
        });
        return view;
    }

    /**
     * Fills the unit price and the three amounts for row i. The total, service charge and freight
     * go through Double.valueOf and two-decimal formatting, so a charge of 5 prints as
     * (包含手续费¥5.00). The unit price is shown as given, without formatting.
     */
    public void showPrice(ViewHolder holder, int i) {
        //显示单价
        holder.parcel_price.setText("¥" + list.get(i).getUnit_price() + "");
        double counterFee = Double.valueOf(list.get(i).getService_charge());
        double Price = Double.valueOf(list.get(i).getTotal_price());
        holder.totalPrice.setText("¥" + format.format(Price));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        holder.counterFee.setText("(包含手续费¥" + decimalFormat.format(counterFee) + ")");
        holder.counter_guowai_fee.setText("(包含国外运费¥" + decimalFormat.format(Double.valueOf(list.get(i).getFreight())) + ")");


    }
    /**
     * Holds the seventeen row views, resolved once when the row is inflated.
     */
    class  ViewHolder {
        @BindView(R.id.parcel)
        TextView parcel;
        @BindView(R.id.parcel_type)
        TextView parcel_type;
        @BindView(R.id.parcel_status)
        TextView parcelStatus;
        @BindView(R.id.parcel_account)
        TextView parcel_account;
        @BindView(R.id.parcel_title)
        TextView parcel_title;
        @BindView(R.id.parcel_price)
        TextView parcel_price;
        @BindView(R.id.already_storage)
        TextView alreadyStorage;
        @BindView(R.id.liner_parcel)
        LinearLayout linerParcel;
        @BindView(R.id.storage_number)
        TextView storageNumber;
        @BindView(R.id.parcel_img)
        ImageView parcel_img;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.counter_fee)
        TextView counterFee;
        @BindView(R.id.general_application)
        TextView generalApplication;
        @BindView(R.id.one_stop_transfer)
        TextView oneStopTransfer;
        @BindView(R.id.liner_detail)
        LinearLayout liner_detail;
        @BindView(R.id.parcel_weight)
        TextView parcel_weight;
        @BindView(R.id.counter_guowai_fee)
        TextView counter_guowai_fee;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
