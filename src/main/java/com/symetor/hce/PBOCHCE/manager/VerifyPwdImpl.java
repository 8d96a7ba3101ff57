/*
 * Starts each password check on a fresh VerifyPassword, so separate calls never share its stored
 * fields.
 */
package com.symetor.hce.PBOCHCE.manager;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.bean.MineCard;

public class VerifyPwdImpl {
	public static void VerifyPwd(MineCard mineCard,String psw,CallbackAggregation.VerifyCardPayPasswordCallback scpb,boolean flag){
		VerifyPassword verifyPassword=new VerifyPassword();
		verifyPassword.verifyPwd(mineCard, psw, scpb,flag);
	}
	
}
