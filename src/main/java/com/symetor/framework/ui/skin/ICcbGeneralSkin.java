package com.symetor.framework.ui.skin;

/**
 * 自定义皮肤接口，此接口表明实现此接口的自定义控件参与换肤，其所在的layout布局文件为内置
 */
public interface ICcbGeneralSkin {

    /**
     * 回调方法，换肤时执行
     */
    void onSkinChange();

    /**
     * 判断使用的是否是内置皮肤
     *
     * @return true表示使用的是内置皮肤，false表示使用的不是内置皮肤
     */
    boolean isGeneralSkin();
}
