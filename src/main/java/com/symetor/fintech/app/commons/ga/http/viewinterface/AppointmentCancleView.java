/*
 * View callbacks for three separate cancellation outcomes, each receiving an untyped Object
 * result.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface AppointmentCancleView extends IGAHttpView {
    void cancelAppointmentSucceed(Object object);
    void cancelMarriageSucceed(Object object);
    void cancelTouZiSucceed(Object object);
}
