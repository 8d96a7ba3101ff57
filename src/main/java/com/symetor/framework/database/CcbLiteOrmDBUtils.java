/*
 * Hands out one cached wrapper per database file name around a LiteOrm instance, then runs
 * inserts, queries, updates and deletes through it. Every create overload builds or takes a
 * DataBaseConfig and goes through getInstance, which reuses the wrapper cached for that name but
 * swaps in the new config. getInstance then rebuilds LiteOrm, opens the database and reconciles
 * its stored schema version, calling the config's upgrade listener when needed. The instance
 * methods turn column names and values into QueryBuilder or WhereBuilder calls and pass them to
 * liteOrm. liteOrm is only assigned inside getInstance, so a wrapper must come from create.
 */
package com.symetor.framework.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.database.liteormsource.LiteOrm;
import com.symetor.framework.database.liteormsource.db.DataBaseConfig;
import com.symetor.framework.database.liteormsource.db.assit.QueryBuilder;
import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.database.liteormsource.db.model.ColumnsValue;
import com.symetor.framework.database.liteormsource.db.model.ConflictAlgorithm;

import java.util.HashMap;
import java.util.List;

/**
 * CCB数据库操作类，操作数据库使用
 */
public class CcbLiteOrmDBUtils {
    private static final String TAG = "CcbLiteOrmDBUtils";
    public static CcbLiteOrmDBUtils instance;
    private LiteOrm liteOrm;
    private DataBaseConfig daoConfig;
    private SQLiteDatabase database;
    private Context mContext;

    /**
     * Cache keyed by dbName and only touched inside the synchronized getInstance, so two create
     * calls with the same name return the same object.
     */
    private static HashMap<String, CcbLiteOrmDBUtils> daoMap = new HashMap<>();

    private CcbLiteOrmDBUtils(DataBaseConfig config) {
        daoConfig = config == null ? new DataBaseConfig(mContext) : config;
    }

    @Override
    public String toString() {
        // Safe to call on any wrapper returned by create, because getInstance assigns liteOrm
        // before returning it.
        return liteOrm.toString() + "=====config====" + daoConfig.toString() + "dbName == " + daoConfig.dbName;
    }

    /**
     * Version reconciliation example: the file stores version 1 and the config asks for 2, so
     * onUpdate(db, 1, 2) runs, then version 2 is written. A new file stores 0, so the version is
     * written without calling the listener. Equal versions leave the file untouched.
     */
    private static synchronized CcbLiteOrmDBUtils getInstance(DataBaseConfig daoConfig) {
        CcbLiteOrmDBUtils dao = daoMap.get(daoConfig.dbName);
        if (dao == null) {
            dao = new CcbLiteOrmDBUtils(daoConfig);
            daoMap.put(daoConfig.dbName, dao);
        } else {
            // On a cache hit the newer config replaces the old one, so a later create with a new
            // version or listener for the same name takes effect.
            dao.daoConfig = daoConfig;
        }
        dao.mContext = dao.daoConfig.context;
        // Runs on every call, cache hit or not, so each create rebuilds the LiteOrm and reopens
        // the database for this wrapper.
        dao.liteOrm = LiteOrm.newSingleInstance(dao.daoConfig);
        dao.liteOrm.setDebugged(true); // open the log
        dao.database = dao.liteOrm.openOrCreateDatabase();

        int oldVersion = dao.database.getVersion();
        int newVersion = daoConfig.dbVersion;

        if (oldVersion != newVersion) {
            // SQLite reports user_version 0 for a file that has never had a version set, so that
            // case counts as a first creation, not an upgrade.
            if (oldVersion != 0) {
                SQLiteHelper.OnUpdateListener listener = daoConfig.onUpdateListener;
                if (listener != null)
                    listener.onUpdate(dao.database, oldVersion, newVersion);
            }
            // The new version is written only after the listener returns, so if onUpdate throws,
            // the old version stays and the next create retries the upgrade.
            dao.database.setVersion(newVersion);
        }
        return dao;
    }

    public static CcbLiteOrmDBUtils create(Context context) {
        DataBaseConfig config = new DataBaseConfig(context);
        return getInstance(config);
    }

    /**
     * @param context
     * @param dbName  数据库文件名
     * @return
     * @see 创建一个数据库
     */
    public static CcbLiteOrmDBUtils create(Context context, String dbName) {
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = dbName;
        return getInstance(config);
    }

    /**
     * @param context           上下文
     * @param dbName            数据库文件名
     * @param dbVersion         数据库版本号
     * @param dbUpgradeListener dbVersion与旧版本不同且旧版本不为0时，会执行该回调
     * @return
     * @see 指定一个升级的监听器
     */
    public static CcbLiteOrmDBUtils create(Context context, String dbName, int dbVersion, SQLiteHelper.OnUpdateListener dbUpgradeListener) {
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = dbName;
        config.dbVersion = dbVersion;
        config.onUpdateListener = dbUpgradeListener;
        return getInstance(config);
    }

    /**
     * 对数据库配置进行修改
     *
     * @param daoConfig DataBaseConfig
     * @return
     */
    public static CcbLiteOrmDBUtils create(DataBaseConfig daoConfig) {
        return getInstance(daoConfig);
    }

    /**
     * 保存对象 ， replace , 主键重复则替换，更新
     *
     * @param t
     */
    public <T> void insert(T t) {
        // With the Replace algorithm, a row that has the same primary key is overwritten instead
        // of the insert failing.
        liteOrm.insert(t, ConflictAlgorithm.Replace);
    }

    public <T> void insertAll(List<T> list) {
        liteOrm.insert(list, ConflictAlgorithm.Replace);
    }

    /**
     * 查询表中全部数据
     *
     * @return
     */
    public <T> List<T> getQueryAll(Class<T> cla) {
        return liteOrm.query(cla);
    }

    /**
     * 根据条件查询表中数据
     *
     * @return
     */
    public <T> List<T> getQueryByWhere(Class<T> cla, String columnName, String value) {
        // The column name is concatenated into the SQL text while the value is bound as a "?"
        // argument, so only the value is escaped.
        return liteOrm.query(new QueryBuilder(cla).where(columnName + "=?", value));
    }

    /**
     * 根据条件查询所有排序的表中数据
     *
     * @return
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, String key, String value, String orderKey) {
        return liteOrm.query(new QueryBuilder(cla)
                .where(key + "=?", value).appendOrderAscBy(orderKey));
    }

    /**
     * 根据where and 方法多条件查询
     *
     * @param cla
     * @param fields
     * @param values
     * @param <T>
     * @return
     */
    public <T> List<T> getQueryOrderByWhereAnd(Class<T> cla, String[] fields, String[] values, String orderKey) {
        // A length mismatch returns null, not an empty list, so callers must check for null.
        if(fields.length != values.length){
            MbsLogManager.logE("参数fields与values长度不相等！");
            return null;
        }

        WhereBuilder builder = new WhereBuilder(cla);
        for (int i = 0; i < fields.length; i++) {
            // Each field/value pair adds one "field=?" condition joined with and; for example
            // {"a","b"} with {"1","2"} matches rows where a is 1 and b is 2.
            builder.and(fields[i] + "=?", values[i]);
        }
        return liteOrm.query(new QueryBuilder(cla)
                .where(builder).appendOrderAscBy(orderKey));
    }

    /**
     * 根据条件查询所有排序的表中数据
     *
     * @return
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, WhereBuilder builder, String orderKey) {
        return liteOrm.query(new QueryBuilder(cla)
                .where(builder).appendOrderAscBy(orderKey));
    }

    /**
     * 根据条件查询所有排序的表中数据
     *
     * @return
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, WhereBuilder builder, String orderKey, boolean isDesc) {
        if (isDesc) {
            return liteOrm.query(new QueryBuilder(cla)
                    .where(builder).appendOrderDescBy(orderKey));
        }
        return liteOrm.query(new QueryBuilder(cla)
                .where(builder).appendOrderAscBy(orderKey));
    }

    /**
     * 根据条件查询所有排序的表中数据
     *
     * @return
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> cla, String key, Object value, String orderKey, boolean isDesc) {
        // whereEquals takes an Object value, unlike the String-only overloads above, so non-text
        // column values can be compared directly.
        if (isDesc) {
            return liteOrm.query(new QueryBuilder(cla)
                    .whereEquals(key, value).appendOrderDescBy(orderKey));
        } else {
            return liteOrm.query(new QueryBuilder(cla)
                    .whereEquals(key, value).appendOrderAscBy(orderKey));
        }

    }

    /**
     * 排序分页查询数据
     *
     * @return
     */
    public <T> List<T> getQueryOrderAndLength(Class<T> cla, String orderKey, int start, int length, boolean isDesc) {
        if (isDesc) {
            return liteOrm.query(new QueryBuilder(cla).appendOrderDescBy(orderKey).limit(start, length));
        } else {
            return liteOrm.query(new QueryBuilder(cla).appendOrderAscBy(orderKey).limit(start, length));
        }

    }

    /**
     * 模糊查询表中数据
     *
     * @return
     */
    public <T> List<T> getQueryByLike(Class<T> cla, String key, String value) {
        // The value is wrapped in % on both sides, so "ab" becomes "%ab%" and matches any text
        // containing ab. A % or _ inside the value still acts as a LIKE wildcard.
        return liteOrm.query(new QueryBuilder(cla).where(key + " like ? ", "%" + value + "%"));
    }

    /**
     * 模糊查询
     *
     * @param cla
     * @return
     */
    public <T> List<T> getQueryByLike(Class<T> cla, WhereBuilder builder) {
        return liteOrm.query(new QueryBuilder(cla).where(builder));
    }

    /**
     * 根据where条件多条件查询
     *
     * @param cla
     * @param key
     * @param value
     * @return
     */
    public <T> List<T> getQueryByWhereOr(Class<T> cla, String[] key, String[] value) {
        WhereBuilder whereBuilder = new WhereBuilder(cla);
        // Unlike getQueryOrderByWhereAnd, the array lengths are not compared: a value array
        // shorter than the key array throws ArrayIndexOutOfBoundsException, and extra values are
        // ignored.
        for (int i = 0; i < key.length; i++) {
            whereBuilder.or(key[i] + "=?", value[i]);
        }
        return liteOrm.query(new QueryBuilder(cla).where(whereBuilder));
    }

    /**
     * 根据where条件多条件 and 查询
     *
     * @param cla
     * @param key
     * @param value
     * @return
     */
    public <T> List<T> getQueryByWhereAnd(Class<T> cla, String[] key, String[] value) {
        WhereBuilder whereBuilder = new WhereBuilder(cla);
        for (int i = 0; i < key.length; i++) {
            whereBuilder.and(key[i] + "=?", value[i]);
        }
        return liteOrm.query(new QueryBuilder(cla).where(whereBuilder));
    }

    public <T> List<T> getQueryByWhereLength(Class<T> cla, String key, String value, int start, int length) {
        return liteOrm.query(new QueryBuilder(cla).where(key + "=?", value).limit(start, length));
    }

    /**
     * 删除数据
     *
     * @param cla
     */
    public <T> void deleteWhere(Class<T> cla, String key, String value) {
        // Builds a single "key=?" condition and hands it to deleteWhere(WhereBuilder), which
        // removes every matching row.
        deleteWhere(WhereBuilder.create(cla).where(key + "=?", value));
    }

    public <T> void deleteWhereAnd(Class<T> cla, String[] key, String[] value) {
        WhereBuilder whereBuilder = new WhereBuilder(cla);
        // Same pairing rule as getQueryByWhereAnd: the arrays are read by index with no length
        // check, and the combined conditions drive a single delete.
        for (int i = 0; i < key.length; i++) {
            whereBuilder.and(key[i] + "=?", value[i]);
        }
        deleteWhere(whereBuilder);
    }

    /**
     * 删除所有数据
     */
    public <T> void deleteAll(Class<T> cla) {
        liteOrm.deleteAll(cla);
    }

    /**
     * 删除批量数据
     *
     * @param list
     * @param <T>
     */
    public <T> void deleteList(List<T> list) {
        liteOrm.delete(list);
    }

    /**
     * 更新数据
     *
     * @param t
     */
    public <T> void update(T t) {
        // The object is written back with the Replace algorithm, the same conflict rule that
        // insert uses.
        liteOrm.update(t, ConflictAlgorithm.Replace);
    }

    /**
     * @param t            新数据
     * @param columnsValue 列名和列值
     * @return
     */
    public <T> int update(T t, ColumnsValue columnsValue) {
        // The int comes straight from liteOrm.update, as the count it reports for this write.
        return liteOrm.update(t, columnsValue, ConflictAlgorithm.Replace);
    }

    /**
     * 批量更新数据
     *
     * @param list
     * @param <T>
     */
    public <T> void updateALL(List<T> list) {
        liteOrm.update(list);
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closes the LiteOrm held by this wrapper. The wrapper stays in daoMap, and a later create
        // for the same name reopens the database through getInstance.
        liteOrm.close();
    }

    public <T> List<T> queryByLength(final Class<T> clazz, int start, int length) {
        return liteOrm.query(new QueryBuilder<T>(clazz).limit(start, length));
    }

    public <T> List<T> queryByWhereAndLength(final Class<T> clazz, WhereBuilder whereBuilder, int start, int length) {
        return liteOrm.query(new QueryBuilder<T>(clazz).where(whereBuilder).limit(start, length));
    }

    public long queryCount(Class clazz) {
        return liteOrm.queryCount(clazz);
    }

    public long queryCountByWhere(Class clazz, WhereBuilder wherebuilder) {
        // Counts by loading every matching row and taking the list size, while countByWhere asks
        // the database for the count instead.
        return getQueryByWhere(clazz, wherebuilder).size();
    }

    public int delete(Object bean) {
        return liteOrm.delete(bean);
    }

    public void deleteWhere(WhereBuilder whereBuilder) {
        liteOrm.delete(whereBuilder);
    }

    public <T> List<T> getQueryByWhere(Class<T> cla, WhereBuilder whereBuilder) {
        return liteOrm.query(new QueryBuilder(cla).where(whereBuilder));
    }

    /**
     * 根据where条件查询数量
     *
     * @param cla
     * @param whereBuilder
     * @return
     */
    public long countByWhere(Class cla, WhereBuilder whereBuilder) {
        // The count comes from a count query built with the same WhereBuilder, so no row objects
        // are created.
        return liteOrm.queryCount(new QueryBuilder(cla).where(whereBuilder));
    }

    public <T> List<T> queryByCustom(QueryBuilder<T> queryBuilder) {
        // Runs a caller-built QueryBuilder as it is, for conditions or ordering that the helpers
        // above do not cover.
        return liteOrm.query(queryBuilder);
    }

}
