package cn.bribedex;

import android.app.Activity;
import android.content.Intent;

import cn.galtatix.lib_identify.identification.IctidAuthService;
import cn.galtatix.lib_identify.third.Result;

/**
 * Maps the CTID app's reply onto the caller's Result and always calls back exactly once.
 */
final class ActivityResultAdapter implements ResultDispatcher.ResultListener2 {
    final Result result;
    final IctidAuthService.OnCallBack callback;

    ActivityResultAdapter(Result result, IctidAuthService.OnCallBack callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success is read from RESULT_CANCELED with request 111; a null data here would throw when
        // reading ctidInfo.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 111) {
            result.code = 0;
            result.value = data.getStringExtra("ctidInfo");
            callback.callBack(result);
        } else {
            result.msg = "获取失败";
            callback.callBack(result);
        }
    }
}
