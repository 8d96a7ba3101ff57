/*
 * Empty Serializable class with no fields, accessors or behaviour.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspHcp00007ResponseBean implements Serializable {
}
