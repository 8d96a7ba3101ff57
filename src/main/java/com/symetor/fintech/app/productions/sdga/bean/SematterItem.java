/*
 * Wraps a GspYypthl10001 SematterList record as an Item of the expandable recycler.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler.Item;

public class SematterItem extends Item {
    private GspYypthl10001ResponseBean.Children.SematterList sematterList;


    /**
     * Public link to a ChildrenItem, set directly rather than through accessors; it is null unless
     * assigned.
     */
    public ChildrenItem childrenItem;

    public GspYypthl10001ResponseBean.Children.SematterList getSematterList() {
        return sematterList;
    }

    public void setSematterList(GspYypthl10001ResponseBean.Children.SematterList sematterList) {
        this.sematterList = sematterList;
    }

    /**
     * Type 1 tells this item apart from ChildrenItem, which reports 0.
     */
    @Override
    public int getType() {
        return 1;
    }
}
