/*
 * Models a three-level tree of records for an expandable, multi-type list built on the
 * BaseRecyclerViewAdapterHelper entity types. The top class holds ChildrenBeanX items, and each of
 * those holds ChildrenBean items. getItemType returns 1, 2 and 3 for the three levels, so the
 * adapter can pick a layout per row. Each level keeps its own children list field beside the
 * sub-item list inherited from AbstractExpandableItem, and the setters here fill only that field.
 * Each toString prints the record fields, and the top two levels recurse into their children.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;



/**
 * The type parameter makes ChildrenBeanX the inherited sub-item type, so the expand support of
 * this level deals in second-level items.
 */
public class GspUc21011ResponseBean2 extends AbstractExpandableItem<GspUc21011ResponseBean2.ChildrenBeanX> implements MultiItemEntity, Serializable {


    private String agentMobile;
    private String agentName;
    /**
     * Present on the top two levels but absent from ChildrenBean.
     */
    private String tag;
    private String agentCert;
    private String agentRole;
    private String authId;
    private String authStatus;
    private String authorId;
    private String certificateSno;
    /**
     * Only the top level has childCode; parentCode appears at all three levels.
     */
    private String childCode;
    /**
     * Primitive longs, so a missing time reads as 0 rather than null.
     */
    private long createTime;
    private String creater;
    /**
     * A string, not a boolean; nothing in this class reads it to decide whether children exist.
     */
    private String haschild;
    private String parentCode;
    private long updateTime;
    private String workType;
    /**
     * Stored only in this field; no method here copies it into the inherited sub-item list.
     */
    private List<ChildrenBeanX> children;

    @Override
    public String toString() {
        // Concatenating children calls List.toString, which calls each ChildrenBeanX.toString in
        // turn, so one call prints the whole subtree; a null list prints as "null". tag is printed
        // last even though it is declared third.
        return "GspUc21011ResponseBean2{" +
                "agentMobile='" + agentMobile + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentCert='" + agentCert + '\'' +
                ", agentRole='" + agentRole + '\'' +
                ", authId='" + authId + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", authorId='" + authorId + '\'' +
                ", certificateSno='" + certificateSno + '\'' +
                ", childCode='" + childCode + '\'' +
                ", createTime=" + createTime +
                ", creater='" + creater + '\'' +
                ", haschild='" + haschild + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", updateTime=" + updateTime +
                ", workType='" + workType + '\'' +
                ", children=" + children +
                ", tag='" + tag + '\'' +
                '}';
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAgentCert() {
        return agentCert;
    }

    public void setAgentCert(String agentCert) {
        this.agentCert = agentCert;
    }

    public String getAgentRole() {
        return agentRole;
    }

    public void setAgentRole(String agentRole) {
        this.agentRole = agentRole;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getHaschild() {
        return haschild;
    }

    public void setHaschild(String haschild) {
        this.haschild = haschild;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * Returns the stored reference, or null if setChildren was never called.
     */
    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list as is, without copying, so later changes to that list show through
     * getChildren and toString.
     */
    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Returns 0 here and in both nested classes, so the level value does not tell the three depths
     * apart; getItemType is what distinguishes them.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Type code 1 marks top-level rows. The nested classes return 2 and 3, so the three values
        // must stay distinct for a multi-type adapter to map each row to its layout.
        return 1;
    }

    /**
     * A non-static inner class: each instance keeps a reference to the enclosing top-level bean
     * and needs one to be constructed. Serializing it also serializes that bean, which implements
     * Serializable.
     */
    public class ChildrenBeanX extends AbstractExpandableItem<ChildrenBeanX.ChildrenBean> implements MultiItemEntity, Serializable {


        private String agentMobile;
        private String agentName;
        private String tag;
        private String agentCert;
        private String agentRole;
        private String authId;
        private String authStatus;
        private String authorId;
        private String certificateSno;
        private long createTime;
        private String creater;
        private String haschild;
        private String parentCode;
        private long updateTime;
        private String workType;
        /**
         * As at the top level, this list lives only in this field and is not passed to the
         * inherited sub-item methods.
         */
        private List<ChildrenBean> children;

        @Override
        public String toString() {
            // Recurses into each ChildrenBean's toString through the list, so printing a
            // second-level item also prints all its third-level items.
            return "ChildrenBeanX{" +
                    "agentMobile='" + agentMobile + '\'' +
                    ", agentName='" + agentName + '\'' +
                    ", agentCert='" + agentCert + '\'' +
                    ", agentRole='" + agentRole + '\'' +
                    ", authId='" + authId + '\'' +
                    ", authStatus='" + authStatus + '\'' +
                    ", authorId='" + authorId + '\'' +
                    ", certificateSno='" + certificateSno + '\'' +
                    ", createTime=" + createTime +
                    ", creater='" + creater + '\'' +
                    ", haschild='" + haschild + '\'' +
                    ", parentCode='" + parentCode + '\'' +
                    ", updateTime=" + updateTime +
                    ", workType='" + workType + '\'' +
                    ", children=" + children +
                    ", tag='" + tag + '\'' +
                    '}';
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getAgentCert() {
            return agentCert;
        }

        public void setAgentCert(String agentCert) {
            this.agentCert = agentCert;
        }

        public String getAgentRole() {
            return agentRole;
        }

        public void setAgentRole(String agentRole) {
            this.agentRole = agentRole;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCertificateSno() {
            return certificateSno;
        }

        public void setCertificateSno(String certificateSno) {
            this.certificateSno = certificateSno;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getHaschild() {
            return haschild;
        }

        public void setHaschild(String haschild) {
            this.haschild = haschild;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        /**
         * Returns the stored reference, or null when no children were set.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            // Type code 2 marks second-level rows.
            return 2;
        }

        /**
         * The innermost level. The type parameter names its own class as the sub-item type, yet it
         * declares no children field, so no list of further records is stored here. As an inner
         * class of ChildrenBeanX, each instance holds a reference to a ChildrenBeanX, which in
         * turn holds the top-level bean; creating one needs such a ChildrenBeanX.
         */
        public class ChildrenBean extends AbstractExpandableItem<GspUc21011ResponseBean2.ChildrenBeanX.ChildrenBean> implements MultiItemEntity, Serializable {

            private String agentMobile;
            private String agentName;
            private String agentCert;
            private String agentRole;
            private String authId;
            private String authStatus;
            private String authorId;
            private String certificateSno;
            private long createTime;
            private String creater;
            /**
             * Kept as a string even though this level has no children list of its own.
             */
            private String haschild;
            private String parentCode;
            private long updateTime;
            private String workType;

            @Override
            public String toString() {
                // Prints only this level's fields. With no tag or children to include, the output
                // ends after workType and does not recurse.
                return "ChildrenBean{" +
                        "agentMobile='" + agentMobile + '\'' +
                        ", agentName='" + agentName + '\'' +
                        ", agentCert='" + agentCert + '\'' +
                        ", agentRole='" + agentRole + '\'' +
                        ", authId='" + authId + '\'' +
                        ", authStatus='" + authStatus + '\'' +
                        ", authorId='" + authorId + '\'' +
                        ", certificateSno='" + certificateSno + '\'' +
                        ", createTime=" + createTime +
                        ", creater='" + creater + '\'' +
                        ", haschild='" + haschild + '\'' +
                        ", parentCode='" + parentCode + '\'' +
                        ", updateTime=" + updateTime +
                        ", workType='" + workType + '\'' +
                        '}';
            }

            public String getAgentMobile() {
                return agentMobile;
            }

            public void setAgentMobile(String agentMobile) {
                this.agentMobile = agentMobile;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public String getAgentCert() {
                return agentCert;
            }

            public void setAgentCert(String agentCert) {
                this.agentCert = agentCert;
            }

            public String getAgentRole() {
                return agentRole;
            }

            public void setAgentRole(String agentRole) {
                this.agentRole = agentRole;
            }

            public String getAuthId() {
                return authId;
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public String getCertificateSno() {
                return certificateSno;
            }

            public void setCertificateSno(String certificateSno) {
                this.certificateSno = certificateSno;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getCreater() {
                return creater;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public String getHaschild() {
                return haschild;
            }

            public void setHaschild(String haschild) {
                this.haschild = haschild;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public int getItemType() {
                // Type code 3 marks third-level rows.
                return 3;
            }
        }

    }

}
