package com.symetor.keyboard.a;

/**
 * 安全键盘输入状态回调：输入内容长度变化，或按下完成键。
 */
public interface InputListener {

    void onInputChanged(int length);

    void onFinish();
}
