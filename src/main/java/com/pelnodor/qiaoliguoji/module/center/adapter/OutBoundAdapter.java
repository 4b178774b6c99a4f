/*
 * Feeds a ListView with one row per order from a list of OrderStatusModel.OrderBeanX. getView
 * reuses or inflates a row, fills the header texts and total, shows or hides the after-sale
 * button, and rebuilds a nested block of product lines inside the row. Taps on that button go to
 * the BackCall with the view id and row position, so setBackCall must be called before any tap.
 * The list is shared by reference through setList and getList, and getCount reports zero until one
 * is set.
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
import com.pelnodor.qiaoliguoji.module.center.model.OrderStatusModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OutBoundAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<OrderStatusModel.OrderBeanX> list;
    /**
     * Shared by every row and renders amounts with exactly two decimals, so 12.5 becomes 12.50.
     */
    private DecimalFormat format=new DecimalFormat("0.00");
    /**
     * Only stored and returned; getView never reads it.
     */
    private String type;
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


    public List<OrderStatusModel.OrderBeanX> getList() {
        return list;
    }

    public void setList(List<OrderStatusModel.OrderBeanX> list) {
        this.list = list;
    }
    public OutBoundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this has no null check, so it assumes a list is set and that i is below
        // getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an order across setList calls.
        return i;
    }
  @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
          ViewHolder holder;
                  if (view == null) {
                      view = LayoutInflater.from(context).inflate(R.layout.out_bound_item, null);
                      holder = new ViewHolder(view);
                      // The holder rides on the view tag so a recycled row skips the id lookups.
                      view.setTag(holder);
                  } else {
                      holder = (ViewHolder) view.getTag();
                  }
          //点击申请售后
          holder.out_bound_return.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // A fresh listener is attached on every bind, so a recycled row reports the
                  // position it now shows. backCall must be set by then, and the id tells the
                  // receiver which control fired.
                  backCall.deal(R.id.out_bound_return,position);
              }
          });


          // getOrder() supplies the order number and total, while the status, time and return flag
          // come from the bean itself.
          holder.out_bound_no.setText("订单号："+list.get(position).getOrder().getOrder_no());

              holder.out_bound_trade_status.setText(list.get(position).getTrade_status());

          // The total goes through Double.valueOf and the shared two-decimal format, so 99 shows
          // as ¥99.00.
          holder.out_bound_total_price.setText("¥"+format.format
                  (Double.valueOf(list.get(position).getOrder().getTotal_value())));

          holder.out_bound_addtime.setText(list.get(position).getCreate_time());

          // Only the exact text "false" hides the button, and any other value shows it. A null
          // flag throws here.
          if (list.get(position).getIs_order_return().equals("false")){
              holder.out_bound_return.setVisibility(View.GONE);
          } else {
              holder.out_bound_return.setVisibility(View.VISIBLE);
          }

          // The outer loop does work only when i equals position, so the nested block is rebuilt
          // exactly once per call.
          for (int i = 0; i <list.size() ; i++) {
            if ( i==position){
                // Clearing first matters: a recycled row still holds the previous order's product
                // views, which would otherwise pile up.
                holder.out_bound_linear_container.removeAllViews();
                for (int j = 0; j <list.get(position).getOrder_goods().size() ; j++) {
                    // from is the static LayoutInflater factory, so this uses the context's
                    // inflater whatever the field holds.
                    View bean=mInflater.from(context).inflate(R.layout.out_bound_item_item, null);
                    TextView out_bound_title= (TextView) bean.findViewById(R.id.out_bound_title);
                    TextView out_bound_colour= (TextView) bean.findViewById(R.id.out_bound_colour);
                    TextView out_bound_price= (TextView) bean.findViewById(R.id.out_bound_price);
                    TextView out_bound_num= (TextView) bean.findViewById(R.id.out_bound_num);
                    ImageView out_bound_img= (ImageView) bean.findViewById(R.id.out_bound_img);

                    out_bound_title.setText(list.get(position).getOrder_goods().get(j).getName());
                    out_bound_colour.setText("规格："+list.get(position).getOrder_goods().get(j).getSpec());
                    out_bound_num.setText("数量：×"+list.get(position).getOrder_goods().get(j).getQuantity());
                    // The line amount uses the same Double.valueOf and two-decimal format as the
                    // order total.
                    out_bound_price.setText("¥"+ format.format(Double.valueOf(list.get(position).getOrder_goods().get(j).getTotal_value())));
                    // Universal Image Loader fetches the image asynchronously into the freshly
                    // inflated line view.
                    ImageLoader.getInstance().displayImage(list.get(position).getOrder_goods().get(j).getImg_url(),out_bound_img);
                    holder. out_bound_linear_container.addView(bean);
                }
            }
          }



          return view;
}

    /**
     * Holds the six row views, looked up once when the row is inflated.
     */
    class ViewHolder {
        @BindView(R.id.out_bound_no)
        TextView out_bound_no;
        @BindView(R.id.out_bound_trade_status)
        TextView out_bound_trade_status;
        @BindView(R.id.out_bound_addtime)
        TextView out_bound_addtime;
        @BindView(R.id.out_bound_total_price)
        TextView out_bound_total_price;
        @BindView(R.id.out_bound_linear_container)
        LinearLayout out_bound_linear_container;
        @BindView(R.id.out_bound_return)
        TextView out_bound_return;
          public ViewHolder(View view) {
              ButterKnife.bind(this, view);
          }
    }
}
