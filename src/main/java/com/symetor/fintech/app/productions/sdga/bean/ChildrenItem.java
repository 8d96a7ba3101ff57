/*
 * Wraps one GspYypthl10001 Children record as an Item of the expandable recycler.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler.Item;

public class ChildrenItem extends Item {
    private GspYypthl10001ResponseBean.Children children;

    public GspYypthl10001ResponseBean.Children getChildren() {
        return children;
    }

    public void setChildren(GspYypthl10001ResponseBean.Children children) {
        this.children = children;
    }

    /**
     * Type 0 tells this item apart from SematterItem, which reports 1.
     */
    @Override
    public int getType() {
        return 0;
    }
}
