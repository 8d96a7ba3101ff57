package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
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
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.framework.bluenet.util.AppUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;

/**
 * Adds a new postal address or edits an existing one for the logged-in user. If the launching
 * intent carries any extras, the screen switches to edit mode: the fields are prefilled, the title
 * changes and the delete button is shown. The title bar's right action runs checkInput and, only
 * if it passes, requestData, which sends an add or an update through AddressAddUpdatePresenter.
 * Region fields come from the extras or from a CityPicker dialog. The add, update and delete
 * success callbacks each show a toast and finish, returning to the caller.
 */
public class AddressesAddActivity extends GABaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, IAddressAddUpdateView, IAddressDeleteView, YesOrNoDialog.OnYesOrNoClickListener {
    private EditText addrAdd00;
    private EditText addrAdd01;
    private EditText addrAdd02;
    private TextView addrAdd03;
    private EditText addrAdd04;
    private EditText addrAdd05;
    private SwitchCompat addrAdd06;
    /**
     * In edit mode this field holds the post id from the extras, sent as postid in the update
     * request.
     */
    private EditText addrAdd99;
    private Button delButton;
    /**
     * isDefault mirrors the switch and is kept in sync by onCheckedChanged. It is sent as "1" or
     * "0".
     */
    private boolean isDefault = false;
    /**
     * A non-null value marks edit mode. The delete confirmation also reads addr_id from it.
     */
    private Bundle extra;
    private boolean isUpdate = false;
    private AddressAddUpdatePresenter addressAddUpdatePresenter;
    private CommonToolBar ynga_title_bar_add_address;

    /**
     * These are set from the extras in edit mode or by the picker's onSelected. In add mode they
     * stay null until a region is picked.
     */
    private String provCode;
    private String cityCode;
    private String cntyCode;
    private String gaProvice;
    private String gaCity;
    /**
     * gaArea starts as an empty string while gaProvice and gaCity start null. selectAddress
     * assigns all three before building the picker.
     */
    private String gaArea = "";
    private AddressDeletePresenter addressDeletePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_addresses_add;
    }

    @Override
    protected void initView() {
        addressDeletePresenter = new AddressDeletePresenter(this);
        addressAddUpdatePresenter = new AddressAddUpdatePresenter(this);
        ynga_title_bar_add_address = findViewById(R.id.ynga_title_bar_add_address);
        ynga_title_bar_add_address.setTitleText("添加地址");
        ynga_title_bar_add_address.setOnRightTextClickListener((View v) -> {
            if (checkInput()) {
                requestData();
            }
        });
        addrAdd00 = findViewById(R.id.addr_add_00);
        addrAdd01 = findViewById(R.id.addr_add_01);
        addrAdd02 = findViewById(R.id.addr_add_02);
        addrAdd03 = findViewById(R.id.addr_add_03);
        addrAdd03.setOnClickListener(this);
        addrAdd04 = findViewById(R.id.addr_add_04);
        addrAdd05 = findViewById(R.id.addr_add_05);
        addrAdd06 = findViewById(R.id.addr_add_06);
        addrAdd99 = findViewById(R.id.addr_add_99);
        delButton = findViewById(R.id.del_address);
        // The delete button stays hidden in add mode and is shown only once extras are found.
        delButton.setVisibility(View.GONE);
        // The switch gets both listeners. onClick matches neither of its ids for it, so only
        // onCheckedChanged acts.
        addrAdd06.setOnClickListener(this);
        addrAdd06.setOnCheckedChangeListener(this);
        delButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Any extras at all, not only the address keys, switch the screen to edit mode.
        extra = intent.getExtras();
        if (extra != null) {
            isUpdate = true;
            delButton.setVisibility(View.VISIBLE);
            ynga_title_bar_add_address.setTitleText("修改地址");
            addrAdd00.setText(extra.getString("addr_name"));
            addrAdd01.setText(extra.getString("addr_phonenum"));
            addrAdd02.setText(extra.getString("post_code"));
            // The region text uses the same space-separated format that the picker writes, so
            // checkInput's non-empty test passes without a new pick.
            addrAdd03.setText(extra.getString("prov_code") + " " + extra.getString("city_code") + " " + extra.getString("cnty_code"));
            // keep the existing region so an update without reselecting still sends it
            provCode = extra.getString("prov_code");
            cityCode = extra.getString("city_code");
            cntyCode = extra.getString("cnty_code");
            addrAdd04.setText(extra.getString("addr_address"));
            addrAdd05.setText(extra.getString("addr_tag"));
            addrAdd99.setText(extra.getString("addr_id"));
            // setChecked(true) also fires onCheckedChanged, because the listener is already
            // registered, and that sets isDefault as well.
            if (extra.getBoolean("addr_default")) {
                addrAdd06.setChecked(true);
                isDefault = true;
            } else {
                addrAdd06.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.del_address) {
            DialogFactory.getYesOrNoDialog(this, "删除地址", "确定删除该地址？", 1, this).show();
        } else if (v.getId() == R.id.addr_add_03) {
            // The keyboard is hidden first so it does not cover the picker dialog.
            hide_keyboard_from();
            selectAddress();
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
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive){
            // The delete dialog opens only from delButton, which is visible only in edit mode, so
            // extra is non-null here.
            addressDeletePresenter.deleteAddress(MemoryData.getInstance().getUserInfo().getLoginAccountId(),extra.getString("addr_id"));
        }
    }

    private void selectAddress() {

        String channelId = AppUtils.getPackageName(AddressesAddActivity.this);
        // The package name picks the picker's starting region. contains is case-sensitive, and
        // "hebei" is tested before "xaga", so a name containing both takes the first branch. Any
        // other name, including an empty one, falls to the last branch.
        if (!TextUtils.isEmpty(channelId) && channelId.contains("hebei")) {
            gaProvice = "河北省";
            gaCity = "石家庄市";
            gaArea = "长安区";
        } else if (!TextUtils.isEmpty(channelId) && channelId.contains("xaga")) {
            gaProvice = "河北省";
            gaCity = "保定市";
            gaArea = "安新县";
        } else {
            gaProvice = "云南省";
            gaCity = "昆明市";
            gaArea = "西山区";
        }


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
        // The picker is shown before the listener is attached, but the listener is attached right
        // away, before the user can pick anything.
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                provCode = citySelected[0].trim();
                //城市
                cityCode = citySelected[1].trim();
                //地区
                cntyCode = citySelected[2].trim();
                //邮编
                String code = citySelected[3];
                // Only the first three selected values are stored and displayed, each trimmed.
                addrAdd03.setText(provCode + " " + cityCode + " " + cntyCode);
            }
        });

    }


    private void requestData() {
        // The add bean is filled even in edit mode, but it is sent only when isUpdate is false.
        // The update bean repeats the same fields and adds postid.
        GspFsx04001RequestBean gspFsx04001RequestBean = new GspFsx04001RequestBean();
        gspFsx04001RequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
        gspFsx04001RequestBean.setPostname(addrAdd00.getText().toString());
        gspFsx04001RequestBean.setTel(addrAdd01.getText().toString());
        gspFsx04001RequestBean.setAddress_tag(addrAdd05.getText().toString());
        gspFsx04001RequestBean.setAddress(addrAdd04.getText().toString());
        gspFsx04001RequestBean.setPostcode(addrAdd02.getText().toString());
        gspFsx04001RequestBean.setIsdefault(isDefault ? "1" : "0");

        gspFsx04001RequestBean.setProv_code(provCode);
        gspFsx04001RequestBean.setCity_code(cityCode);
        gspFsx04001RequestBean.setCnty_code(cntyCode);

        if (!isUpdate) {
            //新增
            addressAddUpdatePresenter.addAddress(gspFsx04001RequestBean);
        } else {
            //修改
            GspFsx04002RequestBean gspFsx04002RequestBean = new GspFsx04002RequestBean();
            gspFsx04002RequestBean.setMember_id(MemoryData.getInstance().getUserInfo().getLoginAccountId());
            gspFsx04002RequestBean.setPostname(addrAdd00.getText().toString());
            gspFsx04002RequestBean.setTel(addrAdd01.getText().toString());
            gspFsx04002RequestBean.setAddress_tag(addrAdd05.getText().toString());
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

    private boolean checkInput() {
        // The checks run in order and stop at the first failure, which gets its own toast: name,
        // phone empty, phone format, postcode empty, postcode format, region, then detail address.
        // The tag field is not checked. The method returns true only when every check passes.
        boolean ret = false;
        //姓名校验
        if (!RegularStrings.isLegalContactName(addrAdd00.getText().toString().trim())) {
            showToast("请输入正确的收件人姓名");
        }//收件人手机号码校验
        else if (addrAdd01.getText().toString().trim().isEmpty()) {
            showToast("收件人电话不能为空");
        } else if (!RegularStrings.checkPhoneNumber(addrAdd01.getText().toString().trim())) {
            showToast("请输入正确的联系电话");
        }//邮政编码校验
        else if (addrAdd02.getText().toString().trim().isEmpty()) {
            showToast("邮政编码不能为空");
        } else if (!RegularStrings.checkPostcode(addrAdd02.getText().toString().trim())) {
            showToast("请输入正确的邮政编码");
        }//地区校验
        else if (addrAdd03.getText().toString().trim().isEmpty()) {
            showToast("地区不能为空");
        }//详细地址校验
        else if (addrAdd04.getText().toString().trim().isEmpty()) {
            showToast("详细地址不能为空");
        } else {
            ret = true;
        }
        return ret;
    }


    /***
     * 隐藏虚拟键盘
     * */
    public void hide_keyboard_from() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View stands in so getWindowToken has an object to be
        // called on.
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onAddSuccess() {
        showToast("新增成功");
        // Finishing returns to the caller. AddressListActivity's onActivityResult then reloads
        // page 1.
        finish();
    }

    /**
     * Add, update and delete failures are ignored here, and the screen stays open.
     */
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
