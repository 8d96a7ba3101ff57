package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 *  LDAP 注册用户到客户子系统	GSP70083
 */
public class GspUc10015RequestBean {

}
