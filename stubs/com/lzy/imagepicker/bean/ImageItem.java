package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked or cropped picture: its local path. */
public class ImageItem implements Serializable {
    /**
     * Lacks the library's equals on path and time.
     */
    public String path;
}
