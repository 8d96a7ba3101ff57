/*
 * Nests the item rows two levels deep: the bean holds a ListBeanX, which holds the list of
 * GspYypthl10007ResponseBean.Lists, so callers read getList().getList() and must null-check both
 * steps.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class AppsBusinessItemResponseBean {

    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {
        private List<GspYypthl10007ResponseBean.Lists> list;

        public List<GspYypthl10007ResponseBean.Lists> getList() {
            return list;
        }

        public void setList(List<GspYypthl10007ResponseBean.Lists> list) {
            this.list = list;
        }


    }

    /**
     * Its wildcard list type means elements can be read only as Object.
     */
    public static class List2Bean {
        private List<?> lIST2;

        public List<?> getLIST2() {
            return lIST2;
        }

        public void setLIST2(List<?> lIST2) {
            this.lIST2 = lIST2;
        }
    }
}
