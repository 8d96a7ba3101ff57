/*
 * Makes encrypted copies of ContentValues and string arrays by passing each value through
 * EbsSafeManager.encryptString; null or empty input comes back as the same object.
 */
package com.symetor.common.sqlite;

import android.content.ContentValues;

import com.symetor.common.safe.EbsSafeManager;

public class CcbSQLiteTool {
    
    public static ContentValues convertEsafeEncryptContentValues(ContentValues orgContentValues) {
        ContentValues resultContentValues = orgContentValues;
        if (orgContentValues != null && orgContentValues.size() != 0) {
            resultContentValues = new ContentValues();
            for (String key : orgContentValues.keySet()) {
                // String.valueOf turns every value, including null, into text before encryption,
                // so every column in the copy holds a String; a null value becomes the text
                // "null".
                resultContentValues.put(key, EbsSafeManager.encryptString(String.valueOf(orgContentValues.get(key))));
            }
        }
        
        return resultContentValues;
    }
    
    public static String[] convertEsafeEncryptStrings(String[] values) {
        String[] resultStrings = values;
        if (values != null && values.length != 0) {
            resultStrings = new String[values.length];
            
            int count = values.length;
            for (int index = 0; index < count; index++) {
                resultStrings[index] = EbsSafeManager.encryptString(values[index]);
            }
        }
        
        return resultStrings;
    }

}
