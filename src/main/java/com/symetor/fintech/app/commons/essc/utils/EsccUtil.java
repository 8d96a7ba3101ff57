/*
 * Singleton bridge between the host app and EsscSDK. esccInit configures the SDK, and
 * startSDKNoUserInfo or startEsscSdk open an SDK page whose result JSON is routed by its
 * actionType. Types "001", "002", "003", "005", "006" and "111" go straight to matching
 * EsccCallBackNet methods, and anything else, including an empty type, goes to onResult. Types
 * "007" and "008" first request an openid through SignUtil.getopenID, then sign with it, and post
 * the signing result to mHandler, which opens the SDK cashier desk. mContext is the state carried
 * from the sign callback to that handler.
 */
package com.symetor.fintech.app.commons.essc.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.essc.Constant;
import com.symetor.fintech.app.commons.essc.bean.MoudleBean;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * @Description 人力负担后台回调结果处理
 */

public class EsccUtil {

    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile EsccUtil instance = null;
    /**
     * Set in a sign success callback just before the message is posted, and read by mHandler; a
     * later flow overwrites it, so the handler uses the context of the most recent successful
     * sign.
     */
    private Context mContext;

    private EsccUtil() {
    }

    /**
     * The first call constructs the instance, which also creates mHandler on the caller's thread,
     * so that first call must come from a thread with a Looper, such as the main thread.
     */
    public static EsccUtil getInstance() {
        if (instance == null) {
            synchronized (EsccUtil.class) {
                if (instance == null) {
                    instance = new EsccUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Stores baseIp in Constant and holds the only call to EsscSDK.init in this class, so it has
     * to run before either start method uses EsscSDK.getInstance().
     */
    public void esccInit(Application application, String baseIp) {
        Constant.baseIp = baseIp;
        EsscSDK.init(application, Constant.environmentUrl);
        EsscSDK.getInstance().setTitleColor("#ffffffff", false);
        EsscSDK.getInstance().setTextColor("#2B2B2B");
        EsscSDK.getInstance().setBackIconColor("#2B2B2B");
    }

    /**
     * Opens the SDK at the Biap main URL with urlDate as the query string, so urlDate "a=1&b=2"
     * gives mainUrl + "?a=1&b=2"; results are dispatched exactly as in startEsscSdk.
     */
    public void startSDKNoUserInfo(Context context, String urlDate, EsccCallBackNet esccCallBackNet) {

        EsscSDK.getInstance().startSdk(context, Biap.getInstance().getMainUrl() + "?" + urlDate, new ESSCCallBack() {
            @Override
            public void onESSCResult(String data) {

                // The payload is parsed into MoudleBean only to read actionType and the sign
                // fields; the callback methods still receive the raw string.
                MoudleBean bean = JSONObject.parseObject(data, MoudleBean.class);
                // Each branch repeats the empty check, so a missing or empty actionType fails
                // every test and ends in onResult.
                if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("007")) {
                    // The two sign flows differ only in the getopenID arguments and in timing:
                    // this one delays the cashier desk by 5000 ms, while the "008" one posts at
                    // once.
                    SignUtil.getopenID("2", "300", "3", new SignUtil.CallBackNet() {
                        @Override
                        public void onSuccess(String openid) {
                            // This LogUtils is the SDK's logger imported above, not the app logger
                            // used by the chat widgets.
                            LogUtils.e("openid", "" + openid);
                            // An empty openid ends the flow here with no callback to
                            // esccCallBackNet.
                            if (!TextUtils.isEmpty(openid)) {
                                SignUtil.sign(context, bean.getUserID(), bean.getUserName(), bean.getAab301(), bean.getSignSeq(), bean.getSignNo(), "", "", openid, new SignUtil.CallBackNet() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // The message goes to the thread that built mHandler, so
                                        // pullCashierDesk runs there even when this callback
                                        // arrives on a network thread.
                                        Message message = new Message();
                                        message.obj = data;
                                        mContext = context;
                                        mHandler.sendMessageDelayed(message, 5000);
                                    }

                                    @Override
                                    public void onFail(String data) {
                                        // Sign failures and openid request failures both reach
                                        // onResult with the error text, not a dedicated method.
                                        esccCallBackNet.onResult(data);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onFail(String data) {
                            esccCallBackNet.onResult(data);
                        }
                    });

                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("008")) {
                    SignUtil.getopenID("3", "400", "2", new SignUtil.CallBackNet() {
                        @Override
                        public void onSuccess(String openid) {
                            LogUtils.e("openid", "" + openid);
                            if (!TextUtils.isEmpty(openid)) {
                                SignUtil.sign(context, bean.getUserID(), bean.getUserName(), bean.getAab301(), bean.getSignSeq(), bean.getSignNo(), "", "", openid, new SignUtil.CallBackNet() {
                                    @Override
                                    public void onSuccess(String data) {
                                        Message message = new Message();
                                        message.obj = data;
                                        mContext = context;
                                        // No delay here, unlike the "007" path.
                                        mHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFail(String data) {
                                        esccCallBackNet.onResult(data);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onFail(String data) {
                            esccCallBackNet.onResult(data);
                        }
                    });
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("001")) {
                    // These plain action types are logged with their raw JSON and then forwarded
                    // unchanged.
                    LogUtils.d("onBindResult返回结果:", data);
                    esccCallBackNet.onBindResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("002")) {
                    LogUtils.d("onCheckPassResult返回结果:", data);
                    esccCallBackNet.onCheckPassResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("003")) {
                    LogUtils.d("onUnBindResult返回结果:", data);
                    esccCallBackNet.onUnBindResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("005")) {
                    LogUtils.d("onOpenPayResult返回结果:", data);
                    esccCallBackNet.onOpenPayResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("006")) {
                    LogUtils.d("onToCardResult返回结果:", data);
                    esccCallBackNet.onToCardResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("111")) {
                    LogUtils.d("onCloseSdk返回结果>>>>>>", data);
                    esccCallBackNet.onCloseSdk(data);
                } else {
                    LogUtils.d("onResult返回结果>>>>>>", data);
                    esccCallBackNet.onResult(data);
                }

            }
        });
    }

    /**
     * Same dispatch as startSDKNoUserInfo, but data is passed to startSdk unchanged, so the caller
     * supplies the full address.
     */
    public void startEsscSdk(Context context, String data, EsccCallBackNet esccCallBackNet){
        EsscSDK.getInstance().startSdk(context, data , new ESSCCallBack() {
            @Override
            public void onESSCResult(String data) {

                MoudleBean bean = JSONObject.parseObject(data, MoudleBean.class);
                if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("007")) {
                    SignUtil.getopenID("2", "300", "3", new SignUtil.CallBackNet() {
                        @Override
                        public void onSuccess(String openid) {
                            LogUtils.e("openid", "" + openid);
                            if (!TextUtils.isEmpty(openid)) {
                                SignUtil.sign(context, bean.getUserID(), bean.getUserName(), bean.getAab301(), bean.getSignSeq(), bean.getSignNo(), "", "", openid, new SignUtil.CallBackNet() {
                                    @Override
                                    public void onSuccess(String data) {
                                        Message message = new Message();
                                        message.obj = data;
                                        mContext = context;
                                        mHandler.sendMessageDelayed(message, 5000);
                                    }

                                    @Override
                                    public void onFail(String data) {
                                        esccCallBackNet.onResult(data);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onFail(String data) {
                            esccCallBackNet.onResult(data);
                        }
                    });

                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("008")) {
                    // These three arguments become path segments of the openid request URL.
                    SignUtil.getopenID("3", "400", "2", new SignUtil.CallBackNet() {
                        @Override
                        public void onSuccess(String openid) {
                            LogUtils.e("openid", "" + openid);
                            if (!TextUtils.isEmpty(openid)) {
                                SignUtil.sign(context, bean.getUserID(), bean.getUserName(), bean.getAab301(), bean.getSignSeq(), bean.getSignNo(), "", "", openid, new SignUtil.CallBackNet() {
                                    @Override
                                    public void onSuccess(String data) {
                                        Message message = new Message();
                                        message.obj = data;
                                        mContext = context;
                                        mHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFail(String data) {
                                        esccCallBackNet.onResult(data);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onFail(String data) {
                            esccCallBackNet.onResult(data);
                        }
                    });
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("001")) {
                    LogUtils.d("onBindResult返回结果:", data);
                    esccCallBackNet.onBindResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("002")) {
                    LogUtils.d("onCheckPassResult返回结果:", data);
                    esccCallBackNet.onCheckPassResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("003")) {
                    LogUtils.d("onUnBindResult返回结果:", data);
                    esccCallBackNet.onUnBindResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("005")) {
                    LogUtils.d("onOpenPayResult返回结果:", data);
                    esccCallBackNet.onOpenPayResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("006")) {
                    LogUtils.d("onToCardResult返回结果:", data);
                    esccCallBackNet.onToCardResult(data);
                } else if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("111")) {
                    LogUtils.d("onCloseSdk返回结果>>>>>>", data);
                    esccCallBackNet.onCloseSdk(data);
                } else {
                    LogUtils.d("onResult返回结果>>>>>>", data);
                    esccCallBackNet.onResult(data);
                }
            }
        });
    }

    /**
     * Bound to the Looper of the thread that constructs the singleton; it receives only the posted
     * sign results, with the signed data as msg.obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String esscUrl = (String) msg.obj;
            // The cashier desk result is ignored, and nothing is forwarded to esccCallBackNet
            // after this point.
            EsscSDK.getInstance().pullCashierDesk(mContext, esscUrl, new ESSCCallBack() {
                @Override
                public void onESSCResult(String data) {
                }
            });
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Each method receives the raw JSON that the SDK returned for the matching actionType;
     * onResult also receives the failure text when the openID request or signing fails.
     */
    public interface EsccCallBackNet {

        void onCheckPassResult(String result);

        void onOpenPayResult(String result);

        void onSceneResult(String result);

        void onBindResult(String result);

        void onToCardResult(String result);

        void onUnBindResult(String result);

        void onCloseSdk(String result);

        void onResult(String result);
    }

}
