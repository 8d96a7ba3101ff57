/*
 * Response bean that reuses the visitor bean's entry list, adding no members.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class AppsMatterThousandResponseBean extends AppsMatterVistorResponseBean implements Serializable {
}
