/*
 * Process-wide holder shared by the title bar and the back button. It stores a title supplier, a
 * message handler, a key provider, and a key with its mode. getInstance creates the single
 * instance lazily.
 */
package cn.bribedex;

import android.os.Handler;

public class CtidSession {
    private static CtidSession instance;

    public ConfigSupplier callback;
    public Handler handler;
    public KeyProvider config;
    /**
     * The mode stays 1 until setKeyAndMode changes it.
     */
    private int mode = 1;
    private byte[] key;
    public ResultDisplay codec = new ActionResultDisplay();

    private CtidSession() {
    }

    /**
     * The first null check runs outside the lock; createInstance repeats the check inside the
     * class lock before creating the instance.
     */
    public static CtidSession getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static void createInstance() {
        synchronized (CtidSession.class) {
            if (instance == null) {
                instance = new CtidSession();
            }
        }
    }

    public void setCallback(ConfigSupplier callback) {
        this.callback = callback;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setKeyAndMode(byte[] key,int mode) {
        this.key = key;
        this.mode = mode;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    public byte[] getKey() {
        return this.key;
    }
    
    public boolean hasCallback() {
        return this.callback != null;
    }
    
    
}
