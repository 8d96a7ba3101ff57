/*
 * Dispatches an authentication request to one of four Authen subclasses, chosen by an integer type
 * code, through a single lazily created controller. Each call builds a new Authen instance, so no
 * state carries between requests. The three entry points differ only in which Authen method they
 * forward to and in the extra fields they pass.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;

public class AuthenController {
    /**
     * Type codes for the switches below: 1 selects IDAuthen, 2 BankAuthen, 3 CorporateAuthen and 4
     * FaceAliveAuthen.
     */
    public static final int AUTHEN_ID = 1;
    public static final int AUTHEN_BANK = 2;
    public static final int AUTHEN_CORPORATE = 3;
    public static final int AUTHEN_FACE = 4;
    private static volatile AuthenController controller;

    private static class AuthenControllerHolder {
        private static AuthenController instance = new AuthenController();
    }

    private AuthenController() {
    }

    /**
     * The holder class creates the instance on the first call, and class loading ensures there is
     * only one across threads.
     */
    public static AuthenController getController() {
        return AuthenControllerHolder.instance;
    }

    public void authenFromTypes(int type, Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, AuthenCallBack authenCallBack) {
        Authen authen = null;
        // Any type other than 1 to 4 leaves authen null, and the call below then throws
        // NullPointerException before the callback is reached.
        switch (type) {
            case AUTHEN_ID:
                authen = new IDAuthen();
                break;
            case AUTHEN_BANK:
                authen = new BankAuthen();
                break;
            case AUTHEN_FACE:
                authen = new FaceAliveAuthen();
                break;
            case AUTHEN_CORPORATE:
                authen = new CorporateAuthen();
                break;
            default:
                break;
        }
        // title goes into the third parameter, which Authen names type.
        authen.authen(application, context, title, realname, cardid, corporatename, corporateid, mobile, bank, authenCallBack);
    }

    public void authenFromTypes(int type, Application application, Context context, String title, String realname, String cardid, String corporatename, String corporateid, String mobile, String bank, AuthenCallBack authenCallBack, String... Comm_Auth_Fields) {
        Authen authen = null;
        switch (type) {
            case AUTHEN_ID:
                authen = new IDAuthen();
                break;
            case AUTHEN_BANK:
                authen = new BankAuthen();
                break;
            case AUTHEN_FACE:
                authen = new FaceAliveAuthen();
                break;
            case AUTHEN_CORPORATE:
                authen = new CorporateAuthen();
                break;
            default:
                break;
        }

        // Same dispatch as above; Comm_Auth_Fields is forwarded unchanged as the variadic tail.
        authen.authen(application, context, title, realname, cardid, corporatename, corporateid, mobile, bank, authenCallBack, Comm_Auth_Fields);
    }

    public void authenFromTypesPurse(int type, Application application, Context context, String title,
                                     String realname, String cardid, String corporatename, String corporateid,
                                     String mobile, String bank, String CstId,
                                     AuthenCallBack authenCallBack, String... Comm_Auth_Fields) {
        Authen authen = null;
        switch (type) {
            case AUTHEN_ID:
                authen = new IDAuthen();
                break;
            case AUTHEN_BANK:
                authen = new BankAuthen();
                break;
            case AUTHEN_FACE:
                authen = new FaceAliveAuthen();
                break;
            case AUTHEN_CORPORATE:
                authen = new CorporateAuthen();
                break;
            default:
                break;
        }

        // Reorders the arguments for authenPurse: false goes in the boolean slot, and CstId moves
        // right after realname, ahead of cardid.
        authen.authenPurse(application, context, title, false, realname, CstId, cardid, corporatename, corporateid, mobile, bank, authenCallBack, Comm_Auth_Fields);
    }
}
