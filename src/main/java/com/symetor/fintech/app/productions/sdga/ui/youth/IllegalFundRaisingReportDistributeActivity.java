/*
 * Lets a signed-in user write, save as a draft, and submit a report made of a title, one or more
 * reason tags, a description, up to six photos and a location. The report is either new or an edit
 * of an Item passed in the launching intent. On submit, the form is checked, then uploadFile sends
 * only the local photos through ImageUploadPresenter. uploadImageSuccess merges the returned ids
 * with photos already on the server into one comma-separated URL list and passes it to newPost or
 * editPost, chosen by oper. Presenter callbacks show result dialogs, and every dialog reply
 * returns to onDialogButtonClick, which switches on the int request code each YesOrNoDialog was
 * built with. Drafts are kept as boolean HAS_* flags in SharedPreferences plus values stored and
 * read through the router's share paths; initWidget restores them for a new report and a confirmed
 * new post clears them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.ImageUploadPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiUpdatePresenter;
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
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.IllegalFundRaisingReportOperBean;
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
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves as its own listener for clicks, photo-grid items, dialog buttons, both post
 * presenters, the image upload presenter and location fixes, so all of these callbacks share the
 * fields below.
 */
public class IllegalFundRaisingReportDistributeActivity extends YnBaseActivity implements
        SnapShotPictureSelectorAdapter.OnRecyclerViewItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, YesOrNoDialog.OnYesOrNoClickListener, View.OnClickListener, ISuiShouPaiAddView, ISuiShouPaiUpdateView, ImageUploadView, PositioningUtils.OnListener {
    public static final String APP_ID_001 = "GSP_APP_001";
    public static final String APP_ID_002 = "GSP_APP_002";
    /**
     * These bucket and app ids, together with each id returned by the upload, form the download
     * URL built in uploadImageSuccess.
     */
    public static final String PRIVATE_BUCKET_ID = "GSP_PRIVATE";
    public static final String PUBLIC_BUCKET_ID = "GSP_PUBLIC";
    /**
     * Length limits for the description and the title; each text watcher shows a notice when the
     * length reaches exactly these values.
     */
    private static final int maxNumber = 500;
    private static final int titleMaxNumber = 30;
    /**
     * Matched in onActivityResult only when the result code is 1005, for a returned list of
     * preview images.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Each draft value is stored under a key that also names its store; both are passed to the
     * router's share paths.
     */
    private static final String TITLE_KEY = "IllegalFundRaisingReport_Title";
    private static final String TAGS_KEY = "IllegalFundRaisingReport_Tags";
    private static final String TEXT_KEY = "IllegalFundRaisingReport_Text";
    private static final String PHOTO_PATH_KEY = "IllegalFundRaisingReport_Photo_Path";
    private static final String LOCATION_KEY = "IllegalFundRaisingReport_Location";
    private static final String REGION_CODE_KEY = "IllegalFundRaisingReport_Region_Code";
    private static final String STREET_KEY = "IllegalFundRaisingReport_Street";
    /**
     * Each HAS_* key names both a SharedPreferences file and the boolean inside it. A true flag
     * tells initWidget that the matching draft value was saved and should be read back.
     */
    private static final String HAS_TITLE_KEY = "IllegalFundRaisingReport_HasTitle";
    private static final String HAS_TAGS_KEY = "IllegalFundRaisingReport_HasTags";
    private static final String HAS_TEXT_KEY = "IllegalFundRaisingReport_HasText";
    private static final String HAS_PHOTO_KEY = "IllegalFundRaisingReport_HasPhoto";
    private static final String HAS_LOCATION_KEY = "IllegalFundRaisingReport_HasLocation";
    private static final String HAS_STREET_KEY = "IllegalFundRaisingReport_HasStreet";
    /**
     * Dialog request codes for the two length notices. onDialogButtonClick has no case for 7 or 6,
     * so either reply falls to its default branch.
     */
    private static final int FIVE_HUNDRED = 7;
    private static final int THIRTY = 6;
    private ImageView backView;
    private TextView titleLengthHint;
    private EditText reportTitle;
    private EditText feedback;
    private TextView lengthHint;
    private TagFlowLayout flowlayout;
    private RelativeLayout locationView;
    private TextView location;
    private RecyclerView recyclerView;
    private SnapShotPictureSelectorAdapter adapter;
    /**
     * Photo limit, given to both the image picker and the photo adapter.
     */
    private int maxImgCount = 6;
    /**
     * Ordered photo list shared with the adapter. Each entry's compress path is either a local
     * file or a server download URL, and that difference decides what gets uploaded.
     */
    private ArrayList<LocalMedia> selImageList;
    private ImageView submit;
    private Context ctx;
    private LinearLayout successLayout;
    private ScrollView scrollview;
    private Button btnBack;
    /**
     * Holds "new" or "edit". initWidget replaces this default from the intent extras, and submit,
     * back and dialog handling all branch on it.
     */
    private String oper = "new";
    private SuiShouPaiAddPresenter suiShouPaiAddPresenter;
    private SuiShouPaiUpdatePresenter suiShouPaiUpdatePresenter;
    /**
     * Dialog request codes. Each must differ from the others and from THIRTY, FIVE_HUNDRED and
     * UPLOAD_PHOTO, because onDialogButtonClick tells replies apart only by this number;
     * DISTRIBUTE_FAILURE has no case there.
     */
    public static final int DISTRIBUTE_SUCCESS = 2;
    public static final int DISTRIBUTE_FAILURE = 3;
    public static final int EXIT = 1;
    public static final int EXIT_EDIT = 5;
    public static final int LOCATION_FAILURE = 4;
    /**
     * Position the adapter reports for the add-photo tile, which onItemClick handles apart from
     * real photos.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Report being edited, set only in edit mode; editPost copies its id, creation time, status
     * and audit fields into the update.
     */
    private Item item;
    /**
     * Region code that submit requires. It stays null until a location fix, the city chooser or a
     * restored draft sets it.
     */
    private String regnCode;
    private ImageUploadPresenter imageUploadPresenter;
    /**
     * Built anew on each tap of the location row and kept here so the two choice handlers can
     * dismiss it.
     */
    private PopupWindow mLocationPopUpWindow;
    private List<File> filesForUpload;
    private PositioningUtils positioningUtils;
    /**
     * Parallel to tagsNos: the tag at index i is sent and saved as tagsNos[i], so index 1 maps to
     * "02". Both arrays must keep the same length and order.
     */
    private final String[] tags = {"高收益低门槛快回报", "返租回报", "高额回报",
            "政府扶持养老机构", "消费返利", "投资理财", "互联网金融理财", "金融互助理财", "财富管理", "虚假夸大宣传", "机构合法性存疑", "其他"};
    /**
     * Codes are zero-padded to two digits so a plain string sort gives numeric order, and draft
     * restore can turn "05" back into index 4.
     */
    private final String[] tagsNos = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Codes of the tags currently selected, without duplicates, kept in step with the tag view by
     * onSelected and unSelected.
     */
    private ArrayList<String> selectedTagsNos = new ArrayList<>();
    private EditText etLocation;
    /**
     * Set only when the user asks for automatic location. result ignores fixes while it is false
     * and clears it after handling one.
     */
    private boolean isDialogShow = false;
    /**
     * Index of the photo sent to the cropper, so the cropped file can replace it in place; -1
     * means no photo has been chosen yet.
     */
    private int mCurrCropPosition = -1;
    /**
     * True once a new report is accepted. Back press then posts the refresh event and leaves
     * without asking about a draft.
     */
    private boolean isReportSuccess;

    @Override
    protected int getLayout() {
        return R.layout.activity_illegal_fund_raising_report_distribute;
    }

    @Override
    protected void initView() {
        // Presenters and the positioning helper are created before initWidget, because its edit
        // branch calls location, which starts positioningUtils.
        suiShouPaiAddPresenter = new SuiShouPaiAddPresenter(this);
        suiShouPaiUpdatePresenter = new SuiShouPaiUpdatePresenter(this);
        imageUploadPresenter = new ImageUploadPresenter(this);
        positioningUtils = new PositioningUtils(this, this);
        initImagePicker();
        initWidget();
    }

    /**
     * Builds the final photo list from the upload reply. Entries that already hold a server URL
     * are kept as they are, and each local entry takes the next id from the reply, in list order,
     * turned into a download URL. This lines up only because uploadFile queued local files in the
     * same order, so selImageList must not change while the upload runs. Example: [URL A, local B,
     * local C] with ids [b, c] gives "A,urlOf(b),urlOf(c)". An empty id array posts nothing, and a
     * JSON error is only printed.
     */
    @Override
    public void uploadImageSuccess(Object result) {
        try {
            // The reply is a JSON string whose "result" array holds one id per uploaded file.
            JSONObject jsonObject = new JSONObject((String) result);
            JSONArray photos = jsonObject.getJSONArray("result");
            int phStr = photos.length();
            if (phStr > 0) {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                int indexCount = 0;
                for (LocalMedia media : selImageList) {
                    index++;
                    // A server path already contains the download endpoint, so it is copied
                    // through without using a reply id.
                    if (media.getCompressPath().contains("/image-service/downloadImage")) {
                        // A comma follows every entry except the last one in the list, so the
                        // joined string has no trailing separator.
                        if (index != selImageList.size()) {
                            sb.append(media.getCompressPath()).append(",");
                        } else {
                            sb.append(media.getCompressPath());
                        }
                    } else {
                        if (index != selImageList.size()) {
                            String optString = photos.getString(indexCount);
                            // Each id becomes a download URL on the configured host, using the
                            // public bucket and APP_ID_002.
                            String downUrl = ImageDownloadUrlGenerateUtils.getInstance(Hosts.getInstance().getBaseIp() + "/image-service/downloadImage?")
                                    .generateDownloadUrl(PUBLIC_BUCKET_ID, APP_ID_002, optString);
                            sb.append(downUrl).append(",");
                        } else {
                            String optString = photos.getString(indexCount);
                            String downUrl = ImageDownloadUrlGenerateUtils.getInstance(Hosts.getInstance().getBaseIp() + "/image-service/downloadImage?")
                                    .generateDownloadUrl(PUBLIC_BUCKET_ID, APP_ID_002, optString);
                            sb.append(downUrl);
                        }
                        // indexCount advances only for local entries, while index counts every
                        // entry and serves only to detect the last one.
                        indexCount++;
                    }
                }
                LogUtils.e("urlstr:::" + sb.toString());
                if ("new".equals(oper)) {
                    newPost(sb.toString());
                } else if ("edit".equals(oper)) {
                    editPost(sb.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImageFailure(String type) {
        showToast(type);
    }

    /**
     * Collects the local photos, meaning those whose compress path lacks the download endpoint, in
     * list order and uploads them; uploadImageSuccess then merges the reply. When every photo is
     * already on the server, the upload is skipped and the existing URLs are posted at once, so
     * [URL A, URL B] is sent as "A,B".
     */
    private void uploadFile() {
        List<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selImageList) {
            LogUtils.e("filepath:::" + localMedia.getCompressPath());
            if (!localMedia.getCompressPath().contains("/image-service/downloadImage")) {
                LogUtils.e("filepath :::" + localMedia.getCompressPath());
                File file = new File(localMedia.getCompressPath());
                files.add(file);
            }
        }
        filesForUpload = files;
        if (files.isEmpty()) {
            // Every photo is already on the server, so the existing URLs are posted as they are.
            StringBuilder sb = new StringBuilder();
            for (LocalMedia localMedia : selImageList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(localMedia.getCompressPath());
            }
            if ("new".equals(oper)) {
                newPost(sb.toString());
            } else if ("edit".equals(oper)) {
                editPost(sb.toString());
            }
            return;
        }
        imageUploadPresenter.imageUpload(files);
    }

    /**
     * Handles the reply to a new post. Status "01" shows the rejected words from errer_info, and
     * "00" switches to the success layout and wipes the draft; any other status does nothing. A
     * failed cast or any other exception is only printed.
     */
    @Override
    public void addSuiShouPaiSuccess(Object result) {
        try {
            GspFsx06002ResponseBean gspFsx06002ResponseBean = (GspFsx06002ResponseBean) result;
            LogUtils.e("md result:::" + result);
            String status = gspFsx06002ResponseBean.getStatus();
            String errer_info = gspFsx06002ResponseBean.getErrer_info();
            if ("01".equals(status)) {
                // Replying to this dialog does nothing more, because DISTRIBUTE_FAILURE has no
                // case in onDialogButtonClick; the form stays open for changes.
                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "您要发布的信息中存在敏感词:" + errer_info, DISTRIBUTE_FAILURE, this);
                yesOrNoDialog.show();
            } else if ("00".equals(status)) {
                // Marks success so onBackPressed finishes instead of offering to save a draft. The
                // back arrow is hidden, and the success layout's own button leads out.
                isReportSuccess = true;
                scrollview.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                backView.setVisibility(View.INVISIBLE);
                // Both the flags and the stored values are cleared, so the next new report opens
                // empty; initWidget reads a value only where its flag is true.
                getSharedPreferences(HAS_TITLE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TITLE_KEY, false).apply();
                getSharedPreferences(HAS_TAGS_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TAGS_KEY, false).apply();
                getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TEXT_KEY, false).apply();
                getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHOTO_KEY, false).apply();
                getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).edit().putBoolean(HAS_LOCATION_KEY, false).apply();
                getSharedPreferences(HAS_STREET_KEY, MODE_PRIVATE).edit().putBoolean(HAS_STREET_KEY, false).apply();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TITLE_KEY).withString("key", TITLE_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TAGS_KEY).withString("key", TAGS_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).withString("object", "").go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", STREET_KEY).withString("key", STREET_KEY).withString("object", "").go();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a dialog by searching the failure text for fixed phrases in this order; the first
     * match wins and any other text becomes a toast. Every dialog uses DISTRIBUTE_FAILURE, so
     * replying does nothing further.
     */
    @Override
    public void addSuiShouPaiFailure(String type) {
        if (type.contains("实名")) {
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "请实名后再进行新增。", DISTRIBUTE_FAILURE, this);
            yesOrNoDialog.show();
        } else if (type.contains("敏感词")) {
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "您要发布的内容包含敏感词，请检查后重试。", DISTRIBUTE_FAILURE, this);
            yesOrNoDialog.show();
        } else if (type.contains("数量大于5条")) {
            // Shows the message with its last four characters cut off. The message must contain
            // the six-character count phrase, so its length is at least six and the cut is always
            // in range.
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", type.substring(0, type.length() - 4), DISTRIBUTE_FAILURE, this);
            yesOrNoDialog.show();
        } else {
            showToast(type);
        }
    }

    /**
     * Builds and sends a new-report request. The publisher name is the nickname, or the user name
     * when the nickname is empty. Tag codes are sorted and joined, so ["05","02"] becomes "02,05".
     * Submit only gets here with at least one tag, so there is always a trailing comma to strip.
     * The address sent is the region text followed directly by the street text, with no separator.
     */
    private void newPost(String photoUrls) {
        String nickname = MemoryData.getInstance().getUserInfo().getNickname();
        String userName = MemoryData.getInstance().getUserInfo().getUserName();
        String publish_user_name = TextUtils.isEmpty(nickname) ? userName : nickname;
        // Sorting works on selectedTagsNos itself, so the stored selection is left in sorted order
        // afterwards.
        Collections.sort(selectedTagsNos);
        StringBuilder sb = new StringBuilder();
        for (String selectedTags : selectedTagsNos) {
            sb.append(selectedTags).append(",");
        }
        String finalSelTags = sb.toString().substring(0, sb.toString().length() - 1);
        GspFsx06002RequestBean gspFsx06002RequestBean = new GspFsx06002RequestBean("03", MemoryData.getInstance().getUserInfo().getLoginAccountId(), publish_user_name,
                feedback.getText().toString().trim(), photoUrls, regnCode,
                location.getText().toString().trim().concat(etLocation.getText().toString().trim()), reportTitle.getText().toString().trim(), finalSelTags, true);
        suiShouPaiAddPresenter.addSuiShouPai(gspFsx06002RequestBean);
    }

    /**
     * Reads the edit reply as JSON. Status "01" shows the server's errer_info, and "00" shows a
     * notice whose confirm button, through DISTRIBUTE_SUCCESS, posts the refresh events and closes
     * the screen. getString throws when either key is missing, so such a reply is only printed and
     * no dialog appears.
     */
    @Override
    public void updateSuiShouPaiSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            LogUtils.e("md edit result:::" + result);
            String status = jsonObject.getString("status");
            String errer_info = jsonObject.getString("errer_info");
            if ("01".equals(status)) {
                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", errer_info, DISTRIBUTE_FAILURE, this);
                yesOrNoDialog.show();
            } else if ("00".equals(status)) {
                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "您的发布内容已提交审核，稍后可在\"我的发布\"中查看审核结果。", DISTRIBUTE_SUCCESS, this);
                yesOrNoDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same phrase matching as addSuiShouPaiFailure but has no count-limit case, so that
     * text would arrive as a plain toast.
     */
    @Override
    public void updateSuiShouPaiFailure(String type) {
        if (type.contains("实名")) {
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "请实名后再进行新增。", DISTRIBUTE_FAILURE, this);
            yesOrNoDialog.show();
        } else if (type.contains("敏感词")) {
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "发布信息提示", "您要发布的内容包含敏感词，请检查后重试。", DISTRIBUTE_FAILURE, this);
            yesOrNoDialog.show();
        } else {
            showToast(type);
        }
    }

    /**
     * Sends an update for the item being edited, reusing its id, creation time, status and audit
     * fields. From the form it reads only the description, photo URLs, region code and region
     * text; the title, tags and street field are not read here. Nothing is sent when item is null.
     */
    private void editPost(String photoUrls) {
        if (item != null) {
            String nickname = MemoryData.getInstance().getUserInfo().getNickname();
            String userName = MemoryData.getInstance().getUserInfo().getUserName();
            String publish_user_name = TextUtils.isEmpty(nickname) ? userName : nickname;
            GspFsx06001RequestBean gspFsx06001RequestBean = new GspFsx06001RequestBean(item.getConvenientlyId(), "03", MemoryData.getInstance().getUserInfo().getLoginAccountId(),
                    publish_user_name, "", feedback.getText().toString().trim(),
                    item.getCreatedAt(), photoUrls, "", item.getStatus(), item.getAudit_time(), item.getAudit_user_id(), item.getAudit_user_name(), regnCode, location.getText().toString().trim());
            suiShouPaiUpdatePresenter.updateSuiShouPai(gspFsx06001RequestBean);
        }
    }

    /**
     * One listener handles both back buttons, submit, the location row and the two choices inside
     * the location popup, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                // The checks run in this order and stop at the first gap with a toast; only a
                // complete form reaches uploadFile.
                if (TextUtils.isEmpty(reportTitle.getText().toString().trim())) {
                    showToast("请输入举报标题");
                } else if (selectedTagsNos.size() == 0) {
                    showToast("请选择举报原因");
                } else if (TextUtils.isEmpty(feedback.getText().toString().trim())) {
                    showToast("请补充说明您要举报的内容");
                } else if (selImageList.size() == 0) {
                    showToast("请选择图片");
                } else if (regnCode == null || "定位失败".equals(location.getText().toString())) {
                    showToast("请选择所在位置");
                } else if (TextUtils.isEmpty(etLocation.getText().toString().trim())) {
                    showToast("请输入街道及门牌号");
                } else {
                    uploadFile();
                }
                break;
            case R.id.location_view:
                // Dims the window while the popup is open; the dismiss listener restores it,
                // including when the user taps outside.
                lightoff();
                View locationPopUpView = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
                TextView autoLocationView = (TextView) locationPopUpView.findViewById(R.id.auto_location);
                TextView manuLocationView = (TextView) locationPopUpView.findViewById(R.id.manu_location);
                autoLocationView.setOnClickListener(this);
                manuLocationView.setOnClickListener(this);
                mLocationPopUpWindow = new PopupWindow(this);
                mLocationPopUpWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                locationPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                mLocationPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mLocationPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mLocationPopUpWindow.setContentView(locationPopUpView);
                // Focusable and outside-touchable let a tap outside the popup dismiss it, which
                // then runs lighton.
                mLocationPopUpWindow.setFocusable(true);
                mLocationPopUpWindow.setTouchable(true);
                mLocationPopUpWindow.setOutsideTouchable(true);
                mLocationPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });
                // Shown full width at the bottom of the root layout.
                mLocationPopUpWindow.showAtLocation((View) findViewById(R.id.activity_feedback), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.manu_location:
                // The manual choice opens the city chooser with request code 3, whose reply
                // onActivityResult handles under result code 1.
                manuLocation();
                dismissLocationPopUpWindow();
                break;
            case R.id.auto_location:
                // Passing true marks this fix as user-requested, so result applies it or reports
                // the province limit.
                location(true);
                dismissLocationPopUpWindow();
                break;
            default:
                break;
        }
    }


    /**
     * Called both from the popup and from a confirmed location-failure dialog; both paths make the
     * same chooser request.
     */
    private void manuLocation() {
        Intent locationIntent = new Intent(this, ThreeLevelCityChooseActivity.class);
        startActivityForResult(locationIntent, 3);
    }

    /**
     * Closes the popup and restores full brightness. mLocationPopUpWindow is set only by a tap on
     * the location row, so this is reached only after that tap.
     */
    private void dismissLocationPopUpWindow() {
        mLocationPopUpWindow.dismiss();
        lighton();
    }

    /**
     * After a successful new report, posts the refresh event and closes. Otherwise a new report
     * asks whether to keep the draft (EXIT) and an edit asks whether to leave without saving
     * (EXIT_EDIT); the dialog reply decides whether to finish.
     */
    @Override
    public void onBackPressed() {
        if (isReportSuccess) {
            EventBus.getDefault().post(new IllegalFundRaisingReportOperBean("new"));
            finish();
        } else {
            if ("new".equals(oper)) {
                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, "退出编辑", "是否保留当前编辑内容？", EXIT, this);
                yesOrNoDialog.show();
            } else if ("edit".equals(oper)) {
                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, "退出编辑", "退出将不保留当前编辑内容，是否退出？", EXIT_EDIT, this);
                yesOrNoDialog.show();
            }
        }
    }

    /**
     * These settings go onto the ImagePicker singleton rather than onto this activity.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(false);                      //单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Finds the views, wires the listeners and fills the form. In edit mode the description and
     * photos come from the passed Item. In new mode each part of a saved draft is read back only
     * where its HAS_* flag is true. The photo adapter is built after restoring, so it wraps
     * selImageList with the restored photos already in it. The intent extras must be non-null and
     * carry "oper".
     */
    private void initWidget() {
        ctx = this;
        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this);
        reportTitle = (EditText) findViewById(R.id.report_title);
        titleLengthHint = (TextView) findViewById(R.id.title_length_hint);
        reportTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the limit, such as "12/30". At
                // exactly 30 characters a notice appears that neither back nor an outside touch
                // can cancel.
                int number = s.length();
                titleLengthHint.setText(number + "/" + titleMaxNumber);
                if (number == titleMaxNumber) {
                    YesOrNoDialog alertDialogCustom = new YesOrNoDialog(IllegalFundRaisingReportDistributeActivity.this, "提示", "最长限制" + titleMaxNumber + "个字", THIRTY, IllegalFundRaisingReportDistributeActivity.this);
                    alertDialogCustom.show();
                    alertDialogCustom.setCancelable(false);
                    alertDialogCustom.setCanceledOnTouchOutside(false);
                }
            }
        });
        feedback = (EditText) findViewById(R.id.feedback);
        lengthHint = (TextView) findViewById(R.id.length_hint);
        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the description, such as "120/500"; the notice appears only
                // when the length is exactly 500.
                int number = s.length();
                lengthHint.setText(number + "/" + maxNumber);
                if (number == maxNumber) {
                    YesOrNoDialog alertDialogCustom = new YesOrNoDialog(IllegalFundRaisingReportDistributeActivity.this, "提示", "最长限制500个字", FIVE_HUNDRED, IllegalFundRaisingReportDistributeActivity.this);
                    alertDialogCustom.show();
                    alertDialogCustom.setCancelable(false);
                    alertDialogCustom.setCanceledOnTouchOutside(false);
                }
            }
        });
        flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each tag is a plain TextView; the callbacks below update both its styling and the list
        // of selected codes.
        TagAdapter tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tag,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }

            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (view instanceof TextView) {
                    view.setBackgroundResource(R.drawable.shape_tag_selected);
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.textBlue));
                    // The contains check keeps a code from being added twice when the same tag
                    // reports selection again.
                    if (!selectedTagsNos.contains(tagsNos[position])) {
                        selectedTagsNos.add(tagsNos[position]);
                    }
                }
                LogUtils.d("Selected selectedTagsNos:::" + String.valueOf(selectedTagsNos));
            }

            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (view instanceof TextView) {
                    view.setBackgroundResource(R.drawable.shape_tag);
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.higherMiddleGray));
                    // Removes the code by value, the same code onSelected added for this position.
                    if (selectedTagsNos.contains(tagsNos[position])) {
                        selectedTagsNos.remove(tagsNos[position]);
                    }
                }
                LogUtils.d("unSelected selectedTagsNos:::" + String.valueOf(selectedTagsNos));
            }
        };
        flowlayout.setAdapter(tagAdapter);

        locationView = (RelativeLayout) findViewById(R.id.location_view);
        locationView.setOnClickListener(this);
        location = (TextView) findViewById(R.id.location);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        etLocation = (EditText) findViewById(R.id.et_location);

        Bundle extras = getIntent().getExtras();
        // The extras value replaces the "new" default. Any other value skips both branches and
        // leaves the form empty.
        oper = extras.getString("oper");
        if ("edit".equals(oper)) {
            // Edit mode restores only the description and photos. Photos are server URLs marked as
            // compressed, so uploadFile does not re-upload them unless they are cropped or
            // replaced.
            item = (Item) extras.getSerializable("item");
            feedback.setText(item.getContent());
            for (String photo : item.getPhotos()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressed(true);
                localMedia.setCompressPath(photo);
                selImageList.add(localMedia);
            }
            // Starts positioning without raising the flag, so result ignores this fix unless a
            // user-requested one is still pending.
            location(false);
        } else if ("new".equals(oper)) {
            // Each flag is read from a SharedPreferences file of the same name, written on EXIT in
            // onDialogButtonClick.
            boolean mHasTitle = getSharedPreferences(HAS_TITLE_KEY, MODE_PRIVATE).getBoolean(HAS_TITLE_KEY, false);
            boolean mHasTags = getSharedPreferences(HAS_TAGS_KEY, MODE_PRIVATE).getBoolean(HAS_TAGS_KEY, false);
            boolean mHasText = getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).getBoolean(HAS_TEXT_KEY, false);
            boolean mHasPhoto = getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).getBoolean(HAS_PHOTO_KEY, false);
            boolean mHasLocation = getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).getBoolean(HAS_LOCATION_KEY, false);
            boolean mHasStreet = getSharedPreferences(HAS_STREET_KEY, MODE_PRIVATE).getBoolean(HAS_STREET_KEY, false);
            if (mHasTitle) {
                String title = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", TITLE_KEY).withString("key", TITLE_KEY).value();
                reportTitle.setText(title);
            }
            if (mHasTags) {
                String tagsStr = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", TAGS_KEY).withString("key", TAGS_KEY).value();
                // Turns the saved codes back into positions; for example "02,05" gives positions 1
                // and 4, which are handed to the adapter.
                String[] tagStrs = tagsStr.split(",");
                int[] tagsPos = new int[tagStrs.length];
                for (int i = 0; i < tagsPos.length; i++) {
                    tagsPos[i] = Integer.parseInt(tagStrs[i]) - 1;
                }
                tagAdapter.setSelectedList(tagsPos);
            }
            if (mHasText) {
                String text = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).value();
                feedback.setText(text);
            }
            if (mHasPhoto) {
                String photos = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).value();
                // The saved string ends with a comma; String.split drops the trailing empty piece,
                // so "a,b," yields two photos.
                String[] photosPaths = photos.split(",");
                for (String path : photosPaths) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressed(true);
                    localMedia.setCompressPath(path);
                    selImageList.add(localMedia);
                }
            }
            if (mHasLocation) {
                // The region text and its code are saved together and restored together, so
                // regnCode matches the text shown.
                String mlocation = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).value();
                location.setText(mlocation);
                String mRegnCode = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).value();
                regnCode = mRegnCode;
            }
            if (mHasStreet) {
                String mstreet = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName", STREET_KEY).withString("key", STREET_KEY).value();
                etLocation.setText(mstreet);
            }
        }
        // Drag and drop goes through the touch helper. The adapter receives selImageList, and
        // later changes are pushed to it with setImages.
        mPhotoItemTouchHelperCallback = new SnapShotPhotoItemTouchHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(mPhotoItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter = new SnapShotPictureSelectorAdapter(this, touchHelper, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four photos per row in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        submit = (ImageView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        successLayout = (LinearLayout) findViewById(R.id.success_layout);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
    }

    private SnapShotPhotoItemTouchHelperCallback mPhotoItemTouchHelperCallback;//拖拽按住删除


    @Override
    public void result(LocationInfoBean bdLocation) {
        if (isDialogShow) {
            if ("云南省".equals(bdLocation.getProvince())) {
                // The display text is province, city and district joined without separators;
                // street and number go into the editable street field.
                String addr = bdLocation.getProvince().concat(bdLocation.getCity()).concat(bdLocation.getDistrict());
                location.setText(addr);
                etLocation.setText(bdLocation.getStreet().concat(bdLocation.getStreetNumber()));
                regnCode = bdLocation.getAdcode().substring(0, 4).concat("000000");
                LogUtils.e("location regnCode:::" + regnCode);
            } else {
                // A region chosen earlier is kept; only the initial prompt text is replaced by the
                // failure text, which submit then rejects.
                if ("请选择".equals(location.getText().toString())) {
                    location.setText("定位失败");
                }
                if (isDialogShow) {
                    YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ctx, "定位提示", "仅支持访问云南省境内位置,请手动选择您当前的位置!", LOCATION_FAILURE, this);
                    yesOrNoDialog.show();
                }
            }
            isDialogShow = false;
        }
    }

    /**
     * Only raises the flag and never lowers it, so a pending user request survives a later
     * location(false) call.
     */
    private void location(boolean isDialogShow) {
        if (isDialogShow) {
            this.isDialogShow = true;
        }
        positioningUtils.start();
    }

    /**
     * The add tile first shows a notice that neither back nor an outside touch can dismiss;
     * confirming it (UPLOAD_PHOTO) opens the photo source popup. Tapping any real photo opens the
     * cropper, and its index is remembered for the crop result.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                YesOrNoDialog alertDialogCustom = new YesOrNoDialog(ctx, "提示", "请上传与举报线索相关的图片，如果上传与举报内容无关的图片将被视为无效线索", UPLOAD_PHOTO, this);
                alertDialogCustom.show();
                alertDialogCustom.setCancelable(false);
                alertDialogCustom.setCanceledOnTouchOutside(false);
                break;
            default:
                mCurrCropPosition = position;
                LocalMedia media = selImageList.get(position);
                String photoPath = media.getCompressPath();
                startCrop(photoPath);
                break;
        }
    }

    /**
     * Opens the crop screen for one photo. Paths that are http URLs, meaning photos already on the
     * server, are passed as parsed URIs, and local paths as file URIs. The output goes to the
     * image cache folder under a name made from the current milliseconds plus ".jpg". The crop
     * frame can be dragged and freely sized, while scaling and rotation are off.
     */
    protected void startCrop(String originalPath) {
        UCrop.Options options = new UCrop.Options();
        AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_toolbar_bg);
        AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_status_color);
        int titleColor = AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_title_color);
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
        boolean eqTrue = PictureMimeType.isHttp(originalPath);
        Uri uri = eqTrue ? Uri.parse(originalPath)
                : Uri.fromFile(new File(originalPath));
        String fileName = System.currentTimeMillis() + ".jpg";
        LogUtils.e("UCrop startCrop fileName:::" + fileName);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getImageCacheDir(this), fileName)));
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Mirrors a drag in the list by removing and then inserting at the target, so moving 0 to 2 in
     * [A,B,C] gives [B,C,A]. Order matters because the upload reply is matched to local photos in
     * list order.
     */
    public void onItemMoved(int fromPosition, int toPosition) {
        LocalMedia imageItem = selImageList.get(fromPosition);
        selImageList.remove(fromPosition);
        selImageList.add(toPosition, imageItem);
    }

    /**
     * Removes by index, so the adapter must report positions in the same list.
     */
    public void onItemRemoved(int removePosition) {
        selImageList.remove(removePosition);
    }

    /**
     * Sets window alpha to 0.3 as a backdrop for the popup; lighton sets it back to 1.0.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Dispatches on the result code first, then on the request code. With RESULT_OK, requests 1
     * and 909 add one photo and request 2 adds several, each recompressed first, and the crop
     * result replaces the photo at mCurrCropPosition. Result code 1005 with REQUEST_CODE_PREVIEW
     * replaces the whole list, result code 1 with request 3 takes a region from the city chooser,
     * and 96 reports a crop failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                    if (single != null) {
                        // Only the first returned entry is used for this request.
                        LocalMedia singleMedia = single.get(0);
                        File old = new File(singleMedia.getCompressPath());
                        // Each picked file is recompressed to at most 720×960 JPEG in the cache
                        // folder, then renamed to a random UUID name so picks get distinct file
                        // names.
                        old = new CompressHelper.Builder(this)
                                .setMaxWidth(720f)  // 最大宽度720
                                .setMaxHeight(960f) // 最大高度960
                                .setQuality(50)    // 压缩质量50
                                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath())
                                .build()
                                .compressToFile(old);
                        String newPath = getImageCacheDir(this).getAbsolutePath()
                                .concat(File.separator).concat(UUID.randomUUID().toString().concat(".jpg"));
                        LogUtils.e("find dis newPath:::" + newPath);
                        old.renameTo(new File(newPath));
                        LogUtils.e("singleMedia:::new " + new File(newPath).getAbsolutePath());
                        // The compress path is what upload, crop and draft saving read later, so
                        // it must point at the renamed file.
                        singleMedia.setCompressPath(new File(newPath).getAbsolutePath());
                        selImageList.add(singleMedia);
                        adapter.setImages(selImageList);
                    }
                    break;
                case 2:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            File old = new File(media.getCompressPath());
                            old = new CompressHelper.Builder(this)
                                    .setMaxWidth(720f)  // 最大宽度720
                                    .setMaxHeight(960f) // 最大高度960
                                    .setQuality(50)    // 压缩质量50
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                    .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath())
                                    .build()
                                    .compressToFile(old);
                            String newPath = getImageCacheDir(this).getAbsolutePath()
                                    .concat(File.separator).concat(UUID.randomUUID().toString().concat(".jpg"));
                            LogUtils.e("find dis newPath:::" + newPath);
                            old.renameTo(new File(newPath));
                            LogUtils.e("media:::new " + new File(newPath).getAbsolutePath());
                            media.setCompressPath(new File(newPath).getAbsolutePath());
                        }
                        // Entries are updated in place inside the loop and then appended together,
                        // keeping the picker's order.
                        selImageList.addAll(selectList);
                        adapter.setImages(selImageList);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    String photoPath = UriUtils.getRealPathFromUri(this, resultUri);
                    LogUtils.e("UCrop result photoPath:::" + photoPath);
                    // Replaces the entry at the same index, so the photo keeps its place in the
                    // grid. Both paths of the new entry point at the cropped local file, so it
                    // will be uploaded on submit.
                    if (mCurrCropPosition != -1) {
                        selImageList.remove(mCurrCropPosition);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressed(true);
                        localMedia.setPath(photoPath);
                        localMedia.setCompressPath(photoPath);
                        selImageList.add(mCurrCropPosition, localMedia);
                        adapter.setImages(selImageList);
                    }
                    break;
                case 909:
                    // Handled exactly like request 1: one photo, recompressed and appended.
                    List<LocalMedia> camera = PictureSelector.obtainMultipleResult(data);
                    if (camera != null) {
                        LocalMedia cameraMedia = camera.get(0);
                        File old = new File(cameraMedia.getCompressPath());
                        old = new CompressHelper.Builder(this)
                                .setMaxWidth(720f)  // 最大宽度720
                                .setMaxHeight(960f) // 最大高度960
                                .setQuality(50)    // 压缩质量50
                                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                .setDestinationDirectoryPath(getImageCacheDir(this).getAbsolutePath())
                                .build()
                                .compressToFile(old);
                        String newPath = getImageCacheDir(this).getAbsolutePath()
                                .concat(File.separator).concat(UUID.randomUUID().toString().concat(".jpg"));
                        LogUtils.e("find dis newPath:::" + newPath);
                        old.renameTo(new File(newPath));
                        LogUtils.e("camera:::new " + new File(newPath).getAbsolutePath());
                        cameraMedia.setCompressPath(new File(newPath).getAbsolutePath());
                        selImageList.add(cameraMedia);
                        adapter.setImages(selImageList);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    ArrayList<LocalMedia> medias = new ArrayList<>();
                    for (ImageItem image : images) {
                        LocalMedia localMedia = new LocalMedia();
                        // Preview results carry only paths; they are stored as compress paths, the
                        // field the rest of this class reads.
                        localMedia.setCompressPath(image.path);
                        medias.add(localMedia);
                    }
                    // The preview list fully replaces selImageList rather than merging with it.
                    selImageList.clear();
                    selImageList.addAll(medias);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == (1 << 0)) {
            if (data != null && requestCode == 3) {
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo = (GspFsx03001ResponseBean.GspFsx03001ResponseChildBean) data.getExtras().getSerializable("cityInfo");
                // The chooser's name and code both replace any earlier fix or restored draft
                // location.
                location.setText(cityInfo.getREGNNM());
                regnCode = cityInfo.getREGNCODE();
                LogUtils.e("cityInfo:::" + cityInfo);
                LogUtils.e("regnCode:::" + regnCode);
            }
        } else if (resultCode == 96) {
            // Logs the crop error and shows a toast; the photo list is left unchanged.
            Throwable error = UCrop.getError(data);
            LogUtils.e("UCrop error:::" + error.getMessage());
            showToast("图片裁切失败");
        }
    }

    /**
     * Folder for compressed and cropped photos, inside the picture library's disk cache directory.
     */
    private File getImageCacheDir(Context context) {
        return getImageCacheDir(context, "llbt_disk_cache");
    }

    @Nullable
    private File getImageCacheDir(Context context, String cacheName) {
        String dir = PictureFileUtils.getDiskCacheDir(context);
        File cacheDir = new File(dir);
        File result = null;
        if (cacheDir != null) {
            File single = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, so the exists-and-directory
            // test is what accepts an existing folder.
            if (single.mkdirs() || (single.exists() && single.isDirectory())) {
                result = single;
            }
        } else {
            if (Log.isLoggable("compress:::", Log.ERROR)) {
                LogUtils.e("compress:::", "default disk cache dir is null");
            }
        }
        return result;
    }

    //upload_photo
    private static final int UPLOAD_PHOTO = 8;

    /**
     * Central handler for every YesOrNoDialog in this class, keyed by the request code each dialog
     * was created with. Only confirming acts, except for EXIT, where declining finishes without
     * saving. Codes with no case, such as DISTRIBUTE_FAILURE, THIRTY and FIVE_HUNDRED, do nothing.
     */
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            switch (requestCode) {
                case EXIT:
                    // Saves each non-empty part of the form as a draft value and records which
                    // parts were saved in the HAS_* flags. Empty parts are not overwritten, but
                    // their flag is set false, so an older stored value is never read back.
                    String text = feedback.getText().toString().trim();
                    String title = reportTitle.getText().toString().trim();
                    String streetAndStreetNo = etLocation.getText().toString().trim();
                    boolean hasTitle = false;
                    boolean hasTags = false;
                    boolean hasText = false;
                    boolean hasPhoto = false;
                    boolean hasLocation = false;
                    boolean hasStreetAndStreetNo = false;
                    if (!TextUtils.isEmpty(title)) {
                        hasTitle = true;
                        // The router call stores the value; the key also serves as the store name.
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TITLE_KEY).withString("key", TITLE_KEY).withString("object", title).go();
                        LogUtils.e("Illegal Fund Raising Report save title:::" + title);
                    }
                    if (selectedTagsNos.size() > 0) {
                        hasTags = true;
                        Collections.sort(selectedTagsNos);
                        LogUtils.e("tags:::" + selectedTagsNos);
                        StringBuilder sb = new StringBuilder();
                        for (String selectedTags : selectedTagsNos) {
                            sb.append(selectedTags).append(",");
                            LogUtils.e("tags:::" + sb.toString());
                        }
                        // Same join as newPost: sorted codes with the trailing comma stripped,
                        // such as "02,05". This branch runs only with at least one code.
                        String finalSelTags = sb.toString().substring(0, sb.toString().length() - 1);
                        LogUtils.e("final tags:::" + finalSelTags);
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TAGS_KEY).withString("key", TAGS_KEY).withString("object", finalSelTags).go();
                        LogUtils.e("Illegal Fund Raising Report save tags:::" + finalSelTags);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        hasText = true;
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).withString("object", text).go();
                        LogUtils.e("Illegal Fund Raising Report save text:::" + text);
                    }
                    if (selImageList.size() > 0) {
                        hasPhoto = true;
                        StringBuilder sb = new StringBuilder();
                        for (LocalMedia media : selImageList) {
                            // Each path is followed by a comma, the last one included; restore
                            // relies on split dropping the final empty piece.
                            sb.append(media.getCompressPath()).append(",");
                        }
                        String path = sb.toString();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).withString("object", path).go();
                        LogUtils.e("Illegal Fund Raising Report save photo path:::" + path);
                    }
                    // The location is saved only once a region code exists, and the code is saved
                    // beside its display text.
                    if (regnCode != null) {
                        hasLocation = true;
                        String locationStr = location.getText().toString();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).withString("object", locationStr).go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).withString("object", regnCode).go();
                    }
                    if (!TextUtils.isEmpty(streetAndStreetNo)) {
                        hasStreetAndStreetNo = true;
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", STREET_KEY).withString("key", STREET_KEY).withString("object", streetAndStreetNo).go();
                        LogUtils.e("Illegal Fund Raising Report save streetAndStreetNo:::" + streetAndStreetNo);
                    }
                    // All six flags are rewritten on every save, true or false, replacing the
                    // flags of any older draft.
                    getSharedPreferences(HAS_TITLE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TITLE_KEY, hasTitle).apply();
                    getSharedPreferences(HAS_TAGS_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TAGS_KEY, hasTags).apply();
                    getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TEXT_KEY, hasText).apply();
                    getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHOTO_KEY, hasPhoto).apply();
                    getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).edit().putBoolean(HAS_LOCATION_KEY, hasLocation).apply();
                    getSharedPreferences(HAS_STREET_KEY, MODE_PRIVATE).edit().putBoolean(HAS_STREET_KEY, hasStreetAndStreetNo).apply();
                    // The toast says whether anything was kept; the screen closes either way.
                    if (!hasTitle && !hasTags && !hasText && !hasPhoto && !hasLocation && !hasStreetAndStreetNo) {
                        showToast("没有需要保存的内容");
                    } else {
                        showToast("保存成功");
                    }
                    finish();
                    break;
                // Edit mode keeps no draft, so confirming just leaves.
                case EXIT_EDIT:
                    finish();
                    break;
                // Confirmed after a fix outside the supported province: opens the manual chooser.
                case LOCATION_FAILURE:
                    manuLocation();
                    break;
                // Posts the tab-switch and refresh events matching oper, clears the draft for a
                // new report the same way addSuiShouPaiSuccess does, and then closes.
                case DISTRIBUTE_SUCCESS:
                    if ("new".equals(oper)) {
                        EventBus.getDefault().post(new FindSomethingTabSwitchBean("new"));
                        EventBus.getDefault().post(new FindSomethingOperBean("new"));
                        getSharedPreferences(HAS_TITLE_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TITLE_KEY, false).apply();
                        getSharedPreferences(HAS_TAGS_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TAGS_KEY, false).apply();
                        getSharedPreferences(HAS_TEXT_KEY, MODE_PRIVATE).edit().putBoolean(HAS_TEXT_KEY, false).apply();
                        getSharedPreferences(HAS_PHOTO_KEY, MODE_PRIVATE).edit().putBoolean(HAS_PHOTO_KEY, false).apply();
                        getSharedPreferences(HAS_LOCATION_KEY, MODE_PRIVATE).edit().putBoolean(HAS_LOCATION_KEY, false).apply();
                        getSharedPreferences(HAS_STREET_KEY, MODE_PRIVATE).edit().putBoolean(HAS_STREET_KEY, false).apply();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TITLE_KEY).withString("key", TITLE_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TAGS_KEY).withString("key", TAGS_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", TEXT_KEY).withString("key", TEXT_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", PHOTO_PATH_KEY).withString("key", PHOTO_PATH_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", LOCATION_KEY).withString("key", LOCATION_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", REGION_CODE_KEY).withString("key", REGION_CODE_KEY).withString("object", "").go();
                        CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName", STREET_KEY).withString("key", STREET_KEY).withString("object", "").go();
                    } else if ("edit".equals(oper)) {
                        EventBus.getDefault().post(new FindSomethingTabSwitchBean("edit"));
                        EventBus.getDefault().post(new FindSomethingOperBean("edit"));
                    }
                    finish();
                    break;
                case UPLOAD_PHOTO:
                    // Passes the photo limit, the current count and the root view id used as the
                    // popup anchor.
                    PhotoUtils.showPhotoPopUpWindow(this, maxImgCount,selImageList.size(),R.id.activity_feedback);
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                // Declining the keep-draft question leaves without writing anything, so an earlier
                // draft and its flags stay as they were.
                case EXIT:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
