package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 机器人接口
 *
 */
@Deprecated
public interface IUrisChat {
    //获取注册
    String QA_SERVICE_QASRV_REGISTER = "qa-service/qaSrv/register";

    //获取聊天注册信息
    String QA_SERVICE_QASRV_CHAT = "qa-service/qaSrv/chat";

    //获取热门问题列表
    String QA_SERVICE_QASRV_GETHOTQUESTIONLIST = "qa-service/qaSrv/getHotQuestionList";

    //获取热门搜索词列表
    String QA_SERVICE_QASRV_GETHOTWORDLIST = "qa-service/qaSrv/getHotWordList";

    //退出
    String QA_SERVICE_QASRV_LOGOUT = "qa-service/qaSrv/logout";

    //保存用户满意度
    String QA_SERVICE_QASRV_SAVEUSERSATISFACTION = "qa-service/qaSrv/saveUserSatisfaction";

}
