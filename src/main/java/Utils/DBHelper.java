/*
 * Lazily created singleton that opens two SQLite databases in the app's files directory and hands
 * them out to callers. On the first connect call it opens or creates each file and checks
 * sqlite_master for the expected tables: it creates the configure, nickname and branch tables in
 * one, and the applicationInfo table plus two seed rows in the other. Later connect calls reopen
 * both files read-write. Callers must call connect before getSdDatabase or getAppDatabase, since
 * both fields start null. Errors in connect are logged and swallowed, so a field may stay null.
 * The two file-test methods write and read back a small file on external storage, logging its
 * content.
 */
package Utils;

import Log.BTCLogManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;

public class DBHelper{
	/**
	 * Shared instance, built on the first getInstance call.
	 */
	private static DBHelper dbHelper = null;
	private static String dbName = "ccb_db.db";
	private static String appDbName = "ccbapp.db";
	
	// 判断是否首次连接,如果是首次连接，要检测卡信息相关表和应用信息表是否存在，如果不存在，则创建相关的表
	// 如果不是首次连接,直接打开数据库
	private boolean isFirstRun = true;
	/**
	 * Holds the configure, nickname and branch tables.
	 */
	SQLiteDatabase sd_db;
	/**
	 * Holds the applicationInfo table.
	 */
	SQLiteDatabase ccbAppDb;
	Context cxt;
	private DBHelper(Context context)
	{		
		cxt = context;
	}
	/*
	 * 返回数据库的单例对象
	 */
	public static DBHelper getInstance()
	{
		// GlobalInfo.appContext must already be set: it becomes the stored context, and every
		// database path is taken from it.
		if(dbHelper == null)
			dbHelper = new DBHelper(GlobalInfo.appContext);
		return dbHelper;
	}
	
	/*
	 * 连接数据库
	 */
	public void connect()
	{		
		String name = dbName;
		try{
			BTCLogManager.logI("数据库连接");
         	// isFirstRun becomes false only after both checks return, so an exception here leaves
         	// it true and the next connect repeats the checks.
         	if(isFirstRun == true)
         	{
         		checkSdDb(name);       

         		name = appDbName;
         		checkAppDb(name);
         		isFirstRun = false;
         	}
         	else
         	{
         		// OPEN_READWRITE does not create missing files; this relies on the first run in
         		// this instance having created both.
         		sd_db = SQLiteDatabase.openDatabase(GlobalInfo.appContext.getFilesDir() + File.separator + dbName, null, SQLiteDatabase.OPEN_READWRITE);
         		ccbAppDb = SQLiteDatabase.openDatabase(GlobalInfo.appContext.getFilesDir() + File.separator + appDbName, null, SQLiteDatabase.OPEN_READWRITE);
         	}
		}
		catch (Exception ex)
		{
			BTCLogManager.logI("数据库连接失败");
			BTCLogManager.logE(ex.toString());
		}
	}
	
	/*
	 * 打开应用信息数据库，如果应用信息表不存在就创建
	 */
	private void checkAppDb(String name)
	{
		BTCLogManager.logI("GlobalInfo.appContext == null" + GlobalInfo.appContext);
		ccbAppDb = SQLiteDatabase.openOrCreateDatabase(GlobalInfo.appContext.getFilesDir() + File.separator + name,null);
		// The name is a literal and type is bound to "table", so any returned row means
		// applicationInfo already exists.
		Cursor c = ccbAppDb.query("sqlite_master", new String[]{"name"}, "type=? and name='applicationInfo'", new String[]{"table"}, null,null, null);
		if(c == null || (!c.moveToNext()))
		{
			onCreateApplicationDb(ccbAppDb);
		}	
	}

	/*
	 * 创建应用信息表
	 */
	private void onCreateApplicationDb(SQLiteDatabase db)
	{				
		try
		{
			// Creation commits only if setTransactionSuccessful is reached; otherwise
			// endTransaction rolls it back.
			db.beginTransaction();
			//应用信息
			db.execSQL("create table applicationInfo (" +
					"id string primary key," +
					"idx1 string," +
					"idx2 string," +
					"idx3 string," +
					"name string," +
					"tips string, " +
					"areacode string," +
					"type string," +
					"image1 string," +
					"image2 string," +
					"image3 string," +
					"image4 string," +
					"beiShu string, " +
					"onceLeastLimit string, " +
					"onceMaxLimit string," +
					"totalLimit string)");
			
			
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} 
		finally
		{
			// Seeding is in finally, so it is attempted even if table creation failed; the inserts
			// would then throw and be logged.
			db.endTransaction();
		//添加测试数据
			prepareTestData();
		}
	}
	
	/**
	 * 准备最基本的数据
	 */
	private void prepareTestData()
	{
		try
		{
			// The 16 placeholders fill the 16 columns in declared order: id, idx1 to idx3, name,
			// tips, areacode, type, image1 to image4, then the four limit columns. A declared type
			// of "string" gives NUMERIC affinity in SQLite, so values such as "100" are stored as
			// integers.
			ccbAppDb.execSQL("insert into applicationInfo values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new String[]{"2","005A0001000E00A40000023F0002000A00B095000003000E00A4000002100104000A805C00020405000A00B0950000",
								 "00A404000BD1564D69666172655F475A","","粤通卡","暂无提示","5800","100001","yuetongka1","yuetongka2","yuetongka3","","100","100","1000","30000"});
			
			// Unused columns of this row get empty strings rather than null.
			ccbAppDb.execSQL("insert into applicationInfo values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new String[]{"3","00360001000E00A4000002100102000A00B095002B03000A805C000204",
								 "","","湘通卡","暂无提示","5500","100002","xiangtongka1","","","","100","100","","50000"});
		}
		catch(Exception e)
		{
			BTCLogManager.logI("插入测试数据异常");
			e.printStackTrace();
		}
	}
	/*
	 * 判断数据库是否存在，如果不存在就要做创建
	 */
	public void checkSdDb(String name)
	{
		// Creates the file if it does not exist yet.
		sd_db = SQLiteDatabase.openOrCreateDatabase(GlobalInfo.appContext.getFilesDir() + File.separator + name,null);
			Cursor c = sd_db.query("sqlite_master", new String[]{"name"}, "type=? and name='configure'", new String[]{"table"}, null,null, null);
			// A missing configure table means a fresh database, so all three tables are created
			// together.
			if(c == null || (!c.moveToNext()))
			{
				onCreateSdDb(sd_db);
			}
			// branch is checked on its own, so a database that has configure but no branch gets
			// branch added. Right after onCreateSdDb it is found and skipped.
			c = sd_db.query("sqlite_master", new String[]{"name"}, "type=? and name='branch'", new String[]{"table"}, null,null, null);
			if(c == null || !c.moveToNext())
			{
				insertBranchTable(sd_db);
			}
	}
	
	/*
	 * 创建sd卡文件测试
	 */
	private void createFileTest()
	{
		try
		{
			String path;
			// Writes only when the file is absent, so existing content is never overwritten. It
			// then reads the whole file back in 1024-byte chunks.
			File sdCardDir = Environment.getExternalStorageDirectory();
			path = sdCardDir.getCanonicalFile() + File.separator + "SD_Test.txt";
			path = path.trim();
			File targetFile = new File(path);
			if(!targetFile.exists())
			{
				targetFile.createNewFile();
				BTCLogManager.logE("路径 ： " + path);
				RandomAccessFile raf = new RandomAccessFile(targetFile, "rw");
				// For a newly created file the length is 0, so the write starts at the beginning.
				raf.seek(targetFile.length());
				raf.write("测试哦".getBytes());
				raf.close();				
			}			
			//读文件看是否数据是否完整
			BTCLogManager.logE("测试路径 ： " + path);
			FileInputStream fis = new FileInputStream(targetFile);
			int hasRead = 0;
			byte[] buff = new byte[1024];
			StringBuilder sb = new StringBuilder("");
			while((hasRead = fis.read(buff)) > 0)
			{
				// Each chunk is decoded separately with the default charset.
				sb.append(new String(buff, 0, hasRead));				
			}
			fis.close();
			BTCLogManager.logE("读出数据为： " + sb.toString());
		}
		catch(Exception ex)
		{
			BTCLogManager.logE(ex.toString());			
		}		
	}
	
	private void createFileTest2()
	{
		try
		{
			String path;
			// Same write-then-read check as createFileTest, but the root comes from SdCardPathUtil
			// instead of Environment.
			path = SdCardPathUtil.getSdCardPath() + File.separator + "SDVendor_Test.txt";
			path = path.trim();
			File targetFile = new File(path);
			if(!targetFile.exists())
			{
				BTCLogManager.logE("无法找到文件： " + path);
				targetFile.createNewFile();
				BTCLogManager.logE("路径 ： " + path);
				RandomAccessFile raf = new RandomAccessFile(targetFile, "rw");
				raf.seek(targetFile.length());
				raf.write("testing vendor".getBytes());
				raf.close();				
			}			
			//读文件看是否数据是否完整
			BTCLogManager.logE("测试路径 ： " + path);
			FileInputStream fis = new FileInputStream(targetFile);
			int hasRead = 0;
			byte[] buff = new byte[1024];
			StringBuilder sb = new StringBuilder("");
			while((hasRead = fis.read(buff)) > 0)
			{
				sb.append(new String(buff, 0, hasRead));				
			}
			fis.close();
			BTCLogManager.logE("读出数据为： " + sb.toString());
		}
		catch(Exception ex)
		{
			BTCLogManager.logE(ex.toString());			
		}		
	}
	/*
	 * 创建配置表、昵称表和机构表
	 */	
	public void onCreateSdDb(SQLiteDatabase db){
		try
		{
			// All three tables are created in one transaction, so either every table exists
			// afterwards or none does.
			db.beginTransaction();
			//配置表
			db.execSQL("create table configure (type string primary key,value string)");
			//昵称表
			db.execSQL("create table nickname (cardno string primary key,nickname nvarchar)");
			//机构表
			db.execSQL("create table branch( cardno string primary key, branchid string)");
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} 
		finally
		{
			db.endTransaction();
		}
	}
	
	/**
	 * Creates only branch. If the table already exists, the create throws, the error is logged and
	 * the transaction rolls back.
	 */
	public void insertBranchTable(SQLiteDatabase db)
	{
		try
		{
			db.beginTransaction();
			//机构表
			db.execSQL("create table branch( cardno string primary key, branchid string)");
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			BTCLogManager.logE(e.toString());
		} 
		finally
		{
			db.endTransaction();
		}		
	}
	
	// 返回SD库
	public SQLiteDatabase getSdDatabase()
	{
		return sd_db;
	}
	
	// 返回APP相关的库
	public SQLiteDatabase getAppDatabase()
	{
		return ccbAppDb;
	}
	@SuppressLint("NewApi")
    private String findSDCARD(Context context)
    {
    	return "";
    }
}
