/*
 * Base activity that wraps every content view in a shared titled frame. Each setContentView
 * overload funnels into the two-argument one, which inflates the frame, puts the caller's view in
 * its container and keeps the title bar for the visibility and preset helpers.
 */
package com.symetor.framework.security.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.ui.widget.CcbRelativeLayout;

public abstract class SimpleTitleActivity extends CcbActivity {
    protected final String TAG = getClass().getSimpleName();
    private CcbRelativeLayout mLayoutTitle;
    /**
     * Field initialisation runs before onCreate, so inflation here always has a context.
     */
    protected Context mContext = this;

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout root's own parent params, so the default
        // full-size params below apply.
        this.setContentView(View.inflate(mContext, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        this.setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View contentView = View.inflate(mContext, R.layout.simple_title_activity, null);
        mLayoutTitle = (CcbRelativeLayout) contentView.findViewById(R.id.title);
        FrameLayout fl_container = (FrameLayout) contentView.findViewById(
                R.id.layout_container);
        // With no params given, the view fills the container, both horizontally and vertically.
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
        }
        fl_container.addView(view, params);
        // The same params object also sizes the whole frame inside the window.
        super.setContentView(contentView, params);
    }

    /**
     * ***************************以下为框架中的公共控件**************************
     */
    protected void setDefaultTitleVisible(boolean isShowingTitle) {
        // Only works after setContentView, since mLayoutTitle is assigned there and is null
        // before.
        mLayoutTitle.setVisibility(isShowingTitle ? View.VISIBLE : View.GONE);
    }


    /**
     * 使用默认标题栏左侧返回按钮
     * @param title 标题内容
     */
    protected void useDefaultTitleLeftBack(String title) {
        useDefaultTitle(title, false, true, false, false, 0, 0);
    }

    /**
     *
     * 使用默认标题栏右侧辅助按钮*
     * @param title 标题内容
     */
    protected void useDefaultTitleRightAssis(String title) {
        useDefaultTitle(title, false, false, false, true, 0, 3);
    }

    /**
     *
     * 使用默认标题栏左侧返回按钮和右侧辅助按钮* * @param title 标题内容
     */
    protected void useDefaultTitleLeftBackRightAssis(String title) {
        useDefaultTitle(title, false, true, false, true, 0, 3);
    }

}
