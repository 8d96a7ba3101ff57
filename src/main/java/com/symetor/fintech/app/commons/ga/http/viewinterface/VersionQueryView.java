/*
 * Version query callbacks: an untyped version object on success, a message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface VersionQueryView extends IGAHttpView {

    void versionQuerySuccess(Object version);
    void versionQueryFail(String msg);
}
