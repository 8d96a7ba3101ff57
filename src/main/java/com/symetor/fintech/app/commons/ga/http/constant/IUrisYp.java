/*
 * Keeps hosts, relative API paths and H5 page addresses together as compile-time string constants.
 * Relative paths such as APPS/..., api/..., v1/gettoken and ccbrs/... carry no host and no leading
 * slash. The H5 addresses are joined from a base root and a route at compile time. Those roots end
 * in "#/", so everything after them is a URL fragment that the browser keeps for client-side
 * routing and does not send to the server.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 医扑为了防止将接口耦合
 * 接口都属于本地请求服务器接口或者网页
 * <p>
 * 新增接口
 * 以http开头的表示h5，其它表示接口地址
 * 接口有几个需要放这里，方便修改
 */
public interface IUrisYp {
    //对外域名

    /**
     * 根路径
     */
    String baseUrl = "http://portal.example/";
    /**
     * Root of the dist H5 app. Because it already ends in "#/", a route appended with no separator
     * works; for example, YP_XT_HISTORY names the dist app's #/history route.
     */
    String baseH5Url = "http://portal.example/dist/#/";
    /**
     * Same host as baseH5Url but the dist1 app. The result, company-detail and trace-back pages
     * are built on it, so YP_JG_DISCERN_RESULT_URL names the dist1 #/result route.
     */
    String baseH5Url1 = "http://portal.example/dist1/#/";
    String gmBaseUrl = "http://gateway.example/";

    /**
     * 行政审批判定模型
     */
    String APPS_WALLET = "APPS/pay/wallet";


    /**
     * 获取权限支付
     */
    String APPS_PAY_SIGNA = "APPS/pay/signaEncrypt";

    /**
     * 判断实名登录
     */
    String APPS_MEMBER_BRUSH_FACE_LOGIN_NP = "APPS/member/brushFaceLoginNP";

    /**
     * 行政审批大厅右上角 RANK 排行接口
     */
    String APPS_MEMBER_RANKNP = "APPS/member/rankNP";

    /**
     * 用户行为习惯保存
     */
    String APPS_SAVEHABIT = "APPS/matter/saveHabit";

    /**
     * 支付宝上报风险情况
     */
    String APPS_ZMHD10001 = "APPS/zmhd10001";

    /**
     * 微信上报风险情况
     */
    String APPS_ZMHD10002 = "APPS/zmhd10002";

    /**
     * 发送用户实名请求的一些基本信息
     */
    String APPS_ZMHD10009 = "APPS/zmhd10009";

    /**
     * 实名注册调用
     */
    String APPS_ZMHD10012 = "APPS/zmhd10012";

    /**
     * 活体检测成功后调用
     */
    String APPS_ZMHD10013 = "APPS/zmhd10013";

    /**
     * 行政审批大厅右上角 访器接口
     */
    String APPS_MEMBER_VISTOR = "APPS/matter/vistor";
    /**
     * 行政审批大厅热门事项接口
     */
    String APPS_MEMBER_THOUSAND = "APPS/matter/thousand";
    /**
     * 行政审批大厅新徐章接口
     */
    String APPS_MEMBER_REDACT_MATTER = "APPS/matter/redactMatter";
    /**
     * 数据埋点
     */
    String APPS_MATTER_CLICK_EVENT = "APPS/matter/clickEvent";
    /**
     * cotroller 图片上传
     */
    String APPS_STORAGE_IMAGE_UPLOAD = "APPS/storage/imageUpload";
    /**
     * 护航调用的
     */
    String APPS_MEMBER_SIGHTSEER = "APPS/matter/sightseer";

    /**
     * 权限支付详情
     */
    String APPS_PAY_PAY_DETAILS_SIGNA = "APPS/pay/payDetailsSigna";
    /**
     * 提交人他结束
     */
    String APPS_FACE_VERIFICATION = "APPS/convoy/faceVerification";
    /**
     * 查询认真结果
     */
    String APPSCONVOYFACEVERIFYQUERY = "APPS/convoy/faceVerifyQuery";

    /**
     * 辽宁银联事项区域修改
     */
    String YP_JG_ENTITYLIST = "api/entityList";
    /**
     * 辽宁银联事项登陆
     */
    String YP_JG_LOGIN = "api/login";

    /**
     * 辽宁生活号退出
     */
    String YP_JG_LOGIN_OUT = "api/loginout";
    /**
     * 获取Qp通信 token
     */
    String YP_GET_TOKEN = "v1/gettoken";

    /**
     * 查询历史页面
     */
    String YP_XT_HISTORY = baseH5Url + "history";
    /**
     * 查看行政审批事项结果
     */
    String YP_JG_DISCERN_RESULT_URL = baseH5Url1 + "result";
    /**
     * 推送消息详情
     */
    String YP_XT_NOTICE_URL = baseH5Url + "notice/";
    /**
     * 溯源公司详情
     */
    String YP_XT_COMPANYDETAIL_URL = baseH5Url1 + "que-result-detail";
    /**
     * 溯源事项批量或单个
     */
    String YP_XT_TRACEBACK_BATCH_URL = baseH5Url1 + "traceBack_batch";
    /**
     * Single-item counterpart of YP_XT_TRACEBACK_BATCH_URL, giving the dist1 #/traceBack_single
     * route.
     */
    String YP_XT_TRACEBACK_SINGLE = baseH5Url1 + "traceBack_single";


    /**
     * 济南热点数据查看
     */
    String YP_XT_NEWS = baseH5Url + "news/";
    /**
     * Built on the dist app. Unlike YP_XT_NEWS and YP_XT_NOTICE_URL, it ends without a slash, so
     * any appended text lands directly after "operation".
     */
    String YP_XT_OPERATION = baseH5Url + "operation";

    /**
     * 销售台页面
     */
    String YP_XT_STORE = baseH5Url + "store";

    /**
     * 幸福溯源API
     */
    String YP_XT_REGISTER_SMSSEND = "ccbrs/smsSend";
    /**
     * register, smsSend, ulogin and upPasswd sit directly under ccbrs/, while the version query
     * and most later calls sit under ccbrs/auth/.
     */
    String YP_XT_REGISTER = "ccbrs/register";
    String YP_XT_APPVERSIONQUERY = "ccbrs/auth/appVersionQuery";//版本查询
    String YP_XT_LOGIN = "ccbrs/ulogin";
    String YP_XT_UPPASSWD = "ccbrs/upPasswd";
    /**
     * Unlike its relative neighbours, this is a full address with a host and a trailing slash,
     * written as a literal rather than built from baseUrl, so changing baseUrl does not update it.
     */
    String YP_XT_USERAGREEMENT = "http://portal.example/userImg/";
    String YP_XT_GETUSERAGREEMENT = "ccbrs/userAgreement/getUserAgreement";

    String YP_XT_COLLECT = "ccbrs/auth/collect";
    String YP_XT_DElCOLLECT = "ccbrs/auth/delCollect";
    String YP_XT_AUTHTYPE = "ccbrs/auth/type";
    String YP_XT_HOTINFOBYPAGE = "ccbrs/auth/hotInfoByPage";
    /**
     * Sits directly under ccbrs/ without auth/, unlike the collection and hot-info calls above it.
     */
    String YP_XT_QUERYPRODUCT = "ccbrs/queryProduct";

    String YP_XT_GENERATEORDERNUM = "ccbrs/auth/generateOrderNum";//用户提交购买操作,对订单号生成。
    String YP_XT_GETCURRENTDATE = "ccbrs/auth/getCurrentDate";//用户提交购买操作,对购买日期生成。

    String YP_XT_GETFEEDBACKINFODATA = "ccbrs/auth/getFeedbackInfoData";//根据公司编码加载意见反馈信息
    String YP_XT_UPANDDOWNAGENTINFOQUERY = "ccbrs/auth/upAndDownAgentInfoQuery";//根据公司编码查询公司上下游代办公司信息
    String YP_XT_PERSONINFOQUERY = "ccbrs/auth/personInfoQuery";//查询个人信息
    String YP_XT_PERSONINFOUpdate = "ccbrs/auth/personInfoUpdate";//更新个人信息

}
