/*
 * Sends SMS text to a phone number, or opens the system SMS editor prefilled with a number and
 * body. One shared instance holds a single listener and two broadcast receivers. sendSms checks
 * SEND_SMS, requests it through the top activity when it is missing, and retries once it is
 * granted. It then splits the text into parts and sends each part with sent and delivered
 * PendingIntents, whose broadcasts reach the receivers, which forward results to whichever
 * listener the latest send stored. unRegister detaches both receivers from a given Context.
 */
package com.symetor.framework.util;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.SmsManager;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;

import java.util.List;

public class SmsUtils {
    private static final String TAG = SmsUtils.class.getSimpleName();

    /**
     * 短信发送成功的Action
     */
    public static final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    /**
     * 短信发送成功到达对方后的Action
     */
    public static final String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
    /**
     * Shared by every send: each sendSms call that reaches the sending step replaces it, so
     * results from an earlier send go to the latest listener, and a null listener silences both
     * receivers.
     */
    private ISendSmsListener mSmsListener; // 发送短信是否成功的监听器
    private static SmsUtils mInstance = null;

    private SmsUtils() {
    }

    /**
     * Creates the one instance lazily; synchronized so that concurrent first calls cannot build
     * two instances with separate receivers and listeners.
     */
    public static synchronized SmsUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SmsUtils();
        }
        return mInstance;
    }

    /**
     * onMessageSend is called on a successful send result, onMessageReceiver on any delivery
     * broadcast.
     */
    public interface ISendSmsListener {
        void onMessageSend();
        void onMessageReceiver();
    }

    /** 1.使用短信广播
     * 发送短信内容到指定手机号
     * @param context 上下文
     * @param phoneNumber 手机号码
     * @param content 短信内容
     * @param listener listener
     */
    public void sendSms(final Context context, final String phoneNumber, final String content, final ISendSmsListener listener) {
        MbsLogManager.logI("sendSms() :  content = " + content + ", phoneNumber = "
                + phoneNumber +  ", content = " + content +  ", listener = " + listener + ","+"");

        // Without the permission the method returns after possibly starting a request; nothing is
        // sent in this call.
        if (!CcbUtils.hasAppPermission(Manifest.permission.SEND_SMS)) {
            MbsLogManager.logI("no permission.SEND_SMS");
            // With no activity on top, no request is made, and the message is dropped without any
            // callback.
            if (ActivityManager.getInstance().getTopActivity() != null) {
                CcbPermissionHelper.getInstance().requestPermission(ActivityManager.getInstance().getTopActivity(), new ICcbPermissionListener() {
                    @Override
                    public void onPermissionRequestSuccess(String... grantedPermissions) {
                        // Retries with the same arguments after a grant; a denial runs the empty
                        // failure callback, so the caller hears nothing.
                        if (grantedPermissions.length > 0) {
                            sendSms(context, phoneNumber, content,listener);
                        }
                    }

                    @Override
                    public void onPermissionRequestFailed(String... deniedPermissions) {
                    }
                }, Manifest.permission.SEND_SMS);
            }
            return;
        }

        MbsLogManager.logI("has permission.SEND_SMS");
        mSmsListener = listener;
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts; a short text yields a single
        // part.
        List<String> divideContents = smsManager.divideMessage(content);
        for (String text : divideContents) {
            // Each part carries both intents, so the receivers can be called once per part, and
            // each call registers both receivers again on the given Context.
            smsManager.sendTextMessage(phoneNumber, null, text,getSentIntent(context) ,getReceiverIntent(context));
        }
    }

    /**
     * 注销短信广播接收
     * @param context 上下文
     */
    public void unRegister(Context context){
        // Each unregister is wrapped because unregistering a receiver that is not registered on
        // this Context throws; the exception is logged and ignored.
        if(sentBroadcastReceiver!=null){
           try {
                context.unregisterReceiver(sentBroadcastReceiver);
            }catch (Exception e){
                MbsLogManager.logD("===================sent broadcast not register===================");
            }
        }
        if(receiver!=null){
            try {
                context.unregisterReceiver(receiver);
            }catch (Exception e){
                MbsLogManager.logD("===================receiver broadcast not register===================");
            }
        }
    }

    /**
     * 发送短信内容到指定手机号
     * @param context 上下文
     * @param phoneNumber 手机号码
     * @param content 短信内容
     */
    public void sendSms(final Context context, final String phoneNumber, final String content){
        // Passes a null listener, so mSmsListener becomes null and neither receiver reports
        // anything for this send.
        sendSms(context,phoneNumber,content,null);
    }

    private BroadcastReceiver sentBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The system sets the result code when it fires the sent PendingIntent; only
            // Activity.RESULT_OK counts as success, and every error code falls into default
            // without notice.
            int errorCode = getResultCode();
            switch (errorCode) {
                case Activity.RESULT_OK:
                    // 短信发送成功
                    if(mSmsListener!=null){
                        mSmsListener.onMessageSend();
                    }
                    break;
                default:
                    // 短信段落过多或者超过长度等情况
                    break;
            }
        }
    };

    private PendingIntent getSentIntent(Context context){
        // 实例化一个SENT_SMS_ACTION

        Intent sentSms = new Intent(SENT_SMS_ACTION);
        // Request code 0 and the fixed action match the same PendingIntent on every call; the
        // receiver is registered before returning so it listens before the system can broadcast a
        // result.
        PendingIntent sentSmsPI = PendingIntent.getBroadcast(context, 0, sentSms, 0);

        // 注册广播接收器
        context.registerReceiver(sentBroadcastReceiver, new IntentFilter(SENT_SMS_ACTION));

        return sentSmsPI;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Runs for any delivery broadcast, without checking the result code or the report
            // carried in the intent.
            if(mSmsListener!=null){
                mSmsListener.onMessageReceiver();
            }
        }
    };

    private PendingIntent getReceiverIntent(Context context){

        // 实例化一个DELIVERED_SMS_ACTION
        Intent receiverIntent = new Intent(DELIVERED_SMS_ACTION);
        // Same pattern as getSentIntent, but for the delivery report action and its own receiver.
        PendingIntent receiverPI = PendingIntent.getBroadcast(context, 0, receiverIntent, 0);

        // 注册广播接收器
        context.registerReceiver(receiver, new IntentFilter(DELIVERED_SMS_ACTION));
        return receiverPI;
    }

    //2.使用短信编辑工具
    /**
     * 跳转到系统级的短信编辑页面.
     *
     * @param phoneNum 电话号码
     * @param smsText  短信内容
     */
    public static void jumpSmsEditor(final Context context, final String phoneNum, final String smsText) {
        // Static and independent of the instance state; any exception from building or starting
        // the intent, such as no app handling sms URIs, is logged rather than thrown.
        try {
            jumpSmsEditorNoCheck(context,phoneNum, smsText);
        } catch (Exception e) {
            MbsLogManager.logE("jumpSmsEditor() : " + e.getMessage());
        }
    }

    /**
     * 跳转到系统级的短信编辑页面.
     *
     * @param phoneNum 电话号码
     * @param smsText  短信内容
     */
    private static void jumpSmsEditorNoCheck(final Context context, final String phoneNum, final String smsText) throws Exception {
        MbsLogManager.logI("jumpSmsEditorNoCheck() :  context = " + context + ", phoneNum = "
                + phoneNum + ", smsText = " + smsText  + ","+"");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number forms the scheme-specific part of the sms: URI, which preselects the
        // recipient; a null number becomes the text null.
        intent.setData(Uri.parse("sms:" + phoneNum));
        // sms_body is the extra key that messaging apps read to prefill the message text.
        intent.putExtra("sms_body", smsText);
        context.startActivity(intent);
        MbsLogManager.logI("jumpSmsEditorNoCheck() : jump sms Editor success.");
    }
}
