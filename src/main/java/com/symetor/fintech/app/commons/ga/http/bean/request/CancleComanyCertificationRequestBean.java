/*
 * Serializable type with no fields, so it carries no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

public class CancleComanyCertificationRequestBean implements Serializable {
}
