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
import com.tfd.sdk.LrCMUL7Yu;

import java.util.ArrayList;

/**
 * Full width, focusable popup keyboard. Outside touches can dismiss it.
 */
public abstract class KeyboardPopupWindow<V extends View> extends PopupWindow implements View.OnClickListener {

    private LayoutHolder viewHelper;

    private View anchorView, rootView, arrowDownView, delView, confirmView;

    private ViewGroup keysContainer;

    private ArrayList<TextView> keyViews;

    V contentView;

    private OnDismissListener dismissListener;

    private View.OnClickListener cancelListener, deleteListener, confirmListener;

    private View.OnLongClickListener longClickListener;

    private int keyPadding = 0;

    private KeyboardInputCallback inputCallback;

    int state = 0;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(17);
    }

    private static class KeySpacing {

        int left, top;

        KeySpacing(int leftPx, int topPx) {
            left = leftPx;
            top = topPx;
        }
    }

    /**
     * Views are looked up before initViews and initListeners, which run natively and likely rely
     * on these fields.
     */
    KeyboardPopupWindow(Context context) {
        super();
        this.viewHelper = new LayoutHolder(context, R.layout.ctid_identify_layout_keyboard_view);
        this.arrowDownView = viewHelper.findView(R.id.arrow_down);
        this.confirmView = viewHelper.findView(R.id.confirm);
        this.delView = viewHelper.findView(R.id.del);
        this.keysContainer = (ViewGroup) viewHelper.findView(R.id.keys);
        initViews();
        // 10dp in pixels, for example 30px on a 3.0 density screen.
        this.keyPadding = CommonUtils.dpToPx(context, 10.0F);
        initListeners();
        // The popup content is the inflated layout root, not contentView.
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

    native int getState();

    native void setState(int state);

    public native void setClickListener(View.OnClickListener listener);

    public native void setLongClickListener(View.OnLongClickListener listener);

    public native void setContent(V v);

    public native void setInputCallback(KeyboardInputCallback callback);

    public native void setCancelListener(View.OnClickListener cancelListener);

    private native void initKeys();

    private native void initViews();

    private native void initListeners();

    public native void show(Activity activity);

    @Override
    public native void onClick(View v);

    @Override
    public native void setOnDismissListener(OnDismissListener listener);
}
