/*
 * Emulates a PBOC/qPBOC contactless payment card in software. processCommandApdu checks the host's
 * HCE response flag and a customer-id match, then processCommandApdu2 routes each reader command
 * by its instruction byte to handlers for SELECT, GET PROCESSING OPTIONS, GET DATA, GET CHALLENGE,
 * READ RECORD and a personalization command. Selecting the payment application loads the card
 * record and sets selectPBOCAID, which GPO requires, so SELECT must come before GPO in each
 * transaction. GPO parses the PDOL data into the static TransientArray, advances and stores the
 * ATC, picks an offline or online path from terminal and card qualifier bits, and builds a
 * cryptogram response. Outcomes reach the TradeCallback through a main-looper Handler.
 */
package com.symetor.hce.PBOCHCE.trade;

import android.annotation.SuppressLint;

import com.symetor.hce.PBOCHCE.util.HandleData;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.constants.StateConstants;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.db.HCE_TRANS_VRIFY_LOGModel;
import com.symetor.hce.PBOCHCE.db.JHDBManager;
import com.symetor.hce.PBOCHCE.util.DecodeTLVUtil;
import com.symetor.hce.PBOCHCE.util.DecodeTagUtil;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Session;
import com.symetor.hce.PBOCHCE.util.Util;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.impl.YunpayHBImpl;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class PBOCApp {
	
	/**
	 * Receives every trade result that PbocHandler dispatches. It must be assigned before a trade
	 * finishes, because handleMessage calls it directly.
	 */
	public static CallbackAggregation.TradeCallback tc;
	/**
	 * Passed to HCE_LUKModel.getLUKByCardNoAndATC when qPBOCandMSD looks up the key for this
	 * transaction.
	 */
	public static String tradeType = "";
	public static final String TRADE_TYPE_HCE = "";
	public static final String TRADE_TYPE_LIGHT = "LIGHT";
	public static final String TRADE_TYPE_QR = "";

	/**
	 * Initializes YunpayHBApp when no instance exists, and again when the existing instance
	 * reports bInit as false.
	 */
	public void onCreate() {
		if(YunpayHBApp.mInstance == null)
			YunpayHBApp.init(YunpayHBApp.getContext());
		if(!YunpayHBApp.mInstance.bInit)
			YunpayHBApp.init(YunpayHBApp.getContext());
	}

	/**
	 * Routes one command APDU by INS (byte 1) after checking CLA (byte 0), and returns the
	 * response data with its ISO 7816 status word, such as 9000 for success, 6D00 for an
	 * unsupported instruction, 6E00 for a wrong class and 6700 for a wrong length. A CardException
	 * thrown by a handler yields its errorCode as the response. Any other exception yields 6984.
	 */
	public byte[] processCommandApdu2(String cardNumber, byte[] commandApdu,
			boolean mIsTempLUK,Context mContext) {
		byte[] response = null;
		// The array must hold at least two bytes. This read runs before the try block, so a
		// shorter array throws straight to the caller.
		byte m_cla = commandApdu[0], m_ins = commandApdu[1];

		try {
			if (m_ins == (byte) 0xA4) {
				if (m_cla != (byte) 0x00) {
					response = new byte[] { 0x6D, 0x00 };
					return response;
				}
				// Lc in byte 4 must equal the number of data bytes, either with no trailing Le or
				// with one. For example, a 19-byte command 00 A4 04 00 0E plus 14 data bytes
				// passes with 14 = 19 - 5, and the 20-byte form with Le passes with 14 = 20 - 6.
				if (commandApdu.length > 4
						&& (commandApdu[4] == commandApdu.length - 5 || commandApdu[4] == commandApdu.length - 6)) {
					// P2 00 selects the first occurrence and 02 selects the next one. Any other P2
					// gets 6A86.
					if (commandApdu[3] == (byte) 0x00 || commandApdu[3] == (byte) 0x02) {
						// Rebuilds the command as its header plus exactly Lc data bytes, which
						// drops any Le so that later hex slicing sees only the AID. Lc is a signed
						// byte, so a value above 0x7F gives a negative size, and the exception
						// that follows turns into 6984.
						byte[] getAllCommod = new byte[5 + commandApdu[4]];
						System.arraycopy(commandApdu, 0, getAllCommod, 0, 5);
						System.arraycopy(commandApdu, 5, getAllCommod, 5, commandApdu[4]);
						response = processSelect(getAllCommod, mIsTempLUK,cardNumber);
					} else
						response = new byte[] { 0x6A, (byte) 0x86 };
				} else {
					response = new byte[] { 0x67, 0x00 };
				}
			} else if (m_ins == (byte) 0xA8) {
				// GET PROCESSING OPTIONS is accepted only with the proprietary class 80.
				if (m_cla != (byte) 0x80) {
					MyLog.i("80A8指令格式不正确，为：" + HandleData.byteToHex(m_cla) + "");
					response = new byte[] { 0x6D, 0x00 };
				} else if (commandApdu.length > 5
						&& (commandApdu[4] == commandApdu.length - 5 || commandApdu[4] == commandApdu.length - 6)) {
					byte[] getAllCommod1 = new byte[5 + commandApdu[4]];
					System.arraycopy(commandApdu, 0, getAllCommod1, 0, 5);
					System.arraycopy(commandApdu, 5, getAllCommod1, 5, commandApdu[4]);
					MyLog.i("" + HandleData.bytesToHexString1(getAllCommod1));

					response = CMD_80A8(getAllCommod1, cardNumber, mIsTempLUK);

					MyLog.i("" + (response == null ? 0 : response.length));

					// Zeroes the trimmed copy once CMD_80A8 has used it. The caller's array is
					// left untouched.
					Util.arrayFillNonAtomic(getAllCommod1, (short) 0, (short) getAllCommod1.length, (byte) 0);

					// After a real transaction (not a temporary key) whose response ends in 9000,
					// mRunnable runs on the main looper 500 ms later to report the trade and check
					// whether keys need updating.
					if (!mIsTempLUK) {
						if (response != null) {
							if (response[response.length - 2] == (byte) 0x90
									&& response[response.length - 1] == (byte) 0x00) {
								pbocHandler.postDelayed(mRunnable, 500);
							}
						}
					}
					// Clearing the flag after every GPO attempt, successful or not, means a second
					// GPO needs a new SELECT of the application.
					selectPBOCAID = false;
				} else {
					MyLog.i(" GPO指令长度不正确,为：" + HandleData.bytesToHexString1(commandApdu));
					MyLog.i("");
					response = new byte[] { 0x67, 0x00 };
				}
			} else if (m_ins == (byte) 0xCA) {
				if (m_cla != (byte) 0x80) {
					response = new byte[] { 0x6E, 0x00 };
				} else if (commandApdu.length > 5 || commandApdu.length < 4) {
					response = new byte[] { 0x67, 0x00 };
				} else {
					// Both branches copy only the header, because the requested tag lives in P1
					// P2.
					byte[] getDataOrder = new byte[4];
					if (commandApdu.length == 5) {
						System.arraycopy(commandApdu, 0, getDataOrder, 0, 4);
					} else {
						System.arraycopy(commandApdu, 0, getDataOrder, 0, 4);
					}
					// Reads P1 P2 as a big-endian short and matches it against the tags handled
					// below.
					switch (Util.getShort(getDataOrder, (short) 2)) {
					// Returns the tag echoed from P1 P2, a length byte of 6, six zero bytes, then
					// 90 00, for 11 bytes in all. These cases return from inside the try, so the
					// status handling below is skipped.
					case (short) (0x9F77 & 0xFFFF): {
						byte[] return_9F77 = new byte[9 + 2];
						System.arraycopy(commandApdu, 2, return_9F77, 0, 2);
						byte[] value_9F77 = new byte[9];
						value_9F77[0] = 0x06;
						value_9F77[9 - 2] = (byte) 0x90;
						System.arraycopy(value_9F77, 0, return_9F77, 2, value_9F77.length);
						return return_9F77;
					}

					case (short) (0x9F79 & 0xFFFF): {
						byte[] return_9F79 = new byte[9 + 2];
						System.arraycopy(commandApdu, 2, return_9F79, 0, 2);
						byte[] value_9F79 = new byte[9];
						value_9F79[0] = 0x06;
						value_9F79[9 - 2] = (byte) 0x90;
						System.arraycopy(value_9F79, 0, return_9F79, 2, value_9F79.length);
						return return_9F79;
					}

					// Returns the tag, length 2, the card's two currency-code bytes, then 90 00. A
					// missing card record or a currency code longer than two bytes throws, and the
					// caller then gets 6984.
					case (short) (0x9F51 & 0xFFFF): {
						byte[] return_9F51 = new byte[5 + 2];
						System.arraycopy(commandApdu, 2, return_9F51, 0, 2);
						return_9F51[2] = 0x02;
						byte[] tag_9F51 = mHCECardModel.APP_Currency_Code_9F51;
						System.arraycopy(tag_9F51, 0, return_9F51, 3, tag_9F51.length);
						return_9F51[5] = (byte) 0x90;
						return_9F51[6] = 0x00;
						return return_9F51;
					}

					default:
						response = new byte[] { 0x6A, (byte) 0x88 };
					}
				}
			} else if (m_ins == (byte) 0x84) {
				if (m_cla != 0x00) {
					response = new byte[] { 0x6E, 0x00 };
				} else {
					if (commandApdu.length != 5) {
						response = new byte[] { 0x67, 0x00 };
					} else {
						if (commandApdu[2] == 0x00 && commandApdu[3] == 0x00) {
							// Only 4 or 8 random bytes can be requested. Other Le values get 6A81,
							// and a non-zero P1 P2 gets 6A86.
							if (commandApdu[4] == (byte) 0x04 || commandApdu[4] == (byte) 0x08) {
								short ran_len = commandApdu[4];
								short ran_len1 = commandApdu[4];
								byte[] random = HandleData.getHexRandomByte(ran_len);
								byte[] randomReturnCommand = new byte[ran_len1 + (short) 2];
								System.arraycopy(random, 0, randomReturnCommand, 0, ran_len1);
								randomReturnCommand[ran_len1] = (byte) 0x90;
								randomReturnCommand[ran_len1 + 1] = (byte) 0x00;
								response = randomReturnCommand;
							} else
								response = new byte[] { 0x6A, (byte) 0x81 };
						} else
							response = new byte[] { 0x6A, (byte) 0x86 };
					}
				}
			} else if (m_ins == (byte) 0xEF) {
				// The personalization command is served only while testAPDU_80EF is true.
				// Otherwise it is treated as an unsupported instruction.
				if (testAPDU_80EF) {
					if (m_cla != (byte) 0x80) {
						response = new byte[] { 0x6E, 0x00 };
					} else {
						response = testApdu80EF(commandApdu);
					}
				} else {
					response = new byte[] { 0x6D, 0x00 };
				}
			} else if (m_ins == (byte) 0xB2) {
				if (m_cla != 0x00) {
					response = new byte[] { 0x6E, 0x00 };
				} else {
					byte p1 = commandApdu[2];
					byte p2 = commandApdu[3];
					byte[] value_70 = null;
					// Only record 1 with P2 0C, which means SFI 1 with P1 as the record number, is
					// served. Every other record or SFI gets 6A82.
					switch (p1) {
					case (byte) 0x01:
						if (0x0C == p2) {
							// The response is template 70 of length 0x15 holding tag 57 of length
							// 0x13, then the track 2 bytes and 90 00. The header is fixed, so the
							// lengths agree only when TRACK2_57 is 19 bytes long: 2 + 19 = 0x15.
							value_70 = new byte[mHCECardModel.TRACK2_57.length + 6];
							byte[] value_70_head = new byte[4];
							value_70_head[0] = 0x70;
							value_70_head[1] = 0x15;
							value_70_head[2] = 0x57;
							value_70_head[3] = 0x13;
							System.arraycopy(value_70_head, 0, value_70, 0, value_70_head.length);
							System.arraycopy(mHCECardModel.TRACK2_57, 0, value_70, value_70_head.length,
									mHCECardModel.TRACK2_57.length);
							value_70[value_70.length - 2] = (byte) 0x90;
							value_70[value_70.length - 1] = 0x00;
							response = value_70;
						} else
							response = new byte[] { 0x6A, (byte) 0x82 };
						break;
					default:
						response = new byte[] { 0x6A, (byte) 0x82 };
					}
				}
			} else {
				response = new byte[] { 0x6D, 0x00 };
			}
		} catch (CardException ce) {
			ce.printStackTrace();
			// Index 10 equals the OFF_RANDOM constant. The flag at that index is cleared on every
			// failure.
			TrsientAry.byteRam[10] = (byte) 0;
			response = ce.errorCode;
		} catch (Exception e) {
			e.printStackTrace();
			TrsientAry.byteRam[10] = (byte) 0;
			response = new byte[] { 0x69, (byte) 0x84 };
		}
		return response;
	}

	/*
	 * Select指令处理方法
	 */
	public byte[] processSelect(byte[] commandApdu, boolean mIsTempLUK, String cardNum) {
		byte[] response;
		TrsientAry = new TransientArray();

		alg = new ALG(new Session());

		// Drops the 10 hex characters of the 5-byte header, which leaves the AID that the caller
		// supplied as hex, with no Le because the command was trimmed.
		String pc2sc = HandleData.bytesToHexString1(commandApdu).substring(10);

		// SELECT PPSE
		if (isPPSEAID(commandApdu)) {
			screenState = YunpayHBApp.mInstance.initScreenState();
			MyLog.i("当前屏幕状态" + screenState);
			// With a real key, a PPSE select while the screen is off is refused with 6D00. A
			// temporary key bypasses the screen check.
			if (!mIsTempLUK && screenState == YunpayHBApp.ScreenState.SCREEN_OFF) {
				response = new byte[] { 0x6d, 0x00 };
			} else {
				long t1 = System.currentTimeMillis();
				// On a rooted device, a failure with code 9003 goes to the callback and the reader
				// gets 6D00.
				if (YunpayHBApp.mInstance.hasDeviceBeenRooted()) {//判断手机是否root
					Message msg = pbocHandler.obtainMessage();
					msg.what = PbocHandler.MSG_TRADE_FAILURE;
					msg.obj = new PbocHandler.TradeBean(mHCECardModel, 9003, "设备已经被root过");
					pbocHandler.sendMessage(msg);
					response = new byte[] { 0x6D, (byte) 0x00 };
				} else {
					long t2 = System.currentTimeMillis();
					MyLog.i("" + (t2 - t1));
					response = handle_CMD_00A4_PPSE(cardNum, commandApdu, mIsTempLUK);
				}
			}

		} else {

			// Reuses the card record cached by an earlier PPSE select. It loads the record only
			// when none is cached, and a failed or empty load gives 6985.
			if (mHCECardModel == null) {
				try {
					mHCECardModel = HCECardModel.getHCECardByCardNo(YunpayHBApp.getContext(), cardNum);
					SEQ_COUNTER = mHCECardModel.SEQ_COUNTER;
				} catch (Exception e1) {
					e1.printStackTrace();
					response = new byte[] { 0x69, (byte) 0x85 };
					return response;
				}
				if (mHCECardModel == null) {
					response = new byte[] { 0x69, (byte) 0x85 };
					return response;
				}
			}
			// The selected name is compared as hex, ignoring case, with the card's AID. A mismatch
			// gives 6A82.
			if (pc2sc.equalsIgnoreCase(HandleData.bytesToHexString1(mHCECardModel.AID_4F))) {
				RadomNumber.getRandom();
				response = processSelectPBOCAID(commandApdu, mIsTempLUK, cardNum);
			} else {
				RadomNumber.getRandom();
				response = new byte[] { 0x6A, (byte) 0x82 };
			}
		}
		return response;
	}

	/*
	 * Select PBOC指令处理方法
	 */
	public byte[] processSelectPBOCAID(byte[] commandApdu, boolean mIsTempLUK, String cardNum) {
		byte[] response = null;
		if (mIsTempLUK) {
		} else {
			try {
				int atc = Integer.parseInt(mHCECardModel.ATC_9F36, 16);
				atc++;


				// With no usable key, a failure with code 9001 goes to the callback and the reader
				// gets 6D00, so the terminal sees no application.
				if ((!HCE_LUKModel.isHasAvilibleLuk(YunpayHBApp.getContext().getApplicationContext(), cardNum, atc))) {
					Message msg = pbocHandler.obtainMessage();
					msg.what = PbocHandler.MSG_TRADE_FAILURE;
					msg.obj = new PbocHandler.TradeBean(mHCECardModel, 9001, "数据库中秘钥过期或无可用秘钥");
					pbocHandler.sendMessage(msg);

					response = new byte[] { 0x6d, 0x00 };
					selectPBOCAID = false;
					return response;
				}
			} catch (Exception e) {
				e.printStackTrace();
				response = new byte[] { 0x69, (byte) 0x84 };
				selectPBOCAID = false;
				return response;
			}
		}
		if (commandApdu[0] != (byte) 0x00) {
			selectPBOCAID = false;
			response = new byte[] { 0x6E, 0x00 };
		} else {

			// Stores the AID length. The command is already trimmed to header plus Lc data, so
			// this equals Lc.
			TrsientAry.shortRam[6] = (short) (commandApdu.length - 5);

			if (commandApdu[2] == 0x04 && (commandApdu[3] == 0x00 || commandApdu[3] == 0x02)) {
				// The AID must be 5 to 16 bytes long, the range ISO 7816-4 allows.
				if (TrsientAry.shortRam[6] >= 5 && TrsientAry.shortRam[6] <= 16) {
					// Bit 0x01 of byteRam[0] matches STA_APP_SELECT. CMD_80A8 refuses GPO while it
					// is clear.
					TrsientAry.byteRam[0] = (byte) 0x01;
					byte[] aid = mHCECardModel.AID_4F;
					byte[] appLable = mHCECardModel.APP_LABLE_50;
					byte[] PDOL_9F38 = mHCECardModel.PDOL_9F38;
					byte[] FCI_BF0C = mHCECardModel.FCI_BF0C;
					// STATUS 2 is the value qPBOCandMSD stores when the ATC reaches its limit. The
					// FCI is then still returned, but with status 6283 instead of 9000.
					if (mHCECardModel.STATUS == 2) {
						response = organizSelectPBOCAIDData(aid, appLable, PDOL_9F38, FCI_BF0C, true);
					} else {
						response = organizSelectPBOCAIDData(aid, appLable, PDOL_9F38, FCI_BF0C, false);
					}
				} else {
					selectPBOCAID = false;
					response = new byte[] { 0x67, 0x00 };
				}
			} else {
				selectPBOCAID = false;
				response = new byte[] { 0x6A, (byte) 0x86 };
			}
		}
		return response;
	}

	/*
	 * 组织Select PBOC返回数据
	 */
	public byte[] organizSelectPBOCAIDData(byte[] aid, byte[] appLable, byte[] PDOL_9F38, byte[] FCI_BF0C,
			boolean isLocked) {
		byte[] response;

		try {

			byte[] res_bf0c = null;
			// Every length is written as a single byte, so each element must stay at or below 127
			// bytes to keep the short BER-TLV form.
			if (FCI_BF0C != null) {
				res_bf0c = new byte[3 + FCI_BF0C.length];
				res_bf0c[0] = (byte) 0xBF;
				res_bf0c[1] = (byte) 0x0C;
				res_bf0c[2] = (byte) FCI_BF0C.length;
				System.arraycopy(FCI_BF0C, 0, res_bf0c, 3, FCI_BF0C.length);
			} else {
				// Without discretionary data, BF0C is still emitted, with a zero length.
				res_bf0c = new byte[3];
				res_bf0c[0] = (byte) 0xBF;
				res_bf0c[1] = (byte) 0x0C;
			}

			byte[] res_5F2D = null;
			// The empty 5F2D and 87 arrays add nothing to the template. They keep the element
			// order fixed for the offset arithmetic below.
			res_5F2D = new byte[] {};
			byte[] res_9F38 = new byte[3 + PDOL_9F38.length];
			res_9F38[0] = (byte) 0x9F;
			res_9F38[1] = (byte) 0x38;
			res_9F38[2] = (byte) PDOL_9F38.length;
			System.arraycopy(PDOL_9F38, 0, res_9F38, 3, PDOL_9F38.length);

			byte[] res_87 = null;
			res_87 = new byte[] {};

			byte[] res_50 = new byte[2 + appLable.length];
			res_50[0] = (byte) 0x50;
			res_50[1] = (byte) appLable.length;
			System.arraycopy(appLable, 0, res_50, 2, appLable.length);

			byte[] res_A5 = new byte[2 + res_50.length + res_87.length + res_9F38.length + res_5F2D.length
					+ res_bf0c.length];
			res_A5[0] = (byte) 0xA5;
			res_A5[1] = (byte) (res_50.length + res_87.length + res_9F38.length + res_5F2D.length
					+ res_bf0c.length);
			System.arraycopy(res_50, 0, res_A5, 2, res_50.length);
			System.arraycopy(res_87, 0, res_A5, 2 + res_50.length, res_87.length);
			System.arraycopy(res_9F38, 0, res_A5, 2 + res_50.length + res_87.length, res_9F38.length);
			System.arraycopy(res_5F2D, 0, res_A5, 2 + res_50.length + res_87.length + res_9F38.length, res_5F2D.length);
			System.arraycopy(res_bf0c, 0, res_A5, 2 + res_50.length + res_87.length + res_9F38.length + res_5F2D.length,
					res_bf0c.length);

			byte[] res_84 = new byte[2 + aid.length];
			res_84[0] = (byte) 0x84;
			res_84[1] = (byte) aid.length;
			System.arraycopy(aid, 0, res_84, 2, aid.length);

			response = new byte[2 + res_84.length + res_A5.length + 2];
			response[0] = (byte) 0x6F;
			response[1] = (byte) (res_84.length + res_A5.length);
			System.arraycopy(res_84, 0, response, 2, res_84.length);
			System.arraycopy(res_A5, 0, response, 2 + res_84.length, res_A5.length);

			if (isLocked) {
				response[response.length - 2] = 0x62;
				response[response.length - 1] = (byte) 0x83;
			} else {
				response[response.length - 2] = (byte) 0x90;
				response[response.length - 1] = 0x00;
			}

			// Success enables GPO for this session. Any exception while building the FCI clears
			// the flag and gives 6985.
			selectPBOCAID = true;

		} catch (Exception e) {
			selectPBOCAID = false;
			response = new byte[] { 0x69, (byte) 0x85 };
		}
		return response;
	}

	/**
	 * Feeds a fixed command, converted from the hex literal, through processCommandApdu2 and
	 * returns the data that DecodeTagUtil.decode_PPSE_Result extracts from the reply. It returns
	 * null when decoding throws.
	 */
	public byte[] getAIDbyToken(String mToken, boolean isUpdateKey, Context mContext) {
		byte[] ppse_APDU = HandleData.HexString2Bytes("");
		byte[] result = null;
		byte[] response = null;
		result = processCommandApdu2(mToken, ppse_APDU, isUpdateKey,mContext);
		try {
			response = DecodeTagUtil.decode_PPSE_Result(result).getData();
		} catch (Exception e) {
			response = null;
		}
		return response;
	}


	/**
	 * Matches only a SELECT whose Lc is 0x0E. It then requires 14 data bytes after the header and
	 * compares their hex form with ppse_aid.
	 */
	private static boolean isPPSEAID(byte[] commandApdu) {
		boolean result = false;
		if (commandApdu == null || commandApdu.length <= 0) {
			return result;
		} else if (commandApdu[4] != (byte) 0x0e)
			return result;

		byte[] getPPSEAID = new byte[14];

		try {
			// A command with fewer than 19 bytes cannot supply the 14 name bytes, so it is not
			// treated as a PPSE select.
			System.arraycopy(commandApdu, 5, getPPSEAID, 0, 14);
		} catch (Exception e) {
			return result;
		}

		if (commandApdu[4] != (byte) getPPSEAID.length) {
			Util.arrayFillNonAtomic(getPPSEAID, (short) 0, (short) getPPSEAID.length, (byte) 0);
			return result;
		} else {
			String str = HandleData.bytesToHexString1(commandApdu);

			try {
				// Keeps hex characters 10 to 38, which are the 14 data bytes after the header: (5
				// + 14) * 2 = 38.
				str = str.substring(10, (5 + commandApdu[4]) * 2);
			} catch (Exception e) {
				RadomNumber.getRandom();
				return result;
			}
			String ppse_aid = "";


			if (str.equalsIgnoreCase(ppse_aid)||str.contains(ppse_aid)) {
				RadomNumber.getRandom();
				RadomNumber.getRandom();
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * Always reloads the card record, refreshing the cached mHCECardModel and SEQ_COUNTER that
	 * later commands in the transaction use. It then answers with the PPSE directory.
	 */
	private byte[] handle_CMD_00A4_PPSE(String cardNumber, byte[] commandApdu, boolean mIsTempLUK) {
		byte[] response;

		try {
			mHCECardModel = HCECardModel.getHCECardByCardNo(YunpayHBApp.getContext(), cardNumber);
			SEQ_COUNTER = mHCECardModel.SEQ_COUNTER;
		} catch (Exception e1) {
			e1.printStackTrace();
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		}

		if (mHCECardModel == null) {
			response = new byte[] { 0x69, (byte) 0x85 };
		} else if (mHCECardModel.AID_4F == null || mHCECardModel.STATUS != 0) {
			if (mHCECardModel.AID_4F != null) {
				int status = mHCECardModel.STATUS;
			}
			response = organizPPSEData(null, null);
		} else {
			if (!mIsTempLUK) {
				payModel = YunpayHBApp.mInstance.getPayMode();
				// In the pay mode that requires the user to be present, an unlocked screen
				// (USER_PRESENT) is needed to list the card. A temporary key skips this check.
				if (payModel == StateConstants.PayModel.PAYMODEL_SCREEN_PRESENDT
						&& screenState != YunpayHBApp.ScreenState.USER_PRESENT) {
					response = organizPPSEData(null, null);
					return response;
				}
			}

			if (commandApdu[0] != (byte) 0x00) {
				response = new byte[] { 0x6E, 0x00 };
			} else if (commandApdu[2] == 0x04 && (commandApdu[3] == 0x00 || commandApdu[3] == 0x02)) {
				// The PPSE name is 14 bytes, so it always passes this 5 to 16 byte range once
				// isPPSEAID has accepted it.
				if (commandApdu[4] >= 5 && commandApdu[4] <= 16) {
					byte[] aid = mHCECardModel.AID_4F;
					byte[] appLable = mHCECardModel.APP_LABLE_50;
					response = organizPPSEData(aid, appLable);
				} else {
					response = new byte[] { 0x67, 0x00 };
				}
			} else {
				response = new byte[] { 0x6A, (byte) 0x86 };
			}
		}
		return response;
	}

	/**
	 * Builds the PPSE FCI 6F { A5 { BF0C { 61 { 4F AID, 50 label } } } } with 9000 and no 84
	 * element. A null AID yields the 9-byte empty directory 6F 05 A5 03 BF 0C 00 90 00. A null
	 * label with a non-null AID throws, and the result is 6985.
	 */
	public byte[] organizPPSEData(byte[] aid, byte[] appLable) {
		byte[] response;

		try {

			byte[] res_bf0c = null;
			if (aid != null) {
				byte[] res_61 = null;

				byte[] res_87 = null;
				res_87 = new byte[] {};

				byte[] res_50 = new byte[2 + appLable.length];
				res_50[0] = (byte) 0x50;
				res_50[1] = (byte) appLable.length;
				System.arraycopy(appLable, 0, res_50, 2, appLable.length);

				byte[] res_4F = new byte[2 + aid.length];
				res_4F[0] = (byte) 0x4F;
				res_4F[1] = (byte) aid.length;
				System.arraycopy(aid, 0, res_4F, 2, aid.length);

				res_61 = new byte[2 + res_87.length + res_50.length + res_4F.length];
				res_61[0] = (byte) 0x61;
				res_61[1] = (byte) (res_87.length + res_50.length + res_4F.length);
				// Fills the 61 entry from its end backwards: the empty 87 goes at the end, 50
				// before it, and 4F directly after the two header bytes. With a 7-byte AID and a
				// 10-byte label, 4F starts at offset 2 and 50 at offset 11, for 23 bytes.
				System.arraycopy(res_87, 0, res_61, res_61.length - res_87.length, res_87.length);
				System.arraycopy(res_50, 0, res_61, res_61.length - res_87.length - res_50.length, res_50.length);
				System.arraycopy(res_4F, 0, res_61, res_61.length - res_87.length - res_50.length - res_4F.length,
						res_4F.length);

				res_bf0c = new byte[3 + res_61.length];
				res_bf0c[0] = (byte) 0xBF;
				res_bf0c[1] = (byte) 0x0C;
				res_bf0c[2] = (byte) res_61.length;
				System.arraycopy(res_61, 0, res_bf0c, 3, res_61.length);

			} else {
				res_bf0c = new byte[3];
				res_bf0c[0] = (byte) 0xBF;
				res_bf0c[1] = (byte) 0x0C;

			}

			byte[] res_A5 = new byte[2 + res_bf0c.length];
			res_A5[0] = (byte) 0xA5;
			res_A5[1] = (byte) res_bf0c.length;
			System.arraycopy(res_bf0c, 0, res_A5, 2, res_bf0c.length);

			byte[] res_84 = null;
			res_84 = new byte[] {};

			response = new byte[2 + res_84.length + res_A5.length + 2];
			response[0] = (byte) 0x6F;
			response[1] = (byte) (res_84.length + res_A5.length);
			response[response.length - 2] = (byte) 0x90;
			response[response.length - 1] = 0x00;
			System.arraycopy(res_84, 0, response, 2, res_84.length);
			System.arraycopy(res_A5, 0, response, 2 + res_84.length, res_A5.length);

		} catch (Exception e) {
			response = new byte[] { 0x69, (byte) 0x85 };
		}
		return response;
	}

	/*
	 * GPO指令处理方法
	 */
	public byte[] CMD_80A8(byte[] commandApdu, String cardNum, boolean isUpDateKey) throws CardException {
		byte[] response;
		if (!selectPBOCAID) {
			MyLog.i("");
			response = new byte[] { 0x69, (byte) 0x85 };
		} else {
			TrsientAry.shortRam[6] = (short) (commandApdu.length - 5);

			byte[] buf = commandApdu;

			if ((byte) (TrsientAry.byteRam[0] & 0x01) == (byte) 0x00) {
				MyLog.i("不支持该功能,GPO返回：6985");
				response = new byte[] { 0x69, (byte) 0x85 };
				return response;
			} else {
				// Throws a CardException when GPO was already done this session, when P1 P2 or the
				// lengths are wrong, or when tag 83 is missing.
				checkGPOCondition(commandApdu);
				// PDOL map offsets are relative to the PDOL data. Adding 7 skips the 5-byte header
				// plus the 83 tag and its length byte. A missing entry, or bit 0x40 set in that
				// byte, gives 6985.
				TLVObject m9F66 = mHCECardModel.PDOL_MAP.get("");

				if (m9F66 == null || (byte) (buf[m9F66.getOffset() + 7] & (byte) 0x40) != (byte) 0x00) {
					MyLog.i("不支持该功能2,GPO返回：6985");
					response = new byte[] { 0x69, (byte) 0x85 };
					return response;
				} else {
					// Index 13 equals OFF_LEN_PDOL.
					TrsientAry.byteRam[13] = (byte) mHCECardModel.PDOL_len;
					MyLog.i(""+HandleData.bytesToHexString1(buf));
					response = qPBOCandMSD(buf, cardNum, isUpDateKey);
					MyLog.i(""+(response == null ? 0 : response.length));

					// 0x42 combines STA_GPO (0x02) and STA_GPO_QpbocMsd (0x40). Bit 0x02 makes
					// checkGPOCondition reject any further GPO until a new SELECT rebuilds
					// TrsientAry.
					TrsientAry.byteRam[0] |= (byte) 0x42;

				}
			}
		}
		return response;
	}

	/**
	 * Writes one verification-log row for this GPO. The row holds the PAN, the already incremented
	 * ATC, the amount from getGpo, the first transaction-flag byte, the unpredictable number in
	 * hex and a formatted timestamp. The MAC address is left empty when WifiManager gives no
	 * connection info. It returns the result of the database insert.
	 */
	public boolean insertVrifyLogModel(byte[] commandApdu, String cardNum) {
		HCE_TRANS_VRIFY_LOGModel mHCE_TRANS_VRIFY_LOGModel = new HCE_TRANS_VRIFY_LOGModel();
		mHCE_TRANS_VRIFY_LOGModel.PAN = cardNum;
		mHCE_TRANS_VRIFY_LOGModel.TRANS_ATC = mHCECardModel.ATC_9F36;
		mHCE_TRANS_VRIFY_LOGModel.TRANS_AMOUNT = mTransaction_Amount + "";
		mHCE_TRANS_VRIFY_LOGModel.TRANS_FLAG = HandleData.byteToHex(TrsientAry.Log_TransFlag[0]);
		WifiManager wifiManager = (WifiManager) YunpayHBApp.getContext()
				.getSystemService(android.content.Context.WIFI_SERVICE);
		WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
		if (info != null) {
			mHCE_TRANS_VRIFY_LOGModel.MPhone_MAC = info.getMacAddress();
		} else {
			mHCE_TRANS_VRIFY_LOGModel.MPhone_MAC = "";
		}
		mHCE_TRANS_VRIFY_LOGModel.TRANS_UNPREDICABLE_NUMBER = HandleData.bytesToHexString1(TrsientAry.Log_Random);

		SimpleDateFormat formatter = new SimpleDateFormat("");
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		mHCE_TRANS_VRIFY_LOGModel.TRANS_TIMESTAMP = str;

		return HCE_TRANS_VRIFY_LOGModel.insert(YunpayHBApp.getContext().getApplicationContext(),
				mHCE_TRANS_VRIFY_LOGModel);
	}

	/**
	 * Removes every verification-log row stored for this card number.
	 */
	public static boolean deleteVrifyLogByCardNo(String cardNum) {
		return HCE_TRANS_VRIFY_LOGModel.deleteByCardNo(YunpayHBApp.getContext().getApplicationContext(), cardNum);
	}

	/**
	 * Runs its checks in a fixed order and throws at the first failure: a GPO already done in this
	 * session, P1 P2 other than 00 00, length mismatch, and finally a missing tag 83. For example,
	 * with PDOL_len 0x21, Lc must be 0x23 and byte 6 must be 0x21. The length error code is 67 00,
	 * because err[1] keeps its default of zero.
	 */
	public void checkGPOCondition(byte[] commandApdu) throws CardException {
		if ((byte) (TrsientAry.byteRam[0] & 0x02) == (byte) 0x02) {
			CardException mCardException = new CardException();
			mCardException.setErrorCode(new byte[] {});
			MyLog.i("checkGPOCondition第一个异常，不满足执行条件");
			throw mCardException;
		}

		if (commandApdu[2] != (byte) 0x00 || commandApdu[3] != (byte) 0x00) {
			CardException mCardException = new CardException();
			mCardException.setErrorCode(new byte[] {});
			MyLog.i("");
			throw mCardException;
		}

		if (commandApdu[4] != mHCECardModel.PDOL_len + 2
				|| commandApdu[6] != mHCECardModel.PDOL_len) {
			CardException mCardException = new CardException();
			byte[] err = new byte[2];
			err[0] = 0x67;
			mCardException.setErrorCode(err);
			MyLog.i("GPO指令第5字节，数据总长度值应该等于个人化数据中PDOL长度+2字节 或者 GPO指令中第六字节PDOL长度值应该等于个人化数据中PDOL长度值：不成立");
			throw mCardException;
		}

		if (commandApdu[5] != (byte) 0x83) {
			CardException mCardException = new CardException();
			mCardException.setErrorCode(new byte[] {});
			MyLog.i("");
			throw mCardException;
		}
	}

	/**
	 * Runs the qPBOC decision. It copies the PDOL fields, requires bit 0x20 of the first terminal
	 * qualifier byte, resets the CTQ and CVR, advances the ATC, and loads the key. It then sets
	 * the currency-match flags and hands over to the offline-only, CVM or ADA path that builds the
	 * response.
	 */
	public byte[] qPBOCandMSD(byte[] buf, String cardNum, boolean isUpDateKey) throws CardException {
		byte[] response;
		getGpo(buf);
		byte m_Log_TillCharacter_0 = TrsientAry.Log_TrmTrnsQlf[0];
		if ((m_Log_TillCharacter_0 & (0x01 << 5)) == (byte) (0x00)) {
			CardException mCardException = new CardException();
			mCardException.setErrorCode(new byte[] {});
			MyLog.i("不支持qPBOC，抛出6985");
			throw mCardException;
		}

		// The card's 9F6C seeds Trans_CTP, and CVR_init_array (03 80 00 00) resets the CVR. Later
		// steps only set and clear bits in these, so they must start from known values in each
		// transaction.
		Util.arrayCopyNonAtomic(mHCECardModel.Card_Trans_Quali_9F6C, (short) 0, TrsientAry.Trans_CTP, (short) 0,
				(short) 2);

		Util.arrayCopyNonAtomic(CVR_init_array, (short) 0, TrsientAry.Temp_CVR, (short) 0, (short) 4);

		// The ATC is stored as a hex string. Reaching 65535 locks the card: STATUS 2 is written to
		// the database, failure 9004 goes to the callback, and the reply is 6985. The highest ATC
		// a transaction can use is therefore 0xFFFE.
		int atc = Integer.parseInt(mHCECardModel.ATC_9F36, 16);
		atc++;
		if (atc == 65535) {
			mHCECardModel.STATUS = 2;
			HCECardModel.updateSTATUS(YunpayHBApp.getContext(), cardNum, mHCECardModel.STATUS);
			Message msg = pbocHandler.obtainMessage();
			msg.what = PbocHandler.MSG_TRADE_FAILURE;
			msg.obj = new PbocHandler.TradeBean(mHCECardModel, 9004, "交易ATC已达上限");
			pbocHandler.sendMessage(msg);
			MyLog.i("ATC达到上限，用户卡片已经锁定，返回6985");
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		} else {

			// Only a real transaction stores the incremented ATC and writes the log. With a
			// temporary key the model keeps its stored ATC, so the key lookup, session key and
			// cryptogram all use that value.
			if (!isUpDateKey) {
				mHCECardModel.ATC_9F36 = Integer.toHexString(atc);
				HCECardModel.updateATC(YunpayHBApp.getContext(), cardNum, mHCECardModel.ATC_9F36);
				insertVrifyLogModel(buf, cardNum);
			}
		}

		try {
			// The key found for this card and ATC is kept in mHCE_LUKModel, where Gen_SK and
			// assemble9F10 read it. A lookup failure gives 6985.
			mHCE_LUKModel = HCE_LUKModel.getLUKByCardNoAndATC(YunpayHBApp.getContext().getApplicationContext(),
					cardNum, mHCECardModel.ATC_9F36, isUpDateKey,tradeType);
		} catch (Exception e) {
			MyLog.i("");
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		}

		// Bit 0x20 of byteRam[11] (OFF_FLAG_INTRL) means the transaction currency matched. It is
		// set when the currency equals 9F51, or when it equals DF71 and DF71's top three bits are
		// 100, in which case byteRam[2] (OFFSET_ECSAC_FLAG) is also set.
		if (mHCECardModel.APP_Currency_Code_9F51 != null && mHCECardModel.PDOL_MAP.get("") != null
				&& Util.arrayCompare(TrsientAry.Log_TrMoneyCode, (short) 0, mHCECardModel.APP_Currency_Code_9F51,
						(short) 0, (short) 2) == 0) {
			TrsientAry.byteRam[11] |= 32;
		}

		else if (mHCECardModel.PDOL_MAP.get("") != null
				&& mHCECardModel.APP_Currency_Code_9F51 != null && mHCECardModel.DF71 != null
				&& Util.arrayCompare(TrsientAry.Log_TrMoneyCode, (short) 0, mHCECardModel.DF71, (short) 0,
						(short) 2) == 0
				&& (byte) (mHCECardModel.DF71[0] & (byte) 0xE0) == (byte) 0x80) {
			TrsientAry.byteRam[2] = (byte) 0x01;
			TrsientAry.byteRam[11] |= 32;
		} else {
			// When the currency matches neither value, the flag is cleared. If bit 0x40 of 9F68
			// byte 1 is set, the path goes straight to ADATrans.
			TrsientAry.byteRam[11] &= (byte) (~32);
			if ((byte) (mHCECardModel.Card_Add_Process_9F68[1] & (byte) 0x40) == (byte) (0x40)) {
				MyLog.i("不允许不匹配货币的交易");
				response = ADATrans(cardNum, isUpDateKey);
				return response;
			}
		}

		// Bit 0x08 of byteRam[11] records that a PDOL entry was absent. An offline-only reader,
		// selected by bit 0x08 of terminal qualifier byte 0, is then refused with 6985.
		if (mHCECardModel.PDOL_MAP.get("") == null) {
			TrsientAry.byteRam[11] |= 0x08;
		} else {
			TrsientAry.byteRam[11] &= (byte) (~0x08);
		}

		if ((byte) (m_Log_TillCharacter_0 & (0x01 << 3)) == (byte) (0x08)) {

			if ((TrsientAry.byteRam[11] & (byte) 0x08) != (byte) 0x00) {
				MyLog.i("如果读卡器只支持脱机1,返回6985");
				response = new byte[] { 0x69, (byte) 0x85 };
			} else {

				response = ReaderOfflineOnly(cardNum, isUpDateKey);
			}
		} else {

			response = CVM_Require(buf, cardNum, isUpDateKey);
		}
		return response;
	}

	/*
	 * 获取PDOL值
	 */
	public void getGpo(byte[] buf) {
		short off = 7;
		Util.arrayCopyNonAtomic(buf, (short) (mHCECardModel.PDOL_MAP.get("")
				.getOffset() + off), TrsientAry.Log_TrmTrnsQlf, (short) 0,
				(byte) mHCECardModel.PDOL_MAP.get("").getLength());//获取GPO中的9F66信息
		Util.arrayCopyNonAtomic(
				buf, (short) (mHCECardModel.PDOL_MAP.get("")
						.getOffset() + off),
				TrsientAry.Log_AuthFunds, (short) 0, (byte) mHCECardModel.PDOL_MAP
						.get("").getLength());	//记录金额
		mTransaction_Amount = Double.parseDouble(HandleData.bytesToHexString1(TrsientAry.Log_AuthFunds)) / 100;

		// The currency field is copied only when its PDOL entry exists. Otherwise Log_TrMoneyCode
		// keeps the value the new TransientArray gave it.
		if (mHCECardModel.PDOL_MAP
				.get("") != null) {
			Util.arrayCopyNonAtomic(buf, (short) (mHCECardModel.PDOL_MAP
					.get("").getOffset() + off),
					TrsientAry.Log_TrMoneyCode, (short) 0, (byte) mHCECardModel.PDOL_MAP
							.get("").getLength());
		}
		Util.arrayCopyNonAtomic(buf, (short) (mHCECardModel.PDOL_MAP.get("")
				.getOffset() + off), TrsientAry.Log_Random, (short) 0,
				(byte) mHCECardModel.PDOL_MAP.get("").getLength());
		// Keeps the whole PDOL value, PDOL_len bytes after the 83 header, so that qGen_AC can read
		// fields from it later.
		Util.arrayCopyNonAtomic(buf, off, TrsientAry.PDOL_EC, (short) 0, (short) mHCECardModel.PDOL_len);

		Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
				(short) (mHCECardModel.PDOL_MAP.get("").getOffset()),
				TrsientAry.Log_TransFlag, (short) 0, (short) mHCECardModel.PDOL_MAP
						.get("").getLength());
		byte[] byte_9A = new byte[mHCECardModel.PDOL_MAP.get("").getLength()];
		Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
				(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), byte_9A,
				(short) 0, (short) mHCECardModel.PDOL_MAP.get("").getLength());
		// The hex of this field becomes mTransaction_Time, which mRunnable reports as the trade
		// date. The temporary copy is then zeroed.
		mTransaction_Time = HandleData.bytesToHexString1(byte_9A);
		Util.arrayFillNonAtomic(byte_9A, (short) 0, (short) byte_9A.length, (byte) 0);

	}

	/**
	 * Clears bits 0x30 of CVR byte 1, then asks qGen_AC for a cryptogram, using issuer data byte 2
	 * as the flag. qGen_AC returns non-null only when session-key generation fails (6985).
	 * Otherwise ProduceOnlineGpo builds the reply around the cryptogram left in appCrypt.
	 */
	public byte[] ADATrans(String cardNum, boolean isUpDateKey) throws CardException {
		byte[] res = null;
		TrsientAry.Temp_CVR[1] &= (byte) (~((byte) 0x30));
		res = qGen_AC(mHCECardModel.ISSUER_APP_DATA_9F10[2], cardNum, isUpDateKey);
		if (res != null) {
			MyLog.i("" + HandleData.bytesToHexString1(res));
			return res;
		} else {
			res = ProduceOnlineGpo(cardNum, isUpDateKey);
			MyLog.i("" + (res == null ? 0 : res.length));
			return res;
		}
	}

	/**
	 * Derives the session key from the ATC and the loaded key, then writes an 8-byte cryptogram
	 * into TrsientAry.appCrypt. It returns 6985 only when Gen_SK fails and null in every other
	 * case. Flag 0x17 selects a 13-byte MAC input: 6 amount bytes, 4 unpredictable-number bytes, 2
	 * ATC bytes and CVR byte 1.
	 */
	public byte[] qGen_AC(byte flag, String cardNum, boolean isUpdateKey) throws CardException {
		MyLog.i("[qGen_AC] flag="+flag+",cardNum="+cardNum+",isUpdateKey="+isUpdateKey);

		byte[] response = null;
		byte[] buf = new byte[37];
		if (!alg.Gen_SK(Integer.parseInt(mHCECardModel.ATC_9F36, 16),YunpayHBApp.getContext().getApplicationContext(),isUpdateKey, mHCE_LUKModel)) {
			MyLog.i("[qGen_AC] if (!alg.Gen_SK(Integer.parse...,return 6985");
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		} else if (flag == 0x17) {
			Util.arrayCopyNonAtomic(TrsientAry.Log_AuthFunds, (short) 0, buf, (short) 0, (short) (6));
			Util.arrayCopyNonAtomic(TrsientAry.Log_Random, (short) 0, buf, (short) 6, (short) (4));
			Util.setShort(buf, (short) 10, (short) Integer.parseInt(mHCECardModel.ATC_9F36, 16));
			buf[12] = TrsientAry.Temp_CVR[1];
			// DEA_MAC leaves its result at the start of buf, from where the first 8 bytes become
			// the cryptogram.
			alg.DEA_MAC(buf, (short) 0, (short) 13, alg.sessKey);

			Util.arrayCopyNonAtomic(buf, (short) 0, TrsientAry.appCrypt, (short) 0, (short) (8));
		} else {
			// The other flag values build the MAC input from PDOL fields followed by the AIP, ATC
			// and full CVR. A field whose PDOL offset is 0 is skipped by the checks below.
			OFF_100 = 0;

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf,
						OFF_100, (short) (mHCECardModel.PDOL_MAP.get("")
								.getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
					Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
							(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf,
							OFF_100, (short) (mHCECardModel.PDOL_MAP.get("")
									.getLength()));
					OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
				}
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}

			if (mHCECardModel.PDOL_MAP.get("").getOffset() != 0) {
				Util.arrayCopyNonAtomic(TrsientAry.PDOL_EC,
						(short) (mHCECardModel.PDOL_MAP.get("").getOffset()), buf, OFF_100,
						(short) (mHCECardModel.PDOL_MAP.get("").getLength()));
				// This last field is also copied into Trans_Unpredictable_Number_9F37, taking its
				// 4 bytes from where it landed in buf.
				System.arraycopy(buf, OFF_100, Trans_Unpredictable_Number_9F37, 0, 4);

				OFF_100 += mHCECardModel.PDOL_MAP.get("").getLength();
			}
			
			// The buffer is a fixed 37 bytes. With a 2-byte AIP, 2 ATC bytes and 4 CVR bytes, the
			// copied PDOL fields may take at most 29 bytes.
			Util.arrayCopyNonAtomic(mHCECardModel.AIP_82, (short) 0, buf, OFF_100,
					(short) mHCECardModel.AIP_82.length);
			OFF_100 += mHCECardModel.AIP_82.length;

			Util.setShort(buf, OFF_100, (short) Integer.parseInt(mHCECardModel.ATC_9F36, 16));
			OFF_100 += 2;

			Util.arrayCopyNonAtomic(TrsientAry.Temp_CVR, (short) 0, buf, OFF_100, (short) 4);
			OFF_100 = 0;

			// The MAC always covers all 37 bytes, so unused tail bytes stay zero and take part in
			// the MAC.
			alg.DEA_MAC(buf, (short) 0, (short) 37, alg.sessKey);
			Util.arrayCopyNonAtomic(buf, (short) 0, TrsientAry.appCrypt, (short) 0, (short) (8));

			return null;
		}
		return response;
	}

	/*
	 * 拼接联机应用密文
	 */
	public byte[] ProduceOnlineGpo(String cardNo, boolean isUpDateKey) throws CardException {
		byte[] buf = new byte[256];

		buf[0] = 0x77;
		// Placeholder length byte. It is overwritten once the final offset is known.
		buf[1] = 0x57;

		short offset = 2;
		byte[] getAllCommod = new byte[] { (byte) 0x82, 2 };
		Util.arrayCopyNonAtomic(getAllCommod, (short) 0, buf, offset, (short) getAllCommod.length);

		offset = 4;
		Util.arrayCopyNonAtomic(mHCECardModel.AIP_82, (short) 0, buf, offset, (short) 2);
		offset += 2;

		Util.setShort(buf, offset, (short) 0x9F36);
		offset += 2;
		buf[offset] = 2;
		offset += 1;
		Util.setShort(buf, offset, (short) Integer.parseInt(mHCECardModel.ATC_9F36, 16));
		offset += 2;

		byte[] m57 = new byte[2 + mHCECardModel.TRACK2_57.length];
		m57[0] = 0x57;
		m57[1] = (byte) mHCECardModel.TRACK2_57.length;
		System.arraycopy(mHCECardModel.TRACK2_57, 0, m57, 2, mHCECardModel.TRACK2_57.length);

		Util.arrayCopyNonAtomic(m57, (short) 0, buf, offset, (short) m57.length);
		offset += m57.length;

		offset += assemble9F10(buf, offset, cardNo, isUpDateKey);
		Util.setShort(buf, offset, (short) 0x9F26);
		offset += 2;
		buf[offset] = 8;
		offset += 1;
		Util.arrayCopyNonAtomic(TrsientAry.appCrypt, (short) 0, buf, offset, (short) 8);
		offset += 8;

		if (mHCECardModel.Product_Flag_9F63 != null) {
			byte[] m9f63 = new byte[3 + mHCECardModel.Product_Flag_9F63.length];
			m9f63[0] = (byte) 0x9F;
			m9f63[1] = (byte) 0x63;
			m9f63[2] = (byte) mHCECardModel.Product_Flag_9F63.length;
			System.arraycopy(mHCECardModel.Product_Flag_9F63, 0, m9f63, 3, mHCECardModel.Product_Flag_9F63.length);

			Util.arrayCopyNonAtomic(m9f63, (short) 0, buf, offset, (short) m9f63.length);
			offset += m9f63.length;
		}

		if (mHCECardModel.PSN_5F34 != null) {
			byte[] m5F34 = new byte[3 + mHCECardModel.PSN_5F34.length];
			m5F34[0] = (byte) 0x5F;
			m5F34[1] = (byte) 0x34;
			m5F34[2] = (byte) mHCECardModel.PSN_5F34.length;

			System.arraycopy(mHCECardModel.PSN_5F34, 0, m5F34, 3, mHCECardModel.PSN_5F34.length);

			Util.arrayCopyNonAtomic(m5F34, (short) 0, buf, offset, (short) m5F34.length);
			offset += m5F34.length;
		}

		// 9F6C and 9F5D are added only while bit 0x10 of byteRam[11] is clear.
		if ((TrsientAry.byteRam[11] & 0x10) == 0) {

			if (mHCECardModel.Card_Trans_Quali_9F6C != null) {
				Util.setShort(buf, offset, (short) 0x9F6C);
				offset += 2;
				buf[offset] = (byte) 2;
				offset += 1;
				Util.arrayCopyNonAtomic(TrsientAry.Trans_CTP, (short) 0, buf, offset, (short) 2);
				offset += 2;
			}
			if ((mHCECardModel.Card_Add_Process_9F68[0] & (byte) 0x01) != (byte) 0x00) {

				int length = 0;
				if (mHCECardModel.Available_OffSpendingAmount_9F5D != null) {
					length = mHCECardModel.Available_OffSpendingAmount_9F5D.length;
				}
				// 9F5D is emitted only when the card's own 9F5D ends in 01. Its value comes from
				// rtnAOSL, with the length taken from the card's element.
				if (mHCECardModel.Available_OffSpendingAmount_9F5D != null
						&& mHCECardModel.Available_OffSpendingAmount_9F5D[length - 1] == (byte) 0x01) {

					Util.setShort(buf, offset, (short) 0x9F5D);
					offset += 2;
					buf[offset] = (byte) length;
					offset += 1;
					Util.arrayCopyNonAtomic(TrsientAry.rtnAOSL, (short) 0, buf, offset, (short) length);
					offset += length;
				}
			}
		}

		if (mHCECardModel.CardHolder_Name_5F20 != null) {
			byte[] m5F20 = new byte[3 + mHCECardModel.CardHolder_Name_5F20.length];
			m5F20[0] = (byte) 0x5F;
			m5F20[1] = (byte) 0x20;
			m5F20[2] = (byte) mHCECardModel.CardHolder_Name_5F20.length;

			System.arraycopy(mHCECardModel.CardHolder_Name_5F20, 0, m5F20, 3, mHCECardModel.CardHolder_Name_5F20.length);

			Util.arrayCopyNonAtomic(m5F20, (short) 0, buf, offset, (short) m5F20.length);
			offset += m5F20.length;
		}

		// The content length is the offset minus the two header bytes. For example, offset 100
		// gives 98, and the result below is then 98 + 4 = 102 bytes with 90 00. Content over 255
		// bytes cannot be expressed in this single byte.
		buf[1] = (byte) ((short) offset - 2);

		buf[offset] = (byte) 0x90;
		buf[offset + 1] = (byte) 0x00;

		TrsientAry.shortRam[7] = (short) (offset - 1);
		byte[] result = new byte[(buf[1] & 0xFF) + 4];

		System.arraycopy(buf, 0, result, 0, result.length);
		// Zeroes the whole scratch buffer once the reply has been copied out of it.
		Util.arrayFillNonAtomic(buf, (short) 0, (short) (buf.length), (byte) 0);

		return result;
	}

	/*
	 * 组织9F10数据
	 */
	public short assemble9F10(byte[] byte_buf, short offset, String cardNo, boolean isUpDateKey) throws CardException {
		short length = 0;
		byte[] x = null, m = null, n = null;

		if ("".equals(mHCECardModel.CARDKIND) || "".equals(mHCECardModel.CARDKIND)) {
			x = mHCECardModel.ISSUER_APP_DATA_9F10;
			m = x;
			x = new byte[25];
			x[0] = (byte) 0x9F;
			x[1] = (byte) 0x10;
			System.arraycopy(m, 0, x, 3, m.length);
			x[2] = (byte) 0x16;

			x[3 + 2] = (byte) 0xa2;
			System.arraycopy(TrsientAry.Temp_CVR, 0, x, 3 + 3, TrsientAry.Temp_CVR.length);
			m = new byte[] {};
			System.arraycopy(m, 0, x, 3 + 7, m.length);
			n = HandleData.HexString2Bytes(mHCE_LUKModel.LUK_DISPERSION_PARAM);

			System.arraycopy(n, 0, x, 3 + 7 + 7, n.length);
			System.arraycopy(x, 0, byte_buf, offset, x.length);
			// The element is copied into byte_buf before the local arrays are zeroed, and the
			// returned length is the array size, so the wipe does not affect it.
			length = (short) x.length;

			Util.arrayFillNonAtomic(n, (short) 0, (short) n.length, (byte) 0);
			Util.arrayFillNonAtomic(m, (short) 0, (short) m.length, (byte) 0);
			Util.arrayFillNonAtomic(x, (short) 0, (short) x.length, (byte) 0);

			length = (short) x.length;
		} else if ("".equals(mHCECardModel.CARDKIND)) {
			x = mHCECardModel.ISSUER_APP_DATA_9F10;

			m = x;

			// The second layout is 31 bytes. It holds 43 at index 3, the CVR at 5 to 8, four
			// issuer-data bytes from index 13 at 11 to 14, and from index 15 the hex of the padded
			// sequence counter joined to the formatted date. At most 16 bytes fit in that last
			// area.
			x = new byte[31];
			x[0] = (byte) 0x9F;
			x[1] = (byte) 0x10;
			x[2] = (byte) 0x1F;
			System.arraycopy(m, 0, x, 3, m.length);
			x[3] = (byte) 0x43;

			System.arraycopy(TrsientAry.Temp_CVR, 0, x, 3 + 2, TrsientAry.Temp_CVR.length);

			System.arraycopy(m, 13, x, 3 + 8, 4);

			SimpleDateFormat formatter = new SimpleDateFormat("");
			Date curDate = new Date(System.currentTimeMillis());
			String str = formatter.format(curDate);

			// Prepends the literal to SEQ_COUNTER once for each character it is short of four.
			if (mHCECardModel.SEQ_COUNTER.length() < 4) {
				int count = 4 - mHCECardModel.SEQ_COUNTER.length();
				for (int i = 0; i < count; i++) {
					mHCECardModel.SEQ_COUNTER = "" + mHCECardModel.SEQ_COUNTER;
				}
			}

			n = HandleData.HexString2Bytes(mHCECardModel.SEQ_COUNTER + str);
			System.arraycopy(n, 0, x, 3 + 8 + 4, n.length);
			System.arraycopy(x, 0, byte_buf, offset, x.length);

			Util.arrayFillNonAtomic(n, (short) 0, (short) n.length, (byte) 0);
			Util.arrayFillNonAtomic(x, (short) 0, (short) x.length, (byte) 0);

			RadomNumber.getRandom();
			length = (short) x.length;
		}
		return length;
	}

	/**
	 * Zeroes the 6 rtnAOSL bytes before taking the ADA path for an offline-only reader.
	 */
	public byte[] ReaderOfflineOnly(String cardNum, boolean isUpDateKey) throws CardException {

		CalandSetAOSL();

		return ADATrans(cardNum, isUpDateKey);
	}

	/*
	 * 持卡人验证
	 */
	public byte[] CVM_Require(byte[] buf, String cardNum, boolean isUpDateKey) throws CardException {
		byte[] response;

		if ((byte) (TrsientAry.Log_TrmTrnsQlf[1] & 0x40) == (byte) 0x00) {

			if ((byte) (TrsientAry.byteRam[11] & 0x20) == (byte) 0x20) {

				if (mHCECardModel.m9F6B != null
						&& Method.arraycompare(TrsientAry.Log_AuthFunds, (short) 0, mHCECardModel.m9F6B, (short) 0,
								(short) 6) != 1) {
					response = OnlineProcessRequest(cardNum, isUpDateKey);
					return response;
				}
			} else {

				if ((mHCECardModel.Card_Add_Process_9F68[2] & (byte) 0x20) == (byte) 0x00) {
					response = OnlineProcessRequest(cardNum, isUpDateKey);
					return response;
				}
			}
		}

		// A failed CVM check gives 6985. If CVMMethod set bit 0x80 of byteRam[15]
		// (OFF_CARD_PROCESS), CTQ bit 0x80 is set and the path goes online to completion.
		// Otherwise CTQ bit 0x40 is set and OnlineProcessRequest decides.
		if (CVMMethod()) {

			if ((byte) (TrsientAry.byteRam[15] & (byte) 0x80) == (byte) 0x80) {
				TrsientAry.Trans_CTP[0] |= (byte) 0x80;
				CalculateCTTAAvailible();

				response = CompleteOnlineTrans(cardNum, isUpDateKey);
				return response;
			} else {
				TrsientAry.Trans_CTP[0] |= 0x40;
				response = OnlineProcessRequest(cardNum, isUpDateKey);
				return response;
			}
		} else {
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		}
	}

	/**
	 * Fills IDD_MAC_RESULT from offset 50, so the array needs at least 68 bytes: the ATC at 50,
	 * then 16 cleared bytes from 52. For IDD_ID 05 it copies rtnAOSL bytes 1 to 5 to offset 52 and
	 * MACs 8 bytes from offset 50. TrsientAry.IDD_MAC_RESULT then receives the 5 data bytes
	 * followed by 4 MAC bytes. Other IDs give 0 plaintext and 0 data bytes.
	 */
	public void IDD_MAC_Qpboc(byte IDD_ID, byte[] IDD_MAC_RESULT, String cardNum, boolean isUpdateKey)
			throws CardException {

		short lenPlain = 0;
		short lenIDDData = 0;
		short off_idd = 50;
		Util.setShort(IDD_MAC_RESULT, off_idd, (short) Integer.parseInt(mHCECardModel.ATC_9F36, 16));
		// A failed session key throws a CardException with an empty error code.
		if (!alg.Gen_SK(Integer.parseInt(mHCECardModel.ATC_9F36, 16), YunpayHBApp.getContext()
				.getApplicationContext(), isUpdateKey, mHCE_LUKModel)) {
			CardException mCardException = new CardException();
			mCardException.setErrorCode(new byte[] {});
			throw mCardException;
		}

		// byteRam[17] matches OFF_CARD_OVERDraft_FLG. With that flag set and bit 0x10 of
		// byteRam[15] set, the available amount is zeroed before it is MACed.
		if (((byte) (TrsientAry.byteRam[15] & 0x10) != 0)
				&& ((byte) (TrsientAry.byteRam[17] & 0x01) != 0)) {
			Util.arrayFillNonAtomic(TrsientAry.rtnAOSL, (short) 0, (short) 6, (byte) 0);
		}

		off_idd = 50 + 2;
		Util.arrayFillNonAtomic(IDD_MAC_RESULT, off_idd, (short) 16, (byte) 0);

		if (IDD_ID == (byte) 0x05) {
			Util.arrayCopyNonAtomic(TrsientAry.rtnAOSL, (short) 1, IDD_MAC_RESULT, off_idd, (short) 5);
			lenPlain = (short) (1 + 7);
			lenIDDData = (short) 5;
		}

		Util.arrayCopyNonAtomic(IDD_MAC_RESULT, off_idd, TrsientAry.IDD_MAC_RESULT, (short) 0, (short) (lenIDDData));

		alg.DEA_MAC(IDD_MAC_RESULT, (short) (off_idd - 2), lenPlain, alg.sessKey);
		Util.arrayCopyNonAtomic(IDD_MAC_RESULT, (short) (off_idd - 2), TrsientAry.IDD_MAC_RESULT, lenIDDData, (short) 4);
	}

	/**
	 * Zeroes the first 6 bytes of the shared rtnAOSL buffer.
	 */
	public static void CalandSetAOSL() {
		Util.arrayFillNonAtomic(TrsientAry.rtnAOSL, (short) 0, (short) 6, (byte) 0);
	}

	/*
	 * 离线货币验证
	 */
	public byte[] OfflineCurrencyCheck(String cardNum, boolean isUpDateKey) throws CardException {
		byte[] response;

		if ((byte) (TrsientAry.byteRam[11] & (byte) 0x20) == (byte) 0x20) {
			byte code = (byte) (mHCECardModel.Card_Add_Process_9F68[0] & 0xE0);

			if ((byte) (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x08) != (byte) 0x00) {

				response = ADATrans(cardNum, isUpDateKey);
				return response;
			} else {
				response = CompleteOnlineTrans(cardNum, isUpDateKey);
				return response;
			}
		} else {
			response = OffileCurrencyUnmatch(cardNum, isUpDateKey);
			return response;
		}
	}

	/*
	 * 联机流程请求
	 */
	public byte[] OnlineProcessRequest(String cardNum, boolean isUpDateKey) throws CardException {
		byte[] response;

		if ((byte) (TrsientAry.Log_TrmTrnsQlf[1] & (byte) 0x80) == (byte) 0x80) {

			CalculateCTTAAvailible();

			response = CompleteOnlineTrans(cardNum, isUpDateKey);
			return response;
		} else if ((byte) (mHCECardModel.Card_Add_Process_9F68[0] & 0x04) == (byte) 0x00
				&& (byte) (TrsientAry.byteRam[11] & 0x20) == (byte) 0x00) {

			CalculateCTTAAvailible();

			response = CompleteOnlineTrans(cardNum, isUpDateKey);
			return response;
		} else if ((byte) (mHCECardModel.Card_Add_Process_9F68[0] & 0x10) == (byte) 0x10
				&& (short) (Integer.parseInt(mHCECardModel.ATC_9F36, 16)) == 1) {

			CalculateCTTAAvailible();

			TrsientAry.Temp_CVR[2] |= (byte) 0x10;

			response = CompleteOnlineTrans(cardNum, isUpDateKey);
			return response;
		} else {
			response = OfflineCurrencyCheck(cardNum, isUpDateKey);
			return response;
		}
	}

	/*
	 * 持卡人验证方法
	 */
	public boolean CVMMethod() {

		if ((byte) (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x04) != (byte) 0x00) {

			if ((byte) (TrsientAry.byteRam[11] & 0x20) == (byte) 0x20) {
				if ((byte) (mHCECardModel.Card_Add_Process_9F68[2] & (byte) 0x80) == (byte) 0x80) {
					TrsientAry.byteRam[15] |= (byte) 0x80;
					return true;
				}
			} else {

				if ((byte) (mHCECardModel.Card_Add_Process_9F68[2] & (byte) 0x40) == (byte) 0x40) {
					TrsientAry.byteRam[15] |= (byte) 0x80;
					return true;
				}
			}
		}

		if ((byte) (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x02) != (byte) 0x00
				&& (byte) (mHCECardModel.Card_Add_Process_9F68[2] & (byte) 0x10) != (byte) 0x00) {
			return true;
		}

		return false;
	}

	public void CalculateCTTAAvailible() {
	}

	/*
	 * 完成联机交易
	 */
	public byte[] CompleteOnlineTrans(String cardNum, boolean isUpDateKey) throws CardException {
		byte[] res = null;

		if (((byte) (mHCECardModel.Card_Add_Process_9F68[2] & (byte) 0x02) != (byte) 0x00)
				&& (byte) (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x10) != (byte) 0x00) {
			res = new byte[] { 0x69, (byte) 0x85 };
			MyLog.i("");
			return res;
		}

		if ((byte) (mHCECardModel.Card_Add_Process_9F68[2] & 0x01) != (byte) 0x00) {
			SetAOSL();
		}

		TrsientAry.Temp_CVR[1] &= (byte) 0xEF;
		TrsientAry.Temp_CVR[1] |= (byte) 0x20;

		// Bit 0x10 of byteRam[11] forces the short 13-byte MAC input. Otherwise issuer data byte 2
		// chooses the input.
		if ((byte) (TrsientAry.byteRam[11] & (byte) 0x10) != (byte) 0x00) {
			res = qGen_AC((byte) 0x17, cardNum, isUpDateKey);

		} else {

			res = qGen_AC(mHCECardModel.ISSUER_APP_DATA_9F10[2], cardNum, isUpDateKey);

		}

		MyLog.i("生成qPBOC应用密文，为：" + HandleData.bytesToHexString1(res));
		// A null result means the cryptogram is already in appCrypt, so the full GPO reply is
		// built from it.
		if (res == null) {
			res = ProduceOnlineGpo(cardNum, isUpDateKey);
			MyLog.i("生成密文为空，联机或拒绝交易GPO响应长度：" + (res == null ? 0 : res.length));
			return res;
		}
		return res;
	}

	/*
	 * 非接货币代码不匹配时的处理
	 */
	public byte[] OffileCurrencyUnmatch(String cardNum, boolean isUpDateKey) throws CardException {
		byte[] res = null;

		if ((byte) (TrsientAry.Log_TrmTrnsQlf[0] & ((byte) 0x08)) != (byte) 0x00) {
			res = ADATrans(cardNum, isUpDateKey);
			return res;
		} else {
			res = CompleteOnlineTrans(cardNum, isUpDateKey);
			return res;
		}
	}

	/**
	 * Zeroes the same 6 rtnAOSL bytes as CalandSetAOSL.
	 */
	public static void SetAOSL() {
		Util.arrayFillNonAtomic(TrsientAry.rtnAOSL, (short) 0, (short) 6, (byte) 0);
	}

	/**
	 * Replaced on each SELECT. After Gen_SK it holds the session key, sessKey, used by every
	 * DEA_MAC call.
	 */
	private static ALG alg;
	private static byte[] Trans_Unpredictable_Number_9F37 = new byte[4];
	/**
	 * Copied from the card record each time the record is loaded.
	 */
	public static String SEQ_COUNTER = "";
	/**
	 * cvmProcess refuses with 6986 while this is false, but only when the CD-CVM branch applies.
	 */
	public static boolean isVerify_CD_CVM = false;
	/**
	 * Gates the 80EF personalization command in processCommandApdu2.
	 */
	private static boolean testAPDU_80EF = false;

	/**
	 * Stores the collected key list for this card through HCE_LUKModel.saveUpdateKey and returns
	 * whether that succeeded.
	 */
	public static boolean saveUpdatedKey(Context mContext, List<HCEKey> listKey, String cardNo) {
		return HCE_LUKModel.saveUpdateKey(mContext, cardNo, listKey);
	}

	/**
	 * Parses and stores personalization data through HCECardModel.parsePersonalDataToDB and
	 * returns whether that succeeded.
	 */
	public static boolean saveCardData(Context mContext, String dataA, String dataB, String cardNo, String cardType,
			String processId, String applyCardType, String panInstCode) {
		return HCECardModel.parsePersonalDataToDB(mContext, dataA, dataB, cardNo, cardType, processId, applyCardType,
				panInstCode);
	}

	/**
	 * Handles chained personalization blocks. Bits 0xC0 of P2 choose the mode: 0x80 appends
	 * personal data (bit 0x01 clear) or key text (bit 0x01 set), and 0x40 adds one key record. P1
	 * 0x80 means more blocks follow and answers 9000. Any other P1 saves what has been collected.
	 * Each copy starts at byte 4, so the Lc byte acts as the length of the LV element that
	 * decodeLVData reads.
	 */
	public byte[] testApdu80EF(byte[] commandApdu) {
		byte[] response;
		try {
			switch (commandApdu[3] & (byte) 0xC0) {
			case (byte) 0x80:
				if ((commandApdu[3] & (byte) 0xC1) == (byte) 0x80) {
					byte[] mPersonByte = new byte[commandApdu.length - 4];
					System.arraycopy(commandApdu, 4, mPersonByte, 0, commandApdu.length - 4);
					List<TLVObject> list = DecodeTLVUtil.decodeLVData(mPersonByte);
					personalData.append(HandleData.bytesToHexString1(list.get(0).getData()));
				} else if ((commandApdu[3] & (byte) 0xC1) == (byte) 0x81) {
					byte[] mKeyByte = new byte[commandApdu.length - 4];
					System.arraycopy(commandApdu, 4, mKeyByte, 0, commandApdu.length - 4);
					List<TLVObject> list = DecodeTLVUtil.decodeLVData(mKeyByte);
					keyData.append(new String(list.get(0).getData(), ""));
				}
				if ((commandApdu[2] & 0xFF) == 0x80) {
					response = new byte[] { (byte) 0x90, (byte) 0x00 };
					return response;
				} else {
					// On the final block, keyData is cut through the first occurrence of the
					// literal and the rest is saved. Both buffers are cleared whether saving
					// succeeds or fails, so a failed sequence must be sent again from its first
					// block.
					boolean result = saveCardData(YunpayHBApp.getContext().getApplicationContext(),
							personalData.toString(), keyData.delete(0, keyData.indexOf("") + 1).toString(), "", "",
							"", "", "");

					if (result) {
						personalData.delete(0, personalData.length());
						keyData.delete(0, keyData.length());
						response = new byte[] { (byte) 0x90, (byte) 0x00 };
						return response;
					} else {
						Log.e("", "数据库保存个人化数据失败");
						personalData.delete(0, personalData.length());
						keyData.delete(0, keyData.length());
						response = new byte[] { 0x69, (byte) 0x85 };
						return response;
					}
				}
			case (byte) 0x40:
				byte[] mKeyByte = new byte[commandApdu.length - 4];
				System.arraycopy(commandApdu, 4, mKeyByte, 0, commandApdu.length - 4);
				List<TLVObject> list2 = DecodeTLVUtil.decodeLVData(mKeyByte);
				// The split text must give at least five fields, in the order card number, ATC,
				// key, generation time and expiry. Fewer fields or a non-numeric expiry throws,
				// and the reply is 6985.
				String[] keyContent = new String(list2.get(0).getData(), "").split("");
				if (keyContent == null || keyContent.length == 0) {
					return new byte[] { 0x69, (byte) 0x85 };
				}
				HCEKey hceKey = new HCEKey();
				String cardNo = keyContent[0];
				hceKey.setCardNo(keyContent[0]);
				hceKey.setAtc(keyContent[1]);
				hceKey.setKey(keyContent[2]);
				Long expireTime = Long.parseLong(keyContent[4]);
				hceKey.setGenTime(keyContent[3]);
				hceKey.setExpireTime(expireTime);
				hceKeys.add(hceKey);
				if ((commandApdu[2] & 0xFF) == 0x80) {
					response = new byte[] { (byte) 0x90, (byte) 0x00 };
					return response;
				} else if (saveUpdatedKey(YunpayHBApp.getContext().getApplicationContext(), hceKeys, cardNo)) {
					hceKeys.clear();
					response = new byte[] { (byte) 0x90, (byte) 0x00 };
					return response;
				} else {
					hceKeys.clear();
					response = new byte[] { 0x69, (byte) 0x85 };
					return response;
				}
			default:
				response = new byte[] { 0x6A, (byte) 0x86 };
				return response;
			}
		} catch (Exception e) {
			response = new byte[] { 0x69, (byte) 0x85 };
			return response;
		}
	}

	/**
	 * Chooses the cardholder verification outcome from the terminal qualifiers and the card's CVM
	 * list. It returns 6985 when terminal byte 0 has bit 0x40 set, bit 0x20 clear or bit 0x08 set.
	 * Otherwise it clears the top CTQ bits and CVR byte 2, then returns null once the CTQ and CVR
	 * are set.
	 */
	public byte[] cvmProcess(byte[] commandApdu) {
		byte[] response;
		byte[] byte_6985 = { 0x69, (byte) 0x85 };
		byte[] byte_6986 = { 0x69, (byte) 0x86 };
		boolean isSupportOnline = false;
		boolean isSupportSignature = false;
		boolean isSupport_CD_CVM = false;

		if ((TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x40) != (byte) 0x00
				|| (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x20) != (byte) 0x20
				|| (TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x08) != (byte) 0x00) {

			response = byte_6985;
			return response;
		} else {

			TrsientAry.Trans_CTP[0] &= 0x3F;
			TrsientAry.Temp_CVR[2] = 0x00;
		}

		byte[] CVM = mHCECardModel.CVM_8E;

		// The first 8 bytes of the 8E list are two 4-byte amounts, followed by 2-byte rules, so a
		// 12-byte list gives 2 entries. Each entry reads the pair that starts at CVM[i + 8].
		byte[][] cvm_code_list = new byte[(CVM.length - 8) / 2][];

		for (int i = 0; i < cvm_code_list.length; i++) {

			if ((CVM[i + 8] & (byte) 0x02) == (byte) 0x02) {
				isSupportOnline = true;
			}

			if ((CVM[i + 8] & (byte) 0x1E) == (byte) 0x1E) {

				isSupportSignature = true;
			}

			cvm_code_list[i] = new byte[] { CVM[i + 8], CVM[i + 8 + 1] };
		}

		// When terminal qualifier byte 1 bit 0x40 is set, the first option that applies wins:
		// CD-CVM, then online (CVR byte 2 = 6E), then signature (6D). If none applies, CTQ byte 1
		// bit 0x80 is set with CVR byte 2 zero, which is also the outcome when the bit is clear.
		if ((TrsientAry.Log_TrmTrnsQlf[1] & (byte) 0x40) == 0x40) {

			if (isSupport_CD_CVM && ((TrsientAry.Log_TrmTrnsQlf[2] & (byte) 0x40) == (byte) 0x40)) {

				if (!isVerify_CD_CVM) {
					response = byte_6986;
					return response;
				}
				TrsientAry.Trans_CTP[1] |= 0x80;
			} else if (isSupportOnline && ((TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x04) == (byte) 0x04)) {
				TrsientAry.Trans_CTP[0] |= 0x80;
				TrsientAry.Temp_CVR[2] = 0x6E;
			} else if (isSupportSignature && ((TrsientAry.Log_TrmTrnsQlf[0] & (byte) 0x02) == (byte) 0x02)) {

				TrsientAry.Trans_CTP[0] |= 0x40;
				TrsientAry.Temp_CVR[2] = 0x6D;
			} else {
				TrsientAry.Trans_CTP[1] |= 0x80;
				TrsientAry.Temp_CVR[2] = 0x00;
			}
		} else {
			TrsientAry.Trans_CTP[1] |= 0x80;
			TrsientAry.Temp_CVR[2] = 0x00;
		}

		return null;
	}

	public void onDeactivated(int reason) {

	}

	/**
	 * Equals the offset 50 that IDD_MAC_Qpboc writes as a number.
	 */
	private static final short OFF_50 = 50;

	/**
	 * Current write position in qGen_AC's MAC input buffer. It is reset to 0 before and after each
	 * build.
	 */
	private short OFF_100 = 0;
	/**
	 * Set only by a successful FCI build. It is cleared by SELECT failures and after each GPO, and
	 * unlike TrsientAry it belongs to each instance.
	 */
	private boolean selectPBOCAID = false;

	/**
	 * Entry point for reader commands. It opens the database, answers 6D00 while HCE responses are
	 * switched off, and answers 6984 unless the stored customer id equals the UserP6Id of the
	 * first record for the default pay card. When the ids match, the command runs with a real key,
	 * and CardPayNum is then replaced with a random value.
	 */
	public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {

		JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		helper.openDB(YunpayHBApp.getContext());

		byte[] response = null;

		MyLog.i("" + HandleData.bytesToHexString1(commandApdu));
		long t1 = System.currentTimeMillis();
		if (!YunpayHBApp.mInstance.isHceResponse()) {
			response = new byte[] { 0x6D, 0x00 };
		} else {
			CardPayNum = YunpayHBApp.mInstance.getDefaultPayNum();
			String CurrentCardP6 = YunpayHBApp.mInstance.getDefaultCurrentP6();
			List<HCECardModel> P6 = HCECardModel.getCurrentCardP6(YunpayHBApp.getContext(), CardPayNum);
			Log.i("当前存储在本地的客户号为：", CurrentCardP6);
			Log.i("首选卡的客户号为：", P6.isEmpty() ? "" : "" + P6.get(0).UserP6Id);
			if (!TextUtils.isEmpty(CurrentCardP6) && !P6.isEmpty() && CurrentCardP6.equals(P6.get(0).UserP6Id)) {
				Log.i("本地存储客户号和首选卡P6客户号相同", "YES");
				response = processCommandApdu2(CardPayNum, commandApdu, false,YunpayHBApp.getContext().getApplicationContext());
				CardPayNum = RadomNumber.getRandom();
				long t2 = System.currentTimeMillis();
				MyLog.i("" + (t2 - t1));
				MyLog.i("" + (response == null ? 0 : response.length));
				helper.closeDB();
			} else {
				response = new byte[] { 0x69, (byte) 0x84 };
			}
		}
		return response;
	}

	/**
	 * Increments the stored sequence counter for this card and returns the result of that update.
	 */
	public static boolean updateSEQ_COUNTERAddOne(String cardNo) {
		return HCECardModel.updateSEQ_COUNTERAddOne(YunpayHBApp.getContext().getApplicationContext(), cardNo);
	}

	/**
	 * Returns the expiry, process id, card kind, card number, nickname and institution code of the
	 * card found for token. It throws when no record exists.
	 */
	public static Map<String, String> getCardInfoForVerify(String token) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		HCECardModel hCECardModel = HCECardModel.getHCECardByCardNo(YunpayHBApp.getContext(), token);
		if (hCECardModel == null) {
			throw new Exception("获取不到卡片数据");
		}
		map.put("EXPD_DT", hCECardModel.EXPRDATE_5F24);
		map.put("", hCECardModel.processId);
		map.put("CARD_KIND", hCECardModel.CARDKIND);
		map.put("FPAN", hCECardModel.MACARDNO);
		map.put("Acc_NickName", hCECardModel.Acc_NickName);
		map.put("panInstCode", hCECardModel.panInstCode);
		return map;
	}

	/**
	 * These offsets name TrsientAry indexes that the code also writes as numbers: 17, 15, 13, 11
	 * and 10 in byteRam. CVR_init_array is the CVR each qPBOC transaction starts from.
	 */
	private static final byte OFF_CARD_OVERDraft_FLG = 0x11;
	private static final byte[] CVR_init_array = new byte[] { 0x03, (byte) 0x80, 0x00, 0x00 };
	private static final byte OFF_CARD_PROCESS = 0x0F;
	private static final byte OFF_LEN_PDOL = 0x0D;
	private static final byte OFF_FLAG_INTRL = 0x0B;
	private static final byte OFF_RANDOM = 0x0A;
	private static final byte APP_LOCK_EVER = 0x02;

	/**
	 * 7 is the distance from the GPO start to its PDOL data, 6 is the shortRam slot for the data
	 * length, and 2 is the byteRam slot set on a DF71 currency match.
	 */
	private static final byte OFFSET_GPO_RLEN = 7;
	private static final byte OFFSET_APDU_REALLEN = 6;
	private static final byte OFFSET_ECSAC_FLAG = 2;

	/**
	 * These buffers collect 80EF blocks across commands until the final block saves and clears
	 * them.
	 */
	private StringBuffer personalData = new StringBuffer();
	private StringBuffer keyData = new StringBuffer();

	/**
	 * These are the bits kept in byteRam[0]: application selected (0x01), GPO done (0x02) and the
	 * qPBOC path taken (0x40).
	 */
	private static final byte STA_APP_SELECT = 0x01;
	private static final byte STA_GPO = 0x02;

	private static final byte STA_GPO_QpbocMsd = 0x40;

	private static final boolean QPBOC = true;

	/**
	 * Static, so it is shared by every instance. processSelect replaces it, and every later
	 * command reads it.
	 */
	private static TransientArray TrsientAry;
	/**
	 * Passed as the online flag with each success callback.
	 */
	public static boolean isOnline = false;
	/**
	 * Created on the main looper, so trade callbacks run on the main thread whichever thread sends
	 * the message.
	 */
	public static PbocHandler pbocHandler = new PbocHandler();

	/**
	 * Card number of the default pay card for the current command. It is overwritten with a random
	 * value afterwards.
	 */
	private String CardPayNum;

	private YunpayHBApp.ScreenState screenState;
	private StateConstants.PayModel payModel;

	/**
	 * Collects key records from 80EF blocks until the final block saves them and clears the list.
	 */
	private List<HCEKey> hceKeys = new ArrayList<HCEKey>();

	private static final class PbocHandler extends Handler {
		static final int MSG_TRADE_SUCCESS = 1;
		static final int MSG_TRADE_FAILURE = 2;

		public PbocHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Success and failure messages both carry a TradeBean. Callers pass mHCECardModel as
			// its MobileCard, so HCECardModel must be a MobileCard.
			TradeBean tb = (TradeBean) msg.obj;
			switch (msg.what) {
			case MSG_TRADE_SUCCESS:
					tc.onTradeSuccess(tb.mobileCard, tb.tradeAmount, tb.tradeDate, tb.consumeType, isOnline);
				break;
			case MSG_TRADE_FAILURE:
					tc.onTradeFailure(tb.mobileCard, tb.errorCode, tb.errorMsg);
				break;
			}
		}

		/**
		 * The three-argument constructor with amount, date and type is used for success, and the
		 * one with code and message for failure.
		 */
		static final class TradeBean implements Serializable {
			MobileCard mobileCard;
			int errorCode;
			String errorMsg;
			double tradeAmount;
			String tradeDate;
			String consumeType;

			public TradeBean() {
			}

			public TradeBean(MobileCard mobileCard, double tradeAmount, String tradeDate, String consumeType) {
				this.mobileCard = mobileCard;
				this.tradeAmount = tradeAmount;
				this.tradeDate = tradeDate;
				this.consumeType = consumeType;
			}

			public TradeBean(MobileCard mobileCard, int errorCode, String errorMsg) {
				this.mobileCard = mobileCard;
				this.errorCode = errorCode;
				this.errorMsg = errorMsg;
			}
		}
	}

	/**
	 * Runs 500 ms after a successful GPO with a real key. It reads mHCECardModel and the amount
	 * when it runs, not when it is posted. It reports success and updates the recent-trade date
	 * only for a non-zero amount, then starts a key update when HCE_LUKModel says one is due.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {

			if (mTransaction_Amount != 0) {
				MineCard mMineCard = new MineCard();
				mMineCard.setdPan(mHCECardModel.CARDNO_5A);
				mMineCard.setNickName(mHCECardModel.Acc_NickName);

				mMineCard.setmTransaction_Time(mTransaction_Time);
				mMineCard.setmTransaction_Account(mTransaction_Amount);

				mMineCard.setValidDate(mHCECardModel.EXPRDATE_5F24);
				mMineCard.setOwnerName(HandleData.bytesToHexString1(mHCECardModel.CardHolder_Name_5F20));
				mMineCard.setCardKind(mHCECardModel.CARDKIND);

				HCECardModel.updateRecentTradeDate(YunpayHBApp.getContext(), mHCECardModel.CARDNO_5A);

				Message msg = pbocHandler.obtainMessage();
				msg.what = PbocHandler.MSG_TRADE_SUCCESS;
				msg.obj = new PbocHandler.TradeBean(mHCECardModel, mTransaction_Amount, mTransaction_Time,
						HandleData.byteToHex(TrsientAry.Log_TransFlag[0]));
				pbocHandler.sendMessage(msg);
			}
			if (HCE_LUKModel.isShouldUpdateKey(YunpayHBApp.mContext, mHCECardModel.CARDNO_5A)) {
				YunpayHBImpl.mInstance.updateKey(mHCECardModel.getDpan(), null);
			}
		}
	};

	/**
	 * The key loaded for the current ATC, used by Gen_SK and by the dispersion parameter in 9F10.
	 */
	private HCE_LUKModel mHCE_LUKModel = null;
	/**
	 * The record of the card being used. PPSE selects reload it, and every handler reads it.
	 */
	private HCECardModel mHCECardModel;
	/**
	 * Amount and date taken from the last GPO, which mRunnable reports.
	 */
	private double mTransaction_Amount = 0.0;
	private String mTransaction_Time = "";

}
