package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/hezwb00027.
 */
public class GspHeZwb00027ResponseBean {

    /**
     * The outer class has no fields, and handle takes whatever type T is bound to.
     */
    public static class ConsultDetailBean<T> {

        private T handle;

        public T getHandle() {
            return handle;
        }

        public void setHandle(T handle) {
            this.handle = handle;
        }

    }
}
