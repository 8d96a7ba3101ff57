/*
 * Relative endpoint paths, as string constants, for GSP HE survey, news, matter, declaration and
 * invoice queries and for several ESP ELMS calls. Every path here begins with a slash. How it
 * joins a base address therefore depends on how the caller concatenates the two.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 与共享中心升级相关。<br>
 * 共享中心相关接口有以下服务改造：天朝、一网通办、apps、esb ps。<br>
 * <p>
 */
public interface IUriGspHe {

    /**
     * 025-满意度调查任务列表查询
     */
    String GSP_HESLSP2005 = "/gsp/he/slsp2005";

    /**
     * 026-进入满意度调查
     */
    String GSP_HESLSP2003 = "/gsp/he/slsp2003";

    /**
     * 027-提交满意度调查结果
     */
    String GSP_HESLSP2001 = "/gsp/he/slsp2001";

    /**
     * 打开美国税务申报单
     */
    String GSP_HEUSERJF0003 = "/gsp/he/user0003";

    /**
     * 紧急通知新增反馈
     */
    String ESP_ELMS0008 = "/esp/elms0008";
    /**
     * ESP_ELMS0021 has no description and follows the same /esp/elms pattern as the constants
     * around it.
     */
    String ESP_ELMS0021 = "/esp/elms0021";
    /**
     * 0205--获取受理事项评价指标
     */
    String ESP_ELMS0030 = "/esp/elms0030";
    /**
     * 0206提交受理事项评价结果
     */
    String ESP_ELMS0047 = "/esp/elms0047";


    /**
     * 001 - 资讯列表查询
     */
    String GSP_HEZWB00001 = "/gsp/he/zwb00001";

    /**
     * 002 - 事项列表查询
     */
    String GSP_HEZWB00002 = "/gsp/he/zwb00002";

    /**
     * 025 - 咨询详情
     */
    String GSP_HEZWB00025 = "/gsp/he/zwb00025";

    /**
     * 029 - 事项详情
     */
    String GSP_HEZWB00029 = "/gsp/he/zwb00029";

    /**
     * 030 - 获取精选资讯的列表
     */
    String GSP_HEZWB00030 = "/gsp/he/zwb00030";

    /**
     * 002 - 申报结果查询
     */
    String GSP_HEUSER0002 = "/gsp/he/user0002";

    /**
     * 003 - 发票结果查询
     */
    String GSP_HEUSER0004 = "/gsp/he/user0004";

    /**
     * 003 - 咨询问题查询
     */
    String GSP_HEUSER0001 = "/gsp/he/user0001";


    /**
     * 001 - 首页事项列表
     */
    String GSP_MNG60005 = "/gsp/mng60005";

}
