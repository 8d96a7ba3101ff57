/*
 * Handles the network side of a profile screen: uploading a portrait image, binding and unbinding
 * accounts, and registering a new portrait download URL. Each public method starts a request
 * through AppsApiHelper or GspUcApiHelper with its own request code and this presenter as the
 * callback, and onHttpSuccess switches on that code to call the matching view method. The bind
 * type and the generated URL are stored in fields when a request starts, because the success
 * handlers hand those stored values to the view rather than anything read from the reply. Only the
 * latest call's values are kept, so overlapping calls all report the last one started.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10102RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UploadPortraitResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonalInfoView;
import com.symetor.fintech.app.commons.ga.utils.ImageDownloadUrlGenerateUtils;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 个人信息的网络相关控制器，负责处理头像（上传，本地更新，修改接口）、
 * 账号绑定信息（绑定与解绑）
 */
public class PersonalInfoPresenter extends GAHttpPresenter<IPersonalInfoView> {
    /**
     * 上传请求码
     */
    public static final int UPLOAD_REQUEST_CODE = 0x1001;
    /**
     * 绑定账户请求码
     */
    public static final int BIND_REQUEST_CODE = 0x1002;
    /**
     * 解除账户绑定请求码
     */
    public static final int UNBIND_REQUEST_CODE = 0x1003;
    /**
     * 通知接口更新地址请求码
     */
    public static final int MODIFY_PATH_REQUEST_CODE = 0x1004;

    /**
     * Account type from the latest bind or unBind call, read back in the success branch for both
     * of those codes.
     */
    private String type;
    /**
     * Download URL built by modifyPath, returned to the view when MODIFY_PATH_REQUEST_CODE
     * succeeds.
     */
    private String url;

    public PersonalInfoPresenter(IPersonalInfoView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 上传头像
     *
     * @param imagePath 图片路径
     */
    public void uploadPortrait(String imagePath) {
        // When StringUtil.isEmpty judges the path empty, nothing is sent and the view gets no
        // callback.
        if (!StringUtil.isEmpty(imagePath, true)) {
            File file = new File(imagePath);
            // The request bean carries two fixed code strings and the tenancy id from MemoryData,
            // and the file is sent with it.
            AppsApiHelper.getInstance().appsStoragePortraitUpload(new PortraitRequestBean("C001C000000001000000000"
                    , "AC02C001", MemoryData.getInstance().getTenancyId()), UPLOAD_REQUEST_CODE, this, file);
        }
    }

    /**
     * 执行绑定操作
     *
     * @param map  map中主要包含uid（用户标识）、nickname（微信昵称）、address(地址)、sex（性别）
     * @param type 绑定类型uc012/alipay/wechat
     */
    public void bind(Map<String, String> map, String type) {
        this.type = type;
        // The map's uid becomes the account id and the whole map, as JSON, becomes the bind info;
        // a missing uid key gives a null id.
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean(map.get("uid"), JSON.toJSONString(map),
                type), BIND_REQUEST_CODE, this);
    }

    public void bind( GspUc60005ResponseBean map, String type ) {
        this.type = type;
        // Takes the id from the nested Alipay user info and serialises the whole response bean as
        // the bind info.
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean( map.getAlipayUserInfo().getUser_id() ,JSON.toJSONString(map),
                type), BIND_REQUEST_CODE, this);
    }



    public void bind(String uid,String mapInfo, String type) {
        this.type = type;
        // For callers that already hold the id and the serialised info.
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean( uid,mapInfo,
                type), BIND_REQUEST_CODE, this);
    }

    /**
     * 解除绑定
     *
     * @param type     绑定类型uc012/alipay/wechat
     */
    public void unBind(String type, String password) {
        this.type = type;
        GspUcApiHelper.getInstance().gspUc10102(new GspUc10102RequestBean(type,password),
                 UNBIND_REQUEST_CODE, this);
    }

    /**
     * 解除绑定
     *
     * @param type     绑定类型uc012/alipay/wechat
     */
    public void unBind(String type, String password, String loginAccountId) {
        this.type = type;
        GspUcApiHelper.getInstance().gspUc10102(new GspUc10102RequestBean(type,password),
                UNBIND_REQUEST_CODE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A null result is ignored for every request code, so no view callback fires.
        if (result != null) {
            LogUtils.i(JSON.toJSONString(result));
            if (mView != null) {
                switch (requestCode) {
                    case UPLOAD_REQUEST_CODE:
                        // The upload reply arrives as a JSON string and is parsed here into
                        // UploadPortraitResponseBean.
                        if (result instanceof String) {
                            try {
                                UploadPortraitResponseBean rsp = JSON.parseObject((String) result,
                                        UploadPortraitResponseBean.class);
                                List<String> suc = rsp.getResult();
                                // Only the first entry of the result list is passed on; an empty
                                // or missing list gives no callback.
                                if (suc != null && suc.size() > 0) {
                                    mView.uploadPortrait(suc.get(0));
                                }
                            } catch (Exception e) {
                                // A parse failure is logged and swallowed, so the view is not told
                                // of it.
                                LogUtils.e(e.toString());
                            }
                        }
                        break;
                    case BIND_REQUEST_CODE:
                        // Reports the type stored when the request started, since the reply body
                        // is not read.
                        mView.bindSuccess(type);
                        break;
                    case UNBIND_REQUEST_CODE:
                        mView.unBindSuccess(type);
                        break;
                    case MODIFY_PATH_REQUEST_CODE:
                        mView.modifyUrlSuccess(url);
                        break;
                }
            }
        }
    }

    /**
     * 修改地址
     *
     * @param idx 图片标识
     */
    public void modifyPath(String idx) {
        String host = Hosts.getInstance().getImageDownloadPath();
        // Joins the service path with one slash: a host of "img/" and a host of "img" both give
        // "img/image-service/downloadImage?".
        if (host.endsWith("/")) {
            host += "image-service/downloadImage?";
        } else {
            host += "/image-service/downloadImage?";
        }
        ImageDownloadUrlGenerateUtils downloadUrlGenerator = ImageDownloadUrlGenerateUtils.getInstance(host);
        // The URL is stored before the request goes out so that the success branch can hand it
        // back.
        url = downloadUrlGenerator.generateDownloadUrl("GSP_PRIVATE", "GSP_APP_001", idx);
        // Reuses the gspUc10101 call with a two-argument bean of the URL and "pic", under its own
        // request code so the reply takes the modify-path branch.
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean(url, "pic"), MODIFY_PATH_REQUEST_CODE,
                this);
    }
}
