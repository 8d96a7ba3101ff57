/*
 * Binds each CardBean of the licence list to a row and turns a tap on that row into the action for
 * that card. bindData chooses the title, status label, icon and label colour from the card's name,
 * show type and card number. It also stores the tapped card in currentCardBean, so that the query
 * callback getApp0001Data can later open either a binding screen or a detail page for it. For the
 * ID network credential, a tap goes through permission checks to ctidService.open; its openStatus
 * callback asks the user to switch networks and then runs downCtid, whose success opens
 * CtidDownloadActivity, while obtainCtid sends a binding request whose success posts a refresh
 * event. The adapter acts as the view for its presenters and as the receiver of its own permission
 * callbacks.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.galtatix.module_ctid_open_third.CtidService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的证照页面的适配器
 */
public class MyLicenceAlltemAdapter extends BaseRecyclerAdapter<CardBean> implements LicenseQueryView, ICtidView,IUnbundlingView,
        EasyPermissions.PermissionCallbacks{
    /**
     * Used as appID in ctidService.open and as the business type in downCtid's request;
     * ORGANIZE_ID is passed only to ctidService.open.
     */
    public final static String APP_ID = "0014";
    public final static String ORGANIZE_ID = "00001006";
    /**
     * Kept with its BaseActivity type so that needLogin can delegate to it; getApp0001Data starts
     * its activities and dialogs from this field rather than from mContext.
     */
    private BaseActivity context;
    private LicenseQueryPresenter queryPresenter;//已有证照查询
    private List<CardBean> list;
    /**
     * Set on each row tap before any request is sent, so it always holds the last tapped card;
     * getApp0001Data reads it to choose between binding and viewing.
     */
    private CardBean currentCardBean;
    private UnbundlingPresenter unbundlingPresenter;

    /**
     * Built once per adapter; its callback handles two events of the credential opening flow, the
     * returned credential number and the open status.
     */
    CtidService ctidService = new CtidService()
            .setOpenStatusBack(new OpenStatusBack() {
                @Override
                public void obtainCtid(String ctid, String pid) {
                    // A null or empty credential number sends no binding request.
                    if (ctid == null || "".equals(ctid)) {
                        return;
                    }
                    GspUc10103RequestBean requestBodyBean = new GspUc10103RequestBean();
                    // Asks for a binding of the returned credential with card type 0 and request
                    // code 1; the response comes back in unBindingHttpSuccess.
                    requestBodyBean.setOperateType("binding");
                    requestBodyBean.setCardType("0");
                    requestBodyBean.setCardNo(ctid);
                    unbundlingPresenter.unbundling(requestBodyBean,1);
                }
                @Override
                public void openStatus(int status) {
                    LogUtils.e("电子身份证---"+status);
                    // Only status 0 or 2 continues: the user is asked to switch to the internal
                    // network, and confirming runs downCtid; other statuses are only logged.
                    if (status == 0 || status == 2) {
                        TestTools.switchingNetwork(mContext, "开通成功，开始下载", "请切换到内网，切换内网以后再点确定，是否已经切到内网？",
                                (requestCode, result) -> downCtid());
                    }
                }
            });

    /**
     * Both presenters take this adapter as their view, so their results arrive in the callbacks
     * further down.
     */
    public MyLicenceAlltemAdapter(BaseActivity context, List<CardBean> list) {
        super(context, list);
        this.context = context;
        queryPresenter = new LicenseQueryPresenter(this);//已有证照
        unbundlingPresenter=new UnbundlingPresenter(this);
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.licence_child_item_all;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, CardBean item) {

        // Only the title uses the shortened name: the prefix 中华人民共和国 becomes 电子 and 机动车 is
        // removed, so 中华人民共和国机动车驾驶证 becomes 电子驾驶证. The icon, colour and tap logic all use the raw
        // card name.
        String name = item.getCardName().replace("中华人民共和国", "电子").replace("机动车", "");

        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), name);
        // Show types B and C always read 立即查看. Otherwise, a card with no number reads 开通下载 for the
        // ID network credential, 立即查看 for the medical insurance voucher and 立即绑定 for anything
        // else, and a card with a number reads 立即查看.
        if("B".equals(item.getShowType())||"C".equals(item.getShowType())){
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state),
                    "立即查看");
        }else{
            if(item.getCardNo() == null){
                if (name.contains("身份证网证")) {
                    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state),
                            "开通下载");
                } else if (name.contains("医保电子凭证")) {
                    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state),
                            "立即查看");
                } else {
                    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state),
                            "立即绑定");
                }
            }else{
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state),
                        "立即查看");
            }
        }

        ViewSetValueUtil.setVisibility(holder.getView(R.id.ll), View.VISIBLE);

        // A non-empty picUrl is loaded remotely, with icon_banner_1 shown while loading and on
        // error; otherwise getSrc picks a local icon from the card name.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_banner_1)
                .placeholder(R.mipmap.icon_banner_1);
        if (TextUtils.isEmpty(item.getPicUrl())) {
            ViewSetValueUtil.setImageResource(holder.getImageView(R.id.iv), getSrc(item.getCardName()));
        } else {
            Glide.with(mContext).load(item.getPicUrl()).apply(options)
                    .into(holder.getImageView(R.id.iv));
        }
        setSrcColor(item.getCardName(), holder.getTextView(R.id.tv_state));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentCardBean = item;

                // The token is fetched through the router path /GASPD/getToken on every tap; a
                // null or empty token only opens the login screen.
                String access_token = (String) CCBRouter.getInstance()
                        .build("/GASPD/getToken").value();

                if (TextUtils.isEmpty(access_token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (MemoryData.getInstance().getUserInfo().isAuth()) {

                    // The keyword checks below are separate ifs, so a name that matches several of
                    // them triggers each matching action. openCtid runs only when all six
                    // mPermissions are already held; otherwise face() requests them and the tap
                    // ends there.
                    if (item.getCardName().contains("身份证网证")) {
                        if (EasyPermissions.hasPermissions(mContext, mPermissions)) {
                            openCtid();
                        } else {
                            face();
                        }
                    }

                    if (item.getCardName().contains("电子社保卡")) {
                        mContext.startActivity(new Intent(mContext, CarteVitaleActivity.class));
                    }
                    if (item.getCardName().contains("住房公积金")) {
                        mContext.startActivity(new Intent(mContext, ProvidentFundActivity.class)
                                .putExtra("code", item.getOperateCode()));
                    }
                    // Marriage certificates and show types D and E are queried by card type and
                    // the user's ID number; the answer arrives in getApp0001Data, which reads
                    // currentCardBean.
                    if (item.getCardName().contains("结婚证")
                            ||"D".equals(item.getShowType())||"E".equals(item.getShowType())){
                        if (MemoryData.getInstance().getUserInfo().isAuth()) {
                            ElmsApiApp0001RequestBean responseBean = new ElmsApiApp0001RequestBean();
                            responseBean.setCertificateTypeCode(item.getCardType());
                            responseBean.setCertificateHolderCode(
                                    MemoryData.getInstance().getUserInfo().getIdcard());
                            queryPresenter.getElmsApp0001(responseBean);
                        } else {
                            new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？",
                                    1, new YesOrNoDialog.OnYesOrNoClickListener() {
                                @Override
                                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                    if (isPositive) {
                                        mContext.startActivity(new Intent(mContext, RealNameAuthActvity.class));
                                    }
                                }
                            }).show();
                        }
                    }
                    // The medical voucher, and a driving or vehicle licence when the host is
                    // MyLicensesAllActivity, are queried through that activity's presenter with
                    // the card's operate code and "1".
                    if (item.getCardName().contains("医保电子凭证")||
                            ((item.getCardName().contains("行驶证")||item.getCardName().contains("驾驶证"))
                                    &&mContext instanceof MyLicensesAllActivity)) {
                        GspYypthl10008RequestBean bean =
                                new GspYypthl10008RequestBean(item.getOperateCode(), "1");
                        ((MyLicensesAllActivity) mContext).bTyepLicensesPrsenter.getGspYypthl10008(bean);
                    }

                } else {
                    // Users who are not authenticated get a prompt. Confirming opens
                    // AuthIDActivity for user type 0 and AuthActivity for user type 1; any other
                    // type opens nothing.
                    new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？",
                            0, new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive) {

                                if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
                                        mContext.startActivity(new Intent(mContext, AuthIDActivity.class));
                                }else if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
                                        mContext.startActivity(new Intent(mContext, AuthActivity.class));
                                }

                            }
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * Requests the camera permission through RxPermissions. Once it is granted, the credential
     * service opens on mContext with the fixed organisation and app IDs and isTest set to false. A
     * refusal is only logged, with "2" when a rationale may still be shown and "3" otherwise, and
     * the flow stops there.
     */
    private void openCtid() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            CtidService.OpenParams data = new CtidService.OpenParams();
                            data.activity = mContext;
                            data.organizeID = ORGANIZE_ID;
                            data.appID = APP_ID;
                            data.isTest = false;
                            ctidService.open(data);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("权限", "2");
                        } else {
                            Log.e("权限", "3");
                        }
                    }
                });
    }

    /**
     * These six are checked as one set: a tap opens the credential flow only when all of them are
     * held, and face() and the permission callbacks request or check the same set.
     */
    private String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };

    private int faceAuthFailCount = 0;
    /**
     * Starts empty. downCtid sends authentication mode 7 only when it is non-empty, and
     * onCtidSuccess forwards it and sets isInputCode to true when it is null or empty.
     */
    private String faceString = "";

    /**
     * Asks for the whole set with request code 1 only when at least one permission is missing, and
     * returns without doing anything when all are held. The user's answer reaches the callbacks
     * below through onRequestPermissionsResult.
     */
    private void face() {
        boolean isGranted = EasyPermissions.hasPermissions(mContext, mPermissions);
        if (!isGranted) {
            EasyPermissions.requestPermissions(mContext, "获取采集信息必要权限", 1, mPermissions);
        }
    }

    /**
     * eSafeLib is created from the context and a fixed string argument and supplies the app name,
     * system code, MP code and security version. A nested parameter bean carries APP_ID as the
     * business type. The presenter reports the result with request code 1 to onCtidSuccess or
     * onCtidFailure.
     */
    private void downCtid() {
        //初始化网络请求类
        CtidPresenter ctidPresenter = new CtidPresenter(this);
        eSafeLib safeLib = new eSafeLib(mContext,
                "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv");
        CtidRequestBean ctidRequestBean = new CtidRequestBean();
        ctidRequestBean.setAPP_NAME(safeLib.getAPP_NAME());
        ctidRequestBean.setSYS_CODE(safeLib.getSYS_CODE());
        ctidRequestBean.setMP_CODE(safeLib.getMP_CODE());
        ctidRequestBean.setSEC_VERSION(safeLib.getVersion());


        CtidCcbParamRequestBean ccbParamRequestBean = new CtidCcbParamRequestBean();
        //业务种类
        ccbParamRequestBean.setApl_Exmp_ID(MyLicenceAlltemAdapter.APP_ID);
        //认证方式
        if(faceString != null && !"".equals(faceString)){
            ccbParamRequestBean.setCtf_Mnplt_Mode_ID("7");
        }else{
            this.face();
        }
        ctidRequestBean.setCcbParam(ccbParamRequestBean);
        //下载Ctid
        ctidPresenter.DownCtid(1, ctidRequestBean);
    }

    /**
     * The first keyword that matches in the raw name wins, in the order shown, and button_bg_color
     * is the default. For example, a name containing both 社保卡 and 公积金 gets c_407FFF.
     */
    private void setSrcColor(String name, TextView tvName) {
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
        tvName.setTextColor(mContext.getResources().getColor(color));

    }

    /**
     * Uses the same keyword order as setSrcColor plus the ID network credential, and default_icon
     * as the default; bindData calls it only when the card has no picture URL.
     */
    private int getSrc(String name) {
        int urls = R.mipmap.default_icon;
        if (name.contains("社保卡")) {
            urls = R.mipmap.icon_banner_1_h;
        } else if (name.contains("身份证网证")) {
            urls = R.mipmap.icon_banner_0;
        } else if (name.contains("医保电子凭证")) {
            urls = R.mipmap.icon_chs_h;
        } else if (name.contains("驾驶证")) {
            urls = R.mipmap.icon_driving_lice_h;
        } else if (name.contains("公积金")) {
            urls = R.mipmap.icon_provident_h;
        } else if (name.contains("结婚证")) {
            urls = R.mipmap.icon_married_h;
        } else if (name.contains("行驶证")) {
            urls = R.mipmap.icon_driv_permit_h;
        }

        return urls;
    }

    /**
     * This and the next three view callbacks are empty, so loading dialogs, toasts and stack tags
     * from the presenters have no visible effect here.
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

    @Override
    public void showToast(String msg) {

    }

    /**
     * Passes the raw download result and faceString to CtidDownloadActivity; isInputCode is true
     * exactly when faceString is null or empty.
     */
    @Override
    public void onCtidSuccess(int requestCode, String result) {
        //结果处理
        Bundle bundle = new Bundle();
        bundle.putString("json", result);
        bundle.putString("faceBase64String", faceString);
        if(faceString != null && !"".equals(faceString)){
            bundle.putBoolean("isInputCode", false);
        }else{
            bundle.putBoolean("isInputCode", true);
        }

        Intent intent = new Intent(mContext,CtidDownloadActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * Works on currentCardBean, the last tapped card, and does nothing when bean is null. With no
     * card number, the first result's certificate number opens BindingInfoActivity. With a card
     * number, the first result's view URL opens the detail web page. A null or empty result list
     * shows a one-button dialog saying the card cannot be bound.
     */
    @Override
    public void getApp0001Data(ElmsApiApp0001ResponseBean bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(currentCardBean.getCardNo())) {
                if(bean.getDataList()!=null&&bean.getDataList().size()>0){
                    Intent intent = new Intent(context, BindingInfoActivity.class);
                    intent.putExtra("type", currentCardBean.getCardType());
                    intent.putExtra("prov_staff_id",bean.getDataList().get(0).getCERTIFICATE_NUMBER());
                    context.startActivity(intent);
                }else{
                    new CommonDialog.Builder(context, 1)
                            .setSingleButton(true, "确定", new CommonDialog.OnCommonDialogClickListener() {
                                @Override
                                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                }
                            })
                            .setTitle("提示")
                            .setMessageAlign(4)
                            .setMessage("未获取到你的"+currentCardBean.getCardName()+"，不能绑定")
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .create()
                            .show();
                }
            } else {
                if(bean.getDataList()!=null&&bean.getDataList().size()>0){
                    context.startActivity(new Intent(context, NewsDetailWebViewActivity.class)
                            .putExtra("url",bean.getDataList().get(0).getVIEW_URL())
                            .putExtra("type",currentCardBean.getCardType())
                            .putExtra("title", "证照详情"));
                }else{
                    new CommonDialog.Builder(context, 1)
                            .setSingleButton(true, "确定", new CommonDialog.OnCommonDialogClickListener() {
                                @Override
                                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                }
                            })
                            .setTitle("提示")
                            .setMessageAlign(4)
                            .setMessage("未获取到你的"+currentCardBean.getCardName()+"，不能绑定")
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .create()
                            .show();
                }

            }

        }
    }

    /**
     * Delegates to the host activity held in context.
     */
    public boolean needLogin() {
        return context.needLogin();
    }

    /**
     * Download failures are ignored here and show nothing to the user.
     */
    @Override
    public void onCtidFailure(int requestCode, String error) {

    }

    /**
     * Any non-null response, whatever its content, posts a BindTypeRefreshBean with refresh set to
     * true on the default EventBus for its subscribers.
     */
    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean responseBean) {
        if (responseBean != null){
            BindTypeRefreshBean event=new BindTypeRefreshBean();
            event.setRefresh(true);
            EventBus.getDefault().post(event);

        }
    }

    /**
     * Calls face() again only when the whole set is held, and face() then returns without making a
     * request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        boolean isGranted = EasyPermissions.hasPermissions(mContext, mPermissions);
        if (isGranted){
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
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this adapter.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
