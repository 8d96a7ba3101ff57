/*
 * Fetches evaluation phrases, submits a comment and fetches phrase details, under request codes 2,
 * 3 and 5. Each success arrives as a JSON string whose result field is AES-decrypted and passed,
 * with its request code, to one view callback, so the view routes by code. A failure for any code
 * goes to the matching failure callback together with its type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeHcp00009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeHcp00010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHePingJia00009RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IServiceJudgesView;
import com.symetor.fintech.app.commons.ga.utils.AESIvUtil;

/**
 * 更多评价
 *
 */
public class ServiceJudgesPresenter extends GAHttpPresenter<IServiceJudgesView> {
    public ServiceJudgesPresenter(IServiceJudgesView view) {
        super(view);
    }

    //获取评价语
    public void huoQuPingJiaYu(GspHeHcp00010RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gsp_hcp00010(2, this, requestBean);
    }

    //提交评论
    public void tiJiaPingLun(GspHeHcp00009RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gsp_hcp00009(3, this, requestBean);
    }

    //获取评价语详情
    public void huoQuPingJiaXiangQing(GspHePingJia00009RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gsp_pingJia00009(5, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // All three cases run the same steps: parse the string with fastjson, read the result
        // field, decrypt it with the shared AESIvUtil instance and forward the plaintext; any
        // other code is ignored.
        switch (requestCode) {
            case 2: {
                //获取评价语解析
                String resultString = JSONObject.parseObject((String) result).getString("result");
                String resultStr = AESIvUtil.getInstance().decrypt(resultString);
                mView.getLicenseSuccess(requestCode, resultStr);
                break;
            }

            case 3: {
                //提交评论
                String resultStrings = JSONObject.parseObject((String) result).getString("result");
                String resultStrs = AESIvUtil.getInstance().decrypt(resultStrings);
                mView.getLicenseSuccess(requestCode, resultStrs);
                break;
            }

            case 5: {
                //获取评价语详情
                String resultString = JSONObject.parseObject((String) result).getString("result");
                String resultStr = AESIvUtil.getInstance().decrypt(resultString);
                mView.getLicenseSuccess(requestCode, resultStr);
                break;
            }
        }


    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.getLicenseFailure(requestCode, type);
    }
}
