/*
 * Composes a lost-and-found style post, either new or as an edit of an existing item, from a phone
 * number, free text, up to six photos, category tags, a region and a scene. Photos picked, shot or
 * cropped are compressed into a cache directory and queued. Batches upload one at a time, and each
 * success swaps the local path in selImagePathList for a download URL and sends the URLs for
 * classification, whose answer auto-checks tags. Commit validates the fields and calls the add or
 * update presenter, and the outcome appears in a YesOrNoDialog. Every dialog button returns to
 * onDialogButtonClick, which also saves or clears the draft stored in shared preferences for new
 * posts. The add, move, remove and crop paths keep selImageList and selImagePathList
 * index-aligned.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ImageClassifyPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.ImageUploadPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageClassifyView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiAddView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ImageUploadView;
import com.symetor.fintech.app.commons.picture.utils.PhotoUtils;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.SnapShotPhotoItemTouchHelperCallback;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.SnapShotPictureSelectorAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingOperBean;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingTabSwitchBean;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.GlideImageLoader;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.ImageDownloadUrlGenerateUtils;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.UriUtils;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;
import com.symetor.fintech.commons.map.amap.PositioningUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.AttrsUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.yalantis.ucrop.UCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随手拍
 */
public class FindSomethingDistributeActivity extends YnBaseActivity
        implements SnapShotPictureSelectorAdapter.OnRecyclerViewItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        YesOrNoDialog.OnYesOrNoClickListener, View.OnClickListener,
        ISuiShouPaiAddView, ISuiShouPaiUpdateView, ImageUploadView,
        IImageClassifyView, PositioningUtils.OnListener {
    /**
     * View references bound in initWidget; location and scene hold the labels whose text is
     * checked and saved as part of the draft.
     */
    private TextView backView, commitBtn, lengthHint, location, scene, editPhoto;
    private EditText phoneNum, feedback;
    private RelativeLayout locationView, sceneView;
    private RecyclerView recyclerView;
    private TagFlowLayout flowlayout;
    /**
     * Popups are rebuilt on each click of their trigger row, so these fields hold the most recent
     * instance, which the dismiss helpers and the scene rows close.
     */
    private PopupWindow mPhotoPopUpWindow, mLocationPopUpWindow, mScenePopUpWindow;
    private SnapShotPictureSelectorAdapter adapter;
    private SnapShotPhotoItemTouchHelperCallback mPhotoItemTouchHelperCallback;

    /**
     * Each HAS_* key names both a SharedPreferences file and the boolean inside it; save-on-exit
     * writes whether that field was stored, initWidget reads it to decide what to restore, and a
     * successful new post resets it to false.
     */
    private static final String HAS_PHONE_KEY = "FindSomething_HasPhone";
    private static final String HAS_TEXT_KEY = "FindSomething_HasText";
    private static final String HAS_PHOTO_KEY = "FindSomething_HasPhoto";
    private static final String HAS_TAG_KEY = "FindSomething_HasTag";
    private static final String HAS_LOCATION_KEY = "FindSomething_HasLocation";
    private static final String HAS_SCENE_KEY = "FindSomething_HasScene";

    /**
     * Each value key is passed as both spName and key to the router's getObjectFromShare and
     * setObjectToShare routes, so every draft field lives in its own store.
     */
    private static final String PHONE_KEY = "FindSomething_Phone";
    private static final String TEXT_KEY = "FindSomething_Text";
    private static final String PHOTO_PATH_KEY = "FindSomething_Photo_Path";
    private static final String TAG_KEY = "FindSomething_Tag";
    private static final String LOCATION_KEY = "FindSomething_Location";
    private static final String REGION_CODE_KEY = "FindSomething_Region_Code";
    private static final String SCENE_KEY = "FindSomething_Scene";
    private static final String SCENE_CODE_KEY = "FindSomething_Scene_Code";

    /**
     * Holds the comma-joined selImagePathList (uploaded URLs or still-local paths), kept apart
     * from PHOTO_PATH_KEY, which holds the local compressed paths shown in the grid.
     */
    private static final String PHOTO_URLS_KEY = "FindSomething_Photo_Urls";

    /**
     * Grid data; the adapter is built with this same list, so edits here change what the grid
     * shows once it is refreshed.
     */
    private ArrayList<LocalMedia> selImageList;
    /**
     * Parallel to selImageList by index; an entry starts as the local file path and is replaced by
     * a download URL when its upload succeeds, and commit sends this list joined by commas.
     */
    private ArrayList<String> selImagePathList;

    private TagAdapter tagAdapter;

    /**
     * Upper bound on photos, given to the image picker, the grid adapter and the photo popup,
     * which receives the current count to work out the remaining slots.
     */
    private int maxImgCount = 6;
    private static final int maxNumber = 500;

    /**
     * Dialog request codes returned to onDialogButtonClick; IMAGE_ITEM_ADD is the position
     * onItemClick treats as the add cell, and REQUEST_CODE_PREVIEW is only honoured together with
     * result code 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int EXIT = 1;
    public static final int DISTRIBUTE_SUCCESS = 2;
    public static final int DISTRIBUTE_FAILURE = 3;
    public static final int LOCATION_FAILURE = 4;
    public static final int EXIT_EDIT = 5;
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Replaced from the intent extras in initWidget; only "new" and "edit" drive commit, back
     * handling and success handling, and any other value makes those paths do nothing.
     */
    private String oper = "new";

    /**
     * Set only in edit mode; editPost sends its id, creation time, status and audit fields back
     * unchanged.
     */
    private Item item;

    private SuiShouPaiAddPresenter suiShouPaiAddPresenter;
    private SuiShouPaiUpdatePresenter suiShouPaiUpdatePresenter;
    private ImageUploadPresenter imageUploadPresenter;
    private ImageClassifyPresenter imageClassifyPresenter;

    /**
     * tags and tagsNos are parallel: the tag at index i has code tagsNos[i], which is i+1
     * zero-padded, so a code maps back to a position by Integer.parseInt(code) - 1, e.g. "04"
     * gives 3.
     */
    private final String[] tags = {"猫", "狗", "人", "钱包钥匙", "证件", "手机数码", "日用百货", "交通工具", "其他"};
    private final String[] tagsNos = {"01", "02", "03", "04", "05", "06", "07", "08", "09"};
    /**
     * Codes of the checked tags, kept free of duplicates by the tag callbacks and by
     * classification; newPost and editPost sort it in place before joining.
     */
    private ArrayList<String> selectedTagsNos = new ArrayList<>();

    /**
     * Null until a location is chosen automatically, restored from the draft or picked in the city
     * chooser; commit refuses while it is null.
     */
    private String regnCode;

    /**
     * "01" or "02", set from the scene popup, the edit tab title or the draft; commit refuses
     * while it is null.
     */
    private String sceneCode;

    /**
     * Set only by a user-requested auto location; result() ignores fixes while it is false and
     * clears it after handling one.
     */
    private boolean isDialogShow = false;

    /**
     * Bucket and app ids passed to ImageDownloadUrlGenerateUtils when turning an uploaded object
     * name into the URL kept in selImagePathList.
     */
    public static final String APP_ID_001 = "GSP_APP_001";
    public static final String APP_ID_002 = "GSP_APP_002";
    public static final String PUBLIC_BUCKET_ID = "GSP_PUBLIC";
    public static final String PRIVATE_BUCKET_ID = "GSP_PRIVATE";

    /**
     * Grid index of the image sent to UCrop, stored because the cropped file arrives later in
     * onActivityResult; -1 means no crop was started.
     */
    private int mCurrCropPosition = -1;

    private PositioningUtils positioningUtils;

    /**
     * Batch currently in flight, or null when no upload is running; commit refuses while it is
     * non-null, and both upload callbacks map results and failures back through it.
     */
    private List<File> filesForUpload;

    /**
     * FIFO queue of batches waiting for the current upload to answer; startNextUpload takes from
     * the front.
     */
    private final List<List<File>> pendingUploads = new ArrayList<>();

    /**
     * Plain URLs of the latest uploaded batch, used by classifyImageSuccess as keys into the
     * classification body.
     */
    private ArrayList<String> nPhotoAddrList;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_something_distribute;
    }

    /**
     * Presenters and positioningUtils must exist before initWidget, because initWidget can call
     * location(false), which starts positioningUtils; each presenter reports back to this activity
     * through its view interface.
     */
    @Override
    protected void initView() {
        suiShouPaiAddPresenter = new SuiShouPaiAddPresenter(this);
        suiShouPaiUpdatePresenter = new SuiShouPaiUpdatePresenter(this);
        imageUploadPresenter = new ImageUploadPresenter(this);
        imageClassifyPresenter = new ImageClassifyPresenter(this);
        positioningUtils = new PositioningUtils(this, this);
        initImagePicker();//图片选择剪裁的初始化
        initWidget();//小组件初始化、填充。
    }

    /**
     * The cast to GspFsx06002ResponseBean and any other error are swallowed; status "01" shows a
     * rejection with errer_info appended, "00" shows success, and any other status shows nothing.
     */
    @Override
    public void addSuiShouPaiSuccess(Object result) {
        try {
            GspFsx06002ResponseBean gspFsx06002ResponseBean = (GspFsx06002ResponseBean) result;
            LogUtils.e("md result:::" + result);
            String status = gspFsx06002ResponseBean.getStatus();
            String errer_info = gspFsx06002ResponseBean.getErrer_info();
            if ("01".equals(status)) {//不通过
                new YesOrNoDialog(FindSomethingDistributeActivity.this, "发布信息提示", "您要发布的信息中存在敏感词:"
                        + errer_info, DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
            } else if ("00".equals(status)) {//通过
                // The success dialog cannot be cancelled, so the user must press a button, which
                // routes DISTRIBUTE_SUCCESS to onDialogButtonClick to clear the draft and finish.
                YesOrNoDialog alertDialogCustom = new YesOrNoDialog(FindSomethingDistributeActivity.this, "发布信息提示", "发布成功!", DISTRIBUTE_SUCCESS, FindSomethingDistributeActivity.this);
                alertDialogCustom.show();
                alertDialogCustom.setCancelable(false);
                alertDialogCustom.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addSuiShouPaiFailure(String type) {
        if (type.contains("实名")) {
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "发布信息提示",
                    "请实名后再进行新增。",
                    DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
        } else if (type.contains("敏感词")) {
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "发布信息提示",
                    "您要发布的内容包含敏感词，请检查后重试。",
                    DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
        } else {
            showToast(type);
        }
    }

    /**
     * 新增
     *
     * @param photoUrlsStr
     */
    private void newPost(String photoUrlsStr) {
        // Publisher name falls back to the user name when the nickname is empty.
        String nickName = MemoryData.getInstance().getUserInfo().getNickname();
        String userName = MemoryData.getInstance().getUserInfo().getUserName();
        String publish_user_name = "";
        if (TextUtils.isEmpty(nickName)) {
            publish_user_name = userName;
        } else {
            publish_user_name = nickName;
        }
        StringBuilder tagsBuilder = new StringBuilder();
        // Sorting happens in place, so the stored selection order changes too; e.g. ["05","02"]
        // joins to "02,05".
        Collections.sort(selectedTagsNos);
        for (String selectedTagsNo : selectedTagsNos) {
            tagsBuilder.append(selectedTagsNo).append(",");
        }
        // Dropping the trailing comma needs at least one tag, which commit checks before it calls
        // here.
        String tagsStr = tagsBuilder.substring(0, tagsBuilder.length() - 1);
        GspFsx06002RequestBean gspFsx06002RequestBean = new GspFsx06002RequestBean(sceneCode,
                MemoryData.getInstance().getUserInfo().getLoginAccountId(), publish_user_name,
                phoneNum.getText().toString().trim(),
                feedback.getText().toString().trim(),
                photoUrlsStr,
                tagsStr,
                regnCode,
                location.getText().toString().trim());
        suiShouPaiAddPresenter.addSuiShouPai(gspFsx06002RequestBean);
    }

    @Override
    public void updateSuiShouPaiSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            LogUtils.e("md edit result:::" + result);
            String status = jsonObject.getString("status");
            String errer_info = jsonObject.getString("errer_info");
            if ("01".equals(status)) {//不通过
                new YesOrNoDialog(FindSomethingDistributeActivity.this, "发布信息提示", errer_info, DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
            } else if ("00".equals(status)) {//通过
                // Status "00" shows the message that the post went to review; other statuses
                // besides "01" show nothing.
                new YesOrNoDialog(FindSomethingDistributeActivity.this, "发布信息提示", "您的发布内容已提交审核，稍后可在\"我的发布\"中查看审核结果。", DISTRIBUTE_SUCCESS, FindSomethingDistributeActivity.this).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSuiShouPaiFailure(String type) {
        if (type.contains("实名")) {
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "发布信息提示",
                    "请实名后再进行新增。",
                    DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
        } else if (type.contains("敏感词")) {
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "发布信息提示",
                    "您要发布的内容包含敏感词，请检查后重试。",
                    DISTRIBUTE_FAILURE, FindSomethingDistributeActivity.this).show();
        } else {
            showToast(type);
        }
    }

    /**
     * 编辑
     *
     * @param photoUrlsStr
     */
    private void editPost(String photoUrlsStr) {
        // item is set only in edit mode, so outside it nothing is sent.
        if (item != null) {
            String nickName = MemoryData.getInstance().getUserInfo().getNickname();
            String userName = MemoryData.getInstance().getUserInfo().getUserName();
            String publish_user_name = "";
            if (TextUtils.isEmpty(nickName)) {
                publish_user_name = userName;
            } else {
                publish_user_name = nickName;
            }
            StringBuilder tagsBuilder = new StringBuilder();
            Collections.sort(selectedTagsNos);
            for (String selectedTagsNo : selectedTagsNos) {
                tagsBuilder.append(selectedTagsNo).append(",");
            }
            String tagsStr = tagsBuilder.substring(0, tagsBuilder.length() - 1);
            // Id, creation time, status and audit fields come from item untouched, while the form
            // supplies content, photos, tags, region, location label and scene.
            GspFsx06001RequestBean gspFsx06001RequestBean = new GspFsx06001RequestBean(item.getConvenientlyId(),
                    sceneCode,
                    MemoryData.getInstance().getUserInfo().getLoginAccountId(), publish_user_name,
                    phoneNum.getText().toString().trim(),
                    feedback.getText().toString().trim(),
                    item.getCreatedAt(),
                    photoUrlsStr,
                    tagsStr,
                    item.getStatus(),
                    item.getAudit_time(),
                    item.getAudit_user_id(),
                    item.getAudit_user_name(),
                    regnCode,
                    location.getText().toString().trim());
            suiShouPaiUpdatePresenter.updateSuiShouPai(gspFsx06001RequestBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view://返回
                onBackPressed();
                break;
            case R.id.commit_btn: {
                // Checks run in order and the first failure shows its toast and stops, so fields
                // are reported one at a time.
                if (TextUtils.isEmpty(phoneNum.getText().toString().trim())) {
                    showToast("请输入联系人电话");
                } else if (TextUtils.isEmpty(feedback.getText().toString().trim())) {
                    showToast("请输入您想说的话");
                } else if (selImageList.size() == 0) {
                    showToast("请选择图片");
                } else if (selectedTagsNos.size() == 0) {
                    showToast("请选择标签");
                } else if (regnCode == null || "定位失败".equals(location.getText().toString())) {
                    showToast("请选择所在位置");
                } else if (sceneCode == null) {
                    showToast("请选择发布场景");
                } else if (filesForUpload != null) {
                    showToast("图片上传中，请稍后再试");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String s : selImagePathList) {
                        sb.append(s).append(",");
                    }
                    // Sends whatever each entry holds at this moment. Commit waits until no
                    // upload is outstanding.
                    String photoUrls = sb.substring(0, sb.length() - 1);
                    LogUtils.e("find dis photoUrls:::" + photoUrls);
                    // With any oper other than "new" or "edit", commit passes validation but sends
                    // nothing.
                    if ("new".equals(oper)) {
                        newPost(photoUrls);
                    } else if ("edit".equals(oper)) {
                        editPost(photoUrls);
                    }
                }
                break;
            }
            case R.id.auto_location://自动定位。
                // Passing true sets isDialogShow so the fix that comes back is applied to the
                // label and regnCode.
                location(true);
                dismissLocationPopUpWindow();
                break;
            case R.id.manu_location://手动定位，跳转省市选择页。
                manuLocation();
                dismissLocationPopUpWindow();
                break;
            case R.id.location_view: {//点击定位
                // Dims the window; the popup's dismiss listener calls lighton, so any way of
                // closing it, including an outside touch, restores full brightness.
                lightoff();
                View locationPopUpView = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
                TextView autoLocationView = locationPopUpView.findViewById(R.id.auto_location);
                TextView manuLocationView = locationPopUpView.findViewById(R.id.manu_location);
                autoLocationView.setOnClickListener(this);
                manuLocationView.setOnClickListener(this);
                mLocationPopUpWindow = new PopupWindow(this);
                mLocationPopUpWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                locationPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mLocationPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mLocationPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mLocationPopUpWindow.setContentView(locationPopUpView);
                mLocationPopUpWindow.setFocusable(true);
                mLocationPopUpWindow.setTouchable(true);
                mLocationPopUpWindow.setOutsideTouchable(true);
                mLocationPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });
                // Anchored to the root view with id activity_feedback so it shows at the bottom of
                // the screen.
                mLocationPopUpWindow.showAtLocation((View) findViewById(R.id.activity_feedback), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
            case R.id.scene_view: {//点击场景
                lightoff();
                View scenePopUpView = LayoutInflater.from(this).inflate(R.layout.layout_scene, null);
                TextView findSomething = scenePopUpView.findViewById(R.id.find_something);
                TextView somethingWaitForOwner = scenePopUpView.findViewById(R.id.something_wait_for_owner);
                findSomething.setOnClickListener(this);
                somethingWaitForOwner.setOnClickListener(this);
                mScenePopUpWindow = new PopupWindow(this);
                mScenePopUpWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                scenePopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mScenePopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mScenePopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mScenePopUpWindow.setContentView(scenePopUpView);
                mScenePopUpWindow.setFocusable(true);
                mScenePopUpWindow.setTouchable(true);
                mScenePopUpWindow.setOutsideTouchable(true);
                mScenePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });
                mScenePopUpWindow.showAtLocation((View) findViewById(R.id.activity_feedback), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
            case R.id.find_something:
                // Code and label are set together; save-on-exit later derives the stored scene
                // code back from this label.
                sceneCode = "01";
                scene.setText("寻人寻物");
                mScenePopUpWindow.dismiss();
                break;
            case R.id.something_wait_for_owner:
                sceneCode = "02";
                scene.setText("招领启事");
                mScenePopUpWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 手动定位
     */
    private void manuLocation() {
        // Request code 3 is matched in onActivityResult only together with result code 1, where
        // the chosen region name and code are read.
        Intent locationIntent = new Intent(FindSomethingDistributeActivity.this, CityChooseActivity.class);
        startActivityForResult(locationIntent, 3);
    }

    /**
     * 关闭popupWindow
     */
    private void dismissLocationPopUpWindow() {
        // Only the popup's own rows call this, so the popup exists; lighton runs again from the
        // dismiss listener, which just resets alpha to 1.
        mLocationPopUpWindow.dismiss();
        lighton();
    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // Leaving goes only through a dialog: in new mode the positive button saves a draft and
        // the negative button quits without saving; in edit mode EXIT_EDIT quits only on the
        // positive button.
        if ("new".equals(oper)) {//新增
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "退出编辑", "是否保留当前编辑内容？", EXIT,
                    FindSomethingDistributeActivity.this).show();
        } else if ("edit".equals(oper)) {//编辑
            new YesOrNoDialog(FindSomethingDistributeActivity.this,
                    "退出编辑", "退出将不保留当前编辑内容，是否退出？", EXIT_EDIT,
                    FindSomethingDistributeActivity.this).show();
        }
    }

    /**
     * 初始化剪裁等参数
     */
    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings apply to any later use of it
        // as well.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(false);                      //单选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 初始化小组件。
     * 功能：手机号码、问题描述可自动填充，图片可自动缓存并填充，标签可以记住用户的选择，
     * 手动定位可保存，人物场景可保存
     */
    private void initWidget() {
        backView = findViewById(R.id.back_view);
        backView.setOnClickListener(this);
        commitBtn = findViewById(R.id.commit_btn);
        commitBtn.setOnClickListener(this);
        phoneNum = findViewById(R.id.phone_num);
        feedback = findViewById(R.id.feedback);
        lengthHint = findViewById(R.id.length_hint);
        feedback.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Shows the current length against a limit of 500, e.g. "37/500".
                        int number = s.length();
                        lengthHint.setText(number + "/" + 500);

                    }
                });
        locationView = findViewById(R.id.location_view);
        locationView.setOnClickListener(this);
        location = findViewById(R.id.location);
        sceneView = findViewById(R.id.scene_view);
        sceneView.setOnClickListener(this);
        scene = findViewById(R.id.scene);
        recyclerView = findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        selImagePathList = new ArrayList<>();
        flowlayout = findViewById(R.id.flowlayout);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The callbacks keep selectedTagsNos in step with each tag's look: selecting adds the code
        // once and restyles the chip, deselecting removes it.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tag, flowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (view instanceof TextView) {
                    view.setBackgroundResource(R.drawable.shape_tag_selected);
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.textBlue));
                    // The contains check stops duplicates when classification has already added
                    // the code.
                    if (!selectedTagsNos.contains(tagsNos[position])) {
                        selectedTagsNos.add(tagsNos[position]);
                    }
                }
                LogUtils.e("Selected selectedTagsNos:::" + selectedTagsNos);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (view instanceof TextView) {
                    view.setBackgroundResource(R.drawable.shape_tag);
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.higherMiddleGray));
                    if (selectedTagsNos.contains(tagsNos[position])) {
                        selectedTagsNos.remove(tagsNos[position]);
                    }
                }
                LogUtils.e("unSelected selectedTagsNos:::" + selectedTagsNos);
            }
        };
        flowlayout.setAdapter(tagAdapter);
        Bundle bundle = getIntent().getExtras();
        // Assumes the starting intent carries extras with "oper"; without them getExtras returns
        // null and this call throws.
        oper = bundle.getString("oper");
        //编辑中 item 赋值
        if ("edit".equals(oper)) {
            item = (Item) bundle.getSerializable("item");
            String tabTitle = bundle.getString("tabTitle");
            //内容
            feedback.setText(item.getContent());
            //场景
            scene.setText(tabTitle);
            // Only these two tab titles give a scene code; any other leaves sceneCode null and
            // commit then asks for a scene.
            if ("寻人寻物".equals(tabTitle)) {
                sceneCode = "01";
            } else if ("招领启事".equals(tabTitle)) {
                sceneCode = "02";
            }
            //获取到item,初始化图片
            for (String photo : item.getPhotos()) {
                LocalMedia media = new LocalMedia();
                media.setCompressed(true);
                media.setCompressPath(photo);
                selImageList.add(media);
                selImagePathList.add(photo);
            }
            //定位
            location(false);
        }
        //新增时，获取缓存中存储的数据
        else if ("new".equals(oper)) {
            // Each flag is read from its own preferences file named after the key; a missing flag
            // counts as false and skips that field.
            boolean mHasPhone = getSharedPreferences(HAS_PHONE_KEY, MODE_PRIVATE).getBoolean(HAS_PHONE_KEY, false);
            boolean mHasText = getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).getBoolean(HAS_TEXT_KEY, false);
            boolean mHasPhoto = getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).getBoolean(HAS_PHOTO_KEY, false);
            boolean mHasTag = getSharedPreferences(HAS_TAG_KEY, MODE_PRIVATE).getBoolean(HAS_TAG_KEY, false);
            boolean mHasLocation = getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).getBoolean(HAS_LOCATION_KEY, false);
            boolean mHasScene = getSharedPreferences(HAS_SCENE_KEY, MODE_PRIVATE).getBoolean(HAS_SCENE_KEY, false);
            if (mHasPhone) {
                String phone = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", PHONE_KEY).withString("key", PHONE_KEY).value();
                phoneNum.setText(phone);
            }
            if (mHasText) {
                String text = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).value();
                feedback.setText(text);
            }
            if (mHasPhoto) {
                String photoPath = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).value();
                // The saved path string keeps a trailing comma, and String.split drops trailing
                // empty pieces, so "a,b," gives ["a","b"].
                String[] photoPaths = photoPath.split(",");
                for (String s : photoPaths) {
                    LocalMedia media = new LocalMedia();
                    media.setCompressed(true);
                    media.setCompressPath(s);
                    selImageList.add(media);
                }
                // URLs are restored from their own key and only when non-empty, since their count
                // can differ from the restored grid entries.
                String photoUrls = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", PHOTO_URLS_KEY).withString("key", PHOTO_URLS_KEY).value();
                if (!TextUtils.isEmpty(photoUrls)) {
                    String[] photoUrlsArr = photoUrls.split(",");
                    for (String s : photoUrlsArr) {
                        selImagePathList.add(s);
                    }
                }
            }
            if (mHasTag) {
                String tagsStr = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", TAG_KEY).withString("key", TAG_KEY).value();
                // Saved codes become adapter positions, e.g. "02,05" gives [1,4].
                String[] tagsArr = tagsStr.split(",");
                int[] tagsPos = new int[tagsArr.length];
                for (int i = 0; i < tagsPos.length; i++) {
                    tagsPos[i] = Integer.parseInt(tagsArr[i]) - 1;
                }
                tagAdapter.setSelectedList(tagsPos);
            }
            if (mHasLocation) {
                location.setText((String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).value());
                regnCode = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).value();
            }
            // With no saved location, positioning starts under the same isDialogShow rule as in
            // edit mode.
            if (!mHasLocation) {
                location(false);
            }
            if (mHasScene) {
                String sceneStr = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", SCENE_KEY).withString("key", SCENE_KEY).value();
                scene.setText(sceneStr);
                sceneCode = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", SCENE_CODE_KEY).withString("key", SCENE_CODE_KEY).value();
            }
        }

        mPhotoItemTouchHelperCallback = new SnapShotPhotoItemTouchHelperCallback();
        // The same ItemTouchHelper is attached to the grid and handed to the adapter, and its
        // callback reports drags and removals back through onItemMoved and onItemRemoved.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(mPhotoItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter = new SnapShotPictureSelectorAdapter(this, touchHelper, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four-column grid; the adapter receives selImageList itself plus the image limit.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void result(LocationInfoBean bdLocation) {
        // Fixes are used only after the user asks for auto location; only a fix in province "云南省"
        // is accepted, and its address parts are joined with no separators.
        if (isDialogShow) {
            if ("云南省".equals(bdLocation.getProvince())) {
                String addr = bdLocation.getProvince().concat(bdLocation.getCity()).concat(bdLocation.getDistrict()).concat(bdLocation.getStreet()).concat(bdLocation.getStreetNumber());
                location.setText(addr);
                // Keeps the first four digits of the adcode and pads with eight zeros, e.g.
                // "530102" gives "5301" + "00000000" = "530100000000"; an adcode shorter than four
                // characters would throw here.
                regnCode = bdLocation.getAdcode().substring(0, 4).concat("00000000");
                LogUtils.e("location regnCode:::" + regnCode);
            } else {
                // Only the default "点击定位" label is replaced with "定位失败", so a location chosen
                // earlier keeps its label after a failed fix.
                if ("点击定位".equals(location.getText().toString())) {
                    location.setText("定位失败");
                }
                if (isDialogShow) {
                    new YesOrNoDialog(FindSomethingDistributeActivity.this, "定位提示", "定位失败，请手动选择位置。",
                            LOCATION_FAILURE, FindSomethingDistributeActivity.this).show();
                }
            }
            // Cleared after one fix so later positioning results leave the label alone until the
            // user asks again.
            isDialogShow = false;
        }
    }

    /**
     * 定位
     */
    private void location(boolean isSelect) {
        // Only a user request turns on result handling; a false argument just starts positioning.
        if (isSelect) {
            isDialogShow = true;
        }
        positioningUtils.start();
    }

    /**
     * 九宫格 RecyclerView 的 item click 回调
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens the photo popup with the limit and the current count; any other
        // position crops the image shown there.
        switch (position) {
            case IMAGE_ITEM_ADD:
                PhotoUtils.showPhotoPopUpWindow(this, maxImgCount, selImageList.size(), R.id.activity_feedback);
                break;
            default:
                //点击已选图片进行剪裁
                mCurrCropPosition = position;
                // Uses the compress path, which may be a local file or, for photos restored in
                // edit mode, a URL.
                LocalMedia media = selImageList.get(position);
                String photoPath = media.getCompressPath();
                startCrop(photoPath);
                break;
        }
    }

    /**
     * Crops with a draggable free-style frame, no scaling or rotation and quality 100; the result
     * is written to the image cache dir and read back in onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    protected void startCrop(String originalPath) {
        UCrop.Options options = new UCrop.Options();
        int toolbarColor = AttrsUtils.getTypeValueColor(FindSomethingDistributeActivity.this, R.attr.picture_crop_toolbar_bg);
        int statusColor = AttrsUtils.getTypeValueColor(FindSomethingDistributeActivity.this, R.attr.picture_crop_status_color);
        int titleColor = AttrsUtils.getTypeValueColor(FindSomethingDistributeActivity.this, R.attr.picture_crop_title_color);
        options.setToolbarColor(Color.parseColor("#38393D"));
        options.setStatusBarColor(Color.parseColor("#38393D"));
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setDragFrameEnabled(true);
        options.setScaleEnabled(false);
        options.setRotateEnabled(false);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        boolean isHttp = PictureMimeType.isHttp(originalPath);
        // URLs from PictureMimeType.isHttp are parsed as URIs and local paths go through File, so
        // restored remote photos can be cropped too.
        Uri uri = isHttp ? Uri.parse(originalPath) : Uri.fromFile(new File(originalPath));
        // Names the output by the current time in milliseconds, e.g. "1700000000000.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        LogUtils.e("UCrop startCrop fileName:::" + fileName);
        UCrop.of(uri, Uri.fromFile(new File(getImageCacheDir(this), fileName))).withOptions(options).start(this);
    }

    /**
     * 照片移动位置
     *
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Called after a drag; both lists move the same way to stay aligned, e.g. [A,B,C] moving 0
        // to 2 becomes [B,C,A].
        LocalMedia media = selImageList.get(fromPosition);
        selImageList.remove(fromPosition);
        selImageList.add(toPosition, media);
        String movedPath = selImagePathList.remove(fromPosition);
        // The path list entry is moved as is, so an uploaded URL stays with its image.
        selImagePathList.add(toPosition, movedPath);
    }

    /**
     * 照片删除
     *
     * @param removePosition
     */
    @Override
    public void onItemRemoved(int removePosition) {
        // Removes the same index from both lists so later uploads and commit still pair each image
        // with its path.
        selImageList.remove(removePosition);
        selImagePathList.remove(removePosition);
    }

    /**
     * 打开popupWindow
     */
    private void lightoff() {
        // Alpha 0.3 dims the whole activity window behind a popup; lighton puts it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭popupWindow
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 图片分类结果 回调
     *
     * @param result
     */
    @Override
    public void classifyImageSuccess(Object result) {
        // Success needs status "00", description "success" and code "000000000000"; otherwise the
        // description is toasted, and any exception while parsing is only logged.
        LogUtils.e("imgClassify success:::" + result);
        com.alibaba.fastjson.JSONObject resultJson = (com.alibaba.fastjson.JSONObject) result;
        try {
            String CResponseDesc = resultJson.getString("C-Response-Desc");
            String CAPIStatus = resultJson.getString("C-API-Status");
            String CResponseBody = resultJson.getString("C-Response-Body");
            String CResponseCode = resultJson.getString("C-Response-Code");
            LogUtils.e("aaaa:::" + CResponseDesc);
            LogUtils.e("aaaa:::" + CAPIStatus);
            LogUtils.e("aaaa:::" + CResponseBody);
            LogUtils.e("aaaa:::" + CResponseCode);
            if ("00".equals(CAPIStatus) && "success".equals(CResponseDesc) && "000000000000".equals(CResponseCode)) {
                //自动勾选标签
                for (String s : nPhotoAddrList) {
                    // The body maps each plain photo URL sent for classification to an array of
                    // tag codes, which are merged into selectedTagsNos without duplicates.
                    JSONArray jsonArray = com.alibaba.fastjson.JSONObject.parseObject(CResponseBody).getJSONArray(s);
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            if (!selectedTagsNos.contains(jsonArray.getString(i))) {
                                selectedTagsNos.add(jsonArray.getString(i));
                            }
                        }
                    }
                }
                LogUtils.e("selectedTagsNos classify:::" + selectedTagsNos);
                // Rebuilds positions from all selected codes, so earlier manual choices stay
                // checked alongside new ones, e.g. ["02","03"] gives [1,2].
                int[] tags = new int[selectedTagsNos.size()];
                for (int i = 0; i < tags.length; i++) {
                    tags[i] = Integer.parseInt(selectedTagsNos.get(i)) - 1;
                }
                tagAdapter.setSelectedList(tags);
            } else {
                showToast(CResponseDesc);
            }
        } catch (Exception e) {
            LogUtils.e("aaaa:::" + e.toString());
        }
    }

    /**
     * 图片上传成功回调
     *
     * @param result
     */
    @Override
    public void uploadImageSuccess(Object result) {
        try {
            // Expects a "result" array of object names in the same order and count as
            // filesForUpload, since name i is paired with file i.
            JSONObject jsonObject = new JSONObject((String) result);
            org.json.JSONArray photoUrls = jsonObject.getJSONArray("result");
            StringBuilder photoAddrs = new StringBuilder();
            ArrayList<String> photoAddrList = new ArrayList<>();
            for (int i = 0; i < photoUrls.length(); i++) {
                String photoName = photoUrls.getString(i);
                // The plain URL is what classification receives; the generated URL is what
                // replaces the local path and is sent on commit.
                String photoUrl = String.format("%s/image-service/downloadImage?ObjNm=%s&bucketId=GSP_PUBLIC&C-App-Id=GSP_APP_002", Hosts.getInstance().getBaseIp(), photoName);
                String realPhotoUrl = ImageDownloadUrlGenerateUtils.getInstance(Hosts.getInstance().getBaseIp() + "/image-service/downloadImage?")
                        .generateDownloadUrl(PUBLIC_BUCKET_ID, APP_ID_002, photoName);
                photoAddrs.append(photoUrl).append(",");
                photoAddrList.add(photoUrl);
                String path = filesForUpload.get(i).getAbsolutePath();
                // The local path may be gone if the image was removed or cropped while uploading;
                // then nothing is replaced for it.
                if (selImagePathList.contains(path)) {
                    int index = selImagePathList.indexOf(path);
                    selImagePathList.remove(index);
                    selImagePathList.add(index, realPhotoUrl);
                }
            }
            for (String s : selImagePathList) {
                LogUtils.e("selImagePathList ::: " + s);
            }
            adapter.setImages(selImageList);
            com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
            String photoAddr = photoAddrs.toString();
            // Drops the trailing comma before sending the URLs as "imgUrls" in a fastjson object.
            photoAddr = photoAddr.substring(0, photoAddr.length() - 1);
            jsonObj.put("imgUrls", photoAddr);
            imageClassifyPresenter.classifyImage(jsonObj.toString());
            nPhotoAddrList = photoAddrList;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a JSONException, so the queue always moves on to the next batch.
            startNextUpload();
        }
    }

    /**
     * 图片上传失败回调
     *
     * @param type
     */
    @Override
    public void uploadImageFailure(String type) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
        }
        LogUtils.e("before remove photo:::" + selImageList);
        LogUtils.e("before remove photo:::" + selImagePathList);
        showToast(type);
        // For each failed file, the first entry with the same absolute path is removed from each
        // list; breaking right after remove avoids iterating a list that was changed outside the
        // iterator.
        for (File file : filesForUpload) {
            Iterator<LocalMedia> iterator = selImageList.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                if (file.getAbsolutePath().equals(media.getCompressPath())) {
                    selImageList.remove(media);
                    break;
                }
            }
            Iterator<String> pathIterator = selImagePathList.iterator();
            while (pathIterator.hasNext()) {
                String path = pathIterator.next();
                if (file.getAbsolutePath().equals(path)) {
                    selImagePathList.remove(path);
                    break;
                }
            }
        }
        LogUtils.e("after remove photo:::" + selImageList);
        LogUtils.e("after remove photo:::" + selImagePathList);
        // Refreshes the grid and moves the queue on, so later batches still upload after a
        // failure.
        adapter.setImages(selImageList);
        startNextUpload();
    }

    /**
     * Receives files that are already in the image cache dir, one batch per pick, shot or crop.
     */
    private void uploadFile(List<File> files) {
        // Kept so the upload callbacks can map server results and failures back to these files. A
        // second upload started before the first one answers waits until it has answered.
        pendingUploads.add(files);
        if (filesForUpload == null) {
            startNextUpload();
        }
    }

    private void startNextUpload() {
        // Taking the next batch or null in one step means a null filesForUpload marks the idle
        // state that uploadFile and commit test.
        filesForUpload = pendingUploads.isEmpty() ? null : pendingUploads.remove(0);
        if (filesForUpload != null) {
            imageUploadPresenter.imageUpload(filesForUpload);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {//单张选择
                    List<LocalMedia> singleRes = PictureSelector.obtainMultipleResult(data);
                    if (singleRes != null) {
                        LocalMedia singleMedia = singleRes.get(0);
                        File old = new File(singleMedia.getCompressPath());
                        // Compresses to at most 720 by 960 JPEG at quality 50, then renames to a
                        // random UUID so each file has a unique path, the key the upload callbacks
                        // use to find entries.
                        old = new CompressHelper.Builder(this).setMaxWidth((float) 720)
                                .setMaxHeight((float) 960).setQuality(50).setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath()).build().compressToFile(old);
                        String newPath = getImageCacheDir(this).getAbsolutePath().concat(File.separator)
                                .concat(UUID.randomUUID().toString().concat(".jpg"));
                        LogUtils.e("find dis newPath:::" + newPath);
                        File newFile = new File(newPath);
                        old.renameTo(newFile);
                        LogUtils.e("singleMedia:::new " + newFile.getAbsolutePath());
                        singleMedia.setCompressPath(newFile.getAbsolutePath());
                        // Appended to both lists at the same index before uploading, so the grid
                        // shows it while it uploads.
                        selImageList.add(singleMedia);
                        selImagePathList.add(singleMedia.getCompressPath());
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(singleMedia.getCompressPath()));
                        uploadFile(files);
                    }
                    break;
                }
                case 2: {//多张选择
                    // Every picked file is compressed and renamed first, then all go into both
                    // lists and one upload batch.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            File old = new File(media.getCompressPath());
                            old = new CompressHelper.Builder(this).setMaxWidth((float) 720)
                                    .setMaxHeight((float) 960).setQuality(50).setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath()).build()
                                    .compressToFile(old);
                            String newPath = getImageCacheDir(this).getAbsolutePath().concat(File.separator)
                                    .concat(UUID.randomUUID().toString().concat(".jpg"));
                            LogUtils.e("find dis newPath:::" + newPath);
                            File newFile = new File(newPath);
                            old.renameTo(newFile);
                            LogUtils.e("media:::new " + newFile.getAbsolutePath());
                            media.setCompressPath(newFile.getAbsolutePath());
                        }
                        selImageList.addAll(selectList);
                        ArrayList<File> files = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            selImagePathList.add(media.getCompressPath());
                            files.add(new File(media.getCompressPath()));
                        }
                        uploadFile(files);
                    }
                    break;
                }
                case UCrop.REQUEST_CROP: {
                    Uri resultUri = UCrop.getOutput(data);
                    String photoPath = UriUtils.getRealPathFromUri(FindSomethingDistributeActivity.this, resultUri);
                    LogUtils.e("UCrop result photoPath:::" + photoPath);
                    // Replaces the entry at the stored grid index in both lists with the cropped
                    // file and uploads it; a crop that was not started here is ignored.
                    if (mCurrCropPosition != -1) {
                        selImageList.remove(mCurrCropPosition);
                        selImagePathList.remove(mCurrCropPosition);
                        LocalMedia media = new LocalMedia();
                        media.setCompressed(true);
                        media.setPath(photoPath);
                        media.setCompressPath(photoPath);
                        selImageList.add(mCurrCropPosition, media);
                        selImagePathList.add(mCurrCropPosition, photoPath);
                        adapter.setImages(selImageList);
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(photoPath));
                        uploadFile(files);
                    }
                    break;
                }
                case 909: {//拍照
                    // Camera shots follow the same compress, rename and upload steps as a single
                    // pick.
                    List<LocalMedia> cameraRes = PictureSelector.obtainMultipleResult(data);
                    if (cameraRes != null) {
                        LocalMedia cameraMedia = cameraRes.get(0);
                        File old = new File(cameraMedia.getCompressPath());
                        old = new CompressHelper.Builder(this).setMaxWidth((float) 720)
                                .setMaxHeight((float) 960).setQuality(50).setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath()).build().compressToFile(old);
                        String newPath = getImageCacheDir(this).getAbsolutePath().concat(File.separator)
                                .concat(UUID.randomUUID().toString().concat(".jpg"));
                        LogUtils.e("find dis newPath:::" + newPath);
                        File newFile = new File(newPath);
                        old.renameTo(newFile);
                        LogUtils.e("camera:::new " + newFile.getAbsolutePath());
                        cameraMedia.setCompressPath(newFile.getAbsolutePath());
                        selImageList.add(cameraMedia);
                        selImagePathList.add(cameraMedia.getCompressPath());
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(cameraMedia.getCompressPath()));
                        uploadFile(files);
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (resultCode == 1005) {
            // The preview returns the full image list, so both lists are rebuilt from its paths,
            // keeping them aligned.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    ArrayList<LocalMedia> medias = new ArrayList<>();
                    for (ImageItem image : images) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(image.path);
                        medias.add(media);
                    }
                    selImageList.clear();
                    selImageList.addAll(medias);
                    selImagePathList.clear();
                    for (LocalMedia media : medias) {
                        selImagePathList.add(media.getCompressPath());
                    }
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1) {
            // The city chooser must finish with result code 1, since RESULT_OK is -1; its region
            // name becomes the label and its code becomes regnCode.
            if (data != null && requestCode == 3) {
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = (GspFsx03001ResponseBean.GspFsx03001ResponseChildBean) data.getExtras().getSerializable("cityInfo");
                location.setText(cityInfo.getREGNNM());
                regnCode = cityInfo.getREGNCODE();
                LogUtils.e("cityInfo:::" + cityInfo);
                LogUtils.e("regnCode:::" + regnCode);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A failed crop leaves both lists unchanged.
            Throwable cropError = UCrop.getError(data);
            LogUtils.e("UCrop error:::" + cropError.getMessage());
            showToast("图片裁切失败");
        }
    }

    private File getImageCacheDir(Context context) {
        // Images live in "llbt_disk_cache" under the picture library's disk cache dir.
        return getImageCacheDir(context, "llbt_disk_cache");
    }

    @Nullable
    private File getImageCacheDir(Context context, String cacheName) {
        // mkdirs returns false when the directory already exists, so an existing directory is
        // accepted and null is returned only when it can't be made or is a plain file.
        String dir = PictureFileUtils.getDiskCacheDir(context);
        File cacheDir = new File(dir);
        File file = null;
        if (cacheDir != null) {
            file = new File(cacheDir, cacheName);
            if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
                file = null;
            }
        } else if (Log.isLoggable("compress:::", Log.ERROR)) {
            LogUtils.e("compress:::", "default disk cache dir is null");
        }
        return file;
    }

    /**
     * DialogButtonClick 回调点击事件
     * 退出分新增和编辑两种情况处理
     *
     * @param requestCode
     * @param isPositive
     */
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Every dialog on this page reports here with its request code; a negative answer only
        // matters for EXIT, where it quits without saving.
        if (!isPositive) {
            if (requestCode == EXIT) {
                finish();
            }
        } else {
            switch (requestCode) {
                case EXIT: {
                    // Save-on-exit stores each non-empty field in its own store and sets its flag,
                    // so only filled fields come back next time.
                    String text = feedback.getText().toString();
                    //缓存
                    boolean hasPhone = false, hasText = false, hasPhoto = false, hasTag = false, hasLocation = false, hasScene = false;
                    String phone;
                    if (!TextUtils.isEmpty(phone = phoneNum.getText().toString().trim())) {
                        hasPhone = true;
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHONE_KEY).withString("key", PHONE_KEY).withString("object", phone).go();
                    }
                    if (!TextUtils.isEmpty(text)) {
                        hasText = true;
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).withString("object", text).go();
                        LogUtils.e("FindSomething save text:::" + text);
                    }
                    //图片
                    if (selImageList.size() > 0) {
                        hasPhoto = true;
                        // The local paths keep a trailing comma, which restore drops through
                        // split; the URLs below are trimmed.
                        StringBuilder sb = new StringBuilder();
                        for (LocalMedia media : selImageList) {
                            sb.append(media.getCompressPath()).append(",");
                        }
                        String path = sb.toString();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).withString("object", path).go();
                        LogUtils.e("FindSomething save photo path:::" + path);
                        StringBuilder photoUrls = new StringBuilder();
                        for (String s : selImagePathList) {
                            photoUrls.append(s).append(",");
                        }
                        String photoUrlsStr = photoUrls.substring(0, photoUrls.length() - 1);
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_URLS_KEY).withString("key", PHOTO_URLS_KEY).withString("object", photoUrlsStr).go();
                        LogUtils.e("find dis urls:::" + photoUrlsStr);
                    }
                    //标签
                    if (selectedTagsNos.size() > 0) {
                        hasTag = true;
                        StringBuilder tagsStringBuilder = new StringBuilder();
                        for (String selectedTagsNo : selectedTagsNos) {
                            tagsStringBuilder.append(selectedTagsNo).append(",");
                        }
                        String tagStr = tagsStringBuilder.toString();
                        tagStr = tagStr.substring(0, tagStr.length() - 1);
                        LogUtils.e("sp tagStr:::" + tagStr);
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TAG_KEY).withString("key", TAG_KEY).withString("object", tagStr).go();
                    }
                    //位置
                    if (regnCode != null) {
                        hasLocation = true;
                        String locationStr = location.getText().toString();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).withString("object", locationStr).go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).withString("object", regnCode).go();
                    }
                    //场景
                    String sceneStr = scene.getText().toString();
                    if (!TextUtils.isEmpty(sceneStr)) {
                        hasScene = true;
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", SCENE_KEY).withString("key", SCENE_KEY).withString("object", sceneStr).go();
                        // The scene code is derived from the label text, "寻人寻物" to "01" and "招领启事"
                        // to "02".
                        if ("寻人寻物".equals(sceneStr)) {
                            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", SCENE_CODE_KEY).withString("key", SCENE_CODE_KEY).withString("object", "01").go();
                        } else if ("招领启事".equals(sceneStr)) {
                            CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", SCENE_CODE_KEY).withString("key", SCENE_CODE_KEY).withString("object", "02").go();
                        }
                    }
                    //记录是否有保存缓存
                    getSharedPreferences(HAS_PHONE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHONE_KEY, hasPhone).apply();
                    getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TEXT_KEY, hasText).apply();
                    getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHOTO_KEY, hasPhoto).apply();
                    getSharedPreferences(HAS_TAG_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TAG_KEY, hasTag).apply();
                    getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).edit().putBoolean(HAS_LOCATION_KEY, hasLocation).apply();
                    getSharedPreferences(HAS_SCENE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_SCENE_KEY, hasScene).apply();
                    if (!hasPhone && !hasText && !hasPhoto && !hasTag && !hasLocation && !hasScene) {
                        showToast("没有需要保存的内容");
                    } else {
                        showToast("保存成功");
                    }
                    finish();
                    break;
                }
                case DISTRIBUTE_SUCCESS:
                    // A new post clears all six flags and blanks every stored value, so the next
                    // new post starts empty; both modes post the tab switch and oper events before
                    // finishing.
                    if ("new".equals(oper)) {
                        EventBus.getDefault().post(new FindSomethingTabSwitchBean("new"));
                        EventBus.getDefault().post(new FindSomethingOperBean("new"));
                        getSharedPreferences(HAS_PHONE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHONE_KEY, false).apply();
                        getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TEXT_KEY, false).apply();
                        getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHOTO_KEY, false).apply();
                        getSharedPreferences(HAS_TAG_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TAG_KEY, false).apply();
                        getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).edit().putBoolean(HAS_LOCATION_KEY, false).apply();
                        getSharedPreferences(HAS_SCENE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_SCENE_KEY, false).apply();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHONE_KEY).withString("key", PHONE_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_URLS_KEY).withString("key", PHOTO_URLS_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", SCENE_KEY).withString("key", SCENE_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", SCENE_CODE_KEY).withString("key", SCENE_CODE_KEY).withString("object", "").go();
                    } else if ("edit".equals(oper)) {
                        EventBus.getDefault().post(new FindSomethingTabSwitchBean("edit"));
                        EventBus.getDefault().post(new FindSomethingOperBean("edit"));
                    }
                    finish();
                    break;
                // Closing a failure dialog keeps the user on the form to correct the post.
                case DISTRIBUTE_FAILURE:
                    break;
                case EXIT_EDIT:
                    finish();
                    break;
                case LOCATION_FAILURE:
                    // After a failed auto location, the positive button opens the city chooser.
                    manuLocation();
                    break;
                default:
                    break;
            }
        }
    }
}
