package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * Reports a successfully added feedback entry by its id string only.
 */
public interface IFeedbackAddView extends IGAHttpView {


    void addFeedbackSuccess(String id);
}
