/*
 * Lets a signed-in user send a feedback form with a title, a description, contact details and
 * optional pictures. Each picked picture is added to selImageList, which the horizontal adapter
 * shows. The picture is uploaded at once, and the upload reply turns the path of the last list
 * entry into a download URL. On commit the three trimmed fields are checked in order. The picture
 * paths are then joined with commas and sent in one request. On success a dialog appears that
 * cannot be cancelled, and its button closes the screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06002RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PersonalInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiAddPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonalInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiAddView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.FeedbackPicAdapter;
import com.symetor.fintech.app.productions.sdga.util.NormalDataUtil;
import com.symetor.fintech.app.productions.sdga.util.SelectPicUtil;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.TickDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles picture deletes from the adapter, the tick dialog button, the picture upload reply and
 * the feedback commit reply.
 */
public class FeedBackActivity extends GABaseActivity implements FeedbackPicAdapter.OnDeleteListener,
        TickDialog.OnYesClickListener, IPersonalInfoView, ISuiShouPaiAddView {
    private TextView tvCount;
    private EditText etTitle;
    private EditText etContent;
    private EditText etContact;
    private RecyclerView recyclerView;
    private FeedbackPicAdapter mAdapter;
    private PersonalInfoPresenter uploadPresenter;
    private SuiShouPaiAddPresenter commitPresenter;
    /**
     * The adapter shows this same list, and uploadPortrait edits its last entry. Changes here
     * therefore show in the strip and in the joined URLs sent on commit.
     */
    private ArrayList<LocalMedia> selImageList;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        tvCount = findViewById(R.id.tv_alphabet_count);
        etTitle = findViewById(R.id.et_feed_title);
        etContent = findViewById(R.id.et_feed_content);
        etContact = findViewById(R.id.et_contact);
        recyclerView = findViewById(R.id.rcv_feed_pics);
        findViewById(R.id.feedback_upload).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        selImageList = new ArrayList<>();
        mAdapter = new FeedbackPicAdapter(mActivity, selImageList);
        mAdapter.setDeleteListener(this);
        // A horizontal strip that stays hidden until the first picture arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live length of the untrimmed title on every change.
                tvCount.setText(String.format(Locale.getDefault(), "%d", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        uploadPresenter = new PersonalInfoPresenter(this);
        commitPresenter = new SuiShouPaiAddPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_upload:
                // Opens the picker for one picture at a time; the result comes back through
                // onActivityResult.
                SelectPicUtil.getInstance().showTypeDialog(this, PictureConfig.SINGLE, true);
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_commit:
                String feedTitle = etTitle.getText().toString().trim();
                String feedContent = etContent.getText().toString().trim();
                String feedContact = etContact.getText().toString().trim();
                // The fields are checked in order: title, description, contact. The first empty
                // one shows its toast and leaves the switch, so nothing is sent. Trimming means
                // text made only of spaces counts as empty.
                if (TextUtils.isEmpty(feedTitle)){
                    showToast("请输入标题");
                    break;
                }
                if (TextUtils.isEmpty(feedContent)){
                    showToast("请输入具体描述");
                    break;
                }
                if (TextUtils.isEmpty(feedContact)){
                    showToast("请输入联系方式");
                    break;
                }
                commitFeedback(feedTitle, feedContent, feedContact);
                break;
            default:
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void commitFeedback(String feedTitle, String feedContent, String feedContact) {
        // Uses the nickname as the publisher name when there is one, and the user name otherwise.
        String nickName = MemoryData.getInstance().getUserInfo().getNickname();
        String userName = MemoryData.getInstance().getUserInfo().getUserName();
        String publish_user_name;
        if (TextUtils.isEmpty(nickName)) {
            publish_user_name = userName;
        } else {
            publish_user_name = nickName;
        }
        // With two pictures whose paths are a and b, the builder holds "a,b," and the trailing
        // comma is cut to give "a,b". With no pictures lastIndexOf returns -1 and the string stays
        // "".
        StringBuilder urls = new StringBuilder();
        for (LocalMedia media : selImageList) {
            urls.append(media.getPath()).append(",");
        }
        String imgUrlStr = "";
        if (urls.lastIndexOf(",") != -1) {
            imgUrlStr = urls.substring(0, urls.lastIndexOf(","));
        }
        GspFsx06002RequestBean gspFsx06002RequestBean = new GspFsx06002RequestBean("07",
                MemoryData.getInstance().getUserInfo().getLoginAccountId(),
                publish_user_name, feedContent, imgUrlStr, NormalDataUtil.getRegnCode(),
                NormalDataUtil.getRegionName(), feedTitle, feedContent, true);
        // The contact value is not a constructor argument; it is set afterwards through its own
        // setter.
        gspFsx06002RequestBean.setTel_number(feedContact);
        commitPresenter.addSuiShouPai(gspFsx06002RequestBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK go to the superclass. OK results are handled only for request
        // code 1 and the camera request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                    if (single != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // The new pictures are appended and the strip scrolls to the last one,
                        // which is the entry uploadPortrait will rewrite.
                        selImageList.addAll(single);
                        mAdapter.setImages(selImageList);
                        recyclerView.smoothScrollToPosition(selImageList.size() - 1);
                        LocalMedia singleMedia = single.get(0);
                        // Only the first returned picture is uploaded, using its compressed file
                        // path.
                        String imgPath = singleMedia.getCompressPath();
                        uploadPresenter.uploadPortrait(imgPath);
                    }
                    break;
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDelete(int position) {
        // Removes the entry at the adapter's position and redraws the strip. The strip is hidden
        // again once the list is empty.
        selImageList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (selImageList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDialogButtonClick() {
        // The tick dialog's button leaves the screen, which ends the flow after a successful
        // commit.
        onBackPressed();
    }

    /**
     * Only uploadPortrait is used from this view interface; the other callbacks here are left
     * empty.
     */
    @Override
    public void bindSuccess(String response_bean) {

    }

    @Override
    public void unBindSuccess(String response_bean) {

    }

    @Override
    public void uploadPortrait(String response_bean) {
        String url;
        // The two branches differ only in the slash before image-service. A base address ending in
        // "/" gets none added, and one without gets "/", so exactly one slash separates them. The
        // reply fills the %s object name.
        if (Hosts.getInstance().getBaseIp().endsWith("/")) {
            url = String.format(Hosts.getInstance().getBaseIp() + "image-service/downloadImage?ObjNm=%s&" +
                    "bucketId=GSP_PUBLIC&C-App-Id=YOUR_APP_ID", response_bean);
        } else {
            url = String.format(Hosts.getInstance().getBaseIp() + "/image-service/downloadImage?ObjNm=%s&" +
                    "bucketId=GSP_PUBLIC&C-App-Id=YOUR_APP_ID", response_bean);
        }
        // Overwrites the path of the last entry in the list, so the picture that was just appended
        // is later sent as this URL instead of its local path.
        selImageList.get(selImageList.size() - 1).setPath(url);
    }

    @Override
    public void modifyUrlSuccess(String response_bean) {

    }

    @Override
    public void addSuiShouPaiSuccess(Object response_json_bean) {
        BaseDialog tickDialog = DialogFactory
                .getTickDialog(mActivity, "您的反馈已提交，正在处理中…", this);
        // Cannot be dismissed with back or an outside tap, so the only way out is the button,
        // which calls onDialogButtonClick.
        tickDialog.setCancelable(false);
        tickDialog.show();
    }

    @Override
    public void addSuiShouPaiFailure(String jsonbean_msg_info) {
        // The server message is logged, while the user sees only a generic failure toast.
        LogUtils.e("反馈提交失败信息>>> " + jsonbean_msg_info);
        showToast("提交失败");
    }

    @Override
    public void setPresenter(PersonalInfoPresenter presenter) {

    }
}
