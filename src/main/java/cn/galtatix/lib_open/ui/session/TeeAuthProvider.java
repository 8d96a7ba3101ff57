/*
 * Turns a request into a string by passing its UTF-8 JSON bytes and the configured key to
 * TeeSignVerifier. The verifier is built from the context once, in the constructor, and is reused
 * for every call.
 */
package cn.galtatix.lib_open.ui.session;

import android.content.Context;

import cn.galtatix.common.lib.util.ReflectUtils;
import cn.galtatix.lib_open.session.provider.ByteSource;
import cn.galtatix.lib_open.teeregctid.TeeSignVerifier;
import cn.miletro.core.provider.AuthRequestProvider;
import com.google.gson.Gson;
import java.nio.charset.Charset;


/**
 * 基于TEE（可信执行环境）的请求提供者，持有TeeSignVerifier与配置对象。
 */
public class TeeAuthProvider implements AuthRequestProvider {
    private ByteSource authConfig;
    private TeeSignVerifier teeClient;


    /**
     * 构造函数，初始化TeeAuthProvider实例。
     *
     * @param context 应用程序的上下文。
     * @param authConfig 配置对象。
     */
    public TeeAuthProvider(Context context, ByteSource authConfig) {
        teeClient = new TeeSignVerifier(ReflectUtils.checkNotNull(context));
        this.authConfig = authConfig;
    }

    @Override
    public String a(Object requestData) {
        // A String argument is used as it is, without being wrapped in JSON quotes; any other
        // object is serialized with Gson.
        String json = requestData instanceof String ? (String) requestData : new Gson().toJson(requestData);
        return teeClient.a(json.getBytes(Charset.forName("UTF-8")), authConfig.getKey());
    }
}
