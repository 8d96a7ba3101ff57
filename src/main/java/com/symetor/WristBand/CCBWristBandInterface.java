package com.symetor.WristBand;

import android.content.Context;

import java.io.File;

/**
 * 手环接口类
 */
public interface CCBWristBandInterface {
	/**
	 * 连接设备
	 * 
	 * @param context              上下文
	 * @param device               手环设备信息
	 * @param onSafeCallback       操作callback
	 * @return void
	 */
	void connect(Context context, WristBandDevice device, OnSafeCallback<String> onSafeCallback);

	/**
	 * 断开连接
	 * 
	 * @param context              上下文
	 * @param device               手环设备信息
	 * @param onSafeCallback       操作callback
	 * @return void
	 */
	void disconnect(Context context, WristBandDevice device, OnSafeCallback<String> onSafeCallback);

	/**
	 * 连接状态监测
	 * 
	 * @param context 上下文
	 * @return boolean
	 */
	boolean isConnected(Context context);

	/**
	 * 连接状态监测
	 * 
	 * @param context              上下文
	 * @param device               手环设备信息
	 * @return boolean
	 */
	boolean isConnected(Context context, WristBandDevice device);

	/**
	 * @param context                 上下文
	 * @return void
	 */
	void openApduChannel(Context context, OnSafeCallback<String> onSafeCallback);

	/**
	 * @param context                 上下文
	 * @return void
	 */
	void closeApduChannel(Context context, OnSafeCallback<String> onSafeCallback);

	/**
	 * APDU透传
	 * 
	 * @param context                 上下文
	 * @param command                 apdu指令
	 * @param length                  apdu指令长度
	 * @param Le                      是否有Le,true有Le/false无Le
	 * @return void
	 */
	void sendApdu(Context context, byte[] command, int length, boolean Le, OnSafeCallback<ApduResult> onSafeCallback);

	/**
	 * 保存通信密钥
	 * 
	 * 密钥存储的格式:seid(16 Byte)+过期时间(8 Byte: 高位补0)+公钥长度(2 Byte)+公钥指数(4 Byte)+公钥(n Byte)
	 * 
	 *            公钥存储的格式：公钥长度(2 Byte,占据keycipher长度的2个字节)+公钥指数(4 Byte)+公钥(n Byte)
	 * @param context 上下文
	 * @return void
	 */
	void saveCommunicateKey(Context context, byte[] keyCipher, int keyCipher_len,
			OnSafeCallback<Boolean> onSafeCallback);

	/**
	 * 手环设备信息
	 */
	class WristBandDevice {
		/**
		 * Plain public fields with no checks; any of them may be null.
		 */
		public String devName;
		public String devType;
		public String devMac;
		public String devSerial;
	}

	/**
	 * 常规操作错误
	 */
	abstract class WristBandException extends Exception {
		/**
		 * Codes fall into two sets: AUTH_OPERTION_* in decimal and CCB_* in hex.
		 */
		private static final long serialVersionUID = 1L;
		public final static int AUTH_OPERTION_ERROR0 = 0;
		public final static int AUTH_OPERTION_ERROR1 = 10001;
		public final static int AUTH_OPERTION_ERROR2 = 10002;
		public final static int AUTH_OPERTION_ERROR3 = 10003;
		public final static int AUTH_OPERTION_ERROR4 = 10004;
		public final static int AUTH_OPERTION_ERROR5 = 10005;
		public final static int AUTH_OPERTION_ERROR6 = 10006;
		public final static int AUTH_OPERTION_ERROR7 = 10007;
		public final static int AUTH_OPERTION_ERROR8 = 10008;
		public final static int AUTH_OPERTION_ERROR9 = 10009;
		public final static int AUTH_OPERTION_ERROR10 = 10010;
		public final static int AUTH_OPERTION_ERROR11 = 10011;
		public final static int AUTH_OPERTION_ERROR12 = 10012;
		public final static int AUTH_OPERTION_ERROR13 = 10013;
		public final static int AUTH_OPERTION_ERROR14 = 10014;
		public final static int AUTH_OPERTION_ERROR1001 = -1001;
		public final static int AUTH_OPERTION_ERROR1002 = -1002;
		public final static int AUTH_OPERTION_ERROR1003 = -1003;
		public final static int AUTH_OPERTION_ERROR1004 = -1004;
		public final static int AUTH_OPERTION_ERROR1015 = -1015;
		public final static int AUTH_OPERTION_ERROR2001 = -2001;
		public final static int AUTH_OPERTION_ERROR2002 = -2002;
		/**
		 * CCB_OK and AUTH_OPERTION_ERROR0 are both 0, so a status of 0 matches either name.
		 */
		public final static int CCB_OK = 0;                    // 正确
		public final static int CCB_DEVICE_FAILURE = 0x1001;   // 应用无法识别设备
		public final static int CCB_UKeyUtil2_ERROR = 0x1007;  // 源码未引入或未继承UKeyUtil2接口
		public final static int CCB_InitChannel_ERROR = 0x1008;//通道初始化失败或未打开
		public final static int CCB_GetSeidorATR_ERROR = 0x1009;//获取SEID或ATR失败
		/**
		 * Hex codes are not in numeric order; 0x1005 comes after 0x1009 here.
		 */
		public final static int CCB_DEVICE_TIMEOUT = 0x1005;   // 设备超时
		/**
		 * 0xFFF0 is positive, unlike the negative AUTH_OPERTION_ERROR1001 to 2002 values.
		 */
		public final static int CCB_UNKOWN_ERROR = 0xFFF0;     // 未知错误

		/**
		 * 获取错误代码
		 */
		public abstract int getErrorCode();

		/**
		 * 获取错误信息
		 */
		public abstract String getMessage();

	}

	/**
	 * 获取SDK版本号
	 */
	String getVersion(Context context) throws WristBandException;

	/**
	 * 获取ATR
	 * 
	 * @param context                 上下文
	 * @return void
	 */
	void getATR(Context context, OnSafeCallback<String> onSafeCallback);

	/**
	 * 获取APDU通道是否已打开
	 * 
	 * @return int CCB_OK -正常, CCB_DEVICE_FAILURE -应用无法识别设备
	 */

	int getApduChannelState();

	/**
	 * 获取APDU通道是否已打开
	 * 
	 * @param device               手环设备信息
	 * @return int CCB_OK -正常, CCB_DEVICE_FAILURE -应用无法识别设备
	 */
	int getApduChannelState(WristBandDevice device);

	/**
	 * 启用/禁用日志
	 * @param b    true启用/false禁用
	 */
	void enableLog(boolean b);

	/**
	 * 设置生成的日志文件
	 * @param file 日志文件
	 */
	void setLogFile(File file);

	/**
	 * Every async operation reports here: statusCode holds the outcome and result holds the
	 * payload.
	 */
	public interface OnSafeCallback<T> {
		void onResult(int statusCode, T result);
	}

	/**
	 * The length is kept apart from the array, so readers should use len and not data.length.
	 */
	public class ApduResult {
		public ApduResult(byte[] data, int len) {
			// The array is stored as given, so later changes by the caller show through.
			this.data = data;
			this.len = len;
		}

		public byte[] data;
		public int len;
	}

}
