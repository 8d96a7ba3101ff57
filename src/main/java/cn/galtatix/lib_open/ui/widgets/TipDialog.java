package cn.galtatix.lib_open.ui.widgets;

import android.content.Context;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Instances can only be built through the Builder, because the constructor is private.
 */
public class TipDialog {
    private Builder builder;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(402);
    }

    private TipDialog() {

    }

    static native Builder access$4600(TipDialog dialog, Builder builder);

    public native void a();

    public native void a(CharSequence message);

    /**
     * 建造者模式（Builder）
     */
    public static class Builder {
        /**
         * Field defaults apply to any value that is never set on the builder before it is built.
         */
        private int duration;
        private CharSequence message;
        private int offsetX = 0;
        /**
         * Offsets start at 0 horizontally and 48 vertically.
         */
        private int offsetY = 48;
        /**
         * -1 means no limit on the number of message lines has been set.
         */
        private int maxLines = -1;
        private TextView messageView;
        private ViewHolder2 callback;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(390);
        }

        static native ViewHolder2 access$4600(Builder builder);

        static native int access$4900(Builder builder);

        static native int access$6200(Builder builder);

        private native void c();

        static native int access$6700(Builder builder);

        static native void access$6900(Builder builder);

        public native Builder a();

        public native Builder a(int value);

        public native Builder a(CharSequence message);

        /**
         * Creates the dialog with the given context, using the values collected so far.
         */
        public native TipDialog a(Context context);

        public native Builder b();

        public native Builder b(int value);
    }
}
