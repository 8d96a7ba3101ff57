/*
 * Holds request paths for administrative-approval matter lists, progress and labels as
 * compile-time string constants. They span the /tysl/, /gml/ and /gsp/sx/ prefixes. TYSL_SL10006
 * and TYSL_YJS10010 lack the leading slash that the others carry, and several comments name the
 * controller method each path belongs to.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

@Deprecated
public interface IUrisTysl {

    /**
     * 部门事项列表查询(网银)
     */
    String URL_ADMINISTRATIVE_APPROVAL = "/tysl/matterindex10006";
    /**
     * 部门，子部门事项列表查询(网银)
     */
    String URL_SUB_ADMINISTRATIVE_APPROVAL = "/tysl/matterYN10001";
    /**
     * 办事大厅事项列表查询(手机个签，移动端)
     */
    String URL_ADMINISTRATIVE_APPROVAL_SX = "/gml/matterindex10015";
    /**
     * 办事大厅事项列表查询(手机个签，移动端)
     */
    String URL_ADMINISTRATIVE_APPROVAL_SX_MATTERS = "/gml/matterindex10001";
    /**
     * 海南政务微信端行政审批事项进度查询
     */
    String URL_ADMINISTRATIVE_APPROVAL_PROGRESS = "/gsp/sx/tysl0013";
    /**
     * 事项信息、日历数查询
     * 对应Controller中的方法名：viewTheNumberOfDrafts()
     */
    String TYSL_VIEWTHENUMBEROFDRAFTS = "/tysl/viewTheNumberOfDrafts";

    /**
     * 请求命令：事项查询接口
     * 对应Controller中的方法名：matterindex10003()，matterindex10005()
     */
    String TYSL_SL10006 = "tysl/sl10006";

    /**
     * 行政审批(0588)
     * 对应Controller中的方法名：sl0036()
     */
    String TYSL_SL0036 = "/tysl/sl0036";

    /**
     * 行政审批事项标签外规接口
     * 对应Controller中的方法名：summarylabels()
     */
    String TYSL_YJS10010 = "tysl/yjs10010";

}
