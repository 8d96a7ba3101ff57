package com.misarel.everisk.loader;

import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Plugin {
    public static final String BUSINESS_URL = "business_url";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String START_PROPORTION = "start_proportion";
    public static final String UPDATE_PROPOERTION = "update_proportion";
    public static final String UPDATE_TIME_SLICE = "update_time_slice";
    public static final String JAVA_VER = "java_ver";
    public static final String C_VER = "c_ver";
    public static final String IS_USE_PLUGIN_LAST = "is_use_plugin_last";

    public static final String MD5_DEX = "md5_java";
    public static final String MD5_CONFIG = "md5_config";
    public static final String MD5_ = "md5_";

    public static final String DEX_FILE_NAME = "RiskStub.dex";
    public static final String SO_FILE_NAME = "libRiskStub.so";

    public static final String SELF_VERSION = "self_version";

    public static volatile String PLUGIN_HOME_DIR = "";

    private JSONObject pluginConfJSON = null;
    public int configfrom = -1;


    public int cVer = 0;


    public int jVer = 0;

    public String confFile = null;

    public String dexFile = null;
    public String soFile = null;
    public String cZFile = null;
    private String status = "";
    public boolean isUse = false;
    public ArrayList<String> downloadUrl = new ArrayList<String>();
    public ArrayList<String> businessUrl = new ArrayList<String>();
    public int updateTimeSlice = 0;
    public int updatePct = 0;
    public int startPct = 0;
    public boolean mustUpdate = false;
    public String version = "";
    public String platformABI = "";
    public boolean confMD5CRC = false;
    public boolean soMD5CRC = false;
    public boolean dexMD5CRC = false;
    public boolean zipedCRC = false;

    public Plugin(final String version) {
        this.version = version;

    }

    public JSONObject getpluginConfJSON() {
        return pluginConfJSON;
    }

    public boolean parseConfigFile(final String conf) {
        boolean r = false;
        try {
            if (conf == null || "".equals(conf)) {
                Utils.throwException(-100501, "plugin:[" + version + "],input configuration is incorrect"
                        + ", no parse the conf");
            }

            pluginConfJSON = new JSONObject(conf);
            updatePct = pluginConfJSON.has(UPDATE_PROPOERTION) ? pluginConfJSON.getInt(UPDATE_PROPOERTION) : 0;
            startPct = pluginConfJSON.has(START_PROPORTION) ? pluginConfJSON.getInt(START_PROPORTION) : 0;
            mustUpdate =
                    pluginConfJSON.has(IS_USE_PLUGIN_LAST) ? pluginConfJSON.getBoolean(IS_USE_PLUGIN_LAST) : true;
            JSONArray _download_url = pluginConfJSON.getJSONArray(DOWNLOAD_URL);

            for (int i = 0; i < _download_url.length(); i++) {
                downloadUrl.add(_download_url.getString(i));
            }

            JSONArray _business_url = pluginConfJSON.getJSONArray(BUSINESS_URL);
            for (int i = 0; i < _business_url.length(); i++) {
                businessUrl.add(_business_url.getString(i));
            }
            updateTimeSlice =
                    pluginConfJSON.has(UPDATE_TIME_SLICE) ? pluginConfJSON.getInt(UPDATE_TIME_SLICE) : 0;
            cVer = pluginConfJSON.has(C_VER) ? pluginConfJSON.getInt(C_VER) : 0;
            jVer = pluginConfJSON.has(JAVA_VER) ? pluginConfJSON.getInt(JAVA_VER) : 0;
            confMD5CRC = true;
            r = true;
            LogS.d("plugin:[" + version + "], parse configuration file successfully.");
        } catch (Exception e) {
            confMD5CRC = false;
            LogS.e(e);
            r = false;
            LogS.e("plugin:[" + version + "], parse configuration file failure, the location is:"
                    + confFile + "content:[" + conf + "]" + ". errno:" + LogS.getExceptionAllinformation(e));
        }
        return r;
    }

    /**
     * 从文件读取配置文件
     */
    private String getFileContext(final String url) {
        java.io.File file = new java.io.File(url);
        if (!file.isFile()) {
            return null;
        }
        java.io.InputStream in = null;
        try {
            in = new java.io.FileInputStream(file);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            LogS.e(e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    LogS.e(e);
                }
            }
        }
    }

    public boolean pluginCheck(final String md5, final String file) {
        if (file == null || !new java.io.File(file).isFile()) {
            return false;
        }
        if (PluginManager.myInstance().pluginDebug) {
            return true;
        }
        String actual = new com.misarel.everisk.loaderUtils.MD5().getFileMd5(file);
        return md5 != null && actual != null && actual.equalsIgnoreCase(md5);
    }

    public boolean pluginCheckJar(final String dexFile)
    {
        boolean ok = pluginConfJSON != null && pluginCheck(pluginConfJSON.optString(MD5_DEX, null), dexFile);
        dexMD5CRC = ok;
        return ok;
    }

    public boolean pluginCheckSo(final String soFile)
    {
        boolean ok = pluginConfJSON != null && pluginCheck(pluginConfJSON.optString(MD5_ + platformABI, null), soFile);
        soMD5CRC = ok;
        return ok;
    }

    @Override
    public String toString() {
        return "Plugin{version=" + version + ", jVer=" + jVer + ", cVer=" + cVer + ", abi=" + platformABI
                + ", isUse=" + isUse + ", dexFile=" + dexFile + ", soFile=" + soFile + ", status=" + status + "}";
    }

}
