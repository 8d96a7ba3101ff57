package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * 信息核验-单位信息资料保存/认证请求
 */
public class UpdateComanyCertificationRequestBean implements Serializable {
}
