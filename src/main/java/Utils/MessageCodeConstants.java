/*
 * Defines plain int codes grouped into nested classes by feature area, each group in its own
 * numeric block so no value repeats across groups: app 1 to 3, certificate 0x100 (256 to 266),
 * card 0x200 (512 to 523), network 0x300 (768 to 771), account query 0x400 (1024 to 1031) and
 * ZhuanZhang 0x500 (1280 to 1282). The classes hold only constants and no behaviour, and callers
 * compare received codes against them.
 */
package Utils;

public class MessageCodeConstants{
	/**
	 * Values 1 to 3 sit below every other block, so they cannot clash with the hexadecimal-based
	 * groups.
	 */
	public static class AppManager{
		public static final int EXIT_APP = 1;
		public static final int ENTER_APP = 2;
		public static final int GO_TO_HOME_PAGE = 3;
	}

	/**
	 * This block starts at 0x300, so the next free network code that stays inside it is 772.
	 */
	public static class NetWork{
		public static final int NETWORK_EXCEPTION = 768;// 网络异常
		public static final int NETWORK_INVALID = 769;//网络不可用
		public static final int NETWORK_RETURN_DATA_NULL = 770;//返回数据空
		public static final int NETWORK_RETURN_DATA_NOT_NULL = 771;//返回数据不空
	}

	/**
	 * This block starts at 0x200 and runs without gaps to 523, so the next card code is 524.
	 */
	public static class CardManager{
		public static final int TSM_CARD_SE_STATUS = 512;
		public static final int GET_TSM_CARD_SE_STATUS_FAILED = 513;
		public static final int GET_TSM_CARD_SE_STATUS_FINISH = 514;
		public static final int INIT_SD_CARD_FAILED = 515;
		public static final int USER_ID_VERIFY_REQUEST=516;
		public static final int GET_MESSAGE_VERIFY_CODE = 517;
		public static final int COMMIT_MESSAGE_VALIDATE_CODE = 518;
		public static final int APPLY_TSM_CARD_DOWNLOAD = 519;
		public static final int TSM_CARD_DOWNLOAD = 520;
		public static final int NOTIFY_TSM_CARD_DOWNLOAD_FINISH = 521;
		public static final int DIGITAL_SIGN_EXCEPTION = 522;
		public static final int SD_CARD_SEID_INVALID = 523;
	}

	/**
	 * This block starts at 0x100 and runs without gaps through 266.
	 */
	public static class Certificate{
		public static final int CERTIFICATE_EXPIRED = 256;// 证书过期
		public static final int CANNOT_SELECT_CERTIFICATE = 257;// 无法选择证书
		public static final int DOWNLOAD_CERTIFICATE = 258;// 下载证书
		public static final int CERTIFICATE_SIGN_IN_FAILED = 259;// 证书签入失败
		public static final int CERTIFICATE_CHECK_NORMAL = 260;// 校验证书正常
		public static final int CERTIFICATE_SECRET_KEY_UPDATE = 261;// 证书密钥更新

		public static final int CERTIFICATE_SECRET_KEY_DOWNLOAD = 262;// 证书密钥下载
		public static final int CERTIFICATE_SECRET_KEY_DOWNLOAD_CONFIRM = 263;// 证书密钥下载确认

		public static final int CERTIFICATE_DOWNLOAD_SERVER_RESULT = 264;// 证书下载服务端结果
		public static final int CERTIFICATE_SIGN_IN = 265;// 证书签入
		public static final int CERTIFICATE_EXPIRED_UPDATE = 266;// 证书过期更新
	}

	public static class ZhuanZhang{
		public static final int MSG_HUMING = 1280;
		/**
		 * CARDINFO also exists in MainAccountQuery as 1025, so a comparison must name the
		 * enclosing class to get the right value.
		 */
		public static final int CARDINFO = 1281;
		public static final int BRANCHIDERROR = 1282;
	}

	public static class MainAccountQuery{
		public static final int CHAYU = 1024;
		public static final int CARDINFO = 1025;
		public static final int DISABLEBTN = 1026;
		public static final int DPAN = 1027;

		public static final int CHECK_CREDIT_INFO = 1028;
		public static final int CHECK_CREDIT_BILL = 1029;
		public static final int YOUXIAOQI = 1030;
		public static final int READVALIDATE = 1031;
	}
}
