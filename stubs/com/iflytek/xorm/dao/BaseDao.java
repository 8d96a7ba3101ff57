/*
 * Stand-in for the xorm ORM library (outside code, not served): a small working replacement over
 * android.database.sqlite with only the members this project calls.
 */
package com.iflytek.xorm.dao;

import java.util.List;

public interface BaseDao<T> {

    /**
     * Every row of the table.
     */
    List<T> find();

    /**
     * Rows matching the selection; arguments as for SQLiteDatabase.query.
     */
    List<T> find(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                 String orderBy, String limit);

    /**
     * @return the new row's id, or -1
     */
    long insert(T entity);

    /**
     * Writes the entity's columns to the row with its id.
     */
    int update(T entity);

    int delete(int id);

    int delete(Integer[] ids);
}
