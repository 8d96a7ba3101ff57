/*
 * Shows the logged-in corporate user's profile from the user info held in MemoryData: portrait,
 * nickname, masked phone, user type, login name and the corporation fields. Rows open other
 * screens to change the portrait, nickname, password, phone and corporation info. initView binds
 * the views, fills them from that bean and requests the CERT_TYPE list, whose callback turns the
 * legal representative's certificate type into a label. onActivityResult refreshes the affected
 * part when a sub-screen returns; a picked image is shown at once and uploaded through mPresenter.
 * finish always sets result code 1 for the caller.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CorporationInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.IssueTypeListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICorporationInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.mine.BaseGaViewActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.CallphoneModifierActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.CorporationInfoUpdateActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.UpdatePasswordActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.UserNickNameActivity;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.utils.SelectPicUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 法人个人信息页
 */
public class HnCorporationInfoActivity extends BaseGaViewActivity<CorporationInfoPresenter>
        implements ICorporationInfoView, IIssueTypeListView {

    /**
     * Used only in the branch of onActivityResult that runs for result code 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * When the corporation update screen returns result code 1001, the corporation fields are
     * redrawn.
     */
    private static final int REQUEST_CODE_UPDATE = 102;
    private static String compressPath = "/sdcard/portrait/";
    private ImageView portrait;
    private TextView userType;
    private TextView nickname;
    private TextView username;

    private TextView mCorporationName;//法人名称
    private TextView mCorporationCode;//法人组织机构代码
    private TextView mCorporationRepresentName;//法人代表姓名
    private TextView mCorporationRepresentType;//法人代表证件类型
    private TextView mCorporationRepresentId; //法人代表证件号码

    private TextView phoneNum;

    /**
     * Holds the compressed path of the most recently picked image.
     */
    private String ImgPath;

    /**
     * Read from MemoryData in initCorporationInfo. The nickname and picture path are then changed
     * on this object through its setters.
     */
    private UserInfoResponseBean bean;

    private Button mBtnUpdateInfo;//法人信息更新按钮

    private ImageView ivPhoneArrow;

    @Override
    protected int getLayout() {
        return R.layout.activity_corporation_info;
    }

    @Override
    public void initView() {
        super.initView();
        findView();
        initCorporationInfo();
        // The list arrives in onGetServiceTypeListHttpSuccess, which fills the certificate type
        // label.
        IssueTypeListPresenter presenter = new IssueTypeListPresenter(this);
        presenter.getServiceTypeList("CERT_TYPE");
    }

    /**
     * 初始化法人个人信息
     */
    private void initCorporationInfo() {
        bean = MemoryData.getInstance().getUserInfo();
        MineHeadUtil.getHeadPhoto(bean.getPicPath(), this, portrait);
        nickname.setText(bean.getNickname());
        //手机号脱敏显示
        String phoneNumberStr = bean.getPhone();
        // Keeps the first three characters and everything from index 7 on, so "13812345678"
        // becomes "138****5678". If the phone is blank, the view keeps its layout text.
        if (!StringUtil.isEmpty(phoneNumberStr, true)) {
            String s = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
            phoneNum.setText(s);
        }
        // User type 0 gets the natural-person label, and any other value gets the corporation
        // label.
        userType.setText(bean.getUser_Type() == 0 ? "自然人" : "法人");
        username.setText(bean.getLoginNo());
        // The click listener for this button is set in findView.
        mBtnUpdateInfo = findViewById(R.id.btn_update_info);

        updatePartCorporInfo();
    }


    /**
     * 更新法人信息
     */
    private void updatePartCorporInfo() {

        // The name is shown as stored, while the code, representative name and ID go through
        // TuoMinUtil. The certificate type is left to initVerifyTypeDialog.
        mCorporationName.setText(bean.getCorpName());
        mCorporationCode.setText(TuoMinUtil.getTuoMinCertificateSno(bean));
        mCorporationRepresentName.setText(TuoMinUtil.getTuoMinLegalName(bean));
        mCorporationRepresentId.setText(TuoMinUtil.getTuoMinLegalCertno(bean));

    }

    /**
     * 初始化部分控件
     */
    private void findView() {
        ivPhoneArrow = findViewById(R.id.iv_phone_arrow);
        findViewById(R.id.rl_portrait).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.rl_password).setOnClickListener(this);
        findViewById(R.id.btn_update_info).setOnClickListener(this);
        portrait = findViewById(R.id.img_portrait);
        portrait.setOnClickListener(this);
        userType = findViewById(R.id.txt_user_type);
        nickname = findViewById(R.id.txt_nickname);
        username = findViewById(R.id.txt_username);
        mCorporationName=findViewById(R.id.tv_corporation_name);
        mCorporationCode=findViewById(R.id.tv_corporation_code);
        mCorporationRepresentName=findViewById(R.id.tv_corporation_represent_name);
        mCorporationRepresentType=findViewById(R.id.tv_corporation_represent_type);
        mCorporationRepresentId=findViewById(R.id.tv_corporation_represent_identify);
        phoneNum = findViewById(R.id.txt_phone);
        // The phone row is clickable unless the extras carry "phoneClicked" equal to "no". In that
        // case the arrow is hidden and the phone text gets a 20dp end margin in its place.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String phoneClicked = extras.getString("phoneClicked");
                if (!TextUtils.isEmpty(phoneClicked) && "no".equals(phoneClicked)) {
                    ivPhoneArrow.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneNum.getLayoutParams();
                    layoutParams.setMarginEnd(dp2px(this, 20));
                    phoneNum.setLayoutParams(layoutParams);
                } else {
                    findViewById(R.id.rl_phone_num).setOnClickListener(this);
                }
            } else {
                findViewById(R.id.rl_phone_num).setOnClickListener(this);
            }
        } else {
            findViewById(R.id.rl_phone_num).setOnClickListener(this);
        }
    }

    /**
     * Converts with the device's display metrics and truncates by the cast, so 20dp at density 3.0
     * gives 60.
     */
    static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void finish() {
        // The result is set before super.finish(), which hands it to the caller.
        setResult(1);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_portrait:
                // Opens the picture-type dialog for a single image. Its result comes back through
                // onActivityResult.
                SelectPicUtil.getInstance().showTypeDialog(this, "111", PictureConfig.SINGLE, true);
                break;
            // Tapping the image previews the current portrait URL from MineHeadUtil, as a one-item
            // list opened at index 0.
            case R.id.img_portrait:
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(MineHeadUtil.getPortraitUrl());
                selectList.add(localMedia);
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, selectList);
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(HnCorporationInfoActivity.this, UserNickNameActivity.class);
                // Request code 4 is handled in onActivityResult by reading the "nickName" extra.
                startActivityForResult(intent, 4);
                break;
            case R.id.btn_update_info://立即更新
                Intent intents = new Intent(HnCorporationInfoActivity.this, CorporationInfoUpdateActivity.class);
                startActivityForResult(intents, REQUEST_CODE_UPDATE);
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.rl_phone_num:
                // The phone is refreshed by the requestCode 1001 branch. That branch is reached
                // only when the result code is neither RESULT_OK nor 1005, because the earlier
                // branches are tested first.
                startActivityForResult(CallphoneModifierActivity.class, 1001);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 and the camera code share the image handling. Request code 4 carries the
        // new nickname.
        if (resultCode == RESULT_OK) { // 图片选择结果回调
            switch (requestCode) {
                case 1:
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // Only the first item's compressed path is used.
                        LocalMedia media = selectList.get(0);
                        ImgPath = media.getCompressPath();
                        RequestOptions requestOptions = new RequestOptions()
                                .error(R.mipmap.icon_mine_head_default)
                                .placeholder(R.mipmap.icon_mine_head_default)
                                .override(50, 50);
                        // The image is shown at once at 50 by 50, with the default head icon as
                        // placeholder and on error, before the upload starts.
                        Glide.with(this).load(ImgPath).apply(requestOptions).into(portrait);
                        // An exception from the upload call is caught and printed, so the screen
                        // stays open.
                        try {
                            mPresenter.uploadPortrait(ImgPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    String nick = data.getStringExtra("nickName");
                    nickname.setText(nick);
                    bean.setNickname(nick);
                    break;
            }
        } else if (resultCode == 1005) {
            // This branch needs the preview request code, non-null data and the
            // "extra_image_items" extra.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> previewImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (previewImages != null) {
                    List<LocalMedia> selectedMedias = new ArrayList<>();
                    for (ImageItem imageItem : previewImages) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(imageItem.path);
                        selectedMedias.add(media);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_UPDATE && resultCode == 1001) {
            // The fields are redrawn from bean, the object read from MemoryData in
            // initCorporationInfo.
            updatePartCorporInfo();
        } else if (requestCode == 1001) {
            //手机号脱敏显示
            String phoneNumberStr = bean.getPhone();
            LogUtils.e("手机号修改" + phoneNumberStr);
            if (!StringUtil.isEmpty(phoneNumberStr, true)) {
                String s = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
                phoneNum.setText(s);
            }
        }
        // The base class handler runs after this class's own handling, for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        new CorporationInfoPresenter(this);
    }

    @Override
    public void uploadPortrait(String path) {
        // Passes the path on to mPresenter.modifyPath.
        mPresenter.modifyPath(path);
    }

    @Override
    public void modifyUrlSuccess(String url) {
        showToast("头像修改成功");
        LogUtils.i(url);
        // The new URL is stored on the bean, while the portrait view already shows the local
        // image.
        bean.setPicPath(url);
    }

    //获得服务类型列表回调
    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {
        initVerifyTypeDialog(data);
    }

    //计算法人代表证件类型
    private void initVerifyTypeDialog(GspFsx01113ResponseBean bean) {
        // A null user info or a null certificate type returns before any label is set. Type "111"
        // first gets the ID card label. Then the first list entry whose value matches overrides
        // the label, and with no match or an empty list the earlier text stays.
        UserInfoResponseBean gsp = MemoryData.getInstance().getUserInfo();
        if (gsp == null) {
            return;
        }
        if (gsp.getLegalCertType() == null) {
            return;
        }
        if (gsp.getLegalCertType().equals("111")) {
            mCorporationRepresentType.setText("身份证");
        }
        if (bean == null) {
            return;
        }
        if (bean.getSelectVenue() == null) {
            return;
        }
        if (bean.getSelectVenue().size() <= 0) {
            return;
        }
        for (int i = 0; i < bean.getSelectVenue().size(); i++) {
            if (gsp.getLegalCertType().equals(bean.getSelectVenue().get(i).getValue())) {
                mCorporationRepresentType.setText(bean.getSelectVenue().get(i).getName());
                return;
            }
        }
    }

}
