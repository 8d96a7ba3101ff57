/*
 * Declares no members of its own, so an instance has only what GspFsx04006RequestBean defines,
 * under a separate type name.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx04007RequestBean extends GspFsx04006RequestBean {
}
