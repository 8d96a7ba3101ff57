package com.huawei.agconnect.config.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's own configuration: the "agconnect-services.json" asset when it ships one, otherwise the
 * app's "agc_" string resources.
 */
class AppConfigReader implements ConfigReader {

    static final String ASSET_NAME = "agconnect-services.json";

    private final ConfigReader source;

    AppConfigReader(Context context, String packageName) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(ASSET_NAME);
        } catch (IOException e) {
            stream = null;
        }
        if (stream != null) {
            source = new JsonConfigReader(stream);
            try {
                stream.close();
            } catch (IOException e) {
                // already read
            }
        } else {
            source = new ResourceConfigReader(context, packageName);
        }
    }

    @Override
    public String getString(String path, String defaultValue) {
        return source.getString(path, defaultValue);
    }
}
