/*
 * Shows one contact passed in the "itemDetail" intent extra, masking its personal fields before
 * display, and lets the user edit or delete it. Edit opens ContactAddEditActivity for a result.
 * Delete asks for confirmation in a yes/no dialog, then sends the contact's personal id and the
 * logged-in account id through ContactDeletePresenter, whose callbacks report back to this screen.
 * Both a confirmed delete and an edit that returns RESULT_OK make this screen return RESULT_OK and
 * finish, so the caller can reload its list. The personal id for the delete is read back from the
 * contactAdd99 view's text, so initData must have filled it first.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ContactListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactDeleteView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

/**
 * 联系人详情
 */
public class ContactDetailActivity extends YnBaseActivity implements View.OnClickListener,IContactDeleteView, YesOrNoDialog.OnYesOrNoClickListener {
    private CommonToolBar tbTitle;
    /**
     * One text view per detail field, filled in this order by initData; contactAdd99 also serves
     * as the source of the personal id for the delete request.
     */
    private TextView contactAdd00,contactAdd01,contactAdd02,contactAdd03,contactAdd04,contactAdd05,contactAdd06,contactAdd07,contactAdd08,contactAdd09,contactAdd10,contactAdd99;
    private Bundle extra;
    /**
     * Request code for the edit screen; onActivityResult only reacts to results that carry it.
     */
    private final int REQUESTCODE = 100;
    private Button contactEdit, contactDel;
    /**
     * Contact shown on this screen, taken from the intent and forwarded to the edit screen; when
     * it is null every view keeps its layout text.
     */
    private GspFsx01031ResponseBean.Fsx01031MsgOutVoBean itemDetail;
    private ContactListPresenter contactListPresenter;
    private ContactDeletePresenter contactDeletePresenter;
    public static final int CONTACT_EDIT = 2;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initView() {
        tbTitle = (CommonToolBar) findViewById(R.id.tb_title);
        contactAdd00 = (TextView) findViewById(R.id.contact_add_00);
        contactAdd01 = (TextView) findViewById(R.id.contact_add_01);
        contactAdd02 = (TextView) findViewById(R.id.contact_add_02);
        contactAdd03 = (TextView) findViewById(R.id.contact_add_03);
        contactAdd04 = (TextView) findViewById(R.id.contact_add_04);
        contactAdd05 = (TextView) findViewById(R.id.contact_add_05);
        contactAdd06 = (TextView) findViewById(R.id.contact_add_06);
        contactAdd07 = (TextView) findViewById(R.id.contact_add_07);
        contactAdd08 = (TextView) findViewById(R.id.contact_add_08);
        contactAdd09 = (TextView) findViewById(R.id.contact_add_09);
        contactAdd10 = (TextView) findViewById(R.id.contact_add_10);
        contactAdd99 = (TextView) findViewById(R.id.contact_add_99);
        contactEdit = (Button) findViewById(R.id.contact_edit);
        contactDel = (Button) findViewById(R.id.contact_del);
    }

    @Override
    protected void init() {
        // Listeners are attached before the data is filled, so the buttons are active even when no
        // contact was passed.
        initListener();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The key must match what the caller uses; ContactsActivity sends the tapped row under
        // "itemDetail".
        itemDetail = (GspFsx01031ResponseBean.Fsx01031MsgOutVoBean) intent.getSerializableExtra("itemDetail");
        if (itemDetail != null) {
            String xing = "";
            // Every character but the last becomes an asterisk, so a three-character name shows as
            // two asterisks plus its last character. Expects a non-empty name.
            for (int i = 0; i < itemDetail.getPersonal_name().length() - 1; i++) {
                xing += "*";
            }
            contactAdd00.setText(xing + itemDetail.getPersonal_name().substring(itemDetail.getPersonal_name().length() - 1, itemDetail.getPersonal_name().length()));
            // Only the code "0" maps to 男; any other value, null included, shows 女.
            contactAdd01.setText("0".equals(itemDetail.getSex()) ? "男" : "女");
            String id_card = itemDetail.getId_card();
            // Shows fourteen asterisks and then the last four characters of the id number,
            // whatever its real length; expects at least four characters.
            contactAdd02.setText("**************" + id_card.substring(id_card.length() - 4, id_card.length()));
            String mobile = itemDetail.getMobile();
            // Keeps the first three characters and everything from index 7 on, with four asterisks
            // between them: an 11-digit number shows its first three and last four digits. Expects
            // at least seven characters.
            String mMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            contactAdd03.setText(mMobile);
            String nationcode = itemDetail.getNationcode();
            // The ethnicity row is hidden when it is blank or still equals the picker's
            // placeholder text "选择民族".
            if (StringUtil.isEmpty(nationcode,true) || "选择民族".equals(nationcode)){
                contactAdd04.setVisibility(View.GONE);
            }else {
                contactAdd04.setText(nationcode);
            }
            String address0 = itemDetail.getBirth_place();
            if (address0 != null && address0.length() > 0) {
                int length = address0.length();
                // Keeps length/2+1 characters and pads with asterisks to the original length. A
                // length of 10 keeps 6 characters and adds 4 asterisks. An empty string is
                // skipped and shown as it is.
                address0 = address0.substring(0, address0.length() / 2 + 1);
                int length1 = address0.length();
                String rr = "";
                for (int i = 0; i < length - length1; i++) {
                    rr += "*";
                }
                address0 = address0 + rr;
            }
            contactAdd05.setText(address0);
            // Same half-keep masking as the birth place: a 7-character address keeps 4 characters
            // (7/2+1) and gains 3 asterisks. Null or empty values are shown unchanged.
            String address = itemDetail.getAdd_ress();
            if (address !=null && address.length() > 0) {
                int length = address.length();
                address = address.substring(0, address.length() / 2 + 1);
                int length1 = address.length();
                String rr = "";
                for (int i = 0; i < length - length1; i++) {
                    rr += "*";
                }
                address = address + rr;
            }
            contactAdd06.setText(address);
            // Current address is masked the same way.
            String address1 = itemDetail.getCurraddress();
            if (address1 != null && address1.length() > 0) {
                int length = address1.length();
                address1 = address1.substring(0, address1.length() / 2 + 1);
                int length1 = address1.length();
                String rrr = "";
                for (int i = 0; i < length - length1; i++) {
                    rrr += "*";
                }
                address1 = address1 + rrr;
            }
            contactAdd07.setText(address1);
            // Company is masked the same way; the job below is shown unmasked.
            String address11 = itemDetail.getCom_pany();
            if (address11 != null && address11.length() > 0) {
                int length = address11.length();
                address11 = address11.substring(0, address11.length() / 2 + 1);
                int length1 = address11.length();
                String rrr = "";
                for (int i = 0; i < length - length1; i++) {
                    rrr += "*";
                }
                address11 = address11 + rrr;
            }
            contactAdd08.setText(address11);
            contactAdd09.setText(itemDetail.getJob());
            String relation = itemDetail.getRelation();
            // The relation row is hidden when blank instead of showing an empty line.
            if (StringUtil.isEmpty(relation,true)){
                contactAdd10.setVisibility(View.GONE);
            }else {
                contactAdd10.setText(relation);
            }
            // Personal id is shown unmasked; the delete request later reads it back from this
            // view.
            contactAdd99.setText(itemDetail.getPersonal_id());
        }
    }

    private void initListener() {
        contactEdit.setOnClickListener(this);
        contactDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_del:
                // The confirmation text uses the masked name already on screen, with dialog
                // request code 1; the answer arrives in onDialogButtonClick.
                DialogFactory.getYesOrNoDialog(this, "删除联系人", "确认删除【" + contactAdd00.getText() + "】？", 1, this).show();
                break;
            case R.id.contact_edit:
                Intent intent = new Intent(this, ContactAddEditActivity.class);
                // The edit screen receives the contact under "itemDtail", the same key
                // ContactsActivity uses for its edit button; the result comes back through
                // onActivityResult.
                intent.putExtra("itemDtail", itemDetail);
                startActivityForResult(intent, REQUESTCODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // The dialog request code is not checked because this screen opens only one kind of
        // dialog; a negative answer does nothing.
        if (isPositive) {
            contactDeletePresenter = new ContactDeletePresenter(this);
            GspFsx01034RequestBean gspFsx01034RequestBean = new GspFsx01034RequestBean();
            gspFsx01034RequestBean.setPersonal_id(contactAdd99.getText().toString());
            // The member id comes from the logged-in user held in MemoryData, not from the contact
            // bean.
            gspFsx01034RequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
            contactDeletePresenter.contactDelete(gspFsx01034RequestBean);
        }
    }

    @Override
    public void contactDeleteSuccess(GspFsx01034ResponseBean result) {
        if (result != null) {
            showToast(result.getMessage());
        }
        // RESULT_OK is set even when the response is null, so the list screen reloads after this
        // one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void contactDeleteFailure(GspFsx01034ResponseBean result) {
        // Failure only shows the server message; the screen stays open and no result is set.
        if (result != null) {
            showToast(result.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved edit leaves the displayed data stale, so this screen closes with RESULT_OK and
        // the list screen reloads on that result.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
