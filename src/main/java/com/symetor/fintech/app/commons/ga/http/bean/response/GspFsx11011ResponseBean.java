/*
 * Holds a list of ListBean entries whose data lives in ServiceInfoResponseBean. ListBean gives
 * those values second names: appname, appcode and id call the parent's matter_name, businessId and
 * matter_id accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx11011ResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends ServiceInfoResponseBean {

        @Override
        public String getAppname() {
            return getMatter_name();
        }

        @Override
        public void setAppname(String appname) {
            setMatter_name(appname);
        }

        /**
         * appcode is a new property here with no field of its own. Both of its accessors only call
         * the parent's businessId accessors.
         */
        public String getAppcode() {
            return getBusinessId();
        }

        public void setAppcode(String appcode) {
            setBusinessId(appcode);
        }

        @Override
        public String getId() {
            return getMatter_id();
        }

        @Override
        public void setId(String id) {
            setMatter_id(id);
        }
    }
}
