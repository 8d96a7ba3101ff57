/*
 * Image upload callbacks like ImageUploadView, but each result also carries requestCode.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ImageUploadRequestCodeView extends IGAHttpView {

    void uploadImageSuccess(int requestCode,Object data);

    void uploadImageFailure(int requestCode,String msg);
}
