package com.symetor.common.dualsim;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 双卡信息工具。
 */
public class DualSimUtil {

    /**
     * 判断一张卡的信息是否应加入列表：没有真实IMSI（取不到时为DEF_IMSI）的不加，
     * 与列表中已有卡IMSI相同的不重复加。
     */
    public static boolean simFilter(JSONObject simObj, JSONArray simArray) {
        if (simObj == null) {
            return false;
        }
        // A missing IMSI reads as empty and is rejected just like DEF_IMSI.
        String imsi = simObj.optString("IMSI", "");
        if (imsi.length() == 0 || "DEF_IMSI".equals(imsi)) {
            return false;
        }
        // A null array accepts any card with a real IMSI. Entries that are not objects are
        // skipped.
        if (simArray != null) {
            for (int i = 0; i < simArray.length(); i++) {
                JSONObject existing = simArray.optJSONObject(i);
                if (existing != null && imsi.equals(existing.optString("IMSI"))) {
                    return false;
                }
            }
        }
        return true;
    }
}
