/*
 * One form serves both adding and editing. In edit mode it is first filled from GetAddressDetail.
 * On save the fields are checked locally before anything is sent, and the presence of addressId
 * alone decides whether the posted JSON carries an id.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.utils.AnswerCallBack;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.VerdictCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a delivery address, or edits one when opened with address_type "update" and address_id (a
 * String). Saving posts name, mobile, area, address and is_default; the screen closes on success.
 */
public class AddressActivity extends BaseActivity {

    private EditText address_name;
    private EditText address_mobile;
    private EditText address_area;
    private EditText address_detail;
    private CheckBox address_default;
    private ToastUtils toast;
    /**
     * Null for a new address. It is set only when address_type is "update".
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_address);
        setLeftShow(1, R.mipmap.back);
        backLeft_V();
        toast = new ToastUtils(this);
        address_name = (EditText) findViewById(R.id.address_name);
        address_mobile = (EditText) findViewById(R.id.address_mobile);
        address_area = (EditText) findViewById(R.id.address_area);
        address_detail = (EditText) findViewById(R.id.address_detail);
        address_default = (CheckBox) findViewById(R.id.address_default);
        // Any other address_type, including none at all, opens the screen in add mode.
        if ("update".equals(getIntent().getStringExtra("address_type"))) {
            addressId = getIntent().getStringExtra("address_id");
            setTitle_V("编辑收货地址");
            // The load is asynchronous, so the fields stay empty until the answer arrives. A save
            // tapped before then fails the local empty-field check.
            httpGetAddressDetail();
        } else {
            setTitle_V("新增收货地址");
        }
        findViewById(R.id.address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    private void httpGetAddressDetail() {
        // The id is appended directly to the GetAddressDetail string, not sent as a query
        // parameter.
        HttpUtilsSingle.doGet(this, false, Constant.GetAddressDetail + addressId, new AnswerCallBack(toast) {
            @Override
            protected void onAnswer(JSONObject object) throws JSONException {
                JSONObject address = object.getJSONObject("Response");
                address_name.setText(address.getString("name"));
                address_mobile.setText(address.getString("mobile"));
                address_area.setText(address.getString("area"));
                address_detail.setText(address.getString("address"));
                // is_default 1 ticks the box; any other value leaves it unticked.
                address_default.setChecked(address.getInt("is_default") == 1);
            }
        });
    }

    private void saveAddress() {
        // Every field is trimmed, so input made only of spaces counts as empty.
        String name = address_name.getText().toString().trim();
        String mobile = address_mobile.getText().toString().trim();
        String area = address_area.getText().toString().trim();
        String detail = address_detail.getText().toString().trim();
        // Mobile is not part of this check; it is left to the isMobileNO test that follows.
        if (name.equals("") || area.equals("") || detail.equals("")) {
            toast.toast("请填写完整的收货信息");
            return;
        }
        if (!Constant.isMobileNO(mobile)) {
            toast.toast("请输入正确的手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Only edit mode adds the id key; a new address is sent without one.
            if (addressId != null) {
                jsonObject.put("id", addressId);
            }
            // userid is the stored login id, or an empty string when none is stored.
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("area", area);
            jsonObject.put("address", detail);
            // The checkbox is sent as 1 or 0, the same encoding httpGetAddressDetail reads back.
            jsonObject.put("is_default", address_default.isChecked() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(this, true, Constant.SaveAddress, jsonObject, new VerdictCallBack(toast) {
            @Override
            protected void onAccepted() {
                // Closing here returns to AddressManageActivity, whose onResume reloads the list,
                // so the saved address shows there.
                finish();
            }
        });
    }
}
