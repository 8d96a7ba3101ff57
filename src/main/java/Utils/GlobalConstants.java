/*
 * Collects shared string and integer codes for card transactions, server message framing and
 * response handling. It also holds a few mutable static fields for runtime state such as network
 * flags, card type, device identifiers and the time offset from the server.
 */
package Utils;

public class GlobalConstants {

    /**V5接口地址*/
    public static final String V5_ADDRESS = "http://203.0.113.31:8001/app/B2CMainB1L1?CCB_IBSVersion=V5&SERVLET_NAME=B2CMainB1L1&PT_STYLE=2&";
    public static final String PWD_ADDRESS = "http://203.0.113.31:8001/app/V5/CN/STY2/FAK0000.jsp";


    /**Tag*/
    public static final String OFF_LINEAUTHENTYPE = "off_lineauthen";
    public static final String GENERATEACSEQ = "ACSEQUENCE";
    public static final String CDOLVALUE = "CdolValue";
    public static final String FORMATACRESDATA = "formatACRes";
    public static final String SCRIPTRET = "script";

    /**
     * Cryptogram type codes written in hex: AAC is 00, TC is 40 and ARQC is 80.
     */
    public static final String AAC = "00";
    public static final String TC = "40";
    public static final String ARQC = "80";
    /**
     * These two add the 0x10 bit to TC and ARQC, so 40 becomes 50 and 80 becomes 90.
     */
    public static final String TCANDCDA = "50";
    public static final String ARQCANDCDA = "90";
    public static final String ApidForSE = "D1560001010001600000000100000000";
	public static final String ApidForDebitCard = "a000000333010101";
	public static final int PWDBACK = 0;
	public static final int APPCHIPER = 4;
	
	//运营商标识
	public static final String OPREATER_CODE_CMCC = "00";//中国移动卡对应的标识
	public static final String OPREATER_CODE_CUCC = "01";//中国联通卡对应的标识
	public static final String OPREATER_CODE_CMCC_2 = "02";//中国移动卡对应的标识
	public static final String OPREATER_CODE_CT = "03";//中国电信卡对应的标识
	
	//不同手机pan码取得方式的描述
	public static final String PAN_HAND_WRITE = "01";//手写卡号
	public static final String PAN_CONTACT_MAGNETIC = "02";//接触型磁条卡磁道读取的pan码  BCM3568  mt6205  sei606
	public static final String PAN_CONTACT_MAGNETIC_2 = "90";//接触型磁条卡磁道读取的pan码 安卓机
	public static final String PAN_CONTACT_IC = "05";//接触型IC卡读取
	public static final String PAN_CONTACT_IC_FAKE = "95";//接触型IC卡读取(伪)  sei606
	public static final String PAN_NONCONTACT_IC_PBOC = "98";//非接PBOC卡读取
	public static final String PAN_NONCONTACT_IC_MSD = "91";//非接MSD模式
	public static final String PAN_NONCONTACT_IC = "07";//非接卡读取
	public static final String PAN_UNKNOWN = "00";//未知途径
	//PIN的标识符
	public static final String PIN_CONTAIN = "1";//Wrap含有PIN
	public static final String PIN_OTHER = "3";//磁条卡，本地存储密码
	public static final String PIN_NOT_CONTAIN = "2";//不含PIN包装成WRAP
	public static final String PIN_UNKONWN = "0";//不知道Wrap是否包含PIN
	//终端验证方式结果的标识
	public static final int DDA = 2;//DDA方式
	/**
	 * SDA, CDA and DDA take 0, 1 and 2, while the certificate selectors below reuse 0 and 1, so an
	 * int on its own does not show which group it came from.
	 */
	public static final int SDA = 0;//SDA方式
	public static final int CDA = 1;//CDA方式
	public static final int ISSUEDBANKCERT = 0;//发卡行公钥证书
	public static final int ICCardCERT = 1;//IC卡公钥证书
	//不同手机卡数据存储方式的描述
	public static final int DANAMICAPPDATA = 2;//动态数据
	/**
	 * The data storage codes start at 2 and 3, so they stay apart from the certificate selectors 0
	 * and 1.
	 */
	public static final int STATICAPPDATA = 3;//静态数据

    /**TMS Package Format*/
	public static final String TMSBEGIN = "<?xml version='1.0' encoding='utf-8'?>" +
			"<tsm>" +
			"<person_payment_envtype>102</person_payment_envtype>" +
			"<terminalID>13888888888</terminalID>" +
			"<safety_equipment>4444444444444</safety_equipment>" +
			"<payment_carrier>92837491873</payment_carrier>" +
			"<senderID>3000000000</senderID>" +
			"<receiverID>1FFFFF</receiverID>" +
			"<receiverWorktype>1</receiverWorktype>" +
			"<interfaceVersion>01.01.00</interfaceVersion>" +
			"<transTimeSource>20130916332002</transTimeSource>" +
			"<transTimeDestination />" +
			"<transNoSource>0000</transNoSource>" +
			"<transNoDestination />" +
			"<transType>0024</transType>";
	/**
	 * TMSBEGIN leaves the tsm element open after transType, so any elements placed between
	 * TMSBEGIN and TMSEND become its remaining children.
	 */
	public static final String TMSEND = "</tsm>";

	//测试环境下双系统切换是校验时间，错误返回500  正确返回200，测试环境无此服务则返回 201 202 依次代替 服务器yyyyMMdd hhmmss
	public static final Integer CONNECTION_GETDATA_SUCCESS = 200;
	/**
	 * Three codes count as success and one as failure; any other status matches none of them.
	 */
	public static final Integer CONNECTION_GETDATA_SUCCESS_1 = 201;
	public static final Integer CONNECTION_GETDATA_SUCCESS_2 = 202;
	public static final Integer CONNECTION_GETDATA_FAILE = 500;
	/**
	 * These three are not final: they are runtime state that any class can change, and
	 * SERVER_TIME_DIFFER starts at -1.
	 */
	public static boolean NETWORK_FLAG = false;
	public static boolean TIME_DIFFER_STATE = false;
	public static long SERVER_TIME_DIFFER = -1;
	

	
	//FLF/Authorize
	public static final String BALANCEINQUERY = "31";
	public static final String CARDHOLDERTRANSFER = "40";
	public static final String EWALLETRECHARGER = "60";

	//卡类型标识
	public static final Integer CARD_TYPE_DEBIT		=	0;
	/**
	 * CARD_TYPE_DEBIT is 0 here while DEBIT below is 1, so the two debit and credit encodings
	 * cannot be swapped for each other.
	 */
	public static final Integer CARD_TYPE_CREIT		=  	1;

    /**USER INFO*/
	//APP安全检查返回正常
	public static final Integer ONLINE_SUCCESS = 0;
	public static final Integer ONLINE_FAILED = 1;
	//终端验证方式结果验证：第一验证方式或第二验证方式
	public static final Integer VERIFY = 0;
	public static final Integer UNVEFIFY = 1;

    /**
     * FIRST and SECOND use the same values 0 and 1 as VERIFY and UNVEFIFY, and as ONLINE_SUCCESS
     * and ONLINE_FAILED.
     */
    public static final Integer FIRST = 0;
    public static final Integer SECOND = 1;

	//终端验证结果状态：AUTHORIZEONLINE：立即进入授权
	public static final Integer AUTHORIZEONLINE = 0;
	//SUSPENDTRANSACTION:接口暂停交易
	public static final Integer SUSPENDTRANSACTION = 1;
	//ENDTRANSACTION:结束交易
	public static final Integer ENDTRANSACTION = 2;

	//发卡行授权：状态
	//ISSUEDBANKVERIFY：需要发卡行授权
	public static final Integer ISSUEDBANKVERIFY = 0;
	//不需要发卡行授权
	public static final Integer UNNEEDISSUEDVEFIRY = 3;
	//发卡行授权成功
	public static final Integer ISSUEDVEFIRYSUCC = 1;
	//发卡行授权失败
	public static final Integer ISSUEDVEFIRYFAIL = 2;

	//终端风险
	public static final Integer REJECT = 0;
	/**
	 * REJECT and AUTHORIZE are 0 and 1, the same values as the unrelated pairs above.
	 */
	public static final Integer AUTHORIZE = 1;

    /**借记贷记判断*/
	public static final Integer DEBIT = 1;
	public static final Integer CREDIT = 0;

	//如果为电子现金以GPO返回结果为准
	public static final Integer ECASH =	6;

    /**卡类型取值*/
	public static int CARD_TYPE = 0;
	//deviceID
	public static String DEVICEID = "";
	//客户端版本
	public static String APPVERSION = "";
	//手机号
	public static String MOBILE_NUM = "";
	//SE ID
	public static String SE_ID = "";
    //aid
    public static String AID = "";
}
