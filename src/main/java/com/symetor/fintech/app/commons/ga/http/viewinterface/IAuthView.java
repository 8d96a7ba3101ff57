/*
 * Single parameterless callback signalling that authentication succeeded.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IAuthView extends IGAHttpView {
    void authSuccess();
}
