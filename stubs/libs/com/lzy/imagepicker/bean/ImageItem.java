/* Stand-in for jeasonlzy ImagePicker 0.x (com.lzy.imagepicker), which is not served here: one
   picked image file, passed between screens as a Serializable in ArrayList<ImageItem>. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** File name, e.g. "a.jpg". */
    public String name;
    /** Absolute file path. */
    public String path;
    /** File size in bytes. */
    public long size;
    public int width;
    public int height;
    /** e.g. "image/jpeg". */
    public String mimeType;
    /** Last-modified time of the file, in ms. */
    public long addTime;

    public ImageItem() {
    }
}
