/*
 * Deletes picture files: either the plain files directly inside the CameraPhotoUtil folder
 * followed by the folder, or one file by path.
 */
package com.pelnodor.qiaoliguoji.utils;

import java.io.File;

/**
 * 删除图片文件
 */
public class FileUtils {

    /** Deletes the files of the picture folder (CameraPhotoUtil) and the folder itself. */
    public static void deleteDir() {
        File dir = CameraPhotoUtil.getPhotoDir();
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        // Only plain files were removed above, so a folder still holding a subfolder stays.
        dir.delete();
    }

    /**
     * Does nothing when the path names a folder or nothing.
     */
    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
