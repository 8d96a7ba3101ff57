/*
 * Drives the SE through the SmartSDLib singleton as an IDevice. APDUs arrive as hex strings, are
 * converted to bytes and sent under GlobalInfo.sd_lock with a timeout argument of 30000, and the
 * response is returned as uppercase hex. A failed send triggers initDevice, which ends
 * transmission, pauses, reconnects and resets the SE, after which the command is retried once.
 * initDevice also caches the first ATR in GlobalInfo and acquires the shared wake lock that
 * disconnect releases.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalInfo;

import com.symetor.bean.IDevice;

import java.util.Date;

public class SDTSP implements IDevice {
	
	/**
	 * Static, so every instance shares one handle; each constructor reassigns it from getInstance,
	 * and a failure there is only printed.
	 */
	private static SmartSDLib sd;
	private static boolean isFirstConnect = true;
	
	public SDTSP() {
		try {
			sd = SmartSDLib.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public String sendApdu(String shcmd) {
		BTCLogManager.logD("apdu command is : " + shcmd);
		byte [] command = HexString2Bytes(shcmd);
		int[] retLen = new int[1];
		// Responses are copied into this 1024-byte buffer, and retLen[0] receives how many of its
		// bytes are valid.
		byte[] retData = new byte[1024];
		int  status = 0;
		String result = null;
		synchronized (GlobalInfo.sd_lock) {
			status = sd.SendAPDUCommand(command.length, command, retLen, retData, 30000);
		}
		if (status == 0) {
			BTCLogManager.logD("apdu command response is : " + To_Hex(retData, retLen[0]));

			result = To_Hex(retData, retLen[0]);

		} else {
			BTCLogManager.logD("apdu command response is : " + status);
			if (sd == null) {
				sd = new SmartSDLib();
			}
			BTCLogManager.logD("sendApdu失败，重新上电");
			// The boolean from initDevice is not checked; the retry below runs either way, and a
			// second failure leaves result null.
			initDevice();
			BTCLogManager.logD("result = " + status + "    ,SendAPDU超时，重连...");

			synchronized (GlobalInfo.sd_lock) {
				status = sd.SendAPDUCommand(command.length, command, retLen, retData, 30000);
			}

			BTCLogManager.logD("重连后result = " + status);

			if (status ==  0 ) {
				BTCLogManager.logD("apdu command response is : " + To_Hex(retData, retLen[0]));
				result = To_Hex(retData, retLen[0]);
			}
		}
		return result;
	}

	@Override
	public String sendApdu(byte[] bCmd) {
		// Hex-encodes the bytes and goes through the string overload, so logging and the retry
		// apply here too.
		return this.sendApdu(To_Hex(bCmd, bCmd.length));
	}

	@Override
	public boolean initDevice() {
		Date d_start = new Date(System.currentTimeMillis()) ;
		int[] len = new int[1];
		byte[] data = new byte[1024];
		if (BTCLogManager.IsLogOpen()) {
			sd.LogSwitch(1);
		}
		int status = 0;
		//上电前也复位下吧
		synchronized (GlobalInfo.sd_lock) {
			status = sd.Endtransmission(len, data);
			Date d_end  = new Date(System.currentTimeMillis()) ;
			// Every logged time is measured from d_start, so each one is cumulative rather than
			// the length of a single step.
			long d_diff = d_end.getTime() - d_start.getTime() ;
			BTCLogManager.logW("Endtransmission时间为: " + d_diff + "ms");
			try {
				// Sleeping inside the synchronized block keeps other sd_lock users from sending
				// during the pause.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			status = sd.SDConnect(GlobalInfo.appContext, len, data);
			d_end  = new Date(System.currentTimeMillis()) ;
			d_diff = d_end.getTime() - d_start.getTime() ;
			BTCLogManager.logW("SDConnect时间为: " + d_diff + "ms");
			BTCLogManager.logD("init result " + status);
			if ( status == 0 ) {
				status = sd.reset(len, data);
				d_end  = new Date(System.currentTimeMillis()) ;
				d_diff = d_end.getTime() - d_start.getTime() ;
				BTCLogManager.logW("reset时间为: " + d_diff + "ms");
				if (status == 0) {
					BTCLogManager.logD("ATR    " + To_Hex(data, len[0]));
					// Only the first ATR is stored; later inits leave GlobalInfo.ATR and POS_NO as
					// they are.
					if (GlobalInfo.ATR.length() <= 1) {
						GlobalInfo.ATR = To_Hex(data, len[0]);
						if (GlobalInfo.isTestDownCert) {
							GlobalInfo.POS_NO = sd.getSN();
						}
						BTCLogManager.logD("atr result " + GlobalInfo.ATR + "\n pos_no = " +
								GlobalInfo.POS_NO);
					}
					if (GlobalInfo.mWakeLock != null && !GlobalInfo.mWakeLock.isHeld()) {
						// Acquired on a successful initDevice only when not already held, so the
						// single release in disconnect frees it.
						GlobalInfo.mWakeLock.acquire();
					}
				} else {
					BTCLogManager.logD("ATR失败！");
					return false;
				}
			} else {
				d_end  = new Date(System.currentTimeMillis()) ;
				d_diff = d_end.getTime() - d_start.getTime() ;
				BTCLogManager.logW("上电时间为: " + d_diff + "ms");
				BTCLogManager.logD("Connect失败！");
				return false;
			}
		}
		
		Date d_end  = new Date(System.currentTimeMillis()) ;
		long d_diff = d_end.getTime() - d_start.getTime() ;
		BTCLogManager.logW("上电时间为: " + d_diff + "ms");
		return true;
	}

	@Override
	public void disconnect() {
		int[] len = new int[1];
		byte[] data = new byte[1024];
		try {
			int status;
			synchronized (GlobalInfo.sd_lock) {
				// The end-transmission status is not checked; exceptions from here or from release
				// are only logged.
				status = sd.Endtransmission(len, data);
			}


			if (GlobalInfo.mWakeLock != null) {
				GlobalInfo.mWakeLock.release();
			}
		} catch (Exception e) {
			BTCLogManager.logI(e.toString());
		}
	}

	@Override
	public String GetATR() {
		int[] len = new int[1];
		byte[] data = new byte[1024];
		int status ;
		synchronized (GlobalInfo.sd_lock) {
			// Each call resets the card to read a fresh ATR. Unlike initDevice it does not update
			// GlobalInfo.ATR, and it returns "" on failure.
			status = sd.reset(len, data);
		}

		String result = "";
		if (status == 0) {
			result = To_Hex(data,len[0]);
		}
		return result;
	}

	@Override
	public String GetSEID() {
		int[] len = new int[1];
		byte[] data = new byte[1024];
		int status;
		synchronized (GlobalInfo.sd_lock) {
			status = sd.INFO(len, data);
		}

		String result = "";
		if (status == 0) {
			result = To_Hex(data,len[0]);

		}
		return result;
	}
	
	private String To_Hex(byte[] cData, int nlen) {
	     byte[] finalhash = new byte[nlen*2];
	     byte[] hexval = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

	     for(int j=0;j<nlen;j++){
	      // The shift and mask still give the right nibble for negative bytes: 0xFF arrives as -1,
	      // -1 >> 4 is -1, and & 0x0F gives 15, so "F".
	      int iTmp=(int)cData[j];
	      // get high byte
	      int iTmp1 = (iTmp >> 4) & 0x0F;
	      // get low byte
	      int iTmp2 = iTmp & 0x0F;

	      finalhash[j*2]=hexval[iTmp1];
	      finalhash[j*2+1]=hexval[iTmp2];
	     }
	     return new String(finalhash).toString();
	    }
	
	private static byte[] HexString2Bytes(String src) {
		byte[] tmp = src.getBytes();
		// Each pair of characters makes one byte; an odd trailing character is dropped by the
		// integer division.
		byte[] ret = new byte[tmp.length / 2];
		for (int i = 0; i < ret.length; i++)
			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
		return ret;
	}
	
	private static byte uniteBytes(byte src0, byte src1) {
		// Byte.decode parses a single hex digit and throws NumberFormatException for anything
		// else.
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))
				.byteValue();
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		// The two digits occupy separate nibbles, so XOR joins them: "9F" gives 0x90 ^ 0x0F =
		// 0x9F.
		return (byte) (_b0 ^ _b1);
	}

}
