/*
 * Shows one product fetched by the "url_id" intent extra and lets the user add it to the cart.
 * onCreate binds the views and starts getShopDetailsData. On a success code the Response JSON
 * becomes resultGoods: updateGoodsInfo spreads it over the text views, the avatar image and the
 * description WebView, and updateImgs feeds its image list into the carousel. Tapping the
 * spec/count label or the add button opens a bottom dialog whose confirm button builds
 * selectColors and the count text, then calls httpAddCart. That method posts the item from
 * resultGoods, selectColors and tvCount, so it needs both a loaded detail and an opened dialog.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.AdapterIndexSelect;
import com.pelnodor.qiaoliguoji.module.home.adapter.AdapterIndexTotalSelect;
import com.pelnodor.qiaoliguoji.module.home.model.ProprietaryDetailBean;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.ImageCycleView;
import com.pelnodor.qiaoliguoji.view.Img;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */

public class HomeShopDetailActivity extends BaseActivity {

    /**
     * Fields without modifiers are filled by HomeShopDetailActivity_ViewBinding when
     * ButterKnife.bind runs, and set back to null by its unbind.
     */
    ImageCycleView shopLunbo;
    TextView tvShopName;
    TextView tvShopType;
    ImageView ivAvatar;
    TextView tvFrom;
    TextView tvPrice;
    TextView tvSelectCount;
    WebView webview;
    TextView tv_original_price;
    /**
     * 加入购物车的  布局  初始化控件 以及点击事件
     */
    //选择颜色的adapter   适配RecyclerView复合布局的规格和颜色adapter
    private AdapterIndexTotalSelect colorAdapter;
    //用于显示的 选择的信息  用逗号分隔开   颜色,尺寸

    private String selectColors;
    //选择商品 数量 显示的TextView
    private TextView tvCount;

    /**
     * Appended unchanged to the detail endpoint, so a missing extra puts the text "null" into the
     * request URL through string concatenation.
     */
    private String url_id;
    private ToastUtils toast;

    //跳转过来的商品的详情
    private ProprietaryDetailBean resultGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_home_shop_detail);
        // Must follow the layout call so the binding can find each view by id; it also wires both
        // click targets to onViewClicked.
        ButterKnife.bind(this);
        setTitle_V("商品详情");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        url_id = getIntent().getStringExtra("url_id");
        Logger.i("商品详情详情的idid  " + url_id);
        // Created before the request starts because the success and failure callbacks report
        // through it.
        toast = new ToastUtils(this);
        getShopDetailsData();
    }

    /**
     * Turns the entity-escaped description back into markup and renders it; updateGoodsInfo calls
     * it once for each successful detail load.
     */
    private void initWebView(String H_Description) {
        WebSettings settings = webview.getSettings();
        //启用支持JavaScript的
        //关键点
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        /* 设置出现缩放工具 */
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 详细设置
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 此处一定要设置编码,否则文字可能出现乱码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client only calls through to the default, but having one set keeps links tapped in
        // the description inside this WebView instead of handing them to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Order matters: "&amp;" is removed first, so double-escaped text such as
        // "&amp;lt;p&amp;gt;" becomes "lt;pgt;" and then "<p>" after the next three replacements.
        H_Description = H_Description.replaceAll("&amp;", "");
        H_Description = H_Description.replaceAll("quot;", "\"");
        H_Description = H_Description.replaceAll("lt;", "<");
        H_Description = H_Description.replaceAll("gt;", ">");
        // With the null base URL passed below, relative paths in the description have nothing to
        // resolve against, so only absolute links and image sources load.
        String data = H_Description;
        //调用WebView display
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }


    /**
     * Sends a GET to the detail endpoint plus url_id; the reply is an envelope whose ErrCode,
     * ErrMsg and Response members are read as strings.
     */
    private void getShopDetailsData() {
        RequestParams par = new RequestParams();
        HttpUtilsSingle.doGet(this, false, Constant.GetKoreaProprietaryDetail + url_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is absent, and the catch below
                    // only prints it, leaving the page unfilled.
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    Integer errCode = Integer.valueOf(ErrCode);
                    // Only codes 0 and 1 are handled; any other value changes nothing on screen.
                    switch (errCode) {
                        case 0:  //这个是操作失败的情况   直接给出失败的提示
                            toast.toast(ErrMsg);
                            break;
                        case 1://这个是操作成功
                            // Response is itself a JSON string parsed into the bean; it is kept in
                            // the field because httpAddCart reads it later.
                            resultGoods = gson.fromJson(Response, new TypeToken<ProprietaryDetailBean>() {
                            }.getType());
                            updateGoodsInfo(resultGoods);
                            // The carousel is only given images when the list has entries, so an
                            // empty list leaves it as laid out.
                            if (resultGoods.getImage().size() > 0) {
                                updateImgs(resultGoods.getImage());
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // After a failure resultGoods stays null, so a later confirm in the dialog makes
                // httpAddCart return without posting.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * Writes the title and both prices behind a yuan sign, so a current price of 99 shows as
     * "¥99", then loads the main image into the avatar and renders the description.
     */
    private void updateGoodsInfo(ProprietaryDetailBean resultGoods) {
        ProprietaryDetailBean.GoodsBean goods = resultGoods.getGoods();
        tvShopName.setText(goods.getH_Title());
        tvPrice.setText("¥" + goods.getH_CurrentPrice());//当前的价格  不管是打折了
        tv_original_price.setText("¥" + goods.getH_OriginalPrice());//原价的价格  就是以前的
        // The avatar is requested at 30dp square, decoded as RGB_565 (2 bytes per pixel instead of
        // 4 for ARGB_8888), stretched to exactly that size and cached in memory and on disk so
        // reopening the page reuses it.
        ImageSize mImageSize = new ImageSize(Constant.dip2px(this, 30), Constant.dip2px(this, 30));
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
        // The bitmap is set in the completion callback, so ivAvatar changes only when loading
        // succeeds; a failed load leaves it untouched.
        ImageLoader.getInstance().loadImage(goods.getH_Path(), mImageSize, mOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                ivAvatar.setImageBitmap(loadedImage);
            }
        });
        tvFrom.setText(goods.getH_Title());
        initWebView(goods.getH_Description());
    }


    /**
     * Wraps each image path together with its index, so three paths become entries 0, 1 and 2, and
     * hands the list to the carousel with a listener that loads each slide when the carousel asks
     * for it.
     */
    private void updateImgs(List<ProprietaryDetailBean.ImageBean> img) {
        List<Img> shopImgs = new ArrayList();

        for (int i = 0; i < img.size(); i++) {
            Img m = new Img(img.get(i).getH_Path(), i);
            shopImgs.add(m);
        }

        Log.e("HttpManager", "updateImgs: " + shopImgs.toString());
        shopLunbo.setImageResources(shopImgs, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                //图片的点击事件
            }

            // Each slide is requested at the full screen width by 200dp with the same caching and
            // decoding options as the avatar.
            @Override
            public void displayImage(Img img, final ImageView imageView) {
                //显示的图片  会根据需要加载图片
                ImageSize mImageSize = new ImageSize(getResources().getDisplayMetrics().widthPixels, Constant.dip2px(HomeShopDetailActivity.this, 200));
                DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .build();

                // imageView is declared final so this anonymous listener can set the loaded bitmap
                // on it.
                ImageLoader.getInstance().loadImage(img.getImg_url(), mImageSize, mOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        imageView.setImageBitmap(loadedImage);
                    }
                });
            }

            @Override
            public void onImageChange(int position, List<Img> imgs) {
                //数据改变的时候
            }
        });
    }

    /**
     * The spec/count label and the add-to-cart button both open the same dialog; the cart request
     * is only sent from that dialog's confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_count:
                showSelectDialog();
                break;
            case R.id.tv_add_shop:
                showSelectDialog();
                break;
        }
    }


    /**
     * Builds the dialog from scratch on every call and points tvCount at this dialog's counter, so
     * httpAddCart reads the quantity from the most recently opened dialog.
     */
    private void showSelectDialog() {
        View view = View.inflate(this, R.layout.dialog_index_select, null);
        final RecyclerView rcvColor = (RecyclerView) view.findViewById(R.id.rcv_color);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count lives only in the TextView text and is parsed back on every tap, so
                // the layout's starting text must be a whole number; minus stops at 1 and plus has
                // no upper bound.
                int count = Integer.valueOf(tvCount.getText().toString());
                if (count > 1) {
                    tvCount.setText(count - 1 + "");
                }
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(tvCount.getText().toString());
                tvCount.setText(count + 1 + "");
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before the window's setContentView because an AlertDialog installs its own
        // layout when first shown, which would replace content set earlier.
        dialog.show();
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset on every confirm, then each spec row currently attached to the list
                // appends its selection and a comma, so rows picking "Red" and "XL" give
                // "Red,XL,".
                selectColors = "";
                for (int i = 0; i < rcvColor.getChildCount(); i++) {
                    View childAt = rcvColor.getChildAt(i);
                    RecyclerView rcvGuige = (RecyclerView) childAt.findViewById(R.id.rcv_guige);
                    AdapterIndexSelect adapter = (AdapterIndexSelect) rcvGuige.getAdapter();
                    selectColors += (adapter.getSelectMess() + ",");
                }
                // With no spec rows the string stays empty and the label shows only the quantity;
                // otherwise the trailing comma is still present here, as in "规格：Red,XL, 数量：2",
                // because it is only stripped inside httpAddCart.
                if (selectColors.equals("")) {
                    tvSelectCount.setText("数量：" + tvCount.getText().toString());
                } else {
                    tvSelectCount.setText("规格：" + selectColors + " 数量：" + tvCount.getText().toString());
                }
                if (!tvSelectCount.getText().toString().equals("请选择规格数量")) {
                    httpAddCart();
                } else {
                    toast.toast("请先选择规格数量");
                }
                // The dialog closes at once; the outcome of the cart request arrives later as a
                // toast.
                dialog.dismiss();
            }
        });
        /*弹窗显示在底部 宽度铺满屏幕*/
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(view);
    }


    /**
     * Posts the product to the cart as a JSON body that combines the fetched goods with the chosen
     * specs and quantity; returns without a request while the detail has not loaded.
     */
    private void httpAddCart() {
        //userid   category  imgurl   title
        //linkurl  singlerice  value  servicecharge color  totalprice quantity originaprice originalunit  source
        if (resultGoods == null) {
            return;
        }
        //去掉末尾的逗号
        if (this.selectColors.length() > 1) {
            this.selectColors = this.selectColors.substring(0, this.selectColors.length() - 1);
        }

        String image = resultGoods.getGoods().getH_Path();  //主图片
        // Carries the same fields as the JSON body below except "source" and is passed to
        // GetSign.genPackageSign; the JSON object is what gets posted.
        List mes = new ArrayList();
        // The user id comes from preferences, with an empty string when none is stored.
        mes.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));

        mes.add(new NameValuePairSign("category", resultGoods.getGoods().getH_Category()));
        mes.add(new NameValuePairSign("imgurl", image));
        mes.add(new NameValuePairSign("title", resultGoods.getGoods().getH_Title()));
        mes.add(new NameValuePairSign("originalprice", resultGoods.getGoods().getH_OriginalPrice()));
        mes.add(new NameValuePairSign("originalunit", "RMB"));
        mes.add(new NameValuePairSign("quantity", tvCount.getText().toString()));
        // Current price times the parsed quantity, turned into text from a double: 12.5 × 3 gives
        // "37.5", while 10 × 2 gives "20.0".
        mes.add(new NameValuePairSign("totalprice", Double.valueOf(resultGoods.getGoods().getH_CurrentPrice()) * Integer.valueOf(tvCount.getText().toString()) + ""));
        mes.add(new NameValuePairSign("singleprice", resultGoods.getGoods().getH_CurrentPrice() + ""));
        mes.add(new NameValuePairSign("value", resultGoods.getGoods().getH_CurrentPrice() + ""));
        mes.add(new NameValuePairSign("servicecharge", "0"));
        mes.add(new NameValuePairSign("linkurl", ""));
        mes.add(new NameValuePairSign("color", this.selectColors));

        GetSign.genPackageSign(mes);
        JSONObject json = new JSONObject();

        try {
            // A JSONException from put is only printed, and the request below is still sent with
            // whatever fields were already added.
            json.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            json.put("category", resultGoods.getGoods().getH_Category());
            json.put("imgurl", image);
            json.put("title", resultGoods.getGoods().getH_Title());
            json.put("originalprice", resultGoods.getGoods().getH_OriginalPrice());
            json.put("originalunit", "RMB");
            json.put("quantity", tvCount.getText().toString());
            json.put("totalprice", Double.valueOf(resultGoods.getGoods().getH_CurrentPrice()) * Integer.valueOf(tvCount.getText().toString()) + "");
            json.put("singleprice", resultGoods.getGoods().getH_CurrentPrice() + "");
            json.put("value", resultGoods.getGoods().getH_CurrentPrice() + "");
            json.put("servicecharge", "0");
            json.put("linkurl", "");
            json.put("color", selectColors);
            // "source" is set only in the JSON body, not in the list above.
            json.put("source", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(HomeShopDetailActivity.this, false, Constant.AddCart, json, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Gson gson = new Gson();
                String result = arg0.result.toString();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");

                    Log.e("HttpManager", "onSuccess: " + "Integer.valueOf(ErrCode)" + Integer.valueOf(ErrCode));
                    // Code 1 means the item was added; any other code shows the server's ErrMsg.
                    if (Integer.valueOf(ErrCode) == 1) {
                        toast.toast("加入购物车成功");
                    } else {
                        toast.toast(ErrMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Network failures reuse the same message as a failed detail load.
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }


}
