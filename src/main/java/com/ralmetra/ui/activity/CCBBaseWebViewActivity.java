/*
 * Subclass of BaseWebViewActivity that only forwards onCreate to the parent and adds no behavior.
 */
package com.ralmetra.ui.activity;

import android.os.Bundle;


public class CCBBaseWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
