/*
 * Stand-in for the xorm ORM library (outside code, not served): a small working replacement over
 * android.database.sqlite with only the members this project calls.
 */
package com.iflytek.xorm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.xorm.util.EntityTable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The table operations for the entity type that a subclass names (class XDao extends
 * BaseDaoImpl&lt;X&gt;). Every value goes to SQLite as a parameter.
 */
public class BaseDaoImpl<T> implements BaseDao<T> {

    private final SQLiteOpenHelper helper;
    private final EntityTable table;

    public BaseDaoImpl(SQLiteOpenHelper helper) {
        this.helper = helper;
        this.table = new EntityTable(entityClass(getClass()));
    }

    private static Class<?> entityClass(Class<?> daoClass) {
        Class<?> c = daoClass;
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseDaoImpl.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            c = c.getSuperclass();
        }
        throw new IllegalArgumentException(daoClass.getName() + " names no entity type");
    }

    protected String getTableName() {
        return table.getTableName();
    }

    /**
     * "delete from &lt;table&gt;", for a subclass to add its where clause to.
     */
    protected StringBuilder getDeleteSqlBuilder() {
        return new StringBuilder("delete from ").append(table.getTableName());
    }

    /**
     * The first column of the first row of a query such as "select count(*) from t"; 0 when none.
     */
    protected long count(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery(sql, selectionArgs);
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List<T> find() {
        return find(null, null, null, null, null, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> find(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(table.getTableName(), columns, selection, selectionArgs,
                    groupBy, having, orderBy, limit);
            while (cursor.moveToNext()) {
                result.add((T) table.fromCursor(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public long insert(T entity) {
        if (entity == null) {
            return -1;
        }
        long id = helper.getWritableDatabase().insert(table.getTableName(), null, table.toValues(entity, true));
        if (id != -1) {
            table.setId(entity, id);
        }
        return id;
    }

    @Override
    public int update(T entity) {
        if (entity == null || table.getIdColumn() == null) {
            return 0;
        }
        return helper.getWritableDatabase().update(table.getTableName(), table.toValues(entity, false),
                table.getIdColumn() + " = ?", new String[] {String.valueOf(table.getId(entity))});
    }

    @Override
    public int delete(int id) {
        return delete(new Integer[] {id});
    }

    @Override
    public int delete(Integer[] ids) {
        if (ids == null || ids.length == 0 || table.getIdColumn() == null) {
            return 0;
        }
        StringBuilder where = new StringBuilder(table.getIdColumn()).append(" in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        where.append(')');
        return helper.getWritableDatabase().delete(table.getTableName(), where.toString(), args);
    }
}
