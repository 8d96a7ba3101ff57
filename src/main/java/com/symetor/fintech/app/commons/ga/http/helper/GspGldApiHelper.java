/*
 * Sends user-center requests to fixed backend paths, one public method per call. Each method
 * builds a request body, which is the caller's bean, a map it fills itself, or nothing. It wraps
 * that body with the endpoint path, and for some calls the class to parse the reply into, in a
 * GARequestConstructor. It then hands the constructor to the inherited post along with the
 * caller's request code and callback. The helper keeps no per-call state, so calls can be made in
 * any order, and the private constructor leaves the instance from getInstance as the only one.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01029RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld03004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld01106ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld06123ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld11022ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean2;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng03004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心相关apiHelper
 */
public class GspGldApiHelper extends GAApiHelper implements IUris {

    /**
     * Private so that outside code cannot create instances and has to go through getInstance.
     */
    private GspGldApiHelper() {
    }

    public static GspGldApiHelper getInstance() {
        // Reading HelperHolder here is what starts its one-time class initialization, so the
        // instance is created on the first call rather than when this class loads.
        return HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        /**
         * The JVM runs this initializer once under its class-initialization lock, so concurrent
         * first calls to getInstance all get the same object.
         */
        private static GspGldApiHelper INSTANCE = new GspGldApiHelper();
    }

    /**
     * 根据mobile_phone注册信息
     *
     * @param mRequestCode   请求码
     * @param mRequestBean   请求参数
     * @param mHttpCallback  回调接口
     */
    public void gspGld01011(int mRequestCode, GspGld01011RequestBean mRequestBean, HttpCallback mHttpCallback) {
        // The caller's bean is sent as the body as it is, and the reply is parsed into
        // GspGld01011ResponseBean.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01011")
                .setRequestBodyBean(mRequestBean)
                .setResponseBodyClass(GspGld01011ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 发送手机验证码 (内部发送短信)
     *
     * @param mRequestCode   请求码
     * @param mHttpCallback  回调接口
     */
    public void gspGld01012(int mRequestCode, HttpCallback mHttpCallback) {
        // Neither a body nor a response class is set, so what is sent and how the reply is read
        // are left to the builder's defaults.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01012").build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 校验手机验证码
     *
     * @param mRequestCode   请求码
     * @param mHttpCallback  回调接口
     */
    public void gspGld01013(int mRequestCode, HttpCallback mHttpCallback) {
        // An empty HashMap is set as the body rather than leaving it unset, so the call takes no
        // input from the caller and still sends an explicit body.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01013")
                .setRequestBodyBean(new HashMap<>())
                .setResponseBodyClass(GspGld01013ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 修改密码
     *
     * @param mRequestCode   请求码
     * @param mRequestBean   请求参数
     * @param mHttpCallback  回调接口
     */
    public void gspGld01029(int mRequestCode, GspGld01029RequestBean mRequestBean, HttpCallback mHttpCallback) {
        // The old password and both new password fields are replaced in place with their
        // MD5Encoder digests before the request is built. The caller's bean is therefore changed,
        // and passing the same bean in again would digest the digests.
        mRequestBean.setOldPassword(MD5Encoder.getMD5Str(mRequestBean.getOldPassword()));
        mRequestBean.setNewPassword(MD5Encoder.getMD5Str(mRequestBean.getNewPassword()));
        mRequestBean.setNewPasswordSec(MD5Encoder.getMD5Str(mRequestBean.getNewPasswordSec()));
        // No response class is set here, unlike most calls in this class.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01029")
                .setRequestBodyBean(mRequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


    /***
     * 验证是否注册过.(判断更换手机号)
     *
     * @param mRequestCode 请求码
     * @param mHttpCallback         回调接口
     * @param mobile 手机号
     */
    public void gspGld01106(String mobile, int mRequestCode, HttpCallback mHttpCallback) {
        // The mobile number is put in under both key and name, and remark is an empty string. A
        // null mobile still goes into the map, because HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("key", mobile);
        map.put("remark", "");
        map.put("name", mobile);
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01106")
                .setRequestBodyBean(map)
                .setResponseBodyClass(GspGld01106ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 获取验证码
     *
     * @param className 类名
     * @param mRequestCode 请求码
     * @param mHttpCallback 回调接口
     */
    public void gspGld11022(String className, int mRequestCode, HttpCallback mHttpCallback) {
        // The caller's class name is the only field in the body.
        Map<String, Object> map = new HashMap<>();
        map.put("className", className);
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld11022")
                .setRequestBodyBean(map)
                .setResponseBodyClass(GspGld11022ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 请求IssueId--提交咨询第一步
     *
     * @param mRequestBean  请求参数
     * @param mRequestCode  请求码
     * @param mHttpCallback 回调接口
     */
    public void gspGld13001GenerateIssueId(GspGld13001RequestBean mRequestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Six methods here post to gsp/gld13001. They differ only in the bean's contents, the
        // response class and, for the list call, paging. The backend has to tell the operations
        // apart from fields inside GspGld13001RequestBean, so each caller must fill the fields for
        // the step it wants.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .setResponseBodyClass(GspGld13001ResponseBean2.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 添加一条问题记录--提交咨询第二步添加一条问题记录
     *
     * @param mRequestBean  请求参数
     * @param mRequestCode  请求码
     * @param mHttpCallback 回调接口
     */
    public void gspGld13001AddIssue(GspGld13001RequestBean mRequestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // Reuses GspGld01013ResponseBean, the same reply type as gspGld01013, instead of a type of
        // its own.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .setResponseBodyClass(GspGld01013ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * uploadImage的结果保存---提交咨询第三步附件上传结果回调
     *
     * @param mRequestBean  请求参数
     * @param mRequestCode  请求码
     * @param mHttpCallback 回调接口
     */
    public void gspGld13001UploadImageResult(GspGld13001RequestBean mRequestBean, int mRequestCode, HttpCallback mHttpCallback) {
        // The reply is parsed into GspGld13001ResponseBean4, which no other method here uses.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .setResponseBodyClass(GspGld13001ResponseBean4.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 查询咨询我的问题列表--我的服务咨询列表
     *
     * @param mRequestCode  请求码
     * @param mRequestBean  请求参数
     * @param mHttpCallback 回调接口
     */
    public void gspGld13001MyIssueList(int mRequestCode, GspGld13001RequestBean mRequestBean, HttpCallback mHttpCallback) {
        // This is the only gld13001 call that sets the common paging part, and it reads pageNum
        // and pageSize back from the same bean. A null bean throws NullPointerException here,
        // before any request is made.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .setRequestCommonBean(mRequestBean.getPageNum(), mRequestBean.getPageSize())
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 查询我的问题详情--我的服务咨询详情
     *
     * @param mRequestCode   请求码
     * @param mRequestBean   请求参数
     * @param mHttpCallback  回调接口
     */
    public void gspGld13001MyIssueDetail(int mRequestCode, GspGld13001RequestBean mRequestBean, HttpCallback mHttpCallback) {
        // Built exactly like gspGld13001ImageOfMyIssueDetail, so the two calls can differ only
        // through the fields the caller sets in the bean.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    /**
     * 查询我的问题详情里上传的附件--我的服务咨询详情的附件查看
     *
     * @param mRequestCode  请求码
     * @param mRequestBean  请求参数
     * @param mHttpCallback 回调接口
     */
    public void gspGld13001ImageOfMyIssueDetail(int mRequestCode, GspGld13001RequestBean mRequestBean, HttpCallback mHttpCallback) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13001")
                .setRequestBodyBean(mRequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


    /**
     * 发送邮箱和电话验证码
     *
     * @param mRequestCode   请求码
     * @param mHttpCallback  回调接口
     */
    public void gspGld13002(String validateCodeType, String userMobile, int mRequestCode, HttpCallback mHttpCallback) {
        // Both arguments go into the map as given, and the reply is parsed with
        // GspGld11022ResponseBean, the same type gspGld11022 uses.
        Map<String, Object> map = new HashMap<>();
        map.put("validateCodeType",validateCodeType);
        map.put("userMobile",userMobile);
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld13002")
                .setRequestBodyBean(map)
                .setResponseBodyClass(GspGld11022ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


    /**
     * 绑定手机
     * 请求专用
     *
     * @param mRequestCode   请求码
     * @param mRequestBean   请求参数
     * @param mHttpCallback  回调接口
     */
    public void gspGld103004(int mRequestCode, GspGld03004RequestBean mRequestBean, HttpCallback mHttpCallback) {
        // Posts to gsp/gld03004 and parses the reply as GspMng03004ResponseBean.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld03004")
                .setRequestBodyBean(mRequestBean)
                .setResponseBodyClass(GspMng03004ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }


    //查询课程分类
    public void gspGld06123(int mRequestCode, HttpCallback mHttpCallback) {
        // Both filter fields are sent as empty strings, so the body never depends on the caller.
        // This method uses a String-valued map where the others use Map<String, Object>.
        HashMap<String, String> requestBean = new HashMap<>();
        requestBean.put("keyword", "");
        requestBean.put("classId", "");
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld06123")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(GspGld06123ResponseBean.class)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void gspgld01032(int mRequestCode, HttpCallback mHttpCallback, GspGld01032RequestBean mGspGld01032RequestBean) {
        // The bean comes last in the parameter list here, unlike most methods, and no response
        // class is set.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/gld01032")
                .setRequestBodyBean(mGspGld01032RequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }
}
