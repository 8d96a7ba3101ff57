/*
 * Adds only Serializable to AppsMatterSightseerResponseBean and declares no fields or methods.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class AppsMatterRecommendResponseBean extends AppsMatterSightseerResponseBean implements Serializable {

}
