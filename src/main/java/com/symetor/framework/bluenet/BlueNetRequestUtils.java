/*
 * Sends the MbsNPP001 to MbsNPP004 transactions through one lazily created shared instance. The
 * plain methods join the caller's fields into a pipe-separated key=value string, encrypt it with
 * EbsSafeManager.getEncryptString and put only the cipher text in the request's ccbParam. The
 * ForEncrypt methods take that value ready-made and set appName and appVersion instead. Every
 * method calls send() with a new RunUiThreadResultListener bound to the given context. Its
 * onResult forwards the result and exception unchanged to the caller's listener, so that listener
 * must not be null.
 */
package com.symetor.framework.bluenet;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.bluenet.MbsNPP001Request;
import com.symetor.framework.transaction.bluenet.MbsNPP001Response;
import com.symetor.framework.transaction.bluenet.MbsNPP002Request;
import com.symetor.framework.transaction.bluenet.MbsNPP002Response;
import com.symetor.framework.transaction.bluenet.MbsNPP003Request;
import com.symetor.framework.transaction.bluenet.MbsNPP003Response;
import com.symetor.framework.transaction.bluenet.MbsNPP004Request;
import com.symetor.framework.transaction.bluenet.MbsNPP004Response;

/**
 * BlueNet 相关交易请求.
 *
 */
public class BlueNetRequestUtils {

	/** 单例. */
	private static BlueNetRequestUtils instance;

	/**
	 * Private, so instances come only from getInstance().
	 */
	private BlueNetRequestUtils() {
	}

	/**
	 * 获取实例.
	 *
	 * @return {@link BlueNetRequestUtils}
	 */
	public synchronized static BlueNetRequestUtils getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create just one
        // instance.
        if (null == instance) {
            instance = new BlueNetRequestUtils();
        }
		return instance;
	}

	/**
	 * 加密参数后发送 MbsNPP001 请求.
	 *
     * @param listener
     */
	public void requestMbsNPP001(Context context, @NonNull String cst_Nm, @NonNull String crdt_TpCd, @NonNull String crdt_No,
                                 String ctfn_TpCd, String coPlf_ID, @NonNull String func_code,
                                 final RunUiThreadResultListener<MbsNPP001Response> listener) {
        // Keys appear in this fixed order. A name A, type 1, number 2, null Ctfn_TpCd, null
        // CoPlf_ID and func_code F give
        // Cst_Nm=A|Crdt_TpCd=1|Crdt_No=2|Ctfn_TpCd=null|CoPlf_ID=null|func_code=F, because Java
        // joins a null as the text null.
        String paramGet = "Cst_Nm=" + cst_Nm + "|Crdt_TpCd=" + crdt_TpCd + "|Crdt_No=" + crdt_No
                + "|Ctfn_TpCd=" + ctfn_TpCd + "|CoPlf_ID=" + coPlf_ID + "|func_code=" + func_code;
        // Only this encrypted text is put on the request; the plaintext string stays local to the
        // method.
        String encryParam = EbsSafeManager.getEncryptString(paramGet);

        MbsNPP001Request mbsNPP001Request = new MbsNPP001Request();
        // The plain variants leave appName and appVersion at the request's defaults.
        mbsNPP001Request.ccbParam = encryParam;
        mbsNPP001Request.send(new RunUiThreadResultListener<MbsNPP001Response>(context) {
            @Override
            public void onResult(MbsNPP001Response result, Exception e) {
                // Forwarding happens inside the wrapper's onResult, so the caller receives exactly
                // the result and exception the wrapper was given.
                listener.onResult(result, e);
            }
        });
	}

    /**
     * No string is built or encrypted here: encryParam is assigned as given, and a null value is
     * not checked. appName and appVersion are set only in these ForEncrypt variants.
     */
    public void requestMbsNPP001ForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, String encryParam,
                                           final RunUiThreadResultListener<MbsNPP001Response> listener) {
        MbsNPP001Request mbsNPP001Request = new MbsNPP001Request();
        mbsNPP001Request.appName = appName;
        mbsNPP001Request.appVersion = appVersion;
        mbsNPP001Request.ccbParam = encryParam;
        mbsNPP001Request.send(new RunUiThreadResultListener<MbsNPP001Response>(context) {
            @Override
            public void onResult(MbsNPP001Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
    }

    /**
     * 加密参数后发送 MbsNPP002 请求.
     *
     * @param listener
     */
	public void requestMbsNPP002(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd,
                                   @NonNull String Crdt_No, @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID,
                                   @NonNull String Pltfrm_Nm, @NonNull String strtUsInd, final RunUiThreadResultListener<MbsNPP002Response> listener) {
		// Same layout as the MbsNPP001 string but ending with Pltfrm_Nm and strtUsInd instead of
		// func_code. @NonNull is only a lint hint, so a null argument still appears as null in the
		// text.
		String paramGet = "Cst_Nm=" + Cst_Nm + "|Crdt_TpCd=" + Crdt_TpCd + "|Crdt_No=" + Crdt_No
                + "|Ctfn_TpCd=" + Ctfn_TpCd + "|CoPlf_ID=" + CoPlf_ID + "|Pltfrm_Nm=" + Pltfrm_Nm
				+ "|strtUsInd=" + strtUsInd;
		String encryParam = EbsSafeManager.getEncryptString(paramGet);

		MbsNPP002Request mbsNPP002Request = new MbsNPP002Request();
		mbsNPP002Request.ccbParam = encryParam;
        mbsNPP002Request.send(new RunUiThreadResultListener<MbsNPP002Response>(context) {
            @Override
            public void onResult(MbsNPP002Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
	}

    /**
     * Pre-encrypted variant of the MbsNPP002 call, mirroring requestMbsNPP001ForEncrypt field for
     * field.
     */
    public void requestMbsNPP002ForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, String encryParam,
                                           final RunUiThreadResultListener<MbsNPP002Response> listener) {
        MbsNPP002Request mbsNPP002Request = new MbsNPP002Request();
        mbsNPP002Request.appName = appName;
        mbsNPP002Request.appVersion = appVersion;
        mbsNPP002Request.ccbParam = encryParam;
        mbsNPP002Request.send(new RunUiThreadResultListener<MbsNPP002Response>(context) {
            @Override
            public void onResult(MbsNPP002Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
    }

    /**
     * 加密参数后发送 MbsNPP003 请求.
     *
     * @param listener
     */
	public void requestMbsNPP003(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd,
                                 @NonNull String Crdt_No, @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID,
                                 @NonNull String Pltfrm_Nm, final RunUiThreadResultListener<MbsNPP003Response> listener) {
		// This is the same plaintext that requestMbsNPP003ForSilent builds, so for equal arguments
		// the two methods differ only in UI handling.
		String paramGet = "Cst_Nm=" + Cst_Nm + "|Crdt_TpCd=" + Crdt_TpCd + "|Crdt_No=" + Crdt_No
				+ "|Ctfn_TpCd=" + Ctfn_TpCd + "|CoPlf_ID=" + CoPlf_ID + "|Pltfrm_Nm=" + Pltfrm_Nm;
		String encryParam = EbsSafeManager.getEncryptString(paramGet);

		MbsNPP003Request mbsNPP003Request = new MbsNPP003Request();
		mbsNPP003Request.ccbParam = encryParam;
		mbsNPP003Request.send(new RunUiThreadResultListener<MbsNPP003Response>(context) {
            @Override
            public void onResult(MbsNPP003Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
	}

    /**
     * 静默发送 MbsNPP003 请求, 不显示加载框和错误对话框.
     * @param context
     * @param Cst_Nm
     * @param Crdt_TpCd
     * @param Crdt_No
     * @param Ctfn_TpCd
     * @param CoPlf_ID
     * @param Pltfrm_Nm
     * @param listener
     */
    public void requestMbsNPP003ForSilent(Context context, @NonNull String Cst_Nm, @NonNull String Crdt_TpCd,
                                 @NonNull String Crdt_No, @NonNull String Ctfn_TpCd, @NonNull String CoPlf_ID,
                                 @NonNull String Pltfrm_Nm, final RunUiThreadResultListener<MbsNPP003Response> listener) {
        String paramGet = "Cst_Nm=" + Cst_Nm + "|Crdt_TpCd=" + Crdt_TpCd + "|Crdt_No=" + Crdt_No
                + "|Ctfn_TpCd=" + Ctfn_TpCd + "|CoPlf_ID=" + CoPlf_ID + "|Pltfrm_Nm=" + Pltfrm_Nm;
        String encryParam = EbsSafeManager.getEncryptString(paramGet);

        MbsNPP003Request mbsNPP003Request = new MbsNPP003Request();
        mbsNPP003Request.ccbParam = encryParam;
        // Loading UI is turned off on the request before send() is called.
        mbsNPP003Request.setShowUi(false);
        mbsNPP003Request.send(new RunUiThreadResultListener<MbsNPP003Response>(context) {
            @Override
            public void onResult(MbsNPP003Response result, Exception e) {
                listener.onResult(result, e);
            }

            // Empty override, so this wrapper shows no error dialog for a failed call.
            @Override
            protected void showErrDialog(Context context, String consultNo, String str) {
            }
        });
    }

    /**
     * Pre-encrypted variant of the MbsNPP003 call. Unlike the silent method, it does not change
     * the request's UI flag or override the wrapper's error dialog.
     */
    public void requestMbsNPP003ForEncrypt(Context context, @NonNull String appName, @NonNull String appVersion, String encryParam,
                                           final RunUiThreadResultListener<MbsNPP003Response> listener) {
        MbsNPP003Request mbsNPP003Request = new MbsNPP003Request();
        mbsNPP003Request.appName = appName;
        mbsNPP003Request.appVersion = appVersion;
        mbsNPP003Request.ccbParam = encryParam;
        mbsNPP003Request.send(new RunUiThreadResultListener<MbsNPP003Response>(context) {
            @Override
            public void onResult(MbsNPP003Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
    }

    /**
     * 加密参数后发送 MbsNPP004 请求.
     *
     * @param listener
     */
	public void requestMbsNPP004(Context context,@NonNull String Cst_Nm, @NonNull String Crdt_TpCd,
                                 @NonNull String Crdt_No, String Ctfn_TpCd, String CoPlf_ID, String Beg_Enqr_Ft,
                                 String CtOf_Enqr_Ft, final RunUiThreadResultListener<MbsNPP004Response> listener) {
		// Beg_Enqr_Ft and CtOf_Enqr_Ft are added after CoPlf_ID. These two, Ctfn_TpCd and CoPlf_ID
		// are not marked @NonNull, so a null yields fields such as Beg_Enqr_Ft=null.
		String paramGet = "Cst_Nm=" + Cst_Nm + "|Crdt_TpCd=" + Crdt_TpCd + "|Crdt_No=" + Crdt_No
                + "|Ctfn_TpCd=" + Ctfn_TpCd + "|CoPlf_ID=" + CoPlf_ID + "|Beg_Enqr_Ft=" + Beg_Enqr_Ft
                + "|CtOf_Enqr_Ft=" + CtOf_Enqr_Ft;
		String encryParam = EbsSafeManager.getEncryptString(paramGet);

		MbsNPP004Request mbsNPP004Request = new MbsNPP004Request();
		mbsNPP004Request.ccbParam = encryParam;
        mbsNPP004Request.send(new RunUiThreadResultListener<MbsNPP004Response>(context) {
            @Override
            public void onResult(MbsNPP004Response result, Exception e) {
                listener.onResult(result, e);
            }
        });
	}

}
