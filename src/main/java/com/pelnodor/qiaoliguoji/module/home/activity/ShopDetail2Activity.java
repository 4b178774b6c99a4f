/*
 * Product detail screen: it takes a goods id from the launching intent, fetches the goods record
 * and its image list with a GET request, and fills the text fields, source icon, image carousel
 * and a web view with the result. The parsed goods record and the comma-split color and size lists
 * are kept in fields. The select dialog builds its option lists and its count box from these
 * fields. Adding to the cart reads all of them, so the detail fetch must succeed and the dialog
 * must be opened before a cart post can run.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.adapter.AdapterIndexSelect;
import com.pelnodor.qiaoliguoji.module.home.model.IndexGoodsBean;
import com.pelnodor.qiaoliguoji.module.home.model.IndexGoodsImgBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetail2Activity extends BaseActivity {

    @BindView(R.id.shop_lunbo)
    ImageCycleView shopLunbo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Goods id from the launching intent's "url_id" extra. It is sent as the "id" query parameter
     * of the detail request.
     */
    private String url_id;
    /**
     * Set only when the detail request returns ErrCode 1. httpAddCart reads most of its values.
     */
    private IndexGoodsBean resultGoods;
    private ToastUtils toast;
    /**
     * Color options split from the goods record; the size list below works the same way. Both
     * lists are cleared and refilled on each detail load and handed to the select dialog's
     * adapters.
     */
    private List<String> colorStrs = new ArrayList<>();
    private List<String> guiGeStrs = new ArrayList<>();
    /**
     * Recreated each time the select dialog opens. httpAddCart takes the chosen color and size
     * text from these two adapters.
     */
    private AdapterIndexSelect colorAdapter;
    private AdapterIndexSelect guiGeAdapter;
    /**
     * Count box inside the select dialog, looked up again on each opening. It holds the quantity
     * that the reduce and plus buttons change and that the cart post reads.
     */
    private TextView tvCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView_V(R.layout.activity_shop_detail2);
        // Views are bound after the layout is set, because binding looks them up in that layout.
        ButterKnife.bind(this);

        setTitle_V("商品详情");
        setLeftShow(1, R.mipmap.left);

        backLeft_V();

        url_id = getIntent().getStringExtra("url_id");
        Logger.i("商品详情详情的idid  " + url_id);
        toast = new ToastUtils(this);
        // The request runs asynchronously, so the screen stays empty until onSuccess fills it.
        getShopDetailsData();

    }


    /**
     * Enables JavaScript, file access and pinch zoom with built-in controls. Wide-viewport
     * overview mode with a single-column layout makes wide pages and images fit the screen width,
     * and text defaults to UTF-8 when a page names no encoding.
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        // Setting a client keeps link navigation inside this web view instead of handing it to an
        // outside browser. The finish hook adds nothing beyond the default.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * GETs the detail for url_id and branches on the ErrCode field of the JSON reply. Code 0 shows
     * ErrMsg; code 1 parses Response.goods into resultGoods and Response.imgs into the carousel;
     * any other code does nothing.
     */
    private void getShopDetailsData() {
        RequestParams ps = new RequestParams();
        ps.addQueryStringParameter("id", url_id);
        HttpUtilsSingle.doGet(this, false, Constant.GetIndexDetail, ps, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    if (Integer.valueOf(ErrCode) == 0) {
                        toast.toast(ErrMsg);

                    } else if (Integer.valueOf(ErrCode) == 1) {

                        JSONObject goodsJsonObject = jsonObject.getJSONObject("Response");
                        JSONObject goodsJson = goodsJsonObject.getJSONObject("goods");
                        JSONArray imgJsonArray = goodsJsonObject.getJSONArray("imgs");
                        // resultGoods is stored here, and later cart requests depend on it.
                        resultGoods = gson.fromJson(goodsJson.toString(), new TypeToken<IndexGoodsBean>() {
                        }.getType());
                        updateGoodsInfo(resultGoods);

                        List<IndexGoodsImgBean> listimgs = gson.fromJson(imgJsonArray.toString(),
                                new TypeToken<List<IndexGoodsImgBean>>() {
                                }.getType());
                        updateImgs(listimgs);


                    }

                } catch (JSONException e) {
                    // A malformed reply or a missing key only logs the stack trace, and the screen
                    // keeps whatever it showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network or HTTP failure, a toast asks the user to check the network;
                // nothing is retried.
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * Splits the comma-separated color and size strings into the option lists, then fills the
     * name, details, price, source name and icon, and loads the detail page.
     */
    private void updateGoodsInfo(IndexGoodsBean goodsBean) {
        colorStrs.clear();
        guiGeStrs.clear();
        String color = goodsBean.getColor();
        // For example, "red,blue" gives two entries, and a value with no comma becomes one entry,
        // even when it is empty. A lone "," splits to nothing and leaves the list empty, because
        // split drops trailing empty strings.
        if (color.contains(",")) {
            String[] splits = color.split(",");
            for (int i = 0; i < splits.length; i++) {
                colorStrs.add(splits[i]);
            }
        } else {
            colorStrs.add(color);

        }

        String size = goodsBean.getSize();
        if (size.contains(",")) {
            String[] splits = size.split(",");
            for (int i = 0; i < splits.length; i++) {
                guiGeStrs.add(splits[i]);
            }
        } else {
            guiGeStrs.add(size);
        }


        tvShopName.setText(goodsBean.getTitle());
        tvShopType.setText(goodsBean.getDetails());
        tvPrice.setText("¥" + goodsBean.getPrice());
        // The source icon is decoded at 30dp square in RGB_565, which takes half the memory of
        // ARGB_8888, and is stretched to exactly that size. Memory and disk caching let later
        // loads reuse it.
        ImageSize targetSize = new ImageSize(Constant.dip2px(this, 30),
                Constant.dip2px(this, 30));
        DisplayImageOptions options =
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .build();
        // loadImage only decodes the bitmap; the listener puts it into ivAvatar when loading
        // finishes.
        ImageLoader.getInstance()
                .loadImage(goodsBean.getSource_img(), targetSize, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        ivAvatar.setImageBitmap(loadedImage);
                    }
                });
        tvFrom.setText(goodsBean.getSource_title());

        //详情界面
        initWebView();
        // The app_img field is loaded as a page URL, and the same value is posted as linkurl when
        // adding to the cart. initWebView runs just before this line, so the settings are in place
        // when the page starts loading.
        webview.loadUrl(goodsBean.getApp_img());

    }

    /**
     * Wraps each image path together with its list index and hands the list to the carousel, which
     * calls displayImage back for each slide it shows.
     */
    private void updateImgs(List<IndexGoodsImgBean> listimgs) {
        final List<Img> imgList = new ArrayList<>();
        for (int i = 0; i < listimgs.size(); i++) {
            imgList.add(new Img(listimgs.get(i).getOriginal_path(), i));
        }
        shopLunbo.setImageResources(imgList, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageChange(int position, List<Img> datas) {

            }

            @Override
            public void displayImage(Img url, final ImageView imageView) {
                // Slides are decoded at the full screen width and a height of 200dp, converted to
                // pixels by Constant.dip2px.
                ImageSize targetSize = new ImageSize(getResources().getDisplayMetrics().widthPixels,
                        Constant.dip2px(ShopDetail2Activity.this,200));
                DisplayImageOptions options =
                        new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                .build();
                ImageLoader.getInstance()
                        .loadImage(url.getImg_url(), targetSize, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // The slide view is captured as final so the asynchronous callback
                                // sets the bitmap on the slide that asked for it.
                                imageView.setImageBitmap(loadedImage);
                            }
                        });
            }

            @Override
            public void onImageClick(int position, View imageView) {

            }
        });
    }


    @OnClick(R.id.tv_select_count)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_select_count) {
            showSelectDialog();
        }
    }

    /**
     * Refuses to open until both option lists have entries. They are empty before the detail
     * request succeeds, or when a field splits to nothing.
     */
    private void showSelectDialog() {
        if (colorStrs.size() == 0 || guiGeStrs.size() == 0){
            toast.toast("商品缺少颜色或规格！！,请稍后重试！！");
            return;
        }
        View view = View.inflate(this, R.layout.dialog_index_select, null);
        RecyclerView rcv_color = (RecyclerView) view.findViewById(R.id.rcv_color);
        RecyclerView rcv_guige = (RecyclerView) view.findViewById(R.id.rcv_guige);
        // Kept in a field rather than a local because httpAddCart reads the count after the dialog
        // is dismissed.
        tvCount = (TextView) view.findViewById(R.id.tv_count);

        rcv_color.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        // The adapter is assigned to its field in the same step, and httpAddCart later reads the
        // selection from that field.
        rcv_color.setAdapter(colorAdapter = new AdapterIndexSelect(this, colorStrs));

        rcv_guige.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        rcv_guige.setAdapter(guiGeAdapter = new AdapterIndexSelect(this, guiGeStrs));

        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = tvCount.getText().toString();
                int anInt = Integer.valueOf(charSequence);
                // This button never takes the count below 1; the plus button below has no upper
                // bound.
                if (anInt > 1) {
                    anInt--;
                    tvCount.setText(anInt + "");
                }
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = tvCount.getText().toString();
                int anInt = Integer.valueOf(charSequence);
                anInt++;
                tvCount.setText(anInt + "");
            }
        });

        // The dialog is shown first, then given the inflated view and bottom-aligned, full-width
        // window settings. The add button dismisses this dialog before posting to the cart.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        view.findViewById(R.id.tv_add_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                httpAddCart();
            }
        });
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = getResources().getDisplayMetrics().widthPixels;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.x = 0;
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(view);
    }

    /**
     * Builds the add-to-cart request from resultGoods, the dialog's count and the two adapters'
     * selections, signs it and POSTs it as JSON. The detail load and showSelectDialog must both
     * have run first, because they supply its fields.
     */
    private void httpAddCart() {
        // title为商品名称
        // originalprice为商品的原价
        // originalunit为商品原价的货币
        // quantity为选择的商品数量
        // totalprice商品数量*价格
        // singleprice是不含服务费的价格
        // value是价格
        // servicecharge是服务费
        // linkurl是商品的详情网页，显示商品的详细数据使用
        // color 选择的颜色和规格
        // userid为用户ID

        List sortedParams = new ArrayList<>();
        // The signature list carries the same fields, with equal values, as the JSON below, so the
        // sign matches the posted body; a change to one set needs the same change in the other.
        // userid falls back to empty text when no user id is stored.
        sortedParams.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        sortedParams.add(new NameValuePairSign("category", resultGoods.getCategory() + ""));
        sortedParams.add(new NameValuePairSign("imgurl", resultGoods.getDetails_img()));
        sortedParams.add(new NameValuePairSign("title", resultGoods.getTitle()));
        sortedParams.add(new NameValuePairSign("originalprice", resultGoods.getOriginal_price()));
        sortedParams.add(new NameValuePairSign("originalunit", resultGoods.getOriginal_unit()));
        sortedParams.add(new NameValuePairSign("quantity", tvCount.getText().toString()+""));
        // totalprice is the price times the dialog count; for example, 50 and 3 give 150.
        sortedParams.add(new NameValuePairSign("totalprice",
                resultGoods.getPrice() * Integer.valueOf(tvCount.getText().toString()) + ""));
        sortedParams.add(new NameValuePairSign("singleprice", resultGoods.getPrice() + ""));
        sortedParams.add(new NameValuePairSign("value", resultGoods.getPrice() + ""));
        // The service charge is one tenth of the price, computed as (price * 1) / 10; for example,
        // 50 gives 5.
        sortedParams.add(new NameValuePairSign("servicecharge", (resultGoods.getPrice() * 1/ 10) + ""));
        sortedParams.add(new NameValuePairSign("linkurl", resultGoods.getApp_img()));
        // The color and size selections are joined with a single space into the color field.
        sortedParams.add(new NameValuePairSign("color", colorAdapter.getSelectMess() + " " + guiGeAdapter.getSelectMess()));
        // The signature is computed over the list in the order built here, and the result is sent
        // as the "sign" field.
        String key = GetSign.genPackageSign(sortedParams);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObject.put("category", resultGoods.getCategory() + "");
            jsonObject.put("imgurl", resultGoods.getDetails_img());
            jsonObject.put("title", resultGoods.getTitle());
            jsonObject.put("originalprice", resultGoods.getOriginal_price());
            jsonObject.put("originalunit", resultGoods.getOriginal_unit());
            jsonObject.put("quantity", tvCount.getText().toString());
            jsonObject.put("totalprice",
                    resultGoods.getPrice() * Integer.valueOf(tvCount.getText().toString()) + "");
            jsonObject.put("singleprice", resultGoods.getPrice() + "");
            jsonObject.put("value", resultGoods.getPrice() + "");
            jsonObject.put("servicecharge", (resultGoods.getPrice() * 1/ 10) + "");
            jsonObject.put("linkurl", resultGoods.getApp_img());
            jsonObject.put("color", colorAdapter.getSelectMess() + " " + guiGeAdapter.getSelectMess());
            jsonObject.put("sign", key);
        } catch (JSONException e) {
            // If a put fails, the stack trace is logged and the request still goes out with the
            // fields added so far.
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, false, Constant.AddCart, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String s = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // Only ErrCode 1 counts as added; any other code shows the server's ErrMsg.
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
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }
}
