/*
 * Checks a server for a newer app build, shows an update dialog, and then either opens the
 * download link externally or downloads the APK with a progress dialog and starts the package
 * installer. The caller builds the class with an Activity, a callback and a forced-update flag,
 * then calls diyUpdate. The update library posts to one of two endpoints chosen by the type, and
 * parseJson turns the reply into an UpdateAppBean. A new version opens the dialog made in the
 * constructor, whose buttons drive download and install through setUpload. isConstraint is shared
 * by the back-key listener, parseJson and the dialog.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.updateapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.AppVersionUtils;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05003ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.bean.UpdateBean;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.List;

public class AppUpdateUtils {
    private Activity mActivity;
    private UpdataDialog updataDialog;
    /**
     * Starts as the constructor argument but is overwritten in parseJson from the server's
     * must-update flag, so the back key follows the server once a reply has arrived.
     */
    private boolean isConstraint;
    /**
     * Receives onClosed with an empty message when the dialog is dismissed, or with a message when
     * no new version is found; onFail is not called anywhere in this class.
     */
    CallBackAppUpdate mCallBackAppUpdate;

    boolean isShowDownloadProgress = true;//下载过程中是否显示横向进度条提示框
    private int mType = 0;//升级校验接口类型，1时使用 yypthl16019 接口
    /**
     * Acts only on the first back press (repeat count 0): a forced update exits the whole app,
     * otherwise the dialog closes and onClosed("") is reported. Returning false lets the dialog's
     * default back handling run, while every other key returns true and is consumed.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //监听返回键
                if (isConstraint) {
                    AppManager.getAppManager().AppExit(mActivity);
                } else {
                    updataDialog.dismiss();
                    mCallBackAppUpdate.onClosed("");
                }
                return false; //默认返回 false
            } else {
                return true;
            }
        }
    };

    /**
     * @param activity 上下文
     * @param callBackAppUpdate 更新回调
     * @param isConstraint 是否强制更新
     */
    public AppUpdateUtils(Activity activity, CallBackAppUpdate callBackAppUpdate, boolean isConstraint) {
        mActivity = activity;
        mCallBackAppUpdate = callBackAppUpdate;
        this.isConstraint = isConstraint;

        // Built once per instance; the two ids are the clickable views whose clicks reach the
        // listener set in showDialog.
        updataDialog = new UpdataDialog(activity, R.layout.app_update_dialog, new int[]{R.id.update_close, R.id.update_btn});
        updataDialog.setOnKeyListener(keyListener);
    }

    /**
     * @param activity 上下文
     * @param callBackAppUpdate 更新回调
     * @param isConstraint 是否强制更新
     * @param type 升级校验接口类型，1时使用 yypthl16019 接口
     */
    public AppUpdateUtils(Activity activity, CallBackAppUpdate callBackAppUpdate, boolean isConstraint,int type) {
        mActivity = activity;
        mCallBackAppUpdate = callBackAppUpdate;
        this.isConstraint = isConstraint;

        updataDialog = new UpdataDialog(activity, R.layout.app_update_dialog, new int[]{R.id.update_close, R.id.update_btn});
        updataDialog.setOnKeyListener(keyListener);

        // The type only chooses the endpoint and is passed on to OkGoUpdateHttpUtil.
        mType = type;
    }

    public void diyUpdate() {
        // The downloaded APK is saved under the root of external storage, which is why a write
        // permission is requested later.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        UpdateBean updateBean = new UpdateBean();
        // The local version code, not a version name, is stored in the bean's versionName field
        // for the HTTP helper to send.
        updateBean.setVersionName(AppVersionUtils.getVersionCode(mActivity));
        OkGoUpdateHttpUtil okGoUpdateHttpUtil = new OkGoUpdateHttpUtil(mActivity,mType,updateBean);
        String updateUrl;
        // A type of 1 selects the yypthl16019 path; any other value, including the default 0,
        // selects fsx05003.
        if (mType == 1) {
            updateUrl = "/gsp/yypthl16019";
        } else {
            updateUrl = "/gsp/fsx05003";
        }
        LogUtils.e("更新地址：" + updateUrl);
        // The check is sent as a POST through okGoUpdateHttpUtil rather than the library's own
        // HTTP code.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(mActivity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(okGoUpdateHttpUtil)
                //必须设置，更新地址
                .setUpdateUrl(updateUrl)
                .setPost(true)
                //以下设置，都是可选
                //设置文件保存的文件夹
                .setTargetPath(path)

                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Defaults to "No" and non-forced, so an empty list from the server
                        // reports no update.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        updateAppBean.setUpdate("No");
                        updateAppBean.setConstraint(false);

                        // The reply is parsed with fastjson, and only the first list entry is
                        // used.
                        GspFsx05003ResponseBean responseBeanBean = JSON.parseObject(json, GspFsx05003ResponseBean.class);
                        List<GspFsx05003ResponseBean.ListBean> updateBeans = responseBeanBean.getList();
                        if (updateBeans.size() > 0) {
                            int serviceVersion = 0;//服务器版本号
                            try {
                                // A version that is not numeric leaves serviceVersion at 0, so no
                                // update is reported. Example: server "12" against local "11"
                                // gives 12 > 11, so "Yes".
                                serviceVersion = Integer.parseInt(updateBeans.get(0).getAPP_VERSION());
                            } catch (Exception e) {
                                //转换错误
                            }
                            String localVersion = AppVersionUtils.getVersionCode(mActivity);//本地版本号
                            // The write permission is asked for only when the server is newer;
                            // mActivity must be a BaseActivity for this cast.
                            if (serviceVersion > Integer.parseInt(localVersion)) {//此处需要申请读写权限。
                                ((BaseActivity) mActivity).accessPermissions("请求读写权限"
                                        , 1
                                        , new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                            }

                            updateAppBean.setUpdate(serviceVersion > Integer.parseInt(localVersion) ? "Yes" : "No");//检测到新版本，更新
                            updateAppBean.setUpdateLog(updateBeans.get(0).getUPDATE_CONTENT());
                            String MUST_UPDATE_FLAG = updateBeans.get(0).getMUST_UPDATE_FLAG();
                            // Any flag other than "00", including null, forces the update; for
                            // example "01" makes isConstraint true here and in the dialog.
                            isConstraint = !"00".equals(MUST_UPDATE_FLAG);//是否强制更新，00为否
                            updateAppBean.setConstraint(isConstraint);
                            updateAppBean.setApkFileUrl(updateBeans.get(0).getURL());
                        }
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Called by the update library for a new version; it hands the bean and
                        // manager to showDialog so the buttons can start the download.
                        AppUpdateUtils.this.showDialog(updateApp, updateAppManager, mActivity);
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void noNewApp(String error) {
                        LogUtils.e(error);
                        // The "no new version" text goes to onClosed, so callers see one ending
                        // whether or not an update exists.
                        mCallBackAppUpdate.onClosed("没有发现新版本！");
                    }
                });
    }


    private void showDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager, Activity activity) {

        updataDialog.show();// updateApp 基本信息
        TextView apkDesc = (TextView) updataDialog.findViewById(R.id.apk_desc);
        TextView update_title = (TextView) updataDialog.findViewById(R.id.update_title);
        // The title tells the user whether upgrading is mandatory, based on the parsed constraint
        // flag.
        update_title.setText(updateApp.isConstraint() ? "发现新版本,必须升级后才能正常使用" : "发现新版本");
        apkDesc.setText(updateApp.getUpdateLog());

        updataDialog.setOnCenterItemClickListener((dialog, view) -> {

            int id = view.getId();
            if (id == R.id.update_btn) {
                // A link containing "pgyer" is opened with ACTION_VIEW instead of being
                // downloaded; the early return skips dismiss, so the dialog stays open.
                if (updateApp.getApkFileUrl().contains("pgyer")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(updateApp.getApkFileUrl()));
                    mActivity.startActivity(intent);
                    return;
                }
                // True unless changed elsewhere, so by default downloads report to a horizontal
                // progress dialog.
                if (isShowDownloadProgress) {
                    updateAppManager.download(new DownloadService.DownloadCallback() {
                                                  @Override
                                                  public void onStart() {
                                                      HProgressDialogUtils.showHorizontalProgressDialog(activity, "下载进度", false);
                                                  }

                                                  @Override
                                                  public void onProgress(float progress, long totalSize) {
                                                      // Progress is treated as a fraction and shown as a
                                                      // whole percentage, e.g. 0.375 becomes 38.
                                                      HProgressDialogUtils.setProgress(Math.round(progress * 100));
                                                  }

                                                  @Override
                                                  public void setMax(long totalSize) {

                                                  }

                                                  @Override
                                                  public boolean onFinish(File file) {
                                                      // The installer is launched before the progress
                                                      // dialog is cancelled.
                                                      setUpload(file);
                                                      HProgressDialogUtils.cancel();
                                                      return true;
                                                  }

                                                  @Override
                                                  public void onError(String msg) {
                                                      ((BaseActivity) activity).showToast(msg);
                                                      HProgressDialogUtils.cancel();
                                                  }

                                                  @Override
                                                  public boolean onInstallAppAndAppOnForeground(File file) {
                                                      return false;
                                                  }
                                              }
                    );
                } else {
                    // With no callback the library runs the download without this class's progress
                    // dialog or install step.
                    updateAppManager.download(
                    );
                }
            } else if (id == R.id.update_close) {//关闭更新弹窗
                if (updateApp.isConstraint()) {// 强制更新
                    // Closing a forced update exits the app, so the old version cannot keep
                    // running.
                    AppManager.getAppManager().AppExit(activity);
                } else {
                    mCallBackAppUpdate.onClosed("");
                }
            }
            // Reached after either button, except on the external-link path, which returns early.
            updataDialog.dismiss();
        });
    }

    /**
     * Builds an ACTION_VIEW intent with the APK MIME type so the system package installer opens
     * the downloaded file.
     */
    private void setUpload(File appFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // From API 24 a content URI comes from FileProvider under the authority of package
            // name plus ".fileProvider", and the read-permission flag lets the installer open it.
            Uri contentUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".fileProvider", appFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        }
        // The intent is started only if some activity can handle it, so a device with no installer
        // silently does nothing.
        List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            mActivity.startActivity(intent);
        }
    }

    /**
     * Lets the caller continue once the update flow ends without installing, either by closing or
     * by finding no new version.
     */
    public interface CallBackAppUpdate {
        void onClosed(String msg);

        void onFail(String msg);
    }

}
