/*
 * Shows the user's in-site mail list, ten messages per page, inside a pull-to-refresh scroll view,
 * and lets the user write, open and delete messages. onCreate sets up the refresh view and adds
 * the list built by setContent. onResume, a pull-down and a successful delete each reset page to 1
 * and call httpPostMessage. A pull-up increments page and sets isFrist, so the response is
 * appended to the list instead of replacing it. page and isFrist are shared between the refresh
 * callbacks and the network callback, so they must be set before httpPostMessage is called.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoqi.iosdialog.IOSDialog;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.adapter.MailAdapter;
import com.pelnodor.qiaoliguoji.module.center.model.PostMessageModel;
import com.pelnodor.qiaoliguoji.module.home.activity.WriteMailActivity;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DateTimeUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.MyListView;
import com.pelnodor.qiaoliguoji.view.PullToRefreshBase;
import com.pelnodor.qiaoliguoji.view.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView>{

    PullToRefreshScrollView scrollView;
    private MyListView mail_list;
    private LinearLayout null_information_layout;//空数据提示
    private LayoutInflater layoutInflater;
    private MailAdapter mailAdapter;
    private ToastUtils toast;
    /**
     * One-based page index sent as pageindex. It is reset to 1 for a full reload, incremented on a
     * pull-up, and decremented again if that pull-up request fails.
     */
    private int page=1;
    /**
     * True while the pending request is a pull-up load. The response handler reads it to choose
     * between appending and replacing, and to choose which refresh indicator to close.
     */
    private boolean isFrist=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_mail);
        setTitle_V("站内信");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        // ButterKnife.bind fills scrollView through MailActivity_ViewBinding, so it must run after
        // setContentView_V and before scrollView is first used below.
        ButterKnife.bind(this);
        setRightTitle("写信");
        getRight_V().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MailActivity.this,WriteMailActivity.class));
            }
        });
        toast=new ToastUtils(this);
        layoutInflater = LayoutInflater.from(this);
        scrollView.setPullLoadEnabled(true);//启用上拉加载

        scrollView.setPullRefreshEnabled(true);//启用下拉刷新

        scrollView.setOnRefreshListener(this);//刷新监听

        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));//刷新时间
        ScrollView refreshableView = scrollView.getRefreshableView();
        // setFillViewport(true) stretches the content to the scroll view's height, so the
        // empty-data placeholder can take up the whole screen.
        refreshableView.setFillViewport(true);
        refreshableView.setVerticalScrollBarEnabled(false);

        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A ScrollView takes a single child, so the whole layout inflated by setContent is added
        // as that one child.
        refreshableView.addView(setContent(), contentLayoutParams);


    }

    /**
     * Inflates the mail_list layout and keeps the list and placeholder views that isNullDate
     * toggles. It also installs the adapter, the item click and the adapter's action callback,
     * then returns the root for onCreate to add.
     */
    private View setContent() {
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.mail_list, null);
        mail_list= (MyListView) layout.findViewById(R.id.mail_list);
        null_information_layout= (LinearLayout) layout.findViewById(R.id.null_information_layout);
        mailAdapter=new MailAdapter(MailActivity.this);
        mail_list.setAdapter(mailAdapter);
        mail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(MailActivity.this,MailDetailActivity.class);
                // The id is passed as a string extra named id; MailDetailActivity reads it and
                // appends it to its request URL.
                i.putExtra("id",""+ mailAdapter.getList().get(position).getId());
                startActivity(i);
            }
        });
        // The adapter reports row actions through BackCall with the row position in args[0]. That
        // argument is parsed through toString, so any value that prints as an integer works.
        mailAdapter.setBackCall(new BackCall() {
            @Override
            public void deal(int what, Object... args) {
                super.deal(what, args);
                final int pos=Integer.valueOf(args[0].toString());
                switch (what) {
                    // A what value of 10011 opens the detail screen the same way a row click does.
                    case 10011:
                        Intent i=new Intent(MailActivity.this,MailDetailActivity.class);
                        i.putExtra("id",""+ mailAdapter.getList().get(pos).getId());
                        startActivity(i);
                        break;
                    // Delete asks for confirmation first. Only the positive button sends the
                    // request, using the position captured in pos when the dialog was built.
                    case R.id.tv_delete:
                        new IOSDialog(MailActivity.this).builder()
                                .setCancelable(true)
                                .setMsg("确认删除吗？")

                                .setPositiveButton("删除", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        removeMessageFromNet(pos);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Loger.i("取消");
                            }
                        }).show();
                        break;

                }
            }
        });
        return layout;
    }

    /**
     * Deletes the message at adapter position pos. On ErrCode 1 it reloads page 1 through
     * httpPostMessage, replacing the list.
     */
    private void removeMessageFromNet(int pos) {
        List<NameValuePairSign> list=new ArrayList<>();
        list.add(new NameValuePairSign("id",""+mailAdapter.getList().get(pos).getId()));
        JSONObject jsonObject=new JSONObject();
      try {
          jsonObject.put("id",""+mailAdapter.getList().get(pos).getId());
      } catch (JSONException e) {
          e.printStackTrace();
      }
        HttpUtilsSingle.doPost(MailActivity.this, true, Constant.REMOVEMESSAGE, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jObject = new JSONObject(result);

                    String ErrCode = jObject.getString("ErrCode");
                    String ErrMsg = jObject.getString("ErrMsg");
                    String Response = jObject.getString("Response");
                    int errCode = Integer.valueOf(ErrCode);
                    // isFrist is cleared as well as page, because after an earlier pull-up the
                    // fresh first page would otherwise be appended to the old list instead of
                    // replacing it.
                    if (errCode==1){
                        isFrist=false;
                        page=1;
                        httpPostMessage();
                    }else {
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

    @Override
    protected void onResume() {
        // Every resume reloads from page 1, so coming back from WriteMailActivity or
        // MailDetailActivity always shows a fresh first page.
        isFrist=false;
        page=1;
        httpPostMessage();
        super.onResume();
    }

    private void httpPostMessage() {
        List<NameValuePairSign> list=new ArrayList<>();
        list.add(new NameValuePairSign("userid",PreferenceUtils.getPrefString(MailActivity.this,"user_id","")));
        list.add(new NameValuePairSign("pageindex",""+page));
        list.add(new NameValuePairSign("pagesize","10"));
        // The sign is computed over the userid, pageindex and pagesize pairs, and the same three
        // values go into the JSON below. A change to one set must be made to the other.
        String sign= GetSign.genPackageSign(list);

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",PreferenceUtils.getPrefString(MailActivity.this,"user_id",""));
            jsonObject.put("pageindex",""+page);
            jsonObject.put("pagesize","10");
            jsonObject.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtilsSingle.doPost(MailActivity.this, true, Constant.PostMessage, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jObject = new JSONObject(result);

                    String ErrCode = jObject.getString("ErrCode");
                    String ErrMsg = jObject.getString("ErrMsg");
                    String Response =jObject.getString("Response");
                    List<PostMessageModel> postMessageModels=new ArrayList<>();
                    int errCode = Integer.valueOf(ErrCode);
                    // On an ErrCode other than 1, ErrMsg is toasted and postMessageModels stays an
                    // empty list while the code below still runs. A reload then shows the empty
                    // placeholder, and a pull-up leaves the list unchanged.
                    if (errCode==1){
                         postMessageModels = gson.fromJson(Response, new TypeToken<ArrayList<PostMessageModel>>() {
                        }.getType());
                    }else {
                        toast.toast(ErrMsg);
                    }

                    if (isFrist){
                        // Appends to the list the adapter returns. For example, after pages 1 and
                        // 2 with 10 items each, page 3 returning 4 items gives 24 entries.
                        List<PostMessageModel> list= mailAdapter.getList();
                        if (list==null){
                            list=new ArrayList<>();
                        }
                        list.addAll(postMessageModels);
                        scrollView.onPullUpRefreshComplete();
                        // isNullDate returns false for an empty list, so the adapter is only
                        // updated when there is something to show. The list or placeholder
                        // visibility is switched in either case.
                        if (isNullDate(list)) {
                            mailAdapter.setList(list);
                            mailAdapter.notifyDataSetChanged();
                        }
                    }else {

                        scrollView.onPullDownRefreshComplete();
                        if (isNullDate(postMessageModels)) {
                            mailAdapter.setList(postMessageModels);
                            mailAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast.toast("获取数据失败");
                    // Covers JSON errors such as a missing ErrCode, so the spinning refresh
                    // indicator is still closed.
                    completeRefresh();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
                // Undoes the pull-up's page++ so the next pull-up asks for the same page again:
                // page 2 goes to 3, the request fails, and page returns to 2.
                if (isFrist){
                    page--;
                }
                completeRefresh();
            }
        });
    }

    /**
     * Closes whichever indicator the current request opened, chosen by isFrist.
     */
    private void completeRefresh() {
        if (isFrist){
            scrollView.onPullUpRefreshComplete();
        }else {
            scrollView.onPullDownRefreshComplete();
        }
    }
    /**
     * 根据数据是否为空切换列表与空数据提示，有数据时返回 true
     */
    private boolean isNullDate(List bags) {
        if (bags==null||bags.size()==0){
            null_information_layout.setVisibility(View.VISIBLE);
            mail_list.setVisibility(View.GONE);
            return false;
        }
        null_information_layout.setVisibility(View.GONE);
        mail_list.setVisibility(View.VISIBLE);
        return true;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));//刷新时间
        isFrist=false;
        page=1;
        httpPostMessage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.setLastUpdatedLabel(DateTimeUtil.getFormatDateTime(DateTimeUtil.getCurrTimestamp()));//刷新时间
        // isFrist must be set before the request, because the response callback reads it to decide
        // between appending and replacing.
        isFrist=true;
        page++;
        httpPostMessage();
    }
}
