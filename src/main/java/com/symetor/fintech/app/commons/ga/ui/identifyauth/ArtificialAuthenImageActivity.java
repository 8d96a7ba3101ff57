/*
 * Collects up to five photos for a manual company authentication or appeal, uploads each one and
 * then submits them together with the company details. Tapping a photo slot sets imgFlag and opens
 * a popup, whose buttons request permissions; authorizationSuccessful then opens the gallery, the
 * library camera or YNCameraActivity. onActivityResult turns the returned image into filePath and
 * fileName and starts the upload. The upload callback stores the download URL in urls under
 * fileName and sets that slot's code flag. The submit button runs updateData, which checks those
 * flags, rebuilds each slot's file name from its timestamp to find its URL, and sends the request;
 * onAuthArtificialSuccess handles the reply.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthAritificialPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ImageUploadFromAppsPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ObjectImageUploadPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthAritificial;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageUploadView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOSUploadImage;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.utils.ImageDownloadUrlGenerateUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Both onOSUploadSuccess and imageUploadSuccess run the same slot bookkeeping, so an upload result
 * lands in the same slot whichever interface reports it.
 */
public class ArtificialAuthenImageActivity extends GABaseActivity implements IOSUploadImage, IAuthAritificial, IImageUploadView {
    private ImageView img_artificial_code;
    private ImageView img_artificial_front;
    private ImageView img_artificial_back;
    private ImageView img_artificial_group;
    private ImageView img_artificial_assistant;
    private Context mContext;
    /**
     * Slot the current pick belongs to: "1" front, "2" back, "3" group, "4" code or license, "5"
     * assistant. onClick sets it, and the result and upload callbacks read it later, so it has to
     * stay unchanged until the upload returns.
     */
    private String imgFlag;
    /**
     * Maps each uploaded file name to its download URL. Picking a slot again adds a new key with a
     * new timestamp and leaves the old entry in place, which is why updateData matches keys
     * against the current names.
     */
    private HashMap<String, String> urls;
    private Button btn_artificial;
    private LinearLayout ll_artificial;
    private PopupWindow mPhotoPopUpWindow;
    private ImageUploadFromAppsPresenter imageUploadFromAppsPresenter;
    private UserInfoResponseBean info;
    /**
     * Each code_N is 0 until slot N uploads, then set to N; updateData tests code_N != N to find
     * missing photos.
     */
    private int code_1;
    private int code_2;
    private int code_3;
    private int code_4;
    private int code_5;

    /**
     * These defaults are replaced in initVariables by intent extras. type "0" submits a manual
     * authentication, "1" submits an appeal, and any other value is sent as category "06".
     */
    private String type = "0";
    private String typeCode = "C01";
    private String typePersonCode = "111";
    private int userType;
    private String companyCode;
    private String companyName;
    private String companyPersonName;
    private String companyPersonCode;

    private LinearLayout ll_assistant;
    private EditText ed_content;
    private EditText ed_mobile;

    private ObjectImageUploadPresenter objectImageUploadPresenter;
    private AuthAritificialPresenter authAritificialPresenter;
    /**
     * Time of the latest pick per slot, baked into that slot's file name; updateData rebuilds the
     * names from these values, so they must match the keys the upload callback stored.
     */
    private long timestamp1;
    private long timestamp2;
    private long timestamp3;
    private long timestamp4;
    private long timestamp5;
    /**
     * The most recent pick. The upload callback reads both fields when it runs: fileName becomes
     * the urls key, filePath is shown as the preview.
     */
    private String fileName;
    private String filePath;

    /**
     * Runs before the lifecycle callbacks, so urls exists and imgFlag points at the front slot
     * before any click.
     */
    public ArtificialAuthenImageActivity() {
        imgFlag = "1";
        urls = new HashMap<>();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        mContext = this;
        // User info comes from the in-memory singleton; userType 1 enables the company checks in
        // updateData.
        info = MemoryData.getInstance().getUserInfo();
        userType = info.getUser_Type();

        typeCode = getIntent().getStringExtra("typeCode");
        typePersonCode = getIntent().getStringExtra("typePersonCode");
        type = getIntent().getStringExtra("type");
        userType = info.getUser_Type();
        companyCode = getIntent().getStringExtra("companyCode");
        companyName = getIntent().getStringExtra("companyName");
        companyPersonCode = getIntent().getStringExtra("companyPersonCode");
        companyPersonName = getIntent().getStringExtra("companyPersonName");

        // Each presenter gets this activity as its view, so its results come back through the
        // interface methods below.
        objectImageUploadPresenter = new ObjectImageUploadPresenter(this);
        authAritificialPresenter = new AuthAritificialPresenter(this);
        imageUploadFromAppsPresenter = new ImageUploadFromAppsPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_artificial_authen_img;
    }

    @Override
    protected void initView() {
        ll_artificial = (LinearLayout) findViewById(R.id.artificial_root);

        img_artificial_code = (ImageView) findViewById(R.id.img_artificial_code);
        img_artificial_code.setOnClickListener(this);
        img_artificial_front = (ImageView) findViewById(R.id.img_artificial_front);
        img_artificial_front.setOnClickListener(this);
        img_artificial_back = (ImageView) findViewById(R.id.img_artificial_back);
        img_artificial_back.setOnClickListener(this);
        img_artificial_group = (ImageView) findViewById(R.id.img_artificial_group);
        img_artificial_group.setOnClickListener(this);
        img_artificial_assistant = (ImageView) findViewById(R.id.img_artificial_assistant);
        img_artificial_assistant.setOnClickListener(this);

        ll_assistant = (LinearLayout) findViewById(R.id.ll_artificial_assistant);
        ed_content = (EditText) findViewById(R.id.ed_artificial_cotent);
        ed_mobile = (EditText) findViewById(R.id.ed_artificial_mobile);

        btn_artificial = (Button) findViewById(R.id.btn_artificial);
        btn_artificial.setOnClickListener(this);

        // The assistant photo and the appeal fields appear only for appeals (type "1"); an empty
        // type leaves the layout's default visibility.
        if (!TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {    //事后申诉
                ll_assistant.setVisibility(View.VISIBLE);
            } else {
                ll_assistant.setVisibility(View.GONE);
            }
        }

        TextView txt_artificial_code_title = (TextView) findViewById(R.id.txt_artificial_code_title);
        TextView txt_artificial_group = (TextView) findViewById(R.id.txt_artificial_group);
        TextView txt_artificial_front = (TextView) findViewById(R.id.txt_artificial_front);
        TextView txt_artificial_back = (TextView) findViewById(R.id.txt_artificial_back);

        // typeCode picks the captions for the credential and group photos. C04 and C09 also
        // relabel the front and back photos as the operator's ID, and any other code keeps the
        // layout text.
        switch (typeCode) {
            case "C01":    //统一社会信用代码
                txt_artificial_code_title.setText("一、统一社会信用代码照片");
                txt_artificial_group.setText("三、法人代表人手持本人证件、统一社会信用代码证照合影");
                break;
            case "C02":    //社会组织法人登记证
                txt_artificial_code_title.setText("一、社会组织法人登记证照片");
                txt_artificial_group.setText("三、法人代表人手持本人证件、社会组织法人登记证书合影");
                break;
            case "C03":    //机关事业单位法人证书照片
                txt_artificial_code_title.setText("一、机关事业单位法人证照片");
                txt_artificial_group.setText("三、法人代表人手持本人证件、机关事业单位法人证书合影");
                break;
            case "C04":    //个体工商户
                txt_artificial_code_title.setText("一、统一社会信用代码照片");
                txt_artificial_group.setText("三、经营者手持本人证件、统一社会信用代码证照合影");
                txt_artificial_front.setText("二、经营者的证件照片(正面)");
                txt_artificial_back.setText("           经营者的证件照片(反面)");
                break;
            case "C09":    //其他法人或其他组织
                txt_artificial_code_title.setText("一、其他法人或其他组织有效证件照片");
                txt_artificial_group.setText("三、经营者手持本人证件、其他法人或其他组织有效证件合影");
                txt_artificial_front.setText("二、经营者的证件照片(正面)");
                txt_artificial_back.setText("           经营者的证件照片(反面)");
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves the page's slots and button and also the popup's three buttons, because
     * showPop registers this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_artificial_code) {
            imgFlag = "4";
            showPop();
        } else if (i == R.id.img_artificial_front) {
            imgFlag = "1";
            showPop();
        } else if (i == R.id.img_artificial_back) {
            imgFlag = "2";
            showPop();
        } else if (i == R.id.img_artificial_group) {
            imgFlag = "3";
            showPop();
        } else if (i == R.id.btn_artificial) {
            updateData();
        } else if (i == R.id.txt_img_pick) {    //从相册中选择
            // Request code 1 means gallery and 2 means camera; authorizationSuccessful gets the
            // code back once the permissions are granted.
            accessPermissions("", 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (i == R.id.txt_take_photo) {    //拍照
            accessPermissions("", 2, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (i == R.id.img_artificial_assistant) {
            imgFlag = "5";
            showPop();
        } else if (i == R.id.txt_cancel) {
            // Dismissing fires the popup's dismiss listener, which restores full window
            // brightness.
            mPhotoPopUpWindow.dismiss();
        }
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // Case 1 opens a single-image gallery pick with cropping, and its result comes back as
        // request 1. onActivityResult reads the crop path of that pick.
        switch (permissionsrequestCode) {
            case 1: //获取权限之后执行
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(false)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .previewEggs(true)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .previewEggs(true)
                        .forResult(1);
                // The popup closes only after the picker is launched; dismissPhotoPopUpWindow also
                // resets the window alpha.
                dismissPhotoPopUpWindow();
                break;
            case 2:
                //相机
                dismissPhotoPopUpWindow();
                // The ID front and back (flags 1 and 2) use YNCameraActivity with type 1 or 2 and
                // request 10086. Other slots use the library camera with cropping, answered as
                // PictureConfig.REQUEST_CAMERA.
                if (imgFlag.equals("1")) {
                    Intent intent = new Intent(mContext, YNCameraActivity.class);
                    intent.putExtra("type", 1);//代表拍照正面
                    startActivityForResult(intent, 10086);
                } else if (imgFlag.equals("2")) {
                    Intent intent = new Intent(mContext, YNCameraActivity.class);
                    intent.putExtra("type", 2);//代表拍照反面
                    startActivityForResult(intent, 10086);
                } else {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageFormat(".JPEG")
                            .enableCrop(true)
                            .freeStyleCropEnabled(true)
                            .forResult(PictureConfig.REQUEST_CAMERA);
                }
                break;
        }
    }

    /**
     * 显示pop
     */
    private void showPop() {
        // A new popup is inflated and assigned to mPhotoPopUpWindow on each call, so txt_cancel
        // and dismissPhotoPopUpWindow act on the latest one.
        View photoPopUpView = LayoutInflater.from(ArtificialAuthenImageActivity.this).inflate(R.layout.layout_photo_artificial, null);
        TextView txt_take_photo = (TextView) photoPopUpView.findViewById(R.id.txt_take_photo);
        TextView txt_select = (TextView) photoPopUpView.findViewById(R.id.txt_img_pick);
        TextView txt_cancel = (TextView) photoPopUpView.findViewById(R.id.txt_cancel);
        txt_take_photo.setOnClickListener(this);
        txt_select.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);

        mPhotoPopUpWindow = new PopupWindow(ArtificialAuthenImageActivity.this);
        mPhotoPopUpWindow.setBackgroundDrawable(new ColorDrawable(ArtificialAuthenImageActivity.this.getResources().getColor(R.color.white)));
        photoPopUpView.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        mPhotoPopUpWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPhotoPopUpWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPhotoPopUpWindow.setContentView(photoPopUpView);
        mPhotoPopUpWindow.setFocusable(true);
        mPhotoPopUpWindow.setTouchable(true);
        mPhotoPopUpWindow.setOutsideTouchable(true);
        // Restores brightness however the popup closes, including an outside touch, which
        // setOutsideTouchable allows.
        mPhotoPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // The window is dimmed to alpha 0.3 before the popup shows, and lighton sets it back to 1.
        lightoff();
        mPhotoPopUpWindow.showAtLocation(ll_artificial, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Alpha is a window attribute, so it has to be written back with setAttributes to take effect.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭选择图片的PopUpWindow
     */
    private void dismissPhotoPopUpWindow() {
        // lighton runs here and again from the dismiss listener; both set alpha to 1, so the
        // repeat changes nothing.
        mPhotoPopUpWindow.dismiss();
        lighton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick leaves every slot and field as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Selection mode is single, so the first entry is the chosen image.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null) {
                        return;
                    }
                    LocalMedia local = selectList.get(0);
                    File file = new File(local.getCutPath());
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The limit is on file size: 1024 * 1024 * 5 = 5,242,880 bytes. A
                    // 6,000,000-byte crop is recompressed and saved to cache, and its new path
                    // replaces filePath; anything at or under the limit is uploaded as is.
                    if (file.length() > 1024 * 1024 * 5) {
                        //如果图片大于5M  进行压缩
                        Bitmap bitmap1 = compressImage(bitmap);
                        String saveImageToGallery = saveImageToGallery(bitmap1);
                        filePath = saveImageToGallery;
                        //释放原图片资源
                        bitmap.recycle();
                        bitmap1.recycle();
                    } else {
                        filePath = file.getAbsolutePath();
                    }

                    // saveImageToGallery returns "" on failure, and in that case nothing is
                    // uploaded and the slot stays empty.
                    if (!TextUtils.isEmpty(filePath)) {
                        // Each name is loginNo + millis + a slot suffix; with loginNo "u1" and
                        // timestamp 1234 the front name is "u11234_positive.jpeg". The timestamp
                        // field must be set before the name is built, because updateData rebuilds
                        // the name from it.
                        if ("1".equals(imgFlag)) {    //点击身份证人像面照
                            timestamp1 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp1 + "_positive.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp1 + "_positive.jpeg");
                        } else if ("2".equals(imgFlag)) {    //点击身份证国徽面照
                            timestamp2 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp2 + "_opposite.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp2 + "_opposite.jpeg");
                        } else if ("3".equals(imgFlag)) {    //点击法定代表人手持身份证
                            timestamp3 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp3 + "_group.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp3 + "_group.jpeg");
                        } else if ("4".equals(imgFlag)) {    //点击营业执照照片
                            timestamp4 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp4 + "_license.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp4 + "_license.jpeg");
                        } else if ("5".equals(imgFlag)) {
                            timestamp5 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp5 + "_assistant.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp5 + "_assistant.jpeg");
                        }
                    }
                    break;
                // Only flags 3, 4 and 5 appear here, because flags 1 and 2 never open the library
                // camera and come back as request 10086.
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list == null) {
                        return;
                    }
                    LocalMedia media = list.get(0);
                    File file_camera = new File(media.getCutPath());
                    Bitmap bitmap_camera = BitmapFactory.decodeFile(file_camera.getAbsolutePath());
                    if (file_camera.length() > 1024 * 1024 * 5) {
                        //如果图片大于5M  进行压缩
                        Bitmap bitmap1 = compressImage(bitmap_camera);
                        String saveImageToGallery = saveImageToGallery(bitmap1);
                        filePath = saveImageToGallery;
                        bitmap1.recycle();
                    } else {
                        filePath = file_camera.getAbsolutePath();
                    }
                    //释放原图片资源
                    bitmap_camera.recycle();
                    if (!TextUtils.isEmpty(filePath)) {
                        if ("3".equals(imgFlag)) {    //点击法定代表人手持身份证
                            timestamp3 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp3 + "_group.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp3 + "_group.jpeg");
                        } else if ("4".equals(imgFlag)) {    //点击营业执照照片
                            timestamp4 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp4 + "_license.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp4 + "_license.jpeg");
                        } else if ("5".equals(imgFlag)) {    //其他
                            timestamp5 = System.currentTimeMillis();
                            fileName = info.getLoginNo() + timestamp5 + "_assistant.jpeg";
                            uploadImg(filePath, info.getLoginNo() + timestamp5 + "_assistant.jpeg");
                        }
                    }
                    break;
                // The custom camera returns a ready file path in the "result" extra, so there is
                // no size check or compression, and only the front and back slots are handled.
                case 10086: //自定义相机返回文件
                    filePath = data.getStringExtra("result");
                    if ("1".equals(imgFlag)) {    //点击身份证人像面照
                        timestamp1 = System.currentTimeMillis();
                        fileName = info.getLoginNo() + timestamp1 + "_positive.jpeg";
                        uploadImg(filePath, info.getLoginNo() + timestamp1 + "_positive.jpeg");
                    } else if ("2".equals(imgFlag)) {    //点击身份证国徽面照
                        timestamp2 = System.currentTimeMillis();
                        fileName = info.getLoginNo() + timestamp2 + "_opposite.jpeg";
                        uploadImg(filePath, info.getLoginNo() + timestamp2 + "_opposite.jpeg");
                    }
                    break;
            }
        }
    }

    /**
     * Only path is uploaded and name is just logged; the urls key comes from the fileName field
     * when the callback runs.
     */
    private void uploadImg(String path, String name) {
        File file = new File(path);
        LogUtils.e("long", file.getAbsolutePath() + "=====" + file.getName() + "===" + path + "===" + name + file.length());
        imageUploadFromAppsPresenter.uploadImage(path);
    }

    private void updateData() {
        String content = "";
        String mobile = ed_mobile.getText().toString();
        // The checks apply only to userType 1; any other user goes straight to building the
        // request. The checks run in order, so the first missing item is the one reported.
        if (1 == userType) {
            if (TextUtils.isEmpty(companyPersonName)) {
                showToast("请填写法人姓名");
                return;
            }
            if (!RegularStrings.isLegalName(companyPersonName)) {
                showToast("请填写正确的法人姓名");
                return;
            }
            if (TextUtils.isEmpty(companyPersonCode)) {
                showToast("请填写法人证件号");
                return;
            }
            if (TextUtils.isEmpty(companyName)) {
                showToast("请填写企业名称");
                return;
            }
            if (TextUtils.isEmpty(companyCode)) {
                showToast("请填写法人企业证件号");
                return;
            }
            // An empty map means no upload has succeeded. The code flags then confirm each
            // required slot one by one.
            if (urls.isEmpty()) {
                showToast("请填写相应照片");
                return;
            }
            if (code_1 != 1) {
                showToast("请填写身份证人像面照片");
                return;
            }
            if (code_2 != 2) {
                showToast("请填写身份证国徽面照片");
                return;
            }
            if (code_3 != 3) {
                showToast("请填写合照");
                return;
            }
            if (code_4 != 4) {
                showToast("请填写营业执照照片");
                return;
            }
            // Appeals also need the assistant photo, the appeal text and a contact phone.
            if ("1".equals(type)) {    //事后申诉
                if (code_5 != 5) {
                    showToast("请填写辅助照片");
                    return;
                }
                content = ed_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写申诉内容");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请填写申诉联系电话");
                    return;
                }
            }
        }

        // Each urls key is compared with the names rebuilt from the current timestamps and gets
        // code "00" to "04" by slot. A slot never picked has timestamp 0, so its rebuilt name ends
        // in "0_positive.jpeg" or similar and matches no stored key.
        List<GspUc99004RequestBean.Item> applyMaterials = new ArrayList<>();
        for (Map.Entry<String, String> map_item : urls.entrySet()) {
            GspUc99004RequestBean.Item item = new GspUc99004RequestBean.Item();
            if (map_item.getKey().equals(info.getLoginNo() + timestamp1 + "_positive.jpeg")) {
                item.setName("法定代表人身份证原件人像面");
                item.setUrl(map_item.getValue());
                item.setCode("00");
            } else if (map_item.getKey().equals(info.getLoginNo() + timestamp2 + "_opposite.jpeg")) {
                item.setName("法定代表人身份证原件国徽面");
                item.setUrl(map_item.getValue());
                item.setCode("01");
            } else if (map_item.getKey().equals(info.getLoginNo() + timestamp3 + "_group.jpeg")) {
                item.setName("法定代表人手持身份证");
                item.setUrl(map_item.getValue());
                item.setCode("02");
            } else if (map_item.getKey().equals(info.getLoginNo() + timestamp4 + "_license.jpeg")) {
                item.setName("营业执照正面");
                item.setUrl(map_item.getValue());
                item.setCode("03");
            } else if (map_item.getKey().equals(info.getLoginNo() + timestamp5 + "_assistant.jpeg")) {
                item.setName("其他");
                item.setUrl(map_item.getValue());
                item.setCode("04");
            } else {
                continue;
            }
            // An entry whose key matches no slot, such as one left from an earlier pick, is skipped.
            applyMaterials.add(item);
        }
        //根据code从小到大排序
        Collections.sort(applyMaterials, new Comparator<GspUc99004RequestBean.Item>() {
            @Override
            public int compare(GspUc99004RequestBean.Item item1, GspUc99004RequestBean.Item item2) {
                int flag = 0;
                int i1 = Integer.parseInt(item1.getCode());
                int i2 = Integer.parseInt(item2.getCode());
                if (i1 > i2) {
                    flag = 1;
                } else {
                    flag = -1;
                }
                return flag;
            }
        });
        // The materials travel as one JSON string. The third argument maps type "0" to "02", "1"
        // to "03" and anything else to "06". Appeal text is sent only for type "1", and the phone
        // is the typed number for appeals and the profile phone otherwise.
        String applyMaterialsString = JSON.toJSONString(applyMaterials);
        GspUc99004RequestBean bean = new GspUc99004RequestBean(applyMaterialsString, "01",
                "0".equals(type) ? "02" : "1".equals(type) ? "03" : "06",
                "1".equals(type) ? (TextUtils.isEmpty(ed_content.getText().toString()) ? "" : ed_content.getText().toString()) : "", "1".equals(type) ? mobile : MemoryData.getInstance().getUserInfo().getPhone(),
                companyPersonName, companyPersonCode, "工商营业执照", companyCode, companyName, typePersonCode, typeCode, "", "");
        authAritificialPresenter.authAritificial(bean);
    }

    @Override
    public void onOSUploadSuccess(String url) {
        // The returned value is turned into a download URL on the OSS host with fixed parameters
        // and stored under fileName. The local filePath is shown as the preview, and imgFlag picks
        // the slot and its code flag.
        String url1 = ImageDownloadUrlGenerateUtils.getInstance(Hosts.getInstance().getBaseIpOfOSS() + "/image-service/downloadImage?")
                .generateDownloadUrl("GSP_PRIVATE", "GSP_APP_001", url);
        urls.put(fileName, url1);
        if ("1".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_front);
            code_1 = 1;
        } else if ("2".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_back);
            code_2 = 2;
        } else if ("3".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_group);
            code_3 = 3;
        } else if ("4".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_code);
            code_4 = 4;
        } else if ("5".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_assistant);
            code_5 = 5;
        }
    }

    @Override
    public void onAuthArtificialSuccess(String data) {
        // Result "1" means the request was accepted: a toast matching type, an AuthenBean("未认证")
        // event on the EventBus, then the activity finishes. Any other result shows the server's
        // C-Response-Desc.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String result = jsonObject.getString("result");
        if ("1".equals(result)) {
            if ("1".equals(type)) {
                showToast("人工申诉提交成功");
            } else if ("0".equals(type)) {
                showToast("人工认证提交成功");
            }
            EventBus.getDefault().post(new AuthenBean("未认证"));
            finish();
        } else {
            showToast(jsonObject.getString("C-Response-Desc"));
        }
    }

    /**
     * Same steps as onOSUploadSuccess, so urls and the code flags stay in step whichever callback
     * delivers the URL.
     */
    @Override
    public void imageUploadSuccess(String url) {
        String url1 = ImageDownloadUrlGenerateUtils.getInstance(Hosts.getInstance().getBaseIpOfOSS() + "/image-service/downloadImage?")
                .generateDownloadUrl("GSP_PRIVATE", "GSP_APP_001", url);
        urls.put(fileName, url1);
        if ("1".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_front);
            code_1 = 1;
        } else if ("2".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_back);
            code_2 = 2;
        } else if ("3".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_group);
            code_3 = 3;
        } else if ("4".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_code);
            code_4 = 4;
        } else if ("5".equals(imgFlag)) {
            Glide.with(this).load(filePath).into(img_artificial_assistant);
            code_5 = 5;
        }
    }

    //获取照片缓存目录
    private File getImageCacheDir(Context context) {
        // Uses the fixed subfolder name "llbt_disk_cache".
        return getImageCacheDir(context, "llbt_disk_cache");
    }

    @Nullable
    private File getImageCacheDir(Context context, String cacheName) {
        // Builds the subfolder under the picture library's disk cache directory. mkdirs returns
        // false when the folder already exists, so null is returned only when the path is missing
        // or is not a directory afterwards.
        String dir = PictureFileUtils.getDiskCacheDir(context);
        File cacheDir = new File(dir);
        File diskCacheDir = null;
        if (cacheDir != null) {
            diskCacheDir = new File(cacheDir, cacheName);
            if (!diskCacheDir.mkdirs() &&
                    (!diskCacheDir.exists() || !diskCacheDir.isDirectory())) {
                return null;
            }
        } else {
            if (Log.isLoggable("compress:::", Log.ERROR)) {
                LogUtils.e("compress:::", "default disk cache dir is null");
            }
        }
        return diskCacheDir;
    }

    /**
     * 图片压缩
     * @param image 原图
     */
    public static Bitmap compressImage(Bitmap image) {

        // The image is encoded at quality 100 first, then re-encoded at 90, 80 and so on until it
        // is small enough. The bytes are decoded into a new Bitmap, which the caller writes out
        // and recycles.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//压缩位数

        // Integer division counts whole MiB, so the loop runs only at 6 MiB or more: 6,291,455
        // bytes gives 5 and stops, while 6,291,456 gives 6 and tries the next quality down.
        while (baos.toByteArray().length / 1024 / 1024 > 5) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 图片保存到本地
     * @param bmp 被保存图片
     */
    public String saveImageToGallery(Bitmap bmp) {
        /**应用私有缓存目录*/
        String root = getCacheDir().getAbsolutePath();
        /**创建自己的文件夹*/
        String dir = "erweima16";
        /**
         * 如果存在就使用，不存在就创建
         */
        File appDir = new File(root, dir);
        // The subfolder under the app's private cache dir is created on first use.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        // The file name is the save time to the second plus ".jpg", for example "2000-01-01
        // 12:00:00.jpg".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = sdf.format(new Date(timeStamp));
        String fileName = sd + ".jpg";

        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The bitmap is written at full quality, and the returned absolute path becomes
            // filePath for the upload.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a write error, and the empty result tells onActivityResult to skip
        // the upload.
        return "";
    }
}
