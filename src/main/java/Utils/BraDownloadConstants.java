/*
 * Holds shared constants for the wristband card download flow: integer message and request codes,
 * two server host and port pairs, fixed terminal numbers, storage media type codes, and a
 * process-wide production/test switch. Most values are final, but CCB_IBSVersion, POS_NO,
 * HCE_POS_NO, OK and ISPRODUCTION are plain statics that any code can change at runtime.
 */
package Utils;

/**
 * 手环锁的常量类
 *
 */
public class BraDownloadConstants {
	
	/**
	 * WRIST_CARD, WRIST_START and WRIST_END are the consecutive values 0x1001 to 0x1003; BraUtils
	 * sends WRIST_CARD as a Handler message with obj set to true once a non-empty AID list has
	 * been read.
	 */
	public final static int WRIST_CARD=4097;   //extra中有多少手环
	
	public final static int WRIST_START=4098;//手环下载开始
	
	public final static int RUNSCRIPTFAIL = 0x9999;

	public final static int NETACCESSERROR = 0x28;
	
	public final static int WRIST_END=4099; //全部下载完成
	
	/** 申请短信验证码*/
	public final static int GET_MESSAGE_VERIFY_CODE= 0x0205;
	
	/** 提交验证码及APP申请*/
	public final static int COMMIT_MESSAGE_VALIDATE_CODE_AND_APP_APPLY= 0x0206;
	
	/** 根据凭证申请密钥下载一码付卡*/
	public final static int TSM_CARD_DOWNLOAD= 0x0207;
	
	/** 用户身份验证*/
	public final static int USER_ID_VERIFY_REQUEST= 0x0204;
	
	/** 用户身份验证，TSM返回一码付结果*/
	public final static int  NOTIFY_TSM_CARD_DOWNLOAD_FINISH= 0x0208;
	
	/**TSM返回一码付删除结果*/
	public final static int  NOTIFY_TSM_CARD_DELETE_FINISH= 0x0210;

	/** 用户身份验证，删除一码付卡*/
	public final static int DELET_CARD= 0x0209;

	/** 用户身份验证，删除一码付卡不需要验码*/
	public final static int DELET_CARD_Only= 0x0211;

	/**
	 * The request codes are hex, so 0x0209 is followed by 0x0210 and 0x0211 rather than 0x020A;
	 * new codes must avoid every value already used in this series.
	 */
	public final static int SE_CHECK = 0x0212;
	
	/**TSM服务器后台*/
	public final static String IP_TSM = "203.0.113.1";
	public final static int PORT_TSM = 21009;
	
	//POSPH
	public final static String IP_POSPH = "203.0.113.2";
	public final static int PORT_POSPH = 12335;
	
	//网络异常
	public final static int NETWORK_EXCEPTION = 0x0300;
	
    public static String CCB_IBSVersion = "V5";
	
	/**
	 * Not final despite the fixed-value note, so an assignment anywhere in the program changes it
	 * for all readers.
	 */
	public static String POS_NO="1201010000000003";//固定值
	
	public static String HCE_POS_NO="0201000000000A62";
	
	public static String OK="00";
	
	//标识一码付HCE
	public static final String STORAGE_MEDIA_TYPE_HCE = "4";
	
	public static final String STORAGE_MEDIA_TYPE_CARD = "1";
	
	public static final String STORAGE_MEDIA_TYPE_BRACELET = "6";

	/*********************是否是生产环境******************************/
	private static boolean ISPRODUCTION = false;
	
	/**
	 * 是否是生产环境
	 * 
	 * @return true生产、false测试
	 */
	public static boolean isISPRODUCTION() {
		return ISPRODUCTION;
	}
	
	/**
	 * 是否是生产环境
	 * 
	 * @param iSPRODUCTION
	 * true：生产、false测试
	 */
	public static void setISPRODUCTION(boolean iSPRODUCTION) {
		// Writes a single static flag, so every later call to isISPRODUCTION in the process
		// returns this value until it is set again.
		ISPRODUCTION = iSPRODUCTION;
	}
	
}
