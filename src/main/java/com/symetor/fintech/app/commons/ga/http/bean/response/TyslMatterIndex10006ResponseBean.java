package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of tysl/matterindex10006.
 */
public class TyslMatterIndex10006ResponseBean {
}
