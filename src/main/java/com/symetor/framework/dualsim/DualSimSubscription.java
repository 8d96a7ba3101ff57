/*
 * Reads the device's active SIM subscriptions into a JSON array, keeps only entries with a
 * complete record and a 15-character subscriber id, and drops repeated subscriber ids. It then
 * adds a human-readable ShowText label to each entry. hasDualSim is the only place the shared
 * dualSimInfoArray field is assigned, so getSimInfo, the default-index lookup and the other
 * private helpers see nothing until it has run. Outgoing SMS goes through sendTextMessage, which
 * asks for SEND_SMS first if needed and then sends on the chosen subscription or on the default
 * SmsManager.
 */
package com.symetor.framework.dualsim;

import android.Manifest;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.symetor.common.dualsim.model.SimInfo;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.LogUtil;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.util.CcbUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DualSimSubscription {

    private String TAG = DualSimSubscription.class.getSimpleName();
    /**
     * Set to true only by hasDualSim when more than one entry is found; nothing in this class sets
     * it back to false.
     */
    private boolean hasDualSim = false;
    /**
     * Position in dualSimInfoArray picked by initDefaultIndex, not a SIM slot number; stays 0
     * unless more than one entry exists.
     */
    private int defaultIndex = 0;
    /**
     * Null until hasDualSim runs; afterwards holds the filtered, de-duplicated entries, each
     * carrying the Key fields plus ShowText.
     */
    private JSONArray dualSimInfoArray;

    /**
     * Rebuilds the SIM list on each call, so a changed SIM set is picked up, and returns the
     * cached flag.
     */
    public boolean hasDualSim(Context context) {
        LogUtil.i(TAG, "first line of hasDualSim(Context context)");
        // Below API 22 the array is never read, so the field stays as it was and the flag keeps
        // its previous value.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            JSONArray array = getDualSimInfoArray(context);
            // The array is stored even with zero or one entry, so getSimInfo can still return a
            // single-SIM list.
            dualSimInfoArray = array;
            // With two entries left after filtering, for example, the flag becomes true and the
            // default index is recomputed from their labels.
            if (array.length() > 1) {
                hasDualSim = true;
                defaultIndex = initDefaultIndex();
            }
        }
        LogUtil.i(TAG, "hasDualSim = " + hasDualSim);
        return hasDualSim;
    }

    /**
     * -获取双卡信息
     */
    public List<SimInfo> getSimInfo() {
        LogUtil.i(TAG, "first line of List<SimInfo> getSimInfo()");
        // Stays null when hasDualSim has not run or found no entries, so callers must handle null
        // as well as an empty list.
        List<SimInfo> list = null;
        if (dualSimInfoArray != null
                && dualSimInfoArray.length() > 0) {
            list = new ArrayList<SimInfo>();
            for (int i = 0; i < dualSimInfoArray.length(); i++) {
                // An entry whose key is missing or whose value has another type throws here and is
                // skipped, so the list can be shorter than the array.
                try {
                    JSONObject info = dualSimInfoArray.getJSONObject(i);
                    SimInfo simInfo = new SimInfo();
                    // The casts rely on getDualSimInfoArray storing ints for Mcc, Mnc, slot and
                    // subscription id and strings for the rest.
                    simInfo.CarrierName = (String) info.get(Key.getCarrierName);
                    simInfo.DisplayName = (String) info.get(Key.getDisplayName);
                    simInfo.Mcc = (Integer) info.get(Key.getMcc);
                    simInfo.Mnc = (Integer) info.get(Key.getMnc);
                    simInfo.Number = (String) info.get(Key.getNumber);
                    simInfo.SimSlotIndex = (Integer) info.get(Key.getSimSlotIndex);
                    simInfo.SubscriptionId = (Integer) info.get(Key.getSubscriptionId);
                    simInfo.SubscriberId = (String) info.get(Key.getSubscriberId);
                    simInfo.ShowText = (String) info.get(Key.ShowText);
                    list.add(simInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (SimInfo simInfo : list) {
                LogUtil.i(TAG, "SimInfo = " + simInfo.toString());
            }
        }
        return list;
    }

    /**
     * -发送短信
     */
    public void sendTextMessage(final SimInfo simInfo, String destinationAddress, String text) {
        // With a null simInfo the send falls through to the default SmsManager instead of a
        // specific subscription.
        LogUtil.i(TAG, "first line of sendTextMessage(SimInfo simInfo, String destinationAddress, String text)");
        LogUtil.i(TAG, "SimInfo = " + simInfo);
        LogUtil.i(TAG, "destinationAddress = " + destinationAddress);
        LogUtil.i(TAG, "text = " + text);
        // Without SEND_SMS the message is not sent now; it is resent by the callback below once
        // the permission is granted.
        if (!CcbUtils.hasAppPermission(Manifest.permission.SEND_SMS)) {
            LogUtil.i(TAG, "no permission.SEND_SMS");
            final String finalDestinationAddress = destinationAddress;
            final String finalText = text;
            // With no top activity the permission request cannot be shown, and the message is
            // dropped without any notice to the caller.
            if (ActivityManager.getInstance().getTopActivity() != null) {
                CcbPermissionHelper.getInstance().requestPermission(
                        ActivityManager.getInstance().getTopActivity()
                        , new ICcbPermissionListener() {
                            @Override
                            public void onPermissionRequestSuccess(String... permissions) {
                                // The retry calls this same method, so the permission check runs
                                // again before anything is sent.
                                if (permissions.length > 0) {
                                    sendTextMessage(simInfo, finalDestinationAddress, finalText);
                                }
                            }

                            // A refused permission ends the attempt silently; the caller gets no
                            // result either way.
                            @Override
                            public void onPermissionRequestFailed(String... permissions) {

                            }
                        }
                        , new String[]{Manifest.permission.SEND_SMS});
            }
        } else {
            LogUtil.i(TAG, "has permission.SEND_SMS");
            try {
                // Per-subscription sending needs API 22; below that, or with a null simInfo, the
                // default manager is used.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && simInfo != null) {
                    LogUtil.i(TAG, "sendTextMessage Dual");
                    int subscriptionId = simInfo.SubscriptionId;
                    android.telephony.SmsManager smsManager = android.telephony.SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                    // divideMessage splits text that is too long for one SMS, and each part is
                    // then sent as its own message, not as a multipart message.
                    ArrayList<String> messages = smsManager.divideMessage(text);
                    for (String msg : messages) {
                        // No sent or delivery intents are passed, so success or failure of each
                        // part is never reported back.
                        smsManager.sendTextMessage(destinationAddress, "", msg, null, null);
                    }
                } else {
                    LogUtil.i(TAG, "sendTextMessage Default");
                    android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
                    ArrayList<String> messages = smsManager.divideMessage(text);
                    for (String msg : messages) {
                        smsManager.sendTextMessage(destinationAddress, "", msg, null, null);
                    }
                }
            } catch (Exception e) {
                // Any exception, including one thrown partway through the loop, is only logged;
                // parts already sent are not undone.
                MbsLogManager.logE(e.toString());
            }
        }
    }

    /**
     * * -发送短信 * @param destinationAddress * @param text
     */
    public void sendTextMessage(String destinationAddress, String text) {
        // Passing a null SimInfo makes the three-argument version use the default SmsManager.
        sendTextMessage(null, destinationAddress, text);
    }

    /**
     * -获取默认双卡位置，ShowText包含“中国”
     */
    private int getDefaultIndex() {
        // Returns the value cached by the last hasDualSim call; it is 0 until then.
        return defaultIndex;
    }

    /**
     * Counts entries after filtering and de-duplication, or 0 when hasDualSim has not filled the
     * array.
     */
    private int getSimNum() {
        int result = 0;
        if (dualSimInfoArray != null) {
            result = dualSimInfoArray.length();
        }
        return result;
    }

    /**
     * Returns null when the array is absent, the index is out of range or the entry lacks
     * ShowText.
     */
    private String getShowText(int index) {
        if (dualSimInfoArray != null) {
            try {
                return dualSimInfoArray.getJSONObject(index).getString(Key.ShowText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 初始化DualSimInfoArray中的默认双卡位置，ShowText包含“中国”
     */
    private int initDefaultIndex() {
        // Priority search on the labels: each later pass runs only if the earlier one found
        // nothing, and each pass stops at its first match.
        if (dualSimInfoArray != null) {
            try {
                int result = -1;
                int length = dualSimInfoArray.length();
                // For entries labelled with T2_CHINA_UNICOM at 0 and T2_CHINA_MOBILE at 1, this
                // first pass already returns 1.
                for (int i = 0; result == -1 && i < length; i++) {
                    if (dualSimInfoArray.getJSONObject(i).optString(Key.ShowText).contains(Value.T2_CHINA_MOBILE)) {
                        result = i;
                    }
                }
                // The second pass runs only when no label contains T2_CHINA_MOBILE.
                for (int i = 0; result == -1 && i < length; i++) {
                    if (dualSimInfoArray.getJSONObject(i).optString(Key.ShowText).contains(Value.T2_CHINA_UNICOM)) {
                        result = i;
                    }
                }
                for (int i = 0; result == -1 && i < length; i++) {
                    if (dualSimInfoArray.getJSONObject(i).optString(Key.ShowText).contains(Value.T2_CHINA_TELECOM)) {
                        result = i;
                    }
                }
                // If no label contains any of the three constants, the first entry becomes the
                // default.
                if (result == -1) {
                    result = 0;
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * JSON keys for each SIM entry, named after the SubscriptionInfo getters whose values they
     * hold; ShowText holds the label built by addShowText.
     */
    public class Key {
        public static final String getCarrierName = "getCarrierName";
        public static final String getDisplayName = "getDisplayName";
        public static final String getMcc = "getMcc";
        public static final String getMnc = "getMnc";
        public static final String getNumber = "getNumber";
        public static final String getSimSlotIndex = "getSimSlotIndex";
        public static final String getSubscriberId = "getSubscriberId";
        public static final String getSubscriptionId = "getSubscriptionId";
        public static final String ShowText = "ShowText";
    }

    /**
     * Placeholders stored when a getter returns null, plus the fragments that addShowText joins
     * into labels and that the carrier searches match against.
     */
    public class Value {
        public static final String DEFAULT_getCarrierName = "";
        public static final String DEFAULT_getDisplayName = "";
        public static final String DEFAULT_getNumber = "";
        public static final String T1_HAOMA = "号码";
        public static final String T2_CHINA = "中国";
        public static final String T2_CHINA_MOBILE = "中国移动";
        public static final String T2_CHINA_UNICOM = "中国联通";
        public static final String T2_CHINA_TELECOM = "中国电信";
        public static final String T2_CHINA_TIETONG = "中国铁通";
        public static final String T2_UNKNOW = "未知运营商";
        public static final String TIP_SPACE = " ";
        public static final String T3_CUT = "+86";
        public static final String T3_UNKNOW = "无法获取手机号码";
    }


    /**
     * The argument is used as a position in dualSimInfoArray, and the slot index stored in that
     * entry is what goes to getSimState.
     */
    private int getSimState(int simSlotIndex, Context context) {
        int state = 0;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simSlotIndex = dualSimInfoArray.getJSONObject(simSlotIndex).getInt(Key.getSimSlotIndex);
            Class<?> c = Class.forName("android.telephony.TelephonyManager");
            Method m = c.getMethod("getSimState", int.class);
            Object sim1State = m.invoke(tm, simSlotIndex);
            // The reflected result is parsed through its string form; any failure, including a
            // null array, leaves the state at 0.
            state = Integer.parseInt(String.valueOf(sim1State));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Picks the destination from whichever carrier constant the entry's label contains, checked in
     * the same order as initDefaultIndex, and sends a fixed body on that subscription.
     */
    private void sendTestMessage(int simSlotIndex) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                JSONObject info = dualSimInfoArray.getJSONObject(simSlotIndex);
                int subscriptionId = info.getInt(Key.getSubscriptionId);
                String carrier = info.get(Key.ShowText).toString();
                SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                String destinationAddress = "";
                if (carrier.contains(Value.T2_CHINA_MOBILE)) {
                    destinationAddress = "10086";
                } else if (carrier.contains(Value.T2_CHINA_UNICOM)) {
                    destinationAddress = "10010";
                } else if (carrier.contains(Value.T2_CHINA_TELECOM)) {
                    destinationAddress = "10000";
                }
                // A label that matches none of the three constants leaves the address empty, and
                // nothing is sent.
                if (!"".equals(destinationAddress)) {
                    smsManager.sendTextMessage(destinationAddress, "",
                            "cxll", null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the entries in three steps: collect and validate each subscription, drop repeated
     * subscriber ids, then add labels.
     */
    private JSONArray getDualSimInfoArray(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                JSONArray newSimInfoArray = new JSONArray();
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                // A null list makes the loop throw; the outer catch then leads to the empty array
                // returned at the end.
                List<SubscriptionInfo> sis = subscriptionManager.getActiveSubscriptionInfoList();
                for (SubscriptionInfo si : sis) {
                    JSONObject info = new JSONObject();
                    SimInfo simInfo = new SimInfo();
                    // len counts the seven fields attempted, while info.length() counts only the
                    // keys actually stored; both reach 7 only if every put succeeded.
                    int len = 0;
                    try {
                        len++;
                        if (si.getCarrierName() != null) {
                            info.put(Key.getCarrierName, si.getCarrierName());
                            simInfo.CarrierName = si.getCarrierName().toString();
                        } else {
                            info.put(Key.getCarrierName, Value.DEFAULT_getCarrierName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        if (si.getDisplayName() != null) {
                            info.put(Key.getDisplayName, si.getDisplayName());
                            simInfo.DisplayName = si.getDisplayName().toString();
                        } else {
                            info.put(Key.getDisplayName, Value.DEFAULT_getDisplayName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        info.put(Key.getMcc, si.getMcc());
                        simInfo.Mcc = si.getMcc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        info.put(Key.getMnc, si.getMnc());
                        simInfo.Mnc = si.getMnc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        if (si.getNumber() != null) {
                            info.put(Key.getNumber, si.getNumber());
                            simInfo.Number = si.getNumber();
                        } else {
                            info.put(Key.getNumber, Value.DEFAULT_getNumber);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        info.put(Key.getSimSlotIndex, si.getSimSlotIndex());
                        simInfo.SimSlotIndex = si.getSimSlotIndex();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        len++;
                        info.put(Key.getSubscriptionId, si.getSubscriptionId());
                        simInfo.SubscriptionId = si.getSubscriptionId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If a getter throws, say getMcc, len is 7 but info holds 6 keys, so that
                    // subscription is left out.
                    if (len == info.length()) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            int subscriptionId = info.getInt(Key.getSubscriptionId);
                            Class<?> c = Class.forName("android.telephony.TelephonyManager");
                            Method m = c.getMethod("getSubscriberId", int.class);
                            String subscriberId = (String) m.invoke(telephonyManager, subscriptionId);
                            // Only a non-null subscriber id of exactly 15 characters lets the
                            // entry into the array; any other value, or a reflection failure,
                            // drops it.
                            if(subscriberId != null && 15 == subscriberId.length()) {
                                len++;
                                info.put(Key.getSubscriberId, subscriberId);
                                simInfo.SubscriberId = subscriberId;
                                newSimInfoArray.put(info);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // -去重复
                JSONArray newSimInfoArrayNoSameImsi = new JSONArray();
                // Keeps the first entry for each subscriber id and skips later ones with the same
                // id, so array order decides which subscription survives.
                for (int i = 0, s = newSimInfoArray.length(); i < s; i++) {
                    JSONObject jSubNoSI = newSimInfoArray.getJSONObject(i);
                    if(jSubNoSI.has(Key.getSubscriberId)
                            && 15 == jSubNoSI.getString(Key.getSubscriberId).length()) {
                        String noSi = jSubNoSI.getString(Key.getSubscriberId);
                        boolean finded = false;
                        for (int j = 0, ss = newSimInfoArrayNoSameImsi.length(); j < ss; j++) {
                            JSONObject jSub = newSimInfoArrayNoSameImsi.getJSONObject(j);
                            String hasNoSi = jSub.getString(Key.getSubscriberId);
                            if (noSi.equals(hasNoSi)) {
                                finded = true;
                                break;
                            }
                        }
                        if (!finded) {
                            newSimInfoArrayNoSameImsi.put(jSubNoSI);
                        }
                    }
                }
                // - 加运营商
                JSONArray newSimInfoArrayAddShowText = new JSONArray();
                // The label number comes from the position after de-duplication, not from the SIM
                // slot index.
                for (int i = 0, s = newSimInfoArrayNoSameImsi.length(); i < s; i++) {
                    JSONObject jSub = newSimInfoArrayNoSameImsi.getJSONObject(i);
                    JSONObject newJSon = addShowText(jSub, i);
                    newSimInfoArrayAddShowText.put(newJSon);
                }
                return newSimInfoArrayAddShowText;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new JSONArray();
    }

    /**
     * Adds ShowText to the given object and returns that same object; on an exception it returns
     * an empty object, which getSimInfo later skips because its keys are missing.
     */
    private JSONObject addShowText(JSONObject jsonObject, int i) {
        JSONObject jresult = null;
        try {
            StringBuffer result = new StringBuffer();
            // The label starts with T1_HAOMA plus a 1-based position; each later part is added
            // after a single TIP_SPACE.
            result.append(Value.T1_HAOMA + (i + 1));
            String displayName = jsonObject.optString(Key.getDisplayName);
            String carrierName = jsonObject.optString(Key.getCarrierName);
            int mcc = jsonObject.optInt(Key.getMcc);
            int mnc = jsonObject.optInt(Key.getMnc);
            // -获取运营商
            if (displayName.contains(Value.T2_CHINA)) {
                result.append(Value.TIP_SPACE);
                result.append(displayName);
            } else if (carrierName.contains(Value.T2_CHINA)) {
                result.append(Value.TIP_SPACE);
                result.append(carrierName);
            } else if (460 == mcc) {
                // 中国移动 00 02 07
                if (0 == mnc || 2 == mnc || 7 == mnc) {
                    // With mcc 460 and mnc 1, for example, the label gets T2_CHINA_UNICOM; an mnc
                    // outside the listed values gets T2_UNKNOW.
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T2_CHINA_MOBILE);
                } else if (1 == mnc || 6 == mnc) {// 中国联通 01 06
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T2_CHINA_UNICOM);
                } else if (3 == mnc || 5 == mnc || 11 == mnc) {// 中国电信 03 05 11
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T2_CHINA_TELECOM);
                } else if (20 == mnc) {
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T2_CHINA_TIETONG);
                } else {
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T2_UNKNOW);
                }
            } else {
                result.append(Value.TIP_SPACE);
                result.append(Value.T2_UNKNOW);
            }
            // -获取手机号
            String line1Number = jsonObject.optString(Key.getNumber);
            // A blank stored number, including the empty placeholder, gives T3_UNKNOW instead of a
            // number.
            if (!"".equals(line1Number.trim())) {
                // A 14-character number starting with T3_CUT loses those three characters, leaving
                // 11, so both accepted forms show the same 11-character number; any other length
                // gives T3_UNKNOW.
                if (line1Number.length() == 14 && line1Number.startsWith(Value.T3_CUT)) {
                    line1Number = line1Number.substring(3);
                    result.append(Value.TIP_SPACE);
                    result.append(line1Number);
                } else if (line1Number.length() == 11) {
                    result.append(Value.TIP_SPACE);
                    result.append(line1Number);
                } else {
                    result.append(Value.TIP_SPACE);
                    result.append(Value.T3_UNKNOW);
                }
            } else {
                result.append(Value.TIP_SPACE);
                result.append(Value.T3_UNKNOW);
            }
            jsonObject.put(Key.ShowText, result.toString());
            jresult = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            jresult = new JSONObject();
        }
        return jresult;
    }

    /**
     * Returns the cached array as it is, null before hasDualSim has run.
     */
    private JSONArray getDualSimInfoArray() {
        return dualSimInfoArray;
    }
}
