/*
 * Builds a title bar from a layout, mounts it in a host container, and sets its title, back icon
 * and visibility from a model taken from the card reader config in AppState. A tap on the back
 * icon goes through TitleBarClickListener to the activity's back handling. Call attach after
 * construction. applyTitle and applyVisibility do nothing when no model was obtained at that
 * point.
 */
package cn.galtatix.lib_open;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.callback.ActivityCallback;
import cn.galtatix.lib_open.ui.model.TitleBarModel;
import android.view.View;
import android.widget.FrameLayout;
import cn.galtatix.common.lib.util.StatusBarHelper;


public class TitleBar implements ActivityCallback {
    private Activity activity;
    private ImageView leftIcon;
    private TextView titleView;
    private ViewGroup container;

    private ViewHolder2 titleBarHelper;

    private TitleBarModel titleBarModel;


    public TitleBar(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;

        titleBarHelper = new ViewHolder2(activity, R.layout.ctid_open_layout_titlebar);
        leftIcon = titleBarHelper.findView(R.id.left_icon);
        titleView = titleBarHelper.findView(R.id.title);//标题
        // The model is read only once, here, so a card reader set in AppState after construction
        // is never picked up.
        if (AppState.getInstance().cardReader != null) {
            titleBarModel = AppState.getInstance().cardReader.getConfig();
        }
    }

    /**
     * Package-level static accessor, so the click listener can reach the private activity.
     */
    static Activity activityOf(TitleBar titleBar) {
        return titleBar.activity;
    }

    public void attach() {
        if (container != null) {
            // Clearing the container first means calling attach again still leaves only one title
            // bar in it.
            container.removeAllViews();
            container.addView(titleBarHelper.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            leftIcon.setOnClickListener(new TitleBarClickListener(this));
        }
        // These still run without a container and update the inflated view that was never added.
        applyTitle();
        applyVisibility();
    }

    public void useDarkStatusBarIcons() {
        StatusBarHelper.getInstance().setDarkStatusBarIcons(activity.getWindow(), true);
    }

    public void applyVisibility() {
        if (titleBarModel != null) {
            // INVISIBLE keeps the icon's space so the title does not shift, while GONE below
            // collapses the whole bar.
            leftIcon.setVisibility(titleBarModel.cancelable ? View.VISIBLE : View.INVISIBLE);
            titleBarHelper.getView().setVisibility(titleBarModel.visible ? View.VISIBLE : View.GONE);
        }
    }

    public void applyTitle() {
        // An empty configured title leaves the layout's own text in place.
        if (titleBarModel != null && titleBarModel.title.length() > 0) {
            titleView.setText(titleBarModel.title);
        }
    }


    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }


}
