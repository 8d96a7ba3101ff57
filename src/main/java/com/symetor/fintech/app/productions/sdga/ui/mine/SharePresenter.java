package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.app.Activity;

import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.third.ShareResBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * "Recommend to friends" of the mine page: a share board of WeChat and WeChat Moments that shares the app's
 * download page as a web card (title, text and icon from ShareResBean), as the about page does.
 */
public class SharePresenter {

    /** the app's download page, the one the about page shares */
    private static final String DOWNLOAD_PAGE_URL = "https://app.mobile-portal.example/h5/index.html#/downLoadPage";

    private final GABaseFragment fragment;

    public SharePresenter(GABaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The share board (open() shows it); null when the page is not in an activity.
     */
    public ShareAction getShareAction() {
        // The activity is taken once and used by all the callbacks below.
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        // The board lists only WeChat and WeChat Moments.
        return new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Built on each tap, so title, text and icon are whatever ShareResBean
                        // holds at that moment.
                        UMWeb web = new UMWeb(DOWNLOAD_PAGE_URL);
                        web.setTitle(ShareResBean.getInstance().getTitle());
                        web.setDescription(ShareResBean.getInstance().getContent());
                        web.setThumb(new UMImage(activity, ShareResBean.getInstance().getIcon()));
                        // A second ShareAction shares straight to the platform that was tapped,
                        // with no board.
                        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                // Every outcome except start gets its own toast.
                                fragment.showToast("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                fragment.showToast("分享失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                fragment.showToast("分享取消");
                            }
                        }).share();
                    }
                });
    }
}
