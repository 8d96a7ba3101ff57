/*
 * Sends home-screen, knowledge-base and work-order requests as POSTs through the inherited post.
 * Each reply goes to the caller's HttpCallback with its request code and, where one is set, is
 * parsed into a response class. The banner calls send a HashMap body to their own paths; every
 * other call goes to the shared path gsp/gld13001 and differs by its request bean and the fixed
 * strings passed to it. The tenancy id and staff login number are read from MemoryData at call
 * time, so the session must be filled before these methods run.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.api.IGAApi;
import com.symetor.fintech.app.commons.ga.http.bean.request.AcceptOrderReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.AccessoryReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.DeleteAccessoryReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.DoHandleOrderReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.KnowledgeDetailReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.KnowledgeSearchReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.OrderDetailReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.OrderReq;
import com.symetor.fintech.app.commons.ga.http.bean.request.UploadFileReq;
import com.symetor.fintech.app.commons.ga.http.bean.response.AccessoryRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.BannerDetailRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.BannerRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeDetailRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.KnowledgeSearchRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderDetailRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderHandleRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderTraceRsp;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import java.util.HashMap;

/**
 * Description: 首页相关api助手
 */
public class HomeApiHelper extends GAApiHelper implements IUris {

    private static final Class API_CLASS = IGAApi.class;


    /**
     * Private; the holder below creates the single instance.
     */
    private HomeApiHelper() {
    }

    public static HomeApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    /**
     * 获取Bannar
     */
    public void banner(final int requestCode, final HttpCallback callback) {
        // The body is an anonymous HashMap subclass whose instance initialiser fills three
        // entries, so the tenancy id is read from MemoryData when banner is called, not when the
        // class loads. The reply is parsed as BannerRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "/gsp/fsx11004")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new HashMap<String, String>() {
                            {
                                // If the tenancy id is null, it goes into the map as a null value,
                                // since HashMap accepts null values.
                                put("regn_code", MemoryData.getInstance().getTenancyId());
                                // column_code and handleWay are fixed literals, the same on every
                                // call.
                                put("column_code", "lbt");
                                put("handleWay", "1");
                            }
                        })
                        .setResponseBodyClass(BannerRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 获取Bannar详情
     */
    public void bannerDetail(String newsId, final int requestCode, final HttpCallback callback) {
        // newsId is captured by the anonymous map's initialiser, which the language allows because
        // the parameter is never reassigned. The reply is parsed as BannerDetailRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "/gsp/fsx11005")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new HashMap<String, String>() {
                            {
                                put("id", newsId);
                            }
                        })
                        .setResponseBodyClass(BannerDetailRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 知识库查询
     */
    public void knowledgeRepositorySearch(String keyword, int page, final int requestCode, final HttpCallback callback) {
        // The path has no leading slash and is appended directly to IGAApi.BASE_IP, as in every
        // call below. The page size is fixed at 10, so page 3 asks for the window (3, 10) and the
        // caller chooses only the page.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestCommonBean(page, 10)
                        .setRequestBodyBean(new KnowledgeSearchReq("08", "02", "02", keyword, "01", "01", MemoryData.getInstance().getTenancyId()))
                        .setResponseBodyClass(KnowledgeSearchRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 知识库详情
     */
    public void knowledgeDetail(String knwldgId, final int requestCode, final HttpCallback callback) {
        // Same path as the search but with a different first string, no paging block and no
        // keyword; the reply is parsed as KnowledgeDetailRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new KnowledgeDetailReq("07", "02", "02", knwldgId, "01"))
                        .setResponseBodyClass(KnowledgeDetailRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 我的任务
     */
    public void orders(OrderReq requestBody, int pageNumber, int pageSize, final int requestCode, final HttpCallback callback) {
        // The only order call in which the caller supplies both the body bean and the page window;
        // replies are parsed as OrderRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestCommonBean(pageNumber, pageSize)
                        .setRequestBodyBean(requestBody)
                        .setResponseBodyClass(OrderRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 接单
     */
    public void acceptOrder(String orderId, String taskId, final int requestCode, final HttpCallback callback) {
        // The login number is read through MemoryData's staff info chain at call time. If any link
        // in that chain is null, the call throws NullPointerException before anything is sent. No
        // response class is set here, unlike orderDetail.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new AcceptOrderReq("416", "02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo(), orderId, taskId))
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 获取任务详情
     */
    public void orderDetail(String orderId, String taskId, final int requestCode, final HttpCallback callback) {
        // Takes the same order and task ids and the same login lookup as acceptOrder, but with a
        // different first string and a typed reply, OrderDetailRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new OrderDetailReq("421", "02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo(), orderId, taskId))
                        .setResponseBodyClass(OrderDetailRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 上传附件
     *
     * @param fileOldName 旧的附件名
     */
    public void uploadOrder(String fileOldName, String fileName, final int requestCode, final HttpCallback callback) {
        // Needs no staff info: only the two file names go into the bean, and the reply is parsed
        // as GspGld13001ResponseBean4.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new UploadFileReq("45", "02", "02", fileOldName, fileName))
                        .setResponseBodyClass(GspGld13001ResponseBean4.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 获取附件列表
     */
    public void searchAccessories(String id, final int requestCode, final HttpCallback callback) {
        // Lists the attachments for the given id; the reply is parsed as AccessoryRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new AccessoryReq("429", "02", "02", id))
                        .setResponseBodyClass(AccessoryRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 删除附件
     */
    public void deleteAccessory(String id, final int requestCode, final HttpCallback callback) {
        // Sends the id to delete with no response class set, like acceptOrder.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new DeleteAccessoryReq("43", "02", "02", id))
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 工单流转记录
     */
    public void orderHandleTrace(String sheetNo, final HttpCallback callback) {
        // Reuses OrderReq rather than a dedicated bean. It is built with the login number, then
        // its business id is overwritten with "422" and sheetNo is written straight into its data
        // object before the bean is handed to the builder.
        OrderReq requestBody = new OrderReq("02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo());
        requestBody.setBusinessId("422");
        requestBody.getData().sheetNo = sheetNo;
        // The request code is fixed at 0, so a callback shared with other requests that also use 0
        // cannot tell this reply apart by code. The reply is parsed as OrderTraceRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(requestBody)
                        .setResponseBodyClass(OrderTraceRsp.class)
                        .build(),
                0, callback
        );
    }

    /**
     * 驳回处理
     */
    public void rejectAcceptOrder(String attachmentIds, String sheetId, String taskId, String result, String reason, String handleType, int requestCode, HttpCallback callback) {
        // Builds the same DoHandleOrderReq, with the same "415" first string, as handleOrder; the
        // rejection reason fills the slot where handleOrder puts its description. Which action is
        // taken therefore rests on the caller's handleType and result values.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new DoHandleOrderReq("415", "02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo(), handleType, attachmentIds, sheetId, taskId, result, reason))
                        .setResponseBodyClass(OrderHandleRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * 核实处理
     */
    public void handleOrder(String attachmentIds, String sheetId, String taskId, String result, String description, String handleType, int requestCode, HttpCallback callback) {
        // Sends the same request as rejectAcceptOrder except that the last text argument is named
        // description; both replies are parsed as OrderHandleRsp.
        post(
                new GARequestConstructor.Builder(IGAApi.BASE_IP + "gsp/gld13001")
                        .setApiMethod(BaseApiHelper.ApiMethod.POST)
                        .setRequestBodyBean(new DoHandleOrderReq("415", "02", "02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo(), handleType, attachmentIds, sheetId, taskId, result, description))
                        .setResponseBodyClass(OrderHandleRsp.class)
                        .build(),
                requestCode, callback
        );
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first loads this class.
     */
    private static class HelperHolder {
        private static HomeApiHelper INSTANCE = new HomeApiHelper();
    }
}
