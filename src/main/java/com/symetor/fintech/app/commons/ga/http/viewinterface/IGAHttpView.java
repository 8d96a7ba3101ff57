/*
 * Empty subtype of IHttpUiView adding no methods; most views in this package extend it rather than
 * IHttpUiView directly.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.http.IHttpUiView;

public interface IGAHttpView extends IHttpUiView {
}
