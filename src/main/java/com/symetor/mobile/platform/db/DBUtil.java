/*
 * Loads platform configuration from a local SQLite database and seeds that database from a list of
 * SQL statements. Both constructors open a writable database whose version comes from shared
 * preferences. Only the list-taking constructor sets sqlList, so initSystemDB runs nothing when
 * the one-argument constructor is used. Writing encrypts every value after the first in each
 * parenthesised value list, and the readers decrypt every column except the key column. A row
 * whose decryption throws is logged and skipped rather than ending the read.
 */
package com.symetor.mobile.platform.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.mobile.platform.bean.SYS_PACKAGE;
import com.symetor.mobile.platform.bean.SYS_PARAS;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.utils.DESSecretTool;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DBUtil {

	private SQLiteDatabase db;
	private DBHelper dbHelper;
	/**
	 * Statements run by initSystemDB; it stays null when the one-argument constructor is used.
	 */
	private List<String> sqlList;

	public DBUtil(Context context, List<String> sqlList){
		SharedPreferences preferences = context.getSharedPreferences("INITDB_TX", Context.MODE_PRIVATE);
		// Falls back to 1 when the preference has never been written.
		int db_version = preferences.getInt("PLATFORM_DB_VERSION", 1);//获取系统配置DB版本
		MbsLogManager.logD("DBUtil(Context context,List<String> sqlListint,int db_version):::" + db_version);
		dbHelper = new DBHelper(context,db_version);
		db = dbHelper.getWritableDatabase();
		this.sqlList = sqlList;
	}
	public DBUtil(Context context){
		SharedPreferences preferences = context.getSharedPreferences("INITDB_TX", Context.MODE_PRIVATE);
		int db_version = preferences.getInt("PLATFORM_DB_VERSION", 1);//获取系统配置DB版本
		MbsLogManager.logD("DBUtil(Context context):::" + db_version);
		dbHelper = new DBHelper(context,db_version);
		db = dbHelper.getWritableDatabase();
	}
	/**
	 * Maps the raw PARA_CODE to the decrypted PARA_VALUE and reads no other selected column. A
	 * later row with the same code replaces an earlier one.
	 */
	public HashMap<String, String> iniSys_paras() {
		HashMap<String, String> paras_HashMap = new HashMap<String, String>();
		String sql = "select PARA_CODE, PARA_VALUE, PARA_DESC, CHANNEL_TYPE from SYS_PARAS";
		Cursor cursor = db.rawQuery(sql, null);
		// The column count comes from the select list, not the row count, so an empty table gives
		// an empty map.
		if (cursor.getColumnCount() >= 1) {
			while (cursor.moveToNext()) {
				try{
				paras_HashMap.put(cursor.getString(cursor.getColumnIndex("PARA_CODE")),
						DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("PARA_VALUE"))));
				}catch(Exception e){
					MbsLogManager.logD(e.getMessage());
					continue;
				}
			}
			cursor.close();
			return paras_HashMap;
		} else {
			return null;
		}
	}
	/**
	 * Like iniSys_paras, but keeps all four columns in a SYS_PARAS. Decryption failing on any one
	 * column drops the whole row.
	 */
	public HashMap<String,SYS_PARAS> iniSysParams() {
		HashMap<String, SYS_PARAS> paras_HashMap = new HashMap<String, SYS_PARAS>();
		String sql = "select PARA_CODE, PARA_VALUE, PARA_DESC, " +
				"CHANNEL_TYPE from SYS_PARAS";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.getColumnCount() >= 1) {
			while (cursor.moveToNext()) {	
				try{
					String paraCode = cursor.getString(cursor.getColumnIndex("PARA_CODE"));
					String paraValue = DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("PARA_VALUE")));
					String paraDesc = DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("PARA_DESC")));
					String channelType = DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("CHANNEL_TYPE")));
					
					SYS_PARAS para = new SYS_PARAS(paraCode,paraValue,paraDesc,channelType);
					paras_HashMap.put(paraCode, para);
				}catch(Exception e){
					MbsLogManager.logD(e.getMessage());
					continue;
				};				
			}
			cursor.close();
			return paras_HashMap;
		} else {
			return null;
		}
	}
   /**************************************************************************
	 **************************************************************************
	 * Sys_txattrs 
	 ***************************************************************************
	 *************************************************************************/
	/**
	 * 获取交易属性（不含报文信息）
	 */
	private HashMap<String, SYS_TXATTR> iniSys_txattr() {
		// Keys are raw TXCODE values. The HashMap does not keep the ORDER BY sequence, and a
		// duplicate code keeps only its last row.
		HashMap<String, SYS_TXATTR> sysTxs = new HashMap<String, SYS_TXATTR>();
		String sql = "select TXCODE,TXNAME,CHANNEL_TYPE,SUBMIT_TYPE," +
				"CHARACTER_ENCODING,PAKAGE_TYPE,URL,SNPAK,REVPAK ," +
				"ACTION_BEFORE,ACTION_AFTER from SYS_TXATTR order by TXCODE";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.getColumnCount() >= 1) {
			while (cursor.moveToNext()) {
				try{
					// A new object per row means a row that fails partway never reaches the map.
					SYS_TXATTR tx = new SYS_TXATTR();
					tx.setTxcode(cursor.getString(cursor.getColumnIndex("TXCODE")));
					tx.setTxName(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("TXNAME"))));
					tx.setChannelType(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("CHANNEL_TYPE"))));
					tx.setSubmitType(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("SUBMIT_TYPE"))));
					tx.setCharacterEncoding(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("CHARACTER_ENCODING"))));
					tx.setPakageType(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("PAKAGE_TYPE"))));
					tx.setUrl(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("URL"))));
					tx.setActionBefore(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("ACTION_BEFORE"))));
					tx.setActionAfter(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("ACTION_AFTER"))));
					// The decrypted SNPAK and REVPAK values are later compared with raw PAK_ID
					// values in iniSys_txattrs.
					tx.setSnPakid(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("SNPAK"))));
					tx.setRevPakid(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("REVPAK"))));
					sysTxs.put(cursor.getString(cursor.getColumnIndex("TXCODE")),tx);
				 
				}catch(Exception e){
					MbsLogManager.logD(e.getMessage());
					continue;
				}
			}
			cursor.close();
			return sysTxs;
		} else {
			return null;
		}
	}
	/**
	 * 获取所有报文信息
	 */
	private List<SYS_PACKAGE> iniSys_Package() {
		// This is a list, not a map, because many rows, one per tag, share a PAK_ID.
		List<SYS_PACKAGE> paks = new ArrayList<SYS_PACKAGE>();
		String sql = "select PAK_ID,TAG_ID,TAG_DES,REPLIST,MUSTIN,TAG_LENGTH from SYS_PACKAGE order by PAK_ID";
		Cursor cursor = db.rawQuery(sql, null);
		if(cursor.getColumnCount() >= 1){
			while(cursor.moveToNext()){
				try{	
					SYS_PACKAGE pak = new SYS_PACKAGE();
					pak.setPakId(cursor.getString(cursor.getColumnIndex("PAK_ID")));
					pak.setTagId(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("TAG_ID"))));
					pak.setTagDes(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("TAG_DES"))));
					pak.setRepList(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("REPLIST"))));
					pak.setMustIn(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("MUSTIN"))));
					pak.setTagLength(DESSecretTool.decrypt(cursor.getString(cursor.getColumnIndex("TAG_LENGTH"))));
					paks.add(pak);
				}catch(Exception e){
					MbsLogManager.logD(e.getMessage());
					continue;
				}
			}
			cursor.close();
			return paks;
		}
		// Null is returned only when the query reports no columns.
		return null;
	}
	/**
	 * 初始化报文
	 */
	public HashMap<String, SYS_TXATTR> iniSys_txattrs() {
		// Joins each transaction to its packages by scanning every package. For example, SNPAK
		// "P01" and REVPAK "P02", with P01 rows for tags A and B and a P02 row for tag C, give
		// snpaks [A,B] and revpaks [C].
		HashMap<String, SYS_TXATTR> sysTxs = iniSys_txattr();//无 报文的交易信息
		List<SYS_PACKAGE> paks = iniSys_Package();//所有报文信息
		HashMap<String, SYS_TXATTR> systxattr_HashMap = new HashMap<String, SYS_TXATTR>();
		Iterator<String> txIt = sysTxs.keySet().iterator();
		while(txIt.hasNext()){
			String txcode = txIt.next();
			SYS_TXATTR tx = sysTxs.get(txcode);
			String snpakid = tx.getSnPakid();
			String revpakid = tx.getRevPakid();
			// A transaction with neither id set is stored without package lists being assigned
			// here.
			if(snpakid != null || revpakid != null){
				List<SYS_PACKAGE> snpaks = new ArrayList<SYS_PACKAGE>();
				List<SYS_PACKAGE> revpaks = new ArrayList<SYS_PACKAGE>();
				for(int i=0;i<paks.size();i++){
					SYS_PACKAGE pak = paks.get(i);
					// Because of the else-if, when both ids are equal every match goes to snpaks
					// and revpaks stays empty.
					if(pak.getPakId().equals(snpakid)){
						snpaks.add(pak);
					}else if(pak.getPakId().equals(revpakid)){
						revpaks.add(pak);
					}
				}
				tx.setSnpaks(snpaks);
				tx.setRevpaks(revpaks);
			}
			// The same SYS_TXATTR objects from sysTxs are stored, now with their lists filled in.
			systxattr_HashMap.put(txcode, tx);
		}
		return systxattr_HashMap;
	}
   /**************************************************************************
	 **************************************************************************
	 * Sys_txattrs 
	 ***************************************************************************
	 *************************************************************************/
	// 初始化数据库（DDL 语句、DML 语句）
	public boolean initSystemDB(){
		// Because all statements share one transaction, any exception leaves it unmarked, so
		// endTransaction rolls back every statement and the method returns false.
		boolean allExcu = false;
		int num = 0;
		try{
			db.beginTransaction();
			allExcu = true;
			if(sqlList != null && !sqlList.isEmpty()){
				for(String sql : sqlList){
					// A statement rejected by checkSQL is skipped without failing the batch. num
					// counts executed statements but is not returned.
					if(checkSQL(sql) != -1){
						num ++;
						// Values are encrypted before execution so that the stored columns are
						// what the reader methods decrypt.
						sql = encryptSQL(sql);
						db.execSQL(sql);
					}
				}
			}
			// Reached only when every executed statement succeeded.
			db.setTransactionSuccessful();
			
		}catch(Exception e){
			e.printStackTrace();
			allExcu = false;
		}finally{
			db.endTransaction();	
		}
		return allExcu;
	}
	
	/**
	 * Returns 0 to accept and -1 to reject. Null is accepted, while a blank string is rejected.
	 */
	public static int checkSQL(String sql) {
		try {
			if (sql == null) {
				return 0;
			}
			if (sql.trim().length() <= 0) {
				return -1;
			}
			String checkSql = sql.toUpperCase();
			String strLeft = "";
			String strRight = "";
			int idx = 0;
			// (1)SQL语句中有"--"时，"--"前必须存在以分号结尾的SQL语句，且之前偶数个单引号
			// (2.0)"/*"、"*/"前保证存在字符
			// (2.1)SQL语句中有"/*",需要保证之前偶数个单引号
			// (2.2)SQL语句中有"*/",需要保证之前偶数个单引号
			// (3)SQL语句中有";"时，分号前与分号后不能同时为奇数个单引号
			// (4)单引号个数保持偶数个
			idx = 0;
			while (true) {
				// Rule 1 example: "VALUES('A'); -- X" passes, because the text before the marker
				// ends in ';' and holds two quotes. "SELECT 1 -- X" fails.
				idx = checkSql.indexOf("--", idx);
				if (idx <= -1) {
					break;
				}
				// check rule 1.0,"--"前必须存在以分号结尾的SQL语句
				strLeft = checkSql.substring(0, idx);
				if (strLeft.trim().length() <= 0 
						|| !strLeft.trim().endsWith(";")) {
					MbsLogManager.logD("SQL检查错误[check rule 1.0]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// check rule 1
				int iSingleQuotesCount1 = (strLeft.length() - strLeft
						.replaceAll("'", "").length());
				if (iSingleQuotesCount1 % 2 == 1) {
					MbsLogManager.logD("SQL检查错误[check rule 1]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// loop
				idx = idx + 2;// "--"
			}
			// In Java, indexOf treats a negative fromIndex as 0, so the first search starts at the
			// beginning.
			idx = -1;
			while (true) {
				idx = checkSql.indexOf("/*", idx);
				if (idx <= -1) {
					break;
				}
				// check rule 2.0
				strLeft = checkSql.substring(0, idx);// "/*"
				if (strLeft.trim().length() <= 0) {
					MbsLogManager.logD("SQL检查错误[check rule 2.0]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// check rule 2.1
				int iSingleQuotesCount = (strLeft.length() - strLeft
						.replaceAll("'", "").length());
				if (iSingleQuotesCount % 2 == 1) {
					MbsLogManager.logD("SQL检查错误[check rule 2.1]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// loop
				idx = idx + 2;// "/*"
			}
			idx = -1;
			while (true) {
				idx = checkSql.indexOf("*/", idx);
				if (idx <= -1) {
					break;
				}
				// check rule 2.0
				strLeft = checkSql.substring(0, idx);// "*/"
				if (strLeft.trim().length() <= 0) {
					MbsLogManager.logD("SQL检查错误[check rule 2.0]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// check rule 2.2
				int iSingleQuotesCount = (strLeft.length() - strLeft
						.replaceAll("'", "").length());
				if (iSingleQuotesCount % 2 == 1) {
					MbsLogManager.logD("SQL检查错误[check rule 2.2]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// loop
				idx = idx + 2;// "*/"
			}
			// Rule 3 rejects a semicolon that sits inside a literal. In "VALUES('A;B')" each side
			// holds one quote, so the statement is rejected.
			idx = 0;
			while (true) {
				idx = checkSql.indexOf(";", idx);
				if (idx <= -1) {
					break;
				}
				// check rule 3
				strLeft = checkSql.substring(0, idx);
				strRight = checkSql.substring(idx + 1);// ";"
				int iSingleQuotesCount1 = (strLeft.length() - strLeft
						.replaceAll("'", "").length());
				int iSingleQuotesCount2 = (strRight.length() - strRight
						.replaceAll("'", "").length());
				if ((iSingleQuotesCount1 % 2 == 1)
						&& (iSingleQuotesCount2 % 2 == 1)) {
					MbsLogManager.logD("SQL检查错误[check rule 3]！checkSql=["
							+ checkSql + "]");
					return -1; 
				}
				// loop
				idx = idx + 1;// ";"
			}
			// check rule 4
			int iSingleQuotesCount_All = (checkSql.length() - checkSql
					.replaceAll("'", "").length());
			// "'O''B'" has four quotes and passes, while "'IT'S'" has three and fails.
			if (iSingleQuotesCount_All % 2 == 1) {
				MbsLogManager.logD("SQL检查错误[check rule 4]！checkSql=["
						+ checkSql + "]");
				return -1; 
			}
		} catch (Exception e) {
			// An exception falls through to the final return, so the statement counts as accepted.
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Rewrites only a statement containing exactly one "(". The text before it is kept, and the
	 * part up to the last ")" is split on commas outside quotes. The first value is kept verbatim,
	 * and each later value loses its quotes and is encrypted and re-quoted. For example,
	 * "VALUES('K','abc','')" becomes "VALUES('K','<encrypted abc>','')". Any text after the last
	 * ")" is dropped.
	 */
	public static String encryptSQL(String rawSql){
		String encryptSql = rawSql;
		try{
			String[] rawSqlSplits = rawSql.split("\\(");
			
			// A column list in parentheses gives three parts, so such a statement is returned
			// unchanged.
			if(rawSqlSplits != null && rawSqlSplits.length == 2){
				int index = rawSqlSplits[1].lastIndexOf(")");
				// An index of 0 means nothing lies between the parentheses, and the statement is
				// left as it is.
				if(index != -1 && index != 0){
					// The lookahead splits only on a comma followed by an even number of quotes up
					// to the end, which places the comma outside any literal.
					String[] rawParamSplits = rawSqlSplits[1].substring(0,index).split(",(?=(?:[^']*'[^']*')*[^']*$)");			
					if(rawParamSplits != null && rawParamSplits.length != 0){	
						encryptSql = rawSqlSplits[0] + "(";
						for(int i=0; i<rawParamSplits.length; i++){
							MbsLogManager.logD("encrypt params:" + rawParamSplits[i]);
							if(i == 0){
								encryptSql += rawParamSplits[0] + ","; 
							}else{
								if(rawParamSplits[i].contains("'")){
									// Every quote is removed, including doubled quotes inside the
									// value.
									rawParamSplits[i] = rawParamSplits[i].replace("'", "");
								}
								if("".equals(rawParamSplits[i])){
									encryptSql += "'',";
								}else{
									encryptSql += "'" + DESSecretTool.encrypt(rawParamSplits[i]) + "',";
								}								
							}
						}
						// Removes the trailing comma left by the loop.
						encryptSql = encryptSql.substring(0, encryptSql.length()-1);
						encryptSql +=  ")";
					}
				}
			}
		}catch(Exception e){
			// On failure the statement is returned as it was received.
			MbsLogManager.logD(e.getMessage());
		}
		
		MbsLogManager.logD("encrypt sql:" +encryptSql);
		return 	encryptSql;	
	}
	
}
