package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * 手动认证实体对象
 */
public class ManualCertificationResponseBean implements Serializable {
}
