/*
 * Holds one request path, under /gsp/sx/, for querying a store-name list.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

@Deprecated
public interface IUrisGspSx {

    /**
     * 请求命令：查询店名列表
     */
    String GSP_SX_JRZY0001 = "/gsp/sx/jrzy0001";
}
