package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gml/web10002.
 */
public class GmlWeb10002RequestBean {
}
