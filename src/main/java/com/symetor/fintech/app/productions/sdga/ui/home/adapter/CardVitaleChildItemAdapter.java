/*
 * Binds each social-insurance card entry to a row showing the card name and a hint, and turns a
 * tap into the matching query. A tap first checks that the user in MemoryData is authenticated,
 * and otherwise offers to open AuthIDActivity. goTo then picks an action by card name. With a card
 * number it opens EmployeePensionInfoActivity with a type code. Without one, checkBindingInfo asks
 * to bind and sends a request through CarteVitaleActivity's social presenter. Presenter calls
 * happen only when the context is that activity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30053RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90056RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.CarteVitaleActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.EmployeePensionInfoActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

import java.util.List;

/**
 * BaseRecyclerAdapter supplies mContext, holder creation, and the item list passed to super.
 */
public class CardVitaleChildItemAdapter extends BaseRecyclerAdapter<CardBean> {
    /**
     * The same list object is handed to the base class, so changes to it show up in the rows.
     */
    private List<CardBean> list;
    private Activity ctx;

    public CardVitaleChildItemAdapter(Activity ctx, List<CardBean> list) {
        super(ctx, list);
        this.list = list;
        this.ctx = ctx;
    }


    /**
     * Appends rather than replaces: calling it twice with the same two cards yields four rows.
     */
    public void flesh(List<CardBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.card_item_all;
    }

    @Override
    protected void bindData(BaseRecyclerHolder holder, int position, CardBean item) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_name), item.getCardName());
        // The prefix depends only on whether the card number is empty, and getSubString appends
        // the detail label.
        String hint = "";
        if (TextUtils.isEmpty(item.getCardNo())){
            hint = "关联后可以查看";
        }else {
            hint = "可以查看";
        }
        // A new listener is set on every bind, replacing the one from the row's previous item. The
        // item captured here is the one being bound.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Authentication state is read when the row is tapped, not when it is bound.
                if (MemoryData.getInstance().getUserInfo().isAuth()) {
                    goTo(item);
                } else {
                    // Request code 0 is passed to the dialog, and the callback only checks whether
                    // the positive button was pressed.
                    new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？"
                            , 0, new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive) {
                                mContext.startActivity(new Intent(mContext, AuthIDActivity.class));
                            }
                        }
                    }).show();
                }
            }
        });


        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub), hint+getSubString(item.getCardName()));
    }

    /**
     * Checks substrings in a fixed order and returns the first match's label, so the order settles
     * overlaps: a name containing both "失业保险" and "社保" gets the 失业保险 label. "养老金" must match
     * exactly. No match returns an empty string, and a null name throws NullPointerException.
     */
    private String getSubString(String name) {
        String hint = "";
        if (name.contains("医疗保险")) {
            hint = "医疗保险缴费明细";
        } else if (name.contains("失业保险")) {
            hint = "失业保险缴费明细";
        } else if (name.contains("职工养老保险")) {
            hint = "职工养老保险缴费明细";
        } else if (name.contains("机关事业单位养老保险")) {
            hint = "机关事业单位养老保险缴费明细";
        } else if (name.contains("城乡居民养老保险")) {
            hint = "城乡居民养老保险缴费明细";
        } else if (name.contains("社保")) {
            hint = "社保缴费明细";
        } else if (name.equals("养老金")) {
            hint = "养老金缴费明细";
        }
        return hint;
    }

    /**
     * A switch on a null card name throws NullPointerException, and names not listed do nothing.
     * The "养老金" case starts type "1" without a result. Types "3" to "6" are started for result
     * with codes 13 to 16. Example: a 医疗保险 card with a number opens type "4" with request code 14.
     */
    private void goTo( CardBean bean) {
        switch (bean.getCardName()) {
            case "养老金":
                if (TextUtils.isEmpty(bean.getCardNo())) {
                    checkBindingInfo(bean.getCardType());
                } else {
                    mContext.startActivity(new Intent(mContext,EmployeePensionInfoActivity.class).putExtra("type","1").putExtra("isShow",true));
                }
                break;
            case "社保":
                // Runs only inside CarteVitaleActivity, sending a fixed record id with "1". This
                // is the same request shape the banner uses for propaganda type "02".
                if ( mContext instanceof CarteVitaleActivity){
                    GspYypthl10008RequestBean gsp = new GspYypthl10008RequestBean("4e75d508d50a46ac9054b37d9499b00a","1");
                    ((CarteVitaleActivity)mContext).getPresenter().getGspYypthl10008(gsp);
                }
                break;
            case "失业保险":
                if (TextUtils.isEmpty(bean.getCardNo())) {
                    checkBindingInfo(bean.getCardType());
                } else {
                    Intent intent = new Intent(mContext,
                                EmployeePensionInfoActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("isShow", true);
                    mContext.startActivityForResult(intent, 13);
                }
                break;
            case "医疗保险":
                if (TextUtils.isEmpty(bean.getCardNo())) {
                    checkBindingInfo(bean.getCardType());
                } else {
                    Intent intent = new Intent(mContext,
                                EmployeePensionInfoActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("isShow", true);
                    mContext.startActivityForResult(intent, 14);
                }
                break;
            case "机关事业单位养老保险":
                if (TextUtils.isEmpty(bean.getCardNo())) {
                    checkBindingInfo(bean.getCardType());
                } else {
                    Intent intent = new Intent(mContext,
                                EmployeePensionInfoActivity.class);
                    intent.putExtra("type", "5");
                    intent.putExtra("isShow", true);
                    mContext.startActivityForResult(intent, 15);
                }
                break;
            case "城乡居民养老保险":
                if (TextUtils.isEmpty(bean.getCardNo())) {
                    checkBindingInfo(bean.getCardType());
                } else {
                    Intent intent = new Intent(mContext,
                                EmployeePensionInfoActivity.class);
                    intent.putExtra("type", "6");
                    intent.putExtra("isShow", true);
                    mContext.startActivityForResult(intent, 16);
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog. On yes it reads the id card from MemoryData and, when it is present,
     * builds a request chosen by type. type must not be null, since equals is called on it. Types
     * "1" and "5" both use GspMng30053 and differ only in insurance type, "110" or "120". Type "3"
     * uses GspMng30050, "4" uses GspMng90056 and "6" uses GspMng19021. Any other type sends
     * nothing.
     */
    private void checkBindingInfo(String type) {
        new YesOrNoDialog(mContext,"温馨提示","该业务需要先绑定，是否前往？", (requestCode1, isPositive1) -> {
            if (isPositive1){
                String idCard = MemoryData.getInstance().getUserInfo().getIdcard();
                String userName = MemoryData.getInstance().getUserInfo().getName();
                String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                // A null or empty id card sends no request and only shows a toast.
                if (idCard != null && !idCard.isEmpty()){
                    GspMng30053RequestBean responseBean = new GspMng30053RequestBean();
                    // The "1" and "5" checks are separate ifs, while "3", "4" and "6" form an
                    // else-if chain. Because type equals at most one value, at most one request is
                    // sent.
                    if (type.equals("1")) {
                        responseBean.setInsurance_type("110");

                        responseBean.setMatter_id("111");                   // 业务流水号
                        responseBean.setChann_id("111");                     // 渠道号
                        responseBean.setName("");                       // 用户姓名
                        responseBean.setSocial_sec_num(idCard);           // 用户社保号
                        if (mContext instanceof CarteVitaleActivity){
                            ((CarteVitaleActivity)mContext).getSocialPresenter().getGspMng30053(responseBean,type);

                        }
                    }
                    if (type.equals("5")){
                        responseBean.setInsurance_type("120");
                        responseBean.setMatter_id("111");
                        responseBean.setChann_id("111");
                        responseBean.setName("");
                        responseBean.setSocial_sec_num(idCard);
                        if (mContext instanceof CarteVitaleActivity){
                            ((CarteVitaleActivity)mContext).getSocialPresenter().getGspMng30053(responseBean,type);
                        }
                    }
                    if (type.equals("3")) {
                        GspMng30050RequestBean bean = new GspMng30050RequestBean();
                        bean.setName("");
                        bean.setChann_id("1");
                        bean.setIdno(idCard);
                        bean.setMatter_id("12434765");
                        if (mContext instanceof CarteVitaleActivity){
                            ((CarteVitaleActivity)mContext).getSocialPresenter().getGspMng30050(bean);
                        }
                    }else
                    if (type.equals("4")) {
                        GspMng90056RequestBean requestBean = new GspMng90056RequestBean();
                        requestBean.setChann_id("1");               // 渠道号
                        requestBean.setAac002(idCard);            // 身份证号
                        requestBean.setAac003("");                // 姓名
                        requestBean.setAac058("1010");
                        requestBean.setMatter_id("1");
                        if (mContext instanceof CarteVitaleActivity){
                            ((CarteVitaleActivity)mContext).getSocialPresenter().getGspMng90056(requestBean);
                        }
                    }else
                        if (type.equals("6")) {
                            GspMng19021RequestBean requestBean = new GspMng19021RequestBean();
                            // This request does not use the id card; it carries only fixed values.
                            requestBean.setoType("RSJ");
                            requestBean.setMatter_id("1");
                            requestBean.setParentCode("430000000000");       // 地区代码
                            if (mContext instanceof CarteVitaleActivity){
                                ((CarteVitaleActivity)mContext).getSocialPresenter().getGspMng19021(requestBean);
                            }
                        }
                }else {
                    // Reached only when the id card is null or empty.
                    Toast.makeText(mContext,"身份证信息有误",Toast.LENGTH_SHORT).show();

                }
            }
        }).show();
    }
}
