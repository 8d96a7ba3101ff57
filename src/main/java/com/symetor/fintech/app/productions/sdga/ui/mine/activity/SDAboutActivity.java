/*
 * Provides an about screen with sharing the app download page, a feedback web page, the app cache
 * size with a clear option, and dialling a support number. Clearing the cache goes through a
 * yes/no dialog tagged with CLEARMEMORY whose answer comes back to onDialogButtonClick. The phone
 * dialog uses its own lambda instead. Sharing opens a Umeng share board limited to WeChat and
 * WeChat Moments. Picking an entry builds a web link whose title, text and icon come from the
 * ShareResBean singleton, and reports the outcome as toasts through CustomShareListener.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.CleanCacheUtil;
import com.symetor.fintech.app.commons.third.ShareResBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

public class SDAboutActivity extends YnBaseActivity implements YesOrNoDialog.OnYesOrNoClickListener{
    private TextView txt_suggestion;
    /**
     * Holds the share-board action built by the most recent MethodForShareURL call.
     */
    private ShareAction mShareAction;
    private RelativeLayout rl_mobile;
    /**
     * Replaced with a new CustomShareListener on each MethodForShareURL call, and used as the
     * callback for the actual share.
     */
    private UMShareListener mShareListener;
    private RelativeLayout rl_clear_cache;
    private TextView txt_version_cache;
    /**
     * Request code tagging the clear-cache confirmation, so onDialogButtonClick can tell it apart
     * from other dialog results.
     */
    private static final int CLEARMEMORY = 1002;

    @Override
    protected int getLayout() {
        return R.layout.activity_sd_about_us;
    }

    @Override
    protected void initView() {

        findViewById(R.id.txt_version_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument becomes the link of the shared web page, here the fixed download
                // page.
                MethodForShareURL("https://app.mobile-portal.example/h5/index.html#/downLoadPage");
            }
        });

        txt_suggestion = findViewById(R.id.txt_version_suggestion);
        txt_suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentGrowth = new Intent(SDAboutActivity.this, YnBaseWebViewActivity.class);
                // The feedback page is the same H5 base address with the "feedback" route appended
                // after the hash.
                intentGrowth.putExtra("url", "https://app.mobile-portal.example/h5/index.html#/" + "feedback");
                startActivity(intentGrowth);
            }
        });

        txt_version_cache = findViewById(R.id.txt_version_cache);
        rl_clear_cache = findViewById(R.id.rl_clear_cache);
        // The label starts as an empty string, so it stays blank if reading the cache size throws.
        String totalCacheSize = "";
        try {
            totalCacheSize = CleanCacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_version_cache.setText(totalCacheSize);

        rl_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is passed as the listener, so the user's answer arrives in
                // onDialogButtonClick together with CLEARMEMORY.
                DialogFactory.getYesOrNoDialog(SDAboutActivity.this
                        , getString(R.string.clear_cache)
                        , getString(R.string.clear_cache_confirm)
                        , CLEARMEMORY
                        , SDAboutActivity.this).show();
            }
        });

        rl_mobile = findViewById(R.id.rl_mobile);
        rl_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog's result goes to the lambda below, not to onDialogButtonClick.
                new YesOrNoDialog(mActivity,
                        "拨打电话", "400-000-0000",
                        (requestCode, isPositive) -> {
                            // Only a positive answer opens the dialer; a negative one does
                            // nothing.
                            if (isPositive) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // The "tel:" scheme makes the dialer open with the number already
                                // filled in.
                                Uri data = Uri.parse("tel:" + "400-000-0000");
                                intent.setData(data);
                                // ACTION_DIAL only opens the dialer, so no permission is needed.
                                startActivity(intent);
                            }
                        }).show();
            }
        });
    }


    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only the positive button clears the cache.
        if (!isPositive) {
            return;
        }
        // Request codes other than CLEARMEMORY fall through the switch and are ignored.
        switch (requestCode) {
            case CLEARMEMORY:
                try {
                    CleanCacheUtil.getTotalCacheSize(this);
                    CleanCacheUtil.clearAllCache(this);
                    // The size is read again after clearing so the label shows what remains. If
                    // clearing throws, the stack trace is printed and the label keeps its old
                    // value.
                    String totalCacheSizeNew = CleanCacheUtil.getTotalCacheSize(this);
                    txt_version_cache.setText(totalCacheSizeNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean needLogin() {
        // Declares that this screen does not require a logged-in user.
        return false;
    }

    public void MethodForShareURL(String content) {
        mShareListener = new CustomShareListener(this);

        // The display list limits the board to the two WeChat targets.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // An entry whose label matches "复制文本" or "复制链接" only shows a toast. Any
                        // other entry shares the web page.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            showToast("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            showToast("复制链接按钮");
                        } else {
                            // A fresh UMWeb is built on each pick, so the title, description and
                            // icon are read from ShareResBean at tap time, not when the board
                            // opened.
                            UMWeb web = new UMWeb(content);
                            web.setTitle(ShareResBean.getInstance().getTitle());
                            web.setDescription(ShareResBean.getInstance().getContent());
                            UMImage umImage = new UMImage(SDAboutActivity.this, ShareResBean.getInstance().getIcon());
                            web.setThumb(umImage);
                            // This second ShareAction shares to the chosen platform directly,
                            // without showing a board, and reports back to mShareListener.
                            new ShareAction(SDAboutActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
        // Only shows the board; nothing is shared until the user picks an entry.
        mShareAction.open();
    }

    /**
     * Being a non-static inner class, its showToast calls go to the enclosing activity.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Favorites are matched by enum name and get their own saved-to-favorites toast
            // instead of the generic one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                showToast(platform + " 收藏成功啦");
            } else {
                // The listed platforms get no success toast; every other platform shows "操作成功".
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    showToast("操作成功");

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same exclusion list applies to failures. Other platforms get a toast that
            // appends the throwable's toString().
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                showToast(" 分享失败啦" + t.toString());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusion list.
            showToast("分享失败  操作取消");
        }
    }
}
