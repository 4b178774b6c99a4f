package com.pelnodor.qiaoliguoji.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照/裁剪的图片文件
 */
public class CameraPhotoUtil {

    /** 图片目录: Pictures/qiaoliguoji on the external storage */
    static File getPhotoDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qiaoliguoji");
    }

    /** A new file Uri in the picture folder for the camera or the crop to write to. */
    public static Uri getOutputMediaFileUri() {
        File dir = getPhotoDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, getPhotoFileName()));
    }

    /** IMG_yyyyMMdd_HHmmss_SSS.jpg */
    public static String getPhotoFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
