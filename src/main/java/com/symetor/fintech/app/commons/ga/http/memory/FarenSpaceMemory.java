/*
 * Keeps one shared CorpAuthListBean that any caller can store with setCorpAuthListBean and read
 * back with getCorpAuthListBean; it is null until it is first set.
 */
package com.symetor.fintech.app.commons.ga.http.memory;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean1;

public class FarenSpaceMemory {

    private GspUc21011ResponseBean1.CorpAuthListBean corpAuthListBean = null;


    public static FarenSpaceMemory getInstance() {
        return FarenSpaceMemory.InstanceHolder.instance;
    }

    public GspUc21011ResponseBean1.CorpAuthListBean getCorpAuthListBean() {
        return corpAuthListBean;
    }

    public void setCorpAuthListBean(GspUc21011ResponseBean1.CorpAuthListBean corpAuthListBean) {
        this.corpAuthListBean = corpAuthListBean;
    }

    /**
     * Holder idiom: the JVM builds the shared instance when getInstance first touches this class,
     * and class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static FarenSpaceMemory instance = new FarenSpaceMemory();
    }
}
