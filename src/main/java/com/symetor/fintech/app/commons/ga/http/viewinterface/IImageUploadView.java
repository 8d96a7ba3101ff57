/*
 * Reports a finished image upload by its URL string only.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IImageUploadView extends IGAHttpView {

    void imageUploadSuccess(String url);
}
