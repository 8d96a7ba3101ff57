/*
 * Runs a three-step customer authorization chain against remote services: an NPP001 query that
 * decides whether the customer already authorized the requested certification type, a confirmation
 * dialog plus an NPP002 request that obtains the authorization, and an NPP003 request that records
 * the footprint. Each step has a default form keyed by customer identity fields and an encrypted
 * form keyed by appName, appVersion and an opaque parameter. The start methods chain the steps
 * through nested listener callbacks, so a step begins only after the previous one reports. The
 * controller holds no per-call state; everything a step needs travels in its arguments and
 * captured listeners.
 */
package com.symetor.framework.bluenet.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.bluenet.BlueNetRequestUtils;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.bluenet.MbsNPP001Response;
import com.symetor.framework.transaction.bluenet.MbsNPP002Response;
import com.symetor.framework.transaction.bluenet.MbsNPP003Response;
import com.symetor.framework.ui.widget.CcbDialog;

import java.util.Iterator;

/**
 * Shared as a lazily created singleton; it keeps no field besides the instance, so sharing one
 * object across screens carries no state between calls.
 */
public class AuthorizationController {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static AuthorizationController instance;

    private AuthorizationController() {
    }

    /**
     * Synchronized so that two threads calling this at once cannot both see a null instance and
     * build two controllers.
     */
    public synchronized static AuthorizationController getInstance() {
        if (instance == null) {
            instance = new AuthorizationController();
        }
        return instance;
    }

    /**
     * 在默认方式下查询客户授权信息：客户已授权则直接成功；客户未授权则显示授权对话框申请授权，
     * 允许后调用 MbsNPP003服务记录认证足迹；平台未授权则失败
     */
    public void startAuthorizationAndFootprint(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No
            , @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID, @NonNull String Pltfrm_Nm, AuthorizationAndFootprintListener authorizationAndFootprintListener) {

        // The outcome reaches the caller only through the listener, so this method returns before
        // any network reply; each branch below ends by calling success or fail once the step it
        // waits on reports back.
        checkAuthorized(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, new CheckAuthorizedListener() {

            @Override
            public void isCustomerAuthorized() {
                // An existing authorization short-circuits the chain: no dialog is shown and no
                // footprint is recorded.
                authorizationAndFootprintListener.success();
            }

            @Override
            public void isCustomerUnauthorized() {
                startRequestCustomerAuthorize(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, Pltfrm_Nm, new RequestCustomerAuthorizeListener() {
                    @Override
                    public void permit() {
                        // The footprint is recorded only after the customer permits and NPP002
                        // replies, reusing the same identity fields as the check.
                        recordFootPrint(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, Pltfrm_Nm, new RecodeFootPrintListener() {
                            @Override
                            public void isRecordSuccess(boolean status) {
                                if (status) {
                                    authorizationAndFootprintListener.success();
                                } else {
                                    // A failed footprint write fails the whole flow even though
                                    // the customer granted authorization.
                                    authorizationAndFootprintListener.fail();
                                }
                            }
                        });
                    }

                    @Override
                    public void deny() {
                        authorizationAndFootprintListener.fail();
                    }
                });

            }

            @Override
            public void isPlatformUnauthorized() {
                // Any error from the NPP001 query ends up here, so network or server failures also
                // report fail.
                authorizationAndFootprintListener.fail();
            }

        });

    }

    /**
     * 在加密方式下查询客户授权信息：客户已授权则直接成功；客户未授权则显示授权对话框申请授权，
     * 允许后调用 MbsNPP003服务记录认证足迹；平台未授权则失败
     */
    public void startAuthorizationAndFootprintForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, @NonNull String ccbParam1, @NonNull String ccbParam2, @NonNull String ccbParam3
            , @NonNull String labelIcon, @NonNull String labelName, @NonNull String Ctfn_TpCd, AuthorizationAndFootprintListener authorizationAndFootprintListener) {

        // The encrypted chain gives each step its own opaque parameter: ccbParam1 to the check,
        // ccbParam2 to the authorization request and ccbParam3 to the footprint. labelIcon and
        // labelName only feed the dialog, and Ctfn_TpCd only feeds the check and the dialog's type
        // lookup.
        checkAuthorizedForEncrypt(context, appName, appVersion, ccbParam1, Ctfn_TpCd, new CheckAuthorizedListener() {

            @Override
            public void isCustomerAuthorized() {
                authorizationAndFootprintListener.success();
            }

            @Override
            public void isCustomerUnauthorized() {
                startRequestCustomerAuthorizeForEncrypt(context, appName, appVersion, ccbParam2, labelIcon, labelName, Ctfn_TpCd, new RequestCustomerAuthorizeListener() {
                    @Override
                    public void permit() {
                        // No Ctfn_TpCd is sent with the encrypted footprint; only the app name,
                        // the version and ccbParam3 travel.
                        recordFootPrintForEncrypt(context, appName, appVersion, ccbParam3, new RecodeFootPrintListener() {
                            @Override
                            public void isRecordSuccess(boolean status) {
                                if (status) {
                                    authorizationAndFootprintListener.success();
                                } else {
                                    authorizationAndFootprintListener.fail();
                                }
                            }
                        });
                    }

                    @Override
                    public void deny() {
                        authorizationAndFootprintListener.fail();
                    }
                });

            }

            @Override
            public void isPlatformUnauthorized() {
                authorizationAndFootprintListener.fail();
            }

        });

    }

    /**
     * 用于查询客户授权信息【默认方式】
     */
    public void checkAuthorized(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No
            , @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID, CheckAuthorizedListener checkAuthorizedListener) {

        BlueNetRequestUtils.getInstance().requestMbsNPP001(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, "3", new RunUiThreadResultListener<MbsNPP001Response>(context) {

            @Override
            public void onResult(MbsNPP001Response result, Exception e) {
                // A null or empty CTFN_GROUP list is treated like a list with no match: the
                // customer is reported unauthorized, not the platform.
                if (result.CTFN_GROUP == null || result.CTFN_GROUP.size() == 0) {
                    checkAuthorizedListener.isCustomerUnauthorized();
                } else {
                    // Scans every entry. An entry whose type matches but whose strtUsInd is not
                    // "1" does not stop the scan, so with entries [{05,"0"},{05,"1"}] and
                    // Ctfn_TpCd "05" the second entry reports authorized.
                    for (MbsNPP001Response.CTFN_GROUP ctfn_group : result.CTFN_GROUP) {
                        // Matching ignores case, unlike the exact-key lookup in
                        // BlueNetConstants.certTypeMap that the request step uses.
                        if (ctfn_group.Ctfn_TpCd.equalsIgnoreCase(Ctfn_TpCd)) {
                            if ("1".equalsIgnoreCase(ctfn_group.strtUsInd)) {
                                checkAuthorizedListener.isCustomerAuthorized();
                                // Returning stops the loop so the unauthorized call after it
                                // cannot also fire.
                                return;
                            }
                        }
                    }
                    // Reached when no entry matched with strtUsInd "1", including when entries
                    // exist only for other types.
                    checkAuthorizedListener.isCustomerUnauthorized();

                }

            }

            @Override
            public void handleTransException(Exception e) {
                // A transaction error with an empty return code is routed to
                // isPlatformUnauthorized. Every other error goes to the default handler and is then
                // also reported through isPlatformUnauthorized, so the caller's flow always gets a
                // result from this check.
                if (e instanceof TransactionException) {
                    // 空返回码视为平台未授权
                    if (((TransactionException) e).getCode().equalsIgnoreCase("")) {
                        checkAuthorizedListener.isPlatformUnauthorized();
                    } else {
                        super.handleTransException(e);
                        checkAuthorizedListener.isPlatformUnauthorized();
                    }
                } else {
                    super.handleTransException(e);
                    checkAuthorizedListener.isPlatformUnauthorized();
                }
            }
        });
    }

    /**
     * 用于查询客户授权信息【加密方式】
     */
    public void checkAuthorizedForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, @NonNull String ccbParam, @NonNull String Ctfn_TpCd, CheckAuthorizedListener checkAuthorizedListener) {

        BlueNetRequestUtils.getInstance().requestMbsNPP001ForEncrypt(context, appName, appVersion, ccbParam, new RunUiThreadResultListener<MbsNPP001Response>(context) {

            @Override
            public void onResult(MbsNPP001Response result, Exception e) {
                // Same interpretation as checkAuthorized. Only the request differs: it carries
                // appName, appVersion and ccbParam instead of identity fields, so this Ctfn_TpCd
                // filter is the only place the requested type is applied.
                if (result.CTFN_GROUP == null || result.CTFN_GROUP.size() == 0) {
                    checkAuthorizedListener.isCustomerUnauthorized();
                } else {
                    for (MbsNPP001Response.CTFN_GROUP ctfn_group : result.CTFN_GROUP) {
                        if (ctfn_group.Ctfn_TpCd.equalsIgnoreCase(Ctfn_TpCd)) {
                            if ("1".equalsIgnoreCase(ctfn_group.strtUsInd)) {
                                checkAuthorizedListener.isCustomerAuthorized();
                                return;
                            }
                        }
                    }
                    checkAuthorizedListener.isCustomerUnauthorized();

                }

            }

            @Override
            public void handleTransException(Exception e) {
                // An empty return code means the platform is unauthorized. Other errors fall to
                // the default handler and are then also reported through isPlatformUnauthorized.
                if (e instanceof TransactionException) {
                    // 空返回码视为平台未授权
                    if (((TransactionException) e).getCode().equalsIgnoreCase("")) {
                        checkAuthorizedListener.isPlatformUnauthorized();
                    } else {
                        super.handleTransException(e);
                        checkAuthorizedListener.isPlatformUnauthorized();
                    }
                } else {
                    super.handleTransException(e);
                    checkAuthorizedListener.isPlatformUnauthorized();
                }
            }
        });
    }

    /**
     * 申请客户认证授权【默认方式】
     */
    public void startRequestCustomerAuthorize(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No
            , @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID, @NonNull String Pltfrm_Nm, RequestCustomerAuthorizeListener requestCustomerAuthorizeListener) {
        // Unknown type codes are denied before any dialog or request, because the dialog needs a
        // label for the type; the lookup is exact and case-sensitive.
        if (!BlueNetConstants.certTypeMap.containsKey(Ctfn_TpCd)) {
            requestCustomerAuthorizeListener.deny();
            return;
        } else {
            // 获取平台名称
            String platformName = AppUtils.getAppName(context);
            // 获取平台ICON
            Drawable platformIcon = AppUtils.getAppIcon(context);
            // 获取认证方式
            String strCertType = BlueNetConstants.certTypeMap.get(Ctfn_TpCd);

            // The dialog shows this app's own name and icon, not Pltfrm_Nm, which goes only to
            // NPP002.
            platformName = platformName + "申请获取权限";
            // For Ctfn_TpCd "05" this yields "·使用身份验证信息（指纹）".
            strCertType = "·使用身份验证信息（" + strCertType + "）";
            // The refuse handler denies at once; the allow handler is the only path to NPP002, so
            // nothing is sent until the customer taps allow.
            CcbDialog.showDialogWithBlueNetAuhorize(context, "蓝网认证", platformName, "", "拒绝", new CcbDialog.OnClickListenerDelegate() {
                @Override
                public void clickDelegate(Dialog dig) {
                    // The dialog is dismissed before reporting, so it is gone before the
                    // listener's next step runs.
                    dig.dismiss();
                    requestCustomerAuthorizeListener.deny();
                }
            }, "允许", new CcbDialog.OnClickListenerDelegate() {
                @Override
                public void clickDelegate(Dialog dig) {
                    dig.dismiss();
                    // The trailing "1" is sent unchanged with the request; the silent variant
                    // sends the same value.
                    BlueNetRequestUtils.getInstance().requestMbsNPP002(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, Pltfrm_Nm, "1", new RunUiThreadResultListener<MbsNPP002Response>(context) {
                        @Override
                        public void onResult(MbsNPP002Response result, Exception e) {
                            // Any reply that reaches onResult counts as permission; the response
                            // fields are not examined.
                            requestCustomerAuthorizeListener.permit();
                        }

                        @Override
                        protected void showErrDialog(Context context, String consults, String content) {
                            // On a server error the standard error dialog is still shown and then
                            // the flow is denied, so a failed NPP002 ends the chain like a
                            // refusal.
                            super.showErrDialog(context, consults, content);
                            requestCustomerAuthorizeListener.deny();
                        }
                    });
                }
            }, platformIcon, strCertType, false);
        }
    }

    /**
     * 申请客户认证授权【默认方式】静默的方式是没有页面的
     */
    public void startRequestCustomerAuthorizeForSlient(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No
            , @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID, @NonNull String Pltfrm_Nm, RequestCustomerAuthorizeListener requestCustomerAuthorizeListener) {
        // Same type check and NPP002 request as startRequestCustomerAuthorize, but with no dialog,
        // so permission is requested without customer interaction.
        if (!BlueNetConstants.certTypeMap.containsKey(Ctfn_TpCd)) {
            requestCustomerAuthorizeListener.deny();
            return;
        } else {
            // 获取平台名称
            String platformName = AppUtils.getAppName(context);
            // 获取平台ICON
            Drawable platformIcon = AppUtils.getAppIcon(context);
            // 获取认证方式
            String strCertType = BlueNetConstants.certTypeMap.get(Ctfn_TpCd);

            platformName = platformName + "申请获取权限";
            strCertType = "·使用身份验证信息（" + strCertType + "）";

            // Goes straight to NPP002 with the same outcome mapping: a reply means permit, and an
            // error dialog is followed by deny.
            BlueNetRequestUtils.getInstance().requestMbsNPP002(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, Pltfrm_Nm, "1", new RunUiThreadResultListener<MbsNPP002Response>(context) {
                @Override
                public void onResult(MbsNPP002Response result, Exception e) {
                    requestCustomerAuthorizeListener.permit();
                }

                @Override
                protected void showErrDialog(Context context, String consults, String content) {
                    super.showErrDialog(context, consults, content);
                    requestCustomerAuthorizeListener.deny();
                }
            });
        }
    }

    /**
     * 申请客户认证授权【加密方式】
     */
    public void startRequestCustomerAuthorizeForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, @NonNull String ccbParam, @NonNull String labelIcon, @NonNull String labelName
            , @NonNull String Ctfn_TpCd, RequestCustomerAuthorizeListener requestCustomerAuthorizeListener) {
        // The encrypted form labels the dialog with the caller's labelName and an icon resolved
        // from labelIcon rather than this app's own.
        if (!BlueNetConstants.certTypeMap.containsKey(Ctfn_TpCd)) {
            requestCustomerAuthorizeListener.deny();
            return;
        } else {
            // 获取平台名称
            String platformName = labelName;
            // 获取平台ICON
            Drawable platformIcon = AppUtils.getAppIcon(context, labelIcon);
            // 获取认证方式
            String strCertType = BlueNetConstants.certTypeMap.get(Ctfn_TpCd);

            platformName = platformName + "申请获取权限";
            strCertType = "·使用身份验证信息（" + strCertType + "）";
            CcbDialog.showDialogWithBlueNetAuhorize(context, "蓝网认证", platformName, "", "拒绝", new CcbDialog.OnClickListenerDelegate() {
                @Override
                public void clickDelegate(Dialog dig) {
                    dig.dismiss();
                    requestCustomerAuthorizeListener.deny();
                }
            }, "允许", new CcbDialog.OnClickListenerDelegate() {
                @Override
                public void clickDelegate(Dialog dig) {
                    dig.dismiss();
                    // The encrypted request carries only appName, appVersion and ccbParam;
                    // Ctfn_TpCd served only to pick the dialog label.
                    BlueNetRequestUtils.getInstance().requestMbsNPP002ForEncrypt(context, appName, appVersion, ccbParam, new RunUiThreadResultListener<MbsNPP002Response>(context) {
                        @Override
                        public void onResult(MbsNPP002Response result, Exception e) {
                            requestCustomerAuthorizeListener.permit();
                        }

                        @Override
                        protected void showErrDialog(Context context, String consults, String content) {
                            super.showErrDialog(context, consults, content);
                            requestCustomerAuthorizeListener.deny();
                        }
                    });
                }
            }, platformIcon, strCertType, false);
        }
    }

    /**
     * 记录认证足迹【默认方式】
     */
    public void recordFootPrint(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No
            , @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID, @NonNull String Pltfrm_Nm, RecodeFootPrintListener recodeFootPrintListener) {
        // Reports true for any reply and false after the standard error dialog; this value decides
        // success or fail at the end of startAuthorizationAndFootprint.
        BlueNetRequestUtils.getInstance().requestMbsNPP003(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, CoPlf_ID, Pltfrm_Nm,
                new RunUiThreadResultListener<MbsNPP003Response>(context) {
                    @Override
                    public void onResult(MbsNPP003Response result, Exception e) {
                        recodeFootPrintListener.isRecordSuccess(true);
                    }

                    @Override
                    protected void showErrDialog(Context context, String consult, String content) {
                        super.showErrDialog(context, consult, content);
                        recodeFootPrintListener.isRecordSuccess(false);
                    }
                });
    }

    /**
     * 记录认证足迹【默认静默方式】
     */
    public void recordFootPrintForSilent(Context context, @NonNull String Ctfn_TpCd, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd, @NonNull String Crdt_No, RecodeFootPrintListener recodeFootPrintListener) {
        // Unlike recordFootPrint, this variant checks its inputs and catches exceptions thrown
        // while building or sending the request, reporting false for them.
        try {
            // When any customer field is empty, only a debug log is written and the listener is
            // not called, so callers must not wait on it in that case.
            if (TextUtils.isEmpty(Cst_Nm) ||

                    TextUtils.isEmpty(Crdt_TpCd) ||

                    TextUtils.isEmpty(Crdt_No)) {
                MbsLogManager.logD("客户信息为空，足迹记录终止");
            } else {
                // A fixed platform name is sent instead of a caller-supplied one.
                String Pltfrm_Nm = "示例平台";
                // The literal "1" takes the argument position that recordFootPrint fills with
                // CoPlf_ID.
                BlueNetRequestUtils.getInstance().requestMbsNPP003ForSilent(context, Cst_Nm, Crdt_TpCd, Crdt_No, Ctfn_TpCd, "1", Pltfrm_Nm,
                        new RunUiThreadResultListener<MbsNPP003Response>(context) {
                            @Override
                            public void onResult(MbsNPP003Response result, Exception e) {
                                recodeFootPrintListener.isRecordSuccess(true);
                            }

                            @Override
                            protected void showErrDialog(Context context, String consult, String content) {
                                // Errors skip super.showErrDialog, so no error dialog appears and
                                // the failure surfaces only as false.
                                recodeFootPrintListener.isRecordSuccess(false);
                            }
                        });
            }
        } catch (Exception e) {
            // The stack trace is printed and false is reported, so callers still get an answer
            // when setup throws.
            e.printStackTrace();
            recodeFootPrintListener.isRecordSuccess(false);
        }
    }

    /**
     * 记录认证足迹【加密方式】
     */
    public void recordFootPrintForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, @NonNull String ccbParam, RecodeFootPrintListener recodeFootPrintListener) {
        // Mirrors recordFootPrint with the encrypted request: true on a reply, false after the
        // error dialog.
        BlueNetRequestUtils.getInstance().requestMbsNPP003ForEncrypt(context, appName, appVersion, ccbParam,
                new RunUiThreadResultListener<MbsNPP003Response>(context) {
                    @Override
                    public void onResult(MbsNPP003Response result, Exception e) {
                        recodeFootPrintListener.isRecordSuccess(true);
                    }

                    @Override
                    protected void showErrDialog(Context context, String consult, String content) {
                        super.showErrDialog(context, consult, content);
                        recodeFootPrintListener.isRecordSuccess(false);
                    }
                });
    }

    /**
     * 授权接口，用于查询客户授权信息
     */
    public static abstract class CheckAuthorizedListener {


        /**
         * 用于授权返回，此时表示客户已经授权，用于查询客户授权信息
         */
        public abstract void isCustomerAuthorized();

        /**
         * 用于授权返回，此时表示客户尚未授权，用于查询客户授权信息
         */
        public abstract void isCustomerUnauthorized();


        /**
         * Called when the check fails with a transaction error whose return code is empty, or
         * with any other error.
         */
        public abstract void isPlatformUnauthorized();
    }


    /**
     * 授权接口，用于申请客户授权
     */
    public static abstract class RequestCustomerAuthorizeListener {
        /**
         * 用于授权返回，此时表示客户已经允许访问
         */
        public abstract void permit();

        /**
         * 用于授权返回，此时表示客户已经拒绝访问
         */
        public abstract void deny();
    }

    /**
     * 授权接口，用于记录客户足迹
     */
    public static abstract class RecodeFootPrintListener {
        /**
         * 用于授权返回，此时表示客户记录足迹结果
         */
        public abstract void isRecordSuccess(boolean status);


    }

    /**
     * 授权接口，用于返回授权及记录足迹的结果
     */
    public static abstract class AuthorizationAndFootprintListener {


        /**
         * Called when the customer was already authorized, or after permission was granted and the
         * footprint was recorded.
         */
        public abstract void success();


        /**
         * Called on a platform-level check failure, a refusal, a failed NPP002 or a failed
         * footprint write; the cause is not passed along.
         */
        public abstract void fail();
    }


}
