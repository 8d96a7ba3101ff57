package com.symetor.fintech.app.commons.ga.utils;

import android.view.KeyEvent;

/**
 * 描述：扫码枪输入解析。扫码枪以键盘事件逐字输入，以回车结束；
 * 页面在 dispatchKeyEvent 中把事件交给 analysisKeyEvent，收齐一段后回调 onScanValue。
 */
public class ScanKeyManager {

    private final StringBuilder mResult = new StringBuilder();
    private final OnScanValueListener mListener;
    private boolean mCaps;

    public ScanKeyManager(OnScanValueListener listener) {
        this.mListener = listener;
    }

    /**
     * 处理一个键盘事件
     */
    public void analysisKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            // Shift state follows key down and up, so characters typed while it is held come out
            // shifted. Shift itself is never added to the result.
            mCaps = event.getAction() == KeyEvent.ACTION_DOWN;
            return;
        }
        // Only key-down events add characters; counting key-up as well would double each one.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter with nothing buffered fires no callback. The buffer is cleared on every Enter.
            if (mResult.length() > 0 && mListener != null) {
                mListener.onScanValue(mResult.toString());
            }
            mResult.setLength(0);
            return;
        }
        int unicode = event.getUnicodeChar(mCaps ? KeyEvent.META_SHIFT_ON : 0);
        // Keys with no printable character map to 0 and are dropped.
        if (unicode != 0) {
            mResult.append((char) unicode);
        }
    }

    public interface OnScanValueListener {
        void onScanValue(String value);
    }
}
