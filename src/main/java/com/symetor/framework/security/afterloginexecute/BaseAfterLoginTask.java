/*
 * Base for tasks run after login, holding a full description and a short one for display, with TAG
 * set to the runtime subclass's simple name.
 */
package com.symetor.framework.security.afterloginexecute;

/**
 * 登录后执行任务的基类
 */
public abstract class BaseAfterLoginTask {

    protected String TAG = this.getClass().getSimpleName();
    protected String mDescribe;

    public void setDescribe(String describe) {
        this.mDescribe = describe;
    }

    public String getDescribe() {
        return mDescribe;
    }

    /**
     * 对外显示执行任务名称时，只取前四个字符显示
     */
    protected String mSimpleDescribe;

    public void setSimpleDescribe(String simpleDescribe) {
        this.mSimpleDescribe = simpleDescribe;
    }

    public String getSimpleDescribe() {
        // Returns at most the first four characters; null values and values of four characters or
        // fewer pass through unchanged, e.g. a six-character name yields its first four.
        return mSimpleDescribe != null && mSimpleDescribe.length() > 4 ? mSimpleDescribe.substring(0, 4) : mSimpleDescribe;
    }
}
