/*
 * Holds an area's code and display name, plus a head letter and pinyin string that ChineseUtils
 * derives from the name once, at construction; the adapter groups areas by that head letter.
 */
package com.symetor.framework.ui.component.area;

import android.text.TextUtils;

import com.symetor.common.util.ChineseUtils;

public abstract class Area {
    private String code;
    private String name;
    //首字母
    private String headLetter;
    private String pinyin;

    public Area() {
    }

    /**
     * When name is null or empty, headLetter and pinyin stay null, and setName later leaves both
     * unchanged.
     */
    public Area(String code, String name) {
        this.code = code;
        this.name = name;
        if (!TextUtils.isEmpty(name)) {
            if ("500000".equals(code)) {//该编码固定归入 C
                headLetter = "C";
            } else {
                headLetter = ChineseUtils.getHeadChar(name);//首字母
            }
            pinyin = ChineseUtils.getPinYinHead(name);//拼音
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public String getPinyin() {
        return pinyin;
    }
}
