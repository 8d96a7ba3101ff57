/*
 * Adds no fields of its own. Both constructors pass their arguments unchanged to
 * GspUc10019RequestBean, one with a deviceId and one without.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10020RequestBean extends GspUc10019RequestBean{

    public GspUc10020RequestBean(String loginNo, String loginPassword, String acctType) {
        super(loginNo, loginPassword, acctType);
    }

    public GspUc10020RequestBean(String loginNo, String loginPassword, String acctType, String deviceId) {
        super(loginNo, loginPassword, acctType, deviceId);
    }
}
