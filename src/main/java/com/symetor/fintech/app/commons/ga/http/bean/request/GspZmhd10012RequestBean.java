package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 查询证照Id
 */
public class GspZmhd10012RequestBean {
    /**
     {
     "appId":""
     }

     一网一门请求入参固定 appId
     */
}
