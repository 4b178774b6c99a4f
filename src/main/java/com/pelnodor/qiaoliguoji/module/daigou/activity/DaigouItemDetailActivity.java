/*
 * Lets the user enter or edit one product, or only view a basket product. onCreate picks the mode.
 * With an ApplyProduct extra, it fills the fields, locks them and hides save, and neither the
 * picker nor the network is set up. Otherwise, it pre-fills from string extras when given, wires
 * the category picker and save, and loads the category list. The picker and that load both set
 * categoryId, which save() requires before it writes a Product through GreenDaoService and closes.
 */
package com.pelnodor.qiaoliguoji.module.daigou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.home.model.OrderTypeModel;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.view.pickerview.OptionsPopupWindow;

import greendao.ApplyProduct;
import greendao.GreenDaoService;
import greendao.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product. From the parcel-forwarding form it adds a product, or edits the one whose row id is
 * the extra "boxId" (its fields come as item_leibie, product_name, product_price, product_account,
 * product_indroduce, product_url); 保存 stores it in the on-phone product table and closes. From the
 * purchase basket (Serializable extra "apply_product") it only shows that product.
 */
public class DaigouItemDetailActivity extends BaseActivity {

    private TextView category;
    private EditText name;
    private EditText price;
    private EditText account;
    private EditText introduce;
    private EditText url;
    private ToastUtils toast;
    /**
     * Empty until the category request answers, so the picker shows no rows if opened before then.
     */
    private List<OrderTypeModel> orderTypes = new ArrayList<>();
    /**
     * Category id as text. It stays null until the picker or the loaded list sets it, and save()
     * refuses while it is null.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_daigou_item_detail);
        setTitle_V("商品信息");
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        category = (TextView) findViewById(R.id.detail_category);
        name = (EditText) findViewById(R.id.detail_name);
        price = (EditText) findViewById(R.id.detail_price);
        account = (EditText) findViewById(R.id.detail_account);
        introduce = (EditText) findViewById(R.id.detail_introduce);
        url = (EditText) findViewById(R.id.detail_url);
        // The basket mode returns before any listener is set, so the category row and save button
        // do nothing in that mode.
        ApplyProduct applyProduct = (ApplyProduct) getIntent().getSerializableExtra("apply_product");
        if (applyProduct != null) {
            showApplyProduct(applyProduct);
            return;
        }
        // The other fields are read only when item_leibie is present. A missing one gives null,
        // which setText shows as empty.
        if (getIntent().hasExtra("item_leibie")) {
            category.setText(getIntent().getStringExtra("item_leibie"));
            name.setText(getIntent().getStringExtra("product_name"));
            price.setText(getIntent().getStringExtra("product_price"));
            account.setText(getIntent().getStringExtra("product_account"));
            introduce.setText(getIntent().getStringExtra("product_indroduce"));
            url.setText(getIntent().getStringExtra("product_url"));
        }
        category.setOnClickListener(this);
        findViewById(R.id.detail_save).setOnClickListener(this);
        // The request also restores categoryId for an edited product, since the extras carry the
        // category title but not its id.
        httpGetOrderType();
    }

    private void showApplyProduct(ApplyProduct applyProduct) {
        // In view mode the category row shows the price type and original price, joined by a
        // space, in place of a category.
        category.setText(applyProduct.getApplypricetype() + " " + applyProduct.getApplyoriginprice());
        name.setText(applyProduct.getApplyname());
        price.setText(applyProduct.getApplyprice());
        account.setText(applyProduct.getApplyaccount());
        introduce.setText(applyProduct.getApplyintroduce());
        url.setText(applyProduct.getApplyurl());
        // The category row is left enabled, but with no listener it cannot be changed.
        for (View field : new View[]{name, price, account, introduce, url}) {
            field.setEnabled(false);
        }
        findViewById(R.id.detail_save).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_category:
                selectCategory();
                break;
            case R.id.detail_save:
                save();
                break;
        }
    }

    private void save() {
        // The checks run in the order category, name, price, quantity, and only the first failing
        // one shows a toast. The introduction and URL may be empty.
        if (categoryId == null) {
            toast.toast("请选择商品类别");
        } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
            toast.toast("请输入商品名称");
        } else if (TextUtils.isEmpty(price.getText().toString().trim())) {
            toast.toast("请输入商品价格");
        } else if (TextUtils.isEmpty(account.getText().toString().trim())) {
            toast.toast("请输入商品数量");
        } else {
            Product product = new Product();
            // boxId is null for a new product, and casting null to Long is allowed, so the id
            // stays null. For an edit it carries the existing row id.
            product.setId((Long) getIntent().getSerializableExtra("boxId"));
            // The type is the visible category title, and the id goes next to it in productid.
            product.setType(category.getText().toString());
            product.setProductid(categoryId);
            product.setName(name.getText().toString().trim());
            product.setPrice(price.getText().toString().trim());
            product.setAccount(account.getText().toString().trim());
            product.setIntroduce(introduce.getText().toString().trim());
            product.setProducturl(url.getText().toString().trim());
            GreenDaoService.getInstance(this).insertNumber(product);
            finish();
        }
    }

    private void selectCategory() {
        ArrayList<String> titles = new ArrayList<>();
        for (OrderTypeModel type : orderTypes) {
            titles.add(type.getTitle());
        }
        OptionsPopupWindow picker = new OptionsPopupWindow(this, "商品类别");
        picker.setPicker(titles);
        // The picker opens on the first entry each time, not on the current category.
        picker.setSelectOptions(0);
        picker.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Guards against an index outside the list. For example, a picker shown before the
                // categories arrived has no rows, so any index there is ignored.
                if (options1 < 0 || options1 >= orderTypes.size()) {
                    return;
                }
                category.setText(orderTypes.get(options1).getTitle());
                // The int id is turned into text by concatenation, e.g. id 7 becomes "7".
                categoryId = "" + orderTypes.get(options1).getId();
            }
        });
        picker.showAtLocation(category, Gravity.BOTTOM, 0, 0);
    }

    /** The daigou categories; an edited product gets back the id of its category by title. */
    private void httpGetOrderType() {
        HttpUtilsSingle.doGet(this, false, Constant.GetOrderType, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject obj) throws JSONException {
                // Replaces the list rather than adding to it, so the picker always uses the latest
                // answer.
                orderTypes = new Gson().fromJson(obj.getString("Response"), new TypeToken<ArrayList<OrderTypeModel>>() {
                }.getType());
                // Matches by exact title against the text already on screen. If two types share a
                // title, the last one wins. If none matches, categoryId stays null until the user
                // picks one.
                for (OrderTypeModel type : orderTypes) {
                    if (type.getTitle().equals(category.getText().toString())) {
                        categoryId = "" + type.getId();
                    }
                }
            }
        });
    }
}
