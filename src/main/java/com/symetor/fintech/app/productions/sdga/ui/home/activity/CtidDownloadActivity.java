/*
 * Screen that downloads a CTID network credential for the logged-in user and then shows it as a QR
 * code that renews itself. A download click checks the displayed name and ID number and sends
 * request code 1. Its decrypted answer gives the credential, which is first bound as a type "0"
 * card when the user has none. Request code 2 then applies for a QR code, and its answer drives
 * request code 3, whose QR data is drawn into the image. All three requests share one
 * ctidRequestBean and the CtidAuthService made in downloadCtid, so the download must come first;
 * failure code 1003447 detours through CtidPhoneCodeActivity, and any other failure closes the
 * screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtatix.lib_identify.identification.CtidAuthService;
import cn.galtatix.lib_identify.identification.IctidAuthService;
import cn.galtatix.lib_identify.third.CtidNum;
import cn.galtatix.lib_identify.third.Result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DatePickerDialog;
import com.symetor.fintech.app.commons.ga.utils.DateUtil;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：CTID网证下载
 */
public class CtidDownloadActivity extends YnBaseActivity implements ICtidView, IUnbundlingView, IAuthUpdateUserInfoView {
    private CommonToolBar titleBar;
    private TextView tv_number, tv_date;
    private Button btn_download;
    private Button btnDownload;
    /**
     * Encrypted launch payload from the intent; init decrypts it to fill ctfn_ahn_stm_id and
     * apl_Aply_TrcNo.
     */
    private String json;
    /**
     * Sent as Base64_Pic_Txn_Inf in the download request and forwarded to the phone-code screen.
     */
    private String faceBase64String;
    private TextView tvName;
    private TextView tvIdCard;
    private TextView tvStart;
    private TextView tvEnd;
    private UnbundlingPresenter unbundlingPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    private CtidPresenter ctidPresenter;
    private LinearLayout llDownloadCtid;
    private ScrollView svQRCode;
    private ImageView ivQRCode;
    /**
     * Single request object reused by every CTID call; its header fields are set once, while
     * TXCODE and CcbParam are replaced before each send.
     */
    private CtidRequestBean ctidRequestBean;
    private CountDownTimer countDownTimer;
    private boolean isInputCode = false;
    /**
     * Both ids start empty and keep that value when the payload cannot be decrypted or parsed.
     */
    private String ctfn_ahn_stm_id = "";
    private String apl_Aply_TrcNo = "";
    private RelativeLayout rlDetail;
    private LinearLayout llEnd;
    private RadioButton rbYes;
    private RadioButton rbNo;
    private String mName;
    private String mIdCard;
    private String mStart;
    private String mEnd;
    private Dialog dateDialog;
    private eSafeLib safeLib = null;
    /**
     * Credential from the step-1 response (base64_ECD_Txn_Inf); steps 2 and 3 need it, and step 2
     * stops when it is empty.
     */
    private String ctid = "";
    /**
     * Created in downloadCtid and then reused by applyReqQRCode, getReqQRCode and step 3, so those
     * steps need a prior download attempt.
     */
    private CtidAuthService ctidAuthService;
    /**
     * True when the user already has a type "0" card with a number; it decides whether step 1
     * binds the credential before requesting a QR code.
     */
    private boolean isExist = false;
    String bid;

    @Override
    protected int getLayout() {
        return R.layout.activity_ctid_download;
    }

    @Override
    protected void initVariables() {
        unbundlingPresenter = new UnbundlingPresenter(this);
        ctidPresenter = new CtidPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
        ctidRequestBean = new CtidRequestBean();

        // Builds the eSafeLib helper from a fixed string; its getters fill the four common header
        // fields below, which then stay the same for every request this screen sends.
        safeLib = new eSafeLib(this, "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");
        ctidRequestBean.setAPP_NAME(safeLib.getAPP_NAME());
        ctidRequestBean.setSYS_CODE(safeLib.getSYS_CODE());
        ctidRequestBean.setMP_CODE(safeLib.getMP_CODE());
        ctidRequestBean.setSEC_VERSION(safeLib.getVersion());
    }


    @Override
    protected void initView() {
        //设置app截屏不可用
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("CTID网证下载");
        btn_download = (Button) findViewById(R.id.btn_download);
        btn_download.setEnabled(true);
        btn_download.setOnClickListener(this);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }

    @Override
    protected void init() {
        // getExtras() is read without a null check, so the launching intent must carry extras.
        json = getIntent().getExtras().getString("json");
        faceBase64String = getIntent().getExtras().getString("faceBase64String");
        isInputCode = getIntent().getExtras().getBoolean("isInputCode");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvIdCard = (TextView) findViewById(R.id.tv_idcard);
        tvStart = (TextView) findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        tvEnd.setOnClickListener(this);
        btnDownload = (Button) findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(this);
        llDownloadCtid = (LinearLayout) findViewById(R.id.ll_download_ctid);
        svQRCode = (ScrollView) findViewById(R.id.sv_qrcode);
        ivQRCode = (ImageView) findViewById(R.id.iv_qrcode);
        rlDetail = (RelativeLayout) findViewById(R.id.rl_detail);
        rlDetail.setOnClickListener(this);

        // The displayed name and ID number come from the cached user info and become the download
        // input read back in downloadCtid.
        tvName.setText(MemoryData.getInstance().getUserInfo().getUserName());
        tvIdCard.setText(MemoryData.getInstance().getUserInfo().getIdcard());
        llEnd = (LinearLayout) findViewById(R.id.ll_end);
        rbYes = (RadioButton) findViewById(R.id.rb_yes);
        // Together with the rbNo listener: choosing "yes" hides the end-date row and choosing "no"
        // shows it.
        rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llEnd.setVisibility(View.GONE);
                } else {
                    llEnd.setVisibility(View.VISIBLE);
                }
            }
        });
        rbNo = (RadioButton) findViewById(R.id.rb_no);
        rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    llEnd.setVisibility(View.GONE);
                } else {
                    llEnd.setVisibility(View.VISIBLE);
                }
            }
        });


        try {
            //解密
            String dret_enc_inf = EncryptUtils.getInstance().syyDecryptResponseBody(json);

            // finish() only requests closing; the rest of init still runs, and any parse exception
            // is swallowed by the catch below.
            if (dret_enc_inf == null) {
                dret_enc_inf = "";
                finish();
            }
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(dret_enc_inf);
            ctfn_ahn_stm_id = jsonObject.getString("Ctfn_Ahn_Stm_ID");
            apl_Aply_TrcNo = jsonObject.getString("Apl_Aply_TrcNo");
        } catch (Exception e) {

        }


        // The loop stops at the first card of type "0" with a non-empty number; the list must not
        // be null.
        List<CardBean> cardBeanList = MemoryData.getInstance().getUserInfo().getUcBindCardList();
        for (int i = 0; i < cardBeanList.size(); i++) {
            CardBean cardBean = cardBeanList.get(i);
            if ("0".equals(cardBean.getCardType())) {
                if (cardBean.getCardNo() != null && !"".equals(cardBean.getCardNo())) {
                    isExist = true;
                    String tcardNo = cardBean.getCardNo();
                    break;

                }
            }
        }
        // Every 60 s (ticks once per second, unused) the QR code is renewed by re-running steps 2
        // and 3; step 3 starts the timer again, so the refresh repeats while the code is shown,
        // until onDestroy cancels it.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //刷新二维码
                applyReqQRCode();
            }
        };

    }

    @Override
    public void onClick(View v) {
        // Today's date as "yyyy-MM-dd" is the starting point handed to the date picker for both
        // date fields.
        String time = getCurrentTime();
        switch (v.getId()) {
            case R.id.btn_download:
                // Disabled before the request is built, so a second tap cannot start another
                // download.
                btn_download.setEnabled(false);
                downloadCtid();
                break;
            case R.id.tv_start:
                showDateDialog(DateUtil.getDateForString(time), tvStart);
                break;
            case R.id.tv_end:
                showDateDialog(DateUtil.getDateForString(time), tvEnd);
                break;
            default:
                break;
        }
    }


    /**
     * 下载网证
     */
    private void downloadCtid() {
        mName = tvName.getText().toString().trim();
        mIdCard = tvIdCard.getText().toString().trim();
        mStart = tvStart.getText().toString().trim();
        mEnd = tvEnd.getText().toString().trim();
        // Checks run in order (name empty, name format, ID empty, ID format), and the first
        // failure shows one toast and sends nothing.
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.show(this, "请填写真实姓名", Toast.LENGTH_SHORT);
            return;
        } else if (!RegularStrings.isLegalName(mName)) {
            ToastUtils.show(this, "请填写合法姓名", Toast.LENGTH_SHORT);
            return;
        }else if (TextUtils.isEmpty(mIdCard)) {
            ToastUtils.show(this, "请填写证件号码", Toast.LENGTH_SHORT);
            return;
        } else if (!RegularStrings.isIdCardNum(mIdCard)) {
            ToastUtils.show(this, "请填写正确的证件号码", Toast.LENGTH_SHORT);
            return;
        }


        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("0014");
        // Built from fixed arguments; the "00001006"/"0014" pair recurs in all three request
        // builders, and "0014" also matches Apl_Exmp_ID.
        IctidAuthService.IdCardData idCardData = new IctidAuthService.IdCardData(3, null, "", "00001006", "0014");
        // A fresh service per download replaces any earlier one, and every later step uses this
        // instance.
        ctidAuthService = new CtidAuthService(this);
        ctidCcbParamRequestBean.setBase64_Pic_Txn_Inf(faceBase64String);
        ctidCcbParamRequestBean.setCtf_Mnplt_Mode_ID("7");
        ctidCcbParamRequestBean.setApl_Aply_TrcNo(apl_Aply_TrcNo);
        ctidCcbParamRequestBean.setCst_Nm(mName);
        ctidCcbParamRequestBean.setCrdt_No(mIdCard);
        // Uses the id decrypted in init; the returned value travels as Rsrv_5_Inf_Dsc in the
        // download request.
        Result<String> stringResult = ctidAuthService.getAuthIDCardData(ctfn_ahn_stm_id, idCardData);

        ctidCcbParamRequestBean.setRsrv_5_Inf_Dsc(stringResult.value);
        ctidRequestBean.setCcbParam(ctidCcbParamRequestBean);
        ctidRequestBean.setTXCODE("NewCtidCertDwld");
        // Request code 1 brings the answer back to case 1 of onCtidSuccess, or to onCtidFailure.
        ctidPresenter.DownCtid(1, ctidRequestBean);


    }

    @Override
    public boolean needLogin() {
        return false;
    }


    @Override
    public void onCtidSuccess(int requestCode, String result) {
        String dret_enc_inf = "";
        com.alibaba.fastjson.JSONObject jsonObject = null;
        // Code 1000 answers arrive as plain JSON, while all other codes are decrypted first, so
        // jsonObject is only set for the non-1000 cases.
        if (requestCode != 1000) {
            try {
                //进行解密操作
                dret_enc_inf = EncryptUtils.getInstance().syyDecryptResponseBody(result);

                // A null decryption result ends handling silently, so the flow stops at that step.
                if (dret_enc_inf == null) {
                    return;
                }

            } catch (Exception e) {

            }
            jsonObject = JSON.parseObject(dret_enc_inf);
        }
        Result<Bitmap> imageResult;
        String base64_Ecrp_Txn_Inf;
        switch (requestCode) {
            case 1:

                // Keeps the credential for steps 2 and 3 before choosing between binding first or
                // requesting the QR code directly.
                ctid = jsonObject.getString("base64_ECD_Txn_Inf");
                LogUtils.e("isExist", isExist + "");
                if (!isExist) {
                    bindCtid(dret_enc_inf);
                } else {
                    //申请二维码
                    applyReqQRCode();

                }

                break;
            case 2:

                // The step-2 answer is passed on whole because getReqQRCode reads its trace number
                // and id from it.
                if (ctid == null || "".equals(ctid)) return;
                //获取二维码
                getReqQRCode(dret_enc_inf, ctid);
                break;
            case 3:
                base64_Ecrp_Txn_Inf = jsonObject.getString("base64_Ecrp_Txn_Inf");
                // Parsed as an int and passed to createQRCodeImage; a non-numeric value throws
                // NumberFormatException.
                int random = Integer.parseInt(jsonObject.getString("Ctfn_Ahn_Stm_ID"));
                // Number and expiry date are read from the stored credential, not from this
                // response.
                Result<CtidNum> stringResult = CtidAuthService.getCtidNum(ctid);
                CtidNum ctidNum = stringResult.value;
                tv_number.setText("网证编号 " + ctidNum.ctidNum);
                tv_date.setText("有效期至 " + ctidNum.validDate);
                // 450f is the size argument; only a result code of 0 switches the page to the QR
                // view and restarts the timer, so any other code ends the refresh cycle.
                imageResult = ctidAuthService.createQRCodeImage(base64_Ecrp_Txn_Inf, 450f, random);
                if (imageResult.code == 0) {
                    //成功
                    llDownloadCtid.setVisibility(View.GONE);
                    svQRCode.setVisibility(View.VISIBLE);
                    titleBar.setTitleText(MemoryData.getInstance().getUserInfo().getUserName() + "的网证");
                    Bitmap bitmap = imageResult.value;
                    ivQRCode.setImageBitmap(bitmap);
                    // A refresh answered after the page was left does not start the cycle again.
                    if (!isDestroyed()) {
                        countDownTimer.start();
                    }
                }
                break;
            case 1000:
                // The userInfo field is itself a JSON string and is parsed a second time into the
                // bean.
                String userInfo = JSON.parseObject(result).getString("userInfo");

                UserInfoResponseBean infoResponseBean = JSON.parseObject(userInfo, UserInfoResponseBean.class);

                String start = infoResponseBean.getCertEffDate();
                String end = infoResponseBean.getCertExpDate();
                // Dates come as eight digits and are split at positions 4 and 6, so "YYYYMMDD"
                // becomes "YYYY-MM-DD"; shorter values throw.
                tvStart.setText(start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6, 8));
                tvEnd.setText(end.substring(0, 4) + "-" + end.substring(4, 6) + "-" + end.substring(6, 8));
                break;
            default:
                break;

        }
    }

    @Override
    public void onCtidFailure(int requestCode, String failureMsg) {
        switch (requestCode) {
            // This one failure code opens the phone-verification screen, passing the trace number
            // and face image; its answer returns through onActivityResult.
            case 1003447://跳转到手机验证码页面
                Bundle bundle = new Bundle();
                bundle.putString("apl_Aply_TrcNo", apl_Aply_TrcNo);
                bundle.putString("faceBase64String", faceBase64String);
                Intent intent = new Intent(CtidDownloadActivity.this, CtidPhoneCodeActivity.class);
                intent.putExtras(bundle);
                // Request code 1 here; onActivityResult branches on the result code, not on this
                // value.
                startActivityForResult(intent, 1, bundle);

                break;
            default:
                // Every other failure closes the screen, so none of the steps is retried.
                finish();
                break;
        }


    }


    /**
     * 发送绑定请求
     */
    private void bindCtid(String dret_enc_inf) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(dret_enc_inf);
        // The card number to bind is taken from Rsrv_1_Inf_Dsc of the decrypted step-1 response.
        bid = jsonObject.getString("Rsrv_1_Inf_Dsc");

        GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
        requestBodyBean.setOperateType("binding");
        requestBodyBean.setCardType("0");
        requestBodyBean.setCardNo(bid);
        this.bid = bid;
        // Request code 1 routes the answer to the bind branch of unBindingHttpSuccess.
        unbundlingPresenter.unbundling(requestBodyBean, 1);


    }


    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean gsp10103Response) {
        // Other request codes are ignored here, so only a successful bind moves on to the QR
        // application.
        if (requestCode == 1) {//绑定
            LogUtils.e("绑定成功");
            if (gsp10103Response != null) {
                // The refresh event is posted only when a response body came back, but the QR
                // request below runs either way.
                BindTypeRefreshBean bindTypeRefreshBean = new BindTypeRefreshBean();
                bindTypeRefreshBean.setRefresh(true);
                EventBus.getDefault().post(bindTypeRefreshBean);
            }

            applyReqQRCode();
        }

    }

    /**
     * 申请获取二维码
     */
    private void applyReqQRCode() {
        // Overwrites the transaction code, and the new parameter block drops the name, ID number
        // and face image sent with the download.
        ctidRequestBean.setTXCODE("CtidQRCodeGnrtApl");
        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("0014");
        IctidAuthService.ApplyData applyData = new IctidAuthService.ApplyData(0, "00001006", "0014");
        // Result of getApplyData, sent in Base64_Pic_Txn_Inf; request code 2 leads to case 2,
        // which calls getReqQRCode.
        Result<String> stringResult = ctidAuthService.getApplyData(applyData);
        ctidCcbParamRequestBean.setBase64_Pic_Txn_Inf(stringResult.value);
        ctidRequestBean.setCcbParam(ctidCcbParamRequestBean);
        ctidPresenter.DownCtid(2, ctidRequestBean);
    }

    private void getReqQRCode(String dret_enc_inf, String ctid) {
        ctidRequestBean.setTXCODE("CtidQRCodeGnrt");
        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("0014");

        // The trace number and id read here come from the step-2 response and shadow the fields of
        // the same names, which stay unchanged.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(dret_enc_inf);
        String apl_Aply_TrcNo = jsonObject.getString("Apl_Aply_TrcNo");
        String ctfn_ahn_stm_id = jsonObject.getString("Ctfn_Ahn_Stm_ID");
        ctidCcbParamRequestBean.setApl_Aply_TrcNo(apl_Aply_TrcNo);
        IctidAuthService.ReqCodeData reqCodeData = new IctidAuthService.ReqCodeData(ctid, "00001006", "0014");
        // Signs the request with the stored credential; the value goes into Rmrk_2_Rcrd_Cntnt.
        Result<String> stringResult1 = ctidAuthService.getReqQRCodeData(ctfn_ahn_stm_id, reqCodeData);
        ctidCcbParamRequestBean.setRmrk_2_Rcrd_Cntnt(stringResult1.value);
        // Mode "1" here, unlike "7" in the download request; request code 3 leads to the case that
        // draws the QR image.
        ctidCcbParamRequestBean.setCtf_Mnplt_Mode_ID("1");
        ctidRequestBean.setCcbParam(ctidCcbParamRequestBean);
        ctidPresenter.DownCtid(3, ctidRequestBean);
    }

    @Override
    public void onUpdateSuceess() {
        LogUtils.e("UC10004：", "更新用户信息成功");
    }

    @Override
    public void onCancelSuccess() {
    }

    /**
     * date is the [year, month, day] list from DateUtil.getDateForString; each value goes to the
     * builder minus one, and later calls below override it per field.
     */
    private void showDateDialog(List<Integer> date, final TextView textView) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded below 10, so a picked month 3 and day 7 render as
                // "03" and "07", while 12 stays "12".
                textView.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
                // The text view is matched by identity, so only tvStart or tvEnd update their
                // cached field.
                if (textView == tvEnd) {

                    mEnd = tvEnd.getText().toString().trim();

                } else if (textView == tvStart) {

                    mStart = tvStart.getText().toString().trim();

                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);

        // The start field reopens at its current value, or, when empty, at DateUtil.getYear()
        // minus 20 with today's month and day.
        String starTime = tvStart.getText().toString().trim();
        if (textView == tvStart) {

            if (starTime.equals("")) {
                builder.setSelectYear(DateUtil.getYear() - 20);
                builder.setSelectMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1) - 1);
                builder.setSelectDay(DateUtil.getDateForString(DateUtil.getToday()).get(2) - 1);
            } else {
                builder.setSelectYear(DateUtil.getDateForString(starTime).get(0) - 1);
                builder.setSelectMonth(DateUtil.getDateForString(starTime).get(1) - 1);
                builder.setSelectDay(DateUtil.getDateForString(starTime).get(2) - 1);
            }
        }

        // The end field reopens at its current value, or, when empty, at DateUtil.getYear() plus 5
        // with today's month and day.
        if (textView == tvEnd) {
            String overTime = tvEnd.getText().toString().trim();
            if (!overTime.equals("")) {
                builder.setSelectYear(DateUtil.getDateForString(overTime).get(0) - 1);
                builder.setSelectMonth(DateUtil.getDateForString(overTime).get(1) - 1);
                builder.setSelectDay(DateUtil.getDateForString(overTime).get(2) - 1);
            } else {
                builder.setSelectYear(DateUtil.getYear() + 5);
                builder.setSelectMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1) - 1);
                builder.setSelectDay(DateUtil.getDateForString(DateUtil.getToday()).get(2) - 1);
            }

        }

        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * 获取当前时间
     */
    private String getCurrentTime() {
        // This pattern matches the hyphenated text the picker writes, which
        // DateUtil.getDateForString reads back.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the page ends the QR refresh cycle.
        countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the phone-code screen is handled; any other result leaves the
        // page as it is.
        switch (resultCode) {
            case 1:
                // data and its extras must be present when the result code is 1.
                String result = data.getExtras().getString("result");
                String dret_enc_inf = "";
                com.alibaba.fastjson.JSONObject jsonObject = null;
                // For the phone-code screen, launched with request code 1, this condition holds,
                // so the result is always decrypted here.
                if (requestCode != 1000) {
                    try {
                        //进行解密操作
                        dret_enc_inf = EncryptUtils.getInstance().syyDecryptResponseBody(result);


                        if (dret_enc_inf == null) {
                            return;
                        }

                    } catch (Exception e) {

                    }
                    jsonObject = JSON.parseObject(dret_enc_inf);
                }
                // From here the result code 1 answer follows the same path as step 1 of
                // onCtidSuccess: bind when no type "0" card exists, otherwise apply for the QR
                // code.
                ctid = jsonObject.getString("base64_ECD_Txn_Inf");
                LogUtils.e("isExist", isExist + "");
                if (!isExist) {
                    bindCtid(dret_enc_inf);
                } else {
                    //申请二维码
                    applyReqQRCode();

                }
                break;

            default:
                break;
        }
    }
}
