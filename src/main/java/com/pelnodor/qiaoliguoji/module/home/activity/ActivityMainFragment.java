/*
 * Hosts a country-scoped screen with two tabs. A header shows the chosen country, two radio
 * buttons pick the tab, and the tab's fragment is placed in exclusive_main_content with the
 * country id as its "position" argument. The incoming "position" argument picks the starting
 * country. After initData, countryList keeps the current country at index 0 and the alternatives
 * at indices 1 to 3 for the popup. Picking a popup row swaps that entry to index 0, rebuilds the
 * current tab for it and broadcasts the new id. viewPagerPosition remembers the last tab, so a
 * country change keeps the same tab.
 */
package com.pelnodor.qiaoliguoji.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.home.model.CountryModel;
import com.pelnodor.qiaoliguoji.utils.Loger;
import com.pelnodor.qiaoliguoji.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityMainFragment extends Fragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.exclusive_status)
    View exclusive_status;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Indexed by page position in onPageSelected, so entry i must be the button for page i.
     */
    private RadioButton[] btnArgs;
    @BindView(R.id.to_exclusive_btn)
    RadioButton to_exclusive_btn;
    @BindView(R.id.to_knowledgel_btn)
    RadioButton to_knowledgel_btn;
    @BindView(R.id.exclusive_main_content)
    RelativeLayout exclusive_main_content;

    @BindView(R.id.choose_country)
    LinearLayout choose_country;
    @BindView(R.id.country_name)
    TextView country_name;
    @BindView(R.id.country_type)
    ImageView country_type;

    /**
     * Created once in onCreateView and reused; initPopupView gives it new content on every tap of
     * choose_country.
     */
    private PopupWindow popupWindow;

    /**
     * Last chosen tab (0 or 1), set by onClick and onPageSelected; popup country changes rebuild
     * this tab through setChioceItem.
     */
    private int viewPagerPosition;
    /**
     * Starting country, used both as an index into countryList and as a country id; that works
     * only because initData gives each entry an id equal to its index.
     */
    private int position;
    /**
     * Four entries; once initData has run, index 0 is the country shown in the header and indices
     * 1 to 3 fill the popup rows.
     */
    private List<CountryModel> countryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_exclusive_main, null);
        ButterKnife.bind(this, view);
        // The cast requires exclusive_status's parent in the layout to be a LinearLayout,
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exclusive_status.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(getContext());
        exclusive_status.setLayoutParams(layoutParams);
        // getArguments() must be non-null; a missing "position" key yields 0, and a value outside
        // 0..3 makes countryList.get in initData throw IndexOutOfBoundsException.
        position = getArguments().getInt("position");
        Loger.i(position + "=======================667");
        // initView can run before initData because it passes position straight through as the
        // country id instead of reading countryList.
        initView();

        initData();
        popupWindow = new PopupWindow(getContext());
        choose_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initPopupView();
            }
        });


        // xUtils injection runs on the same root view after ButterKnife has already bound its
        // fields.
        ViewUtils.inject(this, view);
        return view;
    }

    /**
     * Builds the four country entries, shows the starting one in the header and then swaps it to
     * index 0. Example: position 2 shows the third entry, and swap(0, 2) turns id order [0,1,2,3]
     * into [2,1,0,3], so the popup lists ids 1, 0 and 3.
     */
    private void initData() {
        countryList = new ArrayList<>();
        CountryModel model = new CountryModel();
        String[] countryName = {"韩国", "日本", "美国", "德国"};
        int[] countryType = {R.mipmap.exclusive_korea, R.mipmap.exclusive_japan, R.mipmap.exclusive_usa, R.mipmap.exclusive_germeny};
        int[] countryId = {0, 1, 2, 3};

        for (int i = 0; i < countryName.length; i++) {

            model.setCountryName(countryName[i]);
            model.setImageView(countryType[i]);
            model.setId(countryId[i]);
            countryList.add(model);
            // A fresh object after each add keeps the entries distinct; without it all four list
            // slots would share one model holding the last values.
            model = new CountryModel();

        }

        country_type.setImageResource(countryList.get(position).getImageView());
        // The tags keep the image resource and the country id on the header views alongside what
        // they display.
        country_type.setTag(countryList.get(position).getImageView());
        country_name.setText(countryList.get(position).getCountryName());
        country_name.setTag(countryList.get(position).getId());

//        布局第一个为当前所在页面
        Collections.swap(countryList, 0, position);

    }

    /**
     * Fills and shows the popup with the entries at indices 1 to 3. Tapping the first or second
     * row swaps that entry into index 0, updates the header, rebuilds the current tab with the new
     * id, dismisses the popup and broadcasts the id. Example: with order [2,1,0,3], tapping the
     * first row runs swap(0,1) to give [1,2,0,3], and the header and tab switch to id 1. The row
     * entries change on the next open.
     */
    private void initPopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.country_popupwindow, null);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Places the popup 40 px right of and 30 px above the bottom-left corner of
        // choose_country.
        popupWindow.showAsDropDown(choose_country, 40, -30);

        RelativeLayout first_item_layout = (RelativeLayout) view.findViewById(R.id.first_item);
        RelativeLayout second_item_layout = (RelativeLayout) view.findViewById(R.id.second_item);
        RelativeLayout third_item_layout = (RelativeLayout) view.findViewById(R.id.third_item);
        TextView first_item_country_name = (TextView) view.findViewById(R.id.country_name_1);
        TextView second_item_country_name = (TextView) view.findViewById(R.id.country_name_2);
        TextView third_item_country_name = (TextView) view.findViewById(R.id.country_name_3);
        ImageView first_type = (ImageView) view.findViewById(R.id.country_type_img_1);
        ImageView second_type = (ImageView) view.findViewById(R.id.country_type_img_2);
        ImageView third_type = (ImageView) view.findViewById(R.id.country_type_img_3);

        // Rows map to list indices 1, 2 and 3; index 0 is the current country and is left out.
        first_item_country_name.setText(countryList.get(1).getCountryName());
        first_type.setImageResource(countryList.get(1).getImageView());
        first_item_country_name.setTag(countryList.get(1).getId());
        second_item_country_name.setText(countryList.get(2).getCountryName());
        second_type.setImageResource(countryList.get(2).getImageView());
        second_item_country_name.setTag(countryList.get(2).getId());
        third_item_country_name.setText(countryList.get(3).getCountryName());
        third_type.setImageResource(countryList.get(3).getImageView());
        third_item_country_name.setTag(countryList.get(3).getId());

        // The Intent and Bundle are shared by both row listeners; putInt overwrites "position", so
        // each broadcast carries only the latest id.
        final Intent intent = new Intent();
        // Receivers registered for this action get the chosen country id under the "position"
        // extra.
        intent.setAction("com.pelnodor.qiaoliguoji.SwitchCountriesReceiver");
        final Bundle bundle = new Bundle();
        first_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.swap(countryList, 0, 1);
                country_name.setText(countryList.get(0).getCountryName());
                country_type.setImageResource(countryList.get(0).getImageView());
                country_type.setTag(countryList.get(0).getImageView());
                setChioceItem(viewPagerPosition, countryList.get(0).getId());
                Loger.i("country_name" + countryList.get(0).getId()+"==============7776");
                popupWindow.dismiss();
                bundle.putInt("position", countryList.get(0).getId());
                intent.putExtras(bundle);
                getContext().sendBroadcast(intent);

            }
        });
        second_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.swap(countryList, 0, 2);
                country_name.setText(countryList.get(0).getCountryName());
                country_type.setImageResource(countryList.get(0).getImageView());
                country_type.setTag(countryList.get(0).getImageView());
                setChioceItem(viewPagerPosition, countryList.get(0).getId());
                Loger.i("country_name" + countryList.get(0).getId()+"==============7776");
                popupWindow.dismiss();
                bundle.putInt("position", countryList.get(0).getId());
                intent.putExtras(bundle);
                getContext().sendBroadcast(intent);

            }
        });
        third_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row does not swap, broadcast or dismiss, so the popup stays open after the
                // toast.
                Toast.makeText(getActivity(), "正在开发，敬请期待！", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Shows the first tab for the starting country; viewPagerPosition keeps its default 0 to
     * match.
     */
    private void initView() {
        setChioceItem(0, position);

    }


    /**
     * Tab buttons pass the current country, which is index 0 of countryList, and record the tab so
     * later popup choices rebuild the same one.
     */
    @OnClick({R.id.to_exclusive_btn, R.id.to_knowledgel_btn})
    public void onClick(View view) {


        int i = view.getId();

        if (i == R.id.to_exclusive_btn) {
            setChioceItem(0, countryList.get(0).getId());
            viewPagerPosition = 0;
        } else if (i == R.id.to_knowledgel_btn) {

            setChioceItem(1, countryList.get(0).getId());
            viewPagerPosition = 1;
        }
    }

    /**
     * Replaces exclusive_main_content with a new ExclusiveFragment (index 0) or KnowledgeFragment
     * (index 1), checks that tab's button and passes careou_country_id as the new fragment's
     * "position" argument. Each call adds a back-stack entry, so Back reverts to the fragment
     * shown before. Any other index commits a transaction with no changes.
     */
    public void setChioceItem(int index, int careou_country_id) {

        // The child manager nests the tab fragments inside this fragment rather than the host
        // activity.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        switch (index) {

            case 0:
                //说明点击了第一个按钮
                to_exclusive_btn.setChecked(true);
                Fragment exclusiveFragment = new ExclusiveFragment();
                t.addToBackStack(null);
                bundle.putInt("position", careou_country_id);
                exclusiveFragment.setArguments(bundle);
                t.replace(R.id.exclusive_main_content, exclusiveFragment);
                break;

            case 1:
                to_knowledgel_btn.setChecked(true);
                Fragment knowledgeFragment = new KnowledgeFragment();
                t.addToBackStack(null);
                bundle.putInt("position", careou_country_id);
                knowledgeFragment.setArguments(bundle);
                t.replace(R.id.exclusive_main_content, knowledgeFragment);
                break;
        }


        t.commit();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //这个方法不需要考虑
    }

    /**
     * Checks and selects the button for the page and records it as the current tab.
     */
    @Override
    public void onPageSelected(int position) {

        btnArgs[position].setChecked(true);
        btnArgs[position].setSelected(true);
        viewPagerPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //这个方法不需要考虑
    }


}
