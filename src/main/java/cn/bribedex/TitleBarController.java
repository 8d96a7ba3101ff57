/*
 * Builds the title bar from a layout and applies the TitleInfo from the session's ConfigSupplier,
 * which is read once in the constructor. render swaps the bar into the container and wires the
 * back icon to BackClickListener, which reaches the activity through the package-private field. It
 * then applies the title text and the icon visibility. Without a supplier, the layout's own title
 * and icon stay as they are.
 */
package cn.bribedex;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletro.teeidentify_lib.R;

public class TitleBarController implements TitleBarHost {
    Activity activity;
    private ViewGroup container;
    private LayoutHolder titleBarView;
    private TextView titleText;
    private ImageView leftIcon;
    private TitleInfo titleInfo;

    public TitleBarController(Activity activity, ViewGroup container) {
        this.activity = CommonUtils.unwrap(activity);
        this.container = CommonUtils.unwrap(container);
        titleBarView = new LayoutHolder(activity, R.layout.ctid_identify_layout_titlebar);
        leftIcon = titleBarView.findView(R.id.left_icon);
        titleText = titleBarView.findView(R.id.title);

        if (CtidSession.getInstance().callback != null) {
            titleInfo = CtidSession.getInstance().callback.get();
        }
    }

    @Override
    public void setStatusBarColor() {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void render() {
        if (container != null) {
            // The container is cleared first, so repeated render calls leave a single bar.
            container.removeAllViews();
            container.addView(titleBarView.getRootView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            leftIcon.setOnClickListener(new BackClickListener(this));
        }
        applyTitle();
        applyVisibility();
    }


    public void applyVisibility() {
        if (titleInfo != null) {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            leftIcon.setVisibility(titleInfo.active ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void applyTitle() {
        // An empty text leaves the layout's own title unchanged.
        if (titleInfo != null && !TextUtils.isEmpty(titleInfo.text)) {
            titleText.setText(titleInfo.text);
        }
    }
}
