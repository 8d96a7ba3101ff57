/*
 * Checks a remote app list for a newer build of this package and keeps the result in static fields
 * shared by every caller. getRequestParam builds the query map and, as a side effect, refreshes
 * the local versionCode. processResponse then parses the server's JSON and records the highest
 * qualifying version. The getters only read what processResponse last stored, so getRequestParam
 * must run before processResponse for the comparison to use the installed version.
 */
package com.symetor.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.symetor.framework.config.CcbAddress;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Update {
    /**
     * Only app entries whose versionType equals "1" are compared; all others are skipped.
     */
    private static String versionType = Common.Value.Value_1; //查询条件；
    private static String queryURL = CcbAddress.getCcbStoreUpdateHost() + "/mcmsfe/queryAppList.gsp"; //查询地址；
    private static String downloadURL = CcbAddress.getCcbStoreUpdateHost() + "/mcmsfe/downloadForEBank.gsp";
    /**
     * Prefix that processResponse completes with the winning entry's appId to form downloadURL.
     */
    private static String downloadURL_noId = CcbAddress.getCcbStoreUpdateHost() + "/mcmsfe/downloadForEBank.gsp?appId=";
    /**
     * Stays 1 until initVersion reads the installed version; it also keeps its old value if that
     * lookup fails.
     */
    private static int versionCode = 1;
    private static boolean hasUpdate = false;
    private static String serverVersionName = "";
    private static String updateDesc = "";
    /**
     * Starts at 1 and only ever grows, so an entry must beat every code recorded earlier in this
     * process, not just the installed one.
     */
    private static int serverVersionCode = 1;
    private static String appId = null;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        Update.appId = appId;
    }

    /**
     * Returns the package name, the OS type and filter flag "0" as request fields, and calls
     * initVersion so the later comparison uses the current installed code.
     */
    public static HashMap<String, String> getRequestParam(Context context) {
        HashMap<String, String> map = new HashMap<String, String>();

        // 1、根据package.getPackageName()进行查询；
        String packageName = context.getPackageName();
        map.put(Common.Key.appPkgs, packageName);
        // 2、根据系统的osType类型查询；当前来说，值为ANDROID；
        map.put(Common.Key.osType, Common.Value.ANDROID);
        // 3、设置过滤标志；
        map.put(Common.Key.filterType, Common.Value.Value_0);

        // 4、初始化当前的版本号以便与服务版本进行比较；
        initVersion(context);

        return map;
    }

    private static void initVersion(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm
                    .getPackageInfo(context.getPackageName(), 0x00004000);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException nnfException) {
            nnfException.printStackTrace();
        }
    }

    /**
     * Returns true whenever retCode is "0", even if no update is found. An exception after that
     * point, such as a non-numeric version code, is caught and still returns true, and the
     * remaining entries are not examined.
     */
    public static boolean processResponse(String backStr) {

        boolean succeed = false;

        try {
            JSONObject backStrJSONObject = new JSONObject(backStr);
            if (Common.Value.Value_0
                    .equals(backStrJSONObject.getString(Common.Key.retCode))) {
                succeed = true;
                JSONArray appArray = backStrJSONObject
                        .getJSONArray(Common.Key.apps);
                int length = appArray.length();
                JSONObject appInfo;
                for (int i = 0; i < length; i++) {
                    appInfo = appArray.getJSONObject(i);
                    // Reset to the installed code for each entry; the running maximum across
                    // entries is kept in serverVersionCode.
                    int maxVersionCode = versionCode;
                    if (versionType.equals(appInfo
                            .getString(Common.Key.versionType))) {
                        String versionNameTemp = "",versionCodeTemp = "";
                        int serverVersionCodeTemp = 0;
                        String appVersion = appInfo.getString(Common.Key.appVersion);
                        // Slash form: "3.0/45" gives name "3.0" and code "45". Only the first two
                        // parts are used.
                        if(appVersion.contains("/")){       //作为如 2.1/1 这种格式来处理
                            versionCodeTemp = appVersion.split("/")[1];
                            versionNameTemp = appVersion.split("/")[0];
                        }else{
                            versionNameTemp = "";
                            // Code "1" can never win, because the test below needs a value
                            // strictly above serverVersionCode, which is at least 1.
                            versionCodeTemp = "1";      // 作为不可能会更新的格式来处理
                            String codePart;
                            // "2.1(7)" splits into name "2.1" and codePart "7)", which becomes
                            // "7". The closing bracket may be ASCII or full-width. With no closing
                            // bracket the code stays "1".
                            if(appVersion.contains("(")){       //作为如 2.1(1)这种格式来处理
                                codePart = appVersion.split("\\(")[1];
                                versionNameTemp = appVersion.split("\\(")[0];
                                if(codePart.contains(")")){
                                    versionCodeTemp = codePart.split("\\)")[0];
                                }else if(codePart.contains("）")){
                                    versionCodeTemp = codePart.split("）")[0];
                                }
                            }else if(appVersion.contains("（")){       //作为如 2.1（1）（或者是中文括号）这种格式来处理
                                // Full-width opening bracket; it is handled the same way, and
                                // either kind of closing bracket is accepted.
                                codePart = appVersion.split("（")[1];
                                versionNameTemp = appVersion.split("（")[0];
                                if(codePart.contains(")")){
                                    versionCodeTemp = codePart.split("\\)")[0];
                                }else if(codePart.contains("）")){
                                    versionCodeTemp = codePart.split("）")[0];
                                }
                            }
                        }
                        serverVersionCodeTemp = Integer.parseInt(versionCodeTemp);
                        // Both tests are strict. With installed code 5 and entries 7 then 6, entry
                        // 7 sets serverVersionCode to 7, and entry 6 then fails the second test.
                        if (serverVersionCodeTemp > maxVersionCode
                                && serverVersionCodeTemp > serverVersionCode) {
                            maxVersionCode = serverVersionCodeTemp;
                            // Never reset to false, so one positive result stays for the life of
                            // the process.
                            hasUpdate = true;
                            downloadURL = downloadURL_noId + appInfo.getString("appId");
                            appId = appInfo.getString("appId");
                            serverVersionName = versionNameTemp;
                            serverVersionCode = maxVersionCode;
                            updateDesc = appInfo
                                    .getString(Common.Key.updateDesc);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succeed;
    }

    public static boolean hasUpdate() {
        return hasUpdate;
    }

    public static String getQueryURL() {
        return queryURL;
    }

    public static String getDownloadURL() {
        return downloadURL;
    }

    public static String getServerVersionName() {
        return serverVersionName;
    }

    public static int getServerVersionCode() {
        return serverVersionCode;
    }

    public static String getUpdateDesc() {
        return updateDesc;
    }

    /**
     * JSON and request field names plus fixed values, private to Update.
     */
    private static class Common {
        public static class Key {
            /**
             * 当前程序的包名
             */
            private static final String appPkgs = "appPkgs";
            /**
             * 当前的系统类型
             */
            private static final String osType = "osType";
            /**
             * 返回码，0表示成功
             */
            private static final String retCode = "retCode";
            /**
             * APP版本信息列表
             */
            private static final String apps = "apps";
            /**
             * APP的版本类型标志
             */
            private static final String versionType = "versionType";
            /**
             * 版本号
             */
            private static final String appVersion = "appVersion";
            /**
             * 版本说明
             */
            private static final String updateDesc = "updateDesc";
            /**
             * 过滤标志
             */
            private static final String filterType = "filterType";

            /**
             * appId
             */
            private static final String appId = "appId";
        }

        public static class Value {
            private static final String ANDROID = "ANDROID";
            private static final String Value_0 = "0";
            private static final String Value_1 = "1";
        }
    }
}
