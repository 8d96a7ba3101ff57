/*
 * Image view that draws its image clipped to a rounded rectangle. On each size change it builds an
 * offscreen bitmap the size of the content area and paints an opaque rounded rectangle into it as
 * a mask. onDraw scales the current drawable to that size, draws it onto the mask with SRC_IN so
 * only pixels inside the rounded area remain, and then draws the offscreen bitmap at the padding
 * offset. The radius comes from an attribute, falling back to the x14 dimension.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.symetor.cloudauthentication.R;

/**
 * 圆角Imageview<br/>
 * 可设置圆角的半径
 */

public class CcbRoundImageView extends CcbImageView {

    /**
     * Fallback radius used when the attribute is absent from the layout.
     */
    private final int DEFAULT_RADIUS = (int) getResources().getDimension(R.dimen.x14);
    /**
     * Starts at the same dimension, so views built without attributes get the default radius.
     */
    private float radius = getResources().getDimension(R.dimen.x14);
    private Paint targetPaint = new Paint();
    private Canvas targetcanvas;
    //绘制的区域
    private RectF rectF;
    private Bitmap target;
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap mBitmap;

    public CcbRoundImageView(Context context) {
        this(context, null);
    }

    public CcbRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrts(context, attrs);
        init();
    }

    private void init() {
    }


    /**
     * 获取xml中定义的属性值
     *
     * @param context
     * @param attrs
     */
    private void initArrts(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CcbRoundImageView);
            radius = a.getDimension(R.styleable.CcbRoundImageView_round_image_view_radius, DEFAULT_RADIUS);
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initTarget();
    }

    /**
     * 初始化target和canvas
     */
    private void initTarget() {
        targetPaint.setAntiAlias(true);
        // The content area excludes padding; a 200px-wide view with 10px padding on each side
        // gives 180.
        bitmapWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        bitmapHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 创建一张bitmap
        target = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // 创建画布
        targetcanvas = new Canvas(target);
        rectF = new RectF(0, 0, bitmapWidth, bitmapHeight);
        // 绘制圆角矩形
        targetPaint.setXfermode(null);
        targetcanvas.drawRoundRect(rectF, radius, radius, targetPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for the image when there is no drawable.
        if (getDrawable() != null) {
            drawRoundBitmap(canvas);
        }

    }

    /**
     * 画出圆角的bitmap
     *
     * @param canvas
     */
    private void drawRoundBitmap(Canvas canvas) {
        // 获取ImageView上的图片
        Drawable drawable = getDrawable();

        mBitmap = getBitmapFromDrawable(drawable);
        // 缩放图片到目标大小
        mBitmap = Bitmap.createScaledBitmap(mBitmap, bitmapWidth, bitmapHeight, false);

        // SRC_IN keeps the image's pixels only where the target already has alpha, which is inside
        // the rounded rectangle.
        targetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画出要截取的图片
        targetcanvas.drawBitmap(mBitmap, 0, 0, targetPaint);
        canvas.drawBitmap(target, getPaddingLeft(), getPaddingTop(), null);
    }

    /**
     * 把一个drawable转换成bitmap
     *
     * @param drawable
     * @return
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap directly.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A color drawable is drawn into one pixel, which drawRoundBitmap then scales up
                // to fill the area.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                // A drawable without an intrinsic size reports -1, so the content size is used
                // instead.
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : bitmapWidth,
                        drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : bitmapHeight,
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds match the bitmap, so the drawable fills it entirely.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // Running out of memory gives null instead of throwing.
            return null;
        }
    }
}
