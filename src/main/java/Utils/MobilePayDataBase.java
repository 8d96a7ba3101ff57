/*
 * Opens or creates the SQLite file cardoperator_db.db at schema version 3 through
 * SQLiteOpenHelper. It builds two tables when the database is first created and runs version-keyed
 * steps when an older database is upgraded.
 */
package Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MobilePayDataBase extends SQLiteOpenHelper {
	/*手环历史记录表*/
	private final String wristhistory ="CREATE TABLE wristhistory (" +
			"id    INTEGER    PRIMARY KEY AUTOINCREMENT," +
			"name  VARCHAR( 50 )," +
			"address   VARCHAR( 20 ) NOT NULL," +
			"wristtype VARCHAR( 10 )," +
			"   factory   VARCHAR( 20 )," +
			"seid  VARCHAR( 10 )," +
			"atr   VARCHAR( 20 )," +
			"col1  VARCHAR( 50 )," +
			"col2  VARCHAR( 50 )," +
			"col3  VARCHAR( 50 ))";

	private static final String DBName = "cardoperator_db.db";

	public MobilePayDataBase(Context context) {
		// Raising this version number is what makes SQLiteOpenHelper call onUpgrade on existing
		// databases.
		super(context, DBName, null, 3);
	}

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        String sql = "create table abtornalFile(seqNo integer primary key autoincrement,primaryAccount varchar(30))";
        db.execSQL(sql);

        // A fresh database gets wristhistory here, so it matches one upgraded from version 2.
        db.execSQL(wristhistory);
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each branch matches one exact old version, and only the step written under that version
		// runs.
		if(1 == oldVersion){
			//增加一个字段phone
			String sql = "alter table person add phone varchar(20) null";
			db.execSQL(sql);
		}
		if( 2 == oldVersion){
			//更新数据库
			db.execSQL(wristhistory);
		}

	}

}
