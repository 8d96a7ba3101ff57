package com.iflytek.aipsdk.personal;

import com.iflytek.mt_scylla.mt_scylla;

import unnamed.PersLoginTask;
import unnamed.PersUploadTask;
import unnamed.PersDownloadTask;
import unnamed.PersUploadExTask;
import unnamed.PersDownloadExTask;

/**
 * 个性化资源
 */
public class PersRes {
    /**
     * tag
     */
    public final String TAG = PersRes.class.getSimpleName();

    /**
     * 个性化资源 接口
     */
    public mt_scylla mtScylla;

    /**
     * Each PersRes holds its own mt_scylla; init() always returns 0.
     */
    public PersRes() {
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
     * 登陆
     *
     * @param params
     * @param body
     * @param iPersResListener
     */
    public void login(final String params, final byte[] body,
                      final IPersResListener iPersResListener) {
        // Every call starts its own thread and returns at once; the outcome is reported only
        // through iPersResListener.
        new Thread(new PersLoginTask(this, params, body, iPersResListener))
                .start();

    }

    /**
     * 上传
     *
     * @param params           参数
     * @param body             上传数据
     * @param payload          服务数据
     * @param iPersResListener callback
     */
    public void upload(final String params, final byte[] body,
                       final byte[] payload, final IPersResListener iPersResListener) {
        // Note the argument order differs from the method: body comes before params in the task
        // constructor.
        new Thread(new PersUploadTask(this, body, params, payload,
                iPersResListener)).start();
    }

    /**
     * 下载
     *
     * @param params           参数
     * @param body             请求数据
     * @param iPersResListener callback
     */
    public void download(final String params, final byte[] body,
                         final IPersResListener iPersResListener) {

        // download and downloadEx take the same arguments; only the task class differs.
        new Thread(new PersDownloadTask(this, params, body, iPersResListener))
                .start();
    }

    /**
     * 上传
     *
     * @param params           参数
     * @param body             上传数据
     * @param payload          服务数据
     * @param iPersResListener callback
     */
    public void uploadEx(final String params, final byte[] body,
                         final byte[] payload, final IPersResListener iPersResListener) {
        // Same argument order as upload, body before params, but runs PersUploadExTask.
        new Thread(new PersUploadExTask(this, body, params, payload,
                iPersResListener)).start();
    }

    /**
     * 下载
     *
     * @param params           参数
     * @param body             请求数据
     * @param iPersResListener callback
     */
    public void downloadEx(final String params, final byte[] body,
                           final IPersResListener iPersResListener) {

        // Runs PersDownloadExTask with params before body, matching download.
        new Thread(new PersDownloadExTask(this, params, body, iPersResListener))
                .start();
    }
}
