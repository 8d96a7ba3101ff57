/*
 * Reads rows of the NetWork table, each a named entry holding a key blob and an optional vector
 * blob, into NetWorkModel objects. Three lookups each fetch the row for one fixed KEY_NAME,
 * opening and closing the database through their own JHDBManager.DBOpenCloseHelper, and return
 * null when no row matches. A ContentValues builder converts a model the other way.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

public class NetWorkModel {
	public long _id;
	public String	KEY_NAME;
	public byte[]	NetWrokDESKEY;
	public byte[]   VECTOR;
	/**
	 * Reads by position, so it expects the select * column order _id, KEY_NAME, NetWrokDESKEY,
	 * VECTOR.
	 */
	public static final NetWorkModel readModelFromCursor(Cursor c)
	{
		NetWorkModel model = new NetWorkModel();
		model._id = c.getLong(0);
		model.KEY_NAME = c.getString(1);
		model.NetWrokDESKEY = c.getBlob(2);
		model.VECTOR = c.getBlob(3);
		return model;
	}
	
	/**
	 * Adds only the fields that are set: _id when not 0, the others when not null. For example, a
	 * model with only KEY_NAME and VECTOR set gives two entries, and the other columns are left to
	 * the table.
	 */
	public static final ContentValues getContentValuesFromModel(NetWorkModel model)
	{
		ContentValues cv=new ContentValues(4);
		if (model._id != 0)
		{
			cv.put("_id", model._id);
		}
		if(model.KEY_NAME != null)
		{
			cv.put("KEY_NAME", model.KEY_NAME);
		}
		if(model.NetWrokDESKEY != null)
		{
			cv.put("NetWrokDESKEY", model.NetWrokDESKEY);
		}
		if(model.VECTOR != null)
		{
			cv.put("VECTOR", model.VECTOR);
		}
		return cv;
	}

	
	/**
	 * 获取3DES密钥
	 */
	public static final NetWorkModel getDesKey(Context context)
	{
		JHDBManager.DBOpenCloseHelper dbOpenCloseHelper=new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db=dbOpenCloseHelper.openDB(context);
		// Only the first row is read. If several rows share this name, nothing here fixes which
		// comes first, because there is no ORDER BY.
		Cursor c=db.rawQuery("select * from NetWork where KEY_NAME='3DES'", null);
		NetWorkModel model = null;
		if (c.moveToNext())
		{
			model = readModelFromCursor(c);
		}
		
		c.close();
		dbOpenCloseHelper.closeDB();
		return model;
	}
	
	/**
	 * 获取UNIONPAY_3DES密钥
	 */
	public static final NetWorkModel getUnionpayDesKey(Context context)
	{
		JHDBManager.DBOpenCloseHelper dbOpenCloseHelper=new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db=dbOpenCloseHelper.openDB(context);
		Cursor c=db.rawQuery("select * from NetWork where KEY_NAME='UNIONPAY_3DES'", null);
		NetWorkModel model = null;
		if (c.moveToNext())
		{
			model = readModelFromCursor(c);
		}
		
		c.close();
		dbOpenCloseHelper.closeDB();
		return model;
	}
	
	/**
	 * 获取UNIONPAY_CERT证书
	 */
	public static final NetWorkModel getUnionpayCert(Context context)
	{
		JHDBManager.DBOpenCloseHelper dbOpenCloseHelper=new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db=dbOpenCloseHelper.openDB(context);
		// The UNIONPAY_CERT row is seeded with a null VECTOR, so getBlob(3) may return null for
		// it.
		Cursor c=db.rawQuery("select * from NetWork where KEY_NAME='UNIONPAY_CERT'", null);
		NetWorkModel model = null;
		if (c.moveToNext())
		{
			model = readModelFromCursor(c);
		}
		
		c.close();
		dbOpenCloseHelper.closeDB();
		return model;
	}
}
