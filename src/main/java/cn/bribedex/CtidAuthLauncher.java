/*
 * Starts the external identity request. It first checks that the package is installed and that the
 * action resolves, then launches the intent through a ResultDispatcher. Each failed check is
 * reported to the callback with a message.
 */
package cn.bribedex;

import android.app.Activity;
import android.content.Intent;

import cn.galtatix.lib_identify.identification.IctidAuthService;
import cn.galtatix.lib_identify.third.Result;

public class CtidAuthLauncher {

    public static void startAuth(Activity activity, IctidAuthService.OnCallBack callback) {
        Result result = new Result();
        if (!PackageChecker.isCtidInstalled(activity)) {
            result.msg = "未安装CTID应用程序";
            callback.callBack(result);
        } else if (!PackageChecker.canHandleIntent(activity, "cn.galtatix.ctid.CTIDINFO")) {
            result.msg = "获取失败";
            callback.callBack(result);
        } else {
            // The action plus the DEFAULT category matches canHandleIntent, which only considers
            // default-category activities.
            Intent intent = new Intent();
            intent.setAction("cn.galtatix.ctid.CTIDINFO");
            intent.addCategory("android.intent.category.DEFAULT");
            ResultDispatcher dispatcher = new ResultDispatcher(activity);
            dispatcher.startForResult(intent, new ActivityResultAdapter(result, callback));
        }
    }

}
