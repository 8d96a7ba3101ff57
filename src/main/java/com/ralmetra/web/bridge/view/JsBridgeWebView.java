package com.ralmetra.web.bridge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralmetra.web.bridge.core.BridgeWebView;

/**
 * Bridge web view as a layout widget.
 */
public class JsBridgeWebView extends BridgeWebView {

    public JsBridgeWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor; the others only pass through.
     */
    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
