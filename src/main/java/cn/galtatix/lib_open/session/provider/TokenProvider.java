package cn.galtatix.lib_open.session.provider;

import android.content.Context;

import com.tfd.sdk.NativeRegistry;

public class TokenProvider extends BaseProvider {
    private byte[] seed;
    private byte[] salt;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(974);
    }

    public TokenProvider(Context context) {
        super(context);
        seed = new byte[0];
        salt = new byte[0];
    }

    @Override
    public native byte[] a();
}
