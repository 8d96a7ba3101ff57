/*
 * Holds an mt_scylla instance and a translateTime field. translate starts a new thread for each
 * call, running a TranslateTask given this object, the text, the params and the listener, and
 * returns without waiting.
 */
package com.iflytek.aipsdk.translate;

import com.iflytek.mt_scylla.mt_scylla;

import unnamed.TranslateTask;

/**
 * 翻译
 */
public class Translate {
    /**
     * TAG
     */
    private static final String TAG = "Translate";

    /**
     * 翻译耗时
     */
    public long translateTime;
    /**
     * mt_scylla
     */
    public mt_scylla mtScylla;

    public Translate() {
        mtScylla = new mt_scylla();
        init();
    }

    /**
     * @return int
     */
    private int init() {
        return 0;
    }

    /**
     * @param data               语义文本
     * @param params             参数
     * @param iTranslateListener callback
     */
    public void translate(final String data, final String params, final ITranslateListener iTranslateListener) {
        new Thread(new TranslateTask(this, data, params, iTranslateListener)).start();
    }

}
