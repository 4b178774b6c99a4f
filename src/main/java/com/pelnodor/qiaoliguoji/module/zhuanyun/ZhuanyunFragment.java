/*
 * Runs a forwarding request screen. On creation it shows a notice dialog, fetches country-specific
 * address and note texts (chosen by the "countryType" intent extra) plus the support contact
 * details, and on each resume reloads the products held in the local GreenDAO store into the list.
 * The user picks a transport mode, which is kept in type, enters a waybill number and confirms in
 * a dialog. httpPostOrder then posts a JSON order built from those fields and from the current
 * products list. A successful post clears the stored products and recreates the activity, which
 * runs the whole creation sequence again.
 */
package com.pelnodor.qiaoliguoji.module.zhuanyun;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.DaigouItemDetailActivity;
import com.pelnodor.qiaoliguoji.module.daigou.adapter.DaigouItemAdapter;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import greendao.GreenDaoService;
import greendao.Product;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanyunFragment extends BaseActivity{
    /**
     * Package-visible views are filled by ZhuanyunFragment_ViewBinding when ButterKnife.bind runs
     * in onCreate, and stay null until then.
     */
    TextView title;
    TextView waybillNumber;
    TextView generalApplication;
    TextView oneStopTransfer;
    TextView addProduct;
    MyListView listview;
    TextView submitApplication;
    private ToastUtils toast;
    TextView zhuangyun_text_matters_need_attention;
    TextView korea_address;
    TextView english_address;
    TextView contact_way;
    TextView post_num;
    TextView zhuangyun_important_note;
    TextView recipients;
    TextView old_address;

    private WebSettings settings;
    /**
     * Snapshot taken from GreenDaoService in onResume; the adapter, backCall and httpPostOrder all
     * index into this same list, so positions they use refer to it.
     */
    private List<Product> products;
    private DaigouItemAdapter adapter;
    /**
     * Sent as "mode" in the order; only the two mode buttons in onClick change it.
     */
    private String type="1";//1：分散式运输 2：一站式运输
    /**
     * Read from the launching intent in initData; the description callbacks compare it to decide
     * which TextViews receive each text.
     */
    private String countryType;
    /**
     * Set by getServicesInfo on status 1; while it is empty, the QQ button retries the fetch
     * instead of opening a chat.
     */
    private String serviceQQ;
    private String sys_wechatid;

    /**
     * Adapter callback whose objects[0] must be the Integer row position; a row tap copies that
     * product's fields, with its id as "boxId", into an intent for DaigouItemDetailActivity, and
     * every id is then passed on to the base deal.
     */
    BackCall backCall = new BackCall() {
        @Override
        public void deal(int id, Object... objects) {
            Intent intent = new Intent();
            int position = (int) objects[0];
            switch (id){
                case R.id.daigou_item_ll:
                    intent.putExtra("item_leibie",products.get(position).getType());
                    intent.putExtra("product_name",products.get(position).getName());
                    intent.putExtra("product_price",products.get(position).getPrice());
                    intent.putExtra("product_account",products.get(position).getAccount());
                    intent.putExtra("product_indroduce",products.get(position).getIntroduce());
                    intent.putExtra("boxId",products.get(position).getId());
                    intent.putExtra("product_url",products.get(position).getProducturl());
                    intent.setClass(ZhuanyunFragment.this, DaigouItemDetailActivity.class);
                    startActivity(intent);
                    break;
            }
            super.deal(id, objects);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject and ButterKnife.bind, since both look up
        // views inside it.
        setContentView_V(R.layout.fragment_zhuanyun);
        ViewUtils.inject(this);
        toast=new ToastUtils(this);
        ButterKnife.bind(this);
        setTitle_V("转运申请");
        setLeftShow(1,R.mipmap.back);
        backLeft_V();
        // The adapter starts without data; onResume, which follows onCreate, gives it the products
        // list.
        adapter = new DaigouItemAdapter(this);
        adapter.setBackCall(backCall);
        listview.setAdapter(adapter);
        // Both loads finish later, so the address and note views start empty and fill in as
        // replies arrive.
        sendRequestWithHttpURLConnection();
        getServicesInfo();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown on every creation, including the recreate() after a successful submission.
        showZhuanYunDialog();
        Loger.i("onCreate-----------------------");

    }

    @Override
    protected void onStart() {
        super.onStart();
        Loger.i("onStart-----------------------");
    }
    //加载数据
    private void sendRequestWithHttpURLConnection(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
               initData();
               Looper.myLooper().quit();
            }
        };
        //开启一个子线程，联网操作必须在子线程中执行
        Thread thread=new Thread(){
            @Override
            public void run() {
                // new Handler() binds to the current thread's Looper, so prepare must come first
                // or the constructor throws.
                Looper.prepare();
                Handler handler = new Handler();
                handler.post(runnable);
                // loop() blocks until the Looper is quit. The runnable quits it once initData
                // returns, so the thread ends there.
                Looper.loop();
            }
        };
        thread.start();
    }

    /**
     * Shows the support dialog at wrap-content size, centred, with the decor padding removed; the
     * window attributes are changed after show() on the dialog's own window.
     */
    private void showServiceDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_service,null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(inflate,0,0,0,0);
        dialog.show();
        //设置大小
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽高
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When the QQ number has not arrived yet, the fetch is started again and the user
                // has to tap once more.
                if (TextUtils.isEmpty(serviceQQ)) {
                    toast.toast("获取数据失败,请检查网络");
                    getServicesInfo();
                    return;
                }
                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the mqqwpa scheme, and the catch turns that into a toast.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + serviceQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }catch (Exception e){
                    Toast.makeText(ZhuanyunFragment.this, "请先确认安装了QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the support contacts: ErrCode "1" stores sys_webqq and sys_wechatid from Response,
     * "0" toasts ErrMsg, any other code is ignored, and a network failure does nothing.
     */
    private void getServicesInfo() {
        HttpUtilsSingle.doGet(this, false, Constant.GET_SERVICE_INFO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result1 = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result1);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    int status = Integer.valueOf(errCode);
                    switch (status) {
                        case 0:
                            toast.toast(errMsg);
                            break;
                        case 1:
                            JSONObject response = jsonObject.getJSONObject("Response");
                            serviceQQ = response.getString("sys_webqq");
                            sys_wechatid = response.getString("sys_wechatid");
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.i("onResume-----------------------");
        // Reloaded on every resume, so the list reflects changes made to the stored products while
        // another screen was in front.
        products = GreenDaoService.getInstance(this).loadNumbers();
        adapter.setList(products);
        adapter.notifyDataSetChanged();
        LogUtils.d(products.size()+"经济界");
    }

    /**
     * Picks description ids and endpoint by country: "1" requests ids 6–9, 16 and 17 from
     * GetImportantNote, "2" ids 14–18 from GetJPYImportantNote, "3" ids 13–16 from
     * GetUSAImportantNote. These ids must match the ones httpGetDescription maps to views.
     */
    private void initData() {
        countryType = getIntent().getStringExtra("countryType");
       Loger.i("countryType" + countryType);
        switch (countryType){
            case "1"://韩国
                //获取重要事项
                httpGetDescription("6", Constant.GetImportantNote);
                httpGetDescription("7", Constant.GetImportantNote);
                httpGetDescription("8", Constant.GetImportantNote);
                httpGetDescription("9", Constant.GetImportantNote);
                httpGetDescription("16", Constant.GetImportantNote);
                httpGetDescription("17", Constant.GetImportantNote);

                break;
            case "2"://日本
                //获取重要事项
                httpGetDescription("14", Constant.GetJPYImportantNote);
                httpGetDescription("15", Constant.GetJPYImportantNote);
                httpGetDescription("16", Constant.GetJPYImportantNote);
                httpGetDescription("17", Constant.GetJPYImportantNote);
                httpGetDescription("18", Constant.GetJPYImportantNote);
                break;
            case "3"://美国
                //获取重要事项
                httpGetDescription("13", Constant.GetUSAImportantNote);
                httpGetDescription("14", Constant.GetUSAImportantNote);
                httpGetDescription("15", Constant.GetUSAImportantNote);
                httpGetDescription("16", Constant.GetUSAImportantNote);

                break;
        }
        //获取注意事项
        httpGetDescription("1",Constant.GetImportantNote);
        httpGetDescription("2",Constant.GetImportantNote);

    }

    //监听事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.add_product:
                intent.setClass(ZhuanyunFragment.this, DaigouItemDetailActivity.class);
                startActivity(intent);
                break;
            // The mode buttons exclude each other: each one sets type and swaps the red and white
            // styles between the two buttons.
            case R.id.general_application:
                type="1";
                generalApplication.setTextColor(Color.WHITE);
                generalApplication.setBackgroundResource(R.drawable.btn_red_bg_oval);
                oneStopTransfer.setTextColor(getResources().getColor(R.color.zhuangyun_color));
                oneStopTransfer.setBackgroundResource(R.drawable.btn_white_bg_oval);
                Toast.makeText(this, "您已选择分散式运输", Toast.LENGTH_SHORT).show();
                break;
            case R.id.one_stop_transfer:
                type="2";
                oneStopTransfer.setTextColor(Color.WHITE);
                oneStopTransfer.setBackgroundResource(R.drawable.btn_red_bg_oval);
                generalApplication.setTextColor(getResources().getColor(R.color.zhuangyun_color));
                generalApplication.setBackgroundResource(R.drawable.btn_white_bg_oval);
                Toast.makeText(this, "您已选择一站式运输", Toast.LENGTH_SHORT).show();
                break;

            // Submission needs a non-empty waybill number; the order is posted only after the
            // confirm dialog from showSubmitDialog.
            case R.id.submit_application:
                if(TextUtils.isEmpty(waybillNumber.getText().toString())){
                    toast.toast("请填写运单号");
                    return;
                }
                if(TextUtils.isEmpty(type)){
                    toast.toast("请选择分散式运输或一站式运输");
                    return;
                }
                 showSubmitDialog();
                break;
        }

    }

    /**
     * Only a tap on the zhuanyun_submit view posts the order; the request is started before the
     * dialog closes.
     */
    private void showSubmitDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zhuanyun_submit, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(inflate);
        dialog.show();
        inflate.findViewById(R.id.zhuanyun_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPostOrder();
                dialog.dismiss();
            }
        });
    }

    /**
     * GETs one description by id and writes its H_Description into the view chosen by country and
     * id. The mapping differs per country: id "16" goes to recipients for countries "1" and "3"
     * but to contact_way for "2", and id "14" goes to korea_address for "2" but to contact_way for
     * "3".
     */
    private void httpGetDescription(final String id,String GetDescriptionURL) {
        RequestParams params = new RequestParams();
        //上传参数
        params.addQueryStringParameter("id",id);
        //get
        HttpUtilsSingle.doGet(ZhuanyunFragment.this, false, GetDescriptionURL,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result1 = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result1);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int status = Integer.valueOf(ErrCode);
                    switch (status){
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            // Response arrives as a string field and is parsed a second time to
                            // reach H_Description.
                            JSONObject jsonObject1 = new JSONObject(Response);
                            String h_Description = jsonObject1.getString("H_Description");
                            if(countryType.equals("1")){
                                if(id.equals("6")){
                                    korea_address.setText(h_Description);
                                }else if(id.equals("7")){
                                    english_address.setText(h_Description);
                                }else if(id.equals("8")){
                                    contact_way.setText(h_Description);
                                }else if(id.equals("9")){
                                    post_num.setText(h_Description);
                                }else if(id.equals("16")){
                                    recipients.setText(h_Description);
                                }else if(id.equals("17")){
                                    old_address.setText(h_Description);
                                }
                            }else if(countryType.equals("2")){
                                // Countries "2" and "3" hide old_address on each successful reply,
                                // and "3" also hides english_address because none of its ids fills
                                // it.
                                old_address.setVisibility(View.GONE);
                                if(id.equals("14")){
                                    korea_address.setText(h_Description);
                                }else if(id.equals("15")){
                                    english_address.setText(h_Description);
                                }else if(id.equals("16")){
                                    contact_way.setText(h_Description);
                                }else if(id.equals("17")){
                                    post_num.setText(h_Description);
                                }else if(id.equals("18")){
                                    recipients.setText(h_Description);
                                }
                            }else if(countryType.equals("3")){
                                old_address.setVisibility(View.GONE);
                                english_address.setVisibility(View.GONE);
                                if(id.equals("13")){
                                    korea_address.setText(h_Description);
                                }else if(id.equals("15")){
                                    post_num.setText(h_Description);
                                }else if(id.equals("14")){
                                    contact_way.setText(h_Description);
                                }else if(id.equals("16")){
                                    recipients.setText(h_Description);
                                }
                            }
                            // The shared ids are checked after the country branch, so they are
                            // placed whatever the country is.
                            if(id.equals("2")){
                                zhuangyun_text_matters_need_attention.setText(h_Description);
                            }else if(id.equals("1")){
                                zhuangyun_important_note.setText(h_Description);
                            }
                            break;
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

    /**
     * Builds the order body: fixed type "3", the saved user_id (empty string if none is saved),
     * the waybill, the mode and the nation, plus a goods array with one object per product in list
     * order; two stored products give two goods entries.
     */
    private void httpPostOrder() {
        JSONObject  user_info = new JSONObject();
        try {
            user_info.put("type","3");//就是 3
            user_info.put("user_id", PreferenceUtils.getPrefString(this, "user_id", ""));
            user_info.put("logistics_no",waybillNumber.getText().toString());
            user_info.put("mode",type);
            user_info.put("nation", countryType);
            JSONArray jsonArray=new JSONArray();
            for (int i=0;i<products.size();i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("category_id",products.get(i).getProductid());
                jsonObject.put("name",products.get(i).getName());
                jsonObject.put("remark",products.get(i).getIntroduce());
                jsonObject.put("total_price",products.get(i).getPrice());
                jsonObject.put("quality",products.get(i).getAccount());
                jsonObject.put("link_url",products.get(i).getProducturl());
                jsonArray.put(jsonObject);
            }
            user_info.put("goods",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //post
        HttpUtilsSingle.doPost(ZhuanyunFragment.this, false, Constant.PostData,user_info, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result1 = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(result1);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int status = Integer.valueOf(ErrCode);
                    //获取数据
                    switch (status){
                        default:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            //把表清空
                            GreenDaoService.getInstance(ZhuanyunFragment.this).deleteAllNumbers();
                            waybillNumber.setText("");
                            //弹出框
                            toast.toast(ErrMsg);
                            // Re-runs the whole creation sequence: the layout is set and bound
                            // again, descriptions and service info are fetched again, the notice
                            // dialog reappears and onResume reloads the emptied product list.
                            recreate();
                            break;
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

    /**
     * 注意事项对话框
     */
    private void showZhuanYunDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zhuanyun, null);
        AlertDialog dialog=new AlertDialog.Builder(this).create();
        dialog.setView(inflate,0,0,0,0);
        dialog.show();
        dialog.setCancelable(false);
        //设置大小
        Window window = dialog.getWindow();
        WindowManager m = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (dm.heightPixels * 0.6);

        window.setAttributes(lp);
        //点击关闭对话框
        inflate.findViewById(R.id.zhuanyun_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
