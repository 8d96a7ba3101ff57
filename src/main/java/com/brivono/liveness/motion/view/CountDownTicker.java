/*
 * Passes CountDownTimer callbacks to a CountdownController, updating the controller's progress and
 * its view on each tick and at the end.
 */
package com.brivono.liveness.motion.view;

import android.os.CountDownTimer;

class CountDownTicker extends CountDownTimer
{
    final CountdownController owner;

    CountDownTicker(CountdownController owner, long totalTime, long duration)
    {
        super(totalTime, duration);
        this.owner = owner;
    }

    @Override
    public void onFinish()
    {
        owner.view.setProgress(owner.maxTime);
        owner.onFinished();
    }

    @Override
    public void onTick(long leftTime)
    {
        // leftTime is in milliseconds: with maxTime 10 and 2500 left, progress becomes 7.5.
        owner.progress = owner.maxTime - leftTime / 1000f;
        owner.view.setProgress(owner.progress);
    }
}
