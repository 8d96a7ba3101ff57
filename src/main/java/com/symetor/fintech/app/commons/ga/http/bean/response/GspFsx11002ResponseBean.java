/*
 * Holds a response of an untyped txnCommCom value and a list of ListBean entries. ListBean keeps
 * its data in ServiceInfoResponseBean and adds underscore-named accessors that call that parent's
 * other accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx11002ResponseBean {

    private Object txnCommCom;
    private List<ListBean> list;

    public Object getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(Object txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends ServiceInfoResponseBean {

        /**
         * Both matter_icon accessors are overridden to call the matter_icon_url ones instead, so
         * this subclass keeps no separate matter_icon value.
         */
        @Override
        public String getMatter_icon() {
            return getMatter_icon_url();
        }

        @Override
        public void setMatter_icon(String matter_icon) {
            setMatter_icon_url(matter_icon);
        }

        /**
         * service_obj is an extra property name with no field of its own; it only calls the
         * parent's serviceObj accessors.
         */
        public String getService_obj() {
            return getServiceObj();
        }

        public void setService_obj(String service_obj) {
            setServiceObj(service_obj);
        }
    }
}
