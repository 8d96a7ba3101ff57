/*
 * Holds a parsed response as a tree of plain beans. The outer object wraps one ResultBean, which
 * carries a status code and message, one CountdataBean of aggregate figures and a List of ListBean
 * entries. Every type here only stores and returns values, with no checks, copies or computation.
 * A caller reads result, then checks code, then walks list or countdata, guarding each step
 * against null. Each class implements Serializable, so the whole tree can go through Java object
 * serialization together.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose getResult returns null until setResult is called, so callers must check
 * it before reaching code or list.
 */
public class GspYypj00002ResponseBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups the status pair code and msg with the payload. Code and msg are Strings, so
     * comparisons must use equals, not ==, and either may be null when absent.
     */
    public static class ResultBean implements Serializable {
        private CountdataBean countdata;
        private String msg;
        private String code;
        /**
         * getList returns the same List reference that was set, so changes made through it alter
         * this bean. It stays null, not empty, when never assigned.
         */
        private List<ListBean> list;

        public CountdataBean getCountdata() {
            return countdata;
        }

        public void setCountdata(CountdataBean countdata) {
            this.countdata = countdata;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list. Its String fields stay null when unset, while version, thumbNum
         * and starLevel are ints that default to 0, so a missing value and a real 0 look the same
         * to callers.
         */
        public static class ListBean implements Serializable {
            private String discussDetails;
            private String memberName;
            private String isTags;
            private int version;
            private String sematterId;
            private int thumbNum;
            private String memheadpic;
            private String addTime;
            private String contactWay;
            private int starLevel;
            private String id;
            private String memberId;
            private String abbreName;

            public String getDiscussDetails() {
                return discussDetails;
            }

            public void setDiscussDetails(String discussDetails) {
                this.discussDetails = discussDetails;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getIsTags() {
                return isTags;
            }

            public void setIsTags(String isTags) {
                this.isTags = isTags;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getSematterId() {
                return sematterId;
            }

            public void setSematterId(String sematterId) {
                this.sematterId = sematterId;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public void setThumbNum(int thumbNum) {
                this.thumbNum = thumbNum;
            }

            public String getMemheadpic() {
                return memheadpic;
            }

            public void setMemheadpic(String memheadpic) {
                this.memheadpic = memheadpic;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getContactWay() {
                return contactWay;
            }

            public void setContactWay(String contactWay) {
                this.contactWay = contactWay;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getAbbreName() {
                return abbreName;
            }

            public void setAbbreName(String abbreName) {
                this.abbreName = abbreName;
            }
        }

        /**
         * Aggregate figures. Every numeric field is a double that reads 0.0 when unset. isDiss is
         * a String, not a boolean, and must be compared as text.
         */
        public static class CountdataBean implements Serializable {
            private double veryGood;
            private double overallRating;
            /**
             * Poor, Fair and Good are declared with capital letters, while their accessors
             * getPoor, getFair and getGood imply JavaBeans properties poor, fair and good. A
             * mapping that matches by field name sees the capitalized form, and one that matches
             * by accessor sees the lowercase form, so renaming either side changes which input
             * name is bound.
             */
            private double Poor;
            private double Fair;
            private double favorableRate;
            private String isDiss;
            private double veryPoor;
            /**
             * sematterId, id and abbreName also appear in ListBean, but the two types share no
             * superclass, so a change to one must be repeated by hand in the other.
             */
            private String sematterId;
            private String sematterDesc;
            /**
             * Kept as a double like the other figures, so convert explicitly where an integer is
             * needed: casting truncates, and 12.9 becomes 12.
             */
            private double discussPeoples;
            private String id;
            private double Good;
            private String abbreName;

            public double getVeryGood() {
                return veryGood;
            }

            public void setVeryGood(double veryGood) {
                this.veryGood = veryGood;
            }

            public double getOverallRating() {
                return overallRating;
            }

            public void setOverallRating(double overallRating) {
                this.overallRating = overallRating;
            }

            public double getPoor() {
                return Poor;
            }

            public void setPoor(double Poor) {
                this.Poor = Poor;
            }

            public double getFair() {
                return Fair;
            }

            public void setFair(double Fair) {
                this.Fair = Fair;
            }

            public double getFavorableRate() {
                return favorableRate;
            }

            public void setFavorableRate(double favorableRate) {
                this.favorableRate = favorableRate;
            }

            public String getIsDiss() {
                return isDiss;
            }

            public void setIsDiss(String isDiss) {
                this.isDiss = isDiss;
            }

            public double getVeryPoor() {
                return veryPoor;
            }

            public void setVeryPoor(double veryPoor) {
                this.veryPoor = veryPoor;
            }

            public String getSematterId() {
                return sematterId;
            }

            public void setSematterId(String sematterId) {
                this.sematterId = sematterId;
            }

            public String getSematterDesc() {
                return sematterDesc;
            }

            public void setSematterDesc(String sematterDesc) {
                this.sematterDesc = sematterDesc;
            }

            public double getDiscussPeoples() {
                return discussPeoples;
            }

            public void setDiscussPeoples(double discussPeoples) {
                this.discussPeoples = discussPeoples;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getGood() {
                return Good;
            }

            public void setGood(double Good) {
                this.Good = Good;
            }

            public String getAbbreName() {
                return abbreName;
            }

            public void setAbbreName(String abbreName) {
                this.abbreName = abbreName;
            }
        }
    }
}
