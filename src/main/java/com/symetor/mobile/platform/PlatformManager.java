/*
 * Carries out each request as a lazily created singleton. It loads app info and the local database
 * of system parameters and transaction attributes, then finds the txcode in the parameters and
 * looks up that transaction's attributes. Next it runs the configured before and after actions,
 * picks a channel system from the channel type, and sends the request as a string, bitmap or
 * version check. While the request runs, the transaction attribute is held in a ThreadLocal so
 * channel systems on the same thread can read it through getSysTxattr. initConfig and getSYSPARAS
 * can also create the database and the caches.
 */
package com.symetor.mobile.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetor.mobile.platform.actionflow.CallFilterFlow;
import com.symetor.mobile.platform.actionflow.CallISO_GBK;
import com.symetor.mobile.platform.actionflow.OperationFlow;
import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.db.DBUtil;
import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.exception.ParseDataException;
import com.symetor.mobile.platform.system.B2BSystem;
import com.symetor.mobile.platform.system.B2CSystem;
import com.symetor.mobile.platform.system.BaseSystem;
import com.symetor.mobile.platform.system.CCBSystem;
import com.symetor.mobile.platform.system.JSSystem;
import com.symetor.mobile.platform.system.MBSSystem;
import com.symetor.mobile.platform.system.PICSystem;
import com.symetor.mobile.platform.system.VersionManageSystem;
import com.symetor.mobile.platform.threadpool.Platform_ThreadPools;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.mobile.platform.utils.PlatformUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * -功能 平台请求管理类 <br>
 */
public class PlatformManager {

    /**
     * 单例实例
     */
    private static PlatformManager mManager;

    // 单例字节锁
    private static byte[] lock = new byte[] { };

    /**
     * 当前上下文
     */
    protected Context mContext;

    /**
     * 当前交易码
     */
    protected String mTxcode;

    /**
     * 系统参数
     */
    protected HashMap<String, String> mSysParas;

    /**
     * 交易码对应的交易属性
     */
    protected HashMap<String, SYS_TXATTR> sys_TXATTR_map;

    /**
     * 当前交易属性，每个请求线程各自一份
     */
    protected final ThreadLocal<SYS_TXATTR> mSYS_TXATTR = new ThreadLocal<SYS_TXATTR>();

    /**
     * 数据库工具
     */
    protected DBUtil mDB;

    /**
     * 应用信息
     */
    protected AppInfo mAppInfo;

    /**
     * tester过来参数,临时使用
     */
    protected HashMap<String, String> localResponse;

    /**
     * 获取单例实例
     * 
     * @return PlatformManager
     */
    protected static PlatformManager getInstance() {
        // The static getters read mManager directly, so getInstance must have run before they are
        // called, or they throw NullPointerException.
        if ( mManager == null ) {
            mManager = new PlatformManager();
        }
        return mManager;
    }

    /**
     * -构造函数 <br>
     */
    private PlatformManager() {
        super();
    }

    /**
     * 按交易属性选择渠道系统并发送请求
     * 
     * @throws NetworkException
     * @throws ParseDataException
     * @return Object
     */
    protected Object doFetch( Context context, HashMap<String, String> params, String url ) {
        //初始化APPInfo
        if ( mManager.mAppInfo == null ) {
            // init app info
            mManager.mAppInfo = AppInfo.getAppInfo(context);
            // 向BaseSystem传递AppInfo
            BaseSystem.mAppInfo = mManager.mAppInfo;
        }

        // Context and txcode live on the shared singleton, so concurrent requests overwrite each
        // other's; this request reads its own txcode and keeps its attribute per thread.
        mManager.mContext = context;
        // 当前数据库只初始化一次
        synchronized (lock) {
            // init DB
            if ( mManager.mDB == null ) {
                // Guarded by lock, so two first requests on different threads create the database
                // and load the caches once. mSysParas and sys_TXATTR_map then stay fixed until
                // initConfig replaces them.
                MbsLogManager.logD("init DB....");
                mManager.mDB = new DBUtil(context);
                mSysParas = mManager.mDB.iniSys_paras();
                sys_TXATTR_map = mManager.mDB.iniSys_txattrs();
            }
        }
        // Becomes true only through a configured after action named CallISO_GBK, and is then
        // passed on to request_String.
        boolean isCallIso_Gbk = false;
        // 获取txcode
        String mTxcode = null;
        // The txcode key is matched case-insensitively and the first match wins; for example, a
        // map holding TXCODE=A1 gives txcode A1. HashMap iteration order is unspecified, so a map
        // holding both txcode and TXCODE may yield either value.
        Iterator<String> key_iterator = params.keySet().iterator();
        while ( key_iterator.hasNext() ) {
            String temp = key_iterator.next();
            if ( "txcode".equalsIgnoreCase(temp) ) {
                mTxcode = params.get(temp);
                break;
            }
        }

        mManager.mTxcode = mTxcode;
        String mChannelType = null;
        SYS_TXATTR mSYS_TXATTR;
        OperationFlow mOperationFlow;
        // 获取返回交易包类型
        String mPakageType;
        // 有txcode的走这里
        if ( mTxcode != null ) {

            // Every txcode sent must have an entry in sys_TXATTR_map, because the attribute is
            // dereferenced without a null check. The lookup uses the value exactly as given, with
            // its case unchanged.
            mSYS_TXATTR = sys_TXATTR_map.get(mTxcode);
            mChannelType = mSYS_TXATTR.getChannelType();
            mPakageType = mSYS_TXATTR.getPakageType();

            // OperationFlow derives from the attribute the named actions to run before and after
            // the request. Only the names CallFilterFlow and CallISO_GBK are acted on here,
            // matched case-insensitively.
            mOperationFlow = new OperationFlow(mSYS_TXATTR);
            HashMap<String, Class> mAction_before_map = mOperationFlow.getActionBefore_Map();

            if ( mAction_before_map.size() > 0 ) {
                for ( String action_type : mAction_before_map.keySet() ) {
                    if ( action_type.equalsIgnoreCase("CallFilterFlow") ) {
                        CallFilterFlow mCallFilterFlow = new CallFilterFlow();
                        // The filter returns the map used from here on, so the channel system
                        // receives the filtered parameters.
                        params = mCallFilterFlow.excute(params);
                    }
                }
            }
            HashMap<String, Class> mAction_after_map = mOperationFlow.getActionAfter_Map();
            if ( mAction_after_map.size() > 0 ) {
                for ( String action_type : mAction_after_map.keySet() ) {
                    if ( action_type.equalsIgnoreCase("CallISO_GBK") ) {
                        CallISO_GBK mCallISO_GBK = new CallISO_GBK();
                        isCallIso_Gbk = CallISO_GBK.excute();
                    }
                }
            }

        }
        // 没有TXCODE的走这里
        else {
            mSYS_TXATTR = null;
            // Requests without a txcode are classified by PlatformUtils: 1 selects the picture
            // channel, 2 the version check channel, and any other result the JS channel. These
            // requests carry no transaction attribute.
            int check_result = PlatformUtils.checkNoTxcodeType(params);
            if ( 1 == check_result ) {
                mChannelType = Constants.CHANNEL_TYPE_PIC;
            } else if ( 2 == check_result ) {
                mChannelType = Constants.CHANNEL_TYPE_APPVERSION;
            } else {
                mChannelType = Constants.CHANNEL_TYPE_JS;
            }
        }
        // 渠道系统在本线程内读取当前交易属性
        mManager.mSYS_TXATTR.set(mSYS_TXATTR);
        BaseSystem<Object> mSystem = null;
        Object object = null;
        try {

            // A channel type outside the seven constants leaves mSystem null. The request call
            // below then throws NullPointerException, which the generic catch swallows, so doFetch
            // returns null.
            if ( mChannelType.equals(Constants.CHANNEL_TYPE_0) ) {
                mSystem = B2CSystem.getB2CSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_1) ) {
                mSystem = B2BSystem.getB2BSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_2) ) {
                mSystem = MBSSystem.getMBSSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_3) ) {
                mSystem = CCBSystem.getCCBSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_JS) ) {
                mSystem = JSSystem.getJSSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_PIC) ) {
                mSystem = PICSystem.getPicSystem(context, params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_APPVERSION) ) {
                mSystem = VersionManageSystem.getVersionManageSystem(context, params);
            }

            if ( mSYS_TXATTR != null ) {
                MbsLogManager.logD("#PlatfromManager# doFetch#" + mSYS_TXATTR.toString());
            }

            String mCharacterEncoding;
            // Without an attribute the response is decoded as UTF-8; otherwise the transaction's
            // configured encoding is used.
            if ( mSYS_TXATTR == null ) {
                mCharacterEncoding = "UTF-8";
            } else {
                mCharacterEncoding = mSYS_TXATTR.getCharacterEncoding();
            }

            if ( mChannelType.equals(Constants.CHANNEL_TYPE_PIC) ) {
                // A null url sends an empty address; otherwise url is a key into the system
                // parameters. For example, url X sends mSysParas.get(X), which is null when that
                // key is absent.
                object = mSystem.request_Bitmap(url == null ? "" : mSysParas.get(url), params);
            } else if ( mChannelType.equals(Constants.CHANNEL_TYPE_APPVERSION) ) {
                object = mSystem.request_VersionManage(url == null ? "" : mSysParas.get(url), params);
            } else {
                object = mSystem.request_String(url == null ? "" : mSysParas.get(url), params, mCharacterEncoding, isCallIso_Gbk);
            }

        } catch ( ParseDataException e ) {
            e.printStackTrace();
            // Parse and network failures are rethrown as new exceptions without the original as
            // cause. Callers can still tell the two apart by type and map them to error codes.
            throw new ParseDataException();
        } catch ( NetworkException e ) {
            e.printStackTrace();
            throw new NetworkException();
        } catch ( Exception e ) {
            // Any other exception is printed and swallowed, leaving object null, and
            // PlatformController then reports a failure.
            e.printStackTrace();
        }

        return object;
    }

    /**
     * 获取指定渠道系统的Cookies <br>
     * <br>
     * 
     * @return String
     */
    protected String getCookies( Context context, String sys ) {
        String cookies = null;
        if ( Constants.CHANNEL_TYPE_0.equals(sys) ) {
            cookies = B2CSystem.getCookies();
        } else if ( Constants.CHANNEL_TYPE_1.equals(sys) ) {
            cookies = B2BSystem.getCookies();

        } else if ( Constants.CHANNEL_TYPE_2.equals(sys) ) {
            cookies = MBSSystem.getCookies();

        } else if ( Constants.CHANNEL_TYPE_3.equals(sys) ) {
            cookies = CCBSystem.getCookies();

        } else if ( Constants.CHANNEL_TYPE_JS.equals(sys) ) {
            cookies = JSSystem.getCookies();

        } else if ( Constants.CHANNEL_TYPE_PIC.equals(sys) ) {
            cookies = PICSystem.getCookies();
        }
        // An unknown channel code, including the version check code, or a null cookie gives the
        // fixed cookie name with an empty value. For example, sys 2 returns that name followed by
        // MBSSystem's cookie string.
        if ( cookies == null ) {
            cookies = "";
        }
        return "CCBIBS1=" + cookies;
    }

    /**
     * 获取SYS_TXATTR对象
     * 
     * @return SYS_TXATTR
     */
    public static SYS_TXATTR getSysTxattr() {
        // Returns the attribute stored by the current thread's latest doFetch. It is null for
        // requests without a txcode and for threads that never ran doFetch.
        return mManager.mSYS_TXATTR.get();
    }

    /**
     * 获取sys_para对象
     * 
     * @return HashMap<String,String>
     */
    public static HashMap<String, String> getSysPara() {
        // Returns the cached map itself rather than a copy, so a caller's changes affect all later
        // requests.
        return mManager.mSysParas;
    }

    /**
     * 设置Tester存的tx定制返回
     * 
     * @param localResponse
     */
    public void setLocalResponse( HashMap<String, String> localResponse ) {
        this.localResponse = localResponse;
    }

    /**
     * 获取Tester存的tx定制返回
     * 
     * @return HashMap<String,String>
     */
    public static HashMap<String, String> getLocalResponse() {
        return mManager.localResponse;
    }

    /**
     * 初始化配置，TESTER专用
     * 
     * @param context
     * @param sqlList
     * @param db_version
     * @param localResponse
     */
    public void initConfig( Context context, List<String> sqlList, int db_version, HashMap<String, String> localResponse ) {

        // 定义一个SharedPreferences对象
        SharedPreferences msharedPreferences = context.getSharedPreferences("INITDB_TX", Context.MODE_PRIVATE);
        // 设置tester专用的本地返回参数
        PlatformManager.getInstance().setLocalResponse(localResponse);
        // 获取数据库初始化状态，true表示初始化成功，false表示初始化失败
        boolean exeSuccessBoolean = msharedPreferences.getBoolean("exeSuccess", false);
        // 获取当前版本号
        int mInt = msharedPreferences.getInt("PLATFORM_DB_VERSION", 1);
        // The stored version only increases: a lower or equal db_version leaves it untouched, and
        // with nothing stored the default read is 1.
        if ( mInt < db_version ) {
            msharedPreferences.edit().putInt("PLATFORM_DB_VERSION", db_version).commit();
        }

        // With a null sqlList only the version and the local response are recorded, and the
        // existing database and caches stay as they are.
        if ( sqlList != null ) {

            // 有初始化语句时执行数据库初始化
            mManager.mDB = new DBUtil(context, sqlList);
            // The success flag is saved before the caches are reloaded, so exeSuccess reflects
            // initSystemDB even if loading the parameters fails later.
            boolean result = mManager.mDB.initSystemDB();
            msharedPreferences.edit().putBoolean("exeSuccess", result).commit();
            mSysParas = mManager.mDB.iniSys_paras();
            sys_TXATTR_map = mManager.mDB.iniSys_txattrs();

        }

    }

    /**
     * 线程池，内部调用方法
     */
    public void runThread( Runnable command ) {
        // 初始化线程池
        Platform_ThreadPools fullThreadpool = Platform_ThreadPools.getInstance();
        // Runs the command on the shared Platform_ThreadPools instance rather than on a new
        // thread.
        fullThreadpool.submit(command);

    }

    /**
     * 获取遗留系统参数<br>
     * <br>
     * 
     * @param sysTxattrs 参数类型
     * @return String
     */
    public String getSYSPARAS( Context context, String sysTxattrs ) {

        // init app info
        if ( mManager.mAppInfo == null ) {
            // This is the same lazy setup as in doFetch, so this call can be the first one that
            // creates the app info, the database and the caches.
            mManager.mAppInfo = AppInfo.getAppInfo(context);
            // 向BaseSystem传递AppInfo
            BaseSystem.mAppInfo = mManager.mAppInfo;
        }
        if ( mManager.mDB == null ) {
            // init DB
            MbsLogManager.logD("init DB....");
            mManager.mDB = new DBUtil(context);
            mSysParas = mManager.mDB.iniSys_paras();
            sys_TXATTR_map = mManager.mDB.iniSys_txattrs();
        }

        // A null key returns an empty string, while a key missing from the table returns null.
        return sysTxattrs == null ? "" : mSysParas.get(sysTxattrs);
    }

}
