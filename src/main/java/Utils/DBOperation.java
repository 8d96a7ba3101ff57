/*
 * Stores card nicknames, configuration pairs and card-to-branch numbers in one SQLite database,
 * and application records in a second; both are taken from the DBHelper singleton in each
 * constructor. Nickname, configure and branch values are written and matched through
 * getEncodeString, which encrypts through EncrypAES and hex-encodes unless isEncode is false.
 * Branch ids are read back through getDecodeString, while applicationInfo rows are stored exactly
 * as given. The update methods first query for an existing key and then either update that row or
 * insert a new one, and closeDB closes both handles.
 */
package Utils;

import CCB.NETBANK.SAFE.eSafeLib;

import Log.BTCLogManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.bean.HangYeAppInfo;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class DBOperation{
	/**
	 * Handle for the nickname, configure and branch tables, where every key and value passes
	 * through getEncodeString.
	 */
	SQLiteDatabase sdDb;
	/**
	 * Handle for the applicationInfo table, whose values are stored and queried without encoding.
	 */
	SQLiteDatabase ccbAppDb;
	/**
	 * When false, the encoded or decoded result is replaced by the input itself, so stored text
	 * and query arguments stay plain.
	 */
	public boolean isEncode = true;  // 是否加密开关
	eSafeLib lib;  // 加密库
	/**
	 * 现在的构造方法有两个,一个是原有的构造方法
	 * 一个是new的构造方法
	 */
	public DBOperation()
	{		
		// Each constructor calls connect on the helper before reading its two handles.
		DBHelper helper = DBHelper.getInstance();
		helper.connect();
		sdDb = helper.getSdDatabase();
		ccbAppDb = helper.getAppDatabase();
		// The default constructor builds its own eSafeLib from the global application context,
		// while the other constructor takes one from the caller.
		lib = new eSafeLib(GlobalInfo.appContext);
	}
	/**
	 * 新的DBOperation构造方法
	 * @param cxt 上下文参数
	 * @param lib     lib是加密库的工具包
	 */
	public DBOperation(Context cxt,eSafeLib lib)
	{
		DBHelper helper = DBHelper.getInstance();
		helper.connect();
		sdDb = helper.getSdDatabase();
		ccbAppDb = helper.getAppDatabase();		
		this.lib = lib;
	}
	/*
	 * 关闭数据库
	 */
	public void closeDB()
	{
		BTCLogManager.logI("关闭数据库");
		if(sdDb != null)
			sdDb.close();
		if(ccbAppDb != null)
		    ccbAppDb.close();
	}
    /**
     * 加密数据
     * @param Str  所要加密的字符串
     * @return     返回加密之后的字符串
     */
	public String getEncodeString(String Str)
	{
		 // Starts as empty text, so if encryption throws one of the three caught exceptions while
		 // isEncode is true, "" is what gets stored or matched.
		 String encryptom = "";  
		   try 
		   {
		   // Turning the encrypted bytes into hex yields a String that can go into ContentValues
		   // and be bound as a selection argument.
		   encryptom = byteUtilities.byteArrayToHexString(EncrypAES.getInstance().Encrytor(Str));
		   } 
		   catch (InvalidKeyException e) 
		   {
		      e.printStackTrace();
		   }
		   catch (IllegalBlockSizeException e1)
		   {
			 e1.printStackTrace();
		   }
		   catch (BadPaddingException e2)
		   {
			  e2.printStackTrace();			
		   }
	     // Checked after encryption has been attempted, so with the switch off the caller gets its
	     // original string back.
	     if(isEncode==false) 
	    	encryptom = Str;	    
	    return encryptom;
	}
	
	/**
	 * 解密数据
	 * @param value 所要解密的字符串
	 * @return      返回解密之后的字符串
	 */
	public String getDecodeString(String value)
	{
		// Reverses getEncodeString: the hex text becomes bytes, which are decrypted and then read
		// as GBK text.
		byte array[] = byteUtilities.hexToByteArray(value);
		// Any caught decryption or charset failure leaves this empty, so callers such as
		// queryBranchId receive "".
		String decryptom = "";
		try 
		{
			decryptom = new String(EncrypAES.getInstance().Decryptor(array), "GBK");
		} 
		catch (InvalidKeyException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalBlockSizeException e) 
		{
			e.printStackTrace();
		} 
		catch (BadPaddingException e)
		{
			e.printStackTrace();
		} 
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}		
		if(isEncode==false) 
			decryptom = value;
			
		 return   decryptom;
	}
	
	/*
	 * 添加卡昵称
	 */
	public long insertNickname(String cardno,String nickname) throws Exception {
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		ContentValues values = new ContentValues();		
		values.put("cardno", getEncodeString(cardno));
		values.put("nickname", getEncodeString(nickname));
		return sdDb.insert("nickname", null, values);		
	}
	
	/*
	 *根据卡号删除昵称 
	 */
	public int deleteNickname(String cardno) throws Exception {
		// The card number is encoded the same way as in insertNickname so it can match the stored
		// text; the result is the number of rows removed.
		return sdDb.delete("nickname", "cardno=?", new String[]{(getEncodeString(cardno))});		
	}
	
	/*
	 * 更新卡昵称
	 */
	public long updateNickname(String cardno,String nickname) throws Exception {
		try 
		{
			long iRet = 0;
			// A found row means update, otherwise insert, so the result is a row count after an
			// update but a row id after an insert; any exception becomes 0.
			Cursor c = queryNickname(cardno);
			if(c != null &&  c.moveToNext()){					
				ContentValues values = new ContentValues();
				values.put("nickname", getEncodeString(nickname));
				iRet = sdDb.update("nickname", values, "cardno=?", new String[]{getEncodeString(cardno)});
		
			}else
				iRet = insertNickname(cardno, nickname);
			return iRet;		
		} 
		catch (Exception  ex)
		{
			ex.printStackTrace();
			return 0;                                                               
		}
	}
	
	/*
	 * 获取卡昵称
	 */
	public Cursor queryNickname(String cardno) throws Exception {
		// Returns the open cursor holding only the nickname column, still encoded; decoding it and
		// closing the cursor are left to the caller.
		Cursor c = sdDb.query("nickname", new String[]{"nickname"}, "cardno=?", new String[]{(getEncodeString(cardno))}, null, null, null);
		return c;
	}
	
	/*
	 * 添加配置数据
	 */
	public long insertConfigure(String type, String value) throws Exception {
		ContentValues values = new ContentValues();
		values.put("type", getEncodeString(type));
		values.put("value", getEncodeString(value));
		return sdDb.insert("configure", null, values);		
	}
	
	/*
	 * 根据类型，删除配置表数据
	 */	
	public int deleteConfigure(String type) throws Exception {
		return sdDb.delete("configure", "type=?", new String[]{getEncodeString(type)});		
	}
	
	/*
	 * 更新配置数据
	 */				
	public long updateConfigure(String type,String value) throws Exception {
		// Uses the same query-then-update-or-insert pattern as updateNickname, but exceptions
		// reach the caller instead of becoming 0.
		Cursor c = queryConfigure(type);
		long i = 0;
		if(c != null && c.moveToNext()){
			ContentValues values = new ContentValues();
			values.put("value", getEncodeString(value));
			i = sdDb.update("configure", values, "type=?", new String[]{getEncodeString(type)});
			return i;
		}
		else
		{
			i = insertConfigure(type,value);
			return i;
		}
	}
	
	/*
	 * 根据类型查询配置数据
	 */	
	public Cursor queryConfigure(String type) throws Exception {
		return sdDb.query("configure", new String[]{"type","value"}, "type=?", new String[]{getEncodeString(type)}, null, null, null);
	}
	
	/*
	 * 判断密码是否存在
	 */
	public boolean ishavePWD() {
		Cursor c =null;
		try {
			// PWD_TYPE is encoded like any other type, so it matches only a row written with that
			// same type.
			c = queryConfigure("PWD_TYPE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed query leaves c null and yields false, the same result as no matching row.
		if(c != null && c.moveToNext()) {
			return true;
		} else
			return false;
	}
	
	/*
	 * 插入或更新机构号/核心号
	 */
	public void updateBranchId(String cardNo, String branchId)
	{
		Cursor c = null;
		try{
			// If this lookup throws, the exception is logged and nothing is written.
			c = sdDb.query("branch", new String[]{"branchid"}, "cardno = ?", new String[]{getEncodeString(cardNo)}, null, null, null);
		}
		catch(Exception ex)
		{
			BTCLogManager.logI(ex.toString());			
			return;
		}
		// 如果存在该卡号记录则使用update
		if(c != null && c.moveToNext())
		{
			ContentValues values = new ContentValues();
			values.put("branchid", getEncodeString(branchId));
			sdDb.update("branch", values, "cardno = ?", new String[]{getEncodeString(cardNo)});
		}
		else   // 否则使用insert
		{
			ContentValues values = new ContentValues();
			values.put("cardno", getEncodeString(cardNo));
			values.put("branchid", getEncodeString(branchId));
			sdDb.insert("branch", null, values);
		}
		BTCLogManager.logI("更新机构号: " + cardNo + "   更新为：" + branchId);
	}
	
	/*
	 * 查询对应卡号的机构号/核心号
	 */  
	public String queryBranchId(String cardNo)
	{
		try{
			Cursor c = sdDb.query("branch", new String[]{"branchid"}, "cardno = ?", new String[]{getEncodeString(cardNo)}, null, null, null);
			if(c != null && c.moveToNext())
			{
				// Only the first matching row is used, and its branchid is decoded before being
				// returned.
				return getDecodeString(c.getString(0));
			}
		}catch(Exception ex){
			BTCLogManager.logI(ex.toString());			
		}	
		// Reached when no row matches or the query throws, so the result does not distinguish a
		// missing record from a failure.
		return "";
	}
	
	/*
	 * 根据卡号删除机构号
	 */
	public void deleteBranchInfo(String cardNo)
	{
		// Unlike the other branch methods, an exception here is not caught and reaches the caller.
		sdDb.delete("branch", "cardno = ?", new String[]{getEncodeString(cardNo)});
		BTCLogManager.logI("删除 ：" + cardNo + "   对应的机构号");
	}
	
	/*
	 * 查询本地已存储的应用信息
	 */
	public ArrayList<HangYeAppInfo> queryAppInfo()
	{
		Cursor c = null;
		try{
			// Reads every column of every row by position, so the indexes below depend on the
			// table's column order.
			c = ccbAppDb.rawQuery("select * from applicationInfo", null);
		}
		catch(Exception ex)
		{
			BTCLogManager.logI(ex.toString());
		}
		ArrayList<HangYeAppInfo> infoList = new ArrayList<HangYeAppInfo>();
		if(c != null)
		{
			while(c.moveToNext())
			{
				// Column 0 is not passed; the constructor receives column 4 first, then 6, 5, 7,
				// 1, 2, 3 and 8 through 15, in that order.
				HangYeAppInfo info = new HangYeAppInfo(c.getString(4),
						                            c.getString(6),
						                            c.getString(5),
						                            c.getString(7),
						                            c.getString(1),
						                            c.getString(2),
						                            c.getString(3),
						                            c.getString(8),
						                            c.getString(9),
						                            c.getString(10),
						                            c.getString(11),
						                            c.getString(12),
						                            c.getString(13),
						                            c.getString(14),
						                            c.getString(15),
						                            "0");  // 表中没有budeng列,取默认值"0"
				infoList.add(info);										
			}
			// An empty table gives an empty list; null is returned only when rawQuery threw.
			return infoList;
		}
		return null;
	}
	
	/*
	 * 根据id 查询对应的idx1
	 */
	public String queryIdx1(String id)
	{
		try{
			// The id is matched as given, without encoding; no row or an exception yields "".
			Cursor c = ccbAppDb.query("applicationInfo", new String[]{"idx1"}, "id = ?", new String[]{id}, null, null, null);
			if(c != null && c.moveToNext())
			{
				return c.getString(0);
			}
		}catch(Exception ex){
			BTCLogManager.logI(ex.toString());			
		}	
		return "";
	}
	/*
	 * 根据id 查询对应的idx2
	 */
	public String queryIdx2(String id)
	{
		try{
			Cursor c = ccbAppDb.query("applicationInfo", new String[]{"idx2"}, "id = ?", new String[]{id}, null, null, null);
			if(c != null && c.moveToNext())
			{
				return c.getString(0);
			}
		}catch(Exception ex){
			BTCLogManager.logI(ex.toString());			
		}	
		return "";
	}
	
	/*
	 * 根据id 查询对应的idx3
	 */
	public String queryIdx3(String id)
	{
		try{
			Cursor c = ccbAppDb.query("applicationInfo", new String[]{"idx3"}, "id = ?", new String[]{id}, null, null, null);
			if(c != null && c.moveToNext())
			{
				return c.getString(0);
			}
		}catch(Exception ex){
			BTCLogManager.logI(ex.toString());			
		}	
		return "";
	}
	/*
	 * 插入数据
	 */
	public void insertAppInfo(String id,
			String idx1,
			String idx2,
			String idx3,
			String appName,
			String tips,
			String areacode,
			String type ,
			String image1,
			String image2,
			String image3,
			String image4,
			String beiShu,
			String onceLeastLimit,
			String onceMaxLimit,
			String totalLimit)
	{
		ContentValues values = new ContentValues();
		values.put("id",           id);
		values.put("idx1",         idx1);
		values.put("idx2",         idx2);
		values.put("idx3",         idx3);
		values.put("name",         appName);
		values.put("tips",         tips);
		values.put("areacode",     areacode);
		values.put("type",         type);
		values.put("image1",       image1);
		values.put("image2",       image2);
		values.put("image3",       image3);
		values.put("image4",       image4);
		values.put("beiShu",       beiShu);
		values.put("onceLeastLimit",onceLeastLimit);
		values.put("onceMaxLimit", onceMaxLimit);
		values.put("totalLimit",   totalLimit);
		ccbAppDb.insert("applicationInfo", null, values);
	}
	
	/*
	 * 更新数据
	 */
	public void updateAppInfo(String id,
			                   String idx1,
			                   String idx2,
			                   String idx3,
			                   String appName,
			                   String tips,
			                   String areacode,
			                   String type)
	{
		String idx1_temp = queryIdx1(id);
		// An empty idx1 is treated as meaning no row exists for this id, so a row whose idx1 was
		// stored as empty also leads to an insert.
		if(idx1_temp.equals(""))
		{
			// New rows get empty strings for the four image columns, beiShu and the three limit
			// columns.
			insertAppInfo(id,
					      idx1,
					      idx2,
					      idx3,
					      appName,
					      tips,
					      areacode,
				          type,
				          "",
				          "",
				          "",
				          "",
				          "",
				          "",
				          "",
				          "");
			return;
		}
		
		// For an existing row only these seven columns are rewritten; images, beiShu and limits
		// keep their stored values.
		ContentValues values = new ContentValues();
		values.put("idx1",         idx1);
		values.put("idx2",         idx2);
		values.put("idx3",         idx3);
		values.put("name",         appName);
		values.put("tips",         tips);
		values.put("areacode",     areacode);
		values.put("type",         type);
		ccbAppDb.update("applicationInfo", values, "id = ?", new String[]{id});
	}
	
	/*
	 * 根据id删除应用记录
	 */
	public void deleteAppInfo(String id)
	{
		// Removes every row with this id, matched without encoding.
		ccbAppDb.delete("applicationInfo", "id =?", new String[]{id});
	}
}
