package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * enterpriseAcct	String	32	Y	登录企业用户名	统一身份证认证用户名（建设行已淘汰此功能）
 * perAcct	String	32	Y	登录个人用户名	统一身份证认证用户名（建设行已淘汰此功能）
 * unitOrgCode	String	16	Y	企业证照编号	统一社会信用代码/企业组织机构代码
 * userIdCard	String	18	Y	身份证证件号码
 */

public class QueryRepeatRequestBean implements Serializable {
//    Post方式接收到天津政务平台当前办理网点与申请办理网点后，需作如下判定：
//    如果申请查件的用户信息已经绑定过渠道（申请查件网点与办件网点不同级），则直接运营端风险核查流程；
//    如果申请查件的用户信息已经绑定过渠道（申请查件网点与办件网点同级），则直接运营端风险核查流程；
//    如果申请查件的用户信息与办件渠道不匹配，则风险核查流程，运营端风险核查状态为匹配。
}
