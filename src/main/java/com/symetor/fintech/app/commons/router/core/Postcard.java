package com.symetor.fintech.app.commons.router.core;

import android.content.Context;
import android.os.Bundle;

import com.symetor.fintech.app.commons.router.template.ITransferProvider;
import com.symetor.fintech.router_annotation.JXRouterModel;

/**
 * 描述：一次路由请求：路径、分组、携带的参数，以及由路由表补全的目的地信息。
 * 通过 {@link CCBRouter#build(String)} 获得，以 go()/value() 结束。
 */
public class Postcard {

    /**
     * 路由表中的键，如 "/GASPD/getToken"（保持调用方写法的大小写）
     */
    /**
     * 只传一个参数时使用的键（方法路由以 bundle.getString("defaultKey") 读取）
     */
    public static final String DEFAULT_KEY = "defaultKey";

    /**
     * The route key exactly as the caller wrote it, for example "/GASPD/getToken". It never
     * changes after construction.
     */
    private final String path;
    /**
     * 路径的第一段，如 "GASPD"
     */
    private final String group;
    private final Bundle mBundle;

    /**
     * type, destination and provider start as null. They are filled in from the route table before
     * the request is carried out, and only the setters below change them.
     */
    private JXRouterModel.Type type;
    private Class<?> destination;
    private ITransferProvider provider;

    public Postcard(String path, String group) {
        this(path, group, null);
    }

    public Postcard(String path, String group, Bundle bundle) {
        this.path = path;
        this.group = group;
        // The extras are never null, so the with... methods write without a check. A bundle passed
        // in is kept and written into, not copied.
        this.mBundle = (null == bundle ? new Bundle() : bundle);
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public JXRouterModel.Type getType() {
        return type;
    }

    public Postcard setType(JXRouterModel.Type type) {
        this.type = type;
        return this;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public Postcard setDestination(Class<?> destination) {
        this.destination = destination;
        return this;
    }

    public ITransferProvider getProvider() {
        return provider;
    }

    public Postcard setProvider(ITransferProvider provider) {
        this.provider = provider;
        return this;
    }

    /**
     * Merges into the extras already held. A key that is already present is overwritten by the
     * incoming bundle, and a null bundle is ignored.
     */
    public Postcard with(Bundle bundle) {
        if (null != bundle) {
            mBundle.putAll(bundle);
        }
        return this;
    }

    /**
     * 单个参数，放在 "defaultKey" 下
     */
    public Postcard withString(String value) {
        return withString(DEFAULT_KEY, value);
    }

    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * 使用初始化时的 Context 跳转/执行
     */
    public Object go() {
        return go(null);
    }

    /**
     * 跳转到页面，或执行方法路由，或取得跨模块服务
     *
     * @return 方法路由的返回值、服务实例；页面路由返回 null
     */
    public Object go(Context context) {
        // Every call goes to the router again, so calling go twice runs a method route twice.
        return CCBRouter.getInstance().navigation(context, this);
    }

    /**
     * 取方法路由的返回值（或跨模块服务实例）
     */
    @SuppressWarnings("unchecked")
    public <T> T value() {
        // This is an unchecked cast. A wrong T fails with ClassCastException where the caller
        // assigns the result, not here. Page routes give null.
        return (T) go(null);
    }

    @SuppressWarnings("unchecked")
    public <T> T value(Context context) {
        return (T) go(context);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', group='" + group + "', type=" + type
                + ", destination=" + destination + ", extras=" + mBundle + "}";
    }
}
