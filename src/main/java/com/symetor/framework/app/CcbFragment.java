package com.symetor.framework.app;

import android.app.Fragment;

/**
 * 框架页面Fragment的基类：标题、页面标识、标题栏按钮开关，返回键处理，以及页面结果回传。
 * 由CcbActivityManager.startFragment放进TitledActivity中显示。
 */
public class CcbFragment extends Fragment {

    /** 标题栏返回按钮点击回调 */
    public interface OnFragmentBackListener {
        void onBackClick();
    }

    /**
     * Null until setFragmentBack is called; it is public, so callers may also assign it directly.
     */
    public OnFragmentBackListener fragmentBack;

    /**
     * Title and tag start as empty strings, not null. By default the title bar shows only the back
     * button.
     */
    private String title = "";
    private String pageTag = "";
    private boolean showBackButton = true;
    private boolean showSearch = false;
    private boolean showAssistant = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public boolean isShowSearch() {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public boolean isShowAssistant() {
        return showAssistant;
    }

    public void setShowAssistant(boolean showAssistant) {
        this.showAssistant = showAssistant;
    }

    public void setFragmentBack(OnFragmentBackListener fragmentBack) {
        this.fragmentBack = fragmentBack;
    }

    /**
     * 返回键：返回true表示Fragment已处理，Activity不再后退。
     */
    public boolean onBackPressFragment() {
        // Returning false by default lets the hosting Activity do its own back navigation.
        return false;
    }

    /** 页面结果（由所在Activity转交） */
    public void onResult(Object result) {
    }
}
