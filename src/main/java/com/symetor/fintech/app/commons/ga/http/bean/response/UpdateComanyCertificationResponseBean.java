package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * 个人/企业/机构 认证
 */

public class UpdateComanyCertificationResponseBean implements Serializable {
}
