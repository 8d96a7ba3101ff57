/*
 * Adds nothing to GspUc10003RequestBean; its constructor passes loginNo to the superclass
 * constructor.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc20003RequestBean extends GspUc10003RequestBean{

    public GspUc20003RequestBean(String loginNo) {
        super(loginNo);
    }
}
