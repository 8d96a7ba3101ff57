package com.misarel.everisk.loader;

import android.content.Context;
import android.os.Build;

import com.misarel.everisk.agent.Conf;
import com.misarel.everisk.crypt.EncryptImp;
import com.misarel.everisk.gateway.BaseGateWay;
import com.misarel.everisk.gateway.CustomProtocolGateWay;
import com.misarel.everisk.loaderUtils.Elf;
import com.misarel.everisk.loaderUtils.HttpComm;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

public class PluginManager {
    private static PluginManager instance = null;
    private Plugin pluginA = new Plugin("A");
    private Plugin pluginB = new Plugin("B");

    public EncryptImp encrypt = null;
    public boolean pluginUpdate = true;
    public boolean pluginDebug = false;
    private DexClassLoader ClassLoader = null;

    public static int agentID_ORG = 34087;
    public static int agentID = 38183;

    private static int S_WAITTIME = 10;
    private static int S_WAITTIME_MAX = 900;

    private static final String RISK_STUB_DIR = ".RiskStub";
    public static final String RISK_LOADER_SO = "libLoaderRiskStub.so";
    public static final String RISK_STUB_CONFIG = "configure";
    private static String RISK_STUB_START_METHOD = "init";
    private static String RISK_STUB_START_CLASS = "com.misarel.everisk.Agent";


    private PluginManager() {

    }

    /**
     * @param path directory holding the native libraries
     * @return detected CPU ABI
     */
    public String getABI(String path) {
        String cpu_abi = Build.CPU_ABI;//default ABI
        try {
            File origin = null;
            LogS.d("home:[" + path + "] mobile phone default CPU_ABI:" + cpu_abi);
            File f = new File(path);
            if (!f.exists()) {
                LogS.w("location:[" + path + "] is not exist.");
                try {

                    BufferedReader br = new BufferedReader(new FileReader(new File(
                            "/proc/" + android.os.Process.myPid() + "/maps")));
                    String line = br.readLine();
                    while (line != null) {
                        if (line.contains(RISK_LOADER_SO) || line.contains(Plugin.SO_FILE_NAME)) {
                            LogS.d(line);
                            break;
                        }
                        line = br.readLine();
                    }
                    br.close();
                    String[] t = line.split(" ");
                    origin = new File(t[t.length - 1]);
                } catch (final Exception e) {
                    Utils.throwException(5, "read maps file failure,stack:[" + e.getMessage() + "]");
                }
            } else {
                origin = new File(path + File.separator + RISK_LOADER_SO);
                if (!origin.exists()) {
                    origin = new File(path + File.separator + Plugin.SO_FILE_NAME);
                    if (!origin.exists()) {
                        LogS.d("ignore to scan everisk so library，start to scan other so library.");
                        File[] tt = f.listFiles();
                        for (int i = 0; i < tt.length; i++) {
                            if (tt[i].getName().endsWith(".so")) {
                                origin = new File(tt[i].getPath());
                                break;
                            }
                        }
                    }
                }
            }

            if (origin.exists()) {
                Elf elf = new Elf(origin);

                // ELF e_machine values
                switch (elf.getHeader().getMachineType()) {
                    case 3: // EM_386
                        cpu_abi = "x86";
                        break;

                    case 183: // EM_AARCH64
                        cpu_abi = "arm64-v8a";
                        break;

                    case 8: // EM_MIPS
                        if (elf.getHeader().is64bit()) {
                            cpu_abi = "mips64";
                        } else {
                            cpu_abi = "mips";
                        }
                        break;

                    case 62: // EM_X86_64
                        cpu_abi = "x86_64";
                        break;

                    default:
                        cpu_abi = Build.CPU_ABI;
                }
                LogS.d("[" + origin.getAbsolutePath() + "] CPU_ABI:[" + cpu_abi + "].");
            }
        } catch (final Exception e) {
            LogS.e(e);
            LogS.d("default CPU_ABI:[" + cpu_abi + "].");
        }

        return cpu_abi;
    }


    /**
     * 更新Plugin包括conf配置文件
     *
     * @param pl
     * @return
     */
    public Plugin updatePlugin(Plugin pl) {
        int waitTime = 0;
        HttpComm httpc = new HttpComm();
        while (true){
            waitTime += S_WAITTIME;
            if (waitTime > S_WAITTIME_MAX) {
                waitTime = S_WAITTIME_MAX;
            }
            if (waitTime > S_WAITTIME) {
                LogS.i("network not connect. waitTime:" + waitTime + "second.");
            }
            if (!httpc.checkNet()) {
                Utils.sleep(waitTime);
                continue;
            }
            if(CustomProtocolGateWay.isUsed()){ //判断回退逻辑
                CustomProtocolGateWay custom = new CustomProtocolGateWay();
                if (!custom.updatePlugin(pl)){
                    Utils.sleep(waitTime);
                    continue;
                }else{
                    break;
                }
            } else {
                BaseGateWay base = new BaseGateWay();
                if (!base.updatePlugin(pl)) {
                    Utils.sleep(waitTime);
                    continue;
                }else {
                    break;
                }
            }

        }

        LogS.d("update plugins successfully, update info details:" + pl.toString());
        return pl;

    }


    /**
     * 加载jar包
     *
     * @param pl 需要加载的插件信息
     * @return
     */

    //1. collect businessURL
    //2. load the main class
    //3. call via reflection
    public boolean loadPlugin(Plugin pl) {
        LogS.i("PluginManager", "PluginManager.loadPlugin->" + pl);
        // initialize business address
        try {
            /*
            1. Get business address
             */
            for (int i = 0; i < pl.businessUrl.size(); i++) {
                Conf.businessURL.add(pl.businessUrl.get(i));
            }

            /*@android: plugIn start
             */
            File fderIn = new File(pl.dexFile);//jar
            String fdir = fderIn.getParentFile().getParent();
            ClassLoader clazzLoader = PluginManager.class.getClassLoader();
            ClassLoader = new DexClassLoader(pl.dexFile, fdir, null, clazzLoader);

            /*
            2. load main class, look up agent's init method
             */
            String class2Load = RISK_STUB_START_CLASS;
            Class<?> localClass = ClassLoader.loadClass(class2Load);
            Class[] localTypes = {Context.class, String.class};
            Method localMethod = localClass.getMethod(RISK_STUB_START_METHOD, localTypes);
            LogS.d("invoke start... dir:" + Plugin.PLUGIN_HOME_DIR);

            /*
            3. call via reflection
             */
            localMethod.invoke(null, LibProc.myInstance().userContext, pl.soFile);
            LogS.d("start everisk OK,class:[" + class2Load + "]," + "method:["
                    + RISK_STUB_START_METHOD + "].");
            return true;
        } catch (Exception e) {
            LogS.e(e);
        } catch (UnsatisfiedLinkError e) {
            LogS.e(e);
        }
        return false;
    }


    /**
     * 单例
     *
     * @return
     */
    public static synchronized PluginManager myInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }


    public boolean checkLocalPlugin(final Context app, final Plugin p) {
        if (!loadLoacalConfig(app, p)) {
            return false;
        }
        return p.pluginCheckJar(p.dexFile) && p.pluginCheckSo(p.soFile);
    }


    public Plugin debugLocalPlugin(final Context app) {
        Plugin p = pluginA;
        preparePaths(app, p);
        if (pluginDebug && new File(p.dexFile).exists() && new File(p.soFile).exists()) {
            p.isUse = true;
            return p;
        }
        return null;
    }


    public Plugin getAvailablePlugin() {
        if (pluginA.isUse) {
            return pluginA;
        }
        if (pluginB.isUse) {
            return pluginB;
        }
        return null;
    }


    public boolean isUpdatePlugin() {
        return pluginUpdate && !pluginDebug;
    }


    /**
     * 检测当前最新版本是否失效
     *
     * @return
     */
    public boolean isUseLastVersion() {
        Plugin p = getAvailablePlugin();
        return p != null && p.mustUpdate;
    }


    /**
     * 检测当前最新版本是否失效
     *
     * @return
     */
    public boolean lastVersionToOld() {
        if (pluginA.confFile == null || pluginB.confFile == null) {
            return false;
        }
        try {
            String[][] pairs = {{pluginA.confFile, pluginB.confFile}, {pluginA.dexFile, pluginB.dexFile}, {pluginA.soFile, pluginB.soFile}};
            for (String[] pair : pairs) {
                File from = new File(pair[0]);
                if (from.exists() && !Utils.copyFile(new java.io.FileInputStream(from), pair[1])) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LogS.e(e);
            return false;
        }
    }


    /**
     * @param app --Context
     * @param p   --Plugin param,
     * @return result
     */
    public boolean loadLoacalConfig(final Context app, final Plugin p) {
        preparePaths(app, p);
        File conf = new File(p.confFile);
        if (!conf.isFile()) {
            return false;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(conf));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            p.configfrom = 0;
            return p.parseConfigFile(sb.toString());
        } catch (Exception e) {
            LogS.e(e);
            return false;
        }
    }


    /**
     * 加载配置文本
     * @param app    --Context
     * @param p      --aPlugin
     * @param _conf  配置数据
     *               >> return: 是否加载成功
     */
    public boolean loadRemoteConfig(final Context app, final Plugin p, final String _conf) {
        preparePaths(app, p);
        if (!p.parseConfigFile(_conf)) {
            return false;
        }
        p.configfrom = 1;
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(p.confFile);
            out.write(_conf.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            LogS.e(e);
        }
        return true;
    }


    public void preLoadLocalPlugin(final Context app) {
        if (pluginDebug && debugLocalPlugin(app) != null) {
            return;
        }
        if (checkLocalPlugin(app, pluginA)) {
            pluginA.isUse = true;
        } else if (checkLocalPlugin(app, pluginB)) {
            pluginB.isUse = true;
        }
    }


    public Plugin updatePlugin() {
        return updatePlugin(pluginA);
    }

    /** Files of a plugin version under the app's data dir: configure, RiskStub.dex, libRiskStub.so. */
    private void preparePaths(final Context app, final Plugin p) {
        String home = app.getFilesDir().getParent() + File.separator + RISK_STUB_DIR + File.separator + p.version;
        File dir = new File(home);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        Plugin.PLUGIN_HOME_DIR = home;
        p.confFile = home + File.separator + RISK_STUB_CONFIG;
        p.dexFile = home + File.separator + Plugin.DEX_FILE_NAME;
        p.soFile = home + File.separator + Plugin.SO_FILE_NAME;
        p.platformABI = getABI(home);
    }
}
