package cn.galtatix.lib_open.ui.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Toast类的替代类，用于显示Toast
 *
 * @see android.widget.Toast
 */
public class TipDialog {
    /**
     * TipDialog only holds a builder reference; the private constructor means instances come only
     * from code inside this class.
     */
    private TipBuilder builder;

    /**
     * Private, so a dialog is created only from within TipDialog, for example through
     * TipBuilder.a(Context).
     */
    private TipDialog() {

    }

    static native TipBuilder access$4600(TipDialog dialog, TipBuilder builder);

    public native void a();

    public native void a(CharSequence message);

    public native void a(String message);

    public native View b();

    public static class TipBuilder {
        private int duration;
        /**
         * Defaults to the top of the screen unless b(int) sets another gravity.
         */
        private int gravity = Gravity.TOP;
        private CharSequence message;
        /**
         * -1 stands for "no icon set"; any other value is used as an icon resource.
         */
        private int iconRes = -1;// 图标
        private ViewHolder2 popup;
        private TextView textView; // 文本
        /**
         * Horizontal offset in pixels; 0 keeps the tip unshifted.
         */
        private int marginX = 0;   // 支持上下位置左右偏移

        static native ViewHolder2 access$4600(TipBuilder builder);

        static native int access$4900(TipBuilder builder);

        private native void b();

        static native int access$6200(TipBuilder builder);

        static native int access$6700(TipBuilder builder);

        static native void access$6900(TipBuilder builder);

        public native TipBuilder a();

        /**
         * 设置显示的时长
         *
         * @param duration 时长
         */
        public native TipBuilder a(int duration);

        /**
         * 设置显示的文本
         *
         * @param message 文本
         */
        public native TipBuilder a(CharSequence message);

        /**
         * 创建提示框
         *
         * @param context 上下文对象
         * @return dialog
         */
        public native TipDialog a(Context context);

        /**
         * 设置位置
         */
        public native TipBuilder b(int gravity);

        static {
            // The library must be loaded before any native method of the builder runs; otherwise
            // the call throws UnsatisfiedLinkError.
            System.loadLibrary("jade2_LHMtKR5jA");
            // Each class makes this call with its own number after loading the shared library.
            LHMtKR5jA.interfaceV(185);
        }
    }

    static {
        // Loading the same library again in this class loader has no effect, so the repeat in the
        // nested class is harmless.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(196);
    }
}
