package cn.galtatix.lib_open;

import android.view.View;

import com.tfd.sdk.NativeRegistry;

class TitleBarClickListener implements View.OnClickListener {
    final TitleBar outer;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(141);
    }

    TitleBarClickListener(TitleBar outer) {
        this.outer = outer;
    }

    @Override
    public native void onClick(View view);
}
