/*
 * Callback contract for wake-up results and start errors from the helper.
 */
package com.iflytek.aipsdk.ivw;

/**
 * Description:唤醒监听类
 */
public interface IvwAudioListener {

    void onWakeUp(String info, int ret);

    // 唤醒错误
    void onError(int ret);
}
