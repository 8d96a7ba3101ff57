/*
 * Turns a scanned code into a two-step server verification followed by a user-info lookup, then
 * opens CtidInfoActivity with the result. codeResult passes a non-empty scan to checkCtid.
 * checkCtid builds the shared presenter and request bean, then sends request 1 through
 * qrCodeVerifyApply. onCtidSuccess chains request 1 into request 2 via qrCodeVerify, chains
 * request 2 into requestIdCardData, and handles code 1000 by showing the user info. The
 * isCodeResult flag decides whether a scan starts the chain, and an EventBus authSuccess event
 * resends request 1 on the same shared bean.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.os.Bundle;

import cn.galtatix.lib_identify.identification.CtidAuthService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.CheckCtidPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.scan.BaseScanActivity;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed as the view to both CtidPresenter and CheckCtidPresenter, so their replies come back
 * through onCtidSuccess and onCtidFailure, keyed by request code.
 */
public class CtidScanActivity extends BaseScanActivity implements ICtidView {

    private CtidAuthService ctidAuthService;
    private CtidPresenter ctidPresenter;
    /**
     * Created in checkCtid and reused by both verification steps; each step replaces CcbParam and
     * TXCODE but keeps the four safeLib fields set in checkCtid.
     */
    private CtidRequestBean ctidRequestBean;
    /**
     * Raw scanned text, kept so that qrCodeVerify can send it in Rsrv_2_Inf_Dsc when request 1
     * returns.
     */
    private String scanResult;
    /**
     * Set only by face.
     */
    private String qrCode;
    /**
     * Filled from element 0 of a non-empty authSuccess event.
     */
    private String faceBase64String;
    /**
     * Stays true until an authSuccess event carries at least one element.
     */
    private boolean isInputCode = true;
    /**
     * Created in checkCtid; its getters supply the identifiers copied into the request bean.
     */
    private eSafeLib safeLib = null;

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * While true, every non-empty scan starts checkCtid; authSuccess sets it to false, and a
     * failure of request 2 sets it back to true.
     */
    private boolean isCodeResult = true;

    @Override
    public void codeResult(String result) {
        // A blank result is ignored completely, so it causes neither EventBus registration nor a
        // request.
        if (!StringUtil.isEmpty(result, true)) {
            // EventBus rejects registering the same subscriber twice, so this check lets repeated
            // scans pass through safely.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (isCodeResult) {
                checkCtid(result);
            }
        }
    }

    /**
     * Each call creates a new presenter, request bean, CtidAuthService and eSafeLib, discarding
     * state from earlier scans before request 1 is sent.
     */
    private void checkCtid(String result) {
        ctidPresenter = new CtidPresenter(this);
        ctidRequestBean = new CtidRequestBean();
        ctidAuthService = new CtidAuthService(this);
        // Built from the activity and a fixed string; its getters then fill the four
        // identification fields below.
        safeLib = new eSafeLib(CtidScanActivity.this, "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");
        ctidRequestBean.setAPP_NAME(safeLib.getAPP_NAME());
        ctidRequestBean.setSYS_CODE(safeLib.getSYS_CODE());
        ctidRequestBean.setMP_CODE(safeLib.getMP_CODE());
        ctidRequestBean.setSEC_VERSION(safeLib.getVersion());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // Stores a marker under "QRCode1": the prefix followed by the current time as
        // year-month-day-hour-minute-second, joined by hyphens.
        SharedPreferencesHelper.setParam(this, "QRCode1", "Gun-QRCode" + formatter.format(System.currentTimeMillis()));
        // Must be set before the chain starts, because qrCodeVerify reads it when request 1
        // returns.
        scanResult = result;
        qrCodeVerifyApply();
    }

    private void face(String qrCode) {
        // Keeps the code, then opens AuthIDActivity with isCtidScan set to true.
        this.qrCode = qrCode;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCtidScan", true);
        startActivity(AuthIDActivity.class, bundle);
    }

    //申领核验
    private void qrCodeVerifyApply() {
        // Sends TXCODE CtidQRCodeVerifyApl with fixed Apl_Exmp_ID and Ctf_Mnplt_Mode_ID values;
        // the reply arrives at onCtidSuccess as code 1. Relies on checkCtid having created
        // ctidPresenter and ctidRequestBean, including when called from authSuccess.
        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("0014");
        ctidCcbParamRequestBean.setCtf_Mnplt_Mode_ID("5");
        ctidRequestBean.setCcbParam(ctidCcbParamRequestBean);
        ctidRequestBean.setTXCODE("CtidQRCodeVerifyApl");
        ctidPresenter.DownCtid(1, ctidRequestBean);
    }

    private void qrCodeVerify(String ctfn_ahn) {
        // Reads Apl_Aply_TrcNo and Ctfn_Ahn_Stm_ID from the decrypted request 1 reply; e.g.
        // {"Apl_Aply_TrcNo":"A1","Ctfn_Ahn_Stm_ID":"S1"} sends Apl_Aply_TrcNo A1 and
        // Rmrk_2_Rcrd_Cntnt S1, along with the scanned text, under code 2.
        JSONObject returnJson = JSON.parseObject(ctfn_ahn);
        String apl_aply_trcNo = returnJson.getString("Apl_Aply_TrcNo");
        String ctfn_ahn_stm_id = returnJson.getString("Ctfn_Ahn_Stm_ID");
        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("0014");
        ctidCcbParamRequestBean.setApl_Aply_TrcNo(apl_aply_trcNo);
        ctidCcbParamRequestBean.setCtf_Mnplt_Mode_ID("5");
        ctidCcbParamRequestBean.setRmrk_2_Rcrd_Cntnt(ctfn_ahn_stm_id);
        ctidCcbParamRequestBean.setRsrv_2_Inf_Dsc(scanResult);
        // Replaces the request 1 parameters on the shared bean, so both steps must not be in
        // flight with different params.
        ctidRequestBean.setCcbParam(ctidCcbParamRequestBean);
        ctidRequestBean.setTXCODE("CtidQRCodeVerify");
        ctidPresenter.DownCtid(2, ctidRequestBean);
    }

    private void requestIdCardData(String Rsrv_2_Inf_Dsc) {
        // The Rsrv_2_Inf_Dsc value from the request 2 reply becomes the bid of the lookup request.
        CheckCtidPresenter checkCtidPresenter = new CheckCtidPresenter(this);
        GspUc10032RequestBean gspUc10032RequestBean = new GspUc10032RequestBean();
        gspUc10032RequestBean.setBid(Rsrv_2_Inf_Dsc);
        checkCtidPresenter.checkCtid(gspUc10032RequestBean);
    }

    /**
     * Codes 1 and 2 carry an encrypted body that syyDecryptResponseBody turns into JSON text; code
     * 1000 is parsed as plain JSON; any other code is ignored.
     */
    @Override
    public void onCtidSuccess(int requestCode, String ret_enc_inf) {
        switch (requestCode) {
            case 1:
                //申领核验结果
                String dret_enc = EncryptUtils.getInstance().syyDecryptResponseBody(ret_enc_inf);
                qrCodeVerify(dret_enc);
                break;
            case 2:
                //核验结果
                String dret_enc_inf = EncryptUtils.getInstance().syyDecryptResponseBody(ret_enc_inf);
                JSONObject returnJson = JSON.parseObject(dret_enc_inf);
                String Rsrv_2_Inf_Dsc = returnJson.getString("Rsrv_2_Inf_Dsc");
                requestIdCardData(Rsrv_2_Inf_Dsc);
                break;
            case 1000:
                // The userInfo field is parsed again into UserInfoResponseBean. Its name,
                // certificate number and expiry date go to CtidInfoActivity under the keys name,
                // card and time.
                String result = JSON.parseObject(ret_enc_inf).getString("userInfo");
                LogUtils.e("UC10032", ret_enc_inf);
                UserInfoResponseBean userInfoResponseBean = JSON.parseObject(result, UserInfoResponseBean.class);
                Bundle ctid = new Bundle();
                ctid.putString("name", userInfoResponseBean.getUserName());
                ctid.putString("card", userInfoResponseBean.getCertNo());
                ctid.putString("time", userInfoResponseBean.getCertExpDate());
                startActivity(CtidInfoActivity.class, ctid);
                // Closes the scanner, so going back from the info screen skips it.
                finish();
                break;
        }
    }

    /**
     * Only a failure of request 2 has an effect: it reopens the scan gate so that the next scan
     * restarts the chain; other failures leave state unchanged.
     */
    @Override
    public void onCtidFailure(int requestCode, String result) {
        switch (requestCode) {
            case 2:
                isCodeResult = true;
                break;
        }
    }

    /**
     * Delivered on the main thread. An empty array (the failure signal) or a null one means no
     * result, and isInputCode becomes true. Otherwise only element 0 is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccess(SignContractSJPX03Model[] signContractSJPX03Models) {
        // Closes the scan gate, so later scans do not start checkCtid again while this event's
        // verification runs.
        isCodeResult = false;
        if (signContractSJPX03Models == null || signContractSJPX03Models.length == 0) {
            isInputCode = true;
        } else {
            isInputCode = false;
            faceBase64String = signContractSJPX03Models[0].getBase64_Ecrp_Txn_Inf();
        }
        //走二维码核验
        qrCodeVerifyApply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens only after a non-empty scan, so this guard covers a screen closed
        // before any scan.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
