/*
 * Reads and writes primary account numbers in the abtornalFile table of a MobilePayDataBase. Each
 * method fetches the writable database itself, so no connection is held between calls.
 */
package Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBUtil {
	private MobilePayDataBase database;

	public DBUtil(Context context){
		database = new MobilePayDataBase(context);
	}

	/*
	 * 添加主账号
	 */
	public void addPAN(String PAN)
	{
		// Opens the database, inserts a single row with only primaryAccount set, and closes it
		// before returning.
		SQLiteDatabase sdb = database.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("primaryAccount", PAN);
		sdb.insert("abtornalFile", null, values);
		sdb.close();
	}

	/*
	 * 判断主账号是否已经存在异常报文文件中
	 */
	public boolean PANIsExistInAbtornalFile(String PAN)
	{
		boolean ret = false;
		SQLiteDatabase sdb = database.getWritableDatabase();
		String sql = "select  primaryAccount  from abtornalFile  where  primaryAccount=?";
		
		Cursor cursor = sdb.rawQuery(sql, new String[]{PAN});
		// moveToFirst is false when no row matches, and equals then confirms the exact value.
		if(cursor.moveToFirst() && PAN.equals(cursor.getString(0)))
		{
			ret = true; //存在
		}else
			ret = false; //不存在
		cursor.close();
		
		sdb.close();
		return ret;
	}

	/*
	 * 判断异常文件集合是否为空
	 */
	public boolean isExistAbtornalFile()
	{
		boolean ret = false;
		SQLiteDatabase sdb = database.getWritableDatabase();
		String sql = "select  primaryAccount  from abtornalFile ";
		Cursor cursor = sdb.rawQuery(sql, null);
		// Counts every row in the table, so the result is true when any account has been added.
		if(cursor.getCount()!=0)
		{
			ret = true; //存在
		}else
			ret = false; //不存在

		return ret;
	}


}
