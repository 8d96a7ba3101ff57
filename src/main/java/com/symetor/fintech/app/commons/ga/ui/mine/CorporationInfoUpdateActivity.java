/*
 * Lets a user pick a corporation type and, for the types updated online, fill in and submit the
 * legal representative's details; for the other types it sends the user to a manual flow instead.
 * Setup fills the fixed corporation-type lists, then asks a presenter for the certificate-type
 * list. Both picker dialogs are built only when that list arrives, so they stay null until then.
 * Picking a corporation type sets corpType and isOnlineUpdate, and the confirm button then
 * branches on that flag. A successful online update writes the new values into the shared
 * in-memory user info and closes the screen with UPDATE_INFO.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CorporationInfoUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.IssueTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICorporationInfoUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.ArtificialAuthenActivity;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CorporationInfoUpdateActivity extends BaseGaViewActivity<CorporationInfoUpdatePresenter> implements ICorporationInfoUpdateView,IIssueTypeListView {

    /**
     * Passed to setResult as the result code when an online update succeeds.
     */
    public static final int UPDATE_INFO = 1001;

    private RelativeLayout ts_rl2;
    private TextView question_prompt_tv;
    private TextView mCorporType;
    private LinearLayout mBaseInfo;
    private TextView mCorporNameTag;
    private EditText mCorporName;
    private TextView mCorporRepresentNameTag;
    private EditText mCorporRepresentName;
    private TextView mCorporIdTypeTag;
    private TextView mCorporIdType;
    private TextView mCorporIdTag;
    private EditText mCorporId;
    private TextView mPrompt;
    private Button mConfirm;

    /**
     * Stays false until the user picks C01 or C04, so pressing confirm before choosing any type
     * opens the manual flow.
     */
    private boolean isOnlineUpdate = false;
    private DataPickerDialog corporationTypeDialog;
    private DataPickerDialog identifyTypeDialog;
    /**
     * Index-aligned with corporationTypeCodes: the picker position chosen in corporationTypes is
     * the index used to read the code.
     */
    private List<String> corporationTypes = new ArrayList<>();
    private List<String> corporationTypeCodes = new ArrayList<>();

    /**
     * Filled in step with typeValueList from the server response, so a picker position maps to the
     * value at the same index.
     */
    private List<String>  typeDocList = new ArrayList<>();      //证件类型名称
    private List<String>  typeValueList = new ArrayList<>();    //证件类型值
    /**
     * Read only to pre-fill the certificate-type label when the picker list arrives.
     */
    private UserInfoResponseBean userInfo;

    /**
     * Corporation type code from corporationTypeCodes, set only by the corporation-type picker.
     */
    private String corpType;
    private String idCode;

    @Override
    public void initPresenter() {
        // The presenter is built with this view and nothing here keeps the instance; updateInfo
        // reaches it through mPresenter.
        new CorporationInfoUpdatePresenter(this);
        // Requests the "CERT_TYPE" list; the answer arrives in onGetServiceTypeListHttpSuccess,
        // which builds both picker dialogs.
        new IssueTypeListPresenter(CorporationInfoUpdateActivity.this).getServiceTypeList("CERT_TYPE");
    }

    @Override
    protected void init() {
        super.init();

        // Names and codes are added in pairs so they share indexes; for example position 3 gives
        // "个体工商户" and "C04".
        corporationTypes.add("企业法人");corporationTypeCodes.add("C01");
        corporationTypes.add("社团法人");corporationTypeCodes.add("C02");
        corporationTypes.add("机关事业单位法人");corporationTypeCodes.add("C03");
        corporationTypes.add("个体工商户");corporationTypeCodes.add("C04");
        corporationTypes.add("其他法人");corporationTypeCodes.add("C09");



    }

    @Override
    protected int getLayout() {
        return R.layout.activity_corporation_info_update;
    }

    @Override
    protected void initView() {
        super.initView();

        ts_rl2 = findViewById(R.id.ts_rl2);
        question_prompt_tv = findViewById(R.id.question_prompt_tv);


        // Row clicks go to onClick, which opens the picker only once it has been built.
        findViewById(R.id.rl_corporation_type).setOnClickListener(CorporationInfoUpdateActivity.this);
        mCorporType = findViewById(R.id.tv_corporation_type);
        mBaseInfo = findViewById(R.id.ll_base_info);
        mCorporNameTag = findViewById(R.id.tv_corporation_name_tag);
        mCorporName = findViewById(R.id.et_corporation_name);
        mCorporRepresentNameTag = findViewById(R.id.tv_corporation_represent_name_tag);
        mCorporRepresentName = findViewById(R.id.et_corporation_represent_name);
        findViewById(R.id.rl_corporation_identify_type).setOnClickListener(CorporationInfoUpdateActivity.this);
        mCorporIdTypeTag = findViewById(R.id.tv_corporation_identify_type_tag);
        mCorporIdType = findViewById(R.id.tv_corporation_identify_type);
        mCorporIdTag = findViewById(R.id.tv_corporation_identify_tag);
        mCorporId = findViewById(R.id.et_corporation_identify);

        mPrompt = findViewById(R.id.tv_prompt);
        mConfirm = findViewById(R.id.btn_confirm);
        mConfirm.setOnClickListener(this);

    }

    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {
        // Both dialogs are created here, so they exist only after a successful certificate-type
        // response.
        initVerifyTypeDialog(data);
    }

    /**
     * Pre-fills the certificate-type label from the user info, then builds the two pickers.
     */
    private void initVerifyTypeDialog(GspFsx01113ResponseBean data) {


        boolean isUserInfoExist =  userInfo != null && userInfo.getLegalCertType() != null;

        // The "111" case sets a fixed label first; a matching entry later in the server list
        // overwrites it with that entry's name.
        if(isUserInfoExist && userInfo.getLegalCertType().equals("111")){
            mCorporIdType.setText("身份证");
        }
        // A null or empty response still leads to both dialogs being created, with the certificate
        // picker holding whatever typeDocList already contains.
        if(data!= null  && data.getSelectVenue() !=null && data.getSelectVenue().size()>0 ){
            for (int j = 0; j < data.getSelectVenue().size(); j++) {
                // Entries are appended rather than replacing earlier ones, so each callback adds
                // to the lists.
                typeDocList.add(data.getSelectVenue().get(j).getName());
                typeValueList.add(data.getSelectVenue().get(j).getValue());

                // Only the label is pre-filled here; idCode is not set, so the user must still
                // pick a certificate type before an update is sent.
                if(isUserInfoExist && userInfo.getLegalCertType().equals(data.getSelectVenue().get(j).getValue())){
                    mCorporIdType.setText(data.getSelectVenue().get(j).getName());

                }
            }

        }


        identifyTypeDialog = new DataPickerDialog.Builder(this)
                .setData(typeDocList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String dataDesc, int position) {
                        mCorporIdType.setText(dataDesc);
                        // idCode only changes here, so it keeps its previous value (null on a
                        // fresh screen) until the user picks an identity type, and updateInfo
                        // does not send while it is null.
                        idCode = typeValueList.get(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();


        corporationTypeDialog = new DataPickerDialog.Builder(this)
                .setData(corporationTypes)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String dataDesc, int position) {

                        // Reads the code at the same index as the chosen name, e.g. position 0
                        // gives "C01".
                        corpType = corporationTypeCodes.get(position);
                        mCorporType.setText(dataDesc);

                       // The explanation area is shown on the first selection and stays visible
                       // after that.
                       ts_rl2.setVisibility(View.VISIBLE);
                        // C01 and C04 relabel the form for their case, show it and turn on online
                        // update. C02, C03 and C09 hide the form and switch the button to the
                        // manual flow.
                        switch (corpType) {
                            case "C01"://"C01" -> "企业法人"
                                mCorporNameTag.setText("企业名称");
                                mCorporRepresentNameTag.setText("法人代表人姓名");
                                mCorporIdTypeTag.setText("法人代表人证件类型");
                                mCorporIdTag.setText("法人代表人证件号码");
                                isOnlineUpdate = true;
                                mBaseInfo.setVisibility(View.VISIBLE);
                                mPrompt.setText("温馨提示：目前仅支持云南省内企业法人和个体工商户在线更新基本信息。");
                                mConfirm.setText("确定");

                                question_prompt_tv.setText("企业法人：取得法人资格的企业经济组织，如国有企业、集体企业、私企、外企等。");


                                break;
                            // Unlike C01 and C04, this branch and the other manual ones leave the
                            // form labels as they were, since the form is hidden.
                            case "C02"://"C02" -> "社团法人"
                                question_prompt_tv.setText("社团组织：营利和非营利的社会团体。如合作社、公司等、政治、宗教、科技、文化、艺术、慈善事业等社会群众团体。");



                                isOnlineUpdate = false;
                                mBaseInfo.setVisibility(View.GONE);
                                mPrompt.setText("温馨提示：目前，机关事业单位、社团法人、其他法人暂只能通过人工方式进行基本信息修改，是否前往？");
                                mConfirm.setText("前往");


                                break;
                            case "C03"://"C03" -> "机关事业单位法人"
                                question_prompt_tv.setText("机关事业单位：具有法人资格的国家机关社团组织、被赋予民事主体资格的从事公益事业的社会组织、如各级政府机关、人民法院等。");

                                isOnlineUpdate = false;
                                mBaseInfo.setVisibility(View.GONE);
                                mPrompt.setText("温馨提示：目前，机关事业单位、社团法人、其他法人暂只能通过人工方式进行基本信息修改，是否前往？");
                                mConfirm.setText("前往");
                                break;
                            case "C04"://"C04" -> "个体工商户"
                                mCorporNameTag.setText("企业名称");
                                mCorporRepresentNameTag.setText("经营者姓名");
                                mCorporIdTypeTag.setText("经营者证件类型");
                                mCorporIdTag.setText("经营者证件号码");
                                isOnlineUpdate = true;
                                mBaseInfo.setVisibility(View.VISIBLE);
                                mPrompt.setText("温馨提示：目前仅支持云南省内企业法人和个体工商户在线更新基本信息。");
                                mConfirm.setText("确定");
                                question_prompt_tv.setText("个体工商户：有经营能力并依照《个体工商户条例》的规定经工商行政管理部门登记，从事工商业经营的公民。");


                                break;
                            case "C09"://"C09" -> "其他法人"
                                question_prompt_tv.setText("其他法人：如村民委员会和居民委员会、基金会、民办非企业单位。");

                                isOnlineUpdate = false;
                                mBaseInfo.setVisibility(View.GONE);
                                mPrompt.setText("温馨提示：目前，机关事业单位、社团法人、其他法人暂只能通过人工方式进行基本信息修改，是否前往？");
                                mConfirm.setText("前往");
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
     * One listener serves the two picker rows and the confirm button, told apart by view id.
     */
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.rl_corporation_type) {
            // The dialogs are null until the certificate-type list has loaded, so a click before
            // then does nothing.
            if (corporationTypeDialog != null) {
                corporationTypeDialog.show();
            }
        } else if (resId == R.id.rl_corporation_identify_type) {
            if (identifyTypeDialog != null) {
                identifyTypeDialog.show();
            }
        } else if (resId == R.id.btn_confirm) {
            // The flag shows which branch was chosen for the last selected corporation type.
            if (isOnlineUpdate) {
                updateInfo();
            } else {
                Bundle bundle = new Bundle();
                // The manual screen is opened with "type" set to "2"; this screen stays open
                // underneath.
                bundle.putString("type","2");
                startActivity(new Intent(CorporationInfoUpdateActivity.this, ArtificialAuthenActivity.class).putExtras(bundle));
            }
        }
    }

    /**
     * Reached only when isOnlineUpdate is true, so corpType is "C01" or "C04" here. Fields are
     * checked in form order, and the first failure stops the update with a toast.
     */
    private void updateInfo() {
        // The values are trimmed before the checks, so input made only of spaces is checked as an
        // empty string.
        String corpName = mCorporName.getText().toString().trim();
        String corpRepresentName = mCorporRepresentName.getText().toString().trim();
        String corpId = mCorporId.getText().toString().trim();


        if (StringUtil.isEmpty(corpName,false)) {
            // The message uses the label's current text, so for C04 it reads "经营者姓名不能为空" rather
            // than the C01 wording.
            showToast(mCorporNameTag.getText().toString() + "不能为空");
            return;
        }

        if (StringUtil.isEmpty(corpRepresentName,false)) {
            showToast(mCorporRepresentNameTag.getText().toString() + "不能为空");
            return;
        }

        // idCode is checked for null rather than emptiness because it is set only by choosing from
        // the certificate-type picker.
        if (idCode == null) {
            showToast(mCorporIdTypeTag.getText().toString() + "不能为空");
            return;
        }

        if (StringUtil.isEmpty(corpId,false)) {
            showToast(mCorporIdTag.getText().toString() + "不能为空");
            return;
        }


        // The arguments are passed in this order: type code, company name, representative name,
        // certificate type value, certificate number.
        mPresenter.update(corpType,corpName,corpRepresentName,idCode,corpId);
    }

    /**
     * The local userInfo hides the field; the shared MemoryData instance is the one being updated.
     */
    @Override
    public void onUpdateSuccess() {
        // The form fields are read again here instead of keeping the values that were sent.
        String corpName = mCorporName.getText().toString().trim();
        String corpRepresentName = mCorporRepresentName.getText().toString().trim();
        String corpId = mCorporId.getText().toString().trim();
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        userInfo.setCorpType(corpType);
        userInfo.setLegalCertno(corpId);
        userInfo.setLegalCertType(idCode);
        userInfo.setLegalName(corpRepresentName);
        userInfo.setCorpName(corpName);


        // The caller receives UPDATE_INFO as the result code with no data Intent, then this screen
        // closes.
        setResult(UPDATE_INFO);
        finish();


    }
}
