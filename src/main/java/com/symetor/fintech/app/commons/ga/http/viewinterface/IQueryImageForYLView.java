/*
 * Image query callbacks; success gives attaUrl, and failure gives a JSON string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 查询图片接口
 */

public interface IQueryImageForYLView extends IGAHttpView {
    void getImageSuccess(String attaUrl);
    void getImageFail(String json);
}
