/*
 * Shows one post identified by the "id" intent extra: an image banner, the author, the title, the
 * text and an upvote count, followed by its comments with their replies. onCreate builds the
 * content views inside the pull-to-refresh scroll view and then starts two independent requests.
 * httpGetGoodEva fills the header and stores sunDetailModel, and postGoodsEvaReplay rebuilds the
 * comment list. Posting a comment or reply and upvoting both need a stored user_id and a loaded
 * sunDetailModel; each sends a signed POST and refetches on success. Every response is read as an
 * envelope of ErrCode, ErrMsg and Response, where ErrCode 0 shows ErrMsg and ErrCode 1 applies the
 * data.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.SunListDetailAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.PostGoodsEvaReplayBean;
import com.pelnodor.qiaoliguoji.module.center.model.SunDetailModel;
import com.pelnodor.qiaoliguoji.module.login.LoginActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * Implements the refresh listener so the pull-to-refresh wrapper can call back into this activity;
 * the two callbacks at the end are the only code that changes page and isFrist.
 */
public class SunListDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Left non-private because the generated binding class assigns it directly; it is null until
     * ButterKnife.bind runs.
     */
    PullToRefreshScrollView scrollView;
    /**
     * Starts at 1, is reset to 1 on pull-down and is incremented on pull-up; no request in this
     * class reads it.
     */
    private int page = 1;
    /**
     * Set to false on pull-down and to true on pull-up; nothing here reads it.
     */
    private boolean isFrist = false;
    private MyListView sunListDetail_list;
    private ToastUtils toast;
    private LayoutInflater layoutInflater;
    private XBanner sunlist_xbanner;
    private CircleImageView center_img;
    private TextView my_blog_name, communicate_detail, title_detail, blog_time, tvZan;
    /**
     * Null until the first detail response with ErrCode 1 arrives, and replaced on every later
     * successful refetch; commitEvaluate and postUpvoteToNet show a toast and stop while it is
     * null.
     */
    private SunDetailModel sunDetailModel;
    private ImageView ivZan;
    private CBAlignTextView mattersAttention;
    private SunListDetailAdapter sunListDetailAdapter;
    /**
     * Holds only the most recently shown dialog; each showEvaluateDialog call overwrites it, so a
     * successful commit dismisses whichever dialog was opened last.
     */
    private AlertDialog evaDialog;
    private LinearLayout layoutZan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_sun_list_detail);
        setTitle_V("晒单详情");
        setLeftShow(1, R.mipmap.back);
        setRightTitle("评论");
        // Must run before scrollView is first used a few lines below, because the binding is what
        // assigns that field.
        ButterKnife.bind(this);
        backLeft_V();
        // right is the title-bar view inherited from BaseActivity. A user counts as logged in when
        // the user_id preference is not empty; otherwise the login screen opens with tag "2". A
        // new comment passes "0" for both source and accept, whereas a reply passes the values of
        // the chosen comment.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PreferenceUtils.getPrefString(SunListDetailActivity.this,"user_id","").equals("")){
                    Intent it = new Intent(SunListDetailActivity.this, LoginActivity.class);
                    it.putExtra("tag","2");
                    startActivity(it);
                }else {
                    showEvaluateDialog("发表评论","0","0");
                }
            }
        });
        toast = new ToastUtils(this);
        layoutInflater = LayoutInflater.from(this);
        scrollView.setPullLoadEnabled(false);//上拉加载
        scrollView.setPullRefreshEnabled(false);//下拉刷新
        scrollView.setOnRefreshListener(this);
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        // The content is added to the inner ScrollView, not to the wrapper; fill-viewport
        // stretches that content to the full height when it is shorter than the screen.
        final ScrollView sc = scrollView.getRefreshableView();
        sc.setFillViewport(true);
        sc.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setContent has to run before the two requests, because their callbacks write into the
        // views and the adapter that it creates.
        View view = setContent();
        sc.addView(view, params);
        // The two requests are not ordered: either may finish first, and each one updates only its
        // own part of the screen.
        httpGetGoodEva();
        postGoodsEvaReplay();
    }

    /**
     * Asks for every comment in one page: pageindex 1 with pagesize 10000. Unlike the other
     * requests in this class, the body carries no sign.
     */
    private void postGoodsEvaReplay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getIntent().getStringExtra("id"));
            jsonObject.put("pageindex", "1");
            jsonObject.put("pagesize", "10000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(SunListDetailActivity.this, false, Constant.POSTGOODSEVAREPLAY, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseInfo.result.toString());
                    String code = jsonObject.getString("ErrCode");
                    String Message = jsonObject.getString("ErrMsg");
                    // "Response" is read as an array only when ErrCode is 1.
                    // ErrCode 0 shows ErrMsg, 1 rebuilds the list, and any other code is ignored.
                    switch (Integer.valueOf(code)) {
                        case 0:
                            toast.toast(Message);
                            break;
                        case 1:
                            JSONArray jsArray = jsonObject.getJSONArray("Response");
                            List<PostGoodsEvaReplayBean> evaReplayBeanList=new ArrayList<>();
                            PostGoodsEvaReplayBean postGoodsEvaReplayBean;
                            // Copies each comment field by field as a string; if any listed key is
                            // missing, getString throws and the catch below discards the whole
                            // parse.
                            for(int i=0;i<jsArray.length();i++){
                                JSONObject object=jsArray.getJSONObject(i);
                                postGoodsEvaReplayBean=new PostGoodsEvaReplayBean();
                                postGoodsEvaReplayBean.setNickname(object.getString("nickname"));
                                postGoodsEvaReplayBean.setAvatar(object.getString("avatar"));
                                postGoodsEvaReplayBean.setAddtime(object.getString("addtime"));
                                postGoodsEvaReplayBean.setContent(object.getString("content"));
                                postGoodsEvaReplayBean.setAccept(object.getString("accept"));
                                postGoodsEvaReplayBean.setSource(object.getString("source"));
                                // Each comment owns a "reply" array, which becomes a list of
                                // ReplyBean carrying the same fields plus obj_name and obj_id. An
                                // empty array gives an empty list.
                                JSONArray replyArr=object.getJSONArray("reply");
                                List<PostGoodsEvaReplayBean.ReplyBean> replyBeanList=new ArrayList<>();
                                if(null != replyArr) {
                                for (int j = 0; j < replyArr.length(); j++) {
                                    JSONObject replyobj = replyArr.getJSONObject(j);
                                    PostGoodsEvaReplayBean.ReplyBean replyBean=new PostGoodsEvaReplayBean.ReplyBean();
                                    replyBean.setNickname(replyobj.getString("nickname"));
                                    replyBean.setAvatar(replyobj.getString("avatar"));
                                    replyBean.setAddtime(replyobj.getString("addtime"));
                                    replyBean.setContent(replyobj.getString("content"));
                                    replyBean.setAccept(replyobj.getString("accept"));
                                    replyBean.setSource(replyobj.getString("source"));
                                    replyBean.setObj_name(replyobj.getString("obj_name"));
                                    replyBean.setObj_id(replyobj.getString("obj_id"));
                                    replyBeanList.add(replyBean);
                                }
                                }
                                postGoodsEvaReplayBean.setReply(replyBeanList);
                                evaReplayBeanList.add( postGoodsEvaReplayBean);
                            }
                            // Replaces the adapter's list as a whole, so a refetch after a new
                            // comment shows the fresh server list and does not add to the old one.
                            // The callback and adapter are set again on every refresh.
                            sunListDetailAdapter.setList(evaReplayBeanList);
                            sunListDetailAdapter.setBackCall(backCall);
                            sunListDetail_list.setAdapter(sunListDetailAdapter);
                            sunListDetailAdapter.notifyDataSetChanged();
                            break;
                    }
                } catch (JSONException e) {
                    toast.toast("获取数据失败,请检查网络");
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }

    /**
     * The adapter reports row clicks here as a view id plus extra arguments, where o[0] is the row
     * position. Every id is passed on to super.deal after the switch.
     */
    BackCall backCall = new BackCall() {

        @Override
        public void deal(int id, Object... o) {
            Intent it = new Intent();
            switch (id) {
                case R.id.liner_detail:
                    int position = (int) o[0];
                    it.setClass(SunListDetailActivity.this, ProductManagementDetailActivity.class);
                    startActivity(it);
                    break;
                // The position goes through toString, so this works whether the adapter passes an
                // Integer or a String. Example: o[0] = "2" picks the third comment, and its source
                // and accept become the reply target.
                case R.id.tv_huifu://回复
                    int position1 = Integer.valueOf(o[0].toString());
                    PostGoodsEvaReplayBean replyBean = sunListDetailAdapter.getList().get(position1);
                    showEvaluateDialog("回复评论",replyBean.getSource(),replyBean.getAccept());
                    break;
            }
            super.deal(id, o);
        }
    };

    /**
     * Builds a new dialog on every call, with the transparent theme. The back view only dismisses
     * it; the submit view sends the text together with the source and accept captured from this
     * call.
     */
    private void showEvaluateDialog(String title,String source,String accept){
        View view = View.inflate(SunListDetailActivity.this, R.layout.dialog_add_evaluate, null);
        Window evaWindow;
        evaDialog = new AlertDialog.Builder(new ContextThemeWrapper(SunListDetailActivity.this, R.style.Theme_Transparent)).setView(view).show();
        final EditText edMess = (EditText) view.findViewById(R.id.ed_mess);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        View backTv = view.findViewById(R.id.tv_back);
        View evaluate = view.findViewById(R.id.tv_evaluate);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaDialog.dismiss();
            }
        });
        evaluate.setOnClickListener(new View.OnClickListener() {//添加评论
            @Override
            public void onClick(View view) {
                // Only exactly empty text is rejected; text made only of spaces is still sent. The
                // dialog stays open until a commit succeeds.
                if (edMess.getText().toString().equals("")) {
                    Toast.makeText(SunListDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                commitEvaluate(edMess.getText().toString(),source,accept);
            }
        });

        // Widens the shown dialog to the full screen width while its height follows the content.
        evaWindow = evaDialog.getWindow();
        WindowManager.LayoutParams lp = evaWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        evaDialog.getWindow().setAttributes(lp);
    }

    /**
     * Precondition: sunDetailModel is set only by a successful httpGetGoodEva. Until then, the
     * comment is not sent.
     */
    private void commitEvaluate(String evaContent,String source,String accept) {
        if (sunDetailModel == null) {
            toast.toast("获取数据失败,请检查网络");
            return;
        }
        Log.i(TAG, "commitEvaluate: " + sunDetailModel.getId() + "  " + PreferenceUtils.getPrefString(this, "user_id", ""));
        // The same five values go into both the sign list and the JSON body; a field added,
        // renamed or changed in one place must be changed in the other, or the sign will not match
        // the body.
        List<NameValuePairSign> pairList = new ArrayList<>();//完成网络请求所需要的必须参数
        pairList.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        pairList.add(new NameValuePairSign("source", source));
        pairList.add(new NameValuePairSign("accept", accept));
        // evaid is the id of the loaded post model, not the raw intent extra.
        pairList.add(new NameValuePairSign("evaid", sunDetailModel.getId() + ""));
        pairList.add(new NameValuePairSign("content", evaContent));
        String sign = GetSign.genPackageSign(pairList);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObj.put("source", source);
            jsonObj.put("accept", accept);
            jsonObj.put("evaid", sunDetailModel.getId() + "");
            jsonObj.put("content", evaContent);
            jsonObj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, true, Constant.AddReplay, jsonObj, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject jsonObject = null;
                Gson gson = new Gson();
                String json = responseInfo.result.toString();

                try {
                    jsonObject = new JSONObject(json);
                    String Message = jsonObject.getString("ErrCode");
                    String result = jsonObject.getString("ErrMsg");
                    Log.i(TAG, "onSuccess: coced  " + Message + "  " + result);
                    // getString throws when "Response" is absent, so such a reply skips both
                    // branches and the dialog stays open.
                    String Response = jsonObject.getString("Response");

                    switch (Integer.valueOf(Message)) {
                        case 0:
                            Log.i(TAG, "晒单评价提交    " + Message + "  " + result);
                            toast.toast(result);
                            break;
                        // On success both requests are rerun, so the new comment and the updated
                        // comment count appear, and then the dialog closes. On ErrCode 0 the
                        // dialog keeps the typed text.
                        case 1:
                            toast.toast("评论添加成功");
                            httpGetGoodEva();
                            postGoodsEvaReplay();
                            evaDialog.dismiss();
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
     * Inflates with a null parent, so the layout params come from the addView call in onCreate.
     * The adapter is created here once and is reused by every list refresh.
     */
    private View setContent() {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.sunlist_detail_list, null);
        sunListDetail_list = (MyListView) linearLayout.findViewById(R.id.sunListDetail_list);
        sunlist_xbanner = (XBanner) linearLayout.findViewById(R.id.sunlist_xbanner);
        center_img = (CircleImageView) linearLayout.findViewById(R.id.center_img);
        communicate_detail = (TextView) linearLayout.findViewById(R.id.communicate_detail);
        my_blog_name = (TextView) linearLayout.findViewById(R.id.my_blog_name);
        title_detail = (TextView) linearLayout.findViewById(R.id.title_detail);
        blog_time = (TextView) linearLayout.findViewById(R.id.blog_time);
        mattersAttention = (CBAlignTextView) linearLayout.findViewById(R.id.matters_attention);
        ivZan = (ImageView) linearLayout.findViewById(R.id.iv_zan);
        tvZan = (TextView) linearLayout.findViewById(R.id.tv_zan);
        layoutZan = (LinearLayout) linearLayout.findViewById(R.id.layout_zan);
        sunListDetailAdapter = new SunListDetailAdapter(this);
        layoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postUpvoteToNet();
            }
        });
        return linearLayout;
    }

    /**
     * The login check passes tag "0" through a Bundle; it lands in the same string extra that the
     * comment button sets directly to "2".
     */
    private void postUpvoteToNet() {
        if(PreferenceUtils.getPrefString(SunListDetailActivity.this,"user_id","").equals("")){
            Intent it = new Intent(SunListDetailActivity.this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("tag", "0");
            it.putExtras(bundle);
            startActivity(it);
            return;
        }
        if (sunDetailModel == null) {
            toast.toast("获取数据失败,请检查网络");
            return;
        }
        List<NameValuePairSign> pairList = new ArrayList<>();//完成网络请求所需要的必须参数
        // The sign covers sunid and iemi, and iemi carries the stored user_id; the body repeats
        // both values and appends the sign.
        pairList.add(new NameValuePairSign("sunid", sunDetailModel.getId() + ""));
        pairList.add(new NameValuePairSign("iemi",PreferenceUtils.getPrefString(this, "user_id", "")));
        String sign = GetSign.genPackageSign(pairList);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("sunid", sunDetailModel.getId() + "");
            jsonObj.put("iemi", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, true, Constant.POSTUPVOTE, jsonObj, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject jsonObject = null;
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                Log.i(TAG, "commitEvaluate: json   result " + json);
                try {
                    jsonObject = new JSONObject(json);
                    String Message = jsonObject.getString("ErrCode");
                    String result = jsonObject.getString("ErrMsg");
                    Log.i(TAG, "onSuccess: coced  " + Message + "  " + result);
                    String Response = jsonObject.getString("Response");

                    switch (Integer.valueOf(Message)) {
                        case 0:
                            Log.i(TAG, "点赞提交提交    " + Message + "  " + result);
                            toast.toast(result);
                            break;
                        // ErrMsg is shown on both outcomes. Only the detail is refetched, so the
                        // upvote count updates while the comment list is left alone.
                        case 1:
                            toast.toast(result);
                            httpGetGoodEva();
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
     * Fetches the post by appending the intent "id" to the GetGoodEva URL with a GET request. Its
     * callback is the only place that sets sunDetailModel.
     */
    private void httpGetGoodEva() {
        List<NameValuePairSign> nameValuePairSigns = new ArrayList<>();
        nameValuePairSigns.add(new NameValuePairSign("id", getIntent().getStringExtra("id")));
        String sign = GetSign.genPackageSign(nameValuePairSigns);
        String idGoods = getIntent().getStringExtra("id");
        Log.e("", "httpGetGoodEva:idididi   " + getIntent().getStringExtra("id"));
        HttpUtilsSingle.doGet(this, false, Constant.GetGoodEva + idGoods, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JSONObject jsonObject = null;
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    jsonObject = new JSONObject(json);
                    String Message = jsonObject.getString("ErrCode");
                    String result = jsonObject.getString("ErrMsg");
                    final String Response = jsonObject.getString("Response");
                    // The Response string is read before the switch, so a body without that key
                    // drops into the catch and leaves the screen unchanged.
                    switch (Integer.valueOf(Message)) {

                        case 0:
                            toast.toast(result);
                            break;
                        case 1:
                            // Gson maps the Response JSON onto SunDetailModel, and then every
                            // header view is overwritten from it.
                            sunDetailModel = gson.fromJson(Response, SunDetailModel.class);
                            sunlist_xbanner.setBannerData(sunDetailModel.getImageList());
                            sunlist_xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // The banner asks for each page as it is displayed; the thumb
                                    // path is read from the field at that moment, so after a
                                    // refetch the banner uses the newest model.
                                    Glide.with(SunListDetailActivity.this)
                                            .load(sunDetailModel.getImageList().get(position).getThumb_path())
                                            .into((ImageView) view);
                                }
                            });
                            ImageLoader.getInstance().displayImage(sunDetailModel.getUser_avatar(), center_img);
                            my_blog_name.setText(sunDetailModel.getUser_nickname());
                            // Shows the model's grade after a fixed label, and the upvote count
                            // below is shown after its own label in the same way.
                            communicate_detail.setText("评论·" + sunDetailModel.getGrade());
                            title_detail.setText(sunDetailModel.getTitle());
                            blog_time.setText(sunDetailModel.getAddtime());
                            mattersAttention.setText(sunDetailModel.getContent());
                            tvZan.setText("点赞: " + sunDetailModel.getUpvote());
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
     * Only updates the last-updated label and resets the paging state; no request is started.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        isFrist = false;
        page = 1;
    }

    /**
     * Advances page by one, for example from 1 to 2, and sets isFrist; nothing is fetched.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));
        isFrist = true;
        page++;
    }
}
