package com.ralmetra.ui.activity;

import android.os.Bundle;

import com.misarel.andJni.JniLib1604572629;

public class CCBBaseWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1604572629.cV(this, savedInstanceState, 142);
    }
}
