/*
 * Screen where the user enters a new mobile number, asks for an SMS code to be sent to it, and
 * submits that code for verification. Both requests are built the same way. An eSafeLib instance
 * fills the app and security fields, and a nested parameter bean carries the number, the trace
 * number from the launching intent and, on submit, the code. A CtidPresenter then sends the
 * request, tagged 1 for the code request or 2 for verification. Results come back through
 * onCtidSuccess, which switches on that tag: 1 starts the resend countdown, and 2 hands the server
 * response back to the caller and closes the screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamGetCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamVerificationCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidPhoneCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidVerificationCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

public class CtidPhoneCodeActivity extends YnBaseActivity implements ICtidView{
    private CommonToolBar title_bar_cellphone_modifier;
    private UserInfoResponseBean bean;
    private String token;
    private EditText input_verifiation_code,input_modeifier_password;
    private Button gain_verifiation_code,submit_alter_phone;
    /**
     * Countdown tied to the code button; it is started only from onCtidSuccess for tag 1.
     */
    private TimeCountUtil time;
    private String mobile;
    private PhoneNumberEditText input_new_phone;
    private String raw_phone;
    /**
     * Built in setVisible; commit and getCode each build and use their own local presenter instead
     * of this one.
     */
    private CtidPresenter ctidPresenter;
    /**
     * Trace number read from the launching intent in init and copied into both the code request
     * and the verify request.
     */
    private String apl_Aply_TrcNo;
    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        ctidPresenter = new CtidPresenter(this);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_ctid_getcode;
    }

    @Override
    public void initView() {
        title_bar_cellphone_modifier = findViewById(R.id.title_bar_cellphone_modifier);
        // User info comes from the shared MemoryData singleton; mobile is read from it below, so a
        // null user info would throw at getUserMobile.
        bean = MemoryData.getInstance().getUserInfo();
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        input_verifiation_code= findViewById(R.id.input_verifiation_code);
        input_new_phone= findViewById(R.id.input_new_phone);
        input_modeifier_password= findViewById(R.id.input_modeifier_password);
        gain_verifiation_code= findViewById(R.id.gain_verifiation_code);
        submit_alter_phone= findViewById(R.id.submit_alter_phone);
        // Built with 60000, 1000 and the code button, but not started here, so the countdown
        // begins only once the server accepts a code request, not on the click itself.
        time = new TimeCountUtil(60000, 1000, gain_verifiation_code, this);
        // This activity listens for clicks on both buttons; onClick routes them by view id.
        gain_verifiation_code.setOnClickListener(this);
        submit_alter_phone.setOnClickListener(this);
        mobile = bean.getUserMobile();
    }

    @Override
    protected void init() {
        super.init();
        // getExtras() returns null when the launching intent has no extras, so the caller must
        // pass at least one; if only this key is missing, the trace number is null and is sent as
        // null.
        apl_Aply_TrcNo=getIntent().getExtras().getString("apl_Aply_TrcNo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gain_verifiation_code:
                // 获取验证码
                getCode();
                break;
            case R.id.submit_alter_phone:
                // 提交更改手机号
                if(input_verifiation_code.getText().toString().isEmpty()){
                    showToast("请输入验证码");
                }else {
                    if(input_new_phone.getPhoneNumberText().isEmpty()){
                        showToast("手机号码不能为空");
                    }else {
                        if(!RegularStrings.checkPhoneNumber(input_new_phone.getPhoneNumberText())){
                            showToast("请输入正确的手机号码");
                        }else {
                            commit();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the verify request (TXCODE CtidVerifyMsgCode) and sends it tagged 2, which
     * onCtidSuccess uses to return the response to the caller.
     */
    private void commit() {
        CtidPresenter ctidPresenter = new CtidPresenter(this);
        // eSafeLib is built from this context and a fixed string argument; its getters fill the
        // four app and security fields below, exactly as in getCode.
        eSafeLib safeLib = new eSafeLib(this, "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");
        CtidVerificationCodeRequestBean ctidRequestBean = new CtidVerificationCodeRequestBean();
        ctidRequestBean.setAPP_NAME(safeLib.getAPP_NAME());
        ctidRequestBean.setSYS_CODE(safeLib.getSYS_CODE());
        ctidRequestBean.setMP_CODE(safeLib.getMP_CODE());
        ctidRequestBean.setSEC_VERSION(safeLib.getVersion());
        ctidRequestBean.setTXCODE("CtidVerifyMsgCode");
        CtidCcbParamVerificationCodeRequestBean ccbParamRequestBean = new CtidCcbParamVerificationCodeRequestBean();
        // Same Apl_Exmp_ID value as the code request uses.
        ccbParamRequestBean.setApl_Exmp_ID("0014");
        ccbParamRequestBean.setSMS_Vld_CD(input_verifiation_code.getText().toString().trim());
        // The number is read from the field again at submit time, so if the user edits it after
        // requesting a code, the verify request carries the edited number.
        ccbParamRequestBean.setMblPh_No(input_new_phone.getPhoneNumberText());
        ccbParamRequestBean.setApl_Aply_TrcNo(apl_Aply_TrcNo);
        ctidRequestBean.setCcbParam(ccbParamRequestBean);
        // Tag 2 selects the branch in onCtidSuccess that sets the result and finishes.
        ctidPresenter.verificationCode(2, ctidRequestBean);
    }

    /**
     * Validates the number, then sends the code request tagged 1. An empty field returns early,
     * and a number failing checkPhoneNumber only shows a toast; in both cases nothing is sent and
     * the countdown does not start.
     */
    private void getCode() {
        if (input_new_phone.getPhoneNumberText().isEmpty()) {
            showToast("手机号码不能为空");
            return;
        }
        if(!RegularStrings.checkPhoneNumber(input_new_phone.getPhoneNumberText())){
            showToast("输入正确的新手机号码");
        }else{
            // Local presenter used for this request only; the field built in setVisible is left as
            // it is.
            CtidPresenter ctidPresenter = new CtidPresenter(this);
            eSafeLib safeLib = new eSafeLib(this, "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");
        CtidPhoneCodeRequestBean ctidRequestBean = new CtidPhoneCodeRequestBean();
        ctidRequestBean.setAPP_NAME(safeLib.getAPP_NAME());
        ctidRequestBean.setSYS_CODE(safeLib.getSYS_CODE());
        ctidRequestBean.setMP_CODE(safeLib.getMP_CODE());
        ctidRequestBean.setSEC_VERSION(safeLib.getVersion());
        // TXCODE is the only top-level field that differs from the verify request built in commit.
        ctidRequestBean.setTXCODE("CtidGetMsgCode");
        CtidCcbParamGetCodeRequestBean ccbParamRequestBean = new CtidCcbParamGetCodeRequestBean();
        ccbParamRequestBean.setApl_Exmp_ID("0014");
        ccbParamRequestBean.setApl_Aply_TrcNo(apl_Aply_TrcNo);
        ccbParamRequestBean.setMblPh_No(input_new_phone.getPhoneNumberText());
        ctidRequestBean.setCcbParam(ccbParamRequestBean);
        // Tag 1 makes onCtidSuccess start the countdown.
        ctidPresenter.getCode(1, ctidRequestBean);
        }

    }

    @Override
    public void onCtidSuccess(int apiCode, String response) {
        // apiCode is the tag passed by getCode (1) or commit (2); any other value matches no case
        // and has no effect.
        switch (apiCode) {
            case 1:
                // 获取验证码接口
                time.start();
                break;
            case 2:
                // The raw response string goes back under the extra name result with result code
                // 1, and finish closes this screen, so a caller that started it for a result
                // receives both.
                Intent intent = new Intent();
                intent.putExtra("result", response);
                setResult(1,intent);
                finish();
                break;
        }
    }

    /**
     * A failure of either request does nothing here: the countdown is not started, no result is
     * set and the screen stays open.
     */
    @Override
    public void onCtidFailure(int apiCode, String response) {

    }
}
