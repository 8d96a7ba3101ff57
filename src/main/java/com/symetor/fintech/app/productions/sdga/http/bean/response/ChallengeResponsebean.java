/*
 * Declares no fields, constructors or methods, so an instance carries no data.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class ChallengeResponsebean {
}
