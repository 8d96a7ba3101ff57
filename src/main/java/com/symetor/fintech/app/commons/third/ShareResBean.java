package com.symetor.fintech.app.commons.third;

/**
 * 描述：分享的默认内容（标题、描述、图标资源），由 ThirdModuleInitializer 按应用配置填入。
 */
public class ShareResBean {

    /**
     * Shared by every share through the single instance. Until they are set, title and content are
     * null and icon is 0.
     */
    private String title;
    private String content;
    private int icon;

    private ShareResBean() {
    }

    /**
     * Created on the first getInstance call. The setters are not synchronized, so fill the values
     * during initialization.
     */
    private static class SingletonHolder {
        private static final ShareResBean INSTANCE = new ShareResBean();
    }

    public static ShareResBean getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
