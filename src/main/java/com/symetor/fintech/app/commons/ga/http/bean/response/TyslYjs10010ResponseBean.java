package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of tysl/yjs10010.
 */
public class TyslYjs10010ResponseBean {
}
