/*
 * Holds the service-entry URLs as one lazily created, process-wide instance. Three URLs start with
 * built-in defaults, and only the pension URL can be replaced through its setter. The pending URL
 * is read from GAConstants when the instance is built.
 */
package com.symetor.fintech.app.productions.sdga.storage.constant;

import com.symetor.fintech.app.commons.ga.http.constant.GAConstants;

/**
 * @descript： 获取url配置
 */

public class Urls implements IConstants {
    /**
     * 养老
     */
    private String urlYanglao = "https://health-portal.example/home/occwebc1/access.jsp#/gcEntr?type=A102&";
    /**
     * 出国
     */
    private String urlChuGuo = "https://h5-app.example/h5/index.html#/QueryAppointment";
    /**
     * 不动产
     */
    private String urlBuDongChan = "https://h5-app.example/h5/index.html#/BuDongChanYeWuYuYueResult";
    /**
     * 待定的URL
     */
    private String urlNull;

    /**
     * Runs once, when Holder is first loaded, so urlNull reflects GAConstants at that moment.
     */
    private Urls(){
        urlNull= GAConstants.getInstance().getUrlNull();
    }

    public static Urls getInstance(){
        return Holder.instance;
    }
    /**
     * The JVM loads this holder class on the first getInstance call and initialises it
     * thread-safely, so the instance is created lazily and only once.
     */
    private static final class Holder{
        private static Urls instance = new Urls();
    }

    /**
     * The change affects every caller, because all of them share the single instance.
     */
    public void setUrlYanglao(String urlYanglao) {
        this.urlYanglao = urlYanglao;
    }

    public String getUrlChuGuo() {
        return urlChuGuo;
    }

    public String getUrlBuDongChan() {
        return urlBuDongChan;
    }

    public String getUrlYanglao() {
        return urlYanglao;
    }
}
