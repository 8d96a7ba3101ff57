/*
 * Adds nothing to AppsMatterSightseerRequestBean. It reuses that class's single handleWay field
 * under a type of its own.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsMatterRecommendRequestBean extends AppsMatterSightseerRequestBean {
}
