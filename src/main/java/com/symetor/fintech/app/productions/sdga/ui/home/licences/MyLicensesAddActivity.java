/*
 * Screen for adding a licence: it binds a type selector, a number field, an add button and an
 * image RecyclerView from its layout. It then wires two presenters that report back through the
 * view interfaces this activity implements. Tapping the type field asks LicenseTypeListPresenter
 * for the type list. A successful add reported through addLicenseSucceed closes the screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiGetDLicenseTypeResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.LicenseAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.LicenseTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseAddView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseTypeListView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyLicensesAddActivity extends YnBaseActivity implements LicenseTypeListView, LicenseAddView, MyLicensesAllAdapter.MyLicensesAllAdapterCallBack {

    private TextView licenseType;
    private EditText licenseNo;
    private Button addLicense;
    private LicenseTypeListPresenter licenseTypeListPresenter;
    private LicenseAddPresenter licenseAddPresenter;
    //图片展示
    private RecyclerView recyclerView;
    private List<Object> dataLists = new LinkedList<>();
    private MyLicensesAllAdapter myLicensesAllAdapter;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    private ArrayList<LocalMedia> selImageList; //当前选择的所有图片
    private int maxImgCount = 5;
    private int dataPosition;
    private Bundle extra;
    private List<Map<String, String>> dataList;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_licenses_add;
    }

    @Override
    protected void initView() {
        // Both presenters get this activity as their view, so their results come back through the
        // callback methods below.
        licenseTypeListPresenter = new LicenseTypeListPresenter(this);
        licenseAddPresenter = new LicenseAddPresenter(this);
        licenseType = (TextView) findViewById(R.id.license_type);
        licenseNo = (EditText) findViewById(R.id.license_no);
        addLicense = (Button) findViewById(R.id.add_license);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Both views share this activity as click listener, so onClick below routes them by view
        // id.
        licenseType.setOnClickListener(this);
        addLicense.setOnClickListener(this);
    }

    @Override
    public void setPresenter(LicenseAddPresenter presenter) {

    }

    private void initImagePicker() {
    }

    @Override
    public void onClick(View v) {
        // The base activity's handling runs first; only the type field is acted on here, and the
        // add button falls through to the default branch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.license_type:
                // The result is delivered later through loadLicenseTypeSuccess or
                // setLicenseTypeList, not returned here.
                licenseTypeListPresenter.getLicenseTypeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadLicenseTypeSuccess(List<ElmsApiGetDLicenseTypeResponseBean> responseData) {
    }

    @Override
    public void addLicenseSucceed() {
        finish();
    }

    @Override
    public void setLicenseTypeList(Object licenseTypes) {

    }

    @Override
    public void myLicensesAllAdapterCallBack(Object object) {

    }

}
