/*
 * Image upload callbacks: an untyped result object on success, a message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ImageUploadView extends IGAHttpView {

    void uploadImageSuccess(Object data);

    void uploadImageFailure(String msg);
}
