package com.symetor.main.bean;

/**
 * -功能 Menu菜单项数据Bean.
 */
public class MenuItemBean {

    /**
     * The click action runs through callBack; resId and name are stored as given, and a null is
     * never replaced.
     */
    public CallBack callBack;
    public Integer resId;
    public String name;

    /**
     * -构造函数 <br>
     * 
     * @param resId
     * @param name
     * @param callBack
     */
    public MenuItemBean( Integer resId, String name, CallBack callBack ) {
        this.resId = resId;
        this.name = name;
        this.callBack = callBack;
    }

    /**
     * 菜单项点击回调
     */
    public static abstract class CallBack {
        public abstract void onClick();
    }

}
