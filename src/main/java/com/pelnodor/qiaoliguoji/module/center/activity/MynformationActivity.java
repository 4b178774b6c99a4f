/*
 * Shows and edits the signed-in user's profile: avatar, nickname, email, QQ, WeChat, real name,
 * sex, phone and pay password. onResume fills the views from the cached UserModel, or fetches the
 * profile with httpGetInfo when there is no cached model or it has no avatar. The title bar's
 * right button checks the email and then posts the fields with httpSaveInfo. Choosing an avatar
 * runs a gallery pick or camera capture, then a 640x640 crop, then shrinks the image and
 * Base64-encodes it into file, which the next save uploads. The flag field stops onResume from
 * reloading over an avatar that was just chosen.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.base.ExitApplication;
import com.pelnodor.qiaoliguoji.base.StartActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.CameraPhotoUtil;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DialogUtil;
import com.pelnodor.qiaoliguoji.utils.FileUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.Utils;
import com.pelnodor.qiaoliguoji.utils.ZoomBitmap;
import com.pelnodor.qiaoliguoji.view.CircleImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.GreenDaoService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife.bind in onCreate assigns the view fields below through
 * MynformationActivity_ViewBinding, so no view field may be read before that call.
 */
public class MynformationActivity extends BaseActivity implements StartActivity {

    CircleImageView ttingImg;
    RelativeLayout angePhoto;
    RadioButton rbMale;
    RadioButton rbFemale;
    RadioButton rbSecrete;
    RadioGroup rgSex;
    LinearLayout activityMynformation;
    TextView modifyPhone;
    TextView modifyPassword;
    EditText nick_name;
    EditText email;
    LinearLayout id_card;
    EditText qq;
    EditText wechat;
    EditText real_name;
    private ToastUtils toast;
    /**
     * Shrunk copy of the last cropped avatar, used only as the input to bitmapToString.
     */
    private Bitmap upbitmap;
    /**
     * Holds the value of the last sex button clicked in this activity and is sent as the sex field
     * on save. The loaders only tick the buttons and never assign it.
     */
    private String sex;
    /**
     * Base64 JPEG of a newly chosen avatar. The empty string means no new picture was cropped, and
     * in that case httpSaveInfo leaves out the avatar field.
     */
    private String file = "";
    TextView tvPayPwd;

    /**
     * Source image for the crop. camera() sets it to the capture location, and it is replaced by
     * the returned Uri when a gallery pick supplies one.
     */
    private Uri fileUri;
    /**
     * Where the crop writes its 640x640 result; the crop branch of onActivityResult reads it back.
     */
    private Uri fileCropUri;
    private String filePath;
    /**
     * The gallery pick and the camera capture share this code, and onActivityResult tells them
     * apart by whether the result Intent carries a Uri.
     */
    private final int RESULT_REQUEST_PHOTO = 1005;
    private final int RESULT_REQUEST_PHOTO_CROP = 1006;
    /**
     * Cleared after a successful crop so that the next onResume skips reloading the profile, which
     * would overwrite the new avatar preview and any typed text.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_mynformation);
        ExitApplication.getInstance().addActivity(this);
        setTitle_V("我的资料");
        setRightTitle("保存");
        setLeftShow(1, R.mipmap.left);
        backLeft_V();
        // Binding must happen before the listener below, which reads the email field.
        ButterKnife.bind(this);
        toast = new ToastUtils(MynformationActivity.this);
        // An empty email is accepted. Only a non-empty email must pass Constant.isEmail before the
        // save request is sent.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存用户数据
                if (!TextUtils.isEmpty(email.getText().toString()) && !Constant.isEmail(email.getText().toString())) {
                    Toast.makeText(MynformationActivity.this, "邮箱地址不正确", Toast.LENGTH_SHORT).show();
                } else {
                    httpSaveInfo();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: on return from the crop screen, onActivityResult runs first and sets flag to
        // false. This block is skipped once, and the line below resets flag for the next resume.
        if (flag) {
            if (UserModel.getUserModel() != null) {
                // A cached model without an avatar counts as incomplete and is fetched again
                // instead of shown.
                if (TextUtils.isEmpty(UserModel.getUserModel().getAvatar())) {
                    httpGetInfo();
                } else {
                    setUerInfo();
                }
            } else {
                httpGetInfo();
            }
        }
        flag = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择图片
            case R.id.ange_photo:
                // The dialog reports the tapped option through BackCall.deal: tv_photos opens the
                // gallery and tv_camera opens the camera.
                Dialog dialog1 = DialogUtil.ShowPhotoDialog(this, new BackCall() {
                    @Override
                    public void deal(int id, Object... objects) {
                        switch (id) {
                            case R.id.tv_photos:
                                photo();
                                break;
                            case R.id.tv_camera:
                                camera();
                                break;
                        }
                        super.deal(id, objects);
                    }
                });
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.show();
                // 设置宽度
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();
                p.width = width;
                p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                dialog1.getWindow().setAttributes(p);
                break;
            //修改密码
            case R.id.modify_password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            //男
            case R.id.rb_male:
                // Each sex button unchecks the other two by hand and records its value in sex for
                // the next save.
                sex = "男";
                rbFemale.setChecked(false);
                rbSecrete.setChecked(false);
                break;
            //女
            case R.id.rb_female:
                sex = "女";
                rbMale.setChecked(false);
                rbSecrete.setChecked(false);
                break;
            //秘密
            case R.id.rb_secrete:
                sex = "秘密";
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
                break;
            //修改手机号
            case R.id.modify_phone:
                Intent intent = new Intent(this, ModifyPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.modify_pay_password:
                Intent payIntent = new Intent(this, ModifyPayPwdActivity.class);
                // Passes the phone number currently shown, which the loaders fill from the
                // profile's mobile.
                payIntent.putExtra("phone_number", modifyPhone.getText().toString());
                startActivity(payIntent);
                break;
            //实名认证
            case R.id.id_card:
                startActivity(new Intent(this, ActivityPeopleIDCard.class));
                break;
            //退出登录
            case R.id.set_exit:
                // Logging out clears the stored user id, the cached model and two local GreenDao
                // tables, then closes the screen.
                PreferenceUtils.setPrefString(this, "user_id", "");
                UserModel.setUserModel(null);
                GreenDaoService.getInstance(this).deleteAllNumbers();
                GreenDaoService.getInstance(this).deleteAllApplyProduct();
                finish();
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void httpGetInfo() {
        List<NameValuePairSign> lists = new ArrayList<>();
        lists.add(new NameValuePairSign("id", PreferenceUtils.getPrefString(this, "user_id", "")));
        GetSign.genPackageSign(lists);
        String userId = PreferenceUtils.getPrefString(this, "user_id", "");
        // The user id is appended to the GetInfo URL as the request path.
        String url = Constant.GetInfo + userId;
        HttpUtilsSingle.doGet(MynformationActivity.this, false, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    //1.创建一个JSONObject实例对象
                    JSONObject jsonObject = new JSONObject(json);
                    //拿到用户基本信息
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // ErrCode 0 shows ErrMsg. ErrCode 1 parses Response into a UserModel, caches
                    // it and fills the views. Any other code is ignored. A body missing ErrCode,
                    // ErrMsg or Response throws JSONException, which is only logged.
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            //失败
                            toast.toast(errMsg);
                            break;
                        case 1:
                            //成功
                            UserModel userModel = gson.fromJson(response, UserModel.class);
                            UserModel.setUserModel(userModel);
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnFail(R.mipmap.img34)
                                    .showImageForEmptyUri(R.mipmap.img34)
                                    .cacheInMemory(true).cacheOnDisk(true)
                                    .build();
                            // img34 is shown when the avatar URL is empty or fails to load.
                            imageLoader.displayImage(userModel.getAvatar(), ttingImg, options);
                            nick_name.setText(userModel.getNick_name());
                            email.setText(userModel.getEmail());
                            qq.setText(userModel.getQq());
                            wechat.setText(userModel.getWechat());
                            real_name.setText(userModel.getUser_name());
                            modifyPhone.setText(userModel.getMobile());

                            // The server's sex string decides which button is ticked. A value that
                            // matches none of the three leaves the buttons as they were.
                            if ("男".equals(userModel.getSex())) {
                                rbMale.setChecked(true);
                                rbFemale.setChecked(false);
                                rbSecrete.setChecked(false);
                            } else if ("女".equals(userModel.getSex())) {
                                rbMale.setChecked(false);
                                rbFemale.setChecked(true);
                                rbSecrete.setChecked(false);
                            } else if ("保密".equals(userModel.getSex())) {
                                rbMale.setChecked(false);
                                rbFemale.setChecked(false);
                                rbSecrete.setChecked(true);
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });
    }


    /**
     * 保存用户填写信息
     */
    private void httpSaveInfo() {
        // lists and the JSON body carry the same fields with the same values, and the signature
        // computed from lists is sent as the sign field.
        List<NameValuePairSign> lists = new ArrayList<>();
        lists.add(new NameValuePairSign("userid", PreferenceUtils.getPrefString(this, "user_id", "")));
        lists.add(new NameValuePairSign("nickname", nick_name.getText().toString().trim()));
        lists.add(new NameValuePairSign("email", email.getText().toString().trim()));
        lists.add(new NameValuePairSign("qq", qq.getText().toString().trim()));
        lists.add(new NameValuePairSign("wechat", wechat.getText().toString().trim()));
        lists.add(new NameValuePairSign("realname", real_name.getText().toString().trim()));
        lists.add(new NameValuePairSign("sex", sex));
        // avatar is sent only when a new picture was cropped. picext is always jpg, which matches
        // the JPEG output of bitmapToString.
        if (!file.equals("")) {
            lists.add(new NameValuePairSign("avatar", file));
        }
        lists.add(new NameValuePairSign("picext", "jpg"));

        String sign = GetSign.genPackageSign(lists);
        JSONObject json = new JSONObject();
        try {
            json.put("userid", PreferenceUtils.getPrefString(this, "user_id", ""));
            json.put("nickname", nick_name.getText().toString().trim());
            json.put("email", email.getText().toString().trim());
            json.put("qq", qq.getText().toString().trim());
            json.put("wechat", wechat.getText().toString().trim());
            json.put("realname", real_name.getText().toString().trim());
            json.put("sex", sex);
            if (!file.equals("")) {
                json.put("avatar", file);
            }
            json.put("picext", "jpg");
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(MynformationActivity.this, false, Constant.SaveInfo, json, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                String json = responseInfo.result.toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String errCode = jsonObject.getString("ErrCode");
                    String errMsg = jsonObject.getString("ErrMsg");
                    String response = jsonObject.getString("Response");
                    // Same ErrCode handling as in httpGetInfo. On success the screen closes after
                    // showing the server's message.
                    switch (Integer.valueOf(errCode)) {
                        case 0:
                            //失败
                            toast.toast(errMsg);
                            break;
                        case 1:
                            //成功
                            UserModel.setUserModel(null);
                            toast.toast(errMsg);
                            finish();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                toast.toast("获取数据失败,请检查网络");
            }
        });

    }

    /**
     * Fills the views from the cached UserModel. onResume calls it only when that model exists and
     * has a non-empty avatar, so getUserModel() is non-null on each call here.
     */
    private void setUerInfo() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.img34)
                .showImageForEmptyUri(R.mipmap.img34)
                .cacheInMemory(true).cacheOnDisk(true)
                .build();
        imageLoader.displayImage(UserModel.getUserModel().getAvatar(), ttingImg, options);
        nick_name.setText(UserModel.getUserModel().getNick_name());
        email.setText(UserModel.getUserModel().getEmail());
        qq.setText(UserModel.getUserModel().getQq());
        wechat.setText(UserModel.getUserModel().getWechat());

        real_name.setText(UserModel.getUserModel().getUser_name());
        wechat.setText(UserModel.getUserModel().getWechat());
        modifyPhone.setText(UserModel.getUserModel().getMobile());

        if ("男".equals(UserModel.getUserModel().getSex())) {
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
            rbSecrete.setChecked(false);
        } else if ("女".equals(UserModel.getUserModel().getSex())) {
            rbMale.setChecked(false);
            rbFemale.setChecked(true);
            rbSecrete.setChecked(false);
        } else if ("保密".equals(UserModel.getUserModel().getSex())) {
            rbMale.setChecked(false);
            rbFemale.setChecked(false);
            rbSecrete.setChecked(true);
        }

        //设置支付密码
		String paypwd = UserModel.getUserModel().getPay_password();
		// A non-null pay password is shown masked through PasswordTransformationMethod; null
		// clears the view.
		if (paypwd != null){
			tvPayPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			tvPayPwd.setText(paypwd);
		}else{
			tvPayPwd.setText("");
		}
    }

    /**启动手机相机拍摄照片作为头像*/
    private void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // fileUri is set before launching because the capture result may carry no Uri. In that
        // case the result branch crops the file written to this location.
        fileUri = CameraPhotoUtil.getOutputMediaFileUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, RESULT_REQUEST_PHOTO);
    }

    /** 选择相片 */
    private void photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pick and capture end here. A successful result goes on to the crop step with its
        // own request code, and a cancelled one does nothing.
        if (requestCode == RESULT_REQUEST_PHOTO) {
            if(resultCode == Activity.RESULT_OK){
                //相机返回
                if(data!=null && data.getData()!=null){
                    //相册返回
                    fileUri = data.getData();
                }
                fileCropUri = CameraPhotoUtil.getOutputMediaFileUri();
                // Asks for a 640x640 crop written to fileCropUri; its result returns with
                // RESULT_REQUEST_PHOTO_CROP.
                Utils.cropImageUri(this, fileUri, fileCropUri, 640, 640, RESULT_REQUEST_PHOTO_CROP);
            }
        } else if (requestCode == RESULT_REQUEST_PHOTO_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The cropped file is decoded and the full bitmap is shown as the preview,
                    // while the shrunk copy is encoded into file. Any exception shows a failure
                    // toast, and because file is assigned last it keeps its previous value.
                    filePath = FileUtil.getPath(this, fileCropUri);
                    LogUtils.d("--发广告v--" + filePath);
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    LogUtils.d("--发广告v12--" + bm);
                    upbitmap = getSmallBitmap(bm);
                    ttingImg.setImageBitmap(bm);
                    flag = false;
                    file = bitmapToString(upbitmap);
                    LogUtils.d("" + file);
                } catch (Exception e) {
                    toast.toast("头像设置失败");
                }
            }
        }
    }

    /**
     * Shrinks the bitmap with getSmallBitmap, compresses it as JPEG at quality 40 and returns the
     * bytes as Base64. The DEFAULT flag wraps the text into lines. An input already shrunk to
     * 640x960 keeps its size here, since both ratios round to 1.
     */
    public static String bitmapToString(Bitmap bitmap) {
        Bitmap bitmap1 = getSmallBitmap(bitmap);
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * Divides both sides by the sample size for a 480x800 target and rescales with ZoomBitmap.
     * Only outWidth and outHeight are filled in, so options acts as a size holder for
     * calculateInSampleSize and nothing is decoded. Example: 1280x1920 gives a sample size of 2
     * and a 640x960 result.
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outWidth = bitmap.getWidth();
        options.outHeight = bitmap.getHeight();
        // Math.max keeps the divisor at least 1. For a 100x2000 bitmap the height ratio rounds to
        // 3 but the width ratio rounds to 0, and the smaller of the two would be 0.
        options.inSampleSize = Math.max(1, calculateInSampleSize(options, 480, 800));
        options.inJustDecodeBounds = false;
        Bitmap newBitmap = ZoomBitmap.zoomImage(bitmap, bitmap.getWidth() / options.inSampleSize, bitmap.getHeight() / options.inSampleSize);
        return newBitmap;
    }

    /**
     * Returns 1 when the image fits within ww by hh. Otherwise it returns the smaller of the two
     * rounded side ratios, so the result stays at least about the target size on one side. For
     * 1280x1920 against 480x800 the ratios are 3 and 2, which gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int ww, int hh){
        //图片原始尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;// 采样率
        if(height > hh || width > ww){//图片宽或高 大于 我们给出的宽高。
            // 计算出 实际宽高和目标宽高的  比率
            final int heightRatio = Math.round((float)height / (float)hh);
            final int widthRatio = Math.round((float)width / (float)ww);
            // 取 宽高中最小的比率系数
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
