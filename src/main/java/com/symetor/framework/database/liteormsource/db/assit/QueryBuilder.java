package com.symetor.framework.database.liteormsource.db.assit;

/**
 * 查询构造器：条件（WhereBuilder）、排序和分页。
 */
public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private WhereBuilder<T> whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder<T>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder<T> getWhereBuilder() {
        return whereBuilder;
    }

    public QueryBuilder<T> where(String condition, Object... values) {
        whereBuilder.where(condition, values);
        return this;
    }

    @SuppressWarnings("unchecked")
    public QueryBuilder<T> where(WhereBuilder builder) {
        this.whereBuilder = builder == null ? new WhereBuilder<T>(queryClass) : builder;
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    private QueryBuilder<T> appendOrder(String column, String direction) {
        if (column == null || column.trim().length() == 0) {
            return this;
        }
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(column).append(' ').append(direction);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column, "ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column, "DESC");
    }

    /** 从第start行起最多取length行 */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    public String getLimit() {
        return limit;
    }
}
