/*
 * Holds process-wide constants and mutable static state shared by the payment, QR-code, face-scan
 * and voiceprint withdrawal flows, plus a few helpers that read or change that state. Callers read
 * and assign the public fields directly; nothing here coordinates access. getDefaultAID and
 * setDefaultAID cache the card's default application ID in a private field and release the PBOCBSP
 * connection after each call. getTMLOG builds a six-character serial from the clock and a random
 * number. The NFC-selection pair keeps isNFCSelectDefault in step with SharedPreferences and needs
 * appContext to be assigned first.
 */
package Utils;

import Log.BTCLogManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import com.symetor.bean.CardInfo;
import com.symetor.pboc.PBOCBSP;
import com.symetor.pboc.PBOCDEVICE;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

/**
 * Every member is static, so each value is shared by the whole process from class load onward and
 * is never reset here.
 */
public class GlobalInfo {
	public static String CCB_SMS_NO = "95533";
	public static String POS_NO = "1201010000000003";
	
	/**
	 * These status codes and the card-type codes below are two-digit or one-digit strings, so
	 * comparisons have to use equals rather than reference equality.
	 */
	public static final String SYS_CODE = "0130";
	public static final String UNLINED = "03";
	public static final String SUSPEND = "02";
	public static final String LINED = "01";
	public static final String INITIAL = "00";
	public static final String CARD_TYPE_DEBIT = "1";
	public static final String CARD_TYPE_CREDIT = "2";
	public static final String CARD_TYPE_NOTYPE = "0";
	public static final String NN = "99";
	public static final String ATMVH_JYLX_CLOSEALLSWITCH = "05";
	
	public static final String ATMVH_JYLX_ATMSCANFACEDRAW = "06";
	public static final String ATMVH_JYLX_MOBILEPAYSCANFACEDRAW = "07";
	public static final String ATMVH_JYLX_MOBILEPAYVOICEPRINTDRAW = "09";
	
	public static final String ATMVH_JYZLX_CANCLEMORE = "05";
	public static final String ATMVH_JYZLX_CANCLE = "02";
	public static final String ATMVH_JYZLX_QUARY = "04";

	/**
	 * DEFAULT_JINE and SUCCESS hold the same twelve-zero string, so a comparison against either
	 * one also matches the other.
	 */
	public static final String DEFAULT_JINE = "000000000000";
	public static final String SUCCESS = "000000000000";
	public static final String NETWORKERROR = "Network Error!";
	
	public static final String APP_NAME = "com.symetor.atms.mobilepay_forsd";
	
	public static final String INTENTCONTENT = "intentContent";
	public static final String INTENTTAG = "intentTag";
	//掌上生活跳过来的标识，如果是跳过来的，支付完成后跳回去。如果是手机银行那边的，支付完成后跳到手机吧银行
	public static boolean StartFromCCBMB=false;
	//网络错误的异常码，返回（不传给底层），直接在界面弹出错误信息
	public static final int NETACCESSERROR = 40;
	//发送不成功
	public static final int NETWORKRETURNULL=43;
	//脚本文件运行失败的返回码
	public static final int RUNSCRIPTFAIL=0x9999;
	//下载证书的进度
	public static final int DOWNP10BEGIN=52;
	/**
	 * These progress and result codes are ints; each value is distinct within this group except
	 * where noted below.
	 */
	public static final int DOWNP10OK=54;
	public static final int DOWNCERTOK=56;
	public static final int DOWNCONFIRM=57;
	public static final int NOTIFYDOWNCERTSTATE=50;
	public static final int KEYUPDATEBEGIN=51;
	public static final int FETCH_UPDATEINFO_OK = 0;
	//支付过程异常 用户捕捉UI线程出现的异常,然后抛出去
	public static final int EXCEPTION_MSG=1005;

	public static final int GET_CERTIFICATE_SIGN_FAILED = 53;
	//查询终端状态显示的图片

	public static final int SHOUCIKAITONG=1;
	public static final int WEIKAITONGSHUALIANQUKUAN=2;
	public static final int YIKAITONGSHUALIANQUKUAN=3;
	/**
	 * The first-withdrawal and normal-withdrawal codes reuse 2 and 3, the same values as the two
	 * activation states above, so only the context tells the two groups apart.
	 */
	public static final int SHOUCIQUKUAN=2;
	public static final int ZHENGCHANGQUKUAN=3;
	//查询状态显示状态失败
	public static final int ZHUANGTAICHAXUNSHIBAI=1;
	//查询卡状态
	public static final int QUARY_CARD_STATUS = 88;
	public static final int QUARY_CARD_STATUS_VOICE_PRINT = 89;
	//版本更新
	public static final int LOOKUPAPPVERSION = 60;
	public static final int LOOKUPAPPVERSIONFAIL = 61;
	public static final int UPDATEAPPREC = 62;
	
	public static final int UPDATEAPPFAIL = 63;
	public static final int UPDATE_FAILED = 1;
	public static final int UPDATE_MUST = 2;
	public static final int UPDATE_NORMAL = 3;
	
	// db_encry:是否需要对数据库进行加密
	public static final boolean db_encry = true;
	// keyboard_encry:输入界面是否需要用软键盘
	public static final boolean keyboard_encry = false;
	/**
	 * Being final and false, this flag is fixed at compile time for every dialog that reads it.
	 */
	public static final boolean DIALOG_CANCELABLE = false;
	
	//掌密付联机交易码
	public static String tradeCode_init    ="801003"; //初始化交易
	public static String tradeCode_query   ="801004"; //查询交易
	public static String tradeCode_confirm ="801005"; //确定取款交易
	public static String tradeCode_jiachao  ="801007"; //加潮交易
	
	public static boolean isAndroid44 = false;

	public static String EBS_URL  = "http://203.0.113.2:8001/app/InternetPosServlet";
	public static String MP_URL   = "http://203.0.113.2:8001/app/ICClientServlet";
	
	public static String RECENTCARD ="recentcard";
	public static String RECENTDEVICE = "recentdevice";
	//IBS 的版本号，与IBS开发商一致
	public static String CCB_IBSVersion="V5";
	//标记是否点亮，显示不同的效果(新老皮肤)
	public static boolean isLight=false;
	/**
	 * 	---------------------------------------- 显示刷脸取款---------------------------------------------
	 */
	public static final int FACE_REGISTER_MSG = 100;
	public static final int FACE_REGISTER_MSG_FOR_STATE_TWO = 101;
	public static final int FACE_1COMPARE1_MSG = 99;
	public static final int FACE_1COMPAREN_MSG = 98;
	public static final String FACE_REGISTER_CODE  ="FI0041"; //刷脸取款注册
	public static final String FACE_1COMPARE1_CODE  ="FI0042"; //刷脸取款 1比1
	public static final String FACE_1COMPAREN_CODE  ="FI0043"; //刷脸取款 1比N
	private static boolean isForMarketing = true;//是否是展示用的市场版本

	//SHOWALL:是否显示支付方式选择的所有选项
	//若是false，则只显示NFC 和 二维码两个tab
	public static final boolean SHOWALL = true;

	//HAVE_PPSE:是否有调用ppse 这一步
	public static final boolean HAVE_PPSE = true;
	/**
	 * Carries no data; as a final object that is never replaced, it can act as a shared monitor
	 * for synchronized blocks.
	 */
	public static final byte[] sd_lock = new byte[0];
	/**
	 * Must be assigned before getNFCSelect or setNFCSelect runs, since both dereference it without
	 * a null check.
	 */
	public static Context appContext = null;
	public static Context uiActivity = null;
	public static boolean homeFlag = false;
	/**
	 * Starts empty; getDefaultAID treats any value of two characters or fewer as not yet cached.
	 */
	private static String defaultAID="";
	public static boolean supportNFC = false;
	public static boolean isSDNFCOpen = false;
	//卡是否有证书 是否能够在线刷卡
	public static boolean has_sdcard = false;
	// 证书是否正常
	public static boolean sdcard_certificate_normal = false;
	/**
	 * 	---------------------------------------- 网络---------------------------------------------
	 */
	//是否有网络
	public static boolean has_network = true;
	public static boolean isNFCSelectDefault = false;
	public static String nonNFCPhoneHCE1 = "您的手机可使用刷脸取款、声纹取款、转账、线上支付等功能。";
	public static String nonNFCPhoneHCE2 = "您的手机不具备NFC功能，所以不支持刷手机消费。";

	public static final String SEC_VERSION = "1.4.2";
	public static boolean testReply = false;
	/**
	 * 	---------------------------------------- https加密的Ip配置---------------------------------------------
	 */
	public static final String IP_TSM = "203.0.113.241";

	public static final int PORT_TSM = 21009;

	public static final String IP_POSPH = "203.0.113.35";
	public static final int PORT_POSPH = 12335;
	//sdnfc标签问题
	public static String SEID = "";
	public static String ATR = "";
	public static String CHNANELID="88#";
	public static boolean isTestDownCert = true;
	
	/**
	 * The value -1 lies outside the 1 to 3 range of the UPDATE_ result codes, so it can mark "no
	 * update decided yet".
	 */
	public static final int WAITFORUPDATE=-1;
	/**
	 * Created once at class load with argument 0 and shared by every caller.
	 */
	public static PBOCDEVICE sddev = new PBOCDEVICE(0);
	
	public static PowerManager.WakeLock mWakeLock = null;
	public static PowerManager mPowerManager = null;
	public static String appId = "";
	public static CardInfo erweimaCardInfo = null;

	//正常卡的信息，在ATM控制的交易中有屏蔽处，做临时保存
	public static CardInfo erweimaCardInfo_normal = null;
	/**
	 * Amounts are kept as decimal strings, defaulting to "0", not as numbers.
	 */
	public static String erweimaJiner = "0";
	public static String erweimaJiner_nomal = "0";
	public static String preWrite_erweimaJiner = "0";
	public static String erweima_jysjs = null;
	public static String erweimaFpan = "";
	public static String erweimaFpan_normal = "";
	/**
	 * These flags use the Boolean wrapper, so unlike a primitive boolean they can be assigned
	 * null, and unboxing a null throws.
	 */
	public static Boolean erweima_atm_drive_flag = false;
	public static String erweima_qukuan_limit = "5000";
	public static Boolean erweima_atm_drive_exp_flag = false;
	
	public static Boolean erweima_preWrite_jiner_flag = false;
	public static String ERWEIMA_FLAG = "erweimaflag";
	public static boolean ErWerMaTime=false;
	public static boolean erweima_isFirstGetTime = true;
	public static boolean erweima_isNeedResetTime = false;
	/**
	 * Captured when the class loads; the first-get and reset flags control when timing code
	 * replaces it.
	 */
	public static Date erweima_startTime = new Date();

	//版本更新的状态，默认是不更新
	public static int UPDATESTATE=WAITFORUPDATE;
	public static final String STORAGE_MEDIA_TYPE_CARD = "1";
	public static final String STORAGE_MEDIA_TYPE_BRACELET = "6";//手环
	public static final String STORAGE_MEDIA_TYPE_HCE = "4";
	//cal_55field 标识，true 新的55域度取算法，false，原55域的算法
	public static Boolean cal_55field_new = true;

	//红包:是否有这个
	public static boolean hongbao = false;
	//是否第一次进入下载证书界面
	public static boolean firstdownloadcardpage = false;
	//当前用的是第几套证书
	public static int currentCertificate = -1;
	//安卓的版本
	public static String androidVersion = Build.VERSION.RELEASE;
	public static String HCE_POS_NO = "0201000000000A62";
	//龙支付下载HCE的标识
	public static boolean isDragonPayDownHCE=false;
	public static Boolean scanFace_atm_drive_flag = false;
	//刷脸取款的开关状态：
	public static int scanFaceState = 2;//1:开启上线端现金保护。此时只能上线端现金保护
	public static String erweimaInfo = "";
	/**
	 * Only the reference is final; the map's entries can be added or removed from anywhere.
	 */
	public static final HashMap<String, String> Cst_IDHashMap = new HashMap<String, String>();
	public static String randomCellNo = "13800000000";
	public static int FACE_AUDIT = 0;//额外环节，0：代表额外环节；1：代表无额外环节；默认0
	public static boolean isQuaried = false;
	public static final HashMap<String, Boolean> scanfaceCardStatusMap = new HashMap<String, Boolean>();
	//刷脸补钞加潮标志位
	public static Boolean shualian_atm_drive_flag = false;
	//刷脸补钞加潮的卡信息
	public static CardInfo shualianCardInfo = null;
	//刷脸补钞加潮的金额
	public static String shualianJiner = "0";

	//指定时间内，无进一步操作认定为超时
	//指定时间为半小时
	public static long shualianTotalTime = 1800000L;
	public static String SCANFACE_CARDNO = "scanfaceCard";
	//mobilepay abnormal,ATM刷脸取款计时使用
	public static boolean isFirstGetTime = true;
	//是否需要重置计数时间
	public static boolean isNeedResetTime = false;
	/**
	 * Shares the class-load timestamp behaviour of erweima_startTime but belongs to the face-scan
	 * timer flags beside it.
	 */
	public static Date startTime = new Date();
	public static String SCANFACE_FLAG = "scanfaceflag";
	public static String SCANFACE_ATM_DRIVE_FLAG = "scanfaceatmdriveflag";
	public static boolean scanfaceTime = false;
	public static String SCANFACE_BUTTON_NAME="龙支付取款";
	public static String SCANFACE_CARD_FLAG = "SF";

	public static String VOICE_ERWEIMA_INFO = null;
	public static Boolean voiceprint_atm_drive_flag = false;
	public static final HashMap<String, Boolean> VoicePrintCardStatusMap = new HashMap<String, Boolean>();
	/**
	 * Short tags that tell voiceprint card entries apart from the face-scan "SF" entries.
	 */
	public static String VOICEPRINT_CARD_FLAG = "VP";
	public static String codewords = "";
	public static String SCORESTRING = "";
	public static Boolean VOICE_SETTING = false;
	
	//声纹：首次开通 首次取款 正常取款
	public static final String VOICE_SHOUCIKAITONG="1";
	/**
	 * The voiceprint stage codes are strings, while the face-scan stage codes above are ints with
	 * the same digits.
	 */
	public static final String VOICE_SHOUCIQUKUAN="2";
	public static final String VOICE_ZHENGCHANGQUKUAN="3";
	//声纹取款信息
	public static CardInfo voice_erweimaCardInfo = null;
	
	public static CardInfo voice_erweimaCardInfo_abnormal = null;
	//正常卡的信息，在ATM控制的交易中有屏蔽处，做临时保存
	public static CardInfo voice_erweimaCardInfo_normal = null;
	public static String voice_erweimaJiner = "0";
	public static String voice_erweimaJiner_normal = "0";
	public static String voice_preWrite_erweimaJiner = "0";
	public static String voice_preWrite_erweimaJiner_normal = "0";
	//声纹计时
	public static String VOICEPRINT_FLAG = "voiceprintflag";
	public static boolean voicePrintTime = false;
	public static String VOICEPRINT_CODEWORD_FLAG = "voiceprintcodewordflag";
	public static String VOICEPRINT_SCORE_FLAG = "voiceprintscoreflag";
	public static boolean voice_isFirstGetTime = true;
	public static boolean voice_isNeedResetTime = false;
	public static Date voice_startTime = new Date();
	//声纹取款的RZXX
	public static String voice_rzxx="";
	//54参数里的分数
	public static String voice_score="";
	public static String voice_score_limit="";
	//ATM报文修改判断是刷脸取款还是补钞加潮
	public static String shualianjiachao_flag = "ATMUNLOCK";
	/**
	 * Returns the cached ID when it is longer than two characters, without touching pboc.
	 * Otherwise it queries the card, caches the answer and disconnects. If getDefaultApp throws,
	 * Disconnect is skipped, the error is only logged, and the method returns whatever defaultAID
	 * held before, possibly the empty string.
	 */
	public static String getDefaultAID(PBOCBSP pboc){
		String str = "";
		if(defaultAID.length() > 2)
			return defaultAID;
		else{
			try {
				defaultAID = pboc.getDefaultApp();
				pboc.Disconnect();
			} catch (Exception e) {
				BTCLogManager.logI(e.toString());
			}
			str =defaultAID;
		}
		return str;
	}
	/**
	 * The cache is updated only after SetDefaultCard returns. If the call throws, defaultAID keeps
	 * its old value, Disconnect is skipped and the error is only logged.
	 */
	public static void setDefaultAID(String AID, PBOCBSP pboc){
		try {
			pboc.SetDefaultCard(AID);
			defaultAID = AID;
			pboc.Disconnect();
		} catch (Exception e) {
			BTCLogManager.logI(e.toString());
		}
	}

	/**
	 * Appends a zero-padded random number from 0 to 999 to the current HHmmss time and keeps the
	 * last six characters. Example: at 14:05:09 with a random value of 7, "140509" + "007" =
	 * "140509007", which is cut to "509007". The result is the last minute digit, the seconds and
	 * three random digits.
	 */
	public static String getTMLOG(){
		Random rand = new Random();
		int dom = Math.abs(rand.nextInt()) % 1000;
		String dom_str = dom + "";
		if (dom_str.length() == 1) dom_str = "00" + dom_str;
		else if (dom_str.length() == 2) dom_str = "0" + dom_str;
		// Uses the device's default time zone, so the digits follow local time.
		SimpleDateFormat df = new SimpleDateFormat("HHmmss");
		String tm_log = df.format(new Date()) + dom_str;
		tm_log = tm_log.substring(tm_log.length() - 6);
		return tm_log;
	}

	/**
	 * Lists the three deal steps in order, so their ordinals run 0, 1, 2.
	 */
	public enum g_deal_no {
		deal_init,
		deal_query,
		deal_confirm
	}

	/**
	 * Reads key "nfc" from the "defaultCard" preferences, yielding false if it was never written,
	 * and overwrites the static field so it mirrors the stored value.
	 */
	public static boolean getNFCSelect(){
		SharedPreferences sp = appContext.getSharedPreferences("defaultCard", Context.MODE_PRIVATE);
		isNFCSelectDefault = sp.getBoolean("nfc", false);
		BTCLogManager.logI("NFC 默认选择方式为" + isNFCSelectDefault);
		return isNFCSelectDefault;
	}

	/**
	 * commit writes synchronously on the calling thread, and the static field changes only after
	 * the write call returns.
	 */
	public static void setNFCSelect(boolean nfcSelect){
		SharedPreferences sp = appContext.getSharedPreferences("defaultCard", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean("nfc", nfcSelect);
		e.commit();
		isNFCSelectDefault = nfcSelect;
		BTCLogManager.logI("NFC 默认选择方式为" + isNFCSelectDefault);
	}

}
