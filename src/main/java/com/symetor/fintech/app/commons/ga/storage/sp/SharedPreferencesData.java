/*
 * Persists login, token, device, location and key values through SharedPreferencesHelper, with
 * each routed static method annotated with a "/GASPD/..." path. Setters take a Bundle and copy one
 * entry into a fixed preference key, which often differs from the Bundle key; getters read that
 * key back, mostly with an empty-string default. init must run first because every method uses the
 * shared static context. Region code and name are time-limited through a save time and a validity
 * length that isOverdue checks. Any Serializable object can also be stored as Base64 text in a
 * preferences file the caller names.
 */
package com.symetor.fintech.app.commons.ga.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.router_annotation.JXRouter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesData {

    /**
     * Set only by init, and every read and write here depends on it. setObjectToShare and
     * getObjectFromShare call methods on it directly, so they throw a NullPointerException if init
     * hasn't run.
     */
    private static Context sContext;
    /**
     * Public preference key names, used by the IP, device, location, coordinate and city accessors
     * below, so other code can refer to the same stored entries.
     */
    public static final String USER_InternetIp = "user_internet_ip";
    public static final String USER_DeviceID = "user_device_id";
    public static final String USER_Location = "user_location";
    public static final String USER_Longitude = "user_longitude";
    public static final String USER_Latitude = "user_latitude";
    public static final String USER_City = "user_city";

    /**
     * 设置SharedPreferences获取context
     */
    @JXRouter(path = "/GASPD/init")
    public static void init(Context context) {
        // The Context is held statically and used for all later reads and writes until init is
        // called again.
        sContext = context;
    }

    @JXRouter(path = "/GASPD/setToken")
    public static void setToken(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "token", bundle.getString("token"));
    }

    @JXRouter(path = "/GASPD/setUuid")
    public static void setUuid(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "uuid", bundle.getString("uuid"));
    }

    @JXRouter(path = "/GASPD/getUuid")
    public static String getUuid() {
        // The cast to String matches setUuid, which stores the Bundle string under the same "uuid"
        // key; "" comes back when nothing was stored.
        return (String) SharedPreferencesHelper.getParam(sContext, "uuid", "");
    }

    @JXRouter(path = "/GASPD/getToken")
    public static String getToken() {
        return (String) SharedPreferencesHelper.getParam(sContext, "token", "");
    }

    @JXRouter(path = "/GASPD/setJGToken")
    public static void setJGToken(Bundle bundle) {
        // The Bundle key is lower-case "jgtoken" while the stored key is "jgToken", so callers
        // must use the lower-case spelling when setting.
        SharedPreferencesHelper.setParam(sContext, "jgToken", bundle.getString("jgtoken"));
    }

    @JXRouter(path = "/GASPD/getJGToken")
    public static String getJGToken() {
        return (String) SharedPreferencesHelper.getParam(sContext, "jgToken", "");
    }

    @JXRouter(path = "/GASPD/setLoginAccountId")
    public static void setLoginAccountId(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "loginAccountId", bundle.getString("loginAccountId"));
    }

    @JXRouter(path = "/GASPD/getLoginAccountId")
    public static String getLoginAccountId() {
        return (String) SharedPreferencesHelper.getParam(sContext, "loginAccountId", "");
    }

    //保存账号
    @JXRouter(path = "/GASPD/setLoginNo")
    public static void setLoginNo(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "loginNo", bundle.getString("loginNo"));
    }

    //获取loginNo
    @JXRouter(path = "/GASPD/getLoginNo")
    public static String getLoginNo() {
        return (String) SharedPreferencesHelper.getParam(sContext, "loginNo", "");
    }

    //保存账户类型
    @JXRouter(path = "/GASPD/setAccountType")
    public static void setAccountType(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "accountType", bundle.getString("accountType"));
    }

    //获取账户类型
    @JXRouter(path = "/GASPD/getAccountType")
    public static String getAccountType() {
        return (String) SharedPreferencesHelper.getParam(sContext, "accountType", "");
    }

    @JXRouter(path = "/GASPD/setStaffid")
    public static void setStaffid(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "staffid", bundle.getString("staffid"));
    }

    @JXRouter(path = "/GASPD/getStaffid")
    public static String getStaffid() {
        return (String) SharedPreferencesHelper.getParam(sContext, "staffid", "");
    }

    //判断是否是第一次登录(cs)
    @JXRouter(path = "/GASPD/setFirstLogin")
    public static void setFirstLogin(Bundle bundle) {
        // Bundle.getBoolean gives false when "firstLogin" is missing, whereas getFirstLogin
        // returns true until something is stored. This Boolean entry is separate from the String
        // entry "isFirstLogin" further down.
        SharedPreferencesHelper.setParam(sContext, "firstLogin", bundle.getBoolean("firstLogin"));
    }

    @JXRouter(path = "/GASPD/getFirstLogin")
    public static Boolean getFirstLogin() {
        return (Boolean) SharedPreferencesHelper.getParam(sContext, "firstLogin", true);
    }

    //判断是否是第一次打开
    @JXRouter(path = "/GASPD/setFirstOpen")
    public static void setFirstOpen(Bundle bundle) {
        // Reads "firstOpen" from the Bundle but stores it under "first_open"; getFirstOpen returns
        // true when the entry was never written.
        SharedPreferencesHelper.setParam(sContext, "first_open", bundle.getBoolean("firstOpen"));
    }

    @JXRouter(path = "/GASPD/getFirstOpen")
    public static Boolean getFirstOpen() {
        return (Boolean) SharedPreferencesHelper.getParam(sContext, "first_open", true);
    }

    //accessToken
    @JXRouter(path = "/GASPD/setAccessToken")
    public static void setAccessToken(Bundle bundle) {
        // Reads the Bundle entry "accessToken" and stores it as "access_token", the key
        // getAccessToken reads.
        SharedPreferencesHelper.setParam(sContext, "access_token", bundle.getString("accessToken"));
    }

    @JXRouter(path = "/GASPD/getAccessToken")
    public static String getAccessToken() {
        return (String) SharedPreferencesHelper.getParam(sContext, "access_token", "");
    }

    //setFaceLoginOpen 人脸登录开关
    @JXRouter(path = "/GASPD/setFaceLoginOpen")
    public static void setFaceLoginOpen(Bundle bundle) {
        // The switch value is taken from the Bundle entry "defaultKey", not from a key named after
        // the switch.
        SharedPreferencesHelper.setParam(sContext, "face_login_open", bundle.getString("defaultKey"));
    }

    @JXRouter(path = "/GASPD/getFaceLoginOpen")
    public static String getFaceLoginOpen() {
        return (String) SharedPreferencesHelper.getParam(sContext, "face_login_open", "");
    }

    //当前的定位地址
    @JXRouter(path = "/GASPD/setRegionData")
    public static void setRegionData(Bundle bundle) {
        // Storing the current time with the region lets isOverdue, given the key "region", compute
        // the age of the saved region. Each of the four values is written by its own call, so they
        // are stored one after another.
        SharedPreferencesHelper.setParam(sContext, "regionSaveTime", System.currentTimeMillis());
        SharedPreferencesHelper.setParam(sContext, "regionCode", bundle.getString("regionCode"));
        SharedPreferencesHelper.setParam(sContext, "regionName", bundle.getString("regionName"));
        // The validity length is in milliseconds, because isOverdue compares it with a difference
        // of currentTimeMillis values. If the entry is missing, Bundle.getLong returns 0 and the
        // region never counts as current.
        SharedPreferencesHelper.setParam(sContext, "regionValidTime", bundle.getLong("regionValidTime"));
    }

    /**
     * 记录当前位置信息
     */
    public static void setAYRegionCode(String regionCode) {
        // Unlike regionCode and regionName, these entries get no save time, so reading them never
        // expires.
        SharedPreferencesHelper.setParam(sContext, "ayRegionCode", regionCode);
    }

    public static String getAYRegionCode() {
        return (String) SharedPreferencesHelper.getParam(sContext, "ayRegionCode", "");
    }

    public static void setAYRegionName(String regionName) {
        SharedPreferencesHelper.setParam(sContext, "ayRegionName", regionName);
    }

    public static String getAYRegionName() {
        return (String) SharedPreferencesHelper.getParam(sContext, "ayRegionName", "");
    }

    @JXRouter(path = "/GASPD/getRegionCode")
    public static String getRegionCode() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "region");
        // Returns the stored code only while isOverdue reports the region as within its validity
        // time; otherwise it returns "" even though the entry is still saved.
        return isOverdue(bundle) ? (String) SharedPreferencesHelper.getParam(sContext, "regionCode", "") : "";
    }

    @JXRouter(path = "/GASPD/getRegionName")
    public static String getRegionName() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "region");
        // Uses the same check as getRegionCode. Code and name share one save time, so they expire
        // together.
        return isOverdue(bundle) ? (String) SharedPreferencesHelper.getParam(sContext, "regionName", "") : "";
    }

    @JXRouter(path = "/GASPD/isOverdue")
    public static boolean isOverdue(Bundle bundle) {
        // The Bundle prefix, for example "region", becomes the keys "regionSaveTime" and
        // "regionValidTime". The raw save time is logged before the comparison.
        LogUtils.e(SharedPreferencesHelper.getParam(sContext, bundle.getString("key") + "SaveTime", 0L) + "");
        Long saveTime = (Long) SharedPreferencesHelper.getParam(sContext, bundle.getString("key") + "SaveTime", 0L);
        Long validTime = (Long) SharedPreferencesHelper.getParam(sContext, bundle.getString("key") + "ValidTime", 0L);
        // A true result means less time has passed than the stored validity, so the entry is still
        // current. Example: saveTime 1000, validTime 60000 and now 31000 give 30000 < 60000, so
        // true; at now 61000 the difference is 60000, which is not less, so false. With nothing
        // stored, both values default to 0 and the result is false.
        if ((System.currentTimeMillis() - saveTime) < validTime) {
            return true;
        }
        return false;
    }


    /**
     * 设置序列化对象的存根
     *
     * @param bundle
     * @return 是否成功
     */
    @JXRouter(path = "/GASPD/setObjectToShare")
    public static boolean setObjectToShare(Bundle bundle) {

        boolean result = false;
        Object object = bundle.get("object");
        // Opens the preferences file named by "spName" directly instead of going through
        // SharedPreferencesHelper, so the object is kept in whichever file the caller names.
        SharedPreferences share = sContext.getSharedPreferences(bundle.getString("spName"), Context.MODE_PRIVATE);
        // A null object means delete: the key is removed and the result of the commit is returned.
        if (object == null) {
            SharedPreferences.Editor sharedata = share.edit().remove(bundle.getString("key"));
            result = sharedata.commit();
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                // Uses Java serialization. A non-Serializable object raises
                // NotSerializableException, which is an IOException, so the method returns false
                // and writes nothing.
                oos.writeObject(object);
            } catch (IOException e) {
                e.printStackTrace();
                return result;
            }
            // The bytes are Base64-encoded with the DEFAULT flag; getObjectFromShare decodes with
            // the same flag.
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            if (baos != null)
                try {
                    baos.close();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            SharedPreferences.Editor sharedata = share.edit();
            sharedata.putString(bundle.getString("key"), objectStr);
            // commit writes synchronously and reports whether the write reached storage, and that
            // becomes the method's result.
            result = sharedata.commit();
        }
        return result;
    }


    /**
     * 获取序列化对象的存根
     *
     * @param bundle
     * @return Object
     */
    @JXRouter(path = "/GASPD/getObjectFromShare")
    public static Object getObjectFromShare(Bundle bundle) {
        ObjectInputStream ois = null;
        ByteArrayInputStream bais = null;
        Object o = null;
        SharedPreferences sharePre = sContext.getSharedPreferences(bundle.getString("spName"), Context.MODE_PRIVATE);
        try {
            // An absent key yields the "" default, so a missing object returns null, the same as
            // one removed by setObjectToShare.
            String wordBase64 = sharePre.getString(bundle.getString("key"), "");
            if (wordBase64 == null || wordBase64.equals("")) {
                return o;
            } else {
                // Any exception from here on, such as malformed Base64, an unknown class or a
                // corrupt stream, is caught below and yields null. If only the close calls fail,
                // the object already read is still returned.
                byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
                bais = new ByteArrayInputStream(objBytes);
                ois = new ObjectInputStream(bais);
                o = ois.readObject();
                bais.close();
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return o;
        }
        return o;
    }

    @JXRouter(path = "/GASPD/setUserInternetIp")
    public static void setUserInternetIp(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, USER_InternetIp, bundle.getString("ip"));
    }

    @JXRouter(path = "/GASPD/getUserInternetIp")
    public static String getUserInternetIp() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_InternetIp, "");
    }

    @JXRouter(path = "/GASPD/setMyDeviceId")
    public static void setMyDeviceId(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, USER_DeviceID, bundle.getString("myDeviceId"));
    }

    @JXRouter(path = "/GASPD/getMyDeviceId")
    public static String getMyDeviceId() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_DeviceID, "");
    }

    @JXRouter(path = "/GASPD/setUserLocation")
    public static void setUserLocation(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, USER_Location, bundle.getString("location"));
    }

    @JXRouter(path = "/GASPD/getUserLocation")
    public static String getUserLocation() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_Location, "");
    }

    @JXRouter(path = "/GASPD/setUserLongitude")
    public static void setUserLongitude(Bundle bundle) {
        // Longitude, latitude and city are all read from the Bundle entry "location", the same
        // entry setUserLocation uses. Each call must therefore carry its own field's value under
        // "location".
        SharedPreferencesHelper.setParam(sContext, USER_Longitude, bundle.getString("location"));
    }

    @JXRouter(path = "/GASPD/getUserLongitude")
    public static String getUserLongitude() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_Longitude, "");
    }

    @JXRouter(path = "/GASPD/setUserLatitude")
    public static void setUserLatitude(Bundle bundle) {
        // Same Bundle entry "location" as setUserLongitude, stored here under the latitude key.
        SharedPreferencesHelper.setParam(sContext, USER_Latitude, bundle.getString("location"));
    }

    @JXRouter(path = "/GASPD/getUserLatitude")
    public static String getUserLatitude() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_Latitude, "");
    }

    @JXRouter(path = "/GASPD/getIsFirstLogin")
    public static String getIsFirstLogin() {
        return (String) SharedPreferencesHelper.getParam(sContext, "isFirstLogin", "");
    }

    @JXRouter(path = "/GASPD/setIsFirstLogin")
    public static void setIsFirstLogin(Bundle bundle) {
        // A String flag, separate from the Boolean "firstLogin" entry; getIsFirstLogin returns ""
        // until this has been set.
        SharedPreferencesHelper.setParam(sContext, "isFirstLogin", bundle.getString("isFirstLogin"));
    }

    @JXRouter(path = "/GASPD/getMobileKey")
    public static String getMobileKey() {
        return (String) SharedPreferencesHelper.getParam(sContext, "mobileKey", "");
    }

    @JXRouter(path = "/GASPD/setMobileKey")
    public static void setMobileKey(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "mobileKey", bundle.getString("mobileKey"));
    }

    @JXRouter(path = "/GASPD/getUserCity")
    public static String getUserCity() {
        return (String) SharedPreferencesHelper.getParam(sContext, USER_City, "");
    }

    @JXRouter(path = "/GASPD/setUserCity")
    public static void setUserCity(Bundle bundle) {
        // The city also comes from the Bundle entry "location", not from a city-named entry.
        SharedPreferencesHelper.setParam(sContext, USER_City, bundle.getString("location"));
    }

    //是否记住账号
    @JXRouter(path = "/GASPD/rememberAccount")
    public static void rememberAccount(Bundle bundle) {
        // Stores the raw Bundle value, whatever its type, instead of using a typed getter.
        // isRememberAccout turns anything other than a Boolean into false.
        SharedPreferencesHelper.setParam(sContext, "rememberAccount", bundle.get("rememberAccount"));
    }

    @JXRouter(path = "/GASPD/isRememberAccount")
    public static Boolean isRememberAccout() {
        Object obj = SharedPreferencesHelper.getParam(sContext, "rememberAccount", false);
        // A stored non-Boolean value, a null, or the false default all end as false, so the cast
        // on return always sees a Boolean.
        if (obj instanceof Boolean) {
            obj = (Boolean) obj;
        } else {
            obj = false;
        }
        return (Boolean) obj;
    }

    @JXRouter(path = "/GASPD/setAccount")
    public static void setAccount(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "account", bundle.getString("account"));
    }

    @JXRouter(path = "/GASPD/getAccount")
    public static String getAccount() {
        return (String) SharedPreferencesHelper.getParam(sContext, "account", "");
    }

    @JXRouter(path = "/GASPD/setFullRegionName")
    public static void setFullRegionName(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "fullRegionName", bundle.getString("fullRegionName"));
    }

    @JXRouter(path = "/GASPD/getFullRegionName")
    public static String getFullRegionName() {
        return (String) SharedPreferencesHelper.getParam(sContext, "fullRegionName", "");
    }

    @JXRouter(path = "/GASPD/setUserType")
    public static void setUserType(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "userType", bundle.getString("userType"));
    }

    @JXRouter(path = "/GASPD/getUserType")
    public static String getUserType() {
        return (String) SharedPreferencesHelper.getParam(sContext, "userType", "");
    }


    @JXRouter(path = "/GASPD/setSecretStr")
    public static void setSecretStr(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "secretStr", bundle.getString("secretStr"));
    }

    @JXRouter(path = "/GASPD/setKeyCipher")
    public static void setKeyCipher(Bundle bundle) {
        SharedPreferencesHelper.setParam(sContext, "keyCipher", bundle.getString("keyCipher"));
    }

    @JXRouter(path = "/GASPD/getKeyCipher")
    public static String getKeyCipher() {
        return (String) SharedPreferencesHelper.getParam(sContext, "keyCipher", "");
    }

    @JXRouter(path = "/GASPD/setKeyCipherTemp")
    public static void setKeyCipherTemp(Bundle bundle) {
        // Kept under its own key "keyCipherTemp", so writing it leaves the "keyCipher" entry
        // unchanged.
        SharedPreferencesHelper.setParam(sContext, "keyCipherTemp", bundle.getString("keyCipherTemp"));
    }

    @JXRouter(path = "/GASPD/getKeyCipherTemp")
    public static String getKeyCipherTemp() {
        return (String) SharedPreferencesHelper.getParam(sContext, "keyCipherTemp", "");
    }

    @JXRouter(path = "/GASPD/getSecretStr")
    public static String getSecretStr() {
        return (String) SharedPreferencesHelper.getParam(sContext, "secretStr", "");
    }

    @JXRouter(path = "/GASPD/setPbe")
    public static void setPbe(Bundle bundle) {
        // Bundle key and preference key are both "pbe"; getPbe reads it back with "" as the
        // default.
        SharedPreferencesHelper.setParam(sContext, "pbe", bundle.getString("pbe"));
    }

    @JXRouter(path = "/GASPD/getPbe")
    public static String getPbe() {
        return (String) SharedPreferencesHelper.getParam(sContext, "pbe", "");
    }


    @JXRouter(path = "/GASPD/getECSPublicKey")
    public static String getECSPublicKey() {
        return (String) SharedPreferencesHelper.getParam(sContext, "ECSPublicKey", "");
    }

    @JXRouter(path = "/GASPD/setECSPublicKey")
    public static void setECSPublicKey(Bundle bundle) {
        // The Bundle key and the stored key are both "ECSPublicKey", with the same case.
        SharedPreferencesHelper.setParam(sContext, "ECSPublicKey", bundle.getString("ECSPublicKey"));
    }


    @JXRouter(path = "/GASPD/getDynamicPassword")
    public static String getDynamicPassword() {
        return (String) SharedPreferencesHelper.getParam(sContext, "DynamicPassword", "");
    }

    @JXRouter(path = "/GASPD/setDynamicPassword")
    public static void setDynamicPassword(Bundle bundle) {
        // The Bundle string is stored under "DynamicPassword"; getDynamicPassword above returns ""
        // when nothing was set.
        SharedPreferencesHelper.setParam(sContext, "DynamicPassword", bundle.getString("DynamicPassword"));
    }

    @JXRouter(path = "/GASPD/getHbToken")
    public static String getHbToken() {
        return (String) SharedPreferencesHelper.getParam(sContext, "HbToken", "");
    }

    @JXRouter(path = "/GASPD/setHbToken")
    public static void setHbToken(Bundle bundle) {
        // The Bundle key and the preference key are both "HbToken"; getHbToken above reads the
        // entry back with "" as the default.
        SharedPreferencesHelper.setParam(sContext, "HbToken", bundle.getString("HbToken"));
    }
}
