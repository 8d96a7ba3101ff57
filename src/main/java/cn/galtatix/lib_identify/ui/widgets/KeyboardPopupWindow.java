/*
 * Builds a digit keypad popup shown along the bottom of an activity window. The constructor finds
 * the arrow, confirm, delete and key-container views, fills the container with digit keys, and
 * wires each control to a small listener class that calls back into this window. Key presses reach
 * the input callback as text, and delete clicks and long presses go to listeners set from outside.
 * Dismissing resets state, then calls the listener stored by the overridden setOnDismissListener.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bribedex.CommonUtils;
import cn.bribedex.LayoutHolder;

import com.miletro.teeidentify_lib.R;

import java.util.ArrayList;
import android.view.Gravity;
import android.widget.LinearLayout;

public abstract class KeyboardPopupWindow<V extends View> extends PopupWindow implements View.OnClickListener {

    private LayoutHolder viewHelper;

    private View anchorView, rootView, arrowDownView, delView, confirmView;

    private ViewGroup keysContainer;

    private ArrayList<TextView> keyViews;

    /**
     * Set by setContent; showOnContent uses this view's context to find the activity to show over.
     */
    V contentView;

    private OnDismissListener dismissListener;

    private View.OnClickListener cancelListener, deleteListener, confirmListener;

    private View.OnLongClickListener longClickListener;

    private int keyPadding = 0;

    private KeyboardInputCallback inputCallback;

    /**
     * Holds 0 while hidden and 1 after show displays the popup; onDismissed sets it back to 0.
     */
    int state = 0;


    private static class KeySpacing {

        int left, top;

        KeySpacing(int leftPx, int topPx) {
            left = leftPx;
            top = topPx;
        }
    }

    /**
     * Views are looked up before initViews and initListeners, which rely
     * on these fields.
     */
    KeyboardPopupWindow(Context context) {
        super();
        this.viewHelper = new LayoutHolder(context, R.layout.ctid_identify_layout_keyboard_view);
        this.arrowDownView = viewHelper.findView(R.id.arrow_down);
        this.confirmView = viewHelper.findView(R.id.confirm);
        this.delView = viewHelper.findView(R.id.del);
        this.keysContainer = viewHelper.findView(R.id.keys);
        initViews();
        this.keyPadding = CommonUtils.dpToPx(context, 10.0F);
        initListeners();
        setContentView(viewHelper.getRootView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.keyboard_anim);
    }

    interface KeyboardInputCallback {

        void onKeyInput(String key);

    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the listener that onDelete calls when the delete key is clicked.
     */
    public void setClickListener(View.OnClickListener listener) {
        deleteListener = listener;
    }

    /**
     * Stores the listener that onDeleteLong asks when the delete key is long-pressed.
     */
    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public void setContent(V v) {
        contentView = v;
        anchorView = v;
    }

    public void setInputCallback(KeyboardInputCallback callback) {
        inputCallback = callback;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private void initKeys() {
        // digits 1-9 in three rows, 0 in the last
        keysContainer.removeAllViews();
        keyViews.clear();
        // Four rows give 3+3+3+1 = 10 keys, each a TextView whose text is its digit, which onKey
        // later reports unchanged.
        String[] rows = {"123", "456", "789", "0"};
        for (String row : rows) {
            LinearLayout line = new LinearLayout(keysContainer.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < row.length(); i++) {
                TextView key = new TextView(keysContainer.getContext());
                key.setText(String.valueOf(row.charAt(i)));
                key.setGravity(Gravity.CENTER);
                key.setPadding(keyPadding, keyPadding, keyPadding, keyPadding);
                key.setOnClickListener(new KeyboardKeyClickListener(this));
                // Width 0 with weight 1 splits each row evenly: three keys get a third each, and
                // the single 0 key spans its whole row.
                line.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                keyViews.add(key);
            }
            keysContainer.addView(line);
        }
    }

    private void initViews() {
        rootView = viewHelper.getRootView();
        keyViews = new ArrayList<>();
        initKeys();
    }

    private void initListeners() {
        arrowDownView.setOnClickListener(this);
        delView.setOnClickListener(new KeyboardDeleteClickListener(this));
        delView.setOnLongClickListener(new KeyboardKeyLongClickListener(this));
        confirmView.setOnClickListener(new KeyboardConfirmClickListener(this));
        // Registers through super because this class overrides setOnDismissListener to store an
        // outside listener instead; the internal listener calls onDismissed, which forwards to
        // that stored listener.
        super.setOnDismissListener(new KeyboardDismissListener(this));
    }

    public void show(Activity activity) {
        // Does nothing for a missing or finishing activity or when the popup is already shown, so
        // repeated calls neither stack popups nor change state.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        state = 1;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the arrow-down view uses this window as its click listener; a click on it runs the
        // cancel listener, then closes the popup.
        if (v == arrowDownView) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * Stores the listener instead of registering it, so the internal dismiss listener stays in
     * place and state is reset before this listener runs.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    void onKey(View v) {
        // Views that are not TextViews and a missing callback are ignored; the reported key is the
        // digit text, for example "7".
        if (inputCallback != null && v instanceof TextView) {
            inputCallback.onKeyInput(((TextView) v).getText().toString());
        }
    }

    void onDelete(View v) {
        if (deleteListener != null) {
            deleteListener.onClick(v);
        }
    }

    boolean onDeleteLong(View v) {
        return longClickListener != null && longClickListener.onLongClick(v);
    }

    void onConfirm(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        dismiss();
    }

    void onDismissed() {
        state = 0;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Shows only when the content view's context is itself an Activity; any other context leaves
     * the popup hidden.
     */
    void showOnContent() {
        if (contentView != null && contentView.getContext() instanceof Activity) {
            show((Activity) contentView.getContext());
        }
    }
}
