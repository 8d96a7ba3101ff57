/*
 * Implements the device interface over one static SmartSDLib handle. Hex-string APDU commands are
 * turned into bytes and sent under GlobalInfo.sd_lock, and the response comes back as uppercase
 * hex, or null on failure. initDevice powers the card up in a fixed order: it ends any
 * transmission, waits 200 ms, connects with the app context and resets; the first successful reset
 * also records GlobalInfo.ATR. When a send returns nonzero, sendApdu calls initDevice once and
 * retries the command a single time. Every instance shares the same handle and lock.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.bean.IDevice;

import java.util.Date;

public class SDTSP implements IDevice{
	
	/**
	 * Shared by every instance; each constructor call reassigns it from SmartSDLib.getInstance().
	 */
	private static SmartSDLib sd = null;
	private static boolean isFirstConnect = true;
	
	
	public SDTSP() {
		try {
			
			sd = SmartSDLib.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public String sendApdu(String areq) {
		
		
		BTCLogManager.logD("apdu command is : " + areq);
		
		String result = null;
		byte[] mCommand = HexString2Bytes(areq);
		int[] mResoonseLen = new int[1];
		// The response buffer is fixed at 1024 bytes; mResoonseLen[0] receives the count of valid
		// bytes, and To_Hex reads only that many.
		byte[] mResponseData = new byte[1024];
		int ret;
		// Holding sd_lock keeps this exchange from interleaving with initDevice, disconnect or
		// other callers on the same handle.
		synchronized (GlobalInfo.sd_lock) {
			 ret = sd.SendAPDUCommand(mCommand.length, mCommand,
						mResoonseLen, mResponseData,30000);
		}
		

		if (ret == 0) {
			BTCLogManager.logD("apdu command response is : " + To_Hex(mResponseData, mResoonseLen[0]));

			result = To_Hex(mResponseData, mResoonseLen[0]);
		} else {
			BTCLogManager.logD("apdu command response is : " + ret);
			
			if (sd==null) {
				sd = new SmartSDLib();
			}
			
			BTCLogManager.logD("sendApdu失败，重新上电");

			// Re-powers the card before a single retry; the retry's result alone decides the
			// return value, whether or not initDevice succeeded.
			initDevice();
			
			//重连
			BTCLogManager.logD("result = " + ret + "    ,SendAPDU超时，重连...");

			synchronized (GlobalInfo.sd_lock) {
			 ret = sd.SendAPDUCommand(mCommand.length, mCommand,
					mResoonseLen, mResponseData,30000);
			}
			BTCLogManager.logD("重连后result = " + ret);

			if (ret == 0) {
				BTCLogManager.logD("apdu command response is : " + To_Hex(mResponseData, mResoonseLen[0]));
				result = To_Hex(mResponseData, mResoonseLen[0]);
			}else {
				result = null;
			}
			
			
			
		}
		

		
		return result;

	}
	
	
	@Override
	public String sendApdu(byte[] bApdu) {
		// Routes through the hex overload so logging and the retry live in one place; for example,
		// bytes {0x00, 0xA4} become "00A4".
		return this.sendApdu(To_Hex(bApdu, bApdu.length));
	}

	@Override
	public boolean initDevice() {

		

		Date start = new Date(System.currentTimeMillis());
		
		int[] mResoonseLen = new int[1];
		byte[] mResponseData = new byte[1024];
		int ret_code;

		if (BTCLogManager.IsLogOpen()) {
			sd.LogSwitch(1);
		}
		synchronized (GlobalInfo.sd_lock) {

			
			// Ends any prior session first; its return code is ignored, so power-up always
			// proceeds to the connect step.
			sd.Endtransmission(mResoonseLen,
					mResponseData);
			
			Date end = new Date(System.currentTimeMillis());
			long diff = end.getTime() - start.getTime();
			BTCLogManager.logW("Endtransmission时间为: " + diff + "ms");
			

			
			
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


			
			ret_code = sd.SDConnect(GlobalInfo.appContext,
					mResoonseLen, mResponseData);
			
			Date end1 = new Date(System.currentTimeMillis());
			diff = end1.getTime() - start.getTime();
			BTCLogManager.logW("SDConnect时间为: " + diff + "ms");
			
			
			BTCLogManager.logD("init result " + ret_code);
			
			// Reset runs only after a zero connect result; a nonzero connect result falls out of
			// the lock to the final false return.
			if (ret_code == 0) {
				ret_code = sd.reset(mResoonseLen,
						mResponseData);
				
				Date end2 = new Date(System.currentTimeMillis());
				diff = end2.getTime() - start.getTime();
				BTCLogManager.logW("reset时间为: " + diff + "ms");
				if (ret_code == 0) {
					BTCLogManager.logD("ATR    " + To_Hex(mResponseData, mResoonseLen[0]));
					
					//屏蔽重新上电更新ATR的方法
					if (GlobalInfo.ATR.length() <= 1) {
						GlobalInfo.ATR = To_Hex(mResponseData, mResoonseLen[0]);
						if(GlobalInfo.isTestDownCert)
						{
							GlobalInfo.POS_NO = sd.getSN();
						}
						BTCLogManager.logD("atr result " + GlobalInfo.ATR + "\n pos_no = " + GlobalInfo.POS_NO);
					}
					
					// Acquired only if not already held, pairing with the release in disconnect.
					if (GlobalInfo.mWakeLock != null && !GlobalInfo.mWakeLock.isHeld()) {
						GlobalInfo.mWakeLock.acquire();
					}
					

					Date end3 = new Date(System.currentTimeMillis());
					diff = end3.getTime() - start.getTime();
					BTCLogManager.logW("上电时间为: " + diff + "ms");
					
					
					return true;
				} else {
					
					BTCLogManager.logD("ATR失败！");
					
					
					
					return false;
				}	
			}
						
		}
		
		Date end = new Date(System.currentTimeMillis());
		long diff = end.getTime() - start.getTime();
		BTCLogManager.logW("上电时间为: " + diff + "ms");
		
		
		
		BTCLogManager.logD("Connect失败！");
		
		
		return false;
		
	}

	@Override
	public void disconnect() {
		int[] mResoonseLen = new int[1];
		byte[] mResponseData = new byte[1024];
		try {
			synchronized (GlobalInfo.sd_lock) {
			sd.Endtransmission(mResoonseLen,
					mResponseData);
			}
			
			// Any exception from the native call or the release is logged and swallowed, so
			// disconnect never throws.
			if (GlobalInfo.mWakeLock != null) {
				GlobalInfo.mWakeLock.release();
			}
		} catch (Exception e) {
			BTCLogManager.logI(e.toString());
			return;
		}
		
		

	}
	
	@Override
	public boolean isConnected() {
		return false;
	}
	@Override
	public String GetATR() {
		
		int[] mResoonseLen = new int[1];
		byte[] mResponseData = new byte[1024];
		int ret;
		synchronized (GlobalInfo.sd_lock) {
			// Reads the ATR by resetting the card; a nonzero result yields an empty string instead
			// of null.
			ret = sd.reset(mResoonseLen, mResponseData);
		}
		
		if (ret == 0) {
			return To_Hex(mResponseData, mResoonseLen[0]);
		}
		
		return "";
	}
	
	@Override
	public String GetSEID(){
		
		int[] mResoonseLen = new int[1];
		byte[] mResponseData = new byte[1024];
		
		int ret;
		synchronized (GlobalInfo.sd_lock) {
			ret = sd.INFO(mResoonseLen, mResponseData);
		}
		
		if (ret == 0) {
			return To_Hex(mResponseData, mResoonseLen[0]);
		}
		
		return "";
		
	}

	
	private static byte[] HexString2Bytes(String src){

		byte[] tmp = src.getBytes();
		// Pairs characters of the platform-default encoding; an odd trailing character is dropped,
		// so "0A4" yields the single byte 0x0A.
		byte[] ret = new byte[tmp.length / 2];
		for (int i = 0; i < ret.length; i++)
		ret[i] = uniteBytes(tmp[(i * 2)], tmp[(i * 2 + 1)]);
		return ret;
	}

	
	
	private static byte uniteBytes(byte src0, byte src1) {
		// Byte.decode of "0x" plus one hex digit gives 0 to 15; the high digit is shifted by 4 and
		// XORed with the low one, so 'A' and '4' give 0xA4. A non-hex character throws
		// NumberFormatException.
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))
				.byteValue();
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		return (byte) (_b0 ^ _b1);
	}
	
	
	private String To_Hex(byte[] cData, int nlen) {
		byte[] finalhash = new byte[nlen * 2];

		byte A[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
				'B', 'C', 'D', 'E', 'F' };
		for (int j = 0; j < nlen; j++) {
			// Masking after the shift drops the sign extension of negative bytes: 0xA4 gives
			// indexes 10 and 4, producing "A4".
			finalhash[j * 2] = A[(cData[j] >> 4) & 0x0f];
			finalhash[j * 2 + 1] = A[(cData[j]) & 0x0f];
		}

		String temp = new String(finalhash).toString();

		return temp;
	}
	
	
}
