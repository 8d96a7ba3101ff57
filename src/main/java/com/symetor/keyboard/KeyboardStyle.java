/*
 * Holds the keyboard's dimensions and colours as global static fields. applyScreenMetrics first
 * resets the layout sizes to their design values. It then multiplies them by the ratio of screen
 * width to a 750-pixel design width and derives the total keyboard height from the scaled values.
 * Text sizes, label sizes and colours are never scaled.
 */
package com.symetor.keyboard;

import android.graphics.Color;
import android.util.DisplayMetrics;

/**
 * 键盘相关配置管理
 */
public class KeyboardStyle {
    /**
     * 屏幕数据
     */
    public static float screenWidth;
    /**
     * Recorded from the display but not used in any of the scaling.
     */
    public static float screenHeight;
    /**
     * Stays 0 until applyScreenMetrics has run.
     */
    public static float keyboardHeight;
    /**
     *字体大小
     */
    public static float textSizeA = 16;
    public static float textSizeB = 16;
    public static float textSizeC = 16;
    /**
     * 按键提示文本大小
     */
    public static float labelSizeA = 20;
    public static float labelSizeB = 20;
    public static float labelSizeC = 20;

    /**
     * 颜色
     */
    public static int textColor = Color.BLACK;
    public static int backgroundColor = Color.WHITE;
    /**
     * The colours are parsed once, at class load.
     */
    public static int accentColor = Color.parseColor("#09b6f2");
    public static int highlightColor = Color.parseColor("#09b6f2");
    public static int keyColor = Color.parseColor("#ffffff");
    public static int keyPressedColor = Color.parseColor("#ffffff");
    public static int keyBorderColor = Color.parseColor("#ffffff");
    public static int darkKeyColor = Color.parseColor("#3c3d3d");

    /**
     * 布局相关
     */
    public static float keyboardBaseHeight = 80;
    public static float rowGapA = 6;
    public static float rowGapB = 6;
    public static float paddingA = 8;
    public static float paddingB = 8;
    public static float marginA =3;
    public static float marginB =3;
    public static float keyWidth =100;
    public static float keyHeight = 68;
    public static float keyGapA = 3;
    public static float keyGapB = 3;


    public static  float designWidth = 750;
    public static float designHeight = 1080;

    /**
     * Keeps the last ratio computed, and is 1 before the first applyScreenMetrics call.
     */
    public static float scale = 1;
    public static boolean sizesApplied = false;

    /**
     * 重置各尺寸，并按屏幕宽度与设计宽度的比例缩放
     * @param dm 屏幕信息
     */
    public static void applyScreenMetrics(DisplayMetrics dm) {
        {
            // Resetting to the design values first means a repeated call starts fresh rather than
            // multiplying sizes that were already scaled.
            keyboardBaseHeight = 80;
            rowGapA = 6;
            rowGapB = 6;
            paddingA = 8;
            paddingB = 8;
            marginA =3;
            marginB =3;
            keyWidth =100;
            keyHeight = 68;
            keyGapA = 3;
            keyGapB = 3;


            designWidth = 750;
            designHeight = 1080;

            scale = 1;


            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;
        }
        // For example, a 1080-pixel-wide screen gives a scale of 1.44, so keyWidth becomes 144.
        scale = screenWidth / designWidth;
        // 宽度为2200时使用固定缩放比例
        if(screenWidth==2200){
            // Without this override, a width of 2200 would give a ratio of about 2.933.
            scale=1.514f;
        }
        keyboardBaseHeight *= scale;
        rowGapA *= scale;
        rowGapB *= scale;
        paddingA *= scale;
        paddingB *= scale;
        marginA *= scale;
        marginB *= scale;

        keyGapA *= scale;
        keyGapB *= scale;
        keyWidth *= scale;
        keyHeight *= scale;

        // At scale 1 this is 80 + 400 + 30 = 510, and at scale 1.44 it is 115.2 + 576 + 43.2 =
        // 734.4.
        keyboardHeight = keyboardBaseHeight + 4*keyWidth + 10*keyGapA;
    }
}
