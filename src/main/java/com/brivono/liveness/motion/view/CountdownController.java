/*
 * Runs one countdown for a TimedView. The timer length comes from the view's getMaxTime at
 * construction, and a CountDownTicker writes progress back here and to the view every 50 ms. start
 * restarts from zero, pause cancels the timer, setActive(false) restarts a paused timer, and stop
 * cancels and hides the view. The stopped flag tells onFinished whether the view still needs
 * hiding.
 */
package com.brivono.liveness.motion.view;

import android.os.CountDownTimer;

/**
 * 动作倒计时控制器
 */

public class CountdownController
{

    private CountDownTimer timer;
    TimedView view;
    private FinishCallback callback;
    int maxTime;
    float progress;

    public CountdownController(TimedView view)
    {
        this.view = view;
        this.maxTime = view.getMaxTime();
        // Total length in milliseconds, with a tick every 50 ms: maxTime 10 gives 10000 ms.
        this.timer = new CountDownTicker(this, maxTime * 1000, 50);
    }

    private boolean stopped;

    final void onFinished()
    {
        // The callback runs before stop, so it sees the view still shown.
        if (callback != null) callback.onCountdownFinished();
        if (!stopped)
        {
            stop();
        }
    }

    private void restart()
    {
        // Reset first so the view shows the full time again before the timer restarts.
        progress = 0;
        view.setProgress(progress);
        resume();
        this.timer.cancel();
        this.timer.start();
    }

    public void resume()
    {
        stopped = false;
        this.view.show();
    }

    public void start()
    {
        this.setActive(true);
    }

    public void pause()
    {
        stopped = true;
        this.timer.cancel();
    }

    public void setActive(boolean reset)
    {
        // Does nothing when reset is false and the countdown is not paused.
        if (reset) restart();
        else if (stopped)
        {
            stopped = false;
            if (progress > maxTime)
            {
                // 超过时长就关闭
                onFinished();
            }
            else
            {
                this.view.show();
                timer.cancel();
                // CountDownTimer.start begins again from the full length, not from the paused
                // point.
                timer.start();
            }
        }
    }

    public void setFinishCallback(FinishCallback callback)
    {
        this.callback = callback;
    }

    public void stop()
    {
        this.stopped = true;
        this.timer.cancel();
        this.view.hide();
    }

    public interface FinishCallback
    {
        void onCountdownFinished();
    }
}
