/*
 * Calls a routed method by reflection: it looks up the route record for the postcard's path, scans
 * the destination class's public methods for one whose JXRouter path matches that record's path
 * case-insensitively, and invokes it on a newly created instance. Arguments are chosen from the
 * method's parameter count and last parameter type, and the return value lands in the public value
 * field.
 */
package com.symetor.fintech.app.commons.router.core;

import android.content.Context;

import com.symetor.fintech.router_annotation.JXRouter;
import com.symetor.fintech.router_annotation.JXRouterModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodRouter {

    /**
     * Result of the last matched invocation; stays null when no method matches or the call throws.
     */
    public Object value;
    private String parameterName;

    public MethodRouter(Postcard postcard, Context currentContext){
        String destination = postcard.getPath();//获取目的地址
        // Read from the shared routes map, so the route tables must already be loaded when this
        // constructor runs.
        JXRouterModel mRouteMeta = Warehouse.routes.get(destination); //获取目的地址对应的路由信息

        Class<?> clazz = postcard.getDestination();
        Method[] methods = clazz.getMethods(); //第一步得到所有public方法

        for (Method method:methods){
            JXRouter route = method.getAnnotation(JXRouter.class); //第二步 所有方法获得JXRouter注解
            // The loop does not stop at a match, so every matching method is invoked and a later
            // result overwrites value.
            if(route!=null && route.path().equalsIgnoreCase(mRouteMeta.getPath())){  //第三步 判断JXRouter注解path是否相等
                //匹配到了
                try {
                    //第四步 反射参数方法,统计参数类型数量
                    Class<?>[] getTypeParameters = method.getParameterTypes();
                    int count = getTypeParameters.length; //方法有多少个参数
                    for (Class<?> parameterType : getTypeParameters) {
                        // After the loop this holds the last parameter's type name; for
                        // foo(Object, Context) it is android.content.Context.
                        parameterName = parameterType.getName();
                    }
                    //如果有参数的情况
                    if(count > 0){
                        //第五步 根据最后一个参数是否为Context决定调用方式
                        if (parameterName.equals("android.content.Context")){
                            // With Context last, non-empty extras go first and the context second;
                            // otherwise only the context is passed.
                            if (postcard.getExtras() != null && postcard.getExtras().size() != 0 ){
                                value = method.invoke(clazz.newInstance(),postcard.getExtras(),currentContext);
                            } else {
                                value = method.invoke(clazz.newInstance(),currentContext);
                            }
                        } else {
                            if (postcard.getExtras() != null && postcard.getExtras().size() != 0 ){
                                value = method.invoke(clazz.newInstance(),postcard.getExtras());
                            } else {
                                value = method.invoke(clazz.newInstance(),postcard.getExtras());
                            }
                        }
                    } else {
                        value = method.invoke(clazz.newInstance());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
