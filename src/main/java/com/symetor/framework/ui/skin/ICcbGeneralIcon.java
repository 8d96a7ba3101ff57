package com.symetor.framework.ui.skin;

/**
 * 自定义图标接口，此接口表明实现此接口的自定义控件参与换肤，其所在的layout布局文件为内置
 */
public interface ICcbGeneralIcon {

    /**
     * 回调方法，换肤时执行
     */
    void onIconChange();

    /**
     * 判断使用的是否是内置图标
     *
     * @return true表示使用的是内置图标，false表示使用的不是内置图标
     */
    boolean isGeneralIcon();
}
