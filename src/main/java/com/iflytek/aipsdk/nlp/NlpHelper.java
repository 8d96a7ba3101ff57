/*
 * Holds an mt_scylla instance and an nlpTime field for semantic understanding. getResult starts a
 * new thread for each call, running an NlpTask built from this helper, the data, the params and
 * the listener, and then returns at once.
 */
package com.iflytek.aipsdk.nlp;

import com.iflytek.mt_scylla.mt_scylla;

import unnamed.NlpTask;

/**
 * 人机对话和语义理解
 */
public class NlpHelper {
    /**
     * tag
     */
    public final String TAG = NlpHelper.class.getSimpleName();
    /**
     * 语义接口
     */
    public mt_scylla mtScylla;
    /**
     * 语义耗时
     */
    public long nlpTime;

    public NlpHelper() {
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
     * 在子线程中获取语义结果
     *
     * @param params
     * @param data
     * @param iNlpListener
     */
    public void getResult(final String params, final String data,
                          final INlpListener iNlpListener) {
        // NlpTask takes data before params, which is the reverse of this method's parameter order.
        new Thread(new NlpTask(this, data, params, iNlpListener)).start();

    }

}
