/*
 * Form for adding or editing a frequent contact, sent to the server through one of two presenters.
 * When the intent carries an "itemDtail" record, the screen switches to edit mode, fills every
 * field from that record, and later sends an update that includes the record's personal_id;
 * otherwise it sends an add request without an id. The toolbar's right text is the single submit
 * action: it runs checkInput and then picks the request by isUpdate. Free-text fields get an input
 * filter that drops inserted text containing special characters or SQL-like words, and the nation
 * field is chosen from a picker dialog.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01033RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01032ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactAddView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactUpdateView;
import com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle.DataPickerDialog;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用联系人添加、编辑界面
 */
public class ContactAddEditActivity extends YnBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, IContactAddView, IContactUpdateView {

    // 常用联系人更新请求码
    public static final int CONTACT_EDIT = 0x02;

    // 标题栏
    private CommonToolBar tbTitle;
    // 姓名控件
    private EditText contactAdd00;
    // 性别控件
    private RadioGroup rgSex;
    // 证件号控件
    private EditText contactAdd02;
    // 手机号码控件
    private EditText contactAdd03;
    // 民族控件
    private TextView contactAdd04;
    /**
     * Birth place, sent as birth_place.
     */
    private EditText contactAdd05;
    /**
     * Address, sent as add_ress.
     */
    private EditText contactAdd06;
    /**
     * Current address, sent as curraddress.
     */
    private EditText contactAdd07;
    /**
     * Company, sent as com_pany.
     */
    private EditText contactAdd08;
    /**
     * Job.
     */
    private EditText contactAdd09;
    /**
     * Relation, sent as relation.
     */
    private EditText contactAdd10;

    /**
     * Holds the edited record's personal_id, which is sent only with updates.
     */
    private EditText contactAdd99;

    // 是否是编辑状态，默认走添加流程
    private boolean isUpdate = false;

    /**
     * Record passed in under the "itemDtail" extra; a non-null value puts the screen in edit mode.
     */
    private GspFsx01031ResponseBean.Fsx01031MsgOutVoBean itemDtail;
    // 性别信息
    private String sexStr = "0";
    private Bundle extra;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_add_edit;
    }

    @Override
    protected void initView() {
        tbTitle = findViewById(R.id.tb_title);
        tbTitle.setTitleText("常用联系人");
        tbTitle.setRightMenuText("添加");
        contactAdd00 = findViewById(R.id.contact_add_00);
        rgSex = findViewById(R.id.contact_add_01);
        contactAdd02 = findViewById(R.id.contact_add_02);
        contactAdd03 = findViewById(R.id.contact_add_03);
        contactAdd04 = findViewById(R.id.contact_add_04);
        contactAdd05 = findViewById(R.id.contact_add_05);
        contactAdd06 = findViewById(R.id.contact_add_06);
        contactAdd07 = findViewById(R.id.contact_add_07);
        contactAdd08 = findViewById(R.id.contact_add_08);
        contactAdd09 = findViewById(R.id.contact_add_09);
        contactAdd10 = findViewById(R.id.contact_add_10);

        contactAdd99 = findViewById(R.id.contact_add_99);
    }

    @Override
    protected void init() {
        // Listeners are attached before the fields are filled, so the rgSex.check call below fires
        // onCheckedChanged, which does nothing.
        initListener();
        itemDtail = (GspFsx01031ResponseBean.Fsx01031MsgOutVoBean) getIntent().getSerializableExtra("itemDtail");
        if (itemDtail != null) {
            isUpdate = true;
            tbTitle.setTitleText("编辑联系人");
            tbTitle.setRightMenuText("保存");
            contactAdd00.setText(itemDtail.getPersonal_name());
            sexStr = itemDtail.getSex();
            // Sex "0" selects radio1, and any other value, including null, selects radio2.
            rgSex.check("0".equals(sexStr) ? R.id.radio1 : R.id.radio2);
            contactAdd02.setText(itemDtail.getId_card());
            contactAdd03.setText(itemDtail.getMobile());
            contactAdd04.setText(itemDtail.getNationcode());
            contactAdd05.setText(itemDtail.getBirth_place());
            contactAdd06.setText(itemDtail.getAdd_ress());
            contactAdd07.setText(itemDtail.getCurraddress());
            contactAdd08.setText(itemDtail.getCom_pany());
            contactAdd09.setText(itemDtail.getJob());
            contactAdd10.setText(itemDtail.getRelation());

            contactAdd99.setText(itemDtail.getPersonal_id());

        }

        // The filters are set after the edit-mode text is filled, so pre-filled values are not run
        // through them. Name, id card, mobile and nation get no filter. setFilters replaces any
        // filters the layout declared, such as a maximum length.
        setEditTextInhibitInputSpeChat(contactAdd05);
        setEditTextInhibitInputSpeChat(contactAdd06);
        setEditTextInhibitInputSpeChat(contactAdd07);
        setEditTextInhibitInputSpeChat(contactAdd08);
        setEditTextInhibitInputSpeChat(contactAdd09);
        setEditTextInhibitInputSpeChat(contactAdd10);

        setEditTextInhibitInputSpeChat(contactAdd99);
    }

    private void initListener() {
        contactAdd04.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        tbTitle.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View v) {
                if (checkInput()) {
                    if (isUpdate) {
                        updateRequestData();
                    } else {
                        addRequestData();
                    }
                }
            }
        });
    }


    // 该方法是禁止输入的sql字符
    private void setEditTextInhibitInputSpeChat(EditText editText) {

        // On each edit Android passes only the inserted text as source. Returning "" discards that
        // whole insertion, and returning null keeps it unchanged.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source,
                                       int start, int end, Spanned dest, int dstart, int dend) {
                String regEx = "(?:')|(?:--)|(/\\*(?:.|[\\n\\r])*?\\*/)|(\\b(select|update|union|and|or|delete|insert|trancate|char|into|substr|ascii|declare|exec|count|master|into|drop|execute)\\b)";
                Pattern sqlPattern = Pattern.compile(regEx);
                Matcher sqlMatcher = sqlPattern.matcher(source.toString());

                // The set includes the space and full-width punctuation, so typing a single space,
                // or pasting "No. 5", is rejected as a whole.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\]. <>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、? ]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());

                if (matcher.find()) {
                    return "";
                }
                if (sqlMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_add_04:
                // 需要选择民族
                String[] nationSet = getResources().getStringArray(R.array.nation_list);
                List<String> nationList = Arrays.asList(nationSet);
                // If the current text is not found in the list, index is -1 and the picker opens
                // at the first entry.
                int index = nationList.indexOf(contactAdd04.getText());
                new DataPickerDialog.Builder(this)
                        .setTitle("选择民族：")
                        .setData(nationList)
                        .setSelection(index == -1 ? 0 : index)
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDataSelected(String itemValue, int position) {
                                // The picked entry is shown as it is and later sent as nation.
                                contactAdd04.setText(itemValue);
                            }
                        }).create().show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * 常用联系人添加
     */
    public void addRequestData() {
        // A new presenter is created on each submit. Sex is taken from sexStr rather than read
        // from rgSex, and no personal_id is sent for a new contact.
        ContactAddPresenter contactAddPresenter = new ContactAddPresenter(this);
        GspFsx01032RequestBean gspFsx01032RequestBean = new GspFsx01032RequestBean();
        gspFsx01032RequestBean.setPersonal_name(contactAdd00.getText().toString());
        gspFsx01032RequestBean.setSex(sexStr);
        gspFsx01032RequestBean.setId_card(contactAdd02.getText().toString());
        gspFsx01032RequestBean.setMobile(contactAdd03.getText().toString());
        gspFsx01032RequestBean.setNation(contactAdd04.getText().toString());
        gspFsx01032RequestBean.setAdd_ress(contactAdd06.getText().toString());
        gspFsx01032RequestBean.setCom_pany(contactAdd08.getText().toString());
        gspFsx01032RequestBean.setBirth_place(contactAdd05.getText().toString());
        gspFsx01032RequestBean.setJob(contactAdd09.getText().toString());
        gspFsx01032RequestBean.setCurraddress(contactAdd07.getText().toString());
        gspFsx01032RequestBean.setRelation(contactAdd10.getText().toString());

        contactAddPresenter.contactAdd(gspFsx01032RequestBean);
    }

    /**
     * 常用联系人更新
     */
    public void updateRequestData() {
        ContactUpdatePresenter contactUpdatePresenter = new ContactUpdatePresenter(this);
        GspFsx01033RequestBean gspFsx01033RequestBean = new GspFsx01033RequestBean();
        gspFsx01033RequestBean.setPersonal_name(contactAdd00.getText().toString());
        gspFsx01033RequestBean.setSex(sexStr);
        gspFsx01033RequestBean.setId_card(contactAdd02.getText().toString());
        gspFsx01033RequestBean.setMobile(contactAdd03.getText().toString());
        gspFsx01033RequestBean.setNation(contactAdd04.getText().toString());
        gspFsx01033RequestBean.setAdd_ress(contactAdd06.getText().toString());
        gspFsx01033RequestBean.setCom_pany(contactAdd08.getText().toString());
        gspFsx01033RequestBean.setBirth_place(contactAdd05.getText().toString());
        gspFsx01033RequestBean.setJob(contactAdd09.getText().toString());
        gspFsx01033RequestBean.setCurraddress(contactAdd07.getText().toString());
        gspFsx01033RequestBean.setRelation(contactAdd10.getText().toString());
        // personal_id, carried over from the edited record, is the only field the add request
        // lacks.
        gspFsx01033RequestBean.setPersonal_id(contactAdd99.getText().toString());
        contactUpdatePresenter.contactUpdate(gspFsx01033RequestBean);
    }

    @Override
    public void contactAddSuccess(GspFsx01032ResponseBean result) {
        // The server message is shown when a response is present. Either way RESULT_OK is set and
        // the screen closes.
        if (result != null) {
            showToast(result.getMessage());
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void contactAddFailure() {
        // On failure the screen stays open with the entered values, so the user can submit again.
        showToast("数据添加失败，请稍后再试");
    }

    @Override
    public void contactUpdateSuccess(GspFsx01033ResponseBean result) {
        if (result != null) {
            showToast(result.getMessage());
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void contactUpdateFailure() {
        showToast("数据更新失败，请稍后再试");
    }

    // 校验输入
    private boolean checkInput() {
        // Only the name, id card and mobile are validated, in that order, stopping at the first
        // failure with its toast. The values are trimmed for the checks, but the requests send the
        // untrimmed text.
        boolean straightForward = false;
        if (!RegularStrings.isLegalContactName(contactAdd00.getText().toString().trim())) {
            showToast("请填写正确的姓名");
        } else if (!RegularStrings.checkIdCardNumber(contactAdd02.getText().toString().trim())) {
            showToast("请填写正确的身份证号");
        } else if (!RegularStrings.checkPhoneNumber(contactAdd03.getText().toString().trim())) {
            showToast("请输入正确的联系电话");
        } else {
            straightForward = true;
        }
        return straightForward;
    }
}
