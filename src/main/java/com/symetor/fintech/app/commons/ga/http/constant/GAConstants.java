/*
 * A singleton, created on first use through a holder class, that supplies the placeholder URL
 * Hosts returns when a base address was never configured.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * <p>Description: 加工敏捷库Constants, 只放与网络无关的静态变量，与Host相关的放到Hosts中</p>
 */
public class GAConstants {

    private String urlNull = "https://null/";

    private GAConstants() {
    }

    /**
     * 获取唯一实例
     *
     * @return instance
     */
    public static GAConstants getInstance() {
        return GAConstants.Holder.instance;
    }

    public String getUrlNull() {
        return urlNull;
    }

    private static final class Holder {
        /**
         * Class loading builds this once, when Holder is first touched by getInstance.
         */
        public static GAConstants instance = new GAConstants();
    }

}
