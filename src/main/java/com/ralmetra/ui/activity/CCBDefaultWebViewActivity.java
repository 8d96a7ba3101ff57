/*
 * WebView activity that takes all of its behavior from BaseWebViewActivity; onCreate only
 * delegates to the parent.
 */
package com.ralmetra.ui.activity;

import android.os.Bundle;

/**
 * 默认的H5容器
 */

public class CCBDefaultWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
