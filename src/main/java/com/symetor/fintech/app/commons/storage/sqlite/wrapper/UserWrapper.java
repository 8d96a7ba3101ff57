/*
 * Maps the current row of a SQLCipher cursor to a UserData, reading nine columns by position in
 * UserTable.Cols order.
 */
package com.symetor.fintech.app.commons.storage.sqlite.wrapper;

import com.symetor.fintech.app.commons.storage.sqlite.data.UserData;

import net.sqlcipher.Cursor;

public class UserWrapper extends BaseCursorWrapper {
    public UserWrapper(Cursor cursor) {
        super(cursor);
    }

    public UserData getUserData(){
        // These defaults stand for columns past the cursor's column count: id is -1 and the
        // strings are "".
        int id=-1;
        String account="";
        String headPortrait="";
        String phone="";
        String idcard="";
        String type="";
        String token="";
        String nickName="";
        String realName="";
        // Each read is guarded by the column count, so a shorter projection still works. With
        // three columns, id, account and headPortrait are read, and phone through realName stay
        // "".
        if(getColumnCount()>0){
            id=getInt(0);
        }
        if(getColumnCount()>1){
            account=getString(1);
        }
        if(getColumnCount()>2){
            headPortrait=getString(2);
        }

        if(getColumnCount()>3){
            phone=getString(3);
        }

        if(getColumnCount()>4){
            idcard=getString(4);
        }

        if(getColumnCount()>5){
            type=getString(5);
        }

        if(getColumnCount()>6){
            token=getString(6);
        }

        if(getColumnCount()>7){
            nickName=getString(7);
        }

        if(getColumnCount()>8){
            realName=getString(8);
        }

        return new UserData(id,account,headPortrait,phone,idcard,type,token,nickName,realName);
    }
}
