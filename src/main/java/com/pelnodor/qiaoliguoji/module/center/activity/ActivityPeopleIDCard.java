/*
 * Lets the user enter an ID card number and pick front and back photos of the card, then uploads
 * them. On creation it loads the saved profile and fills in any stored number and images. Tapping
 * either image view sets type to 1 or 2 and opens a camera-or-gallery dialog; both sources return
 * under request 1010, which starts a 640 by 640 crop under 1011. The cropped file is shrunk,
 * JPEG-compressed and Base64-encoded into idcardurlfront or idcardurlback according to type. The
 * submit handler checks the number and both strings before httpSaveIdCard posts them.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BackCall;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.base.StartActivity;
import com.pelnodor.qiaoliguoji.module.center.model.UserModel;
import com.pelnodor.qiaoliguoji.utils.CameraPhotoUtil;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.DialogUtil;
import com.pelnodor.qiaoliguoji.utils.FileUtil;
import com.pelnodor.qiaoliguoji.utils.GetSign;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.IDCardTools;
import com.pelnodor.qiaoliguoji.utils.NameValuePairSign;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.Utils;
import com.pelnodor.qiaoliguoji.utils.ZoomBitmap;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPeopleIDCard extends BaseActivity implements StartActivity {
    //最近一张裁剪图片的Base64字符串
    private String file = "";
    //开启相机照片存储的地址
    private Uri fileUri;
    /**
     * Destination of the crop started in onActivityResult; the 1011 branch decodes the cropped
     * image back from this Uri.
     */
    private Uri fileCropUri;
    //修改身份证编号
    EditText nick_id_no;
    /**
     * Most recently cropped and shrunk image, shown in whichever image view type selects.
     */
    private Bitmap upbitmap;
    private String iconUrlSide;
    private String iconUrlPositive;
    /**
     * Which side the next cropped image belongs to: 1 is the front, 2 the back, and 0 before any
     * image view has been tapped.
     */
    private int type=0;

    private ToastUtils toast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_people_idcard);
        setTitle_V("身份证");
        setLeftShow(1,R.mipmap.left);
        setRightTitle("提交");
        backLeft_V();
        ButterKnife.bind(this);
        toast=new ToastUtils(ActivityPeopleIDCard.this);

        // Submit checks run in order and stop at the first failure: empty number, invalid number,
        // missing front image, missing back image. httpSaveIdCard is called only when all of them
        // pass.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v ) {
                if(TextUtils.isEmpty(nick_id_no.getText().toString())){
                    toast.toast("请输入身份证号码");
                    return;
                }
                try {
                    String result = IDCardTools.IDCardValidate(nick_id_no.getText().toString());
                    // IDCardValidate signals a valid number with an empty string; any other text
                    // counts as invalid, and a ParseException is treated the same way.
                    if (!result.equals("")) {
                        toast.toast("请输入正确的身份证号码");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    toast.toast("请输入正确的身份证号码");
                    return;
                }
                if(TextUtils.isEmpty(idcardurlfront)){
                    toast.toast("请上传身份证正面");
                    return;
                }
                if(TextUtils.isEmpty(idcardurlback)){
                    toast.toast("请上传身份证反面");
                    return;
                }
                //提交编辑信息
                httpSaveIdCard();
            }
        });
        httpGetInfo();

    }

    /**
     * Loads the profile of the stored user_id with a GET to Constant.GetInfo followed by the id,
     * then fills the screen from the reply.
     */
    private void httpGetInfo() {
        List<NameValuePairSign> param=new ArrayList<>();
        param.add(new NameValuePairSign("id",PreferenceUtils.getPrefString(ActivityPeopleIDCard.this,"user_id","")));
        GetSign.genPackageSign(param);
        String user_id = PreferenceUtils.getPrefString(ActivityPeopleIDCard.this, "user_id", "");
        Logger.i("获取用户信息 用户id  "+PreferenceUtils.getPrefString(ActivityPeopleIDCard.this,"user_id",""));
        HttpUtilsSingle.doGet(ActivityPeopleIDCard.this, false, Constant.GetInfo+user_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson=new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    // ErrCode 0 shows the server message, 1 parses Response into a UserModel, and
                    // other codes do nothing.
                    int code = Integer.valueOf(ErrCode);
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:

                            UserModel usermodel = gson.fromJson(Response, UserModel.class);
                            // The parsed model is stored through UserModel.setUserModel before the
                            // screen is filled.
                            UserModel.setUserModel(usermodel);
                            Log.e("HttpManager", "onSuccess: usermodel  "+usermodel.toString());
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            // Each stored image or number is applied only when non-empty, so blank
                            // profile fields leave the layout's defaults. Showing images here does
                            // not set idcardurlfront or idcardurlback, so submitting still
                            // requires picking both sides on this screen.
                            if(!usermodel.getIdcard_url().equals("")){
                                imageLoader.displayImage(usermodel.getIdcard_url(),idcard1);
                            }
                            if(!usermodel.getIdcard_url_back().equals("")){
                                imageLoader.displayImage(usermodel.getIdcard_url_back(),idcard2); 
                            }
                            if(!usermodel.getIdcard_no().equals("")){
                                nick_id_no.setText(usermodel.getIdcard_no());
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
     * Tapping an image view records its side in type before opening the picker, so the later crop
     * result knows where to go. The right case returns iconUrlPositive and iconUrlSide as extras
     * with RESULT_OK and closes the screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.idcard1:
                type=1;
                SelectImg();

                break;
            case R.id.idcard2:
                type=2;
                SelectImg();
                break;

            case R.id.right:
                intent=new Intent();
                intent.putExtra("urlpos",iconUrlPositive);
                intent.putExtra("urlside",iconUrlSide);
                setResult(RESULT_OK,intent);
                finish();
                break;

        }
        super.onClick(v);
    }

    /**
     * Shows the photo-source dialog stretched to the full display width and anchored at the
     * bottom, e.g. 1080 pixels wide on a 1080-pixel-wide display.
     */
    public void SelectImg(){
        Dialog dialog = DialogUtil.ShowPhotoDialog(ActivityPeopleIDCard.this, new BackCall() {
            @Override
            public void deal(int type, Object... params) {
                switch (type) {
                    case R.id.tv_camera:
                        camera();
                        // 摄像头
                        break;

                    case R.id.tv_photos:
                        // 相册
                        photo();
                        break;
                }
                super.deal(type, params);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = display.widthPixels;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(attributes);
    }
    //照相
    private void camera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its picture to this Uri, and onActivityResult crops from it unless a
        // gallery result supplies another Uri.
        fileUri = CameraPhotoUtil.getOutputMediaFileUri();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takePictureIntent, 1010);
    }

    //相册
    private void photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Shares request code 1010 with camera(), so one branch of onActivityResult handles both
        // sources.
        startActivityForResult(intent, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1010) {

            if (resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    // A gallery pick returns its Uri in the intent, and that Uri replaces the
                    // camera Uri. A camera result without one keeps the camera Uri.
                    fileUri = data.getData();
                }
                //设置上传图片的大小
                fileCropUri = CameraPhotoUtil.getOutputMediaFileUri();
                // Crops the chosen image into fileCropUri at 640 by 640 and reports back under
                // request 1011.
                Utils.cropImageUri(this, fileUri, fileCropUri, 640, 640, 1011);
            }

        } else if (requestCode == 1011) {
            if(resultCode == RESULT_OK){
                try {
                    // Any failure here, such as decodeFile returning null and getSmallBitmap then
                    // calling getWidth on it, is caught below and leaves both stored sides as they
                    // were.
                    upbitmap = BitmapFactory.decodeFile(FileUtil.getPath(this, fileCropUri));
                    // The image is shrunk here and again inside bitmapToString. For the 640 by 640
                    // crop the factor is 1 both times, so the size stays the same.
                    upbitmap = getSmallBitmap(upbitmap);
                    file = bitmapToString(upbitmap);
                    // type picks the target: 1 stores the Base64 string as the front and shows the
                    // image in idcard1, 2 stores it as the back and shows it in idcard2.
                    if (type == 1) {
                        file = bitmapToString(upbitmap);
                        idcardurlfront=file;
                        idcard1.setImageBitmap(upbitmap);
                    } else if (type == 2) {
                        file = bitmapToString(upbitmap);
                        idcard2.setImageBitmap(upbitmap);
                        idcardurlback=file;

                    }
                   if(file==null||file.equals("")){

                    }else{


                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    ImageView idcard1;
    ImageView idcard2;
    private String idcardurlfront;
    private String idcardurlback;

    /**
     * Posts the user id, the trimmed number and both Base64 images as a JSON body to
     * Constant.SaveIdCard. picext is "jpg" to match the JPEG compression in bitmapToString.
     */
    private void httpSaveIdCard() {
        List param=new ArrayList();
        param.add(new NameValuePairSign("userid",PreferenceUtils.getPrefString(ActivityPeopleIDCard.this,"user_id","")));
        param.add(new NameValuePairSign("idcardno",nick_id_no.getText().toString().trim()));
        param.add(new NameValuePairSign("idcardfront",idcardurlfront));
        param.add(new NameValuePairSign("idcardback",idcardurlback));
        param.add(new NameValuePairSign("picext","jpg"));
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",PreferenceUtils.getPrefString(ActivityPeopleIDCard.this, "user_id", ""));
            jsonObject.put("idcardno",nick_id_no.getText().toString().trim());
            jsonObject.put("idcardfront",idcardurlfront);
            jsonObject.put("idcardback",idcardurlback);
            jsonObject.put("picext","jpg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtilsSingle.doPost(ActivityPeopleIDCard.this, true, Constant.SaveIdCard, jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson=new Gson();
                String result = responseInfo.result.toString();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String ErrCode = jsonObject.getString("ErrCode");
                    String ErrMsg = jsonObject.getString("ErrMsg");
                    String Response = jsonObject.getString("Response");
                    int code = Integer.valueOf(ErrCode);
                    // ErrCode 1 shows the message and closes the screen; 0 only shows the message,
                    // so the user stays and can retry; other codes do nothing.
                    switch (code) {
                        case 0:
                            toast.toast(ErrMsg);
                            break;
                        case 1:
                            toast.toast(ErrMsg);
                            ActivityPeopleIDCard.this.finish();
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
     * Shrinks the bitmap, compresses it as JPEG at quality 40 and returns the bytes as Base64
     * text. With Base64.DEFAULT the output is broken into lines.
     */
    public static String bitmapToString(Bitmap bm) {
        bm = getSmallBitmap(bm);
        ByteArrayOutputStream baos = null;
        baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        byte[] b = baos.toByteArray();
        String desBitmap = Base64.encodeToString(b, Base64.DEFAULT);
        return desBitmap;
    }

    /**
     * Scales a bitmap down by a whole-number factor. The options object only carries the current
     * width and height into calculateInSampleSize against a 480 by 800 target, and zoomImage
     * resizes to each side divided by that factor. For example, a bitmap 2000 wide and 1500 high
     * gets factor 2 and becomes 1000 by 750.
     */
    public static Bitmap getSmallBitmap(Bitmap bm) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.outWidth = bm.getWidth();
        opts.outHeight = bm.getHeight();
        // calculateInSampleSize can return 0, which Math.max raises to 1, so the divisions below
        // never divide by zero.
        opts.inSampleSize = Math.max(1, calculateInSampleSize(opts, 480, 800));
        opts.inJustDecodeBounds = false;
        Bitmap sbitmap = ZoomBitmap.zoomImage(bm, bm.getWidth() / opts.inSampleSize, bm.getHeight() / opts.inSampleSize);
        return sbitmap;
    }

    /**
     * Returns the smaller of the two rounded size ratios, or 1 when the image fits the target in
     * both sides. Rounding can give 0: width 500 and height 300 give widthRatio round(1.04) = 1
     * and heightRatio round(0.375) = 0, so 0 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        int heightRatio = 1;
        int widthRatio = 1;
        final int height = opts.outHeight;
        final int width = opts.outWidth;
        if (height > reqHeight || width > reqWidth) {
            heightRatio = Math.round((float) height / (float) reqHeight);
            widthRatio = Math.round((float) width / (float) reqWidth);
        }
        return heightRatio < widthRatio ? heightRatio : widthRatio;
    }

}
