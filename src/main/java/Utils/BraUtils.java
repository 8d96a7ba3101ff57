/*
 * Drives a Bluetooth wristband's payment applets through a PBOC device layer. InitDevice wraps a
 * wristband API object in a shared PBOCDEVICE and returns an initialised PBOCBSP with link
 * encryption off. The read methods use it to list card AIDs, or only the default AID, and turn
 * each readable card into a BlueToothCard bound to the given device. checkBluetoothKeyMatch reuses
 * the same setup to test a communication key by sending one select command with encryption on,
 * while disconnect blocks under BlueToothTSP.blueLock until the wristband callback fires. The
 * remaining helpers map codes to messages, keep nicknames through DBOperation and store the bound
 * device address in SharedPreferences.
 */
package Utils;

import CCB.NETBANK.SAFE.eSafeLib;

import Log.BTCLogManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.xm.HMCCBWristBand;

import com.symetor.WristBand.CCBWristBandInterface;
import com.symetor.bean.BlueDevice;
import com.symetor.bean.CardInfo;
import com.symetor.pboc.BlueToothPbocBsp;
import com.symetor.pboc.BlueToothTSP;
import com.symetor.pboc.PBOCBSP;
import com.symetor.pboc.PBOCDEVICE;
import com.symetor.pboc.PbocFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 手环操作类
 *
 */
public class BraUtils {
	
	/**
	 * InitDevice replaces ccbAPI on every call, but dev is built only once and keeps the API
	 * instance it was given at that time.
	 */
	private static CCBWristBandInterface ccbAPI; 
	private static PBOCDEVICE dev=null;
	
	/**
	 * 读取所有关联交易通道
	 *
	 */
	public static List<BlueToothCard> ReadWristPBOCData(Context context,BlueDevice currentDevice) {
		// Passes a null handler, so no WRIST_CARD message is sent.
		return ReadWristPBOCData(context,currentDevice,null);
	}
	
	/**
	 * 读取所有关联交易通道
	 *
	 * @param context 环境
	 * @param currentDevice 当前连接的蓝牙设备
	 * @param handler 接收读卡状态消息的处理者
	 * @return 读取的关联交易通道
	 */
	public static List<BlueToothCard> ReadWristPBOCData(Context context,BlueDevice currentDevice,Handler handler) {
		//初始化设备
		PBOCBSP pboc=InitDevice(context);
		// Returns null rather than an empty list when initialisation fails, so callers must handle
		// both null and empty results.
		if(!pboc.isInitOK())return null;
		//金额域
		String payvalue="000000000000";
		List<BlueToothCard> btcardlist=new ArrayList<BlueToothCard>();
		try{
			btcardlist.clear();
			//获取手环支持的AID列表
			List<String> aidlist = pboc.getDeviceCardAIDList();
			// A null or empty AID list skips the loop, and the method returns an empty list
			// without sending any message.
			if(aidlist!=null&&aidlist.size()>0){
				if(null != handler){
					// Sent once, before any card is read, to report that the wristband holds at
					// least one AID.
					Message msg = handler.obtainMessage(BraDownloadConstants.WRIST_CARD);
					msg.obj = true;
					handler.sendMessage(msg);
				}
				for(int i=0;i<aidlist.size();i++){
					String aid = aidlist.get(i);
					BlueToothCard btcard = new BlueToothCard();
					//索引通道
					pboc.establishChannelForAID(aid, 0, false);
					//pboc交易前置
					pboc.onLineTransactionBefore(payvalue, "60");
					//读取持卡人信息
					CardInfo cardinfo = pboc.cardInfo;
					//手环卡类型为手环卡
					cardinfo.type = "kindWristBank";
					BTCLogManager.logI("卡号为："+cardinfo.accNo+"\n55域为"+cardinfo.fivefive);
					// 卡号为空或卡号长度小于16时，不进行下一步操作
					if(TextUtils.isEmpty(cardinfo.accNo) || cardinfo.accNo.length()<16){
						// A skipped AID is left out of the list; the default flag below depends on
						// loop index 0 rather than on the first card added, so when the first AID
						// is skipped no card is marked as the default.
						continue;
					}
					btcard.setAid(aid);
					btcard.setCardInfo(cardinfo);
					//设置第一张为默认银行卡
					if(i==0){
						btcard.setDefaultCard(true);
					}else{
						btcard.setDefaultCard(false);
					}
					//绑定关系
					btcard.setBlueDevice(currentDevice);
					btcardlist.add(btcard);
				}
			}
		}catch (Exception e){
			// An exception ends the loop, and any cards added before it are still returned.
			e.printStackTrace();
		}
		return btcardlist;
	}
	
	/**
	 * PBOC设备初始化（仅用于手环初始化）
	 *
	 */
	public static PBOCBSP InitDevice(Context context) {
		ccbAPI = new HMCCBWristBand();
		if(dev==null){
			dev=new PBOCDEVICE(1048576);
			dev.blueToothDev=ccbAPI;
		}
		// The factory receives the shared dev, so all callers work with the same device object.
		PBOCBSP pboc = PbocFactory.getInstance(dev);
		//关闭通信加密
		setTransKey(pboc);
		BTCLogManager.logI("BraUtils中想要初始化nfc通道");
		((BlueToothPbocBsp)pboc).init(context.getApplicationContext());
		return pboc;
	}

	/**
	 * Turns link encryption off whenever the PBOC layer has a Bluetooth TSP; a null TSP is
	 * ignored.
	 */
	private static void setTransKey(PBOCBSP pboc) {
		BlueToothTSP btTSP = (BlueToothTSP)pboc.getTSP();
		if(btTSP != null){
			btTSP.setEncryptFlag(false);
		}
	}
	
	/**
	 * 获取通信密钥（当前未实现）
	 *
	 * @return 通信密钥，始终为null
	 */
	public static byte[] getLocalKey() {
		return null;
	}

	/**
	 * 读取手环QPBOC关联卡交易通道(只初始化默认AID)
	 *
	 *@param context 运行环境
	 *@param currentDevice 当前连接的蓝牙设备
	 *@return 读取数据
	 */
	public static List<BlueToothCard> ReadWristQPBOCData(Context context,BlueDevice currentDevice) {
		//初始化设备
		PBOCBSP pboc=BraUtils.InitDevice(context);
		//获取默认AID
		String aid = pboc.getDefaultApp();
		// Holds only the default AID, so the loop runs once. Unlike the PBOC read, this path does
		// not check isInitOK.
		List<String> aidlist= new ArrayList<String>();
		aidlist.add(aid);
		//读取关联交易通道
		List<BlueToothCard> btcardlist=new ArrayList<BlueToothCard>();
		for(int i=0;i<aidlist.size();i++){
			String AID=aidlist.get(i);
			// A default AID of 4 characters or fewer is skipped, which leaves the returned list
			// empty.
			if(AID.length()<=4) continue;
			BlueToothCard btcard = new BlueToothCard();
			try {
				// A failure here is only logged, and cardInfo is still read below.
				pboc.performQPbocAndReadLog(AID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			CardInfo cardinfo = pboc.cardInfo;
			//查找已有信息
			if(cardinfo.accNo.length()>0){
				BTCLogManager.logI("55域 = "+ cardinfo.fivefive);
				btcard.setAid(AID);
				btcard.setCardInfo(cardinfo);
				btcard.setDefaultCard(true);
				btcard.setBlueDevice(currentDevice);
				btcardlist.add(btcard);
			}
		}
		return btcardlist;
	}

	/**
	 * Returns the decoded nickname from the first row for dpan, or "" when there is no row or the
	 * query fails.
	 */
	public static String getNickName(Context context,String dpan){
		DBOperation dbOperation = new DBOperation(context,new eSafeLib(context));
		try {
			Cursor cursor = dbOperation.queryNickname(dpan);
			while(cursor != null && cursor.moveToNext()){
				String tmpNickName = cursor.getString(cursor.getColumnIndex("nickname"));
				return dbOperation.getDecodeString(tmpNickName);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Reached only when no row came back; both the return inside the loop and the catch return
		// before closeDB.
		dbOperation.closeDB();
		return "";
	}
	
	/**
	 * Errors are only logged, so the caller cannot tell whether the update succeeded.
	 */
	public static void saveNickName(Context context,String dapn,String nickName){
		DBOperation dbOperation = new DBOperation(context,new eSafeLib(context));
		try {
			dbOperation.updateNickname(dapn, nickName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 卡片状态
	 *
	 */
	public static String getCardStatus(int statusCode){
		String statusMsg = "";
		// Codes 0 and 99 both mean pending activation; any code without a case gives "".
		switch (statusCode) {
		case 0://待激活
		case 99:
			statusMsg="待激活";
			break;
		case 1://正常
			statusMsg="正常";
			break;
		case 2:
			statusMsg="暂停";
			break;
		case 3:
			statusMsg="注销";
			break;
		case 4:
			// There is no break here, but default only breaks, so this message is kept.
			statusMsg="正在查询卡状态";
		default:
			break;
		}
		return statusMsg;
	}
	
	/**
	 * 断开手环
	 *
	 * @param btDevice 当前待断开的手环设备
	 */
	public static void disconnectWristDevice(BlueDevice btDevice) {
		BTCLogManager.logI("上次连接手环为"+btDevice.getAddress());
		// Reuses the instance set by InitDevice when there is one; otherwise it creates a new one.
		if(ccbAPI==null){
			ccbAPI = new HMCCBWristBand();
		}
		CCBWristBandInterface.WristBandDevice devs = new CCBWristBandInterface.WristBandDevice();
		devs.devMac = btDevice.getAddress();
		devs.devName = btDevice.getName();
		devs.devSerial = "";
		devs.devType = "";
		// Holding blueLock for the whole wait keeps other code that synchronizes on it away from
		// the wristband until the disconnect callback arrives.
		synchronized (BlueToothTSP.blueLock){
			final CountDownLatch latch = new CountDownLatch(1);
			ccbAPI.disconnect(GlobalInfo.appContext, devs,
					new CCBWristBandInterface.OnSafeCallback<String>() {
						public void onResult(int errorCode, String result) {
							BTCLogManager.logI("断开errorCode"+ errorCode + ", result = " +result);
							latch.countDown();
						}
					});
			
			try {
				// Waits with no timeout until onResult runs, whatever errorCode it reports; an
				// interrupt is swallowed and the method returns early.
				latch.await();
			} catch (InterruptedException e) {
			}
		}

	}
	
	/**
	 * 判断通信密钥是否匹配
	 *
	 * @param context 环境
	 * @param localkey 手环通信密钥
	 * @param checksum 手环通信密钥校验值
	 * @return 是否匹配： true 相匹配;false 不匹配
	 */
	public static boolean checkBluetoothKeyMatch(Context context,String localkey,String checksum){
		//初始化仅用于手环参数（包括通信参数）
		PBOCBSP pboc = BraUtils.InitDevice(context);
		//判断是否初始化
		if(false == pboc.isInitOK()){
			return false;
		}
		BlueToothTSP btTSP = (BlueToothTSP)pboc.getTSP();
		// The key and checksum are set on the shared TSP before encryption is turned on, so the
		// select command below is sent encrypted.
		btTSP.setLocalkey(localkey);
		btTSP.setChecksum(checksum);
		//开启通信密钥
		btTSP.setEncryptFlag(true);
		boolean isEnsure = false;
		try{
			// Selects an applet by AID; this succeeds only if the wristband can handle the
			// encrypted exchange.
			String result = pboc.RunScript("00A4040008A000000151000000");
			BTCLogManager.logI("判断通信密钥是否正确："+result);
			//关闭通信密钥
			btTSP.setEncryptFlag(false);
			// A match requires the response to end with status word 9000 (success). Encryption has
			// already been turned off on this path and in the catch, so later calls run
			// unencrypted.
			if(result.endsWith("9000")){
				isEnsure = true;
			}
		}catch(Exception e){
			e.printStackTrace();
			//关闭通信密钥
			btTSP.setEncryptFlag(false);
		}
		return isEnsure;
	}
	
	/**
	 * 获取手环连接绑定错误信息
	 *
	 * @param errorCode 错误码
	 * @return 错误信息
	 */
	public static  String getErrorMsg(int errorCode){
		String retMsg = "";
		// 0 means success; 0xfff0 and every unlisted code share the same generic message.
		switch (errorCode) {
		case 0:			retMsg = "连接成功";		break;
		case 0x1001:	retMsg = "手环连接不成功，请再次开启蓝牙后重试。";break;
		case 0x1005:	retMsg = "手环连接超时，请再次开启蓝牙后重试。";break;
		case 0x1007:	retMsg = "手环连接异常，请您稍后再试(07)。如有疑问，请联系400-000-0000";break;
		case 0x1008:	retMsg = "手环连接异常，请您稍后再试(08)。如有疑问，请联系400-000-0000";break;
		case 0x1009:	retMsg = "手环连接异常，请您稍后再试(09)。如有疑问，请联系400-000-0000";break;
		case 0xfff0:	retMsg = "手环连接异常，请您稍后再试。如有疑问，请联系400-000-0000"; break;
		default:
			retMsg = "手环连接异常，请您稍后再试。如有疑问，请联系400-000-0000";
			break;
		}
		return retMsg;
	}
	
	/**
	 * 获取小米运动授权错误码对应错误信息
	 *
	 * @param errorCode 错误码
	 * @return 错误码对应的提示
	 */
	public static  String getAuthErrorMsg(int errorCode){
		String retMsg = "";
		// Code 0 gives the same login prompt as -1001, and several negative codes share one retry
		// message.
		switch (errorCode) {
		case -2002:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break;
		case -2001:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break;
		case -1015:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break; 
		case -1004:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break; 
		case -1003:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break; 
		case -1002:	retMsg = "获取小米运动授权不成功，请稍后再试。"; break; 
		case -1001:	retMsg = "获取小米运动授权不成功，请在小米运动APP登录后重试授权连接。"; break;
		case 0:			retMsg = "获取小米运动授权不成功，请在小米运动APP登录后重试授权连接。";					break;
		case 10001:	retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10002:	retMsg = "获取小米运动授权不成功，请您将小米运动APP升级至最新版本或重装应用后再试。";	break;
		case 10003:	retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10004:	retMsg = "小米运动未登录，请登录后重试。";															break;
		case 10005:	retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10006:	retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10007:	retMsg = "获取小米运动授权已取消。";																	break;//已授权取消
		case 10008:	retMsg = "系统暂时未能处理您的请求，请稍后再试。";										break;
		case 10009: retMsg = "系统暂时未能处理您的请求，请稍后再试。";										break;
		case 10010: retMsg = "获取小米运动授权不成功，请将小米运动APP升级至最新版本或重装应用后再试。";	break;
		case 10011: retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10012: retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10013: retMsg = "获取小米运动授权不成功，请重试连接。";												break;
		case 10014: retMsg = "您尚未下载小米运动APP，是否立即下载。";												break;
		default: retMsg = "获取小米运动授权不成功，请稍后再试。如有疑问，请联系400-000-0000";		break;
		}
		return retMsg;
	}
	
	/**
	 * 保存当前绑定的手环地址
	 *
	 * @param activity 运行环境
	 * @param blueAddress 蓝牙地址
	 */
	public static void setBindBlueDevice(Activity activity ,String blueAddress) {
		// The address is stored under key "bindDevice" in the private "binde" preferences file;
		// apply writes it asynchronously.
		SharedPreferences sp = activity.getSharedPreferences("binde",
				Context.MODE_PRIVATE);
		sp.edit().putString("bindDevice", blueAddress).apply();
	}
	
	/**
	 * 获取当前绑定的手环地址
	 *
	 * @param activity 运行环境
	 * @return 蓝牙地址
	 */
	public static String getBindBlueDevice(Activity activity) {
		SharedPreferences sp = activity.getSharedPreferences("binde",
				Context.MODE_PRIVATE);
		// Returns "" when no address has been saved.
		return sp.getString("bindDevice", "");
	}

}
