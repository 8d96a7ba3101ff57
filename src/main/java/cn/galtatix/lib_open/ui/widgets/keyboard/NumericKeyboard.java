/*
 * Runs a custom on-screen keyboard that is inflated into a given LinearLayout and used in place of
 * the system soft input for registered EditText fields. Construction inflates the hidden
 * container, loads the keyboard layouts, wires the key, touch and focus listeners and builds two
 * 200 ms slide animations. Field touches and focus changes lead to showKeyboardFor, which hides
 * the system keyboard, picks a layout from keyFlags and posts the show task; hideKeyboard posts
 * the hide task, and the animation listeners keep isAnimating, the measured height and the final
 * GONE state. Package-level static accessors let the helper classes reach private state, and
 * release detaches the focus listener and drops every pending task.
 */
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


import java.util.HashMap;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import cn.galtatix.lib_open.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义安全键盘
 */
public class NumericKeyboard {
    //region Member Variables
    private static boolean globalFlag;

    /**
     * Used for resources, the layout inflater and the input-method and vibrator services.
     */
    private Context context;
    private LinearLayout layout;
    private int layoutX;
    private int layoutY;
    private boolean isFullscreen;


    /**
     * 0 until the first show slide has ended and measureKeyboard runs; ScrollToFocusTask adds it
     * below the field.
     */
    private int keyboardHeight;
    private Drawable normalBackground;
    private Drawable pressedBackground;
    private Drawable disabledBackground;
    private Drawable highlightBackground;

    /**
     * True from the start to the end of either slide; while set, hideKeyboardAnimated only records
     * isPendingHide.
     */
    private boolean isAnimating = false;
    /**
     * Set when a hide is asked for mid-slide and cleared by hideContainer.
     */
    private boolean isPendingHide = false;
    /**
     * 1 means enabled and 0 disabled, as written by setKeyboardEnabled.
     */
    private int keyboardMode = 1;
    /**
     * Bound to the main looper, so show, hide and scroll tasks run on the UI thread whatever
     * thread posts them, and removeCallbacks can cancel ones not yet run.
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
    /**
     * Set to the ID layout; used when a field has no layout flag, when no layout is current yet,
     * and by resetKeyboard.
     */
    private Keyboard defaultKeyboard;
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardActionHandler(this);
    private View.OnTouchListener touchListener;
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    private ViewTreeObserver viewTreeObserver;


    private SparseArray<Keyboard.Key> primaryKeys;
    private SparseArray<Keyboard.Key> secondaryKeys;
    /**
     * Maps a field's view id to a layout choice: 1 numeric, 2 letters, anything else the default
     * layout.
     */
    private SparseIntArray keyFlags;
    /**
     * Registered fields; the global focus listener only opens the keyboard for fields found among
     * these values.
     */
    private HashMap<Integer, EditText> editTexts;
    private HashMap<Integer, EditText> editTextCache;


    private int[] location;
    /**
     * Field that receives key events; null before the first show and after release, and the action
     * handler ignores keys while it is null.
     */
    private EditText currentEditText;
    private int screenWidth, screenHeight;
    private boolean isCapsLocked = false;
    private boolean isShifted = false;

    /**
     * These two receive a field's selection start and end in hasSelection.
     */
    private KeyRepeatState firstRepeatState;
    private KeyRepeatState secondRepeatState;
    private int[] offset;
    private long lastTouchTime;

    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;


    /**
     * The tasks are created once so the very same instances can later be removed from the handler.
     */
    private final Runnable showRunnable = new ShowKeyboardTask(this);

    private final Runnable hideRunnable = new HideKeyboardTask(this);

    private final Runnable scrollRunnable = new ScrollToFocusTask(this);
    private final Runnable resetRunnable = new ResetKeyboardTask(this);

    //endregion

    static {
        // Static, so the flag is shared by every instance.
        globalFlag = false;
    }

    //region Constructors
    public NumericKeyboard(Context context,
                        LinearLayout layout,
                        int layoutX, int layoutY,
                        View topView, View bottomView) {
        // Public entry point; it fixes the fullscreen and fixed options to false.
        this(context, layout, layoutX, layoutY, topView, bottomView, false, false);
    }

    NumericKeyboard(Context context,
                         LinearLayout layout,
                         int layoutX, int layoutY,
                         View topView, View bottomView,
                         boolean isFullscreen, boolean isFixed) {
        this.context = context;
        this.layout = layout;
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        this.topView = topView;
        this.bottomView = bottomView;
        this.isFullscreen = isFullscreen;

        // Order matters: initListeners uses the keyboardView that initKeyboardViews finds, so
        // calling it first would hit a null view.
        initKeyboardViews();
        initListeners();
        initAnimations();

    }
    //endregion

    static void hideContainer(NumericKeyboard keyboard) {
        keyboard.hideContainer();
    }

    static int setKeyboardMode(NumericKeyboard keyboard, int value) {
        keyboard.keyboardMode = value;
        return value;
    }

    static Vibrator setVibrator(NumericKeyboard keyboard, Vibrator vibrator) {
        keyboard.vibrator = vibrator;
        return vibrator;
    }

    static Runnable getShowRunnable(NumericKeyboard keyboard) {
        return keyboard.showRunnable;
    }

    /**
     * Gathers keys whose first code is a digit, shuffles just the codes and writes each back with
     * a matching label, so the keys keep their places while the digits move; e.g. keys 1, 2, 3 may
     * read 3, 1, 2, and the key labeled 3 then sends '3'. The Keyboard object is changed in place,
     * so the order lasts until the next shuffle.
     */
    private void shuffleDigitKeys(Keyboard keyboard) {
        // the digit keys change places each time
        List<Keyboard.Key> digits = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Keys with no codes are skipped, and only the first code is checked.
            if (key.codes != null && key.codes.length > 0 && key.codes[0] >= '0' && key.codes[0] <= '9') {
                digits.add(key);
                codes.add(key.codes[0]);
            }
        }
        Collections.shuffle(codes);
        for (int i = 0; i < digits.size(); i++) {
            digits.get(i).codes = new int[]{codes.get(i)};
            digits.get(i).label = String.valueOf((char) codes.get(i).intValue());
        }
    }

    static void setKeyboard(NumericKeyboard keyboard, Keyboard target) {
        keyboard.setKeyboard(target);
    }

    static void showKeyboardFor(NumericKeyboard keyboard, EditText editText) {
        keyboard.showKeyboardFor(editText);
    }

    static boolean hasSelection(NumericKeyboard keyboard, KeyRepeatState state1, KeyRepeatState state2, EditText editText) {
        return keyboard.hasSelection(state1, state2, editText);
    }

    static boolean setAnimating(NumericKeyboard keyboard, boolean value) {
        keyboard.isAnimating = value;
        return value;
    }

    /**
     * Stores the selection ends, which also stamps their time, and compares them: start 2, end 5
     * gives true, while a caret at 4 gives 4 and 4 and false.
     */
    private boolean hasSelection(KeyRepeatState state1, KeyRepeatState state2, EditText editText) {
        state1.setRepeatCount(editText.getSelectionStart());
        state2.setRepeatCount(editText.getSelectionEnd());
        return state1.getRepeatCount() != state2.getRepeatCount();
    }

    /**
     * matches needs the whole string to be one character, so "12" and "" give false.
     */
    private boolean isDigit(String text) {
        return text != null && text.matches("[0-9]");
    }

    /**
     * Returns the previous enabled state so a caller can restore it.
     */
    private boolean setEditTextEnabled(boolean enabled, EditText editText) {
        boolean old = editText.isEnabled();
        editText.setEnabled(enabled);
        return old;
    }

    static Handler getHandler(NumericKeyboard keyboard) {
        return keyboard.handler;
    }

    private void setKeyboard(Keyboard keyboard) {
        // invalidateAllKeys forces a redraw, so a new layout or freshly shuffled labels appear at
        // once.
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidateAllKeys();
    }

    /**
     * Sets the target field first so keys go to it, then suppresses the system keyboard and picks
     * the layout. A hide that is still pending, for example from focus leaving the previous field,
     * is cancelled; the show is posted only when the container is hidden, so an open keyboard is
     * not slid in again.
     */
    private void showKeyboardFor(EditText editText) {
        currentEditText = editText;
        hideSystemKeyboard(editText);
        chooseKeyboard(editText);
        handler.removeCallbacks(hideRunnable);
        if (!isKeyboardShown()) {
            handler.post(showRunnable);
        }
        scrollToEditText(editText);
    }

    static void hideSystemKeyboard(NumericKeyboard keyboard, EditText editText) {
        keyboard.hideSystemKeyboard(editText);
    }

    static boolean setPendingHide(NumericKeyboard keyboard, boolean value) {
        keyboard.isPendingHide = value;
        return value;
    }

    private boolean isLetter(String text) {
        return text != null && text.matches("[a-zA-Z]");
    }

    static boolean setGlobalFlag(boolean value) {
        globalFlag = value;
        return value;
    }

    static View getContainer(NumericKeyboard keyboard) {
        return keyboard.container;
    }

    private void hideSystemKeyboard(EditText editText) {
        // the system keyboard stays away from this field
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // With this off, focusing the field no longer opens the system keyboard again.
        editText.setShowSoftInputOnFocus(false);
    }

    static void scrollToEditText(NumericKeyboard keyboard, EditText editText) {
        keyboard.scrollToEditText(editText);
    }

    static boolean setShifted(NumericKeyboard keyboard, boolean value) {
        keyboard.isShifted = value;
        return value;
    }

    static Runnable getHideRunnable(NumericKeyboard keyboard) {
        return keyboard.hideRunnable;
    }

    private void scrollToEditText(EditText editText) {
        currentEditText = editText;
        // Each call posts another scroll 100 ms later without removing earlier ones. On the first
        // show the 200 ms slide has not ended by then, so keyboardHeight is still 0 and the scroll
        // covers only the field itself.
        handler.postDelayed(scrollRunnable, 100L);
    }

    static boolean getGlobalFlag() {
        return globalFlag;
    }

    /**
     * Reads the screen metrics, inflates and hides the container, and loads five Keyboard layouts,
     * with shiftKeyboard reusing the upper-case one; vibrator can be null when the service is
     * missing.
     */
    private void initKeyboardViews() {
        density = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Inflated against the layout so its LayoutParams fit a LinearLayout, but not attached,
        // then added by hand and hidden until the first show.
        container = LayoutInflater.from(context).inflate(R.layout.ctid_open_layout_safe_keyboard, layout, false);
        layout.addView(container);
        container.setVisibility(View.GONE);
        keyboardView = container.findViewById(R.id.safe_keyboard_view);
        numericKeyboard = new Keyboard(context, R.xml.ctid_open_keyboard_number);
        idKeyboard = new Keyboard(context, R.xml.ctid_open_keyboard_id);
        letterKeyboard = new Keyboard(context, R.xml.ctid_open_keyboard_letter);
        upperKeyboard = new Keyboard(context, R.xml.ctid_open_keyboard_letter_upper);
        shiftKeyboard = upperKeyboard;
        symbolKeyboard = new Keyboard(context, R.xml.ctid_open_keyboard_symbol);
        defaultKeyboard = idKeyboard;
        primaryKeys = new SparseArray<>();
        secondaryKeys = new SparseArray<>();
        keyFlags = new SparseIntArray();
        editTexts = new HashMap<>();
        editTextCache = new HashMap<>();
        location = new int[2];
        offset = new int[2];
        firstRepeatState = new KeyRepeatState();
        secondRepeatState = new KeyRepeatState();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void chooseKeyboard(EditText editText) {
        // A field without a flag reads 0 and gets the default layout; e.g. after
        // registerEditText(1, field) that field gets the numeric layout.
        switch (keyFlags.get(editText.getId(), 0)) {
            case 1:
                setKeyboard(numericKeyboard);
                break;
            case 2:
                setKeyboard(letterKeyboard);
                break;
            default:
                setKeyboard(defaultKeyboard);
                break;
        }
    }

    static boolean isAnimating(NumericKeyboard keyboard) {
        return keyboard.isAnimating;
    }

    private void initAnimations() {
        // Slides up from one own height below its place to its place; the hide animation does the
        // reverse, and each lasts 200 ms.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(200L);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        hideAnimation.setDuration(200L);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    static void hideKeyboardAnimated(NumericKeyboard keyboard) {
        keyboard.hideKeyboardAnimated();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        // The view-level listener returns true for ACTION_MOVE, so drags across the keys are
        // consumed here.
        keyboardView.setOnTouchListener(new KeyboardViewTouchListener(this));
        touchListener = new KeyboardTouchListener(this);
        focusListener = new KeyboardFocusChangeListener(this);
        // Kept so release can remove the focus listener from the same observer.
        viewTreeObserver = layout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener);
        if (bottomView != null) {
            bottomView.setOnClickListener(new KeyboardClickListener(this));
        }
    }

    static boolean isPendingHide(NumericKeyboard keyboard) {
        return keyboard.isPendingHide;
    }

    static Runnable getScrollRunnable(NumericKeyboard keyboard) {
        return keyboard.scrollRunnable;
    }

    private void hideContainer() {
        // Clears any running animation first so the container cannot slide again once it is GONE.
        container.clearAnimation();
        container.setVisibility(View.GONE);
        isPendingHide = false;
    }

    static Runnable getResetRunnable(NumericKeyboard keyboard) {
        return keyboard.resetRunnable;
    }

    /**
     * During a slide this only records the request; when idle and visible it starts the hide
     * slide, and when already hidden it does nothing.
     */
    private void hideKeyboardAnimated() {
        if (isAnimating) {
            isPendingHide = true;
        } else if (isKeyboardShown()) {
            container.clearAnimation();
            container.startAnimation(hideAnimation);
        }
    }

    static HashMap getEditTexts(NumericKeyboard keyboard) {
        return keyboard.editTexts;
    }

    private void vibrate() {
        // Vibrates 20 ms per key press when the device has a vibrator; the platform needs the
        // VIBRATE permission for this.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(20L);
        }
    }

    private void toggleShift() {
        // Caps lock wins over shift: with caps lock on, the upper-case layout stays whichever way
        // shift flips; it also shows a letter layout even when the numeric one was up.
        isShifted = !isShifted;
        setKeyboard(isShifted || isCapsLocked ? upperKeyboard : letterKeyboard);
    }

    static void vibrate(NumericKeyboard keyboard) {
        keyboard.vibrate();
    }

    static KeyRepeatState getFirstRepeatState(NumericKeyboard keyboard) {
        return keyboard.firstRepeatState;
    }

    private void showSymbolKeyboard() {
        setKeyboard(symbolKeyboard);
    }

    static KeyRepeatState getSecondRepeatState(NumericKeyboard keyboard) {
        return keyboard.secondRepeatState;
    }

    private void showLetterKeyboard() {
        setKeyboard(isCapsLocked ? upperKeyboard : letterKeyboard);
    }

    static EditText getCurrentEditText(NumericKeyboard keyboard) {
        return keyboard.currentEditText;
    }

    private void showNumberKeyboard() {
        setKeyboard(numericKeyboard);
    }

    static Keyboard getCurrentKeyboard(NumericKeyboard keyboard) {
        return keyboard.getCurrentKeyboard();
    }

    private void toggleCapsLock() {
        // Flips caps lock and shows the letter layout that matches it.
        isCapsLocked = !isCapsLocked;
        showLetterKeyboard();
    }

    static int getKeyboardHeight(NumericKeyboard keyboard) {
        return keyboard.keyboardHeight;
    }

    private void measureKeyboard() {
        // Runs after the show slide ends, when the container has its final height and its
        // on-screen position.
        keyboardHeight = container.getHeight();
        container.getLocationOnScreen(location);
    }

    static SafeKeyboardView getKeyboardView(NumericKeyboard keyboard) {
        return keyboard.keyboardView;
    }

    private void resetKeyboard() {
        // Clears shift and caps lock and shows the default layout.
        isShifted = false;
        isCapsLocked = false;
        setKeyboard(defaultKeyboard);
    }

    //region   Helper Methods
    private void showKeyboardAnimated() {
        // Digits are shuffled only for the letter, ID and symbol layouts and only while the view's
        // isSafe returns true; the numeric layout keeps its order.
        Keyboard currentKeyboard = getCurrentKeyboard();
        if (currentKeyboard != null && (currentKeyboard == letterKeyboard || currentKeyboard == idKeyboard || currentKeyboard == symbolKeyboard) && keyboardView.isSafe()) {
            shuffleDigitKeys(currentKeyboard);
        }

        // Falls back to the default layout when the view has none yet, then makes the container
        // visible before starting the slide, since an animation on a GONE view does not draw.
        setKeyboard(currentKeyboard == null ? defaultKeyboard : currentKeyboard);
        container.setVisibility(View.VISIBLE);
        container.clearAnimation();
        container.startAnimation(showAnimation);
    }
    //endregion

    static boolean isFullscreen(NumericKeyboard keyboard) {
        return keyboard.isFullscreen;
    }

    private Keyboard getCurrentKeyboard() {
        return keyboardView.getKeyboard();
    }

    static void showKeyboardAnimated(NumericKeyboard keyboard) {
        keyboard.showKeyboardAnimated();
    }

    static void resetKeyboard(NumericKeyboard keyboard) {
        keyboard.resetKeyboard();
    }

    private boolean isKeyboardShown() {
        // VISIBLE during the whole hide slide, so this reads true until the hide listener sets
        // GONE.
        return container.getVisibility() == View.VISIBLE;
    }

    static SparseIntArray getKeyFlags(NumericKeyboard keyboard) {
        return keyboard.keyFlags;
    }

    static boolean isKeyboardShown(NumericKeyboard keyboard) {
        return keyboard.isKeyboardShown();
    }

    static void toggleShift(NumericKeyboard keyboard) {
        keyboard.toggleShift();
    }

    static Vibrator getVibrator(NumericKeyboard keyboard) {
        return keyboard.vibrator;
    }

    static Context getContext(NumericKeyboard keyboard) {
        return keyboard.context;
    }

    static void measureKeyboard(NumericKeyboard keyboard) {
        keyboard.measureKeyboard();
    }

    //region   Public API
    public Drawable getDrawable(Context context, int resId) {
        // Loads the drawable with the given context's theme applied.
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    public void hideKeyboard() {
        // Cancels a show that has not run yet so it cannot reopen the keyboard after this hide.
        handler.removeCallbacks(showRunnable);
        handler.post(hideRunnable);
    }

    public void registerEditText(int id, EditText editText) {
        // The given id is both the key in editTexts and the layout flag stored under the field's
        // view id; e.g. registerEditText(1, field) makes editTexts {1: field} and keyFlags
        // {viewId: 1}. The single-argument call that follows finds the field already among the
        // values, so it does not add it again under its view id.
        editTexts.put(id, editText);
        keyFlags.put(editText.getId(), id);
        registerEditText(editText);
    }

    /**
     * 注册输入框
     *
     * @param editText 输入框
     */
    @SuppressLint("ClickableViewAccessibility")
    public void registerEditText(EditText editText) {
        hideSystemKeyboard(editText);
        // Replaces any touch and focus listeners the field already had with the keyboard's own.
        editText.setOnTouchListener(touchListener);
        editText.setOnFocusChangeListener(new EditTextFocusListener(this));
        editTextCache.put(editText.getId(), editText);
        if (!editTexts.containsValue(editText)) {
            editTexts.put(editText.getId(), editText);
        }
    }

    public boolean setKeyboardEnabled(boolean enabled) {
        // Returns whether the keyboard was enabled before; disabling also hides it, while enabling
        // does not show it.
        boolean old = keyboardMode == 1;
        keyboardMode = enabled ? 1 : 0;
        if (!enabled) {
            hideKeyboard();
        }
        return old;
    }

    public boolean isShowing() {
        return isKeyboardShown();
    }

    public void release() {
        // A ViewTreeObserver that is no longer alive throws on removal, so the check comes first.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener);
        }
        // Removes every pending show, hide, scroll and reset task posted to this handler.
        handler.removeCallbacksAndMessages(null);
        editTexts.clear();
        editTextCache.clear();
        currentEditText = null;
    }
    //endregion

}
