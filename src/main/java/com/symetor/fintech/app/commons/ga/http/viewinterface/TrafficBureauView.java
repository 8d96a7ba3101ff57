/*
 * Declares no methods; implementers take on only what IGAHttpView declares.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface TrafficBureauView extends IGAHttpView {
}
