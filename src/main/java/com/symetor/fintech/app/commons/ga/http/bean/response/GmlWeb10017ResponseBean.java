/*
 * Same layout as GmlWeb10011ResponseBean, including its nested types; adds nothing.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GmlWeb10017ResponseBean extends GmlWeb10011ResponseBean {
}
