/*
 * Abstract KeyProvider base that keeps the application context instead of the caller's context.
 */
package cn.bribedex;

import android.content.Context;

public abstract class BaseKeyProvider implements KeyProvider {
    protected Context appContext;

    public BaseKeyProvider(Context context) {
        appContext = context.getApplicationContext();
    }
}
