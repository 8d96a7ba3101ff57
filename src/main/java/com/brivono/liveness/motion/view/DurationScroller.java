/*
 * A Scroller in which every scroll takes the fixed duration field, 1000 ms, whatever length the
 * caller asks for.
 */
package com.brivono.liveness.motion.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller
{
    private int duration = 1000;

    public DurationScroller(Context context)
    {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator)
    {
        super(context, interpolator);
    }

    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel)
    {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration)
    {
        // The duration argument is ignored in favour of the field, so both overloads behave the
        // same.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy)
    {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
