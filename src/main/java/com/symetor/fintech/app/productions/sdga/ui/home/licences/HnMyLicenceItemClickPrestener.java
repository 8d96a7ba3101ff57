/*
 * Handles a tap on one licence card. It first checks for a login token from the router, then
 * checks real-name authentication. After that it requests a certificate token with the user's name
 * and card number, then requests image URLs from the endpoint chosen by the card's resource id.
 * Finally it opens MyLicenceDetail with the collected URLs and a title. The callbacks share state
 * through tokenStr and mTitle, which requestImageUrl sets before the image response is handled.
 * The remaining IDzzzView methods pass loading, toast and tag events on to the hosting activity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthActivity;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.DzzImageRequest;
import com.symetor.fintech.app.productions.sdga.http.presenter.DzzzPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.DzzzTokenRequest;
import com.symetor.fintech.app.productions.sdga.http.presenter.IDzzzView;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.util.HnUserInfoUtil;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

import java.util.ArrayList;

public class HnMyLicenceItemClickPrestener implements IDzzzView {
    /**
     * Endpoint paths passed to DzzzPresenter: the token query comes first, then one image endpoint
     * per document type, picked in requestImageUrl.
     */
    private final String GSP_DZZZ00009 = "/gsp/hn/dzzz00009";//查询Token
    private final String GSP_DZZZ00001 = "/gsp/hn/dzzz00001";//电子护照
    private final String GSP_DZZZ00002 = "/gsp/hn/dzzz00002";//电子港澳
    private final String GSP_DZZZ00003 = "/gsp/hn/dzzz00003";//电子台湾
    private final String GSP_DZZZ00004 = "/gsp/hn/dzzz00004";//电子居住证
    private final String GSP_DZZZ00005 = "/gsp/hn/dzzz00005";//电子驾驶证
    private final String GSP_DZZZ00006 = "/gsp/hn/dzzz00006";//电子行驶证
    private final String GSP_DZZZ00007 = "/gsp/hn/dzzz00007";//电子户口本
    private final String GSP_DZZZ00008 = "/gsp/hn/dzzz00008";//电子身份证

    /**
     * Hosting activity, used to start screens and to receive the loading, toast and tag callbacks.
     */
    private BaseActivity mContext;
    private LicenceCardBean item;
    private DzzzPresenter dzzzPresenter;

    /**
     * Token from the token response, reused as the body of the image request.
     */
    private String tokenStr;
    /**
     * Document title picked together with the image endpoint and passed on to the detail screen as
     * the "title" extra.
     */
    private String mTitle;

    public HnMyLicenceItemClickPrestener(LicenceCardBean item, BaseActivity mBaseActivity) {
        this.item = item;
        this.mContext = mBaseActivity;
        // The presenter reports back through this object, so the success callbacks below receive
        // its results.
        dzzzPresenter = new DzzzPresenter(this);
        dzzzPresenter.setShowLoading(true);
    }

    public void onItemClick() {
        // An empty or null token from the router means nobody is logged in, so the login screen
        // opens and nothing is requested.
        if (TextUtils.isEmpty((String) CCBRouter.getInstance().build("/GASPD/getToken").value())) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // For a user who is not authenticated, a dialog offers verification; declining it does
            // nothing.
            if (!MemoryData.getInstance().getUserInfo().isAuth()) {
                new YesOrNoDialog(mContext, "温馨提示", "该业务需要实名认证，是否前往认证？",
                        0, new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) {
                            // User type 0 opens AuthIDActivity and type 1 opens AuthActivity; any
                            // other type leaves the positive button without effect.
                            if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
                                mContext.startActivity(new Intent(mContext, AuthIDActivity.class));
                            } else if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
                                mContext.startActivity(new Intent(mContext, AuthActivity.class));
                            }
                        }
                    }
                }).show();
            } else {
                // Real name and card number identify the holder for the token query.
                String name = HnUserInfoUtil.getRealName(false);
                String cardNo = HnUserInfoUtil.getCardNo();

                DzzzTokenRequest.BODY body = new DzzzTokenRequest.BODY(name, cardNo);
                DzzzTokenRequest dzzz00009Request = new DzzzTokenRequest(body);
                mContext.mDialogState = 0;
                // The response comes back through dzzzTokeHttpSuccess.
                dzzzPresenter.dzzzToken(GSP_DZZZ00009, dzzz00009Request);

            }

        }
    }

    @Override
    public void dzzzTokeHttpSuccess(int requestCode, String result) {
        Dzzz00009Response dzzz00009Response = JSON.parseObject(result, Dzzz00009Response.class);
        // A token is needed for the image request, so an empty or null data field shows the
        // "certificate not found" toast and stops the flow.
        if (!TextUtils.isEmpty(dzzz00009Response.getData())) {//执行下一步的获取图片接口
            tokenStr = dzzz00009Response.getData();
            requestImageUrl();
        } else {
            mContext.showToast("抱歉，没能查到您的证件！");
        }
    }

    private void requestImageUrl() {
        DzzImageRequest.BODY body = new DzzImageRequest.BODY(tokenStr);
        DzzImageRequest dzzImageRequest = new DzzImageRequest(body);
        // Each document type has a _bg and a _home resource, and both lead to the same endpoint,
        // so cards built from either RES or HOME_RES resolve. An id that matches no case sends no
        // request and leaves mTitle unchanged.
        switch (item.getResourceId()) {
            case R.mipmap.img_huzhao_bg:
            case R.mipmap.img_huzhao_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00001, dzzImageRequest);
                mTitle = "电子护照";
                break;
            case R.mipmap.img_hongkong_bg:
            case R.mipmap.img_hongkong_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00002, dzzImageRequest);
                mTitle = "电子港澳通行证";
                break;
            case R.mipmap.img_tw_bg:
            case R.mipmap.img_tw_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00003, dzzImageRequest);
                mTitle = "电子台湾通行证";
                break;
            case R.mipmap.img_juzhu_bg:
            case R.mipmap.img_juzhu_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00004, dzzImageRequest);
                mTitle = "电子居住证";
                break;
            case R.mipmap.img_jiashi_bg:
            case R.mipmap.img_jiashi_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00005, dzzImageRequest);
                mTitle = "电子驾驶证";
                break;
            case R.mipmap.img_xingshi_bg:
            case R.mipmap.img_xingshi_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00006, dzzImageRequest);
                mTitle = "电子行驶证";
                break;
            case R.mipmap.img_hukou_bg:
            case R.mipmap.img_hukou_home:
                mTitle = "电子户口本";
                dzzzPresenter.dzzzImage(GSP_DZZZ00007, dzzImageRequest);
                break;
            case R.mipmap.img_shengfen_bg:
            case R.mipmap.img_shengfen_home:
                dzzzPresenter.dzzzImage(GSP_DZZZ00008, dzzImageRequest);
                mTitle = "电子身份证";
                break;
        }
    }

    @Override
    public void dzzzImageHttpSuccess(int requestCode, String result) {
        try {
            // Parsed as a generic JSONObject so that "data" can be either a single object or an
            // array.
            JSONObject resultObject = JSON.parseObject(result);

            String dataKey = "data";
            // A response without "data" gets the same error toast as an empty result.
            if(resultObject.containsKey(dataKey)){
                Object dataContent = resultObject.get(dataKey);

                ArrayList<String> urlList = new ArrayList<>();

                // Example: data = [{"imgurl":"a"},{"imgurl":""}] gives urlList ["a"]. A data value
                // that is neither object nor array leaves the list empty and leads to showError.
                if(dataContent instanceof JSONObject){
                    addUrls((JSONObject)dataContent, urlList);
                } else if(dataContent instanceof JSONArray){
                    JSONArray jsonArray = (JSONArray)dataContent;
                    for(int i = 0; i < jsonArray.size(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        addUrls(jsonObject, urlList);
                    }
                }

                // The detail screen opens only when at least one non-empty URL was found.
                if(!urlList.isEmpty()){
                    startMyLicenceDetail(urlList);
                } else {
                    showError();
                }
            } else {
                showError();
            }


        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    private void addUrls(JSONObject jsonObject, ArrayList<String> urlList){
        // Entries with a missing or empty "imgurl" are skipped.
        String url = jsonObject.getString("imgurl");
        if(!TextUtils.isEmpty(url)){
            urlList.add(url);
        }
    }

    private void showError(){
        mContext.showToast("抱歉，没能查到您的证件！");
    }

    /**
     * MyLicenceDetail reads the list under URL_LIST_KEY and the title under "title".
     */
    private void startMyLicenceDetail(ArrayList<String> urlList){
        Intent intent = new Intent(mContext, MyLicenceDetail.class);
        intent.putExtra(MyLicenceDetail.URL_LIST_KEY, urlList);
        intent.putExtra("title", mTitle);
        mContext.startActivity(intent);
    }

    /**
     * Each IDzzzView callback below is passed straight to the hosting activity.
     */
    @Override
    public void setNetworkStackTag(int tag) {
        mContext.setNetworkStackTag(tag);
    }

    @Override
    public void onHttpLoadingDialogShow() {
        mContext.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        mContext.onHttpLoadingDialogDismiss();
    }

    @Override
    public void showToast(String type) {
        mContext.showToast(type);
    }


    public static class DzzzIamgeResponse {
        private String data;
        private boolean succ;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public boolean isSucc() {
            return succ;
        }

        public void setSucc(boolean succ) {
            this.succ = succ;
        }
    }

    /**
     * Shape of the token response that fastjson binds to; only "data" is read, as the token
     * string.
     */
    public static class Dzzz00009Response {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * Bean shape of one image entry; the code above reads "imgurl" directly from JSONObject
     * instead.
     */
    public static class DzzzIamgeUrResponse {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }

}
