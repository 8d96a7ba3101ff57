package com.symetor.framework.database.liteormsource.db.assit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * WHERE子句构造器：条件文本里用“?”占位，值作为参数另行绑定。
 */
public class WhereBuilder<T> {

    private final Class<T> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public WhereBuilder(Class<T> tableClass) {
        this.tableClass = tableClass;
    }

    public static <T> WhereBuilder<T> create(Class<T> tableClass) {
        return new WhereBuilder<T>(tableClass);
    }

    public Class<T> getTableClass() {
        return tableClass;
    }

    private WhereBuilder<T> append(String connector, String condition, Object... values) {
        if (condition == null || condition.trim().length() == 0) {
            return this;
        }
        if (where.length() > 0 && connector != null) {
            where.append(' ').append(connector).append(' ');
        }
        where.append('(').append(condition).append(')');
        if (values != null) {
            Collections.addAll(args, values);
        }
        return this;
    }

    /** 设置第一个条件；已有条件时按AND连接 */
    public WhereBuilder<T> where(String condition, Object... values) {
        return append("AND", condition, values);
    }

    public WhereBuilder<T> and(String condition, Object... values) {
        return append("AND", condition, values);
    }

    public WhereBuilder<T> or(String condition, Object... values) {
        return append("OR", condition, values);
    }

    /** 列等于值（AND连接） */
    public WhereBuilder<T> equals(String column, Object value) {
        return append("AND", column + "=?", value);
    }

    public boolean isEmpty() {
        return where.length() == 0;
    }

    /** 条件文本，没有条件时为null */
    public String createWhereString() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] transToStringArray() {
        if (args.isEmpty()) {
            return null;
        }
        String[] result = new String[args.size()];
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            result[i] = value == null ? null : String.valueOf(value);
        }
        return result;
    }
}
