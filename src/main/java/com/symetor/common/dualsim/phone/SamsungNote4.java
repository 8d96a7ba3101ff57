/*
 * Gathers SIM details from telephony services into a JSONArray, and sends SMS through a chosen SIM
 * by reflection. init reads the default TelephonyManager first, then the one registered under
 * "phone2". It builds one JSON object per service with IMEI, IMSI, MDN, the service name and a
 * send index. It appends an object only when DualSimUtil.simFilter returns true for it, given the
 * array built so far. sendSmsSamsungNote4 splits the text and calls a six-argument sendTextMessage
 * whose last int selects the SIM.
 */
package com.symetor.common.dualsim.phone;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.symetor.common.dualsim.DualSimUtil;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SamsungNote4 {
    public static JSONArray init(Context mContext){
        JSONArray simArray = new JSONArray();
        try {
            //取默认的
            TelephonyManager tmDFT = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);//取得相应的系统信息
            if(tmDFT!=null){
                JSONObject simObj = new JSONObject();
                // Null getter results are replaced by the DEF_ placeholders, so the IMEI, IMSI and
                // MDN keys are always present.
                simObj.put("IMEI", tmDFT.getDeviceId()==null?"DEF_IMEI":tmDFT.getDeviceId());
                simObj.put("IMSI", tmDFT.getSubscriberId()==null?"DEF_IMSI":tmDFT.getSubscriberId());
                simObj.put("MDN", tmDFT.getLine1Number()==null?"DEF_MDN":tmDFT.getLine1Number());
                simObj.put("PARAM_PHONE_STATE", "phone");
                // The default service gets send index 0. Each extra service gets i-1, so "phone2"
                // gets 1.
                simObj.put("PARAM_SEND_SMS", 0);
                //过滤
                if(DualSimUtil.simFilter(simObj,simArray)){
                    simArray.put(simObj);
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, and the loop below still runs.
            MbsLogManager.logE("取默认sim信息失败");
            MbsLogManager.logE(e.toString());
        }
        //取额外的
        for(int i=2;i<3;i++){
            try {
                // getSystemService returns null for a name it does not know, so a device without
                // this service adds nothing.
                TelephonyManager tmInfo = (TelephonyManager) mContext.getSystemService("phone"+i);//取得相应的系统信息
                if(tmInfo!=null){
                    JSONObject simObj = new JSONObject();
                    simObj.put("IMEI", tmInfo.getDeviceId()==null?"DEF_IMEI":tmInfo.getDeviceId());
                    simObj.put("IMSI", tmInfo.getSubscriberId()==null?"DEF_IMSI":tmInfo.getSubscriberId());
                    simObj.put("MDN", tmInfo.getLine1Number()==null?"DEF_MDN":tmInfo.getLine1Number());
                    simObj.put("PARAM_PHONE_STATE", "phone"+i);
                    simObj.put("PARAM_SEND_SMS", i-1);
                    //过滤
                    if(DualSimUtil.simFilter(simObj,simArray)){
                        simArray.put(simObj);
                    }
                }
            } catch (Exception e) {
                // Each try sits inside the loop, so a failure only drops that one service's entry.
                MbsLogManager.logE("取额外sim信息失败i="+i);
                MbsLogManager.logE(e.toString());
            }
        }
        // The array is empty when no service gave an accepted entry.
        return simArray;
    }
    /**
     * 通过指定的sim卡发送短信，超长短信分条发送
     * @param phoneNum 接收号码
     * @param smsString 短信内容
     * @param simSmsSend 发送所用sim卡参数
     */
    public static void sendSmsSamsungNote4(String phoneNum,String smsString,Object simSmsSend)throws Exception{
        //取得默认实例
        SmsManager smsManager = SmsManager.getDefault();
        //判断短信是不是超过70个字，超过就要分多次发送
        List<String> divideContents = smsManager.divideMessage(smsString);
        // The overload is looked up by reflection. If it is missing, getMethod throws
        // NoSuchMethodException to the caller.
        Class<?> clazz = Class.forName("android.telephony.SmsManager");
        Method method = clazz.getMethod("sendTextMessage", new Class[] { String.class, String.class,
                String.class, PendingIntent.class, PendingIntent.class, int.class });
        //发送
        for (String text : divideContents) {
            // The second argument is an empty service-center string, and no sent or delivery
            // intents are passed. simSmsSend must unbox to int, or invoke throws
            // IllegalArgumentException. Each part goes out as a separate message.
            method.invoke(smsManager, phoneNum, "", text, null, null,simSmsSend);
        }

    }
}
