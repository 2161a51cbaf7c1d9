/*
 * File helpers: read a file into a Base64 string, measure a file, format a byte count for display,
 * and delete a picture from the media store or, failing that, from disk.
 */
package cn.dradetec.driver.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     * @return base64的base64字符串
     */
    public static String imageToBase64(final String path) {
        // An empty or null path returns null at once; any read error also yields null, because
        // base64 is only assigned after a successful encode.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        byte[] data = null;
        // 读取图片字节数组
        String base64 = null;
        try {
            in = new FileInputStream(path);
            data = new byte[in.available()];
            in.read(data);
            // NO_WRAP leaves out line breaks, so the result is a single line.
            base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Returns 0 when the file does not exist or cannot be opened; the size comes from available()
     * on a fresh stream.
     */
    public static long getFileSize(File f) {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }


    //转换文件大小
    public static String transFileSize(long fileS) {
        // The pattern always gives two decimals, for example 1536 is 1.5 KB and prints as
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            return "0B";
        }
        String fileSizeString;
        // The unit is chosen by the powers of 1024: under 1024 stays in bytes, under 1048576
        // becomes KB, under 1073741824 becomes MB, anything larger GB.
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        LogUtil.d("fileSizeString", fileSizeString);
        return fileSizeString;

    }



    /**
     * 删除系统照片表和本地照片
     *
     * @param context      上下文
     * @param path         删除的图片路径
     * @return 是否删除成功
     */
    public static boolean deleteImage(Context context, String path){
        ContentResolver resolver = context.getContentResolver();
        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{path};
        // Finds the media store row whose DATA column equals the path, fetching only its _ID.
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, where, selectionArgs, null);
        boolean deleted;
        //系统相册里有这张照片则删除相册里的记录,否则直接删除文件
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            LogUtil.d("Photo", "delete-uri:" + uri);
            // Counts as deleted only when exactly one row is removed.
            deleted = context.getContentResolver().delete(uri, null, null) == 1;
        } else {
            // With no media store row, the file itself is deleted and File.delete's result is
            // returned.
            deleted = new File(path).delete();
        }
        // The cursor is closed in both branches, after the delete has been attempted.
        if (cursor != null) {
            cursor.close();
        }
        LogUtil.d("Photo", "--deleteImage--imgPath:" + path);
        return deleted;
    }
}
