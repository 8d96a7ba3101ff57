/*
 * Uploads one image file from a local path through AppsApiHelper, remembering a type string
 * alongside it. When the reply arrives it parses the JSON string result and gives the view the
 * first returned path together with that type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.UploadPortraitResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonalInfoViewHb;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传头像
 */
public class UpLoadPicPresenter extends GAHttpPresenter<IPersonalInfoViewHb> {

    /**
     * This is written by uploadPortrait and read back in onHttpSuccess. A second upload made
     * before the first reply overwrites it, so both replies report the later type.
     */
    private String type;
    private String url;
    public static final int UPLOAD_REQUEST_CODE = 4097;
    public static final int MODIFY_PATH_REQUEST_CODE = 4100;

    public UpLoadPicPresenter(IPersonalInfoViewHb view) {
        super(view);
    }

    /**
     * 上传人员头像
     *
     * @param path
     * @param type
     */
    public void uploadPortrait(String path, String type) {
        // An empty path sends nothing and leaves the type unchanged, and the view gets no
        // callback.
        if (!StringUtil.isEmpty(path, true)) {
            this.type = type;
            File file = new File(path);
            // The helper takes a list, and here it always holds exactly one file.
            List<File> files = new ArrayList<>();
            files.add(file);
            AppsApiHelper.getInstance().appsStrorageImageUploadResult(files, UPLOAD_REQUEST_CODE, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (result != null) {
            LogUtils.i(JSON.toJSONString(result));
            if (mView != null) {
                switch (requestCode) {
                    case UPLOAD_REQUEST_CODE:
                        // Only String results are parsed. Results of any other type are dropped
                        // without notice.
                        if (result instanceof String) {
                            try {
                                UploadPortraitResponseBean portraitRes = JSON.parseObject((String) result, UploadPortraitResponseBean.class);
                                List<String> paths = portraitRes.getResult();
                                // For a result list of ["a","b"] the view receives "a". An empty
                                // or null list means no callback.
                                if (paths != null && paths.size() > 0) {
                                    mView.uploadPortrait(paths.get(0), type);
                                }
                            } catch (Exception e) {
                                // A parse error is logged and not rethrown, so the view never
                                // hears about it.
                                LogUtils.e(e.toString());
                            }
                        }
                        break;

                }
            }
        }
    }
}
