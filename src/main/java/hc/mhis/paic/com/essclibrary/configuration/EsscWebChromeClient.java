/*
 * Serves the SDK's web pages by turning WebView chrome events into UI. File-chooser requests open
 * an UpLoadPicSelectDialog, geolocation requests ask the user first, load progress drives a
 * ProgressBar, and readable page titles go to a toolbar TextView. Selections come back through two
 * callback slots: a single-Uri callback from the openFileChooser overloads, and a Uri[] callback
 * from onShowFileChooser. The host activity must forward its onActivityResult here. That method
 * answers whichever slot is pending and then clears it, and a cancel answers both slots with null.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.dialog.UpLoadPicSelectDialog;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;


public class EsscWebChromeClient extends WebChromeClient {

    private Activity mActivity;
    private TextView mtvTitle;
    private ProgressBar progressBar;
    /**
     * 用于选择照片
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Holds the multi-Uri callback from onShowFileChooser until onActivityResult or ErrorCancle
     * answers it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public EsscWebChromeClient(ProgressBar progressBar, TextView title, Activity activity) {
        this.progressBar = progressBar;
        this.mtvTitle = title;
        this.mActivity = activity;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("openFileChoose", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
        mUploadCallbackAboveL = filePathCallback;
        // Both slots are handed to the dialog, so it can answer whichever one the current request
        // filled.
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
        // Returning true tells WebView this client has taken the request and will answer
        // filePathCallback itself.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg)");
        mUploadCallbackBelow = valueCallback;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        LogUtils.e("openFileChoose", "openFileChoose( ValueCallback uploadMsg, String acceptType )" + acceptType);
        mUploadCallbackBelow = valueCallback;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)" + acceptType + "-->" + capture);
        mUploadCallbackBelow = valueCallback;
        UpLoadPicSelectDialog upLoadPicSelectDialog = new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL);
        upLoadPicSelectDialog.show(mActivity.getFragmentManager(), null);
    }

    //询问用户后授予定位权限
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The dialog cannot be dismissed without a choice, and both buttons pass retain=false, so
        // the answer applies only to this request.
        new AlertDialog.Builder(mActivity).setMessage(origin + " 请求获取您的位置信息").setCancelable(false)
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * 显示loading点的进度加载
     *
     * @param view
     * @param newProgress
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            // Above 95 the bar is hidden; for example, 96 hides it and 60 shows it. The progress
            // value is set in both cases.
            if (newProgress > 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }


    /**
     * 监听title改变
     *
     * @param view
     * @param title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtils.e("title", title);
        LogUtils.e("titleurl", view.getUrl());
        if (!TextUtils.isEmpty(title)) {
            if (mtvTitle != null) {

                // WebView can report a bare URL or address fragment as the title, so such titles
                // are skipped; for example, title "a.html" is not shown on a page whose URL ends
                // in a.html.
                if (!view.getUrl().contains(title) && !title.startsWith("http")) { //如果h5标题不是http也不是包含在url里面的，再设置标题
                    mtvTitle.setText(title);
                    LogUtils.e("titleset", title);
                }
            }
        }
    }

    /**
     * 选择照片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @RequiresApi(api = 16)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("requestCode===",requestCode+"====");
        // Only UploadFileUtils.REQUEST_CODE results are delivered. A cancel with any request code
        // clears the pending callbacks, and other result codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UploadFileUtils.REQUEST_CODE) {
                LogUtils.e("upload","进入上传请求");
                if (mUploadCallbackBelow != null) {
                    LogUtils.e("upload","低版本请求");
                    lowRequest(data);
                }
                if (mUploadCallbackAboveL != null) {
                    LogUtils.e("upload","高版本请求");
                    hightRequest(data);
                }

            }
        } else {
            if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils.e("upload", "请求取消");
                ErrorCancle();
            }
        }

    }

    /**
     * 回调取消
     */
    public void ErrorCancle() {

        if (mUploadCallbackBelow != null) {
            LogUtils.e("upload", "低版本取消");
            // Each callback is answered with null and then cleared, so a later result cannot be
            // sent to a request that has already been answered.
            mUploadCallbackBelow.onReceiveValue(null);
            mUploadCallbackBelow = null;
        }
        if (mUploadCallbackAboveL != null) {
            LogUtils.e("upload", "高版本取消");
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

    }

    /**
     * 多文件回调的选择结果
     *
     * @param data
     */
    @RequiresApi(api = 16)
    private void hightRequest(Intent data) {
        Uri[] results = null;
        // With no intent data, the answer is the single UploadFileUtils.takePhotoUri.
        if (data == null) {
            LogUtils.e("upload", "data为空");
            results = new Uri[]{UploadFileUtils.takePhotoUri};
        } else {
            LogUtils.e("upload", "data不为空");
            String dataString = data.getDataString();
            LogUtils.e("upload", "datastring" + dataString);
            ClipData clipData = data.getClipData();
            // Each ClipData item becomes one entry; for example, three picked files give a
            // three-element array.
            if (clipData != null) {
                LogUtils.e("upload", "clipdata不为空");
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A non-null data string replaces any clip results, so three clip items plus a data
            // string yield one Uri.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // When the intent has data but neither clip items nor a data string, an empty array is
            // sent instead of null.
            results = new Uri[]{};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 单文件回调的选择结果
     *
     * @param data
     */
    private void lowRequest(Intent data) {
        // Takes the same takePhotoUri fallback as hightRequest when there is no intent data;
        // otherwise it uses the intent's single data Uri.
        Uri result = data == null ? UploadFileUtils.takePhotoUri : data.getData();
        mUploadCallbackBelow.onReceiveValue(result);
        mUploadCallbackBelow = null;

    }

}
