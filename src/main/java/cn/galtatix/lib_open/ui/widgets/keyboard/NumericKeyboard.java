package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tfd.sdk.LHMtKR5jA;

import java.util.HashMap;

/**
 * 自定义安全键盘
 */
public class NumericKeyboard {
    //region Member Variables
    private static boolean globalFlag;

    /**
     * Layout, position and display values passed to the constructor are kept as given.
     */
    private Context context;
    private LinearLayout layout;
    private int layoutX;
    private int layoutY;
    private boolean isFullscreen;


    private int keyboardHeight;
    private Drawable normalBackground;
    private Drawable pressedBackground;
    private Drawable disabledBackground;
    private Drawable highlightBackground;

    /**
     * A hide asked for while an animation is running is marked as pending, so the two animations
     * do not overlap.
     */
    private boolean isAnimating = false;
    private boolean isPendingHide = false;
    /**
     * Holds 1 until a different mode is set.
     */
    private int keyboardMode = 1;
    /**
     * Bound to the main looper, so every task posted through it runs on the UI thread, whatever
     * thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Vibrator vibrator;

    private float density;

    private View container;
    private View topView;
    private View bottomView;
    private SafeKeyboardView keyboardView;
    private Keyboard letterKeyboard;
    private Keyboard symbolKeyboard;
    private Keyboard shiftKeyboard;
    private Keyboard numericKeyboard;
    private Keyboard upperKeyboard;
    private Keyboard idKeyboard;
    private Keyboard defaultKeyboard;
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardActionHandler(this);
    private View.OnTouchListener touchListener;
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    private ViewTreeObserver viewTreeObserver;


    private SparseArray<Keyboard.Key> primaryKeys;
    private SparseArray<Keyboard.Key> secondaryKeys;
    private SparseIntArray keyFlags;
    /**
     * Input fields are kept by integer id, so adding a second field with the same id replaces the
     * first.
     */
    private HashMap<Integer, EditText> editTexts;
    private HashMap<Integer, EditText> editTextCache;


    private int[] location;
    private EditText currentEditText;
    private int screenWidth, screenHeight;
    private boolean isCapsLocked = false;
    private boolean isShifted = false;

    /**
     * Two separate states are kept and are passed together to the same check.
     */
    private KeyRepeatState firstRepeatState;
    private KeyRepeatState secondRepeatState;
    private int[] offset;
    private long lastTouchTime;

    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;


    /**
     * The tasks are built once and reused, so posting and removing the same instance cancels a
     * pending run.
     */
    private final Runnable showRunnable = new ShowKeyboardTask(this);

    private final Runnable hideRunnable = new HideKeyboardTask(this);

    private final Runnable scrollRunnable = new ScrollToFocusTask(this);
    private final Runnable resetRunnable = new ResetKeyboardTask(this);

    //endregion

    static {
        // Method bodies are provided by the native library
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(425);
        // Set once when the class is loaded; it is shared by every keyboard instance.
        globalFlag = false;
    }

    //region Constructors
    public NumericKeyboard(Context context,
                        LinearLayout layout,
                        int layoutX, int layoutY,
                        View topView, View bottomView) {
        // The public constructor always uses the non-fullscreen, non-fixed setup.
        this(context, layout, layoutX, layoutY, topView, bottomView, false, false);
    }

    NumericKeyboard(Context context,
                         LinearLayout layout,
                         int layoutX, int layoutY,
                         View topView, View bottomView,
                         boolean isFullscreen, boolean isFixed) {
        // The fields must be assigned before the setup calls below, since those calls run on this
        // instance.
        this.context = context;
        this.layout = layout;
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        this.topView = topView;
        this.bottomView = bottomView;
        this.isFullscreen = isFullscreen;

        // The three setup steps run in this fixed order during construction; changing the order
        // can leave a field unset when it is first used.
        e();
        g();
        f();

    }
    //endregion

    static native void access$4600(NumericKeyboard keyboard);

    static native int access$4900(NumericKeyboard keyboard, int value);

    static native Vibrator access$6200(NumericKeyboard keyboard, Vibrator vibrator);

    static native Runnable access$6700(NumericKeyboard keyboard);

    private native void a(Keyboard keyboard);

    static native void access$6900(NumericKeyboard keyboard, Keyboard target);

    static native void access$7000(NumericKeyboard keyboard, EditText editText);

    static native boolean access$7100(NumericKeyboard keyboard, KeyRepeatState state1, KeyRepeatState state2, EditText editText);

    static native boolean access$7200(NumericKeyboard keyboard, boolean value);

    private native boolean a(KeyRepeatState state1, KeyRepeatState state2, EditText editText);

    private native boolean a(String text);

    private native boolean a(boolean enabled, EditText editText);

    static native Handler access$7300(NumericKeyboard keyboard);

    private native void b(Keyboard keyboard);

    private native void b(EditText editText);

    static native void access$7400(NumericKeyboard keyboard, EditText editText);

    static native boolean access$7500(NumericKeyboard keyboard, boolean value);

    private native boolean b(String text);

    static native boolean access$7600(boolean value);

    static native View access$7700(NumericKeyboard keyboard);

    private native void c(EditText editText);

    static native void access$7800(NumericKeyboard keyboard, EditText editText);

    static native boolean access$7900(NumericKeyboard keyboard, boolean value);

    static native Runnable access$8000(NumericKeyboard keyboard);

    private native void d(EditText editText);

    static native boolean access$8100();

    private native void e();

    private native void e(EditText editText);

    static native boolean access$8200(NumericKeyboard keyboard);

    private native void f();

    static native void access$8300(NumericKeyboard keyboard);

    @SuppressLint("ClickableViewAccessibility")
    private native void g();

    static native boolean access$8400(NumericKeyboard keyboard);

    static native Runnable access$8500(NumericKeyboard keyboard);

    private native void h();

    static native Runnable access$8600(NumericKeyboard keyboard);

    private native void i();

    static native HashMap access$8700(NumericKeyboard keyboard);

    private native void j();

    private native void k();

    static native void access$8800(NumericKeyboard keyboard);

    static native KeyRepeatState access$8900(NumericKeyboard keyboard);

    private native void l();

    static native KeyRepeatState access$9000(NumericKeyboard keyboard);

    private native void m();

    static native EditText access$9100(NumericKeyboard keyboard);

    private native void n();

    static native Keyboard access$9200(NumericKeyboard keyboard);

    private native void o();

    static native int access$9300(NumericKeyboard keyboard);

    private native void p();

    static native SafeKeyboardView access$9400(NumericKeyboard keyboard);

    private native void q();

    //region   Helper Methods
    private void showKeyboardAnimated() {
        // A null keyboard means none was chosen yet, so the default layout is shown instead.
        Keyboard currentKeyboard = s();
        // Only the letter, ID and symbol layouts get this extra step, and only while the view
        // reports that it is safe.
        if (currentKeyboard != null && (currentKeyboard == letterKeyboard || currentKeyboard == idKeyboard || currentKeyboard == symbolKeyboard) && keyboardView.isSafe()) {
            a(currentKeyboard);
        }

        // The layout is applied before the container becomes visible, so the first frame already
        // shows the right keys.
        b(currentKeyboard == null ? defaultKeyboard : currentKeyboard);
        container.setVisibility(View.VISIBLE);
        // Clearing first stops a running hide animation from fighting with the show animation.
        container.clearAnimation();
        container.startAnimation(showAnimation);
    }
    //endregion

    static native boolean access$9500(NumericKeyboard keyboard);

    private native Keyboard s();

    static native void access$9600(NumericKeyboard keyboard);

    static native void access$9700(NumericKeyboard keyboard);

    private native boolean t();

    static native SparseIntArray access$9800(NumericKeyboard keyboard);

    static native boolean access$9900(NumericKeyboard keyboard);

    static native void access$10000(NumericKeyboard keyboard);

    static native Vibrator access$10100(NumericKeyboard keyboard);

    static native Context access$10200(NumericKeyboard keyboard);

    static native void access$10300(NumericKeyboard keyboard);

    //region   Public API
    public native Drawable a(Context context, int resId);

    public native void a();

    public native void a(int id, EditText editText);

    /**
     * 注册输入框
     *
     * @param editText 输入框
     */
    @SuppressLint("ClickableViewAccessibility")
    public native void a(EditText editText);

    public native boolean a(boolean enabled);

    public native boolean b();

    public native void c();
    //endregion

}
