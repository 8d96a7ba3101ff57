/*
 * Carries one message record as public fields, mostly strings, with an int id, a long time and an
 * int lang, and a toString that lists them all. It has no logic; callers read and write the fields
 * directly.
 */
package com.symetor.framework.pageConfig.Bean;

public class AssistSearchBean {
    public int msgid;

    public String user;
    public String msgcontent;
    public String msgtype;
    public String subtype;
    public String msgsender;
    /**
     * The only long field, while servertime is kept as a string.
     */
    public long time;
    public String isread;
    public String msgreceiver;
    public String mediatype;
    public String servertime;
    public String keywords;
    public String status;
    public String msgseq;
    public String version;
    public String reserved;
    public String deleted;
    public String searchresult;
    public String isshowtime;
    public String sysmsgbranch;
    public String sysmsgid;
    public String spread;
    public int lang;

    @Override
    public String toString() {
        // Every field is printed, strings wrapped in single quotes; lang is an int but is quoted
        // too, so a value of 2 appears as lang='2'.
        return "AssistSearchBean{" +
                "msgid=" + msgid +
                ", user='" + user + '\'' +
                ", msgcontent='" + msgcontent + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", subtype='" + subtype + '\'' +
                ", msgsender='" + msgsender + '\'' +
                ", time=" + time +
                ", isread='" + isread + '\'' +
                ", msgreceiver='" + msgreceiver + '\'' +
                ", mediatype='" + mediatype + '\'' +
                ", servertime='" + servertime + '\'' +
                ", keywords='" + keywords + '\'' +
                ", status='" + status + '\'' +
                ", msgseq='" + msgseq + '\'' +
                ", version='" + version + '\'' +
                ", reserved='" + reserved + '\'' +
                ", deleted='" + deleted + '\'' +
                ", searchresult='" + searchresult + '\'' +
                ", isshowtime='" + isshowtime + '\'' +
                ", sysmsgbranch='" + sysmsgbranch + '\'' +
                ", sysmsgid='" + sysmsgid + '\'' +
                ", spread='" + spread + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
