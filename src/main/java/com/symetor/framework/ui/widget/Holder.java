/*
 * Caches a popup list row's text and image views so that getView can reuse them.
 */
package com.symetor.framework.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

class Holder {
    TextView v1;
    ImageView img1;
}
