/*
 * Adds nothing to AppsMatterVistorRequestBean. It reuses that class's single Handle_Way field
 * under a type of its own.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsMatterThousandRequestBean extends AppsMatterVistorRequestBean {
}
