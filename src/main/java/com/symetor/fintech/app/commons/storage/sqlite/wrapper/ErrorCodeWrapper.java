/*
 * Turns the current row of a SQLCipher cursor into an ErrorCodeData, reading code, des and
 * language by position.
 */
package com.symetor.fintech.app.commons.storage.sqlite.wrapper;

import com.symetor.fintech.app.commons.storage.sqlite.data.ErrorCodeData;

import net.sqlcipher.Cursor;

public class ErrorCodeWrapper extends BaseCursorWrapper {
    public ErrorCodeWrapper(Cursor cursor) {
        super(cursor);
    }

    public ErrorCodeData getErrorCodeData(){
        // Empty defaults remain for any column the query left out; for example, a cursor with two
        // columns yields language "".
        String code="" ;
        String des="";
        String language="";

        if(getColumnCount()>0){
            code=getString(0);
        }
        if(getColumnCount()>1){
            des=getString(1);
        }
        if(getColumnCount()>2){
            language=getString(2);
        }
        return new ErrorCodeData(code,des,language);
    }
}
