/*
 * Loads a list of affair entries, either from RequestCacheData or from request 10001. There are
 * three entry points: start(type), getHandleAffairs(type), which adds the MemoryData region, and
 * start(type, code), which adds a caller-given region. Each builds a cache key in requestId. On a
 * fresh hit the cached children go straight to the view. On a miss a request is sent and
 * pendingRequests is incremented. finishRequest and the pending counter decide whether a reply may
 * be cached under requestId. Fresh replies are cached for validTime milliseconds, and then the
 * first element's children are passed to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.memory.RequestCacheData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAffairListView;

import java.util.List;

/**
 * @classDesc 功能描述: 本地办理事项列表
 */
public class NewAffairListPresenter extends GAHttpPresenter<INewAffairListView> {
    /**
     * All three loaders send this same code, so onHttpSuccess cannot tell their replies apart by
     * code.
     */
    public final static int REQUEST_CODE = 500110001;
    private String requestId;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes added to the current time when a
     * reply is cached.
     */
    private int validTime = 20 * 60 * 1000;

    // Requests sent but not yet answered; while several overlap, a reply's key is unknown.
    private int pendingRequests;
    /**
     * Once set, this stays true until every pending request has finished, even if only one overlap
     * happened.
     */
    private boolean overlappingRequests;

    /**
     * Reads the flag before decrementing. For example, with two sends, the count goes 0 to 1 and
     * then 1 to 2, and the second send sets the flag. Both replies then get false, and the count
     * falls 2 to 1 and then 1 to 0, which resets the flag. The pending > 0 guard keeps the count
     * from going negative.
     */
    private boolean finishRequest() {
        boolean keyKnown = !overlappingRequests;
        if (pendingRequests > 0 && --pendingRequests == 0) {
            overlappingRequests = false;
        }
        return keyKnown;
    }

    public NewAffairListPresenter(INewAffairListView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * Overrides the base class login check so that it returns false for this presenter.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    public void start(String type) {
        // The cache key is the class name plus type, for example "NewAffairListPresenter0".
        // requestId is shared by all three loaders, so a reply is cached under it only when no
        // other request overlapped its own.
        requestId = getClass().getSimpleName() + type;
        // A cache hit must expire strictly later than now. A hit calls the view at once and sends
        // nothing, so the counter is not touched.
        RequestCacheData.ResponseCache cache = RequestCacheData.getInstance().get(requestId);
        if (cache != null && cache.getExpiredTime() > System.currentTimeMillis()) {
            mView.onLoadSuccess((List<GspYypthl10001ResponseBean.Children>) cache.getResponseBody());
        } else {
            // The post-increment test is true when another request was already in flight.
            if (pendingRequests++ > 0) {
                overlappingRequests = true;
            }
            // Type maps to the first bean argument this way: "2" gives "01", "0" gives "21", "1"
            // gives "22", and anything else, null included, gives "21^22". The second argument is
            // "1" for "0", "-1" for "1", and "" for anything else. For example, type "1" gives
            // "22" and "-1".
            GspYyptApiHelper
                    .getInstance()
                    .gspYypthl10001(REQUEST_CODE,
                            this,
                            1,
                            10000,
                            new GspYypthl10001RequestBean("2".equals(type) ? "01" : "0".equals(type) ? "21" : "1".equals(type) ? "22" : "21^22", "0".equals(type) ? "1" : "1".equals(type) ? "-1" : "", "1"));
        }
    }


    /**
     * This is the same as start(type), but it adds the region code from MemoryData. The cache key
     * includes the region, so each region keeps its own cached list.
     */
    public void getHandleAffairs(String type) {
        // For example, the key is "NewAffairListPresenter0_" followed by the current region code.
        requestId = getClass().getSimpleName() + type + "_" + MemoryData.getInstance().getRegionCode();
        RequestCacheData.ResponseCache cache = RequestCacheData.getInstance().get(requestId);
        if (cache != null && cache.getExpiredTime() > System.currentTimeMillis()) {
            mView.onLoadSuccess((List<GspYypthl10001ResponseBean.Children>) cache.getResponseBody());
        } else {
            // Uses the same type mapping as start(type).
            GspYypthl10001RequestBean gspYypthl10001RequestBean = new GspYypthl10001RequestBean("2".equals(type) ? "01" : "0".equals(type) ? "21" : "1".equals(type) ? "22" : "21^22", "0".equals(type) ? "1" : "1".equals(type) ? "-1" : "", "1");
            String areaCode = MemoryData.getInstance().getRegionCode();
            gspYypthl10001RequestBean.setRegnCode(areaCode);
            if (pendingRequests++ > 0) {
                overlappingRequests = true;
            }
            GspYyptApiHelper
                    .getInstance()
                    .gspYypthl10001(REQUEST_CODE,
                            this,
                            1,
                            10000, gspYypthl10001RequestBean);
        }
    }

    /**
     * This is like getHandleAffairs, but the region code is given by the caller. It too is part
     * of the cache key.
     */
    public void start(String type, String code) {
        requestId = getClass().getSimpleName() + type + "_" + code;
        RequestCacheData.ResponseCache cache = RequestCacheData.getInstance().get(requestId);
        if (cache != null && cache.getExpiredTime() > System.currentTimeMillis()) {
            mView.onLoadSuccess((List<GspYypthl10001ResponseBean.Children>) cache.getResponseBody());
        } else {
            GspYypthl10001RequestBean bean = new GspYypthl10001RequestBean("2".equals(type) ? "01" : "0".equals(type) ? "21" : "1".equals(type) ? "22" : "21^22", "0".equals(type) ? "1" : "1".equals(type) ? "-1" : "", "1");
            bean.setRegnCode(code);
            if (pendingRequests++ > 0) {
                overlappingRequests = true;
            }
            GspYyptApiHelper
                    .getInstance()
                    .gspYypthl10001(REQUEST_CODE,
                            this,
                            1,
                            10000,
                            bean);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        // Called before the try block, so the counter is decremented even when parsing throws.
        boolean keyKnown = finishRequest();
        try {
            // A reply that is not a list, or is an empty list, throws here. The catch only logs,
            // so there is no cache write and no view callback.
            List<GspYypthl10001ResponseBean> bean = (List<GspYypthl10001ResponseBean>) response;
            List<GspYypthl10001ResponseBean.Children> childrenBeanList = bean.get(0).getChildren();
            if (mView != null) {
                if (keyKnown) {
                    // The reply is stored under the latest requestId, which is why keyKnown must
                    // be true first.
                    RequestCacheData.getInstance().put(requestId, new RequestCacheData.ResponseCache(System.currentTimeMillis() + validTime, childrenBeanList));
                }
                mView.onLoadSuccess(childrenBeanList);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
        // Decremented before the base handling, so a failed request never leaves the count raised.
        finishRequest();
        super.onHttpFailure(requestCode, failureReason);
    }

}
