/*
 * Callback interface whose single method reports a successful upload.
 */
package com.symetor.framework.ui.skin;

public interface CcbUploadSkinListener {

    void onUploadSuccess();
}
