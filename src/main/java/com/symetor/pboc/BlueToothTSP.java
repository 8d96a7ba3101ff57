/*
 * Singleton bridge that sends APDUs and channel commands to a wristband through
 * CCBWristBandInterface. It turns each asynchronous callback into a blocking call: the callback
 * stores its result in a field and counts down a latch, and the waiting thread then reads that
 * field. Most exchanges hold the static blueLock, so one device exchange runs at a time. sendApdu
 * picks an encrypted path or a plain path, and both map short replies through resolveDeviceResult.
 * setBlueToothDev and setContext must be called first, and localkey and checksum feed the
 * encrypted path.
 */
package com.symetor.pboc;

import CCB.NETBANK.SAFE.eSafeLib;

import Log.BTCLogManager;

import Utils.ByteStringConvertor;
import Utils.Triple3DesUtils;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.WristBand.CCBWristBandInterface;

import java.util.concurrent.CountDownLatch;

public class BlueToothTSP implements INotifiableDevice {

	/**
	 * sendApduPlain, sendApduCiper, initDevice, GetATR and saveCommunicateKey synchronize on this
	 * lock; disconnect does not.
	 */
	public static byte[] blueLock = new byte[0]; // 全局锁，需静态的
	
	private static BlueToothTSP instance = null;

	private CCBWristBandInterface blueDevice;

	private Context mContext;
	
	private String strApduResult;

	/**
	 * Written by the callbacks in initDevice and GetATR; initDevice reports success only when it
	 * is 0.
	 */
	private int resultCode = -1;
	
	public static final int CHANNEL_OPEN = 2;
	public static final int CHANNEL_CLOSE = 4;
	
	/**
	 * Written by the sendApdu callbacks and read once the latch is released, which is why it must
	 * stay under blueLock.
	 */
	private CCBWristBandInterface.ApduResult apduResult;
	
	private boolean encryptFlag; // 加密标记
	
	public eSafeLib esafe;  
	
	/**
	 * Only handed to desUtil; the exchanges shown here use localkey instead.
	 */
	private byte[] key; // 密钥
	
	private boolean saveKey = false;
	
	public String localkey = "";
	public String checksum = "";
	Triple3DesUtils desUtil = new Triple3DesUtils();
	
	public String getLocalkey() {
		return localkey;
	}

	public void setLocalkey(String localkey) {
		this.localkey = localkey;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	private BlueToothTSP() {
	}
	
	/**
	 * 设置密钥
	 * @param key
	 */
	public void setKey(byte[] key){
		this.key = key;
		desUtil.setKey(key);
	}
	
	/**
	 * 设置加解密标记
	 * @param encryptFlag
	 */
	public void setEncryptFlag(boolean encryptFlag){
		this.encryptFlag = encryptFlag;
	}

	/**
	 * Created on the first call; every later call returns that same object.
	 */
	public static BlueToothTSP getInstance() {
		if (instance == null){
			instance = new BlueToothTSP();
		}
		return instance;
	}

	public void setBlueToothDev(CCBWristBandInterface dev) {
		
		blueDevice = dev;
		blueDevice.enableLog(true);
		
	}
	
	public void setContext(Context context){
		this.mContext = context;
	}

	@Override
	public String sendApdu(String src) throws Exception {
		String ret = null;
		String temp = src;
		temp = temp.toUpperCase();
		// Prefixes are compared on an upper-cased copy, so these two commands take the encrypted
		// path even when encryptFlag is false.
		if(encryptFlag || temp.startsWith("80A8") || temp.startsWith("80AE")){
			BTCLogManager.logI("加密前"+src);
			// The byte length before padding; the device receives it as the real command length.
			int len = src.length()/2;
			
			// Pads with '0' to a multiple of 32 hex characters (16 bytes). For example, a 10-byte
			// command (20 characters) gets 12 zeros.
			if(src.length()%32 != 0){
				int curLen = src.length()%32;
				int addLen = 32-curLen;
				
				for(int i= 0;i<addLen;i++){
					src+="0";
				}
			}				
			
			// sendApduCiper decrypts the reply with this same field, so it must be assigned here
			// first.
			esafe = new eSafeLib(mContext);
			String ciperStr = esafe.WristDataTran(src,localkey,checksum);
			
			// If the transformation returns an empty string, nothing is sent and null is returned.
			if(!TextUtils.isEmpty(ciperStr)){
				ret = sendApduCiper(ciperStr,len);
			}
		}
		else{
			ret = sendApduPlain(src);
		}
		
		return ret;
	}
	
	private String sendApduPlain(String src)  {
		synchronized (blueLock) {
			byte[] byteSrc = ByteStringConvertor.HexString2Bytes(src);
			final CountDownLatch latch = new CountDownLatch(1);
			
			// 明文下发指令到手环
			blueDevice.sendApdu(mContext,
					byteSrc,
					byteSrc.length,
					false,   // 不加密
					new CCBWristBandInterface.OnSafeCallback<CCBWristBandInterface.ApduResult>() {
						@Override
						public void onResult(int errorCode, CCBWristBandInterface.ApduResult result) {
							apduResult = result;
							latch.countDown();
						}
					});

			try {
				// Waits with no timeout until the device callback fires; an interrupt returns
				// null.
				latch.await();
			} catch (InterruptedException e) {
				return null;
			}

			String readData = "";
			if (apduResult != null && apduResult.data != null) {
				String res = ByteStringConvertor.Bytes2HexString(apduResult.data);
				readData = resolveDeviceResult(res);
			} else {
				// A missing reply or missing data is reported as "6f00".
				readData = "6f00";
			}
			return readData;
		}
	}

	/*
	 * 解析设备返回值
	 * return: Result字符串
	 */
	private String resolveDeviceResult(String result) {
		// Two single-byte device codes map to fixed status strings, any other reply of two hex
		// characters or fewer becomes "6281", and longer replies pass through unchanged.
		if (result.equalsIgnoreCase("12")) { // 0x12, 超时
			BTCLogManager.logI("执行返回超时，结果为12");
			result = "6600";	// 超时异常
		} else if 	(result.equalsIgnoreCase("24")) {// 0x24, 需在安全通道下执行
			BTCLogManager.logI("该指令需要在安全通道 下执行,结果为0x24");
			result = "6901"; // 未开启安全通道
		} else if (result.length() <= 2) {
			// 返回长度异常
			BTCLogManager.logI("执行异常，结果为" + result);
		result = "6281";
		}
		
		return result;
	}

	private String sendApduCiper(String src,final int len){
		synchronized (blueLock) {
			apduResult = null;
			byte[] byteSrc = ByteStringConvertor.HexString2Bytes(src);
			
			final CountDownLatch latch = new CountDownLatch(1);
			blueDevice.sendApdu(mContext,byteSrc,len,true,
					new CCBWristBandInterface.OnSafeCallback<CCBWristBandInterface.ApduResult>() {
						@Override
						public void onResult(int errorCode, CCBWristBandInterface.ApduResult result) {
							apduResult = result;
							latch.countDown();
						}
					});
	
			try {
				latch.await();
			} catch (InterruptedException e) {
				return null;
			}
			String readData = "";
			if (apduResult != null && apduResult.data != null) {
				// The reply is decrypted with localkey and then cut to apduResult.len bytes before
				// being mapped.
				apduResult.data = ByteStringConvertor.HexString2Bytes(esafe.WristAesDecrypt(ByteStringConvertor.Bytes2HexString(apduResult.data),localkey));
				
				String res = ByteStringConvertor.Bytes2HexString(apduResult.data, apduResult.len);
				readData = resolveDeviceResult(res);
			} else {
				readData = "6f00";
			}
			return readData;
		}
	}
	/*
	 * 发送byte[]数组类型的apdu
	 * 
	 * @param src byte[] 指令数据
	 * 
	 * @return 响应串
	 */
	@Override
	public String sendApdu(byte[] src) throws Exception {
		// Converts to hex so byte commands follow the same flag and prefix routing.
		String tempStr = ByteStringConvertor.Bytes2HexString(src);
		return sendApdu(tempStr);
	}

	@Override
	public boolean initDevice() throws Exception {
		// Uses mContext, so setContext must come before this call.
		BTCLogManager.logI("SDK版本号为："+blueDevice.getVersion(mContext));
		final CountDownLatch latch = new CountDownLatch(1);
		// 打开蓝牙通道
		synchronized (blueLock) {
			int channelState  = blueDevice.getApduChannelState();
			
			BTCLogManager.logI((getClass().getSimpleName()+"、当前通道状态："+channelState));
			// Only a closed channel is opened; an open channel counts as success, and any other
			// state gives -1, which returns false.
			if (BlueToothTSP.CHANNEL_CLOSE == channelState) {
				blueDevice.openApduChannel(mContext, new CCBWristBandInterface.OnSafeCallback<String>() {
					@Override
					public void onResult(int errorCode, String result) {
						resultCode = errorCode;
						BTCLogManager.logI("openApduChannel返回状态： errorCode = "+ errorCode + "\n result = " + result);
						latch.countDown();
					}
				});
				try {
					latch.await();
				} catch (InterruptedException e) {
					return false;
				}
			} else if (CHANNEL_OPEN == channelState) {
				BTCLogManager.logI((getClass().getSimpleName()+"中判断nfc通道已打开，无需再次打开"));
				resultCode = 0;
			} else {
				resultCode = -1;
			}
		}
		
		return resultCode == 0 ? true : false;
	}
	
	@Override
	public void disconnect() throws Exception {
		final CountDownLatch latch = new CountDownLatch(1);
		// The close request runs on a new thread, and the caller waits on the latch with no
		// timeout; an interrupt is swallowed.
		new  Thread( new Runnable() {
			@Override
			public void run() {
				blueDevice.closeApduChannel(mContext, new CCBWristBandInterface.OnSafeCallback<String>() {
					@Override
					public void onResult(int errorCode, String result) {
						latch.countDown();
						BTCLogManager.logI("closeApduChannel result, " + "errorCode = " + errorCode + ",\tresult = " + result);
					}
				});
			}}).start();
		try {
			latch.await();
		} catch (InterruptedException e) {
		}
	}
	
	
	@Override
	public String GetATR() throws Exception {
		// Reset first, although the returned ATR does not depend on it; spaces are stripped from
		// the callback's string.
		resultCode = -1;
		final CountDownLatch latch = new CountDownLatch(1);
		
		synchronized (blueLock) {
			strApduResult = "";
			BTCLogManager.logI("GetATR");
			blueDevice.getATR(mContext, new CCBWristBandInterface.OnSafeCallback<String>() {
				@Override
				public void onResult(int errorCode, String result) {
					resultCode = errorCode;
					strApduResult = result.replace(" ", "");
					latch.countDown();
					BTCLogManager.logI("getATR" + errorCode + ", result = " + result);
				}
			});
			try {
				latch.await();
			} catch (InterruptedException e) {
				return "";
			}
			return strApduResult;
		}

	}
	


	@Override
	public void notifyMessage(String message, NotificationType type) {
		;
	}
	

	@Override
	public void notifyInComingCall(String message, NotificationType type) {
		;
	}
	
	@Override
	public void notifyShowText(String showText, INotifiableDevice.NotificationType type) {
		;
	}

	/**
	 * The context parameter is unused; mContext goes to the device, and the result is the
	 * callback's Boolean.
	 */
	public boolean saveCommunicateKey(Context context, String src) {
		boolean decryptData = false;
		synchronized (blueLock) {
			byte[] byteSrc = ByteStringConvertor.HexString2Bytes(src);

			saveKey = false;
			final CountDownLatch latch = new CountDownLatch(1);
			blueDevice.saveCommunicateKey(mContext,byteSrc,byteSrc.length,
					new CCBWristBandInterface.OnSafeCallback<Boolean>() {
						@Override
						public void onResult(int errorCode, Boolean result) {
							saveKey = result;
							BTCLogManager.logI("保存密钥结果：" + result);
							latch.countDown();
						}
		
					});
			try {
				latch.await();
			} catch (InterruptedException e) {
				return false;
			}
			decryptData = saveKey;
		}
		return decryptData;
	}

	@Override
	public boolean isConnected() {
		return blueDevice.isConnected(mContext);
	}

	@Override
	public String GetSEID() throws Exception {
		// The select is always sent in plain form, while the follow-up read goes through
		// sendApdu's routing.
		String select = "00A4040008A000000151000000";
		String selRes = sendApduPlain(select);
		
		if (selRes.endsWith("9000")) {
			String seidStr = "80CA9F7F00";
			seidStr = sendApdu(seidStr);
			BTCLogManager.logI("80CA9F7F00 = " + seidStr);
			
			if (!TextUtils.isEmpty(seidStr) && seidStr.endsWith("9000")) {
				// Joins hex characters 30–37 and 46–53 of the reply (bytes 15–18 and 23–26); null
				// is returned when either reply does not end in "9000".
				seidStr = seidStr.substring(30, 38) + seidStr.substring(46, 54);
				return seidStr;
			}
		} 
		
		return null;
	}
	
}
