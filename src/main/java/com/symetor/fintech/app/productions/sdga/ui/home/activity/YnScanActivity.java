/*
 * Handles the text of a scanned code. Links to the app's own service host open inside the app,
 * other links and schemes go to external handlers, and plain text is shown as a toast.
 * isServiceHost compares the host of the scanned link with the hosts of the configured base
 * addresses.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ServiceLoadUtil;
import com.symetor.fintech.app.commons.picture.scan.BaseScanActivity;

public class YnScanActivity extends BaseScanActivity {

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void codeResult(String result) {
        // Empty results are ignored and the scanner stays open.
        if (!TextUtils.isEmpty(result)){
            if (result.startsWith("http://")
                    || result.startsWith("https://")){
                // Either the base IP or the base URL may match; only the host is compared.
                if (isServiceHost(result, Hosts.getInstance().getBaseIp()) ||
                        isServiceHost(result, Hosts.getInstance().getBaseUrl())){
                    ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
                    serviceInfoResponseBean.setUrl(result.trim());
                    ServiceLoadUtil.of(YnScanActivity.this).loadService(serviceInfoResponseBean,mActivity);
                    // Only the in-app path closes the scanner; external links leave it open behind
                    // the viewer.
                    finish();
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(result));
                    startActivity(intent);
                }

            }
            else {
                if(result.contains("://")){
                    // Other schemes are tried with ACTION_VIEW; if no app can handle them, the raw
                    // text is shown instead.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(result));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast(result);
                    }
                }
                else{
                    showToast(result);
                }
            }
        }
    }

    private static boolean isServiceHost(String url, String base) {
        // An empty base never matches, so an unset base address accepts no link.
        if (TextUtils.isEmpty(base)) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        String trimmedBase = base.trim();
        String baseHost = Uri.parse(trimmedBase.contains("://") ? trimmedBase : "http://" + trimmedBase).getHost();
        // A link or base with no host never matches.
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }
}
