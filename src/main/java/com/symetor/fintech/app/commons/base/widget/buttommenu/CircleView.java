/*
 * Draws a round badge centred on the view's pivot point. A ring in the circlecolor resource is
 * stroked one dp outside half the view's width, then a white filled disc of radius half the width
 * is drawn. dp2px turns dp values into whole pixels using the density of the context kept at
 * construction.
 */
package com.symetor.fintech.app.commons.base.widget.buttommenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.fintech.commons.base.R;

public class CircleView extends View {

    private Context mContext;

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //画外层圈
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.circlecolor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp2px(1));

        // The ring's centre line sits one dp outside the disc, so at density 2 a 40 px wide view
        // gets a disc of radius 20 and a ring of radius 22.
        canvas.drawCircle(getPivotX(),
                getPivotY(),
                getWidth() / 2 + dp2px(1),
                paint);

        //画内圈
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setStrokeWidth(dp2px(1));

        canvas.drawCircle(getPivotX(),
                getPivotY(),
                getWidth() / 2,
                paint1);

    }

    protected int dp2px(float dp) {
        /* DisPlayMetrics类中属性density // 屏幕密度（0.75/1.0/1.5/2.0/3.0）*/
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 1 dp at density 1.5 gives
        // 2.0 and thus 2 px rather than 1.
        return (int) (dp * scale + 0.5f);
    }
}
