/*
 * Hosts a four-page NoScrollViewPager with one button per page, the current page's button in the
 * highlight colour #c90000 and the others in black. onCreateView binds the views, reads the
 * "position" argument, sizes the search_status view, builds pages and listeners in initView and
 * only then registers with EventBus. The page is switched by a click in onClick or by a sticky
 * MessageEvent in Event; when the page changes, onPageSelected recolours the buttons. btnArgs and
 * the page list are both indexed by page number, so their orders must match.
 */
package com.pelnodor.qiaoliguoji.module.search;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.UpdateHomeJapanFragment;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.pelnodor.qiaoliguoji.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.btn_korea)
    Button btn_korea;
    @BindView(R.id.btn_usa)
    Button btn_usa;
    @BindView(R.id.btn_japan)
    Button btn_japan;
    @BindView(R.id.btn_germany)
    Button btn_germany;
    @BindView(R.id.search_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.search_back)
    ImageView search_back;
    @BindView(R.id.search_status)
    View search_status;
    /**
     * Buttons in page order; onPageSelected indexes it by page, so page i highlights btnArgs[i].
     */
    private Button[] btnArgs;
    private Button[] btnArgslist;
    private int[] widthArgs;
    private ArrayList<Fragment> fragments;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Page index from the arguments at creation, then overwritten by each MessageEvent.
     */
    private int position;

    public SearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_search_list, null);
        ButterKnife.bind(this, view);
        // getArguments() is null if the fragment was created without a Bundle, which fails here; a
        // Bundle lacking "position" gives 0.
        position = getArguments().getInt("position");
        // The cast requires search_status's parent to be a LinearLayout; its height is set to the
        // value ScreenUtils.getStatusHeight returns.
        LinearLayout.LayoutParams statusLP = (LinearLayout.LayoutParams) search_status.getLayoutParams();
        statusLP.height = ScreenUtils.getStatusHeight(getContext());
        search_status.setLayoutParams(statusLP);
        initView();

        // Must follow initView: EventBus hands any stored sticky MessageEvent to Event inside
        // register(), and Event needs the pager's adapter set. Registering an already registered
        // object throws, so onDestroyView unregisters before the view can be created again.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        btnArgs = new Button[]{btn_korea, btn_usa, btn_japan, btn_germany};
        btn_korea.setOnClickListener(this);
        btn_japan.setOnClickListener(this);
        btn_usa.setOnClickListener(this);
        btn_germany.setOnClickListener(this);
        search_back.setOnClickListener(this);
        // Korea gets the highlight because a freshly set adapter opens on page 0.
        resetButtonColor();
        btn_korea.setTextColor(Color.parseColor("#c90000"));
        fragments = new ArrayList<>();
        fragments.add(new KoreaFragment());
        // 美国 has no page of its own here (its search is the UsaFragment activity): a blank page keeps
        // page i on button i.
        fragments.add(new GermanyFragment());
        fragments.add(new UpdateHomeJapanFragment());
        fragments.add(new GermanyFragment());
        // getChildFragmentManager keeps the pages as children of this fragment, tied to its
        // lifecycle.
        SearchFragmentAdapter adapater = new SearchFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapater);
        viewPager.addOnPageChangeListener(this);
        // Keeps up to 3 pages on each side alive, so none of these four fragments is torn down
        // when switching tabs.
        viewPager.setOffscreenPageLimit(3);

    }

    //重置
    private void resetButtonColor() {
        btn_korea.setTextColor(Color.BLACK);
        btn_usa.setTextColor(Color.BLACK);
        btn_japan.setTextColor(Color.BLACK);
        btn_germany.setTextColor(Color.BLACK);
    }

    /**
     * Sticky, so a MessageEvent posted before registration is still delivered; MAIN runs it on the
     * UI thread, where the pager may be touched. Example: a message of 2 shows page 2,
     * UpdateHomeJapanFragment, and onPageSelected(2) highlights btn_japan.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message) {
        Loger.i(message.getMessage() + "=========================zzz4");
        position = message.getMessage();
        viewPager.setCurrentItem(position);
    }


    @Override
    public void onPageSelected(int i) {
        resetButtonColor();
        btnArgs[i].setTextColor(Color.parseColor("#c90000"));
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        // Only the Korea and Japan buttons broadcast: each puts its page number (0 or 2) under
        // "position" in an Intent carrying just the action string, before switching the pager; USA
        // and Germany only switch.
        Intent intent = new Intent();
        intent.setAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_korea:
                bundle.putInt("position", 0);
                intent.putExtras(bundle);
                getContext().sendBroadcast(intent);
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn_usa:
                viewPager.setCurrentItem(1);
                break;
            case R.id.btn_japan:
                bundle.putInt("position", 2);
                intent.putExtras(bundle);
                getContext().sendBroadcast(intent);
                viewPager.setCurrentItem(2);
                break;
            case R.id.btn_germany:
                viewPager.setCurrentItem(3);
                break;


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard lets onDestroy repeat this check without effect; once the view is gone, Event
        // must no longer reach viewPager.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so only a registered one may be stored here.
        if (broadcastReceiver != null) {
            getContext().unregisterReceiver(broadcastReceiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
