/*
 * Hands out instances of classes marked with the nested Bean annotation, creating them by
 * reflection through their no-argument constructor. create delegates to one private instance,
 * whose get reads the annotation. Singleton types are looked up in a concurrent map keyed by class
 * name and are created and stored on a miss. Other types get a new instance on every call. A null
 * class, an unannotated class or a failed creation yields null.
 */
package com.symetor.framework.cache;

import com.symetor.framework.util.CcbLogger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanFactory {

    private static final String TAG = BeanFactory.class.getSimpleName();

    private static final BeanFactory SINGLETON = new BeanFactory();

    private Map<String, Object> instances = new ConcurrentHashMap<String, Object>();

    //禁止构造函数，只能允许单例模式
    private BeanFactory() {
    }

    @SuppressWarnings("unchecked")
    public <T> T get(final Class<T> clazz) {
        T o = null;
        if (clazz != null) {
            final String className = clazz.getName();
            Bean def = clazz.getAnnotation(Bean.class);
            if (def == null) {//无注解
                CcbLogger.warn(TAG, className + " has no Bean annotation");
            } else {
                if (def.singleton()) {//单例
                    o = (T) instances.get(className);
                    // The isInstance check covers a cached object under the same name that this
                    // Class can't accept, for example one loaded by another class loader, and it
                    // is then replaced.
                    if (o == null || !clazz.isInstance(o)) {
                        o = doCreate(clazz, true);
                    }
                } else {//非单例
                    o = doCreate(clazz, false);
                }
            }
        }
        return o;
    }

    private <T> T doCreate(final Class<T> clazz, boolean cache) {
        T instance = null;
        try {
            // newInstance needs an accessible no-argument constructor. The two checked reflection
            // failures are printed and give null, but exceptions thrown by the constructor itself
            // propagate unchanged.
            instance = clazz.newInstance();
            if (cache && null != instance) {
                instances.put(clazz.getName(), instance);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static <T> T create(final Class<T> clazz) {
        return SINGLETON.get(clazz);
    }

    //注释类
    //Bean注解，标注singleton与否
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Bean {
        public boolean singleton() default true;
    }

}
