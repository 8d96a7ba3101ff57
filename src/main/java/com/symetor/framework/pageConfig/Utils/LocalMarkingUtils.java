/*
 * Stores one boolean under the key Mark in a private preferences file through
 * MbsSharedPreferences. Callers must go through getInstance, which creates the singleton and the
 * preferences object on first use; setMark and cleanMark write true or false, and getMark reads
 * the flag, returning false if it was never written.
 */
package com.symetor.framework.pageConfig.Utils;

import android.content.Context;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.framework.util.CcbContextUtils;

public class LocalMarkingUtils {
    private static final String MARK = "Mark";
    private static final String SHARE_PREFERENCE_FILE_NAME = "LocalMarkingFile";
    private static LocalMarkingUtils instance = null;
    private static MbsSharedPreferences sharedPreferences = null;

    private LocalMarkingUtils() {
    }

    public synchronized static LocalMarkingUtils getInstance() {
        if (null == instance) {
            instance = new LocalMarkingUtils();
        }


        // The preferences are built here, not in the constructor, and the instance methods use
        // them without a null check; this works because an instance can only be obtained through
        // getInstance, which creates them first.
        if (null == sharedPreferences) {
            sharedPreferences = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), SHARE_PREFERENCE_FILE_NAME,
                    Context.MODE_PRIVATE);
        }


        return instance;
    }


    public void setMark() {
        MbsEditor e = sharedPreferences.edit();
        e.putBoolean(MARK, true);
        e.commit();

    }

    public void cleanMark() {
        MbsEditor e = sharedPreferences.edit();
        e.putBoolean(MARK, false);
        e.commit();

    }

    public boolean getMark() {
        return  sharedPreferences.getBoolean(MARK, false);


    }
}
