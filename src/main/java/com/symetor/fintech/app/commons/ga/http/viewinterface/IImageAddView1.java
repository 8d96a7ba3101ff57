/*
 * Delivers a single file upload result typed as GspGld13001ResponseBean4, with no failure
 * callback.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;

public interface IImageAddView1 extends IGAHttpView{
    void onSingleFileUploadSuccess(GspGld13001ResponseBean4 responseBean4);

}
