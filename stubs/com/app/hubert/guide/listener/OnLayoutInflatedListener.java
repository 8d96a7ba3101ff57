package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with a guide page's inflated layout, so the app can wire its buttons. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
