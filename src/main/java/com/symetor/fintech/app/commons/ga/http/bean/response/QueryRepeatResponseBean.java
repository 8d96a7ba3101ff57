/*
 * An empty bean with no fields or methods, only marked Serializable.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class QueryRepeatResponseBean implements Serializable {

}
