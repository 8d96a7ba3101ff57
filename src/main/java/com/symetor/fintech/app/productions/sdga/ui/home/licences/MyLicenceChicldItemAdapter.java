/*
 * Shows each licence card of a RecyclerView list as a tile and turns a tap on a tile into the
 * matching next step: opening a detail screen, querying the card's certificate data, or starting
 * the online ID credential open-and-download flow. The adapter is also the view callback for
 * several presenters and for the permission and credential services. Because of that, request
 * results arrive back in methods of this same object. A tap stores the tapped card in
 * currentCardBean, and getApp0001Data later reads it to decide how to handle the query result. The
 * credential flow runs in this order: permissions, opening the service, a network-switch prompt,
 * the download request, then the download screen. A separate bind request posts a refresh event
 * when it succeeds.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.galtatix.module_ctid_open_third.CtidService;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.TestTools;
import com.symetor.fintech.app.commons.base.widget.dialog.CommonDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.ElmsApiApp0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiApp0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.LicenseQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseQueryView;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthActivity;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.CtidDownloadActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.RealNameAuthActvity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves at once as list adapter, licence-query view, credential-download view, unbinding view and
 * EasyPermissions callback target. Each presenter built in the constructor is given this object as
 * its view.
 */
public class MyLicenceChicldItemAdapter extends BaseRecyclerAdapter<CardBean> implements LicenseQueryView, ICtidView, EasyPermissions.PermissionCallbacks, IUnbundlingView {

    private LicenseQueryPresenter queryPresenter;
    private UnbundlingPresenter unbundlingPresenter;
    /**
     * Written on every tap, before any request starts, and read when a query answer comes back. If
     * the user taps a second card before the first answer arrives, the answer is handled against
     * the second card.
     */
    private CardBean currentCardBean;
    private BaseActivity context;
    private Fragment fragment;
    private List<CardBean> list;
    private String type;

    /**
     * Both presenters are created here with this adapter as their view, so their responses come
     * back to getApp0001Data and unBindingHttpSuccess. The fragment is kept so taps can reach
     * HomeFragment's presenter.
     */
    public MyLicenceChicldItemAdapter(BaseActivity context, Fragment fragment, List<CardBean> list) {
        super(context, list);
        this.context = context;
        this.queryPresenter = new LicenseQueryPresenter(this);
        this.unbundlingPresenter = new UnbundlingPresenter(this);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.licence_child_item;
    }


    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, CardBean item) {
        // Applies only to marriage-certificate names that do not already say electronic; all other
        // names take the plain path in the else branch.
        if (item.getCardName().contains("结婚证") && !item.getCardName().contains("电子")) {
            // Drops the country prefix so the short part of the name is shown, for example the
            // full marriage-certificate title reduces to the three-character "结婚证".
            String myCardName = item.getCardName().replace("中华人民共和国", "");
            // Names longer than 7 characters are cut to their first 7 characters plus "...". For
            // example, a 10-character name shows as 7 characters followed by the ellipsis. Both
            // title views get the same text because the code below decides which container is
            // visible.
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), myCardName.length() > 7 ? myCardName.substring(0, 7) + "..." : myCardName);
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title_1), myCardName.length() > 7 ? myCardName.substring(0, 7) + "..." : myCardName);

            // Reads the title back from the view, so the replacement works on the text as already
            // trimmed and truncated above, not on the raw card name.
            String myCardName1 = (holder.getTextView(R.id.tv_title).getText().toString().trim()).replace("结婚证", "电子结婚证");
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), myCardName1.length() > 7 ? myCardName1.substring(0, 7) + "..." : myCardName);
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title_1), myCardName1.length() > 7 ? myCardName1.substring(0, 7) + "..." : myCardName);
        } else {
            String myCardName = item.getCardName().replace("中华人民共和国", "");
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), myCardName.length() > 7 ? myCardName.substring(0, 7) + "..." : myCardName);
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title_1), myCardName.length() > 7 ? myCardName.substring(0, 7) + "..." : myCardName);
        }

        // These four kinds use the rl_house container with a view button; every other card uses
        // ll_other, which has separate bound and unbound blocks.
        if (item.getCardName().contains("住房公积金") || (item.getCardName().contains("驾驶证") || (item.getCardName().contains("行驶证"))|| (item.getCardName().contains("医保电子凭证")))     ) {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.rl_house), View.VISIBLE);
            ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_other), View.GONE);
            // setSrcColor sets both colour and text. The next line then overwrites the text, so
            // these four kinds always read "view now" whether bound or not; swapping the two lines
            // would bring back the bound or unbound wording.
            setSrcColor(item.getCardName(), holder.getTextView(R.id.tv_kan), item.getCardNo());
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_kan), "立即查看");
            // The subtitle is hidden, yet its issuing-authority label is still filled in just
            // below for the housing fund and for the three traffic and medical kinds.
            ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_sub_1), View.GONE);

            if (item.getCardName().contains("住房公积金")) {
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub_1), "云南省人力资源...");
            } else {
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub_1), "云南省公安厅交通...");
            }


        } else {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.rl_house), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_other), View.VISIBLE);

            // An empty card number means the card is not bound yet: the "go bind" button is
            // coloured and the unbound block is shown; otherwise the bound block with its status
            // label is shown.
            if (TextUtils.isEmpty(item.getCardNo())) {
                setSrcColor(item.getCardName(), holder.getTextView(R.id.tv_gobind), item.getCardNo());
                ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_bind), View.GONE);
                ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_nobind), View.VISIBLE);
            } else {
                setSrcColor(item.getCardName(), holder.getTextView(R.id.tv_check_state), item.getCardNo());
                ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_nobind), View.GONE);
                ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_bind), View.VISIBLE);
            }

        }
        // Runs after both branches, so for show types "E" and "D" it overrides any subtitle
        // visibility set above. The same two types trigger the certificate query on tap.
        if (item != null && item.getShowType() != null && ("E".equals(item.getShowType()) || "D".equals(item.getShowType()))) {
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_sub_1), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_sub), View.GONE);
        }


        // The icon comes from a keyword match on the name; see getSrc for the order in which
        // keywords are tried.
        ViewSetValueUtil.setImageResource(holder.getImageView(R.id.iv), getSrc(item.getCardName()));
        // This overwrites the "立即绑定" text that setSrcColor may have written to tv_gobind above.
        // Unbound online ID credentials read "开通下载" (open and download), other unbound cards read
        // "立即绑定" (bind now), and bound cards read "立即查看" (view now).
        if (TextUtils.isEmpty(item.getCardNo())) {
            if (item.getCardName().contains("身份证网证")) {
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_gobind), "开通下载");
            } else {
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_gobind), "立即绑定");
            }
        } else {
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_gobind), "立即查看");
        }

        // The "更多" (more) tile only leads to the full list, so its unbound block is hidden
        // whatever its card number is.
        if (item.getCardName().equals("更多")) {
            ViewSetValueUtil.setVisibility(holder.getView(R.id.ll_nobind), View.GONE);
        }
        // A new listener is set on every bind and captures this position's item, so a recycled
        // holder always acts on the card it currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored before branching so that getApp0001Data, which runs later, knows which
                // card the query answer belongs to.
                currentCardBean = item;
                if (item.getCardName().equals("更多")) {
                    mContext.startActivity(new Intent(mContext, MyLicensesAllActivity.class));
                } else {
                    // The login token is fetched through the router by path. A null or empty token
                    // sends the user to login before any card action runs.
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    if (TextUtils.isEmpty(token)) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // Only real-name-authenticated users reach the card actions; everyone else
                        // gets the authentication prompt at the end of this block.
                        if (MemoryData.getInstance().getUserInfo().isAuth()) {
                            // With every permission in mPermissions already held, the credential
                            // service is opened directly; otherwise face() asks for the missing
                            // ones and stops there.
                            if (item.getCardName().contains("身份证网证")) {
                                if (EasyPermissions.hasPermissions(mContext, mPermissions)) {
                                    openCtid();
                                } else {
                                    face();
                                }
                            }

                            // These checks are separate ifs, not an else chain, so a name matching
                            // more than one keyword starts each matching action in turn.
                            if (item.getCardName().contains("电子社保卡")) {
                                mContext.startActivity(new Intent(mContext, CarteVitaleActivity.class));
                            }
                            if (item.getCardName().contains("住房公积金")) {
                                mContext.startActivity(new Intent(mContext, ProvidentFundActivity.class).putExtra("code", item.getOperateCode()));
                            }

                            // These three kinds are handled by the home fragment's presenter.
                            // Under any other fragment, a tap on them does nothing from this
                            // block.
                            if ((item.getCardName().contains("医保电子凭证") || item.getCardName().contains("行驶证") || item.getCardName().contains("驾驶证")) && fragment instanceof HomeFragment) {
                                GspYypthl10008RequestBean bean = new GspYypthl10008RequestBean(item.getOperateCode(), "1");
                                ((HomeFragment) fragment).getbTyepLicensesPrsenter().getGspYypthl10008(bean);
                            }

                            // Cards of show type "D" or "E" are queried by certificate type and
                            // the user's ID number. The answer arrives asynchronously in
                            // getApp0001Data.
                            if (item != null && item.getShowType() != null && ("D".equals(item.getShowType()) || "E".equals(item.getShowType()))) {
                                if (MemoryData.getInstance().getUserInfo().isAuth()) {
                                    ElmsApiApp0001RequestBean responseBean = new ElmsApiApp0001RequestBean();
                                    responseBean.setCertificateTypeCode(item.getCardType());
                                    responseBean.setCertificateHolderCode(MemoryData.getInstance().getUserInfo().getIdcard());
                                    queryPresenter.getElmsApp0001(responseBean);
                                } else {
                                    new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？", 1, new YesOrNoDialog.OnYesOrNoClickListener() {
                                        @Override
                                        public void onDialogButtonClick(int requestCode, boolean isBtnPositive) {
                                            if (isBtnPositive) {
                                                mContext.startActivity(new Intent(mContext, RealNameAuthActvity.class));

                                            }
                                        }
                                    }).show();
                                }
                            }
                        } else {
                            // Request code 0 separates this prompt from the one above. On confirm,
                            // user type 0 opens AuthIDActivity and type 1 opens AuthActivity; any
                            // other type closes the dialog with no action.
                            new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {
                                @Override
                                public void onDialogButtonClick(int requestCode, boolean isBtnPositive) {
                                    if (isBtnPositive) {
                                        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
                                            mContext.startActivity(new Intent(mContext, AuthIDActivity.class));
                                        } else if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
                                            mContext.startActivity(new Intent(mContext, AuthActivity.class));
                                        }
                                    }
                                }
                            }).show();
                        }
                    }
                }
            }
        });
    }


    /**
     * The colour is picked from the first matching keyword, in the order written; names with no
     * match keep button_bg_color. For example, "电子社保卡" matches "社保卡" first and gets c_407FFF. An
     * empty card number gives coloured "bind now" text; a bound card gets white "bound" text, or
     * "view now" for the online ID credential.
     */
    private void setSrcColor(String name, TextView tvName, String carno) {
        int color = R.color.button_bg_color;
        if (name.contains("社保卡")) {
            color = R.color.c_407FFF;
        } else if (name.contains("医保电子凭证")) {
            color = R.color.c_5BACCE;
        } else if (name.contains("驾驶证")) {
            color = R.color.c_F57252;
        } else if (name.contains("公积金")) {
            color = R.color.c_60D7BD;
        } else if (name.contains("结婚证")) {
            color = R.color.c_F55266;
        } else if (name.contains("行驶证")) {
            color = R.color.c_745AF4;
        }

        if (TextUtils.isEmpty(carno)) {
            tvName.setTextColor(mContext.getResources().getColor(color));
            ViewSetValueUtil.setText(tvName, "立即绑定");
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            ViewSetValueUtil.setText(tvName, "已绑定");
            if (name.contains("身份证网证")) {
                ViewSetValueUtil.setText(tvName, "立即查看");
            }

        }


    }

    /**
     * The first matching keyword wins, and icon_banner_1 serves both as the social-security icon
     * and as the default. The driving and vehicle licence icons require the "电子" prefix in the
     * name, so for example "驾驶证" alone falls through to the default icon.
     */
    private int getSrc(String name) {

        int urls = R.mipmap.icon_banner_1;
        if (name.contains("身份证网证")) {
            urls = R.mipmap.bg_home_lic_ctid;
        } else if (name.contains("电子社保卡")) {
            urls = R.mipmap.icon_banner_1;
        } else if (name.contains("医保电子凭证")) {
            urls = R.mipmap.icon_chs;
        } else if (name.contains("电子驾驶证")) {
            urls = R.mipmap.icon_driving_lice;
        } else if (name.contains("住房公积金")) {
            urls = R.mipmap.icon_provident;
        } else if (name.contains("结婚证")) {
            urls = R.mipmap.icon_married;
        } else if (name.contains("电子行驶证")) {
            urls = R.mipmap.icon_driv_permit;
        } else if (name.contains("建设项目环境影响")) {
            urls = R.mipmap.icon_company_1;
        } else if (name.contains("企业投资项目备案证")) {
            urls = R.mipmap.icon_company_2;
        } else if (name.contains("律师事务所执业证书")) {
            urls = R.mipmap.icon_company_3;
        } else if (name.contains("更多")) {
            urls = R.mipmap.icon_licence_more;
        }
        return urls;

    }

    /**
     * Uses currentCardBean, set by the last tap. A null answer is ignored. An unbound card with
     * records opens the binding screen; a bound card with records opens the certificate page in a
     * web view. A null or empty record list shows a "could not get your card, cannot bind" notice
     * in both cases.
     */
    @Override
    public void getApp0001Data(ElmsApiApp0001ResponseBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(currentCardBean.getCardNo())) {
                if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                    Intent intent = new Intent(context, BindingInfoActivity.class);
                    intent.putExtra("type", currentCardBean.getCardType());
                    // Only the first record is used; its certificate number is passed on under the
                    // "prov_staff_id" key.
                    intent.putExtra("prov_staff_id", bean.getDataList().get(0).getCERTIFICATE_NUMBER());
                    context.startActivity(intent);
                } else {
                    // A single-button notice; its click handler does nothing, and the dialog can
                    // also be closed by back or by an outside touch.
                    new CommonDialog.Builder(context, 1).setSingleButton(true, "确定", new CommonDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isBtnPositive) {

                        }
                    }).setTitle("提示").setMessageAlign(4).setMessage("未获取到你的" + currentCardBean.getCardName() + "，不能绑定").setCancelable(true).setCanceledOnTouchOutside(true).create().show();
                }
            } else {
                // Bound cards use the first record's view URL together with a fixed "certificate
                // details" title.
                if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                    // 跳转电子证照web页面。
                    context.startActivity(new Intent(context, NewsDetailWebViewActivity.class)
                            .putExtra("url", bean.getDataList().get(0).getVIEW_URL())
                            .putExtra("type", currentCardBean.getCardType()).putExtra("title", "证照详情"));
                } else {
                    new CommonDialog.Builder(context, 1).setSingleButton(true, "确定", new CommonDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isBtnPositive) {

                        }
                    }).setTitle("提示").setMessageAlign(4).setMessage("未获取到你的" + currentCardBean.getCardName() + "，不能绑定").setCancelable(true).setCanceledOnTouchOutside(true).create().show();
                }
            }
        }

    }

    /**
     * Defers to the hosting activity's own login requirement.
     */
    public boolean needLogin() {
        return context.needLogin();
    }

    /**
     * The network tag and loading-dialog callbacks are empty, so presenters calling them show no
     * progress indicator through this adapter.
     */
    @Override
    public void setNetworkStackTag(int requestCode) {

    }


    @Override
    public void onHttpLoadingDialogShow() {

    }

    @Override
    public void onHttpLoadingDialogDismiss() {

    }

    /**
     * Presenter messages routed here are discarded rather than shown.
     */
    @Override
    public void showToast(String message) {

    }

    /**
     * A Glide transformation that rounds the corners of a bitmap. As an inner class, each instance
     * holds a reference to its adapter.
     */
    public class GlideRectRound extends BitmapTransformation {
        private float radius = 0f;

        public GlideRectRound(Context context) {
            this(context, 5);
        }

        public GlideRectRound(Context context, int dp) {
            // The dp value is converted with the system display density. For example, the 5 dp
            // default on a density-3.0 screen gives a 15 px radius.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The target size is ignored; the result always has the source's width and height.
            return rectRoundCrop(pool, toTransform);
        }

        //处理成图片的形状
        private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {

            if (source == null) return null;

            // Reuses a pooled ARGB_8888 bitmap of the same size when one is available, and
            // allocates a new one only when the pool returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source's pixels inside the rounded rectangle; the corner areas
            // outside it get no drawing.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);

            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    /**
     * Built once, when the adapter is constructed, and shared by every tap. Status codes 0 and 2
     * lead to the download step; any other code is only logged. A non-empty credential returned by
     * the service is bound to the account through the unbinding presenter.
     */
    CtidService ctidService = new CtidService().setOpenStatusBack(new OpenStatusBack() {
        @Override
        public void openStatus(int code) {
            LogUtils.e("电子身份证---" + code);
            if (code == 0 || code == 2) {
                // The callback ignores which button was pressed and always calls downCtid once the
                // prompt is answered.
                TestTools.switchingNetwork(mContext, "开通成功，开始下载", "请切换到内网，切换内网以后再点确定，是否已经切到内网？", (requestCode, isBtnPositive) -> {
                    downCtid();
                });

            }
        }

        @Override
        public void obtainCtid(String ctid, String pid) {

            if (ctid != null && !"".equals(ctid)) {
                GspUc10103RequestBean responseBean = new GspUc10103RequestBean();
                responseBean.setOperateType("binding");
                responseBean.setCardType("0");
                responseBean.setCardNo(ctid);
                // The request uses operate type "binding" and card type "0" with request code 1; a
                // successful answer arrives in unBindingHttpSuccess.
                unbundlingPresenter.unbundling(responseBean, 1);
            }
        }
    });

    /**
     * Asks for the camera permission through RxPermissions and opens the credential service only
     * when it is granted. Both kinds of denial are only logged, so nothing further happens until
     * the next tap.
     */
    private void openCtid() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    CtidService.OpenParams data = new CtidService.OpenParams();
                    data.activity = mContext;
                    data.organizeID = "YOUR_CTID_ORGANIZE_ID";
                    data.appID = "YOUR_CTID_APP_ID";
                    data.isTest = false;
                    // Results of opening come back through the callbacks of ctidService above.
                    ctidService.open(data);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    Log.e("权限", "2");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Log.e("权限", "3");

                }
            }
        });

    }

    /**
     * Builds the download request from the application fields that eSafeLib reports after being
     * created with the embedded string. The capture mode is set to "7" only when faceString is
     * non-empty. Otherwise face() is called, which only asks for permissions, and the request is
     * still sent without a mode.
     */
    private void downCtid() {
        CtidPresenter ctidPresenter = new CtidPresenter(this);
        eSafeLib e = new eSafeLib(mContext, "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");

        CtidRequestBean requestBean = new CtidRequestBean();
        requestBean.setAPP_NAME(e.getAPP_NAME());
        requestBean.setSYS_CODE(e.getSYS_CODE());
        requestBean.setMP_CODE(e.getMP_CODE());
        requestBean.setSEC_VERSION(e.getVersion());
        CtidCcbParamRequestBean ctidCcbParamRequestBean = new CtidCcbParamRequestBean();
        ctidCcbParamRequestBean.setApl_Exmp_ID("YOUR_CTID_APP_ID");
        if (faceString != null && !"".equals(faceString)) {
            ctidCcbParamRequestBean.setCtf_Mnplt_Mode_ID("7");
        } else {
            face();
        }
        requestBean.setCcbParam(ctidCcbParamRequestBean);
        // Uses request code 1; a success arrives in onCtidSuccess.
        ctidPresenter.DownCtid(1, requestBean);

    }


    private int faceAuthFailCount = 0;
    /**
     * Starts empty. onCtidSuccess reads it to set isInputCode, and downCtid reads it to choose the
     * capture mode.
     */
    private String faceString = "";

    /**
     * Asks only when at least one permission is missing, using request code 1. The answers return
     * through onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied; with
     * everything already held, the call does nothing.
     */
    private void face() {
        boolean may = EasyPermissions.hasPermissions(mContext, mPermissions);
        if (!may) {
            EasyPermissions.requestPermissions(mContext, "获取采集信息必要权限", 1, mPermissions);
        }
    }

    /**
     * hasPermissions is true only when all six of these are held, and both the tap handler and
     * face() test the whole set.
     */
    private String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };


    /**
     * Hands the response JSON and faceString to the download screen. isInputCode is true exactly
     * when faceString is null or empty.
     */
    @Override
    public void onCtidSuccess(int requestCode, String json) {
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putString("faceBase64String", faceString);
        if (faceString != null && !"".equals(faceString)) {
            bundle.putBoolean("isInputCode", false);
        } else {
            bundle.putBoolean("isInputCode", true);
        }
        Intent intent = new Intent(mContext, CtidDownloadActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onCtidFailure(int requestCode, String errStr) {

    }

    /**
     * Checks the whole permission set, not just the perms list it was given, so a partial grant
     * leaves the flow waiting.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        boolean permissionsMay = EasyPermissions.hasPermissions(mContext, mPermissions);
        if (permissionsMay) {
            face();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Asks again straight after a denial, unless "never ask again" is set for any of them.
        if (!EasyPermissions.somePermissionPermanentlyDenied(context, perms)) {
            face();
        }

    }

    /**
     * The adapter is not an Activity, so system permission results reach it only when something
     * else calls this method. EasyPermissions then dispatches them to the granted or denied
     * callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean bean) {
        // A null answer posts nothing. Otherwise a refresh event goes out on the default EventBus
        // so that its subscribers can reload the binding state.
        if (bean != null) {
            BindTypeRefreshBean refresh = new BindTypeRefreshBean();
            refresh.setRefresh(true);
            EventBus.getDefault().post(refresh);
        }
    }
}
