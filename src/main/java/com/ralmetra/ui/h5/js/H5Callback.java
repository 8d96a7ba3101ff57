package com.ralmetra.ui.h5.js;

/** H5页面关闭或给出最终结果。 */
public interface H5Callback {

    /**
     * onClose carries no data; onResult carries the page's final text.
     */
    void onClose();

    void onResult(String param);
}
