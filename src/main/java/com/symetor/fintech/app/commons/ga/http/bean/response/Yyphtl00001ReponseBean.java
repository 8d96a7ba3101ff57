package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/yypthl00001.
 */
public class Yyphtl00001ReponseBean {
}
