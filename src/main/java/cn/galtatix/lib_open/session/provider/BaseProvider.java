/*
 * Base for ByteSource providers. It keeps the application context instead of the context passed
 * in.
 */
package cn.galtatix.lib_open.session.provider;

import android.content.Context;

public abstract class BaseProvider implements ByteSource {
    protected Context appContext;

    public BaseProvider(Context context) {
        appContext = context.getApplicationContext();
    }
}
