/*
 * Displays one review and the replies under it. The review arrives as a serializable "reply"
 * intent extra; its avatar, content, nickname and time fill the header, and its reply list feeds a
 * vertical RecyclerView through SunReplyAdapter. Tapping the back icon finishes the activity.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.center.model.PostGoodsEvaReplayBean;
import com.pelnodor.qiaoliguoji.module.home.adapter.SunReplyAdapter;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SunReplayListActivity extends BaseActivity {

    @BindView(R.id.center_img)
    CircleImageView centerImg;
    @BindView(R.id.comments_name)
    TextView commentsName;
    @BindView(R.id.comments_content)
    TextView commentsContent;
    @BindView(R.id.comments_time)
    TextView commentsTime;
    @BindView(R.id.layout_total_content)
    LinearLayout layoutTotalContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    /**
     * Read once in onCreate and dereferenced at once, so the starting intent must carry a "reply"
     * extra of this type.
     */
    private PostGoodsEvaReplayBean replayBean;
    private String sunDetailId;
    private ToastUtils toast;
    private AlertDialog evaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_replay_list);
        // Views are bound right after the layout is set, before any of them is filled.
        ButterKnife.bind(this);
        toast = new ToastUtils(this);
        replayBean = (PostGoodsEvaReplayBean) getIntent().getSerializableExtra("reply");
        sunDetailId = getIntent().getStringExtra("sunDetailId");
        // The loader fetches the avatar asynchronously and sets it on centerImg when it is ready.
        ImageLoader.getInstance().displayImage(replayBean.getAvatar(), centerImg);
        commentsContent.setText(replayBean.getContent());
        commentsName.setText(replayBean.getNickname());
        commentsTime.setText(replayBean.getAddtime());
        // The default LinearLayoutManager stacks the replies vertically, one per row.
        rcvReply.setLayoutManager(new LinearLayoutManager(this));
        rcvReply.setAdapter(new SunReplyAdapter(this, replayBean.getReply()));
    }

    /**
     * Finishing the activity returns to the screen that started it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
