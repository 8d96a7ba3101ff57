/*
 * Loads the affair list for a tab and region, and caches it per key in RequestCacheData for
 * validTime. start builds a key from the class name, the tab key and the current router region
 * code. A fresh cache entry is served straight to the view; otherwise a request is sent and
 * counted in pendingRequests. Responses come back without their key, so the shared requestId field
 * holds the key of the latest start. finishRequest reports whether that key can be trusted, and a
 * response is cached only when no other requests overlapped it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.RequestCacheData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAffairListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.List;

public class AffairListPresenter extends GAHttpPresenter<IAffairListView> {
    public static final int REQUEST_CODE = 5001;
    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * Key of the most recent start call; an earlier response that arrives later would be stored
     * under this newer key, which is why overlap is tracked.
     */
    private String requestId;

    // Requests sent but not yet answered; while several overlap, a response's key is unknown.
    private int pendingRequests;
    private boolean overlappingRequests;

    /**
     * Reads the overlap flag before decrementing. For example, two start calls leave pending at 2
     * with overlap true; the first reply returns false and leaves 1, and the second returns false,
     * drops to 0 and clears the flag. The >0 guard keeps the count from going negative.
     */
    private boolean finishRequest() {
        boolean keyKnown = !overlappingRequests;
        if (pendingRequests > 0 && --pendingRequests == 0) {
            overlappingRequests = false;
        }
        return keyKnown;
    }

    // 缓存有效期：20分钟
    private int validTime = 20 * 60 * 1000;

    public AffairListPresenter(IAffairListView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * For example, tab "1" produces the key "AffairListPresenter1" followed by the region code, so
     * each region keeps its own cache entry.
     */
    public void start(String affairsTabKey) {
        String regionCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        requestId = getClass().getSimpleName() + affairsTabKey + regionCode;

        RequestCacheData.ResponseCache responseCache = RequestCacheData.getInstance().get(requestId);

        // On a cache hit the method returns before the counters are touched, so no pending request
        // is recorded.
        if (responseCache != null && responseCache.getExpiredTime() > System.currentTimeMillis()) {
            List<GspFsx05001ResponseBean.ChildrenBean> listBean = (List<GspFsx05001ResponseBean.ChildrenBean>) responseCache.getResponseBody();
            mView.onLoadSuccess(listBean);
            return;
        }
        // Tab "2" maps the first field to "01" and every other tab to "00". The second field is
        // "0" for tab "0", "1" for tab "1" and "" otherwise. So tab "2" produces ("01", "", "1",
        // regionCode).
        GspFsx05001RequestBean gspFsx05001RequestBean = new GspFsx05001RequestBean(
                "2".equals(affairsTabKey) ? "01" : "00",
                "0".equals(affairsTabKey) ? "0" : "1".equals(affairsTabKey) ? "1" : "",
                "1",
                regionCode);
        // A request that is already in flight means the keys of both responses become uncertain.
        if (pendingRequests > 0) {
            overlappingRequests = true;
        }
        pendingRequests++;
        // Passes the fixed arguments 1 and 100 with REQUEST_CODE.
        GspFsxApiHelper.getInstance().gspFsx05001(REQUEST_CODE, this, 1, 100, gspFsx05001RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        LogUtils.i(JSON.toJSONString(result));
        // Called before any parsing, so the counter still drops if the cast or get(0) below
        // throws.
        boolean keyKnown = finishRequest();
        try {
            List<GspFsx05001ResponseBean> beanList = (List<GspFsx05001ResponseBean>) result;
            // Only the first element's children are used; an empty list throws, the exception is
            // logged below, and the view gets nothing.
            List<GspFsx05001ResponseBean.ChildrenBean> listBean = beanList.get(0).getChildren();
            if (mView != null) {
                // The cache is filled only while a view is attached and the response's key is known.
                if (keyKnown) {
                    RequestCacheData.getInstance().put(requestId,
                            new RequestCacheData.ResponseCache(System.currentTimeMillis() + validTime, listBean));
                }
                mView.onLoadSuccess(listBean);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // A failed request must also decrement the pending count, or later responses would keep
        // being treated as overlapping.
        finishRequest();
        super.onHttpFailure(requestCode, type);
    }
}
