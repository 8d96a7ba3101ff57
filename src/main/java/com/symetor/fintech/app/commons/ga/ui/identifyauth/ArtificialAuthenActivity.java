/*
 * Collects an organisation's details for manual identity verification and passes them on to
 * ArtificialAuthenImageActivity. The organisation-type picker is built in initView from two
 * parallel lists that the constructor fills, and choosing a type relabels the form fields and
 * shows an explanation. The representative's certificate-type picker is built only after
 * IssueTypeListPresenter returns the CERT_TYPE list through onGetServiceTypeListHttpSuccess.
 * onClick validates the fields in a fixed order and stops at the first failure with a toast. On
 * success it starts the next page with all the values plus the incoming "type", then closes this
 * one.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.IssueTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 人工认证保存基本信息页面
 */

public class ArtificialAuthenActivity extends GABaseActivity implements IIssueTypeListView {
    private EditText ed_company_name, ed_company_code;
    private EditText ed_company_person_name, ed_company_person_code;
    private Button btn_next;
    private RelativeLayout ll_company_person_type, ll_company_type;
    private Context mContext;
    private TextView txt_type, txt_person_type;
    /**
     * typesDialog picks the organisation type and sets typeCode; typePersonsDialog picks the
     * representative's certificate type and sets typePersonCode. onClick needs both codes set
     * before it lets the form through.
     */
    private DataPickerDialog typesDialog, typePersonsDialog;


    //提示
    private RelativeLayout ts_rl1;
    private TextView question_prompt_tv;   //判断企业类型，显示解释
    private TextView txt_artificial_company_name, txt_artificial_company_code, txt_artificial_company_person_code,
            txt_artificial_company_person_name, txt_artificial_company_person_type;
    /**
     * Taken from the launching intent's "type" extra and null when that extra is absent; it is
     * only forwarded to the next page, and the status page sets it to "1" when the user appeals a
     * rejection.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_artificial_authen;
    }

    @Override
    protected void init() {
        super.init();
        // Used as the Context for every toast that onClick's validation shows.
        mContext = this;

        //证件类型
        IssueTypeListPresenter presenter = new IssueTypeListPresenter(this);
        // The certificate-type list loads asynchronously. typePersonsDialog stays null until
        // onGetServiceTypeListHttpSuccess runs, so tapping the picker before then does nothing.
        presenter.getServiceTypeList("CERT_TYPE");
    }

    @Override
    protected void initView() {
        // Both the intent and its extras are null-checked, so opening this page without extras
        // just leaves type null.
        Intent mIntent = getIntent();
        if (null != mIntent) {
            Bundle mBundle = mIntent.getExtras();
            if (null != mBundle) {
                type = mBundle.getString("type");
            }
        }
        ll_company_person_type = (RelativeLayout) findViewById(R.id.rl_corporation_identify_type_auth);
        ll_company_type = (RelativeLayout) findViewById(R.id.rl_corporation_type_auth);
        ll_company_type.setOnClickListener(this);
        ll_company_person_type.setOnClickListener(this);

        ed_company_code = (EditText) findViewById(R.id.et_corporation_code_auth);
        ed_company_name = (EditText) findViewById(R.id.et_corporation_name_auth);
        ed_company_person_code = (EditText) findViewById(R.id.et_corporation_identify_auth);
        ed_company_person_name = (EditText) findViewById(R.id.et_corporation_represent_name_auth);

        btn_next = (Button) findViewById(R.id.btn_confirm_auth);
        btn_next.setOnClickListener(this);

        txt_type = (TextView) findViewById(R.id.tv_corporation_type_auth);
        txt_person_type = (TextView) findViewById(R.id.tv_corporation_identify_type_auth);

        ts_rl1 = (RelativeLayout) findViewById(R.id.ts_rl1);
        question_prompt_tv = (TextView) findViewById(R.id.question_prompt_tv);
        txt_artificial_company_name = (TextView) findViewById(R.id.txt_artificial_company_name_auth);
        txt_artificial_company_code = (TextView) findViewById(R.id.txt_artificial_company_code_auth);
        txt_artificial_company_person_code = (TextView) findViewById(R.id.txt_artificial_company_person_code_auth);
        txt_artificial_company_person_name = (TextView) findViewById(R.id.txt_artificial_company_person_name_auth);
        txt_artificial_company_person_type = (TextView) findViewById(R.id.txt_artificial_company_person_type_title_auth);

        // typesName is already filled here because the constructor runs before any instance method
        // such as initView; the selection starts at the first entry.
        typesDialog = new DataPickerDialog.Builder(this)
                .setData(typesName)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {

                        // position indexes typesCode because the constructor adds each name and
                        // its code in the same order; for example, position 3 gives "个体工商户" and
                        // "C04".
                        typeCode = typesCode.get(position);

                        txt_type.setText(itemValue);
                        ts_rl1.setVisibility(View.VISIBLE);
                        // Each case rewrites all five field labels and the explanation text. C01
                        // and C04 share the credit-code label, while C04 and C09 label the person
                        // as an operator instead of a legal representative. The default branch is
                        // not reached by any code in typesCode.
                        switch (typeCode) {
                            //判断企业类型，显示解释
                            case "C01":

                                txt_artificial_company_name.setText("企业名称");
                                txt_artificial_company_code.setText("统一社会信用代码");
                                txt_artificial_company_person_name.setText("法人代表人姓名");
                                txt_artificial_company_person_type.setText("法人代表人证件类型");
                                txt_artificial_company_person_code.setText("法人代表人证件号码");
                                question_prompt_tv.setText("企业法人：取得法人资格的企业经济组织，如国有企业、集体企业、私企、外企等。");
                                break;
                            case "C02":
                                txt_artificial_company_name.setText("企业名称");
                                txt_artificial_company_code.setText("社会组织法人登记证编号");
                                txt_artificial_company_person_name.setText("法人代表人姓名");
                                txt_artificial_company_person_type.setText("法人代表人证件类型");
                                txt_artificial_company_person_code.setText("法人代表人证件号码");
                                question_prompt_tv.setText("社团组织：营利和非营利的社会团体。如合作社、公司等、政治、宗教、科技、文化、艺术、慈善事业等社会群众团体。");
                                break;
                            case "C03":
                                txt_artificial_company_name.setText("企业名称");
                                txt_artificial_company_code.setText("机关事业单位法人证编号");
                                txt_artificial_company_person_name.setText("法人代表人姓名");
                                txt_artificial_company_person_type.setText("法人代表人证件类型");
                                txt_artificial_company_person_code.setText("法人代表人证件号码");
                                question_prompt_tv.setText("机关事业单位：具有法人资格的国家机关社团组织、被赋予民事主体资格的从事公益事业的社会组织、如各级政府机关、人民法院等。");
                                break;
                            case "C04":
                                txt_artificial_company_name.setText("企业名称");
                                txt_artificial_company_code.setText("统一社会信用代码");
                                txt_artificial_company_person_name.setText("经营者姓名");
                                txt_artificial_company_person_type.setText("经营者证件类型");
                                txt_artificial_company_person_code.setText("经营者证件号码");
                                question_prompt_tv.setText("个体工商户：有经营能力并依照《个体工商户条例》的规定经工商行政管理部门登记，从事工商业经营的公民。");
                                break;
                            case "C09":
                                txt_artificial_company_name.setText("企业名称");
                                txt_artificial_company_code.setText("其他法人或其他组织有效证件号码");
                                txt_artificial_company_person_name.setText("经营者姓名");
                                txt_artificial_company_person_type.setText("经营者证件类型");
                                txt_artificial_company_person_code.setText("经营者证件号码");
                                question_prompt_tv.setText("其他法人：如村民委员会和居民委员会、基金会、民办非企业单位。");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
    }

    /**
     * Parallel lists: index i of typesName is the display name for the code at index i of
     * typesCode, so entries must always be added to both together.
     */
    private List<String> typesName = new ArrayList<>();
    private List<String> typesCode = new ArrayList<>();

    /**
     * Fills both lists with five matching entries before initView builds typesDialog from
     * typesName.
     */
    public ArtificialAuthenActivity() {
        typesName.add("企业法人");
        typesCode.add("C01");
        typesName.add("社团法人");
        typesCode.add("C02");
        typesName.add("机关事业单位法人");
        typesCode.add("C03");
        typesName.add("个体工商户");
        typesCode.add("C04");
        typesName.add("其他法人");
        typesCode.add("C09");
    }

    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {
        initVerifyTypeDialog(data);
    }

    /**
     * Organisation type code, set only by typesDialog's listener; it stays null until a type is
     * picked, and that is what the first check in onClick tests.
     */
    private String typeCode;

    /**
     * Code of the chosen certificate type, taken from the response bean rather than from the
     * display name, so the next page receives the value the server sent.
     */
    private String typePersonCode;

    /**
     * A null bean or an empty getSelectVenue() still creates the dialog, just over an empty list.
     */
    private void initVerifyTypeDialog(final GspFsx01113ResponseBean bean) {
        if (bean != null) {
            if (bean.getSelectVenue() != null && bean.getSelectVenue().size() > 0) {
                for (int i = 0; i < bean.getSelectVenue().size(); i++) {
                    typeDocList.add(bean.getSelectVenue().get(i).getName());
                }
            }
        }


        typePersonsDialog = new DataPickerDialog.Builder(this)
                .setData(typeDocList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        txt_person_type.setText(itemValue);
                        // position indexes getSelectVenue() because typeDocList was filled from it
                        // in the same order, which holds only while typeDocList contains nothing
                        // else. The bean is final so that this listener can read the same response
                        // when the user picks an entry later.
                        typePersonCode = bean.getSelectVenue().get(position).getValue();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
    }

    /**
     * Display names of the certificate types, appended in initVerifyTypeDialog and shown by
     * typePersonsDialog.
     */
    private List<String> typeDocList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_corporation_identify_type_auth) {
            if (typePersonsDialog != null) {
                typePersonsDialog.show();
            }
        } else if (id == R.id.rl_corporation_type_auth) {
            typesDialog.show();
        } else if (id == R.id.btn_confirm_auth) {
            // All four inputs are trimmed, so input of only spaces counts as empty in the checks
            // below.
            String corporation_name = ed_company_name.getText().toString().trim();
            String corporation_code = ed_company_code.getText().toString().trim();
            String corporation_represent_name = ed_company_person_name.getText().toString().trim();
            String corporation_represent_code = ed_company_person_code.getText().toString().trim();

            // The checks run in this order and only the first failure is reported: organisation
            // type, name, code, representative name, name format, certificate type, certificate
            // number, then ID-card format.
            if (typeCode != null && !"".equals(typeCode)) {
                if (TextUtils.isEmpty(corporation_name)) {
                    ToastUtils.show(mContext, "请填写企业名称", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(corporation_code)) {
                    ToastUtils.show(mContext, "企业证件或编号不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(corporation_represent_name)) {
                    ToastUtils.show(mContext, "法人代表或经营者姓名不能为空", Toast.LENGTH_SHORT);
                } else if (!RegularStrings.isLegalName(corporation_represent_name)) {
                    ToastUtils.show(mContext, "法人代表或经营者姓名不合法，请重新输入", Toast.LENGTH_SHORT);
                } else {
                    if (typePersonCode != null && !"".equals(typePersonCode)) {
                        if (TextUtils.isEmpty(corporation_represent_code)) {
                            ToastUtils.show(mContext, "法人代表或经营者证件号码不能为空", Toast.LENGTH_SHORT);
                        } else if ("111".equals(typePersonCode) && !RegularStrings.isIdCardNum(corporation_represent_code)) {
                            ToastUtils.show(mContext, "请核对身份证号码", Toast.LENGTH_SHORT);
                        } else {
                            // The values go to the next page as separate string extras; the
                            // organisation code is checked here only for being non-empty, not for
                            // its format.
                            Intent intent = new Intent(ArtificialAuthenActivity.this, ArtificialAuthenImageActivity.class);
                            intent.putExtra("companyName", corporation_name);
                            intent.putExtra("companyCode", corporation_code);
                            intent.putExtra("companyPersonName", corporation_represent_name);
                            intent.putExtra("companyPersonCode", corporation_represent_code);
                            intent.putExtra("typeCode", typeCode);
                            intent.putExtra("typePersonCode", typePersonCode);
                            // type is passed on even when null, so the next page gets exactly what
                            // this page was opened with.
                            intent.putExtra("type",type);
                            startActivity(intent);
                            // finish() removes the form, so Back from the image page does not
                            // return to these entries.
                            finish();
                        }
                    } else {
                        ToastUtils.show(mContext, "请选择法定代表人证件类型", Toast.LENGTH_SHORT);
                    }
                }
            } else {
                ToastUtils.show(mContext, "请选择法人类型", Toast.LENGTH_SHORT);
            }
        }
    }
}
