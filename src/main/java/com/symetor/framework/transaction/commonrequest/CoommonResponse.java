/*
 * Holds a JSON reply split into three strings: a body, a description and an API status.
 * parseResult copies the C-Response-Body, C-Response-Desc and C-API-Status values into these
 * fields. getSubJsonBean then decodes the body string with Gson into the class set through
 * setSubJsonBeanClass and caches the result, so that class must be set before the first decode.
 */
package com.symetor.framework.transaction.commonrequest;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.TransactionException;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CoommonResponse extends GenericResponse {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Field names use underscores where the JSON keys use hyphens; parseResult maps one to the
     * other.
     */
    public String C_Response_Body = "";
    public String C_Response_Desc = "";
    public String C_API_Status = "";

    public String getC_Response_Body() {
        return C_Response_Body;
    }

    public void setC_Response_Body(String c_Response_Body) {
        C_Response_Body = c_Response_Body;
    }

    public String getC_Response_Desc() {
        return C_Response_Desc;
    }

    public void setC_Response_Desc(String c_Response_Desc) {
        C_Response_Desc = c_Response_Desc;
    }

    public String getC_API_Status() {
        return C_API_Status;
    }

    public void setC_API_Status(String c_API_Status) {
        C_API_Status = c_API_Status;
    }

    /**
     * Once decoded, this cached bean is returned on every later call, even if the body changes.
     */
    private BaseEnCodeJsonBean mSubJsonBean;
    private Class<? extends BaseEnCodeJsonBean> mSubJsonBeanClass;

    protected void setSubJsonBeanClass(Class<? extends BaseEnCodeJsonBean> subJsonBeanClass) {
        this.mSubJsonBeanClass = subJsonBeanClass;
    }

    public BaseEnCodeJsonBean getSubJsonBean() {
        // Every exception is swallowed, so null means an empty body or a failed decode.
        BaseEnCodeJsonBean bean = null;
        try {
            bean = getSubJsonBeanUnCheck();
        } catch (Exception e) {

        }
        return bean;
    }

    protected BaseEnCodeJsonBean getSubJsonBeanUnCheck() throws Exception {
        if (mSubJsonBean != null) {
            return mSubJsonBean;
        } else {
            String encodeResult = getC_Response_Body();
            // An empty body returns null without caching, so a later call decodes again once the
            // body is set.
            if (TextUtils.isEmpty(encodeResult)) {
                return null;
            } else {
                mSubJsonBean = new Gson().fromJson(C_Response_Body, mSubJsonBeanClass);
                return mSubJsonBean;
            }
        }
    }

    @Override
    public <T> T parseResult(String result) throws TransactionException {
        if (!TextUtils.isEmpty(result)) {
            try {
                // getString throws on the first missing key. Fields read before it keep their new
                // values, later ones keep their previous values, and the exception is only
                // printed.
                JSONObject jsonObject = new JSONObject(result);
                this.C_Response_Body = jsonObject.getString("C-Response-Body");
                this.C_Response_Desc = jsonObject.getString("C-Response-Desc");
                this.C_API_Status = jsonObject.getString("C-API-Status");
                MbsLogManager.logD("C-API-Status=======\n" + C_API_Status);
                MbsLogManager.logD("C-Response-Body=======\n" + C_Response_Body);
                MbsLogManager.logD("C-Response-Desc=======\n" + C_Response_Desc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Always returns this instance, cast to the caller's type, even when parsing failed.
        return (T) this;
    }

    /**
     * Empty base type for the Gson targets of the decoded body.
     */
    public static class BaseEnCodeJsonBean {
    }
}
