/*
 * Compares two yyyyMMddHHmmss timestamps through one shared formatter held by a lazily created,
 * synchronized singleton.
 */
package com.symetor.framework.pageConfig.Utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStampUtils {

    private static TimeStampUtils instance;
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private TimeStampUtils() {
    }

    public static synchronized TimeStampUtils getInstance() {
        if (instance == null)
            instance = new TimeStampUtils();
        return instance;
    }

    /**
     * Throws a bare Exception when either value is empty and ParseException when one is malformed;
     * equal times give false.
     */
    public boolean isAfter(String timeStampA, String timeStampB) throws Exception {
        if(TextUtils.isEmpty(timeStampA) || TextUtils.isEmpty(timeStampB)){
            throw new Exception();
        }
        Date dateA = simpleDateFormat.parse(timeStampA);
        Date dateB = simpleDateFormat.parse(timeStampB);
        return dateA.after(dateB)?true:false;
    }
}
