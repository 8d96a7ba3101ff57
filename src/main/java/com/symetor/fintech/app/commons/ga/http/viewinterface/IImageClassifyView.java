/*
 * Photo optimisation result, handed over as an untyped Object.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 照片优化
 */
public interface IImageClassifyView extends IGAHttpView {

    void classifyImageSuccess(Object result);
}
