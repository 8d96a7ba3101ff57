/*
 * Drives the home screen. start sends the banner request and the pending-order request, and
 * onHttpSuccess routes each reply by its code to fillBanner or fillData. Those steps cache the
 * lists in banners and models, which displayOrderDetail and displayBannerDetail later index by
 * position, so each display method needs its data loaded first. The constructor registers itself
 * with the view, and every view call is guarded against a null view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.OrderReq;
import com.symetor.fintech.app.commons.ga.http.bean.response.BannerEntity;
import com.symetor.fintech.app.commons.ga.http.bean.response.BannerRsp;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderEntityModel;
import com.symetor.fintech.app.commons.ga.http.bean.response.OrderRsp;
import com.symetor.fintech.app.commons.ga.http.helper.HomeApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHomeView;
import com.symetor.fintech.app.commons.ga.utils.Utils;

import java.util.List;

public class HomePresenter extends GAHttpPresenter<IHomeView> {
    /**
     * The distinct codes 0x1000 and 0x1001 let the shared onHttpSuccess tell banner replies from
     * order replies.
     */
    public static final int BANNER_CODE = 0x1000;
    public static final int ORDER_CODE = 0x1001;
    public HomePresenter(IHomeView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 获取待处理订单
     */
    public void homeOrder() {
        // Precondition: staff info must already be stored in MemoryData, because the login number
        // is read through a chain of getters with no null checks.
        OrderReq reBody=new OrderReq("02","02", MemoryData.getInstance().getStaffInfo().getGovStaffSubOutVo().getLoginNo());
        // An empty typeCode, per the inline note, requests every pending category.
        reBody.getData().typeCode = "";  //所有待办类别
        reBody.setBusinessId("46");  //待办管理接口的大类别

        // Passes 1 and 5 as the paging arguments and tags the reply with ORDER_CODE so fillData
        // handles it.
        HomeApiHelper.getInstance().orders(reBody, 1, 5, ORDER_CODE, this);

    }

    private List<BannerEntity> banners;
    /**
     * Each reply is handled on its own by its code, so neither fill step waits on the other.
     */
    public void start() {
        HomeApiHelper.getInstance().banner(BANNER_CODE, this);
        homeOrder();
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case BANNER_CODE:
                LogUtils.i(result.toString());
                fillBanner(result);
                break;
            case ORDER_CODE:
                fillData(result);
                break;
        }
    }

    private void fillBanner(Object o){
        // Only a BannerRsp updates the cache; other result types leave banners and the view
        // unchanged.
        if(o instanceof BannerRsp){
            BannerRsp rsp=(BannerRsp)o;
            banners = rsp.getList();
            if(mView!=null) {
                mView.updateBanner(banners);
            }
        }
    }

    private List<OrderEntityModel> models;
    private void fillData(Object o) {
        // Both a null view and a non-OrderRsp result skip the update, leaving models as it was.
        if (mView != null && o instanceof OrderRsp) {
            LogUtils.i(o.toString());
            OrderRsp unsolvedOrder = (OrderRsp) o;
            models = unsolvedOrder.getMsgEntity();
            // A null or empty list shows the empty holder, and models still keeps that null or
            // empty value.
            if(models == null || models.size() == 0){
                mView.onEmptyHolder();
            }else{
                mView.onLoadSuccess(models);
            }

        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        LogUtils.e(type);
    }

    /**
     * position indexes the models cached from the last order reply; for example, position 2 needs
     * at least three models.
     */
    public void displayOrderDetail(int position) {
        OrderEntityModel model=models.get(position);
        // The title joins the customer name and type name around 的, each passed through
        // Utils.notNull.
        String title= Utils.notNull(model.getCustName())+"的"+Utils.notNull(model.getTypeName());
        if(mView!=null)mView.displayOrderDetail(title,model.getId(),model.getTaskId());
    }

    /**
     * Reads from the banners cached by fillBanner, so it depends on a banner reply having been
     * handled.
     */
    public void displayBannerDetail(int position) {
        BannerEntity bannerEntity=banners.get(position);
        if (mView!=null)  mView.displayBannerDetail(bannerEntity.getIsUrl(),bannerEntity.getLink_url(),bannerEntity.getNews_id());
    }
}
