package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>desc:修改登陆密码
 */

public class GspUc00010ResponseBean {
}
