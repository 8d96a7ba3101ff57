/*
 * Stores and queries per-card LUK rows in the HCE_LUK_LIST table of an SQLCipher database, and
 * converts between this row model and the HCEKey bean. Methods that touch the table open a
 * JHDBManager.DBOpenCloseHelper per call and close it before returning. LUK bytes are XOR-masked
 * on the way into the table and unmasked on the way out. Lookup, availability and mark-used calls
 * go to QR_LIGHTKeyModel when the static PBOCApp.tradeType is "QR" or "LIGHT", so that value must
 * be set first. Freshness checks read EX_DATE as yyMMddHH local time and treat Usage_Flag 0 as
 * unused.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.service.UpdateKeyService;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.bouncycastle.util.encoders.Base64;

public class HCE_LUKModel {
    /**
     * The table's row key; the ContentValues builder never writes it, so the database assigns it,
     * and setLukUsedByLUK uses it to mark a row.
     */
    public int _id;
    public String HCE_CARD_NUM;
    /**
     * Kept as a hex string; lookups parse it with radix 16, so "001A" and "1a" both equal 26.
     */
    public String ATC;
    /**
     * Plain key bytes in memory; the stored blob is these bytes masked by encodeDecodeLukString.
     */
    public byte[] LUK;
    public String LUK_DISPERSION_PARAM;
    /**
     * Stored as text; the expiry checks parse it as yyMMddHH, while HCE_LUKModel2HCEKey parses it
     * as a long.
     */
    public String EX_DATE;

    @Override
    public String toString() {
        // LUK prints as the array's default identity text, so the key bytes do not appear in this
        // string.
        return "HCE_LUKModel [_id=" + _id + ", HCE_CARD_NUM=" + HCE_CARD_NUM + ", ATC=" + ATC + ", LUK=" + LUK + ", LUK_DISPERSION_PARAM=" + LUK_DISPERSION_PARAM + ", EX_DATE="
                + EX_DATE + "]";
    }

    public static final HCE_LUKModel HCEKey2HCE_LUKModel(HCEKey bean) {
        HCE_LUKModel model = new HCE_LUKModel();
        // A placeholder, since _id is never written on insert and the database assigns the real
        // value.
        model._id = 0;
        model.HCE_CARD_NUM = bean.getCardNo();
        model.ATC = bean.getAtc();
        model.LUK = HandleData.HexString2Bytes(bean.getKey());
        model.LUK_DISPERSION_PARAM = bean.getGenTime();
        model.EX_DATE = "" + bean.getExpireTime();
        return model;
    }

    public static final HCEKey HCE_LUKModel2HCEKey(HCE_LUKModel model) {
        HCEKey bean = new HCEKey();
        bean.setCardNo(model.HCE_CARD_NUM);
        bean.setAtc(model.ATC);
        bean.setKey(HandleData.bytesToHexString1(model.LUK));
        bean.setGenTime(model.LUK_DISPERSION_PARAM);
        // Long.parseLong throws NumberFormatException when EX_DATE is null or not all digits.
        bean.setExpireTime(Long.parseLong(model.EX_DATE));
        return bean;
    }

    /**
     * Only non-null fields are put, so an update leaves columns for null fields unchanged; _id is
     * never included.
     */
    private static final ContentValues getContentValuesByHCE_LUKModel(HCE_LUKModel model) {
        ContentValues values = new ContentValues();
        if (model.HCE_CARD_NUM != null) {
            values.put("HCE_CARD_NUM", model.HCE_CARD_NUM);
        }
        if (model.ATC != null) {
            values.put("ATC", model.ATC);
        }
        if (model.LUK != null) {
            values.put("LUK", encodeDecodeLukString(model.LUK));
        }
        if (model.LUK_DISPERSION_PARAM != null) {
            values.put("LUK_DISPERSION_PARAM", model.LUK_DISPERSION_PARAM);
        }
        if (model.EX_DATE != null) {
            values.put("EX_DATE", model.EX_DATE);
        }
        return values;
    }

    public static final HCE_LUKModel readHCE_LUKModelFromCursor(Cursor cursor) {
        HCE_LUKModel model = new HCE_LUKModel();
        // Reads by position, so the cursor must come from select * with columns in the order _id,
        // HCE_CARD_NUM, ATC, LUK, LUK_DISPERSION_PARAM, EX_DATE.
        model._id = cursor.getInt(0);
        model.HCE_CARD_NUM = cursor.getString(1);
        model.ATC = cursor.getString(2);
        model.LUK = encodeDecodeLukString(cursor.getBlob(3));
        model.LUK_DISPERSION_PARAM = cursor.getString(4);
        model.EX_DATE = cursor.getString(5);
        return model;
    }

    // 逐字节异或0x12，编码与解码是同一操作
    private static final byte[] encodeDecodeLukString(byte[] inBytes) {
        byte[] value;
        if (inBytes == null) {
            value = null;
        } else {
            value = new byte[inBytes.length];
            int pos = 0;
            // XOR with 0x12 is its own inverse: 0x34 is stored as 0x26, and 0x26 reads back as
            // 0x34; a null input returns null.
            for (byte b : inBytes) {
                value[pos++] = (byte) (b ^ 0x12);
            }
        }

        return value;
    }


    /**
     * 插入一张卡的LUK 表
     *
     * @param context
     * @param model
     * @return
     */
    public static final boolean insert(Context context, HCEKey model) {
        return insert(context, HCEKey2HCE_LUKModel(model));
    }

    /**
     * 插入一张卡的LUK 表
     *
     * @param context
     * @param model
     * @return
     */
    public static final boolean insert(Context context, HCE_LUKModel model) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        long id = db.insert("HCE_LUK_LIST", "_id", getContentValuesByHCE_LUKModel(model));
        helper.closeDB();
        // Android's insert reports failure by returning -1 instead of throwing.
        return id == -1 ? false : true;
    }

    /**
     * 插入多张卡的LUK 表
     *
     * @param context
     * @param keyList
     * @return
     */
    public static final boolean insert2(Context context, List<HCEKey> keyList) {
        List<HCE_LUKModel> list = new ArrayList<>(keyList.size());
        for (HCEKey key : keyList) {
            list.add(HCEKey2HCE_LUKModel(key));
        }
        return insert(context, list);
    }

    /**
     * 插入多张卡的LUK 表
     *
     * @param context
     * @param list
     * @return
     */
    public static final boolean insert(Context context, List<HCE_LUKModel> list) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        // The whole list commits or none of it: insertOrThrow throws on the first failure, the
        // catch returns false, and finally ends the transaction without the success mark, rolling
        // back earlier inserts.
        db.beginTransaction();
        try {
            for (HCE_LUKModel model : list) {
                db.insertOrThrow("HCE_LUK_LIST", "_id", getContentValuesByHCE_LUKModel(model));
            }
            // UpdateKeyService.init runs after the success mark but before endTransaction; an
            // empty list commits nothing, still starts the service and returns true.
            db.setTransactionSuccessful();
            MyLog.i("[insert(Context,List)] insert key list success!");
            //开启定时更新密钥
            UpdateKeyService.init(context);
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            helper.closeDB();
        }
        return true;
    }

    /**
     * 保存密钥
     *
     * @param context
     * @param cardNo
     * @param keyList
     * @return
     */
    public static final boolean saveUpdateKey(Context context, String cardNo, List<HCEKey> keyList) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        boolean result;
        db.beginTransaction();
        try {
            // Old keys go first; a false result, meaning the card had no rows, does not stop the
            // insert.
            boolean delResult = deleteLUKsByCardNo(context, cardNo);
            MyLog.i("[saveUpdateKey] delete result=" + delResult);
            // insert2 opens its own helper and transaction; this outer transaction is marked
            // successful only when it returns true, and an exception leaves result false.
            boolean bInsert2 = insert2(context, keyList);
            MyLog.i("[saveUpdateKey] insert2 result=" + bInsert2);
            if (bInsert2) {
                result = true;
                db.setTransactionSuccessful();
                MyLog.i("[saveUpdateKey] 保存数据成功");
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        } finally {
            db.endTransaction();
        }
        // After the transaction ends, the card's rows are read back and logged; failures here are
        // only logged and do not change result.
        Cursor c = null;
        MyLog.i("[saveUpdateKey] check key state:");
        try {
            String sql = "select * from HCE_LUK_LIST where HCE_CARD_NUM=?";
            c = db.rawQuery(sql, new String[]{String.valueOf(cardNo)});
            StringBuilder keyTem = new StringBuilder();
            MyLog.i("updated hce card key info:");
            while (c.moveToNext()) {
                HCE_LUKModel temLukModel = HCE_LUKModel.readHCE_LUKModelFromCursor(c);
                keyTem.append(temLukModel.toString());
                keyTem.append("\n---------\n");
            }
            String keyInfo = keyTem.toString();
            // keyInfo is never null; it is empty only when no row matched the card.
            if (keyInfo == null || "".equals(keyInfo)) {
                MyLog.i("cannot find hce key data by dpan:" + cardNo);
            } else {
                String keyInfoToPrint = new String (Base64.encode(keyInfo.getBytes()));
                MyLog.i("" + keyInfoToPrint);
            }
        } catch (Exception e) {
            MyLog.i("exception:" + e.toString());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        MyLog.i("[saveUpdateKey] check key state end.");
        helper.closeDB();
        return result;
    }

    /**
     * 更新一张卡的LUK 数据
     *
     * @param context
     * @param model
     * @return
     */
    public static final boolean updateByCardNo(Context context, HCE_LUKModel model, String cardNo) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        // Clearing the card number keeps HCE_CARD_NUM out of the ContentValues, and it changes the
        // caller's model object.
        model.HCE_CARD_NUM = null;
        // Every row of the card gets the same values, null fields stay as they were, and the
        // result is true when at least one row changed.
        int result = db.update("HCE_LUK_LIST", getContentValuesByHCE_LUKModel(model),
                "HCE_CARD_NUM=?", new String[]{String.valueOf(cardNo)});
        helper.closeDB();
        return result != 0 ? true : false;
    }


    /**
     * 删除数据
     *
     * @param context
     * @return
     */
    public static final boolean deleteLUKsByCardNo(Context context, String cardNo) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        int result = db.delete("HCE_LUK_LIST", "HCE_CARD_NUM=?", new String[]{String.valueOf(cardNo)});
        MyLog.i("[deleteLUKsByCardNo] 删除" + result + "条luk数据");
        helper.closeDB();
        // False means the card had no rows, not an error.
        return result == 0 ? false : true;
    }


    /**
     * 判断是否还有可用ATC对应的LUK,在发动银行卡刷卡时,检测是否有可用LUK
     *
     * @param context
     * @return
     */
    public static final boolean isHasAvilibleLuk(Context context, String cardNo, int ATC) {
        // The key source follows the static PBOCApp.tradeType, which callers must set first.
        if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
            return QR_LIGHTKeyModel.isHasAvilibleLuk(context, cardNo);
      }
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        boolean result = false;
        String sql = "select ATC,LUK_DISPERSION_PARAM,EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=? and Usage_Flag=0";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cardNo)});
        String ex_date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
        long currTime, int_ex_date;
        // Now and EX_DATE are compared as numbers in the same fixed-width yyMMddHH form, so larger
        // means later; one hour later on the same day is exactly one greater.
        currTime = Long.parseLong(sdf.format(new Date()));
        while (c.moveToNext()) {
            String string = c.getString(0);
            try {
                // Stored ATC is hex, so "001A" parses to 26 and matches an ATC argument of 26;
                // rows whose ATC does not parse are skipped.
                int int_atc = Integer.parseInt(string, 16);
                if (int_atc != ATC) {
                    continue;
                }
            } catch (Exception e) {
                continue;//剔除脏数据
            }
            ex_date = c.getString(2);
            // An unparsable EX_DATE stays 0, below any current value, so that row counts as
            // expired.
            int_ex_date = 0;
            try {
                int_ex_date = Long.parseLong(ex_date);//yyMMddHH
            } catch (Exception e) {
                //剔除脏数据
            }
            // A key expiring in the current hour still counts; one matching unexpired row is
            // enough, though the loop reads every row.
            if (currTime <= int_ex_date) {
                result = true;
            }
        }
        c.close();
        helper.closeDB();
        return result;
    }


    /**
     * 根据卡号和ATC查找luk数据
     *
     * @param context
     * @return
     */
    public static final HCE_LUKModel getLUKByCardNoAndATC(Context context, String cardNo, String ATC, boolean isUpDateKey, String tradeType) {
        HCE_LUKModel ret = null;
        MyLog.i("tradeType = " + PBOCApp.tradeType);
        // The branch follows the static PBOCApp.tradeType, not the tradeType argument; this path
        // copies the QR_LIGHTKeyModel row into a new model.
        if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
            ret = null;
            QR_LIGHTKeyModel model = QR_LIGHTKeyModel.getLukByCardNo(context, cardNo, ATC);
            if (model != null) {
                ret = new HCE_LUKModel();
                ret._id = (int)model._id;
                ret.HCE_CARD_NUM = model.CARD_NO;
                ret.ATC = model.ATC;
                ret.LUK = model.LUK;
                ret.LUK_DISPERSION_PARAM = model.LUK_DISPERSION;
                ret.EX_DATE = model.EX_DATE;
            }
            return ret;
        }
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        // Used rows are included here, unlike the availability checks.
        String sql = "select * from HCE_LUK_LIST where HCE_CARD_NUM=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cardNo)});
        while (c.moveToNext()) {
            String string = c.getString(c.getColumnIndex("ATC"));
            try {
                int int_atc = Integer.parseInt(string, 16);
                // Both sides parse as hex, so "1A" and "001a" match; an ATC argument that is not
                // hex skips every row and the method returns null.
                int int_ATC = Integer.parseInt(ATC, 16);
                if (int_atc != int_ATC) {
                    continue;
                }
            } catch (Exception e) {
                continue;//剔除脏数据
            }

            //00没有使用过的  01使用过的
            c.getInt(6);
            // When several rows share the ATC, the last one read wins.
            ret = HCE_LUKModel.readHCE_LUKModelFromCursor(c);
        }
        c.close();
        helper.closeDB();
        return ret;
    }


    /**
     * Usage_Flag置1
     *
     * @param context
     * @return
     */
    public static final boolean setLukUsedByLUK(Context context, int _id) {
        if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
            // QR and LIGHT keys get their usage count raised in QR_LIGHTKeyModel instead of a flag
            // here.
            return QR_LIGHTKeyModel.setKeyUsageCountAddOne(context, _id);
        }
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        ContentValues values = new ContentValues();
        // A flagged row drops out of isHasAvilibleLuk and isShouldUpdateKey, which read only
        // Usage_Flag 0, but getLUKByCardNoAndATC still returns it.
        values.put("Usage_Flag", 1);
        int result = db.update("HCE_LUK_LIST", values, "_id='" + _id + "'", null);
        helper.closeDB();
        return result != 0 ? true : false;
    }


    /**
     * 可用密钥少于3个或剩余有效期不足2小时时需要更新密钥
     *
     * @param context
     * @param cardNo
     * @return
     */
    public static final boolean isShouldUpdateKey(Context context, String cardNo) {
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
        long currMillis = System.currentTimeMillis();
        boolean ret = false;
        boolean bHasCard = false;
        String cardSql = "select EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=?";
        Cursor c1 = db.rawQuery(cardSql, new String[]{String.valueOf(cardNo)});
        // A card with no rows at all gives false, so only cards that already hold keys are asked
        // to refresh.
        if (c1.moveToNext()) {
            bHasCard = true;
        }
        c1.close();
        if (bHasCard) {
            int availableCount = 0;
            long timeout = 0, timeout_hour;
            String sql = "select EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=? and Usage_Flag=0";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cardNo)});
            long ex_millis;
            while (c.moveToNext()) {
                String ex_date = c.getString(0);
                ex_millis = 0;
                try {
                    // Parsed in the default time zone; a ParseException leaves ex_millis at 0, so
                    // the row is not counted.
                    ex_millis = sdf.parse(ex_date).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (currMillis < ex_millis) {
                    availableCount++;
                    // Keeps the remaining time of the last unexpired row in cursor order, not the
                    // smallest.
                    timeout = ex_millis - currMillis;
                }
            }
            c.close();
            helper.closeDB();
            // Integer division truncates, so 119 minutes left gives 1 hour and asks for an update;
            // with no unexpired row, timeout stays 0 and the result is true.
            timeout_hour = timeout / 1000 / 3600;
            // Example: 5 unexpired keys with 150 minutes left on the last give 2 hours and false;
            // 2 keys give true whatever the time.
            ret = (availableCount < 3 || timeout_hour < 2);
        } else {
            helper.closeDB();
            ret = false;
        }
        return ret;
    }


    /**
     * 更新密钥一次的时间间隔原则上用这个，通过要求更新的密钥数控制
     *
     * @param context
     * @param cardNo
     * @return
     */
    public static final boolean isShouldUpdateKey(Context context, String cardNo, int count) {
        // Same steps as the two-argument form, with count in place of the fixed 3; a count of 0 or
        // less leaves only the two-hour test.
        JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
        long currMillis = System.currentTimeMillis();
        boolean ret = false;
        boolean bHasCard = false;
        String cardSql = "select EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=?";
        Cursor c1 = db.rawQuery(cardSql, new String[]{String.valueOf(cardNo)});
        if (c1.moveToNext()) {
            bHasCard = true;
        }
        c1.close();
        if (bHasCard) {
            int availableCount = 0;
            long timeout = 0, timeout_hour;
            String sql = "select EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=? and Usage_Flag=0";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cardNo)});
            long ex_millis;
            while (c.moveToNext()) {
                String ex_date = c.getString(0);
                ex_millis = 0;
                try {
                    ex_millis = sdf.parse(ex_date).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (currMillis < ex_millis) {
                    availableCount++;
                    timeout = ex_millis - currMillis;
                }
            }
            c.close();
            helper.closeDB();
            timeout_hour = timeout / 1000 / 3600;
            // Example: with count 5, four unexpired keys give true even with a day left.
            ret = (availableCount < count || timeout_hour < 2);
        } else {
            helper.closeDB();
            ret = false;
        }
        return ret;
    }

    /**
     * 返回默认卡luk(第一个luk)的1小时有效期，已开启密钥更新返回毫秒时间，否则返回0
     *
     * @param context
     * @return
     */
    public static final long getLukOneHourTimeoutMillis(Context context) {
        // The default card comes from the default_paynum preference; an empty value returns 0.
        String defaultCard = PreferenceUtils.getPrefString(context, "default_paynum", "");
        if (TextUtils.isEmpty(defaultCard)) {
            MyLog.i("defaultCard = null , 没有开启密钥更新");
            return 0;
        } else {
            JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
            SQLiteDatabase db = helper.openDB(context);
            long result = 0;
            // No ORDER BY and no Usage_Flag filter, so the row read is whichever SQLite returns
            // first.
            String sql = "select EX_DATE from HCE_LUK_LIST where HCE_CARD_NUM=? limit 1 offset 0";
            Cursor c = db.rawQuery(sql, new String[]{defaultCard});
            if (c.moveToNext()) {
                String ex_date = c.getString(0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                try {
                    // If parsing fails, the calendar keeps the current time and the result is one
                    // hour before now.
                    calendar.setTime(sdf.parse(ex_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Example: an EX_DATE whose hour part is 10 gives the millis of 09:00 that day in
                // the default time zone.
                calendar.add(Calendar.HOUR_OF_DAY, -1);
                result = calendar.getTimeInMillis();
            }
            // With no row for the default card, the result stays 0.
            c.close();
            helper.closeDB();
            return result;
        }
    }
}
