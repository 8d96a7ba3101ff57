/*
 * Lets the user enter a recipient's name, phone, postcode, region and street address, and then
 * either create a new address or edit one passed in by the caller. initView picks the mode: if the
 * launching intent carries extras, the screen edits an existing record, fills the fields and shows
 * the delete button; otherwise it adds a new one. Save runs checkInput and then requestData, which
 * builds an add bean or an update bean from the fields and from provCode, cityCode and cntyCode.
 * The presenters answer through the success callbacks, which show a toast and close the screen.
 * Delete goes through a yes/no dialog, and a positive answer sends the addr_id from the extras.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04002RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressAddUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AddressDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressAddUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressDeleteView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class HnAddressesAddActivity extends GABaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, IAddressAddUpdateView, IAddressDeleteView, YesOrNoDialog.OnYesOrNoClickListener {

    private CommonToolBar ynga_title_bar_add_address;
    private SwitchCompat addrAdd06;
    private EditText addrAdd00, addrAdd01, addrAdd02, addrAdd04, addrAdd99;
    private TextView addrAdd03;
    private Button delButton;
    /**
     * Follows the switch through onCheckedChanged and is sent as "1" when true and "0" when false.
     */
    private boolean isDefault = false;
    /**
     * True only when the intent had extras, and it makes requestData send an update instead of an
     * add.
     */
    private boolean isUpdate = false;
    /**
     * Kept after initView so that onDialogButtonClick can read addr_id when the user confirms a
     * delete.
     */
    private Bundle extra;
    private AddressAddUpdatePresenter addressAddUpdatePresenter;
    private AddressDeletePresenter addressDeletePresenter;
    /**
     * These hold the same strings that appear in the region text. In add mode they stay null until
     * the picker sets them, and checkInput refuses an empty region text, which in that mode only
     * the picker fills.
     */
    private String provCode;
    private String cityCode;
    private String cntyCode;
    /**
     * These are the picker's starting selection: defaults in add mode and the stored values in
     * edit mode. A pick does not change them, so reopening the picker starts from these values
     * again.
     */
    private String gaProvice = "湖南省";
    private String gaCity = "长沙市";
    private String gaArea = "芙蓉区";


    @Override
    protected int getLayout() {
        return R.layout.activity_hn_my_addresses_add;
    }

    @Override
    protected void initView() {
        // Each presenter gets this activity, which implements the view interfaces whose callbacks
        // appear at the end of the class.
        addressDeletePresenter = new AddressDeletePresenter(this);
        addressAddUpdatePresenter = new AddressAddUpdatePresenter(this);
        ynga_title_bar_add_address = findViewById(R.id.ynga_title_bar_add_address);
        ynga_title_bar_add_address.setTitleText("添加地址");
        addrAdd00 = findViewById(R.id.addr_add_00);
        addrAdd01 = findViewById(R.id.addr_add_01);
        addrAdd02 = findViewById(R.id.addr_add_02);
        addrAdd03 = findViewById(R.id.addr_add_03);
        addrAdd03.setOnClickListener(this);
        addrAdd04 = findViewById(R.id.addr_add_04);
        addrAdd06 = findViewById(R.id.addr_add_06);
        addrAdd99 = findViewById(R.id.addr_add_99);
        delButton = findViewById(R.id.del_address);

        // The switch gets both listeners, but only the checked-change one updates isDefault. Its
        // id has no case in onClick, so a click on it does nothing there.
        addrAdd06.setOnClickListener(this);
        addrAdd06.setOnCheckedChangeListener(this);
        delButton.setOnClickListener(this);
        findViewById(R.id.add_address).setOnClickListener(this);
        Intent intent = getIntent();
        extra = intent.getExtras();
        // Any non-null extras bundle, whatever keys it holds, puts the screen into edit mode.
        if (extra != null) {
            isUpdate = true;
            delButton.setVisibility(View.VISIBLE);
            ynga_title_bar_add_address.setTitleText("修改地址");
            addrAdd00.setText(extra.getString("addr_name"));
            addrAdd01.setText(extra.getString("addr_phonenum"));
            addrAdd02.setText(extra.getString("post_code"));
            // The region text is rebuilt from the three names joined by single spaces, the same
            // format the picker writes. The provCode, cityCode and cntyCode fields start from the
            // stored values, so they are sent as-is unless the user picks a region again.
            addrAdd03.setText(extra.getString("prov_code") + " " + extra.getString("city_code") + " " + extra.getString("cnty_code"));

            addrAdd04.setText(extra.getString("addr_address"));
            // This field is filled only in edit mode, where requestData sends its text as postid.
            addrAdd99.setText(extra.getString("addr_id"));
            gaProvice = extra.getString("prov_code");
            gaCity = extra.getString("city_code");
            gaArea = extra.getString("cnty_code");
            provCode = gaProvice;
            cityCode = gaCity;
            cntyCode = gaArea;
            // Bundle.getBoolean returns false for a missing key, so a record without the flag is
            // shown as not default.
            if (extra.getBoolean("addr_default")) {
                // The checked-change listener is already registered at this point, so this call
                // also passes through onCheckedChanged.
                addrAdd06.setChecked(true);
                isDefault = true;
            } else {
                addrAdd06.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                if (checkInput()) {
                    requestData();
                }
                break;
            case R.id.addr_add_03:
                // The soft keyboard is closed before the region picker opens.
                hide_keyboard_from();
                selectAddress();
                break;
            case R.id.del_address:
                // The request code 1 is passed to the dialog, but onDialogButtonClick acts on any
                // positive answer whatever its code.
                DialogFactory.getYesOrNoDialog(this,"删除地址","确定删除该地址？",1,this).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isDefault = true;
        } else {
            isDefault = false;
        }
    }

    @Override
    public void onDialogButtonClick(final int requestCode, final boolean isPositive) {
        // Only a positive answer deletes, using the logged-in account id and the stored addr_id. A
        // negative answer does nothing.
        if (isPositive) {
            addressDeletePresenter.deleteAddress(MemoryData.getInstance().getUserInfo().getLoginAccountId()
                    , extra.getString("addr_id"));
        }
      }

    private void selectAddress() {

        // The picker opens on gaProvice, gaCity and gaArea.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province(gaProvice)
                .city(gaCity)
                .district(gaArea)
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(20)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                provCode = citySelected[0].trim();
                //城市
                cityCode = citySelected[1].trim();
                //区县
                cntyCode = citySelected[2].trim();
                String code = citySelected[3];
                addrAdd03.setText(provCode + " " + cityCode + " " + cntyCode);
            }
        });
    }

    /**
     * Both branches copy the same fields. The update bean also carries postid from addrAdd99.
     */
    private void requestData() {
        if (!isUpdate) {
            GspFsx04001RequestBean gspFsx04001RequestBean = new GspFsx04001RequestBean();
            gspFsx04001RequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
            gspFsx04001RequestBean.setPostname(addrAdd00.getText().toString());
            gspFsx04001RequestBean.setTel(addrAdd01.getText().toString());
            // The tag is always sent empty.
            gspFsx04001RequestBean.setAddress_tag("");
            gspFsx04001RequestBean.setAddress(addrAdd04.getText().toString());
            gspFsx04001RequestBean.setPostcode(addrAdd02.getText().toString());
            gspFsx04001RequestBean.setIsdefault(isDefault ? "1" : "0");
            gspFsx04001RequestBean.setProv_code(provCode);
            gspFsx04001RequestBean.setCity_code(cityCode);
            gspFsx04001RequestBean.setCnty_code(cntyCode);

            addressAddUpdatePresenter.addAddress(gspFsx04001RequestBean);

        } else {
            GspFsx04002RequestBean gspFsx04002RequestBean = new GspFsx04002RequestBean();
            gspFsx04002RequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
            gspFsx04002RequestBean.setPostname(addrAdd00.getText().toString());
            gspFsx04002RequestBean.setTel(addrAdd01.getText().toString());
            gspFsx04002RequestBean.setAddress_tag("");
            gspFsx04002RequestBean.setAddress(addrAdd04.getText().toString());
            gspFsx04002RequestBean.setPostcode(addrAdd02.getText().toString());
            gspFsx04002RequestBean.setIsdefault(isDefault ? "1" : "0");

            gspFsx04002RequestBean.setProv_code(provCode);
            gspFsx04002RequestBean.setCity_code(cityCode);
            gspFsx04002RequestBean.setCnty_code(cntyCode);

            gspFsx04002RequestBean.setPostid(addrAdd99.getText().toString());
            addressAddUpdatePresenter.updateAddress(gspFsx04002RequestBean);

        }
    }

    /**
     * The checks run in the order shown. The first one that fails shows one toast and returns
     * false, and only when all pass is the result true. The values are trimmed for checking, but
     * requestData sends the untrimmed text.
     */
    private boolean checkInput() {
        boolean valid = false;
        if (!RegularStrings.isLegalContactName(addrAdd00.getText().toString().trim())) {
            showToast("请输入正确的收件人姓名");
        } else if (addrAdd01.getText().toString().trim().isEmpty()) {
            showToast("收件人电话不能为空");
        } else if (!RegularStrings.checkPhoneNumber(addrAdd01.getText().toString().trim())) {
            showToast("请输入正确的联系电话");
        } else if (addrAdd02.getText().toString().trim().isEmpty()) {
            showToast("邮政编码不能为空");
        } else if (!RegularStrings.checkPostcode(addrAdd02.getText().toString().trim())) {
            showToast("请输入正确的邮政编码");
        } else if (addrAdd03.getText().toString().trim().isEmpty()) {
            showToast("地区不能为空");
        } else if (addrAdd04.getText().toString().trim().isEmpty()) {
            showToast("详细地址不能为空");
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Uses the focused view's window token. With no focus it falls back to a new View that is not
     * attached to a window.
     */
    public void hide_keyboard_from() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The success callbacks show a toast and close the screen. The failure callbacks do nothing,
     * so the form stays open with its input.
     */
    @Override
    public void onAddSuccess() {
        showToast("新增成功");
        finish();
    }

    @Override
    public void onAddFailure() {

    }

    @Override
    public void onUpdateSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public void onUpdateFailure() {

    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        finish();
    }

    @Override
    public void onDeleteFailure() {

    }
}
