/*
 * Shows the signed-in user's profile and handles edits to it: the portrait, nickname, phone number
 * and QQ/WeChat bindings. The screen is filled from the shared MemoryData user bean. Each tappable
 * row goes through onClick. Pictures, nickname edits and the face-verified phone change come back
 * through onActivityResult. Third-party authorization goes through the UMShareAPI listener, and
 * then the presenter's bind and unbind callbacks. The bean, bindInfoMap and the presenters are
 * shared state that those callbacks update, so later nickname lookups see the new binding data.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.InfoBindBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PersonalInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonalInfoView;
import com.symetor.fintech.app.commons.ga.ui.mine.UserNickNameActivity;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.utils.SelectPicUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnThirdLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnThirdLoginView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnFaceFlagPresenter;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.CallphoneModifierActivity;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HnPersonalInfoActivity extends YnBaseActivity implements IPersonalInfoView, IHnThirdLoginView {
    /**
     * User data read from MemoryData in initVariables; findView and initPersonalInfo dereference
     * it, so initVariables must run before initView.
     */
    private UserInfoResponseBean bean;
    private ImageView portrait;

    private ImageView ivPhoneArrow;
    private TextView nickname;
    private TextView username;
    private TextView phoneNum;
    private TextView phoneNum_hb;
    private TextView userType;
    private TextView realNameCertification;
    private TextView qqBindStatus;
    private TextView wxBindStatus;
    private RelativeLayout rlQQBind;
    private RelativeLayout rlWxBind;
    private PersonalInfoPresenter mPresenter;
    /**
     * Compressed path of the last picked portrait; it is passed to uploadPortrait after being
     * shown locally.
     */
    private String ImgPath;
    private static String compressPath = "/sdcard/portrait/";
    public static final int REQUEST_CODE_PREVIEW = 101;
    private String token;
    private UMShareAPI mShareAPI;

    /**
     * Platform data returned by the last successful QQ/WeChat authorization; bindSuccess reads it,
     * and onError/onCancel clear it so stale data is not saved.
     */
    private Map<String, String> bindInfoMap;

    /**
     * Created lazily by wxOrqqUnbind and reused for later WeChat unbinds.
     */
    private HnThirdLoginPresenter thirdLoginPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_hnpersonal_info;
    }

    @Override
    public void initVariables() {
        // Holds a reference to the shared bean, so setters called later in this screen change the
        // user data the rest of the app reads.
        bean = MemoryData.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        findView();
        initPersonalInfo();
    }

    /**
     * Fills every profile field from the bean and creates the presenter whose callbacks this
     * activity receives.
     */
    private void initPersonalInfo() {
        mPresenter = new PersonalInfoPresenter(this);
        // Router lookup for the token that gets appended to the default portrait download URL in
        // onClick.
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        MineHeadUtil.getHeadPhoto(bean.getPicPath(),this,portrait);
        nickname.setText(bean.getNickname());
        String phoneNumberStr = bean.getPhone();
        if (StringUtil.isEmpty(phoneNumberStr, true)) {
        } else {
            // Masks the middle of the number and assumes at least seven characters; for example
            // 13812345678 becomes 138****5678 (first three, four stars, then from index 7 on).
            String maskNumber = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
            phoneNum.setText(maskNumber);
            phoneNum_hb.setText(maskNumber);
        }
        String userRealLvl = bean.getUserRealLvl();
        // Only these three level codes count as certified; a certified user sees the masked real
        // name, anyone else sees the masked login number.
        if(userRealLvl!=null && (userRealLvl.equals("RC03")||userRealLvl.equals("RC04")||userRealLvl.equals("RC05"))) {
            realNameCertification.setText("已认证");
            username.setText(TuoMinUtil.getTuoMinName(bean));
        } else {
            realNameCertification.setText("未认证");
            username.setText(TuoMinUtil.getTuoMinLoginNo(bean));
        }

        // User_Type 0 shows "自然人"; any other value shows "法人".
        userType.setText(bean.getUser_Type() == 0 ? "自然人" : "法人");
        // A row is marked bound only when the matching id is non-empty; the nickname parsed from
        // the stored info is appended when one is found.
        if (!TextUtils.isEmpty(bean.getQqId())) {
            if (StringUtil.isEmpty(getQQNick(), true)) {
                qqBindStatus.setText("已绑定");
            } else {
                qqBindStatus.setText("已绑定(" + getQQNick() + ")");
            }
        }
        if (!TextUtils.isEmpty(bean.getWxId())) {
            if (StringUtil.isEmpty(getWXNick(), true)) {

                wxBindStatus.setText("已绑定");
            } else {
                wxBindStatus.setText("已绑定(" + getWXNick() + ")");
            }

        }

    }

    /**
     * Wires click listeners for the rows this activity handles, and hides rows as the user type
     * and the intent extras ask.
     */
    private void findView() {
        findViewById(R.id.rl_portrait).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        rlQQBind = findViewById(R.id.rl_qq_bind);
        rlQQBind.setOnClickListener(this);
        rlWxBind = findViewById(R.id.rl_wx_bind);
        rlWxBind.setOnClickListener(this);
        ivPhoneArrow = findViewById(R.id.iv_phone_arrow);
        findViewById(R.id.rl_zfb_bind).setOnClickListener(this);
        portrait = (ImageView) findViewById(R.id.img_portrait);
        portrait.setOnClickListener(this);
        nickname = (TextView) findViewById(R.id.txt_nickname);
        username = (TextView) findViewById(R.id.txt_username);
        phoneNum = (TextView) findViewById(R.id.txt_phone);
        phoneNum_hb = (TextView) findViewById(R.id.txt_phone_hb);
        userType = (TextView) findViewById(R.id.txt_user_type);
        realNameCertification = (TextView) findViewById(R.id.txt_certification_status);
        qqBindStatus = findViewById(R.id.tv_qq_bind_status);
        wxBindStatus = findViewById(R.id.tv_wx_bind_status);
        // Bind status labels are shown only for user type 0, the same value shown as "自然人" above.
        if (bean.getUser_Type() == 0) {
            qqBindStatus.setVisibility(View.VISIBLE);
            wxBindStatus.setVisibility(View.VISIBLE);
        } else {
            qqBindStatus.setVisibility(View.GONE);
            wxBindStatus.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_phone_num).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String showQQ = bundle.getString("showQQ");//是否显示qq
                String showWeixin = bundle.getString("showWeixin");//是否显示微信
                bundle.getString("phoneClicked");
                // A row is hidden only when the extra is exactly "no"; a missing extra or any
                // other value leaves it visible.
                if (!TextUtils.isEmpty(showQQ) && "no".equals(showQQ)) {
                    rlQQBind.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showWeixin) && "no".equals(showWeixin)) {
                    rlWxBind.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Converts density-independent pixels with the display metrics and truncates; for example 10dp
     * at density 2.0 gives 20px.
     */
    static int dp2px(Context context, float dipValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void finish() {
        // Result 1 is set on every exit, so the caller always gets the same result code whatever
        // changed.
        setResult(1);
        super.finish();
    }

    /**
     * Sends each tap to its flow; for QQ and WeChat the same row binds or unbinds depending on
     * whether an id is already stored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_portrait:
                // Opens the single-picture chooser; the picked image arrives in onActivityResult,
                // which shows it and starts the upload.
                SelectPicUtil.getInstance().showTypeDialog(this, "111", PictureConfig.SINGLE, true);
                break;

            case R.id.rl_phone_num:
                //调用刷脸
                DialogFactory.getYesOrNoDialog(this, "修改手机号", "是否通过刷脸修改手机号", new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            try {
                                // Face verification must pass before the phone-number editor
                                // opens; a failure does nothing, and exceptions are only printed.
                                LoadHnFaceFlagPresenter loadFaceFlagPresenter = new LoadHnFaceFlagPresenter();
                                loadFaceFlagPresenter.setFaceVerifyCallback(new LoadHnFaceFlagPresenter.OnFaceVerifyCallback() {
                                    @Override
                                    public void onFaceVerifySuccess() {
                                        // Request code 1001 makes onActivityResult read the new
                                        // number from the "modifyPhone" extra.
                                        startActivityForResult(CallphoneModifierActivity.class, 1001);
                                    }

                                    @Override
                                    public void onFaceVerifyFailure() {

                                    }
                                });
                                // A fresh bean carrying face flag "00" drives the face presenter
                                // for this check.
                                ServiceInfoResponseBean bean1 = new ServiceInfoResponseNewBean();
                                bean1.setFaceHandleFlag("00");
                                loadFaceFlagPresenter.handle(bean1, HnPersonalInfoActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
                break;
            case R.id.img_portrait:
                // Opens a full-screen preview of the current portrait.
                final ArrayList<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                if (!TextUtils.isEmpty(MemoryData.getInstance().getUserInfo().getPicPath())) {
                    // A stored picture path means the user's own portrait URL is shown; otherwise
                    // a fixed image-service URL with the router token is used.
                    localMedia.setPath(MineHeadUtil.getPortraitUrl());
                } else {
                    localMedia.setPath(Hosts.getInstance().getImageDownloadPath() + "/image-service/downloadImage?bucketId=GSP_PRIVATE&C-App-Id=APP_ID_PLACEHOLDER&ObjNm=20200528121307106100010407064331.jpg&Referer=" + Hosts.getInstance().getImageDownloadPath() + "&C-Dynamic-Password-Foruser=" + token);
                }
                selectList.add(localMedia);
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(this, UserNickNameActivity.class);
                // Request code 4 makes onActivityResult take the "nickName" extra.
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_qq_bind://qq绑定
                // True when a QQ id is stored, which turns the dialog and the action into an
                // unbind.
                final boolean z = !TextUtils.isEmpty(bean.getQqId()) ? true : false;
                DialogFactory.getYesOrNoDialog(this, "温馨提示", z ? "您正在进行解绑QQ操作，是否继续？" : "您正在进行绑定QQ操作，是否继续？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {

                        if (isPositive) {
                            if (z) { //已经绑定  解绑操作
                                // A QQ unbind asks for the login password and sends only its MD5
                                // digest to PersonalInfoPresenter.unBind.
                                DialogFactory.getTextEditDialog(mActivity,
                                        "请输入" + getResources().getString(R.string.app_realname) + "登录密码", "请输入...",
                                        (requestCode1, isPositive1, input) -> {
                                            if (!isPositive1) {
                                                //点击确定之后的操作
                                                mPresenter.unBind("qq", MD5Encoder.getMD5Str(input));
                                            }
                                        }).show();
                            } else {
                                // A QQ bind starts third-party authorization; the binding itself
                                // is sent from authListener.onComplete.
                                wxOrqqAuthorization(SHARE_MEDIA.QQ);
                            }
                        }
                    }
                }).show();

                break;
            case R.id.rl_wx_bind://微信绑定
                // Same bind/unbind choice as QQ, but a WeChat unbind needs no password and goes
                // through HnThirdLoginPresenter.
                final boolean z2 = !TextUtils.isEmpty(bean.getWxId()) ? true : false;
                DialogFactory.getYesOrNoDialog(this, "温馨提示", z2 ? "您正在进行解绑微信操作，是否继续？" : "您正在进行绑定微信操作，是否继续？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            if (z2) {//已经绑定  解绑操作
                                wxOrqqUnbind("wx");
                            } else {
                                wxOrqqAuthorization(SHARE_MEDIA.WEIXIN);
                            }
                        }
                    }
                }).show();

                break;

        }
    }

    /**
     * Its success comes back through onThirdLoginSuccess, which marks WeChat as unbound.
     */
    private void wxOrqqUnbind(String bindType) {
        if (thirdLoginPresenter == null) {
            thirdLoginPresenter = new HnThirdLoginPresenter(this);
        }
        thirdLoginPresenter.unBindWxOrAli("10", bindType);

    }

    //调用三方登录授权
    private void wxOrqqAuthorization(SHARE_MEDIA share_media) {

        // The API instance is kept in a field so onActivityResult can forward results to it and
        // onDestroy can release it.
        mShareAPI = UMShareAPI.get(this);
        if (mShareAPI.isInstall(this, share_media)) {
            UMShareConfig config = new UMShareConfig();
            // Asks for authorization before the user info is fetched; the resulting map reaches
            // authListener.onComplete.
            config.isNeedAuthOnGetUserInfo(true);
            mShareAPI.setShareConfig(config);
            mShareAPI.getPlatformInfo(mActivity, share_media, authListener);
        } else {
            // When the app is missing, only a toast is shown and no authorization starts.
            switch (share_media) {
                case WEIXIN:
                    showToast("未安装微信，请先安装微信App");
                    break;
                case QQ:
                    showToast("未安装QQ，请先安装QQ App");
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mShareAPI is only set once an authorization has been attempted, hence the null check.
        if (mShareAPI != null) {
            mShareAPI.release();
        }
    }


    /**
     * Passes results to the share API first, then handles this activity's own request codes, and
     * calls super last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Third-party authorization returns through activity results, and it needs them even when
        // resultCode is not RESULT_OK.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 has no body, so it falls through and is handled the same way as a
                // picture pick.
                case 1:

                case 909:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, which matches the single-selection
                    // chooser.
                    if (selectList != null) {
                        LocalMedia localMedia = selectList.get(0);
                        ImgPath = localMedia.getCompressPath();
                        // Shows the picked image right away at 50x50, with the default head icon
                        // as placeholder and error image.
                        RequestOptions options = new RequestOptions() //加载失败的占位图片
                                .error(R.mipmap.icon_mine_head_default)
                                .placeholder(R.mipmap.icon_mine_head_default)
                                .override(50, 50);
                        Glide.with(this)
                                .load(ImgPath)
                                .apply(options) //应用加载失败的占位图片
                                .into(portrait);
                        try {
                            // The upload result comes back through uploadPortrait, which then
                            // saves the new path through modifyPath.
                            mPresenter.uploadPortrait(ImgPath); //调用接口进行修改头像路径
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Updates both the label and the shared bean, so other screens see the new
                // nickname.
                case 4:
                    //昵称更新
                    String nickName = data.getStringExtra("nickName");
                    nickname.setText(nickName);
                    bean.setNickname(nickName);
                    break;
                case 1001:
                    // 获取修改后的手机号显示出来。
                    String phoneNumberStr = data.getStringExtra("modifyPhone");
                    LogUtils.e("手机号修改person" + phoneNumberStr);
                    // Applies the same three-plus-four masking as initPersonalInfo to the returned
                    // number.
                    if (StringUtil.isEmpty(phoneNumberStr, true)) {
                    } else {
                        String maskNumber = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
                        phoneNum.setText(maskNumber);
                    }
                    break;
            }


        } else if (resultCode == 1005) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    ArrayList<LocalMedia> imagesList = new ArrayList<>();
                    for (ImageItem image : images) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(image.path);
                        imagesList.add(localMedia);
                    }
                }
            }
        }

        // The base activity sees every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the outcome of wxOrqqAuthorization; only onComplete goes on to the server bind, the
     * other callbacks just reset state and report.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showToast("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The map is stored before bind is called, because bindSuccess later reads its "uid"
            // and saves it as the bound account's info.
            bindInfoMap = map;
            switch (share_media) {
                case WEIXIN:
                    mPresenter.bind(map, "wx");
                    break;
                case QQ:
                    mPresenter.bind(map, "qq");
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            // Dropping the map ensures bindSuccess never saves data from an authorization that
            // failed.
            if (bindInfoMap != null) {
                bindInfoMap = null;
            }
            switch (share_media) {
                case WEIXIN:
                    LogUtils.e("微信授权失败" + throwable.toString());
                    showToast("微信授权失败" + throwable.toString());
                    break;
                case QQ:
                    LogUtils.e("QQ授权失败" + throwable.toString());
                    showToast("QQ授权失败: " + throwable.toString());

                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (bindInfoMap != null) {
                bindInfoMap = null;
            }
            showToast("授权取消");
        }
    };


    /**
     * Gets the WeChat nickname from the stored info string, which may hold a JSON object or a JSON
     * array; for an array, the first element's name is used.
     */
    public String getWXNick() {
        String wxInfo = bean.getWxInfo();
        String nick = "";
        try {
            // An empty or blank info string, or one starting with neither brace nor bracket, gives
            // "".
            if (!StringUtil.isEmpty(wxInfo, true)) {
                if (wxInfo.startsWith("{")) {
                    InfoBindBean infoBindBean = JSON.parseObject(wxInfo, InfoBindBean.class);
                    nick = infoBindBean.getName();
                } else {
                    if (wxInfo.startsWith("[")) {
                        List<InfoBindBean> infoBindBeans = JSON.parseArray(wxInfo, InfoBindBean.class);
                        nick = infoBindBeans.get(0).getName();
                    }

                }
            }
        } catch (Exception e) {
            // Any parse error, such as an empty array, is printed, and whatever nick held at that
            // point is returned.
            e.printStackTrace();
        }

        return nick;
    }

    /**
     * QQ version of getWXNick, with the same object-or-array parsing and the same fallback to "".
     */
    public String getQQNick() {
        String qqInfo = bean.getQqInfo();
        String nick = "";
        try {
            if (!StringUtil.isEmpty(qqInfo, true)) {
                if (qqInfo.startsWith("{")) {
                    InfoBindBean infoBindBean = JSON.parseObject(qqInfo, InfoBindBean.class);
                    nick = infoBindBean.getName();
                } else {
                    if (qqInfo.startsWith("[")) {
                        List<InfoBindBean> infoBindBeans = JSON.parseArray(qqInfo, InfoBindBean.class);
                        nick = infoBindBeans.get(0).getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nick;
    }

    /**
     * Left empty; the presenter is made directly in initPersonalInfo.
     */
    @Override
    public void setPresenter(PersonalInfoPresenter presenter) {

    }

    /**
     * Presenter callback after a bind succeeds; it saves the authorized uid and the whole platform
     * map into the bean.
     */
    @Override
    public void bindSuccess(final String type) {

        switch (type) {
            case "qq":
                if (bindInfoMap != null) {
                    // The info is saved as the serialized map, so getQQNick/getWXNick can parse a
                    // name from it straight away.
                    bean.setQqId(bindInfoMap.get("uid"));
                    bean.setQqInfo(JSON.toJSONString(bindInfoMap));
                    if (StringUtil.isEmpty(getQQNick(), true)) {
                        qqBindStatus.setText("已绑定");
                    } else {
                        qqBindStatus.setText("已绑定(" + getQQNick() + ")");
                    }

                }
                showToast("QQ绑定成功");
                break;
            case "wx":
                if (bindInfoMap != null) {
                    bean.setWxId(bindInfoMap.get("uid"));
                    bean.setWxInfo(JSON.toJSONString(bindInfoMap));
                    if (StringUtil.isEmpty(getWXNick(), true)) {
                        wxBindStatus.setText("已绑定");
                    } else {
                        wxBindStatus.setText("已绑定(" + getWXNick() + ")");
                    }

                }
                showToast("微信绑定成功");
                break;
        }
    }

    /**
     * Clears only the stored id and not the info string; the stored id is what onClick checks to
     * choose between bind and unbind.
     */
    @Override
    public void unBindSuccess(final String type) {
        switch (type) {
            case "qq":
                bean.setQqId("");
                qqBindStatus.setText("未绑定");
                showToast("QQ解绑成功");
                break;
            case "wx":
                bean.setWxId("");
                wxBindStatus.setText("未绑定");
                showToast("微信解绑成功");
                break;
        }
    }

    /**
     * Presenter callback carrying the uploaded image URL; it starts the second step, saving that
     * URL as the user's portrait.
     */
    @Override
    public void uploadPortrait(String portraitUrl) {
        mPresenter.modifyPath(portraitUrl);
    }

    /*
     * 头像修改成功
     * */
    @Override
    public void modifyUrlSuccess(String path) {
        // The bean is updated only after the server confirms, so a failed modify keeps the old
        // path.
        showToast("头像修改成功");
        LogUtils.i(path);
        bean.setPicPath(path);
    }

    /**
     * Success of HnThirdLoginPresenter.unBindWxOrAli, used here only by the WeChat unbind, so it
     * always updates the WeChat row.
     */
    @Override
    public void onThirdLoginSuccess(int requestCode, Object obj) {
        unBindSuccess("wx");

    }

    /**
     * Empty; this screen only unbinds through the third-login presenter, so there is nothing to do
     * here.
     */
    @Override
    public void onAlreadyRegistered() {
    }
}
