/*
 * Shows the signed-in user's and corporation's profile from the shared user-info bean, and lets
 * the user change portrait, nickname, phone, password and corporation contact. initView binds
 * views and fills fields, then requests the certificate-type list; its callback names the legal
 * representative's certificate type. Clicks open a picture picker, a preview or other activities,
 * and onActivityResult applies their results. A picked image is shown and sent to the presenter;
 * the presenter then calls uploadPortrait, uploadPortrait calls modifyPath, and modifyUrlSuccess
 * stores the new URL. The user-info bean from MemoryData is read and written in place, so
 * refreshes reread that same object instead of fetching again.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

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
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.utils.SelectPicUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class CorporationInfoActivity extends BaseGaViewActivity<CorporationInfoPresenter> implements ICorporationInfoView, IIssueTypeListView {

    /**
     * Matched in onActivityResult only together with result code 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 0x65; //预览
    /**
     * Matched in onActivityResult only together with result code 1001, which re-fills the
     * corporation fields.
     */
    private static final int REQUEST_CODE_UPDATE = 0x66; //修改
    private TextView phoneNum, userType, nickname, username, mCorporationName, mCorporationCode, mCorporationRepresentName,
            mCorporationRepresentType, mCorporationRepresentId;
    private Button mBtnUpdateInfo;
    private ImageView ivPhoneArrow;
    private String ImgPath;
    private static String compressPath = "/sdcard/portrait/";
    private ImageView portrait;
    private String token;
    /**
     * Remote portrait address built from the bean's picture path plus token and referer query
     * parameters; used both for loading and for the full-screen preview.
     */
    private String portraitUrl;
    /**
     * Same object MemoryData holds, so nickname and picture-path changes written here are seen by
     * any other reader of the shared user info.
     */
    private UserInfoResponseBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_corporation_info;
    }

    @Override
    public void initView() {
        super.initView();
        // Views must be bound before initCorporationInfo writes text into them.
        findView();
        initCorporationInfo();
        // 首先拉去所有证件类型，用作通过ID获取证件名称
        new IssueTypeListPresenter(this).getServiceTypeList("CERT_TYPE");
    }

    private void initCorporationInfo() {
        bean = MemoryData.getInstance().getUserInfo();
        // The token is fetched through the router on each call and appended to the portrait URL
        // built on the next line.
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        portraitUrl = bean.getPicPath() + "&C-Dynamic-Password-Foruser=" + token + "&Referer=https://zwfw.yn.gov.cn";
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_mine_head_default)
                .placeholder(R.mipmap.icon_mine_head_default)
                .override(50, 0);
        Glide.with(this).load(portraitUrl).apply(options).into(portrait);
        nickname.setText(bean.getNickname());

        String phoneNumberStr = bean.getPhone();
        if (!StringUtil.isEmpty(phoneNumberStr, true)) {
            // Keeps the first three characters and everything from index 7 onward. Example:
            // "12345678901" becomes "123****8901".
            String maskNumber = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
            phoneNum.setText(maskNumber);
        }
        // A user type of 0 shows the natural-person label; any other value shows the legal-person
        // label.
        userType.setText(bean.getUser_Type() == 0 ? "自然人" : "法人");
        username.setText(bean.getLoginNo());

        mBtnUpdateInfo = (Button) findViewById(R.id.btn_update_info);
        // The update button is shown only when the bean reports the user as authenticated.
        if (bean.isAuth()) {
            mBtnUpdateInfo.setVisibility(View.VISIBLE);
        } else {
            mBtnUpdateInfo.setVisibility(View.GONE);
        }

        updatePartCorporInfo();
    }

    private void updatePartCorporInfo() {
        // Rereads the in-memory bean; the representative's certificate type is not set here but by
        // initVerifyTypeDialog once the type list arrives.
        mCorporationName.setText(bean.getCorpName());
        mCorporationCode.setText(bean.getCertificateSno());
        mCorporationRepresentName.setText(bean.getLegalName());
        mCorporationRepresentId.setText(bean.getLegalCertno());
    }

    /**
     * 绑定视图
     */
    private void findView() {
        ivPhoneArrow = (ImageView) findViewById(R.id.iv_phone_arrow);

        findViewById(R.id.rl_portrait).setOnClickListener(this); //头像
        findViewById(R.id.rl_nickname).setOnClickListener(this); //昵称
        findViewById(R.id.rl_password).setOnClickListener(this); //修改密码
        findViewById(R.id.btn_update_info).setOnClickListener(this);
        portrait = (ImageView) findViewById(R.id.img_portrait); //头像
        portrait.setOnClickListener(this);
        userType = (TextView) findViewById(R.id.txt_user_type); //用户类型
        nickname = (TextView) findViewById(R.id.txt_nickname); //昵称
        username = (TextView) findViewById(R.id.txt_username); //用户名
        mCorporationName = (TextView) findViewById(R.id.tv_corporation_name);
        mCorporationCode = (TextView) findViewById(R.id.tv_corporation_code);
        mCorporationRepresentName = (TextView) findViewById(R.id.tv_corporation_represent_name);
        mCorporationRepresentType = (TextView) findViewById(R.id.tv_corporation_represent_type);
        mCorporationRepresentId = (TextView) findViewById(R.id.tv_corporation_represent_identify);
        phoneNum = (TextView) findViewById(R.id.txt_phone);//电话号码

        // Only a "phoneClicked" extra equal to "no" hides the arrow, adds a 20 dp end margin and
        // leaves the phone row without a click listener. A missing intent, missing extras or any
        // other value makes the row clickable.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String phoneClicked = bundle.getString("phoneClicked");
                if (!TextUtils.isEmpty(phoneClicked) && "no".equals(phoneClicked)) {
                    ivPhoneArrow.setVisibility(View.GONE);
                    //动态更改控件的布局参数(在业务中使用)
                    RelativeLayout.LayoutParams linearParams = (android.widget.RelativeLayout.LayoutParams) phoneNum.getLayoutParams();
                    linearParams.setMarginEnd(dp2px(this, 20));
                    phoneNum.setLayoutParams(linearParams);
                } else {
                    findViewById(R.id.rl_phone_num).setOnClickListener(this); //电话号码
                }
            } else {
                findViewById(R.id.rl_phone_num).setOnClickListener(this); //电话号码
            }
        } else {
            findViewById(R.id.rl_phone_num).setOnClickListener(this); //电话号码
        }

    }

    /**
     * Converts density-independent pixels to pixels using the screen density, with the cast
     * truncating. Example: 20 dp at density 2.0 gives 40 px.
     */
    static int dp2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void finish() {
        super.finish();
        setResult(1);
    }

    /*******************************************************对View的点击**********************************************************/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_portrait) {
            // Opens the picture-type dialog for a single image; the chosen image comes back
            // through onActivityResult under request code 1 or the camera code.
            SelectPicUtil.getInstance().showTypeDialog(this, "111", PictureConfig.SINGLE, true);
        } else if (id == R.id.rl_phone_num) {
            // 修改手机号
            startActivityForResult(CallphoneModifierActivity.class, 1001);
        } else if (id == R.id.img_portrait) { // 预览头像
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(portraitUrl);
            selectList.add(localMedia);
            // Previews the current remote portrait as the only item, starting at index 0.
            PictureSelector.create(CorporationInfoActivity.this)
                    .themeStyle(R.style.picture_default_style) // xml设置主题
                    .openExternalPreview(0, selectList);
        } else if (id == R.id.rl_nickname) { // 昵称
            Intent intent = new Intent(this, UserNickNameActivity.class);
            // Request code 4 is matched by case 0x04 in onActivityResult.
            startActivityForResult(intent, 4);
        } else if (id == R.id.btn_update_info) { // 修改企业联系人
            startActivityForResult(new Intent(this, CorporationInfoUpdateActivity.class), REQUEST_CODE_UPDATE);
        } else if (id == R.id.rl_password) { // 修改密码
            startActivity(new Intent(this, UpdatePasswordActivity.class));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case PictureConfig.REQUEST_CAMERA:
                    // Only the first picked item is used. Its compressed path is shown locally at
                    // once, then sent for upload; an exception from the upload call is printed,
                    // and the preview stays.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList) {
                        LocalMedia localMedia = selectList.get(0);
                        ImgPath = localMedia.getCompressPath();
                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.icon_mine_head_default)
                                .placeholder(R.mipmap.icon_mine_head_default)
                                .override(50, 50);
                        Glide.with(this).load(ImgPath).apply(options).into(portrait);
                        try {
                            mPresenter.uploadPortrait(ImgPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 0x04: // 昵称
                    // The new nickname is written to both the view and the shared bean.
                    String nick = data.getStringExtra("nickName");
                    nickname.setText(nick);
                    bean.setNickname(nick);
                    break;
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    ArrayList<LocalMedia> medias = new ArrayList<>();
                    for (ImageItem image : images) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(image.path);
                        medias.add(localMedia);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_UPDATE && resultCode == 1001) {
            updatePartCorporInfo();
        } else if (requestCode == 1001) {
            // The phone is reread from the shared bean and masked the same way as in
            // initCorporationInfo.
            String phoneNumberStr = bean.getPhone();
            LogUtils.e("手机号修改" + phoneNumberStr);
            if (!StringUtil.isEmpty(phoneNumberStr, true)) {
                String maskNumber = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
                phoneNum.setText(maskNumber);
            }
        }
        // The superclass is called after this class's own handling of every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        new CorporationInfoPresenter(this);
    }

    @Override
    public void uploadPortrait(String imgPath) {
        // Second step of the upload chain: the presenter's upload result comes back here and is
        // passed on to modifyPath, which ends in modifyUrlSuccess.
        mPresenter.modifyPath(imgPath);
    }

    @Override
    public void modifyUrlSuccess(final String imgUrl) {
        showToast("头像修改成功");
        LogUtils.i(imgUrl);

        Intent intent = new Intent();
        intent.putExtra("portraitUrl", imgUrl);
        // The new portrait URL is put in this activity's result under "portraitUrl" so the caller
        // can update its own display.
        setResult(RESULT_OK, intent);

        // Stored in the shared bean so later readers of the user info see the new picture path.
        bean.setPicPath(imgUrl);
    }


    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean data) {
        initVerifyTypeDialog(data);
    }

    /**
     * Returns early when there is no user info or no certificate type. The fixed ID "111" first
     * shows the ID-card label; a matching entry in the list then overrides it with the list's
     * name.
     */
    private void initVerifyTypeDialog(final GspFsx01113ResponseBean bean) {
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getLegalCertType() == null) {
            return;
        }

        // 身份证类型
        if (userInfo.getLegalCertType().equals("111")) {
            mCorporationRepresentType.setText("身份证");
        }

        if (bean == null || bean.getSelectVenue() == null
                || bean.getSelectVenue().size() <= 0) {
            return;
        }

        for (int index = 0; index < bean.getSelectVenue().size(); index++) {
            // The first list entry whose value equals the certificate type wins; later duplicates
            // are ignored.
            if (userInfo.getLegalCertType().equals(bean.getSelectVenue().get(index).getValue())) {
                mCorporationRepresentType.setText(bean.getSelectVenue().get(index).getName());
                break;
            }
        }
    }
}
