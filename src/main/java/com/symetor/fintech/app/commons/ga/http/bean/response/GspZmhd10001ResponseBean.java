/*
 * Holds one response with a single detail record in resultMap, three count values and the rstCode
 * and msg pair, all set and read through plain accessors with no checks or conversion. ResultMap
 * is a static nested class, so it can be built on its own and attached with setResultMap. Every
 * value, the counts and flag-like fields included, is kept as a String exactly as received, and
 * any field not set stays null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspZmhd10001ResponseBean{

    /**
     * The single detail record; null until setResultMap is called, so reading its fields needs a
     * null check.
     */
    private ResultMap resultMap;
    /**
     * The three counts are strings, so numeric use needs parsing: Integer.parseInt("12") gives 12,
     * while a null or non-numeric value throws NumberFormatException.
     */
    private String askCount; //网上求职信件
    private String replyCount; //留言回复信件
    /**
     * Field and accessors keep the leading capital N, as getNReplyCount, so callers must use that
     * exact name.
     */
    private String NReplyCount;//待回复信件
    private String rstCode;
    private String msg;


    public String getAskCount() {
        return askCount;
    }

    public void setAskCount(String askCount) {
        this.askCount = askCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getNReplyCount() {
        return NReplyCount;
    }

    public void setNReplyCount(String NReplyCount) {
        this.NReplyCount = NReplyCount;
    }

    public String getRstCode() {
        return rstCode;
    }

    public void setRstCode(String rstCode) {
        this.rstCode = rstCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultMap getResultMap() {
        return resultMap;
    }

    public void setResultMap(ResultMap resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * Twenty-one string fields describing one record; none is validated, so times such as bgtime
     * and endtime keep whatever format the sender used and are neither parsed nor compared here.
     */
    public static class ResultMap {
        private String filePath;
        private String id;
        private String title;
        private String talkBrief;
        private String talkType;
        private String talkName;
        private String bgtime;
        private String endtime;
        private String guestName;
        private String guestBrief;
        /**
         * isShow, isAsk, isAnswer and isGood are strings rather than booleans; testing them means
         * comparing string values, and an unset one is null, not false.
         */
        private String isShow;
        private String isAsk;
        private String isAnswer;
        private String isGood;
        /**
         * areaCode and areaName are set independently; nothing here keeps them consistent with
         * each other.
         */
        private String areaCode;
        private String areaName;
        /**
         * The add and edit staff names and times form separate pairs; setting one pair leaves the
         * other untouched.
         */
        private String addStaffName;
        private String addTime;
        private String editStaffName;
        private String editTime;
        /**
         * isCover, like the other is-fields, is a string and reads null when unset.
         */
        private String isCover;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTalkBrief() {
            return talkBrief;
        }

        public void setTalkBrief(String talkBrief) {
            this.talkBrief = talkBrief;
        }

        public String getTalkType() {
            return talkType;
        }

        public void setTalkType(String talkType) {
            this.talkType = talkType;
        }

        public String getTalkName() {
            return talkName;
        }

        public void setTalkName(String talkName) {
            this.talkName = talkName;
        }

        public String getBgtime() {
            return bgtime;
        }

        public void setBgtime(String bgtime) {
            this.bgtime = bgtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getGuestName() {
            return guestName;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public String getGuestBrief() {
            return guestBrief;
        }

        public void setGuestBrief(String guestBrief) {
            this.guestBrief = guestBrief;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getIsAsk() {
            return isAsk;
        }

        public void setIsAsk(String isAsk) {
            this.isAsk = isAsk;
        }

        public String getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(String isAnswer) {
            this.isAnswer = isAnswer;
        }

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddStaffName() {
            return addStaffName;
        }

        public void setAddStaffName(String addStaffName) {
            this.addStaffName = addStaffName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEditStaffName() {
            return editStaffName;
        }

        public void setEditStaffName(String editStaffName) {
            this.editStaffName = editStaffName;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public String getIsCover() {
            return isCover;
        }

        public void setIsCover(String isCover) {
            this.isCover = isCover;
        }

        }
}
