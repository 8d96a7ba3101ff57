package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body carrying a news title, an operation type and a hot-news flag, all sent as plain
 * strings.
 */
public class GspYypthl51102RequestBean {
    /**
     newsTitle	String	新闻标题	是
     handleWay	String	操作类型（usual 以前办过 normal 正常）	是
     recommendHotspot	String	是否是热门新闻（1 是 0 不是）	是
     */

    private String newsTitle; //标题
    private String handleWay; //操作类型
    /**
     * Sent as text "1" or "0", not as a boolean.
     */
    private String recommendHotspot; //是否是热门新闻

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getRecommendHotspot() {
        return recommendHotspot;
    }

    public void setRecommendHotspot(String recommendHotspot) {
        this.recommendHotspot = recommendHotspot;
    }
}
