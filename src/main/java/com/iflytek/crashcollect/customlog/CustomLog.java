package com.iflytek.crashcollect.customlog;

/**
 * 自定义日志接口
 * @ClassName: CustomLog
 */
public interface CustomLog {

    /**
     * 日志输出.
     *
     * @param priority 日志级别
     * @param tag      日志标签
     * @param msg      日志内容
     */
    void log(String priority, String tag, String msg);

    /**
     * 日志输出.
     *
     * @param priority  日志级别
     * @param tag       日志标签
     * @param msg       日志内容
     * @param throwable 异常信息
     */
    void log(String priority, String tag, String msg, Throwable throwable);

    /**
     * 设置日志长度上限.
     *
     * @param maxSize 最大长度
     */
    void setMaxSize(int maxSize);

    /**
     * To get the attached logs.
     *
     * @return all the buffered logs, or null if there are none
     */
    String getLogs();

}
