/*
 * Loads a consultation's detail through GspHeZwbApiHelper using a system id and a transaction id,
 * then parses the raw JSON string response itself. The "handle" field inside "result" decides
 * which typed bean is built and which view callback receives it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspHeZwb00027ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.HandleBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeZwbApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IConsultDetailView;

import java.util.List;

public class ConsultDetailPresenter extends GAHttpPresenter<IConsultDetailView> {

    public ConsultDetailPresenter(IConsultDetailView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void start(String sysId, int transactId) {
        // The transaction id is sent as its decimal string, so 42 becomes "42", and request code 0
        // is used.
        GspHeZwbApiHelper.getInstance().gspHeZwb00027("", sysId, "" + transactId, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if (result instanceof String) {
                String str = (String) result;
                JSONObject jsonObject = JSON.parseObject(str);
                str = jsonObject.getString("result");
                String strhandle = JSON.parseObject(str).getString("handle");
                // "[{...}]" is parsed as a list of HandleBean and goes to onHandleSuccess. Text
                // with neither bracket, such as "done", goes to onUnHandle. Text with both
                // brackets that does not start with "[" is only logged, and the view gets no
                // callback.
                if (strhandle.contains("{") && strhandle.contains("[")) {
                    if (strhandle.startsWith("[")) {
                        // The whole "result" object is parsed again, not just "handle".
                        GspHeZwb00027ResponseBean.ConsultDetailBean<List<HandleBean>> handleBean = JSON.parseObject(str, new TypeReference<GspHeZwb00027ResponseBean.ConsultDetailBean<List<HandleBean>>>() {
                        });
                        mView.onHandleSuccess(handleBean);
                    } else {
                        LogUtils.e("******请注意：优秀的数据已经超出了我的解析范围了！*******");
                    }
                } else {
                    GspHeZwb00027ResponseBean.ConsultDetailBean<String> unHandleBean = JSON.parseObject(str, new TypeReference<GspHeZwb00027ResponseBean.ConsultDetailBean<String>>() {
                    });
                    mView.onUnHandle(unHandleBean);
                }
        }
    }
}
