package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc99007.
 */
public class GspUC99007RequestBean {
}
