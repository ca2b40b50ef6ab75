/* Stand-in for jeasonlzy ImagePicker 0.x (com.lzy.imagepicker), which is not served here: no
   gallery or camera UI. When created it lists the image files in the app's own Pictures folder
   (getExternalFilesDir(Environment.DIRECTORY_PICTURES)), newest first, and returns up to the
   picker's select limit of them as ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS
   with result code ImagePicker.RESULT_CODE_ITEMS, then finishes. With no image there (or a limit
   of 0) it finishes with RESULT_CANCELED, as if the user had backed out. The "TAKE" (camera)
   extra gets the same treatment. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        int limit = ImagePicker.getInstance().getSelectLimit();
        File[] files = listImages(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        for (int i = 0; i < files.length && items.size() < limit; i++) {
            items.add(toItem(files[i]));
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    private static File[] listImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        ArrayList<File> images = new ArrayList<File>();
        for (File file : files) {
            if (file.isFile() && mimeType(file.getName()) != null) {
                images.add(file);
            }
        }
        File[] sorted = images.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return sorted;
    }

    private static ImageItem toItem(File file) {
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.mimeType = mimeType(file.getName());
        item.addTime = file.lastModified();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        item.width = Math.max(0, bounds.outWidth);
        item.height = Math.max(0, bounds.outHeight);
        return item;
    }

    /** The image MIME type for the file name's extension, or null for a file that is no image. */
    private static String mimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".bmp")) {
            return "image/bmp";
        }
        return null;
    }
}
