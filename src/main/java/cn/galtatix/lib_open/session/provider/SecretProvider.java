package cn.galtatix.lib_open.session.provider;

import android.content.Context;


public class SecretProvider extends BaseProvider {

    private byte[] seed;
    private byte[] salt;


    public SecretProvider(Context context) {
        super(context);
        seed = new byte[0];
        salt = new byte[0];
    }

    @Override
    public byte[] getKey() {
        // the key material was hidden in the packed library; seed and salt are empty here, so
        // no working key comes out
        return seed.clone();
    }

}
