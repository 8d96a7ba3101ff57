package com.symetor.fintech.router_annotation;

/**
 * 描述：路由表中的一条路由信息（目的地类型、目的地类、路径、分组），由生成的 CCBRouter$$Group$$* 表填入。
 */
public class JXRouterModel {

    /**
     * 路由目的地的类型
     */
    public enum Type {
        ACTIVITY,
        METHOD,
        ITRANSFERPROVIDER
    }

    private Type type;
    private Class<?> destination;
    private String path;
    private String group;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public JXRouterModel() {
    }

    public JXRouterModel(Type type, Class<?> destination, String path, String group) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
    }

    /**
     * Same as the constructor, as a static call for the generated route tables.
     */
    public static JXRouterModel build(Type type, Class<?> destination, String path, String group) {
        return new JXRouterModel(type, destination, path, group);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toString() {
        // For logs: path and group are quoted, and destination prints through Class.toString().
        return "JXRouterModel{type=" + type + ", destination=" + destination + ", path='" + path + "', group='" + group + "'}";
    }
}
