/*
 * Drives two flows for an order rejection: sending the rejection itself, and uploading attachment
 * images and collecting their registered ids. submit sends the rejection under SUBMIT, and its
 * success goes straight to onHandleSuccess. uploadAccessories posts the images to the image
 * service under code 1001. Each 1001 success registers the stored object name under code 1002, and
 * each 1002 success appends the returned id to ids. The joined ids and any upload failure reach
 * the view through MyHandler, which runs on the looper of the thread that built the presenter and
 * holds the view only weakly.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.os.Handler;
import android.os.Message;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;
import com.symetor.fintech.app.commons.ga.http.bean.response.ImageServiceUploadImageResponseBean1;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.ImageServiceUploadImageApiHelper1;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRejectOrderView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RejectOrderPresenter extends GAHttpPresenter<IRejectOrderView> {

    /**
     * Request code for the rejection call; onHttpSuccess routes this code to onHandleSuccess.
     */
    public static final int SUBMIT = 4098;
    public static final int DELETE_PICTURE = 4097;
    public static final int UPLOAD_PICTURE = 4099;
    public static final int UPLOAD_ORDER_ACCESSORY = 4100;

    /**
     * Values for Message.what that MyHandler maps to the view's attachment failure and success
     * callbacks.
     */
    private static final int MSG_FAIL = 100;
    private static final int MSG_SUCCESS = 200;
    
    /**
     * Registers itself with the view and creates myHandler only when mView is non-null; both HTTP
     * callbacks check mView before touching myHandler, so a missing view never reaches the
     * handler.
     */
    public RejectOrderPresenter(IRejectOrderView view) {
        super(view);
        if (null != mView) {
            mView.setPresenter(RejectOrderPresenter.this);
            myHandler = new MyHandler(mView);
        }
    }

    /**
     * 提交驳回订单
     *
     * @param ids
     * @param sheetId
     * @param taskId
     * @param result
     * @param reason
     */
    public void submit(String ids, String sheetId, String taskId, String result, String reason) {
        //调用拒单接口
        HomeApiHelper.getInstance().rejectAcceptOrder(ids, sheetId, taskId, result, reason, "REFUSE", SUBMIT, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (null != mView) {
            LogUtils.i(result.toString());
            // Request code 0 is not sent over the network; it is the internal step by which the
            // 1002 branch hands the joined ids string to the view through myHandler.
            switch (requestCode) {
                case SUBMIT:
                    mView.onHandleSuccess();
                    break;
                case 0:
                    if (result instanceof String) {
                        String ids = (String) result;
                        Message msg = Message.obtain();
                        msg.what = MSG_SUCCESS;
                        msg.obj = ids;
                        myHandler.sendMessage(msg);
                    }
                    break;
                case 1001:
                    // 影像服务上传完成，登记上传结果
                    ImageServiceUploadImageResponseBean1 bean = (ImageServiceUploadImageResponseBean1) result;
                    // The registration request carries the object name returned by the upload as
                    // its file name, an empty original name and an empty Data object, and its
                    // response comes back under code 1002.
                    GspGld13001RequestBean gspGld13001RequestBean = new GspGld13001RequestBean();
                    gspGld13001RequestBean.setBusinessId("45");
                    gspGld13001RequestBean.setChnlId("02");
                    gspGld13001RequestBean.setUserType("02"); //01.公司 02.职员
                    gspGld13001RequestBean.setFileOldName("");
                    gspGld13001RequestBean.setFileName(bean.getObjNm());
                    GspGld13001RequestBean.Data requestData = new GspGld13001RequestBean.Data();
                    gspGld13001RequestBean.setData(requestData);
                    GspGldApiHelper.getInstance().gspGld13001UploadImageResult(gspGld13001RequestBean, 1002, this);
                    break;
                case 1002:
                    GspGld13001ResponseBean4 data = (GspGld13001ResponseBean4) result;
                    if (data != null) {
                        // Ids accumulate as a comma-separated list: with ids at "7" and a response
                        // id of "9", the field becomes "7,9".
                        if (StringUtil.isEmpty(ids, true)) {
                            ids = data.getId();
                        } else {
                            ids = ids + "," + data.getId();
                        }
                    }
                    if (StringUtil.isNotEmpty(ids, true)) {
                        onHttpSuccess(0, ids);
                    } else {
                        // Code 1 is a failure code that onHttpFailure forwards to the view
                        // through MSG_FAIL.
                        onHttpFailure(1, "图片上传失败");
                    }
                    break;

            }
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
        if (null != mView) {
            // Only code 1, 1001 and 1002 failures reach the view. Failures with other request codes
            // are logged and handled by the base class only.
            if (1 == requestCode || 1001 == requestCode || 1002 == requestCode) {
                // Posting through myHandler makes the view callback run later on the handler's
                // looper instead of inside this HTTP callback.
                Message msg = Message.obtain();
                msg.what = MSG_FAIL;
                msg.obj = type;
                myHandler.sendMessage(msg);
            }
        }
    }

    private MyHandler myHandler;
    /**
     * Comma-separated ids built up by the 1002 branch; it holds every id appended since the
     * presenter was created.
     */
    private String ids;

    /**
     * Media without a compressed path are left out, so a selection in which no item has one yields
     * an empty file list that is still posted.
     */
    public void uploadAccessories(List<LocalMedia> selectList) {
        //上传附件到影像服务器。
        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectList
        ) {
            if (StringUtil.isNotEmpty(media.getCompressPath(), true)) {
                File file = new File(media.getCompressPath());
                files.add(file);
            }
        }

        // Any exception while building or posting the request is printed and swallowed, so neither
        // view callback fires for it.
        try {
            GARequestConstructor constructor = new GARequestConstructor.Builder("/image-service/uploadImage")
                    .addHeader("ObjNm", System.currentTimeMillis() + ".jpg")
                    .addHeader("txn_itt_chnl_id", "1")
                    .addHeader("txn_itt_chnl_type", "2")
                    .addFileParts("file", files)
                    .addPart("bucketId", "GSP_PUBLIC")
                    .addPart("ObjNm", System.currentTimeMillis() + ".jpg")
                    .build();
            ImageServiceUploadImageApiHelper1.getInstance().postFile(constructor,
                    1001, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and holding the view through a WeakReference, so pending messages do not keep the
     * view alive; the no-argument Handler constructor binds it to the looper of the constructing
     * thread.
     */
    private static class MyHandler extends Handler {
        private WeakReference<IRejectOrderView> viewRef;

        private MyHandler(IRejectOrderView view) {
            super();
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view may already have been collected, so handleMsg and failMsg skip the callback
            // when the reference is empty.
            IRejectOrderView view = viewRef.get();
            switch (msg.what) {
                case MSG_SUCCESS:
                    handleMsg(view, msg);
                    break;
                case MSG_FAIL:
                    failMsg(view, msg);
                    break;
                default:
                    break;
            }
        }


        private void handleMsg(IRejectOrderView view, Message msg) {
            String ids = (String) msg.obj;
            if (null != view) {
                view.onUploadAccessorySuccess(ids);
            }
        }

        private void failMsg(IRejectOrderView view, Message msg) {
            String m = (String) msg.obj;
            if (null != view) {
                view.onUploadAccessoryFail(m);
            }
        }
    }
}
