/*
 * Models a category tree. The outer object is a top-level category with its own fields, a List of
 * Children subcategories and a List of SematterList items, and each Children holds its own
 * SematterList list. Children has no children list of its own, so this shape stops at two levels.
 * The outer class and Children share most fields but are separate classes, so a change to one must
 * be mirrored in the other. SematterList takes its other members from ServiceInfoResponseNewBean
 * and adds certificateTypeCode.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

public class GspYypthl10001ResponseBean implements Serializable {
    private String isRecommend;
    private String classiName;
    private String parentCode;
    /**
     * A long holds values too large for int. It reads 0 when unset, as do classiLevel and
     * sortCode.
     */
    private long recommendTime;
    private String classiCode;
    private String icon;
    private int classiLevel;
    private String id;
    private String classiDesc;
    /**
     * Only stored here; nothing in these classes sorts by it, so callers must order the lists
     * themselves.
     */
    private int sortCode;
    private List<Children> children;
    /**
     * Typed with the nested Children.SematterList, so items at the top level and under a child are
     * the same class and can be handled by the same code.
     */
    private List<Children.SematterList> sematterList;

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setClassiName(String classiName) {
        this.classiName = classiName;
    }

    public String getClassiName() {
        return classiName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * Returns the stored list itself, which is null when no children were assigned, so iterate
     * only after a null check.
     */
    public List<Children> getChildren() {
        return children;
    }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public long getRecommendTime() {
        return recommendTime;
    }

    public void setClassiCode(String classiCode) {
        this.classiCode = classiCode;
    }

    public String getClassiCode() {
        return classiCode;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setClassiLevel(int classiLevel) {
        this.classiLevel = classiLevel;
    }

    public int getClassiLevel() {
        return classiLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setClassiDesc(String classiDesc) {
        this.classiDesc = classiDesc;
    }

    public String getClassiDesc() {
        return classiDesc;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getSortCode() {
        return sortCode;
    }

    public List<Children.SematterList> getSematterList() {
        return sematterList;
    }

    public void setSematterList(List<Children.SematterList> sematterList) {
        this.sematterList = sematterList;
    }

    /**
     * Static nested, so instances need no outer category. Adds count, which reads 0 when unset,
     * and isShow to the fields the outer class has.
     */
    public static class Children implements Serializable {
        private String isRecommend;
        private String classiName;
        private String parentCode;
        private long recommendTime;
        private String classiCode;
        private String icon;
        private int count;
        private int classiLevel;
        private String id;
        private String classiDesc;
        private int sortCode;
        private List<SematterList> sematterList;

        /**
         * isShow and setShow imply a JavaBeans boolean property named show, while the field is
         * named isShow. The field is false until setShow(true) is called.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        private boolean isShow;

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setClassiName(String classiName) {
            this.classiName = classiName;
        }

        public String getClassiName() {
            return classiName;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setRecommendTime(long recommendTime) {
            this.recommendTime = recommendTime;
        }

        public long getRecommendTime() {
            return recommendTime;
        }

        public void setClassiCode(String classiCode) {
            this.classiCode = classiCode;
        }

        public String getClassiCode() {
            return classiCode;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setClassiLevel(int classiLevel) {
            this.classiLevel = classiLevel;
        }

        public int getClassiLevel() {
            return classiLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setClassiDesc(String classiDesc) {
            this.classiDesc = classiDesc;
        }

        public String getClassiDesc() {
            return classiDesc;
        }

        public void setSematterList(List<SematterList> sematterList) {
            this.sematterList = sematterList;
        }

        public List<SematterList> getSematterList() {
            return sematterList;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public int getSortCode() {
            return sortCode;
        }

        /**
         * Extends ServiceInfoResponseNewBean, so it inherits that class's members.
         * certificateTypeCode is the only field added here and is null until set.
         */
        public static class SematterList extends ServiceInfoResponseNewBean {
            private String certificateTypeCode;

            public String getCertificateTypeCode() {
                return certificateTypeCode;
            }

            public void setCertificateTypeCode(String certificateTypeCode) {
                this.certificateTypeCode = certificateTypeCode;
            }
        }
    }
}
