/*
 * Success returns a string result, and failure carries nothing.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：保存用户习惯的接口的view层
 */

public interface ISaveHabitView extends IGAHttpView {
    void onSaveHabitSuccess(String str);
    void onSaveHabitFail();
}
