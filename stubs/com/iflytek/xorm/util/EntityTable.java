/*
 * Stand-in for the xorm ORM library (outside code, not served): a small working replacement over
 * android.database.sqlite with only the members this project calls.
 */
package com.iflytek.xorm.util;

import android.content.ContentValues;
import android.database.Cursor;

import com.iflytek.xorm.annotation.Column;
import com.iflytek.xorm.annotation.Id;
import com.iflytek.xorm.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of an entity class, read from its annotations: @Table names the table, each @Column
 * field a column, the @Id field the integer key.
 */
public class EntityTable {

    private final Class<?> entityClass;
    private final String tableName;
    private final List<Field> columns = new ArrayList<Field>();
    private Field idField;

    public EntityTable(Class<?> entityClass) {
        this.entityClass = entityClass;
        Table table = entityClass.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : entityClass.getSimpleName();
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.getAnnotation(Column.class) == null) {
                continue;
            }
            field.setAccessible(true);
            columns.add(field);
            if (field.getAnnotation(Id.class) != null) {
                idField = field;
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdColumn() {
        return idField == null ? null : columnName(idField);
    }

    private static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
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

    public String createTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(columnName(field)).append(' ');
            if (field == idField) {
                sb.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sb.append(sqlType(field.getType()));
            }
        }
        return sb.append(')').toString();
    }

    public Object getId(Object entity) {
        try {
            return idField == null ? null : idField.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entity's column values; a key of 0 or null is left out so the database numbers the row.
     */
    public ContentValues toValues(Object entity, boolean withId) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(entity);
                if (field == idField) {
                    if (!withId || value == null || (value instanceof Number && ((Number) value).longValue() == 0)) {
                        continue;
                    }
                }
                String name = columnName(field);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Short) {
                    values.put(name, (Short) value);
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public void setId(Object entity, long id) {
        if (idField == null) {
            return;
        }
        try {
            Class<?> type = idField.getType();
            if (type == int.class || type == Integer.class) {
                idField.set(entity, (int) id);
            } else if (type == long.class || type == Long.class) {
                idField.set(entity, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new entity from the cursor's current row; columns the cursor lacks keep their defaults.
     */
    public Object fromCursor(Cursor cursor) {
        try {
            java.lang.reflect.Constructor<?> ctor = entityClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object entity = ctor.newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(entity, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == byte[].class) {
                    field.set(entity, cursor.getBlob(index));
                } else {
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + entityClass.getName(), e);
        }
    }
}
