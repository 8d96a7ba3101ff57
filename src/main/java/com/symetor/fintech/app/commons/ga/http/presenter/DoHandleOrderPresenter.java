package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;
import com.symetor.fintech.app.commons.ga.http.bean.response.ImageServiceUploadImageResponseBean1;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.ImageServiceUploadImageApiHelper1;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IDoHandleOrderView;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 工单核实处理: uploads the attachments to the image service (reply 1001), registers each stored
 * object through gsp/gld13001 (reply 1002) and then hands the joined attachment ids to the view,
 * which sends them with the handling through submit. Same chain as RejectOrderPresenter.
 */
public class DoHandleOrderPresenter extends GAHttpPresenter<IDoHandleOrderView> {

    public static final int SUBMIT = 4101;
    private static final int UPLOAD_IMAGE = 1001;
    private static final int REGISTER_IMAGE = 1002;

    /**
     * Ids of the registered attachments, comma separated, kept across uploads on this presenter.
     */
    private String ids;

    public DoHandleOrderPresenter(IDoHandleOrderView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 提交核实处理
     */
    public void submit(String ids, String sheetId, String taskId, String result, String description, String handleType) {
        // ids here is the caller's joined list, not the field.
        HomeApiHelper.getInstance().handleOrder(ids, sheetId, taskId, result, description, handleType, SUBMIT, this);
    }

    /**
     * Uploads the files at the given paths in one multipart request; empty paths are skipped.
     */
    public void uploadAccessories(List<String> filePaths) {
        List<File> files = new ArrayList<>();
        // filePaths must not be null. Empty paths are dropped, and the request still goes out if
        // none remain.
        for (String path : filePaths) {
            if (StringUtil.isNotEmpty(path, true)) {
                files.add(new File(path));
            }
        }
        // One millisecond-based name per call, sent as both header and form part. Every file in
        // the request shares it.
        String objectName = System.currentTimeMillis() + ".jpg";
        GARequestConstructor constructor = new GARequestConstructor.Builder("/image-service/uploadImage")
                .addHeader("ObjNm", objectName)
                .addHeader("txn_itt_chnl_id", "1")
                .addHeader("txn_itt_chnl_type", "2")
                .addFileParts("file", files)
                .addPart("bucketId", "GSP_PUBLIC")
                .addPart("ObjNm", objectName)
                .build();
        ImageServiceUploadImageApiHelper1.getInstance().postFile(constructor, UPLOAD_IMAGE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if (mView == null) {
            return;
        }
        switch (requestCode) {
            case SUBMIT:
                mView.onHandleSuccess();
                break;
            case UPLOAD_IMAGE:
                // Registers the name the image service returned (ObjNm). The local file name goes
                // as empty.
                ImageServiceUploadImageResponseBean1 bean = (ImageServiceUploadImageResponseBean1) result;
                GspGld13001RequestBean requestBean = new GspGld13001RequestBean();
                requestBean.setBusinessId("45");
                requestBean.setChnlId("02");
                requestBean.setUserType("02"); //01.公司 02.职员
                requestBean.setFileOldName("");
                requestBean.setFileName(bean.getObjNm());
                requestBean.setData(new GspGld13001RequestBean.Data());
                GspGldApiHelper.getInstance().gspGld13001UploadImageResult(requestBean, REGISTER_IMAGE, this);
                break;
            case REGISTER_IMAGE:
                GspGld13001ResponseBean4 data = (GspGld13001ResponseBean4) result;
                if (data != null) {
                    // Appends to ids from earlier uploads, e.g. "7" then "7,9". ids is never reset
                    // on this presenter.
                    ids = StringUtil.isEmpty(ids, true) ? data.getId() : ids + "," + data.getId();
                }
                // The view gets the whole list after each registration, not just the new id. A
                // null reply with no earlier ids counts as a failure.
                if (StringUtil.isNotEmpty(ids, true)) {
                    mView.onUploadAccessorySuccess(ids);
                } else {
                    mView.onUploadAccessoryFail("图片上传失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Both upload steps report failure the same way. A failed submit goes only through the
        // base class.
        if (mView != null && (requestCode == UPLOAD_IMAGE || requestCode == REGISTER_IMAGE)) {
            mView.onUploadAccessoryFail(type);
        }
    }
}
