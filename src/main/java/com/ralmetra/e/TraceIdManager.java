package com.ralmetra.e;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日志跟踪码：每次请求一个，由时间与随机数组成。
 */
public class TraceIdManager {

    private static volatile TraceIdManager instance;
    private final Random random = new Random();

    public static TraceIdManager getInstance() {
        if (instance == null) {
            synchronized (TraceIdManager.class) {
                if (instance == null) {
                    instance = new TraceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * "SDK" plus 17 time digits plus 6 random digits makes 26 characters; a random 42 is padded to
     * "000042". Ids in the same millisecond differ only in the random part.
     */
    public synchronized String getTraceId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return "SDK" + time + String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
    }
}
