/*
 * Screen for writing a post with a title, body text and photos, then publishing it. Camera shots
 * are added to the shared Bimp.drr path list in onActivityResult, and TestPicActivity is opened
 * for picking images. Each onResume builds a GridAdapter whose background loader decodes any paths
 * not yet decoded into Bimp.bmp. Publishing decodes every path in Bimp.drr, scales it,
 * JPEG-compresses it and Base64-encodes it, then posts the results with the stored user id as
 * JSON. The flag field blocks a second submit until the request ends, and onDestroy empties the
 * Bimp lists.
 */
package com.pelnodor.qiaoliguoji.module.center.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.base.BaseActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.PhotoActivity;
import com.pelnodor.qiaoliguoji.module.daigou.activity.TestPicActivity;
import com.pelnodor.qiaoliguoji.utils.Bimp;
import com.pelnodor.qiaoliguoji.utils.CameraPhotoUtil;
import com.pelnodor.qiaoliguoji.utils.Constant;
import com.pelnodor.qiaoliguoji.utils.FileUtils;
import com.pelnodor.qiaoliguoji.utils.HttpUtilsSingle;
import com.pelnodor.qiaoliguoji.utils.PreferenceUtils;
import com.pelnodor.qiaoliguoji.utils.ToastUtils;
import com.pelnodor.qiaoliguoji.utils.ZoomBitmap;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 晒单发表
 */
public class SendSunListActivity extends BaseActivity{
    /**
     * These four views and img_grid are assigned by SendSunListActivity_ViewBinding during
     * ButterKnife.bind, so they are null until that call in onCreate.
     */
    EditText titleData;
    EditText introduction;
    ImageView cardCameraAdd;
    ImageView cardImgAdd;

    /*拍照图*/
    private static final int TAKE_PICTURE = 0;
    /**
     * Replaced by a new instance on every onResume; onDestroy calls update on whichever instance
     * is current.
     */
    private GridAdapter adapter;
    /**
     * Target file of the latest camera request; onActivityResult adds its path, so it has to keep
     * its value until the camera app returns.
     */
    private File file;
    private Uri imageUri;
    private Bitmap upbitmap;
    /**
     * Holds the Base64 text of the last photo encoded; it stays empty when Bimp.drr has no paths,
     * and httpPostGoodEva uses that to leave out the picture fields.
     */
    private String fileString = "";
    GridView img_grid;
    /**
     * Double-submit guard: set to false when publishing starts, and set back to true on a
     * validation failure and in each response or failure callback.
     */
    private boolean flag = true;
    private ToastUtils toast;

    /**
     * Sets up the title bar with a right-hand publish action and a back button, binds the views,
     * and wires publishing to the right title view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView_V(R.layout.activity_send_sun_list);
        setTitle_V("发布晒单");
        setRightTitle("发布");
        setLeftShow(1, R.mipmap.left);
        ButterKnife.bind(this);
        backLeft_V();
        toast = new ToastUtils(this);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a request is in flight flag stays false, so further taps do nothing until
                // a callback resets it.
                if(flag) {
                    flag = false;
                    // A title made only of spaces counts as empty because of trim; flag is
                    // restored so the user can try again after the toast.
                    if (TextUtils.isEmpty(titleData.getText().toString().trim())) {
                        toast.toast("请输入标题");
                        flag = true;
                        return;
                    }
                    if (TextUtils.isEmpty(introduction.getText().toString().trim())) {
                        toast.toast("请输入晒单内容");
                        flag = true;
                        return;
                    }
                    httpPostGoodEva();
                }
            }
        });
    }
//提交晒单
    private void httpPostGoodEva() {
        // Each path in Bimp.drr adds one Base64 JPEG to piclist and one "jpg" to extlist, so the
        // two lists keep the same length and order.
        List piclist = new ArrayList();
        List extlist= new ArrayList();
        for (int i = 0; i < Bimp.drr.size(); i++) {
            Bitmap smallbit = BitmapFactory.decodeFile(Bimp.drr.get(i));
            LogUtils.d("--发广告v12--"+smallbit);
            // Example: a 1440x2400 photo gives round(2400/800)=3 and round(1440/480)=3, so factor
            // 3 and 480x800; bitmapToString's second pass then finds no side over bounds and keeps
            // 480x800.
            upbitmap = getSmallBitmap(smallbit);
            fileString = bitmapToString(upbitmap);
            piclist.add(fileString);
            extlist.add("jpg");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", PreferenceUtils.getPrefString(this, "user_id",""));
            jsonObject.put("id", "0");
            jsonObject.put("title", titleData.getText().toString().trim());
            jsonObject.put("content",introduction.getText().toString().trim());
            // With no photos both picture fields are omitted; with two photos they are sent as
            // "<b64-1>,<b64-2>" and "jpg,jpg".
            if(!TextUtils.isEmpty(fileString)){
                jsonObject.put("picture",StringUtils.join(piclist,","));
                jsonObject.put("picext",StringUtils.join(extlist,","));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives in one of the callbacks below, and each path resets flag so
        // publishing can be tried again.
        HttpUtilsSingle.doPost(this, true, Constant.PostGoodEva,jsonObject, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson=new Gson();
                String json = responseInfo.result.toString();
                    try {
                        JSONObject jsonObject= new JSONObject(json);
                        // If ErrCode, ErrMsg or Response is missing, getString throws
                        // JSONException, which the catch below turns into a printed trace and a
                        // reset flag.
                        String ErrCode=jsonObject.getString("ErrCode");
                        String ErrMsg=jsonObject.getString("ErrMsg");
                        String Response=jsonObject.getString("Response");
                        // ErrCode 1 is the success case: the message is shown,
                        // MySunListActivity.instance.flag is set to true and this screen closes.
                        // Any other code only shows ErrMsg and leaves the form open.
                        if(Integer.valueOf(ErrCode)==1){
                            toast.toast(ErrMsg);
                            MySunListActivity.instance.flag = true;
                            finish();
                        }else {
                            toast.toast(ErrMsg);
                        }
                        flag = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        flag = true;
                    }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                toast.toast("获取数据失败,请检查网络");
                flag = true;
            }
        });
    }

    /**
     * Receives clicks on both add buttons through the generated binding. The camera button first
     * checks the CAMERA permission and uses TAKE_PICTURE as the request code, while the picker
     * button opens TestPicActivity with type "PostCard".
     */
    @Override
    @OnClick({R.id.card_cameraAdd, R.id.card_imgAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_cameraAdd:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When permission is not yet granted, this call only makes the request and the
                    // camera is not opened in this pass.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            TAKE_PICTURE);
                }else {
                    openCamera();
                }
                break;
            case R.id.card_imgAdd:
                Intent inte = new Intent(SendSunListActivity.this,TestPicActivity.class);
                inte.putExtra("type","PostCard");
                startActivity(inte);
                break;
        }
    }
    /**
     * A fresh adapter on each resume picks up paths added while the screen was away, such as a
     * camera result delivered just before onResume. update starts the background decoding.
     */
    @Override
    protected void onResume() {
        adapter = new GridAdapter(this);
        adapter.update();
        img_grid.setAdapter(adapter);
        img_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
                // Tapping a thumbnail opens PhotoActivity with that cell's index into Bimp.bmp as
                // the "ID" extra; the branch for an index equal to the size only logs.
                if(position==Bimp.bmp.size()){
                    Log.d("POPUP","赶紧10");
                }else{
                    Intent intent = new Intent(SendSunListActivity.this,PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
        super.onResume();
    }

    /**
     * Resets the shared Bimp state (paths, bitmaps and decoded count) so a later screen using Bimp
     * starts empty, and calls FileUtils.deleteDir.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bimp.bmp.clear();
        Bimp.drr.clear();
        // max has to return to 0 along with drr, or a later loading run would read drr at an index
        // past its end.
        Bimp.max = 0;
        FileUtils.deleteDir();
        FileUtils.deleteDir();
        adapter.update();
        for (int i = 0; i < Bimp.drr.size(); i++) {
            FileUtils.delFile(Bimp.drr.get(i));
        }
    }
    /**
     * Asks a camera app to write a full-size photo to a new file in the external cache directory,
     * and keeps that file in the field so onActivityResult can record its path.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动拍照
        file = new File(getExternalCacheDir(), CameraPhotoUtil.getPhotoFileName());//指定图片存放位置
        Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file) :
                Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * 照相获取图片
     */
    public void photo() {
        // Creates an empty timestamp-named .jpg in the external storage root and passes its file
        // Uri to the camera; shows a toast instead when storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            imageUri = Uri.fromFile(file);
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, TAKE_PICTURE);
        } else {
            Toast.makeText(this, "SD卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scales the bitmap once more with getSmallBitmap, compresses it to JPEG at quality 40 and
     * returns the bytes as Base64. Base64.DEFAULT wraps the output with line breaks.
     */
    public static String bitmapToString(Bitmap bitmap) {
        bitmap = getSmallBitmap(bitmap);
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * 图片压缩方法
     */
    public static Bitmap getSmallBitmap(Bitmap srcBitmap) {
        // The Options object only carries the source size into calculateInSampleSize, and nothing
        // is decoded with it. The actual resize is done by ZoomBitmap.zoomImage using the integer
        // factor.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        newOpts.inJustDecodeBounds = true;
        newOpts.outWidth = srcBitmap.getWidth();
        newOpts.outHeight = srcBitmap.getHeight();
        int imgWidth = 480;
        int imgHeight = 800;

        // Example: 1080x1920 gives heightRatio round(2.4)=2 and widthRatio round(2.25)=2, so the
        // result is 540x960. Math.max keeps the factor at 1 or more, because a ratio can round to
        // 0 and dividing by it would fail.
        int sampleSize = Math.max(1, calculateInSampleSize(newOpts, imgWidth, imgHeight));
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = sampleSize;

        Bitmap bitmap = ZoomBitmap.zoomImage(srcBitmap, srcBitmap.getWidth() / sampleSize, srcBitmap.getHeight() / sampleSize);
        return bitmap;
    }

    /**
     * 计算图片缩放比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        int sampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Scaling is considered only when a side exceeds its bound, and the smaller rounded ratio
        // wins. For a width of 2000 and a height of 900, widthRatio is round(4.17)=4 and
        // heightRatio is round(1.125)=1, so the result is 1 and the width stays over 480.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return sampleSize;
    }
    // 声明一个适配器
    public class GridAdapter extends BaseAdapter {
        // 声明一个LayoutInflater
        private LayoutInflater inflater;
        private boolean shape;
        /** 获取当前的状态 **/
        public boolean isShape() {
            return shape;
        }
        /** 设置选定的状态 **/
        public void setShape(boolean shape) {
            this.shape = shape;
        }
        /**
         * -1 marks no selection; the value is only stored and returned here.
         */
        private int selectedPosition = -1;
        // 声明一个ViewHolder对象
        ViewHolder holder;
        /**
         * Starts the background loader, and the grid refreshes through handler after each image is
         * decoded.
         */
        public void update() {
            loading();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public GridAdapter(Context context) {
            // 获得LayoutInflater对象实例
            inflater = LayoutInflater.from(context);
        }
        /**
         * One cell per decoded bitmap, so the count grows as the loader adds to Bimp.bmp.
         */
        @Override
        public int getCount() {
            // 返回数据项总和
            return (Bimp.bmp.size());
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled cells reuse their ViewHolder through the tag, so the view lookup runs only
            // for newly inflated cells.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            if(position ==Bimp.bmp.size()){
                if(position == 3){
                    holder.image.setVisibility(View.GONE);
                }

            }else{
                holder.image.setImageBitmap(Bimp.bmp.get(position));
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that builds the adapter, here
         * the main thread in onResume. As a result, notifyDataSetChanged runs on the UI thread and
         * applies to the activity's current adapter.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:

                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // 在后台线程中加载尚未解码的图片
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    // Locking on Bimp.class stops two loaders, such as those from back-to-back
                    // resumes, from decoding the same path twice. Each loader runs until max
                    // catches up with the size of drr.
                    synchronized (Bimp.class) {
                    while (true) {
                        // max counts the paths already decoded, so equal counts mean nothing is
                        // pending; one last refresh message is still sent.
                        if (Bimp.max == Bimp.drr.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            try {
                                // Decoding starts at index max and goes in order. For example,
                                // with 3 paths and max 1, indexes 1 and 2 are decoded and a
                                // refresh is sent after each.
                                String path = Bimp.drr.get(Bimp.max);
                                System.out.println(path);
                                Bitmap bm = Bimp.revitionImageSize(path);
                                Bimp.bmp.add(bm);
                                String newStr = path.substring(
                                        path.lastIndexOf("/") + 1,
                                        path.lastIndexOf("."));
                                Bimp.max += 1;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An unreadable path is removed instead of advancing max, so the
                                // next path moves into the same index and bmp stays aligned with
                                // drr.
                                Bimp.drr.remove(Bimp.max);
                            }
                        }
                    }
                    }
                }
            }).start();
        }
    }
    /**
     * Only a successful camera result is kept, and only while fewer than three paths are stored,
     * so the camera adds at most three. The stored path is the file chosen in openCamera, and the
     * grid shows it when onResume runs next.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && Bimp.drr.size() < 3) {
                    if (resultCode == RESULT_OK) {
                        Bimp.drr.add(file.getPath());
                    }
                }
                break;
        }
    }
}
