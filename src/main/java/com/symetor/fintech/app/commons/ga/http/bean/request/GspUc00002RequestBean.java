package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 创建法人的入参
 * 网关服务号： GSP30002
 */
public class GspUc00002RequestBean extends GspUc00001RequestBean {
}
