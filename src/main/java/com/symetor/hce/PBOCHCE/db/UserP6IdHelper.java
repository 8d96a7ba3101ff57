/*
 * Keeps one shared user id string in a lazily created static instance.
 */
package com.symetor.hce.PBOCHCE.db;

public class UserP6IdHelper {
    public static UserP6IdHelper P6Id;
    String UserP6Id = "";

    public static UserP6IdHelper getInstance() {
        // The instance is created on first call; setP6Id can replace it or set it to null, and the
        // next call then makes a fresh instance with an empty id.
        if (P6Id == null)
            P6Id = new UserP6IdHelper();
        return P6Id;
    }

    public String getUserP6Id() {
        return UserP6Id;
    }

    public void setUserP6Id(String userP6Id) {
        UserP6Id = userP6Id;
    }

    public UserP6IdHelper getP6Id() {
        return P6Id;
    }

    public void setP6Id(UserP6IdHelper p6Id) {
        P6Id = p6Id;
    }
}
