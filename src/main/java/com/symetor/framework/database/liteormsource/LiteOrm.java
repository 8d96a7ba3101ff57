package com.symetor.framework.database.liteormsource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.database.liteormsource.db.DataBaseConfig;
import com.symetor.framework.database.liteormsource.db.annotation.Column;
import com.symetor.framework.database.liteormsource.db.annotation.Ignore;
import com.symetor.framework.database.liteormsource.db.annotation.IsEncrypt;
import com.symetor.framework.database.liteormsource.db.annotation.NotNull;
import com.symetor.framework.database.liteormsource.db.annotation.PrimaryKey;
import com.symetor.framework.database.liteormsource.db.annotation.Table;
import com.symetor.framework.database.liteormsource.db.annotation.UniqueCombine;
import com.symetor.framework.database.liteormsource.db.assit.QueryBuilder;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.database.liteormsource.db.enums.AssignType;
import com.symetor.framework.database.liteormsource.db.model.ColumnsValue;
import com.symetor.framework.database.liteormsource.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 轻量ORM：按实体类上的注解建表，对象与行互转，增删改查都经android.database.sqlite完成，
 * 所有取值都作为参数绑定。
 */
public class LiteOrm {

    private static final String TAG = "LiteOrm";

    private final DataBaseConfig config;
    private SQLiteDatabase database;
    private boolean debugged;
    /**
     * Tables already created on the current connection. Cleared on reopen or close so CREATE TABLE
     * runs again.
     */
    private final Set<String> checkedTables = new HashSet<String>();
    /**
     * Reflection mapping cache shared by all instances and keyed by entity class, so each class is
     * scanned once.
     */
    private static final Map<Class<?>, EntityTable> ENTITY_TABLES = new HashMap<Class<?>, EntityTable>();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.debugged = config.debugged;
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(new DataBaseConfig(context, dbName));
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
        config.debugged = debugged;
    }

    public synchronized SQLiteDatabase openOrCreateDatabase() {
        if (database == null || !database.isOpen()) {
            database = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
            checkedTables.clear();
        }
        return database;
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        checkedTables.clear();
    }

    private void log(String msg) {
        if (debugged) {
            Log.d(TAG, msg);
        }
    }

    // ------------------------------------------------------------------ mapping

    private static final class Property {
        /**
         * One mapped field. uniqueGroup 0 means no UNIQUE constraint; equal positive values form
         * one combined constraint.
         */
        Field field;
        String column;
        boolean encrypt;
        boolean notNull;
        int uniqueGroup;
    }

    private static final class EntityTable {
        /**
         * Mapping of one class: table name, at most one key, and columns in scan order.
         */
        String name;
        Property key;
        AssignType keyType;
        final List<Property> properties = new ArrayList<Property>();
    }

    private static synchronized EntityTable table(Class<?> clazz) {
        EntityTable table = ENTITY_TABLES.get(clazz);
        if (table != null) {
            return table;
        }
        table = new EntityTable();
        Table t = clazz.getAnnotation(Table.class);
        // The name goes into SQL unquoted, so it must be a plain identifier.
        table.name = t != null ? t.value() : clazz.getSimpleName();
        // Walks up to Object. A subclass's fields come before its parent's, which fixes column
        // order.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient, synthetic (such as an inner class's outer reference) and
                // @Ignore fields get no column.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                Property p = new Property();
                p.field = f;
                Column col = f.getAnnotation(Column.class);
                p.column = col != null ? col.value() : f.getName();
                IsEncrypt enc = f.getAnnotation(IsEncrypt.class);
                p.encrypt = enc != null && enc.value();
                p.notNull = f.isAnnotationPresent(NotNull.class);
                UniqueCombine uc = f.getAnnotation(UniqueCombine.class);
                p.uniqueGroup = uc == null ? 0 : uc.value();
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                // Only the first @PrimaryKey found, subclass first, becomes the key. Any later one
                // is an ordinary column.
                if (pk != null && table.key == null) {
                    table.key = p;
                    table.keyType = pk.value();
                }
                table.properties.add(p);
            }
        }
        ENTITY_TABLES.put(clazz, table);
        return table;
    }

    /**
     * Booleans map to INTEGER 0/1. Every type not listed, including char and enums, maps to TEXT.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private boolean isAutoKey(EntityTable table, Property p) {
        return p == table.key && table.keyType == AssignType.AUTO_INCREMENT;
    }

    /**
     * CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a field added to a class
     * later gets no column.
     */
    private synchronized SQLiteDatabase db(Class<?> clazz) {
        SQLiteDatabase db = openOrCreateDatabase();
        EntityTable table = table(clazz);
        if (!checkedTables.contains(table.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
            // TreeMap emits UNIQUE clauses by ascending group. For example, a and b in group 1 and
            // c in group 2 give ", UNIQUE (a, b), UNIQUE (c)".
            Map<Integer, List<String>> unique = new TreeMap<Integer, List<String>>();
            boolean first = true;
            for (Property p : table.properties) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append(p.column).append(' ');
                if (isAutoKey(table, p)) {
                    // The auto key skips NOT NULL and UNIQUE handling, and SQLite assigns its
                    // value.
                    sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                    continue;
                }
                // Ciphertext is a string, so encrypted columns are TEXT whatever the field type.
                sql.append(p.encrypt ? "TEXT" : sqlType(p.field.getType()));
                if (p == table.key) {
                    sql.append(" PRIMARY KEY");
                }
                if (p.notNull) {
                    sql.append(" NOT NULL");
                }
                if (p.uniqueGroup > 0) {
                    List<String> cols = unique.get(p.uniqueGroup);
                    if (cols == null) {
                        cols = new ArrayList<String>();
                        unique.put(p.uniqueGroup, cols);
                    }
                    cols.add(p.column);
                }
            }
            for (List<String> cols : unique.values()) {
                sql.append(", UNIQUE (");
                for (int i = 0; i < cols.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(cols.get(i));
                }
                sql.append(')');
            }
            sql.append(')');
            log(sql.toString());
            db.execSQL(sql.toString());
            checkedTables.add(table.name);
        }
        return db;
    }

    private void put(ContentValues values, Property p, Object value) {
        if (value == null) {
            values.putNull(p.column);
        } else if (p.encrypt) {
            // Checked before the type branches: an encrypted value of any type is stored as the
            // encryption of its text form, so true becomes the encryption of "true".
            values.put(p.column, EbsSafeManager.encryptString(String.valueOf(value)));
        } else if (value instanceof Boolean) {
            values.put(p.column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Number) {
            // Float and Double keep fractions. Every other Number is stored through longValue.
            if (value instanceof Double || value instanceof Float) {
                values.put(p.column, ((Number) value).doubleValue());
            } else {
                values.put(p.column, ((Number) value).longValue());
            }
        } else if (value instanceof byte[]) {
            values.put(p.column, (byte[]) value);
        } else {
            values.put(p.column, String.valueOf(value));
        }
    }

    private ContentValues toValues(EntityTable table, Object entity, boolean withAutoKey) {
        ContentValues values = new ContentValues();
        for (Property p : table.properties) {
            try {
                Object value = p.field.get(entity);
                // The auto key is left out for updates, and when it is null or not positive, so
                // SQLite assigns it. A positive id is inserted as given.
                if (isAutoKey(table, p) && (!withAutoKey || value == null
                        || (value instanceof Number && ((Number) value).longValue() <= 0))) {
                    continue;
                }
                put(values, p, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return values;
    }

    private void setField(Property p, Object entity, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = p.field.getType();
        // NULL sets boxed fields to null but leaves primitives at the value the no-arg constructor
        // gave.
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                p.field.set(entity, null);
            }
            return;
        }
        if (p.encrypt) {
            String s = EbsSafeManager.decryptString(cursor.getString(index));
            p.field.set(entity, convert(type, s));
            return;
        }
        // Types not listed below, such as char or enums, are not restored on read.
        if (type == int.class || type == Integer.class) {
            p.field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            p.field.set(entity, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            p.field.set(entity, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            p.field.set(entity, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            p.field.set(entity, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            p.field.set(entity, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            p.field.set(entity, cursor.getDouble(index));
        } else if (type == byte[].class) {
            p.field.set(entity, cursor.getBlob(index));
        } else if (type == String.class) {
            p.field.set(entity, cursor.getString(index));
        }
    }

    private static Object convert(Class<?> type, String s) {
        if (s == null || type == String.class) {
            // A String type or a null value passes through. Unparseable text throws
            // NumberFormatException, which query wraps.
            return s;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(s);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(s);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(s);
        }
        if (type == double.class || type == Double.class) {
            return Double.valueOf(s);
        }
        if (type == float.class || type == Float.class) {
            return Float.valueOf(s);
        }
        return s;
    }

    private <T> T newEntity(Class<T> clazz) throws Exception {
        // Entities need a no-arg constructor of any visibility; a non-static inner class has none.
        Constructor<T> ctor = clazz.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private String[] keyArgs(EntityTable table, Object entity) {
        try {
            Object value = table.key.field.get(entity);
            // The key is bound as text. An encrypted key first goes through encryptString, as put
            // does when storing it.
            if (table.key.encrypt && value != null) {
                return new String[]{EbsSafeManager.encryptString(String.valueOf(value))};
            }
            return new String[]{value == null ? null : String.valueOf(value)};
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------------------------ insert

    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = table(entity.getClass());
        SQLiteDatabase db = db(entity.getClass());
        // A null algorithm means CONFLICT_NONE.
        long rowId = db.insertWithOnConflict(table.name, null, toValues(table, entity, true),
                conflictAlgorithm == null ? SQLiteDatabase.CONFLICT_NONE : conflictAlgorithm.getSqliteValue());
        // The generated rowid is written back into an int or long key, so rowId 42 sets the key to
        // 42. Other key types are left as they were.
        if (rowId != -1 && table.key != null && table.keyType == AssignType.AUTO_INCREMENT) {
            try {
                Class<?> type = table.key.field.getType();
                if (type == int.class || type == Integer.class) {
                    table.key.field.set(entity, (int) rowId);
                } else if (type == long.class || type == Long.class) {
                    table.key.field.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                // 取不到主键时不回填
            }
        }
        return rowId;
    }

    public long insert(Object entity) {
        return insert(entity, ConflictAlgorithm.None);
    }

    public int insert(Collection<?> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        // All entities share one database, so one transaction covers mixed classes, and each
        // insert still creates its own table if needed. An exception rolls everything back.
        SQLiteDatabase db = db(collection.iterator().next().getClass());
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                // Counts only inserts that did not return -1; such results do not stop the loop.
                if (insert(entity, conflictAlgorithm) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int insert(Collection<?> collection) {
        return insert(collection, ConflictAlgorithm.None);
    }

    // ------------------------------------------------------------------ update

    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return update(entity, null, conflictAlgorithm);
    }

    public int update(Object entity) {
        return update(entity, null, ConflictAlgorithm.None);
    }

    /** 按主键更新；给了ColumnsValue时只更新其中的列 */
    public int update(Object entity, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        if (table.key == null) {
            throw new IllegalStateException(table.name + " has no primary key");
        }
        SQLiteDatabase db = db(entity.getClass());
        ContentValues values;
        if (columnsValue == null || columnsValue.columns == null) {
            // Without a column list every field except the auto key is written, so null fields
            // overwrite with NULL.
            values = toValues(table, entity, false);
        } else {
            values = new ContentValues();
            // Names are matched against column names, not field names, and unknown names are
            // skipped. When values are given, value i belongs to column i.
            for (int i = 0; i < columnsValue.columns.length; i++) {
                String column = columnsValue.columns[i];
                for (Property p : table.properties) {
                    if (p.column.equals(column)) {
                        try {
                            put(values, p, columnsValue.hasValues() ? columnsValue.getValue(i) : p.field.get(entity));
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        // Returns 0 when no row has this key; nothing is inserted.
        return db.updateWithOnConflict(table.name, values, table.key.column + "=?", keyArgs(table, entity),
                conflictAlgorithm == null ? SQLiteDatabase.CONFLICT_NONE : conflictAlgorithm.getSqliteValue());
    }

    public int update(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = db(collection.iterator().next().getClass());
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                count += update(entity, null, ConflictAlgorithm.None);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    // ------------------------------------------------------------------ delete

    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        if (table.key == null) {
            throw new IllegalStateException(table.name + " has no primary key");
        }
        return db(entity.getClass()).delete(table.name, table.key.column + "=?", keyArgs(table, entity));
    }

    public int delete(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = db(collection.iterator().next().getClass());
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                count += delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int delete(WhereBuilder whereBuilder) {
        Class<?> clazz = whereBuilder.getTableClass();
        // The where clause and arguments come from the builder. If it yields no where string,
        // every row is deleted.
        return db(clazz).delete(table(clazz).name, whereBuilder.createWhereString(), whereBuilder.transToStringArray());
    }

    public int deleteAll(Class<?> clazz) {
        // Creates the table first if absent, then removes every row and returns the count removed.
        return db(clazz).delete(table(clazz).name, null, null);
    }

    // ------------------------------------------------------------------ query

    public <T> List<T> query(Class<T> clazz) {
        return query(new QueryBuilder<T>(clazz));
    }

    public <T> List<T> query(QueryBuilder<T> builder) {
        Class<T> clazz = builder.getQueryClass();
        EntityTable table = table(clazz);
        WhereBuilder where = builder.getWhereBuilder();
        List<T> list = new ArrayList<T>();
        // All columns are selected. Table columns with no matching field are ignored, and fields
        // with no column keep their defaults.
        Cursor cursor = db(clazz).query(table.name, null, where == null ? null : where.createWhereString(),
                where == null ? null : where.transToStringArray(), null, null, builder.getOrderBy(), builder.getLimit());
        try {
            while (cursor.moveToNext()) {
                T entity = newEntity(clazz);
                for (Property p : table.properties) {
                    int index = cursor.getColumnIndex(p.column);
                    if (index >= 0) {
                        setField(p, entity, cursor, index);
                    }
                }
                list.add(entity);
            }
        } catch (Exception e) {
            // Any reflection or conversion error aborts the whole query; the cursor is still
            // closed.
            throw new RuntimeException("query " + table.name + " failed", e);
        } finally {
            cursor.close();
        }
        log("query " + table.name + " -> " + list.size());
        return list;
    }

    public long queryCount(Class<?> clazz) {
        return queryCount(new QueryBuilder(clazz));
    }

    public long queryCount(QueryBuilder<?> builder) {
        Class<?> clazz = builder.getQueryClass();
        WhereBuilder where = builder.getWhereBuilder();
        String whereString = where == null ? null : where.createWhereString();
        // WHERE is appended only when the builder gives a where string. Its arguments are still
        // bound, not inlined.
        String sql = "SELECT COUNT(*) FROM " + table(clazz).name + (whereString == null ? "" : " WHERE " + whereString);
        Cursor cursor = db(clazz).rawQuery(sql, where == null ? null : where.transToStringArray());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public String toString() {
        return "LiteOrm{" + config + "}";
    }
}
