/*
 * Adds crash queries on top of a generic table DAO: lookup by hash, the newest N rows, a row
 * count, and deletion by creation time. The first three go through the inherited find and count
 * helpers. clearOutOfDated opens a writable database from the same helper and runs its delete
 * inside a transaction.
 */
package com.iflytek.crashcollect.crashdata.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.xorm.dao.BaseDaoImpl;

import java.util.List;

public class CrashDaoImpl extends BaseDaoImpl<CrashEntity> implements CrashDao {

	private SQLiteOpenHelper dbHelper;

	public CrashDaoImpl(SQLiteOpenHelper helper) {
		super(helper);
		dbHelper = helper;
	}

	@Override
	public CrashEntity getByHashcode(int hash) {
		CrashEntity result = null;
		// If several rows share the hash, only the first one the query returns is used.
		List<CrashEntity> entitis = this.find(null, "hashcode = ?", new String[] {String.valueOf(hash)}, null, null, null, null);
		if (entitis != null && entitis.size() > 0) {
			Logger.debug("CrashEntityDaoImpl", "getByHashcode | find!");
			result = entitis.get(0);
		} else {
			Logger.debug("CrashEntityDaoImpl", "getByHashcode | no find!");
		}
		return result;
	}

	@Override
	public List<CrashEntity> getLatest(int count) {
		// The limit string means offset 0 and at most count rows, newest createtime first; for
		// example, count 10 gives "0, 10".
		return find(null, null, null, null, null, "createtime desc", "0, " + count);
	}

	@Override
	public int getCount() {
		String sql = "select count(*) from " + getTableName();

		return (int) count(sql, null);
	}

	@Override
	public void clearOutOfDated(long deadTime) {
		SQLiteDatabase db = null;
		Logger.debug("CrashEntityDaoImpl", "clearOutOfDated | deadTime = " + deadTime);
		try {
			db = dbHelper.getWritableDatabase();

			db.beginTransaction();

			// 删除创建时间早于deadTime的数据
			Object[] bindArgs = new Object[] {deadTime};
			String sql = getDeleteSqlBuilder().append(" where createtime < ?").toString();
			Logger.debug("CrashEntityDaoImpl", "clearOutOfDated | sql = " + sql);
			db.execSQL(sql, bindArgs);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.error("CrashEntityDaoImpl", "clearOutOfDated | DB exception", e);
		} finally {
			// If setTransactionSuccessful was not reached, ending the transaction rolls back the
			// delete. The database is closed after every call that opened it.
			if (db != null) {
				try {
					db.endTransaction();
					db.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
