/*
 * Shows the signed-in user's profile: portrait, nickname, masked phone number, real-name status,
 * user type and QQ/WeChat binding state. It reads a user info bean once, wires the views, fills
 * them in, and writes later changes back into the same bean. Nickname, phone and portrait edits go
 * through startActivityForResult and come back in onActivityResult. Portrait upload, bind and
 * unbind go through PersonalInfoPresenter, which answers through the IPersonalInfoView callbacks.
 * Binding first authorizes through the Umeng share SDK, and authListener keeps the returned map in
 * bindInfoMap until bindSuccess reads it. The package name and intent extras decide which rows are
 * shown or clickable.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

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
import com.symetor.fintech.app.commons.base.utils.TestTools;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.InfoBindBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PersonalInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonalInfoView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.picture.utils.SelectPicUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.framework.bluenet.util.AppUtils;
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

public class PersonalInfoActivity extends BaseGaViewActivity<PersonalInfoPresenter> implements IPersonalInfoView {

    /**
     * 0x065 is 101 in decimal; it is compared with requestCode only in the branch where resultCode
     * is 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 0x065;
    private static String compressPath = "/sdcard/portrait/";
    private ImageView portrait;
    private TextView nickname;
    private TextView username;
    private TextView phoneNum;
    private TextView phoneNum_hb;
    private TextView userType;
    private TextView realNameCertification;
    /**
     * Compressed local path of the most recently picked image, set in onActivityResult and handed
     * to the presenter for upload.
     */
    private String ImgPath;

    private TextView wxBindStatus;
    private TextView qqBindStatus;
    /**
     * Shared user info read in initVariables; this activity both reads it and writes nickname,
     * binding ids, binding info and picPath back into it, so later reads here see those updates.
     */
    private UserInfoResponseBean bean;
    /**
     * Built once in initPersonalInfo and reused when the portrait is tapped for preview.
     */
    private String portraitUrl;
    private String token;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initVariables() {
        // Must run before initView's work, because findView and initPersonalInfo both dereference
        // bean.
        bean = MemoryData.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // findView has to come first: initPersonalInfo writes into the views that findView looks
        // up.
        findView();
        initPersonalInfo();
    }

    /**
     * 初始化个人信息
     */
    private void initPersonalInfo() {
        // Router-supplied token; it is appended to the portrait URL here and to the fallback
        // preview URL in onClick.
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();

        String packageName = AppUtils.getPackageName(this);
        // Default Referer host; replaced by the second host when the package name contains "ayga".
        String zwfwHost = "https://portal-one.example";
        if (!TextUtils.isEmpty(packageName) && packageName.contains("ayga")) {
            zwfwHost = "https://portal-two.example";
        }
        // Parameters are appended with "&", so picPath is expected to already carry a query
        // string; e.g. picPath "P?a=1" with token "T" gives
        // "P?a=1&C-Dynamic-Password-Foruser=T&Referer=<host>".
        portraitUrl = bean.getPicPath() + "&C-Dynamic-Password-Foruser=" + token + "&Referer=" + zwfwHost;

        // Packages whose name contains "hebei" swap the phone row for its alternate row; both rows
        // get the same masked number below, so either one shows it.
        if (!TextUtils.isEmpty(packageName) && packageName.contains("hebei")) {
            findViewById(R.id.rl_phone_num).setVisibility(View.GONE);
            findViewById(R.id.rl_phone_num_hb).setVisibility(View.VISIBLE);
            //河北版本去掉QQ绑定
            findViewById(R.id.rl_qq_bind).setVisibility(View.GONE);
        }

        // Error and placeholder both fall back to the default head icon, so a failed or slow load
        // never leaves the image empty.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_mine_head_default)
                .placeholder(R.mipmap.icon_mine_head_default)
                .override(50, 0);
        Glide.with(this).load(portraitUrl).apply(options).into(portrait);
        nickname.setText(bean.getNickname());
        String phoneNumberStr = bean.getPhone();
        // Keeps the first three and everything from index 7 on, e.g. "12345678901" becomes
        // "123****8901"; the string needs at least 7 characters or substring throws.
        if (!StringUtil.isEmpty(phoneNumberStr, true)) {
            String s1 = phoneNumberStr.substring(0, 3);
            String s2 = phoneNumberStr.substring(7);
            String phNum = s1 + "****" + s2;
            phoneNum.setText(phNum);
            phoneNum_hb.setText(phNum);
        }
        String userRealLvl = bean.getUserRealLvl();
        //只有实名认证等级大于2，显示已实名认证
        if (userRealLvl != null && (userRealLvl.equals("RC03") || userRealLvl.equals("RC04") || userRealLvl.equals("RC05"))) {
            realNameCertification.setText("已认证");
            username.setText(bean.getUserName());
        } else {
            realNameCertification.setText("未认证");
            username.setText(bean.getLoginNo());
        }
        // 0 means natural person; every other value is shown as legal person.
        userType.setText(
                bean.getUser_Type() == 0 ? "自然人" : "法人");

        // A non-empty id counts as bound; the label adds the nickname parsed from the stored info
        // when one can be read, and unbound rows keep the layout's own text.
        if (!TextUtils.isEmpty(bean.getQqId())) {
            if (StringUtil.isEmpty(getQQNick(), true)) {
                qqBindStatus.setText("已绑定");
            } else {
                qqBindStatus.setText("已绑定" + "(" + getQQNick() + ")");
            }
        }
        if (!TextUtils.isEmpty(bean.getWxId())) {
            if (StringUtil.isEmpty(getWXNick(), true)) {
                wxBindStatus.setText("已绑定");
            } else {
                wxBindStatus.setText("已绑定" + "(" + getWXNick() + ")");
            }
        }
    }

    /**
     * Kept as fields so the intent extras in findView can hide the whole QQ or WeChat row.
     */
    private RelativeLayout rlQQBind;
    private RelativeLayout rlWxBind;
    private ImageView ivPhoneArrow;

    /**
     * 初始化控件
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
        portrait = findViewById(R.id.img_portrait);
        portrait.setOnClickListener(this);
        nickname = findViewById(R.id.txt_nickname);
        username = findViewById(R.id.txt_username);
        phoneNum = findViewById(R.id.txt_phone);
        phoneNum_hb = findViewById(R.id.txt_phone_hb);
        userType = findViewById(R.id.txt_user_type);
        realNameCertification = findViewById(R.id.txt_certification_status);
        qqBindStatus = findViewById(R.id.tv_qq_bind_status);
        wxBindStatus = findViewById(R.id.tv_wx_bind_status);
        // Binding status texts are visible only for user type 0 and hidden for every other type.
        if (bean.getUser_Type() == 0) {
            qqBindStatus.setVisibility(View.VISIBLE);
            wxBindStatus.setVisibility(View.VISIBLE);
        } else {
            qqBindStatus.setVisibility(View.GONE);
            wxBindStatus.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String showQQ = bundle.getString("showQQ");
                String showWeixin = bundle.getString("showWeixin");
                String phoneClicked = bundle.getString("phoneClicked");
                // An extra equal to "no" hides the row; a missing extra or any other value leaves
                // it visible.
                if (!TextUtils.isEmpty(showQQ) && "no".equals(showQQ)) {
                    rlQQBind.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showWeixin) && "no".equals(showWeixin)) {
                    rlWxBind.setVisibility(View.GONE);
                }
                // With "no" the phone row gets no click listener, its arrow is hidden, and a 20dp
                // end margin fills the arrow's space.
                if (!TextUtils.isEmpty(phoneClicked) && "no".equals(phoneClicked)) {
                    ivPhoneArrow.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneNum.getLayoutParams();
                    //通过 传入dp值 转成px值
                    layoutParams.setMarginEnd(dp2px(this, 20.0f));
                    phoneNum.setLayoutParams(layoutParams);
                } else {
                    // In every other case (other value, no extras, no intent) the phone row stays
                    // clickable and opens the phone modifier.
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
     * Converts dp to pixels with the display density and truncates toward zero; e.g. 20dp at
     * density 2.0 gives 40px, at 1.5 gives 30px.
     */
    static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void finish() {
        super.finish();
        setResult(1);
    }

    @Override
    public void onClick(View view) {
        // Request codes used here are matched in onActivityResult: 1001 for the phone, 4 for the
        // nickname, and 1 or the camera code for the picture picker.
        int id = view.getId();
        //修改头像
        if (id == R.id.rl_portrait) {
            SelectPicUtil.getInstance()
                    .showTypeDialog(this, "111", PictureConfig.SINGLE, true);
        //修改手机号
        } else if (id == R.id.rl_phone_num) {
            // The result for 1001 is handled in the last branch of onActivityResult, which
            // redisplays the phone from bean.
            startActivityForResult(CallphoneModifierActivity.class, 1001);
        //查看图片
        } else if (id == R.id.img_portrait) {
            //图片list适配
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            // With a stored picture path the authenticated portraitUrl is previewed; otherwise a
            // fixed image URL is built from the image download host plus the same token.
            if (!TextUtils.isEmpty(MemoryData.getInstance().getUserInfo().getPicPath())) {
                media.setPath(portraitUrl);
            } else {
                media.setPath(Hosts.getInstance().getImageDownloadPath() + "/image-service/downloadImage?bucketId=GSP_PRIVATE&C-App-Id=YOUR_APP_ID&ObjNm=20200528121307106100010407064331.jpg&Referer=" + Hosts.getInstance().getImageDownloadPath() + "&C-Dynamic-Password-Foruser=" + token);
            }
            selectList.add(media);
            // Opens an external preview of the one-item list starting at index 0.
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(0, selectList);
        //昵称
        } else if (id == R.id.rl_nickname) {
            Intent intent = new Intent(this, UserNickNameActivity.class);
            // Request code 4 returns the new name in the "nickName" extra.
            startActivityForResult(intent, 4);
        //QQ
        } else if (id == R.id.rl_qq_bind) {
            // Binding state is checked at click time from bean, so it reflects earlier bind or
            // unbind results in this screen.
            boolean isBindQq = !TextUtils.isEmpty(bean.getQqId());
            DialogFactory.getYesOrNoDialog(PersonalInfoActivity.this, "温馨提示",
                    isBindQq ? "您正在进行解绑QQ操作，是否继续？" : "您正在进行绑定QQ操作，是否继续？",
                    0,
                    new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isOk) {
                            if (isOk) {
                                if (isBindQq) {
                                    // For unbinding, the typed login password is MD5-hashed with
                                    // MD5Encoder before it reaches the presenter; cancelling the
                                    // input dialog sends nothing.
                                    DialogFactory.getTextEditDialog(mActivity,
                                            "请输入" + getResources().getString(R.string.app_realname) + "登录密码", "请输入...",
                                            (int requestCode1, boolean isCancle, String text) -> {
                                                if (!isCancle) {
                                                    mPresenter.unBind("qq", MD5Encoder.getMD5Str(text));
                                                }
                                            }).show();
                                } else {
                                    // Not bound yet, so binding starts with third-party
                                    // authorization instead of a server call.
                                    wxOrqqAuthorization(SHARE_MEDIA.QQ);
                                }
                            }
                        }
                    })
                    .show();
        //微信
        } else if (id == R.id.rl_wx_bind) {
            // Same flow as QQ: unbinding asks for the login password, binding starts WeChat
            // authorization.
            boolean isBind = !TextUtils.isEmpty(this.bean.getWxId());
            DialogFactory.getYesOrNoDialog(PersonalInfoActivity.this, "温馨提示",
                    isBind ? "您正在进行解绑微信操作，是否继续？" : "您正在进行绑定微信操作，是否继续？",
                    0, new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isOk) {
                            if (isOk) {
                                if (isBind) {
                                    DialogFactory.getTextEditDialog(mActivity,
                                            "请输入" + getResources().getString(R.string.app_realname) + "登录密码", "请输入...",
                                            (int requestCode1, boolean isCancle, String text) -> {
                                                if (!isCancle) {
                                                    mPresenter.unBind("wx", MD5Encoder.getMD5Str(text));
                                                }
                                            }).show();
                                } else {
                                    wxOrqqAuthorization(SHARE_MEDIA.WEIXIN);
                                }
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Created only when authorization starts, so it stays null if the user never binds in this
     * screen.
     */
    private UMShareAPI mShareAPI;

    /**
     * qq或者微信授权
     */
    private void wxOrqqAuthorization(SHARE_MEDIA share_media) {
        mShareAPI = UMShareAPI.get(this);
        // Authorization is attempted only when the target app is installed; otherwise a toast
        // names the missing app.
        if (mShareAPI.isInstall(this, share_media)) {
            //第三方授权提示切外网
            TestTools.switchingNetwork(mActivity, "三方授权", "请切换到外网获取三方授权信息，是否已经切到外网？", (requestCode, isOk) -> {
                UMShareConfig config = new UMShareConfig();
                // Makes the SDK run authorization as part of fetching user info, so the map given
                // to authListener comes from a fresh authorization.
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                // The outcome arrives asynchronously in authListener's onComplete, onError or
                // onCancel.
                mShareAPI.getPlatformInfo(mActivity, share_media, authListener);
            });
        } else {
            // Platforms other than WeChat and QQ fall through with no message.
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
        // Released only if wxOrqqAuthorization ran, since that is the only place mShareAPI is
        // assigned.
        if (mShareAPI != null) {
            mShareAPI.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first and for every request code, so the share SDK can finish its own
        // authorization round trip.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                // Request code 1 and the camera code share one path: take the first selected item,
                // show it, then upload it.
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
                    if (selectedList != null) {
                        LocalMedia localMedia = selectedList.get(0);
                        // Uses the compressed path rather than the original file path.
                        ImgPath = localMedia.getCompressPath();
                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.icon_mine_head_default)
                                .placeholder(R.mipmap.icon_mine_head_default)
                                .override(50, 50);
                        // The new image is shown locally before the upload result is known.
                        Glide.with(this).load(ImgPath).apply(options).into(portrait);
                        try {
                            // Exceptions from starting the upload are only printed; the local
                            // preview stays in place.
                            mPresenter.uploadPortrait(ImgPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    // The returned nickname updates both the view and bean.
                    String nick = data.getStringExtra("nickName");
                    nickname.setText(nick);
                    bean.setNickname(nick);
                    break;
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    ArrayList<LocalMedia> result = new ArrayList<>();
                    for (ImageItem imageItem : images) {
                        LocalMedia lm = new LocalMedia();
                        lm.setCompressPath(imageItem.path);
                        result.add(lm);
                    }
                }
            }
        } else if (requestCode == 1001) { //返回手机号修改后的页面,修改显示手机号
            // The phone is re-read from bean rather than from the returned Intent.
            String phone = bean.getPhone();
            LogUtils.e("手机号修改person" + phone);
            if (!StringUtil.isEmpty(phone, true)) {
                String s1 = phone.substring(0, 3);
                String s2 = phone.substring(7);
                String phNum = s1 + "****" + s2;
                phoneNum.setText(phNum);
            }
        }
        // The base class gets the result last, after this activity's handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取微信昵称
     */
    public String getWXNick() {
        // The stored info may be a JSON object or a JSON array, in which case the first element is
        // used; empty text, text starting with neither bracket, an empty array or a parse failure
        // all return "", because exceptions are caught.
        LogUtils.i(bean.getWxInfo());
        String name = "";
        try {
            String wxInfo = bean.getWxInfo();
            if (!StringUtil.isEmpty(wxInfo, true)) {
                if (wxInfo.startsWith("{")) {
                    InfoBindBean infoBindBean = JSON.parseObject(wxInfo, InfoBindBean.class);
                    name = infoBindBean.getName();
                } else if (wxInfo.startsWith("[")) {
                    List<InfoBindBean> infoBindBeans = JSON.parseArray(wxInfo, InfoBindBean.class);
                    InfoBindBean infoBindBean2 = infoBindBeans.get(0);
                    name = infoBindBean2.getName();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return name;
    }

    /**
     * 获取qq昵称
     */
    public String getQQNick() {
        // Same parsing rules as getWXNick, applied to the stored QQ info.
        LogUtils.i(bean.getQqInfo());
        String name = "";
        try {
            String qqInfo = bean.getQqInfo();
            if (!StringUtil.isEmpty(qqInfo, true)) {
                if (qqInfo.startsWith("{")) {
                    InfoBindBean infoBindBean = JSON.parseObject(qqInfo, InfoBindBean.class);
                    name = infoBindBean.getName();
                } else if (qqInfo.startsWith("[")) {
                    List<InfoBindBean> infoBindBeans = JSON.parseArray(qqInfo, InfoBindBean.class);
                    InfoBindBean infoBindBean2 = infoBindBeans.get(0);
                    name = infoBindBean2.getName();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return name;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the IPersonalInfoView the presenter reports back to.
        new PersonalInfoPresenter(this);
    }

    @Override
    public void bindSuccess(String bindType) {
        // Uses bindInfoMap saved in onComplete; if it is null only the toast is shown and bean is
        // left unchanged.
        switch (bindType) {
            case "qq":
                if (this.bindInfoMap != null) {
                    this.bean.setQqId(bindInfoMap.get("uid"));
                    // The map is stored as a JSON object, so getQQNick later parses it through its
                    // "{" branch.
                    this.bean.setQqInfo(JSON.toJSONString(bindInfoMap));
                    if (StringUtil.isEmpty(getQQNick(), true)) {
                        qqBindStatus.setText("已绑定");
                    } else {
                        qqBindStatus.setText("已绑定" + "(" + getQQNick() + ")");
                    }
                }
                showToast("QQ绑定成功");
                break;
            case "wx":
                if (this.bindInfoMap != null) {
                    this.bean.setWxId(bindInfoMap.get("uid"));
                    this.bean.setWxInfo(JSON.toJSONString(bindInfoMap));
                    if (StringUtil.isEmpty(getWXNick(), true)) {
                        wxBindStatus.setText("已绑定");
                    } else {
                        wxBindStatus.setText("已绑定" + "(" + getWXNick() + ")");
                    }
                }
                showToast("微信绑定成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void unBindSuccess(String type) {
        switch (type) {
            case "qq":
                // An empty id makes the next tap on the row offer binding again, since the bind
                // check tests for empty text.
                bean.setQqId("");
                qqBindStatus.setText("未绑定");
                showToast("QQ解绑成功");
                break;
            case "wx":
                bean.setWxId("");
                wxBindStatus.setText("未绑定");
                showToast("微信解绑成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadPortrait(String url) {
        // Callback that passes the received url on to the presenter's modifyPath.
        mPresenter.modifyPath(url);
    }

    @Override
    public void modifyUrlSuccess(String coreUrl) {
        showToast("头像修改成功");
        LogUtils.i(coreUrl);
        // Returns the new portrait URL to the caller under "portraitUrl" and records it in bean's
        // picPath.
        Intent intent = new Intent();
        intent.putExtra("portraitUrl", coreUrl);
        setResult(RESULT_OK, intent);
        bean.setPicPath(coreUrl);
    }

    /**
     * Receives the share SDK's authorization outcome for both QQ and WeChat.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showToast("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // Saved before calling the presenter so bindSuccess can copy the uid and info into
            // bean.
            bindInfoMap = map;
            switch (platform) {
                case WEIXIN:
                    // The "wx" and "qq" type strings sent here are the same ones matched in
                    // bindSuccess and unBindSuccess.
                    mPresenter.bind(map, "wx");

                    break;
                case QQ:
                    mPresenter.bind(map, "qq");
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Cleared so a later bindSuccess can't pick up the map from an earlier authorization.
            if ((bindInfoMap != null)) {
                bindInfoMap = null;
            }
            switch (platform) {
                case QQ:
                    LogUtils.e("QQ授权失败" + t.toString());
                    showToast("QQ授权失败" + t.toString());
                    break;
                case WEIXIN:
                    LogUtils.e("微信授权失败" + t.toString());
                    showToast("微信授权失败" + t.toString());
                    break;
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling clears the saved map in the same way as an error.
            if ((bindInfoMap != null)) {
                bindInfoMap = null;
            }
            showToast("授权取消");
        }
    };

    /**
     * Holds the latest successful authorization map between onComplete and bindSuccess, and is
     * nulled on error or cancel.
     */
    private Map<String, String> bindInfoMap;
}
