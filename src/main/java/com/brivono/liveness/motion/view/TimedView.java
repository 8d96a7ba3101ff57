package com.brivono.liveness.motion.view;

/**
 * 计时器ui接口:
 * 1.主要提供倒计时的行为
 * 2.具体表现与实现相关（气泡，文字，进度条）
 */

public interface TimedView
{
    /**
     * 获得最大的时长
     */
    int getMaxTime();

    /**
     * @param progress: 完成进度,0-计时最大时长
     */
    void setProgress(final float progress);

    /**
     * 显示，将view设置成显示状态
     */
    void show();

    /**
     * 隐藏，将view设置成隐藏状态
     */
    void hide();
}
