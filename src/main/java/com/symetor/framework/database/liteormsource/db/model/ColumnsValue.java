package com.symetor.framework.database.liteormsource.db.model;

/**
 * 更新时指定的列，以及可选的新值（不给值时取对象上的值）。
 */
public class ColumnsValue {

    public String[] columns;
    private Object[] values;

    public ColumnsValue(String[] columns) {
        this.columns = columns;
    }

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
        if (values != null && columns != null && values.length != columns.length) {
            throw new IllegalArgumentException("columns and values must have the same length");
        }
    }

    public boolean hasValues() {
        return values != null;
    }

    public Object getValue(int index) {
        return values == null ? null : values[index];
    }
}
