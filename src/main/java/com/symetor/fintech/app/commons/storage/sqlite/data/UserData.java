package com.symetor.fintech.app.commons.storage.sqlite.data;

/**
 * 描述：user 表的一行（已登录过的账户），列见 UserTable。
 */
public class UserData {

    /**
     * -1 marks an account that is not stored yet. The nine-argument constructor overwrites it with
     * the row id.
     */
    private int id = -1;
    private String account;
    private String headPortrait;
    private String phone;
    private String idcard;
    private String type;
    private String token;
    private String nickName;
    private String realName;

    public UserData(int id, String account, String headPortrait, String phone, String idcard, String type,
                    String token, String nickName, String realName) {
        // Delegates first and then sets id, so the eight-argument constructor remains the only
        // place the other fields are assigned.
        this(account, headPortrait, phone, idcard, type, token, nickName, realName);
        this.id = id;
    }

    /**
     * 尚未入库的账户，id 为 -1
     */
    public UserData(String account, String headPortrait, String phone, String idcard, String type,
                    String token, String nickName, String realName) {
        this.account = account;
        this.headPortrait = headPortrait;
        this.phone = phone;
        this.idcard = idcard;
        this.type = type;
        this.token = token;
        this.nickName = nickName;
        this.realName = realName;
    }

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }
}
