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
        // Success is a reply to request 111 with RESULT_OK or RESULT_CANCELED and a non-null data
        // carrying ctidInfo; a cancel without data is a failure.
        if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                && requestCode == 111 && data != null) {
            result.code = 0;
            result.value = data.getStringExtra("ctidInfo");
            callback.callBack(result);
        } else {
            result.msg = "获取失败";
            callback.callBack(result);
        }
    }
}
