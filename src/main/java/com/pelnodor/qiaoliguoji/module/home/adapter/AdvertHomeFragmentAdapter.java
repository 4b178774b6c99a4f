/*
 * Supplies list rows for a home-screen advert block, one row per AdvertImageView. Each row shows a
 * banner image, three linked products with a title and a converted price, and a see-more tile. The
 * caller sets the list with setList and a region code with setTag before the adapter is used, and
 * getView reads both on every bind. Prices are parsed from the item strings, multiplied by the
 * matching rate read from the shared ExitApplication instance, and formatted to two decimals.
 * Product and see-more taps check a stored user id and open either LoginActivity or the target
 * screen, while the banner tap opens its URL without that check.
 */
package com.pelnodor.qiaoliguoji.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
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
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.module.newshoppingcenter.activity.NewShoppingCenter;
import com.pelnodor.qiaoliguoji.module.seemore.MoreActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreJapanActivity;
import com.pelnodor.qiaoliguoji.module.seemore.MoreUsaActivity;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.view.homefragmentadvert.AdvertImageView;
import com.lidroid.xutils.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The caller's list is read in place on every call, so changes to it affect later getCount and
 * getView results.
 */
public class AdvertHomeFragmentAdapter extends BaseAdapter {

    public Context context;
    public List<AdvertImageView> list;
    private String moneyType;
    /**
     * Region selector read by the switch in getView. Values 0, 1 and 2 pick the rate and the
     * see-more screen, and any other value skips the price and see-more setup.
     */
    private int tag;
    /**
     * Taken from the static ExitApplication.instance when the adapter is created. The rate getters
     * are read from it on every bind.
     */
    private ExitApplication app = ExitApplication.instance;
    private BackCall backCall;
    /**
     * The pattern "0.00" gives exactly two decimal places and at least one integer digit, so 7.404
     * becomes "7.40" and 0.5 becomes "0.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Only the context is set here. setList must be called before the adapter is attached, because
     * getCount dereferences list with no null check.
     */
    public AdvertHomeFragmentAdapter(Context context) {
        this.context = context;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<AdvertImageView> getList() {
        return list;
    }

    public void setList(List<AdvertImageView> list) {
        this.list = list;
    }

    /**
     * Logs the size on every call, then returns it.
     */
    @Override
    public int getCount() {
        Loger.e("!" + list.size());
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

    /**
     * Binds one row. A recycled convertView is reused through the holder stored in its tag, but a
     * fresh row is inflated whenever the item has no links. Such a row is returned with only its
     * layout defaults, since every bind step is skipped. For items with links, indexes 0, 1 and 2
     * are read, so each non-empty links list must hold at least three entries. Listeners are set
     * again on each bind and capture the final position, which keeps a reused row from opening an
     * earlier item's data.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || list.get(position).getLinks().size() == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.advert_item, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is injected a second time with xUtils after the ButterKnife bind in its
            // constructor, and both read from the same inflated view.
            ViewUtils.inject(holder, convertView);
            // Storing the holder in the tag is what lets the else branch below recover it when
            // this row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).getLinks().size() != 0) {

            // Glide is given the application context, so these loads are not tied to the lifecycle
            // of the context passed in. DiskCacheStrategy.ALL keeps both the original and the
            // resized image on disk.
            Glide.with(context.getApplicationContext()).load(list.get(position).getH_Image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.home_advert_web_img);
            Glide.with(context.getApplicationContext()).load(list.get(position).getLinks().get(0).getH_Image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.home_advert_image_1);
            Glide.with(context.getApplicationContext()).load(list.get(position).getLinks().get(1).getH_Image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.home_advert_image_2);
            Glide.with(context.getApplicationContext()).load(list.get(position).getLinks().get(2).getH_Image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.home_advert_image_3);
            // The see-more tile's image comes from the item's H_More value, not from a link.
            Glide.with(context.getApplicationContext()).load(list.get(position).getH_More()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.home_advert_image_4);

            holder.home_advert_text_1.setText(list.get(position).getLinks().get(0).getH_Title());
            holder.home_advert_text_2.setText(list.get(position).getLinks().get(1).getH_Title());
            holder.home_advert_text_3.setText(list.get(position).getLinks().get(2).getH_Title());
            // Fixed label for the see-more text. The same view also gets the see-more click
            // listener below.
            holder.home_advert_text_4.setText("查看更多 > >");

            // Each case picks its own rate getter and see-more activity. The login check and the
            // bundle contents are the same in all three cases.
            switch (tag) {
                case 0:
                    //韩国
                    moneyType = "₩";
                    // The see-more image and the label get identical handlers, so a tap on either
                    // leads to the same screen.
                    holder.home_advert_image_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty stored user id counts as logged out, and the default ""
                            // covers a missing key too. In that case the user is sent to
                            // LoginActivity with extra tag "0" instead of the more screen.
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreActivity.class);
                                Bundle bundle = new Bundle();
                                // The row item's H_Id is the only data passed to the more screen.
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    holder.home_advert_text_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });

                    // Debug logging of the rate, the parsed first price and the application
                    // object. These values are computed separately and do not feed the prices
                    // below.
                    Log.i("rate===========1", app.getKoreaRate() + "");
                    Log.i("rate===========2", Double.valueOf(list.get(position).getLinks().get(0).getH_CurrentPrice().replace(",", "")) + "");
                    Log.i("app===========2", app.toString());

                    // Commas are stripped before parsing, so "1,234" becomes 1234.0. With a rate
                    // of 0.006 the product is 7.404, formatted as "7.40". A string that still is
                    // not a number makes Double.valueOf throw NumberFormatException, and the bind
                    // fails.
                    String korea0 = format.format(Double.valueOf(list.get(position).getLinks().get(0).getH_CurrentPrice().replace(",", "")) * app.getKoreaRate());
                    String korea1 = format.format(Double.valueOf(list.get(position).getLinks().get(1).getH_CurrentPrice().replace(",", "")) * app.getKoreaRate());
                    String korea2 = format.format(Double.valueOf(list.get(position).getLinks().get(2).getH_CurrentPrice().replace(",", "")) * app.getKoreaRate());
                    // The converted amount is shown with the ¥ prefix, and the other two cases use
                    // the same prefix.
                    holder.home_advert_price_1.setText("¥" + korea0);
                    holder.home_advert_price_2.setText("¥" + korea1);
                    holder.home_advert_price_3.setText("¥" + korea2);
                    break;
                // Same flow as case 0, but it opens MoreJapanActivity and uses getJapanRate.
                case 1:
                    //日本
                    moneyType = "JPY ";
                    holder.home_advert_image_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreJapanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    holder.home_advert_text_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreJapanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });


                    String jpn0 = format.format(Double.valueOf(list.get(position).getLinks().get(0).getH_CurrentPrice().replace(",","")) * app.getJapanRate());
                    String jpn1 = format.format(Double.valueOf(list.get(position).getLinks().get(1).getH_CurrentPrice().replace(",","")) * app.getJapanRate());
                    String jpn2 = format.format(Double.valueOf(list.get(position).getLinks().get(2).getH_CurrentPrice().replace(",","")) * app.getJapanRate());
                    holder.home_advert_price_1.setText("¥" + jpn0);
                    holder.home_advert_price_2.setText("¥" + jpn1);
                    holder.home_advert_price_3.setText("¥" + jpn2);
                    break;
                // Same flow again, using MoreUsaActivity and getUsaRate.
                case 2:
                    //美国
                    moneyType = "$";
                    holder.home_advert_image_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreUsaActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    holder.home_advert_text_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                            if (userId.equals("")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("tag","0");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, MoreUsaActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("H_Id", list.get(position).getH_Id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });

                    String usa0 = format.format(Double.valueOf(list.get(position).getLinks().get(0).getH_CurrentPrice().replace(",","")) * app.getUsaRate());
                    String usa1 = format.format(Double.valueOf(list.get(position).getLinks().get(1).getH_CurrentPrice().replace(",","")) * app.getUsaRate());
                    String usa2 = format.format(Double.valueOf(list.get(position).getLinks().get(2).getH_CurrentPrice().replace(",","")) * app.getUsaRate());
                    holder.home_advert_price_1.setText("¥" + usa0);
                    holder.home_advert_price_2.setText("¥" + usa1);
                    holder.home_advert_price_3.setText("¥" + usa2);
                    break;
            }
            // Runs after the switch for any tag value and logs the first link's comma-stripped
            // price.
            Loger.i(list.get(position).getLinks().get(0).getH_CurrentPrice().replace(",","") + "getKoreaRate 123");

            // The banner tap has no login check. It passes the item's own H_Url to
            // NewShoppingCenter under the key "url".
            holder.home_advert_web_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("url", list.get(position).getH_Url());
                    intent.setClass(context, NewShoppingCenter.class);
                    context.startActivity(intent);
                }
            });

            // Product taps follow the same login rule as the see-more handlers but send the link's
            // H_Url, so link indexes 0, 1 and 2 map to images 1, 2 and 3.
            holder.home_advert_image_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                    if (userId.equals("")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("tag","0");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("url", list.get(position).getLinks().get(0).getH_Url());
                        intent.setClass(context, NewShoppingCenter.class);
                        context.startActivity(intent);
                    }
                }
            });
            holder.home_advert_image_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                    if (userId.equals("")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("tag","0");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("url", list.get(position).getLinks().get(1).getH_Url());
                        intent.setClass(context, NewShoppingCenter.class);
                        context.startActivity(intent);
                    }
                }
            });
            holder.home_advert_image_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = PreferenceUtils.getPrefString(context, "user_id", "");
                    if (userId.equals("")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("tag","0");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("url", list.get(position).getLinks().get(2).getH_Url());
                        intent.setClass(context, NewShoppingCenter.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
        // Returns the reused or freshly inflated row. For an item with no links, this row carries
        // no bound data.
        return convertView;
    }


    /**
     * Holds the row's views so getView can skip lookups on recycled rows.
     * AdvertHomeFragmentAdapter$ViewHolder_ViewBinding assigns these fields by name, so renaming
     * one requires matching changes there.
     */
    class ViewHolder {

        ImageView home_advert_web_img;

        ImageView home_advert_image_1;

        ImageView home_advert_image_2;

        ImageView home_advert_image_3;

        ImageView home_advert_image_4;

        TextView home_advert_text_1;

        TextView home_advert_text_2;

        TextView home_advert_text_3;

        TextView home_advert_text_4;

        TextView home_advert_price_1;

        TextView home_advert_price_2;

        TextView home_advert_price_3;

        PercentRelativeLayout more_relativeLayout;

        // Fields are filled by AdvertHomeFragmentAdapter$ViewHolder_ViewBinding
        ViewHolder(View view) {
            // Every id the binding reads must be present in view, otherwise the binding throws
            // during construction.
            ButterKnife.bind(this, view);
        }
    }

}
