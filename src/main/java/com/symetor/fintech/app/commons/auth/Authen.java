/*
 * Abstract base for one kind of identity check, with T the type handed to
 * AuthenCallBack.identifySuccess. Subclasses take realname, cardid, corporatename, corporateid,
 * mobile and bank and report through the callback. The variadic overloads add extra string fields,
 * and authenPurse also takes a boolean and a Cst_ID ahead of cardid. AuthenController picks the
 * subclass by type code and calls one of these methods on a fresh instance.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;

import com.symetor.framework.signcontract.FaceModelForSignContractUtils;

public abstract class Authen<T> extends FaceModelForSignContractUtils {
    public abstract void authen(Application application, Context context, String type,
                                String realname, String cardid,
                                String corporatename, String corporateid,
                                String mobile,
                                String bank, AuthenCallBack<T> callBack);

    public abstract void authen(Application application, Context context, String type, String realname, String cardid,
                                String corporatename, String corporateid, String mobile,
                                String bank, AuthenCallBack<T> callBack, String... comm_Auth_Fields);

    public abstract void authenPurse(Application application, Context context,
                                     String type, boolean Rsrv_5_Inf_Dsc, String realname, String Cst_ID,
                                     String cardid,
                                     String corporatename, String corporateid,
                                     String mobile,
                                     String bank, AuthenCallBack<T> callBack, String... Comm_Auth_Fields);
}
