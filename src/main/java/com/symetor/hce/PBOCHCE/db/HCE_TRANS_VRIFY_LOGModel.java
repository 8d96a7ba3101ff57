/*
 * Maps rows of the HCE_TRANS_VRIFY_LOG table, a per-card log of transaction values all kept as
 * strings, to and from plain objects, with static helpers to insert, list and delete them by PAN.
 * Each helper creates its own JHDBManager.DBOpenCloseHelper, opens the database through it, runs
 * one query or write and, on the normal path, closes it again. Reads go through
 * readModelFromCursor, which depends on the column order that select * returns, and writes go
 * through the ContentValues builder, which leaves _id to the table. The card nickname is not a log
 * column: getRecentTenLogsByPAN looks it up in HCE_CARD first and copies it into every row it
 * returns.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.symetor.hce.PBOCHCE.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class HCE_TRANS_VRIFY_LOGModel {

    /**
     * Row id from the table, set only when a model is read back; inserts never send it.
     */
    public long _id;
    public String PAN; // 卡号，字符
    public String TRANS_AMOUNT;// 交易金额，字符
    public String TRANS_TIMESTAMP;// 交易时间戳，字符
    public String TRANS_UNPREDICABLE_NUMBER;// 随机数，字符
    public String TRANS_ATC;// 交易序列号，字符
    public String TRANS_FLAG;// 交易标志，字符
    public String MPhone_MAC;// 手机的MAC，字符
    /**
     * Not stored in HCE_TRANS_VRIFY_LOG, so only getRecentTenLogsByPAN fills it, from HCE_CARD.
     */
    public String NickName;// 卡昵称，字符

    @Override
    public String toString() {
        return "HCE_TRANS_VRIFY_LOGModel [_id=" + _id + ", PAN=" + PAN + ", TRANS_AMOUNT=" + TRANS_AMOUNT + ", TRANS_TIMESTAMP=" + TRANS_TIMESTAMP + ", TRANS_UNPREDICABLE_NUMBER=" + TRANS_UNPREDICABLE_NUMBER + ", TRANS_ATC=" + TRANS_ATC + ", TRANS_FLAG=" + TRANS_FLAG + ", MPhone_MAC=" + MPhone_MAC + ", NickName=" + NickName + "]";
    }


    /**
     * Reads columns by position 0 to 7, so it expects the select * layout _id, PAN, TRANS_AMOUNT,
     * TRANS_TIMESTAMP, TRANS_UNPREDICABLE_NUMBER, TRANS_ATC, TRANS_FLAG, MPhone_MAC. NickName
     * stays null here.
     */
    public static final HCE_TRANS_VRIFY_LOGModel readModelFromCursor(Cursor c) {
        HCE_TRANS_VRIFY_LOGModel model = new HCE_TRANS_VRIFY_LOGModel();
        // _id is read with getInt and widened to long.
        model._id = c.getInt(0);
        model.PAN = c.getString(1); // 卡号，字符
        model.TRANS_AMOUNT = c.getString(2);// 交易金额，字符
        model.TRANS_TIMESTAMP = c.getString(3);// 交易时间戳，字符
        model.TRANS_UNPREDICABLE_NUMBER = c.getString(4);// 随机数，字符
        model.TRANS_ATC = c.getString(5);// 交易序列号，字符
        model.TRANS_FLAG = c.getString(6);
        model.MPhone_MAC = c.getString(7);

        return model;
    }

    /**
     * Holds the seven data columns and no _id, so each insert gets a new row id from the table.
     */
    private static final ContentValues getContentValuesByHCE_TRANS_VRIFY_LOGModel(HCE_TRANS_VRIFY_LOGModel model) {
        ContentValues cv = new ContentValues(7);
        cv.put("PAN", model.PAN); // 卡号，字符
        cv.put("TRANS_AMOUNT", model.TRANS_AMOUNT);// 交易金额，字符
        cv.put("TRANS_TIMESTAMP", model.TRANS_TIMESTAMP);// 交易时间戳，字符
        cv.put("TRANS_UNPREDICABLE_NUMBER", model.TRANS_UNPREDICABLE_NUMBER);// 随机数，字符
        cv.put("TRANS_ATC", model.TRANS_ATC);// 交易序列号，字符
        cv.put("TRANS_FLAG", model.TRANS_FLAG);// 交易标志，字符
        cv.put("MPhone_MAC", model.MPhone_MAC);// 手机的MAC，字符

        return cv;
    }

    /**
     * 插入数据
     */
    public static final boolean insert(Context context, HCE_TRANS_VRIFY_LOGModel model) {
        JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
        ContentValues cv = getContentValuesByHCE_TRANS_VRIFY_LOGModel(model);
        long result = -1;
        try {
            // insertOrThrow throws SQLException instead of returning -1 on failure, and the catch
            // turns that into false.
            result = db.insertOrThrow("HCE_TRANS_VRIFY_LOG", null, cv);
            MyLog.i("插入交易记录结果：result=" + result + "(行号,-1表示失败)");
        } catch (SQLException e) {
            return false;
        }
        dbOpenCloseHelper.closeDB();
        return (result != -1);
    }

    /**
     * Returns Acc_NickName from the first HCE_CARD row whose CARDNO_5A equals PAN, or null when
     * there is no such card.
     */
    private static final String getNicknameByPAN(Context context, String PAN) {
        JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
        String nickname = null;
        // String.valueOf turns a null PAN into the text "null", so a null argument matches no real
        // card number and yields null.
        Cursor nick_cursor = db.rawQuery("select Acc_NickName from HCE_CARD where CARDNO_5A=?", new String[]{String.valueOf(PAN)});
        if (nick_cursor.moveToNext()) {
            nickname = nick_cursor.getString(0);
        }
        nick_cursor.close();
        dbOpenCloseHelper.closeDB();
        return nickname;
    }

    /**
     * 获取最近10条交易记录
     */
    public static final List<HCE_TRANS_VRIFY_LOGModel> getRecentTenLogsByPAN(Context context,
                                                                             String PAN) {

        JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
        // The nickname is looked up once, before the log query, and the same value is then set on
        // every returned model.
        String nickname = getNicknameByPAN(context, PAN);
        // Ordering by _id descending gives the most recently inserted rows first. For a card with
        // 25 logs, this returns ids 25 down to 16, and for a card with none it returns an empty
        // list.
        Cursor c = db.rawQuery("select * from HCE_TRANS_VRIFY_LOG where PAN=? order by _id desc limit 10 offset 0", new String[]{String.valueOf(PAN)});
        List<HCE_TRANS_VRIFY_LOGModel> result = new ArrayList<HCE_TRANS_VRIFY_LOGModel>();
        while (c.moveToNext()) {
            HCE_TRANS_VRIFY_LOGModel model = readModelFromCursor(c);
            model.NickName = nickname;
            result.add(model);
        }
        c.close();
        dbOpenCloseHelper.closeDB();
        return result;
    }

    /**
     * 根据PAN获取交易记录
     */
    public static final List<HCE_TRANS_VRIFY_LOGModel> getHCE_TRANS_VRIFY_LOGByPAN(Context context,
                                                                                   String PAN) {
        JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
        // Returns every log for the card with no ORDER BY and no nickname, so NickName stays null
        // on each model.
        Cursor c = db.rawQuery("select * from HCE_TRANS_VRIFY_LOG where PAN=?", new String[]{String.valueOf(PAN)});
        List<HCE_TRANS_VRIFY_LOGModel> result = new ArrayList<HCE_TRANS_VRIFY_LOGModel>();
        while (c.moveToNext()) {
            result.add(readModelFromCursor(c));
        }
        c.close();
        dbOpenCloseHelper.closeDB();
        return result;
    }

    /**
     * 删除卡的交易记录
     */
    public static final boolean deleteByCardNo(Context context, String cardNo) {
        JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
        // delete returns the number of rows removed, so the method gives false for a card that had
        // no logs, not only on failure.
        int result = db.delete("HCE_TRANS_VRIFY_LOG", "PAN=?", new String[]{String.valueOf(cardNo)});
        dbOpenCloseHelper.closeDB();
        return (result != 0);
    }

}
