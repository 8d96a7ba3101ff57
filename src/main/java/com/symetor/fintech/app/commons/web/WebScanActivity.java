/*
 * Hands a scanned code back to the activity that started the scanner: a result that passes the
 * emptiness check is trimmed, returned under "result" with result code 1, and the screen closes.
 */
package com.symetor.fintech.app.commons.web;

import android.content.Intent;

import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.scan.BaseScanActivity;

public class WebScanActivity extends BaseScanActivity {

    @Override
    public void codeResult(String msg) {
        // A result rejected here sets no result and leaves the scanner open.
        if (!StringUtil.isEmpty(msg, true)) {
            Intent intent = new Intent();
            intent.putExtra("result", msg.trim());
            setResult(1, intent);
            finish();
        }
    }
}
