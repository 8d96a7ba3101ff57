/*
 * Pull-parses an XML string into beans by reflection. When a start tag equals the given node name,
 * a new instance is created. Each later start tag whose name matches a public field of the class
 * has the element's text assigned to that field. getBean keeps a single bean, while getListBean
 * appends one bean per closed item node.
 */
package com.symetor.common.util;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class XmlUtils {

    /**
     * <p>根据给定的XML文档构建Java Bean,该方法适用于根节点下有且只有唯一节点,且无相同标签;
     * <p>方法调用示例：
     * <p>WeatherBean bean = (WeatherBean) XmlUtils.getBean(responseStr,"WeatherBean",WeatherBean.class);
     *
     * @param src           给定的XML文档
     * @param beanRootNode  给定的XML文档对应Java Bean的标签名称，构建bean依赖于此标志
     * @param beanClazz     给定的Java Bean对应的class文件
     * @param <T>           给定的Java Bean名称，即 实体类名称
     * @return              返回构建好的Java Bean，若没有任何字段被赋值则返回null
     * @throws Exception    若给定Java Bean对应的class文件有异常将抛此异常
     */
    public static <T> T getBean(String src, String beanRootNode, Class<T> beanClazz) throws Exception {
        int effectCount = 0;
        T bean = null;
        // 包装输入流
        ByteArrayInputStream inputStream = new ByteArrayInputStream(src.getBytes());
        // 获取解析器
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream,"UTF-8");
        // 获取事件类型
        int type = parser.getEventType();
        // 根据事件类型进行处理
        while (type != XmlPullParser.END_DOCUMENT){
            switch (type){
                // 文档开始，不需要处理
                case XmlPullParser.START_DOCUMENT:
                    break;
                // 进行节点判断
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    //对于bean的有效标签生值
                    if (bean != null){
                        try {
                            // getField finds public fields only. An unknown tag throws
                            // NoSuchFieldException, which the empty catch swallows, so that tag is
                            // skipped.
                            Field field = beanClazz.getField(tagName);
                            if (field != null){
                                // Counted before set runs. A matching field that is not
                                // String-typed makes set throw, yet it still counts.
                                effectCount++;
                                // nextText moves the parser to this element's end tag, so the
                                // following next() continues after it.
                                field.set(bean,parser.nextText());
                            }
                        }catch (Exception e){

                        }
                    }
                    //当前获取的节点，同beanClazz节点相同，则开始初始化该节点
                    if (tagName.equals(beanRootNode)){
                        // A repeated root tag replaces the bean built so far, so later fields fill
                        // the newest instance.
                        bean = beanClazz.newInstance();
                    }
                    break;
                // 结束标签
                case XmlPullParser.END_TAG:
                    String endName = beanRootNode;
                    if (endName.equalsIgnoreCase(parser.getName())){

                    }
                    break;
            }
            type = parser.next();
        }

        // Null only when no tag matched a public field of the class.
        if (effectCount == 0){
            bean = null;
        }
        return bean;
    }

    /**
     * <p>根据给定的XML文档构建Java Bean列表，每个listItemNode节点对应一个Java Bean
     *
     * @param src           给定的XML文档
     * @param listItemNode  列表项对应的标签名称
     * @param beanClazz     给定的Java Bean对应的class文件
     * @param <T>           给定的Java Bean名称，即 实体类名称
     * @return              返回构建好的Java Bean列表
     * @throws Exception    若给定Java Bean对应的class文件有异常将抛此异常
     */
    public static <T> ArrayList<T> getListBean(String src, String listItemNode, Class<T> beanClazz) throws Exception {
        int effectCount = 0;
        ArrayList<T> list = null;
        T bean = null;
        //包装输入流
        ByteArrayInputStream inputStream = new ByteArrayInputStream(src.getBytes());
        //获取解析器
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream,"UTF-8");
        //获取事件类型
        int type = parser.getEventType();
        //根据事件类型进行处理
        while (type != XmlPullParser.END_DOCUMENT){
            switch (type){
                //start xml doc
                case XmlPullParser.START_DOCUMENT:
                    // Created on the first event, so a document without any item nodes returns an
                    // empty list rather than null.
                    list = new ArrayList<T>();
                    break;
                //获取开始标签
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    //为当前有指标签生值
                    if (bean != null){
                        try {
                            Field field = beanClazz.getField(tagName);
                            if(field != null){
                                effectCount++;
                                field.set(bean,parser.nextText());
                            }
                        }catch (Exception e){

                        }
                    }
                    //当前获取的节点，同beanClazz节点名称相同，则开始初始化该节点
                    if(tagName.equals(listItemNode)){
                        // An item tag nested inside an open item discards the unfinished bean.
                        bean = beanClazz.newInstance();
                    }
                    break;
                //获取结束标签
                case XmlPullParser.END_TAG:
                    String endTagName = parser.getName();
                    //当前获取的值是节点的结束，则生成bean
                    if (endTagName.equalsIgnoreCase(listItemNode) && bean!= null){
                        list.add(bean);
                        //重新置空bean，进行可能的下一次填值动作
                        bean = null;
                    }
                    break;
            }
            type = parser.next();
        }
        return list;
    }
}
