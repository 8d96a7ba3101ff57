/*
 * PopupWindow that shows a digit keypad built in code, plus OK, delete and collapse keys, at the
 * bottom of an activity. The constructor inflates the keyboard layout, creates the key rows and
 * installs small listener classes. Those classes look up the client's listeners each time they
 * fire, so the setter methods work at any time after construction. Digit keys call this class's
 * onClick, which passes the digit text to the InputListener. show(Activity) sets selected to 1 and
 * the dismiss hook puts it back to 0.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.common.lib.util.ViewHolder2;
import cn.galtatix.lib_open.R;


import java.util.ArrayList;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * NumberKeyboard PopupWindow
 */
public abstract class NumberKeyboard<V extends View> extends PopupWindow implements View.OnClickListener {
    /**
     * 坐标
     */
    private static class KeyPosition{
        int posX;
        int posY;
        KeyPosition(int x, int y){
            posX = x;
            posY = y;
        }
    }

    /**
     * Index of the selected item, starting at 0; it is read and set through getSelected() and setSelected(int).
     */
    int selected = 0;
    /**
     * Set through setAnchorView; DelayedShowRunnable uses its context to find the activity to show
     * in.
     */
    V anchorView;
    private View footerView;
    private View headerView;
    /**
     * Holds the inflated keyboard layout whose root becomes the popup content.
     */
    private ViewHolder2 layoutHelper;
    /**
     * The digit TextViews in creation order, refilled by createKeys.
     */
    private ArrayList<TextView> keyTexts;
    private int  padding = 0;
    private View deleteView;      // x
    private View confirmView;     // ok
    private View arrowDownView;   // 收起键盘
    private ViewGroup keysLayout; // 键盘布局
    /**
     * Kept here because setOnDismissListener is overridden; the popup's real dismiss listener is
     * DismissListener, which forwards to this.
     */
    private OnDismissListener dismissListener; // 窗口隐藏监听器
    private View.OnLongClickListener deleteLongClickListener; // 长按回退按钮
    private View.OnClickListener confirmClickListener;  // 点击 OK 按钮
    private InputListener inputListener;           // 输入监听器
    private View.OnClickListener deleteClickListener;   // 点击回退按钮
    private View.OnClickListener arrowClickListener;    // 点击收起按钮

    /**
     * The order matters: the views are looked up first, initKeys() and initListeners() then work on them, and only
     * then is the filled layout made the content.
     */
    NumberKeyboard(Context context) {
        // 键盘布局
        layoutHelper = new ViewHolder2(context, R.layout.ctid_open_layout_keyboard_view);

        // 初始化键盘 UI 控件
        arrowDownView = layoutHelper.findView(R.id.arrow_down);

        // These lookups must come before initKeys() and initListeners(), which run next and may use them.
        confirmView = layoutHelper.findView(R.id.confirm);
        deleteView = layoutHelper.findView(R.id.del);
        keysLayout = layoutHelper.findView(R.id.keys);

        // Converted from dp, so the padding scales with screen density; initKeys() gives it to the keys.
        padding = ReflectUtils.dipToPx(context, 10.0F);
        initKeys();

        // 初始化键盘按钮
        initListeners();

        // 设置键盘的内容视图
        setContentView(layoutHelper.getView());

        // 设置键盘规格
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // WRAP_CONTENT lets the key rows decide the popup's height.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点和外部触摸事件
        setFocusable(true);

        setOutsideTouchable(true);

        // 设置动画效果
        setAnimationStyle(R.style.keyboard_anim);
    }

    /**
     * Static accessors let the listener classes read whichever listener is current when an event
     * fires, so a later setter call needs no rewiring.
     */
    static View.OnClickListener getConfirmClickListener(NumberKeyboard keyboard) {
        return keyboard.confirmClickListener;
    }

    static View.OnClickListener getDeleteClickListener(NumberKeyboard keyboard) {
        return keyboard.deleteClickListener;
    }

    static View.OnClickListener getArrowClickListener(NumberKeyboard keyboard) {
        return keyboard.arrowClickListener;
    }

    static View.OnLongClickListener getDeleteLongClickListener(NumberKeyboard keyboard) {
        return keyboard.deleteLongClickListener;
    }

    static OnDismissListener getDismissListener(NumberKeyboard keyboard) {
        return keyboard.dismissListener;
    }

    static View getAnchorView(NumberKeyboard keyboard) {
        return keyboard.anchorView;
    }

    int getSelected() {
        return selected;
    }

    void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * 接口，用于通知输入的数字键
     */
    interface InputListener {
        void onInput(String number);
    }

    /**
     * Each key gets a small listener holding this keyboard; none of them captures a client
     * listener up front.
     */
    private void initListeners() {
        arrowDownView.setOnClickListener(new ArrowClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        deleteView.setOnClickListener(new DeleteClickListener(this));
        deleteView.setOnLongClickListener(new DeleteLongClickListener(this));
        // super is needed because this class's setOnDismissListener only stores the client
        // listener, so calling it would never register DismissListener with the popup.
        super.setOnDismissListener(new DismissListener(this));
    }

    private void createKeys() {
        // digits 1-9 in three rows, 0 in the last
        keysLayout.removeAllViews();
        keyTexts.clear();
        // Rows of 3, 3, 3 and 1 keys, giving 10 entries in keyTexts.
        String[] rows = {"123", "456", "789", "0"};
        for (String row : rows) {
            LinearLayout line = new LinearLayout(keysLayout.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < row.length(); i++) {
                TextView key = new TextView(keysLayout.getContext());
                key.setText(String.valueOf(row.charAt(i)));
                key.setGravity(Gravity.CENTER);
                key.setPadding(padding, padding, padding, padding);
                // Every digit uses this keyboard as listener, so onClick receives the key's
                // TextView.
                key.setOnClickListener(this);
                // Width 0 with weight 1 splits each row equally: each of three keys takes a third,
                // and the lone 0 key fills its row.
                line.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                keyTexts.add(key);
            }
            keysLayout.addView(line);
        }
    }

    private void initKeys() {
        // keyTexts must exist before createKeys clears and fills it.
        keyTexts = new ArrayList<>();
        footerView = confirmView;
        headerView = arrowDownView;
        createKeys();
    }

    public void show(Activity activity) {
        // Ignored for a null or finishing activity and while already showing, so a second call
        // while visible does nothing.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        selected = 1;
        // Anchored at the bottom of the decor view with no offset; the width matches the parent as
        // set in the constructor.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setAnchorView(V anchorView) {
        this.anchorView = anchorView;
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
    }

    public void setDeleteLongClickListener(View.OnLongClickListener listener) {
        deleteLongClickListener = listener;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * 键盘隐藏事件监听器
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Only stored; DismissListener calls it after resetting selected.
        dismissListener = listener;
    }

    /**
     * 为键盘按钮设置点击监听器
     */
    @Override
    public void onClick(View v) {
        // Only TextView sources are reported, with their text as the digit, e.g. "7" for the 7
        // key.
        if (inputListener != null && v instanceof TextView) {
            inputListener.onInput(((TextView) v).getText().toString());
        }
    }

}
