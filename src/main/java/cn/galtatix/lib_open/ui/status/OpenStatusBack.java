/*
 * Callback interface reporting an open status code, and a picture path together with a ctid.
 */
package cn.galtatix.lib_open.ui.status;

public interface OpenStatusBack {
    void openStatus(int status);

    /**
     * 回调ctid
     */
    void obtainCtid(String picturePath,String ctid);
}
