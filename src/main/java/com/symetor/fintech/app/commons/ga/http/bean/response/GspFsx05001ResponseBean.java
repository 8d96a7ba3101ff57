/*
 * Models a two-level category tree. The top-level bean holds identifying strings, a sort code, its
 * own matteres list and a list of ChildrenBean. Each ChildrenBean repeats those identifying fields
 * and adds a count, an open flag, an icon, a description and its own matteres. MatteresBean adds
 * nothing to ServiceInfoResponseBean, so every matter entry at either level has exactly that
 * class's members. All accessors only read or write their own field. Nothing here links
 * category_id to category_parent_id or orders the lists, so keeping parents and children
 * consistent is the caller's job.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

public class GspFsx05001ResponseBean {

    private String category_name;

    private String areaId;
    private String category_id;
    private String category_code;
    private String category_parent_id;
    /**
     * This is an int, so it reads 0 when never set. Nothing in this class orders children or
     * matteres by it.
     */
    private int sort_code;

    /**
     * The top level reuses the nested ChildrenBean.MatteresBean type, so matters at the root and
     * under each child share one element type.
     */
    private List<ChildrenBean.MatteresBean> matteres;

    public String getCategory_name() {
        return category_name;
    }

    public List<ChildrenBean.MatteresBean> getMatteres() {
        return matteres;
    }

    public void setMatteres(List<ChildrenBean.MatteresBean> matteres) {
        this.matteres = matteres;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * This field is declared among the methods, but it is an ordinary private field; getChildren
     * and setChildren below are its only accessors.
     */
    private List<ChildrenBean> children;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(String category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public int getSort_code() {
        return sort_code;
    }

    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Only this nested class implements Serializable. Java serialization of a ChildrenBean also
     * writes its matteres list, so it succeeds only if that list and every element in it are
     * serializable too.
     */
    public static class ChildrenBean implements Serializable{

        private String areaId;
        private String category_id;
        private String category_name;
        private String category_code;
        private String category_parent_id;
        /**
         * count is an int defaulting to 0, so an unset count cannot be told apart from a real
         * zero.
         */
        private int count;
        private int sort_code;

        /**
         * The accessors are named isOpen and setOpen, so the bean property is "open" even though
         * the backing field is called isOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        /**
         * This defaults to false, so a child reads as closed until setOpen(true) is called.
         */
        private boolean isOpen;

        public String getCategory_icon() {
            return category_icon;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        private String category_icon;


        public String getCategory_desc() {
            return category_desc;
        }

        public void setCategory_desc(String category_desc) {
            this.category_desc = category_desc;
        }

        private String category_desc;



        private List<MatteresBean> matteres;


        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }


        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_code() {
            return category_code;
        }

        public void setCategory_code(String category_code) {
            this.category_code = category_code;
        }

        public String getCategory_parent_id() {
            return category_parent_id;
        }

        public void setCategory_parent_id(String category_parent_id) {
            this.category_parent_id = category_parent_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public List<MatteresBean> getMatteres() {
            return matteres;
        }

        public void setMatteres(List<MatteresBean> matteres) {
            this.matteres = matteres;
        }

        /**
         * This empty subclass only gives ServiceInfoResponseBean a nested name. Any field or
         * accessor a matter entry has comes from that parent class.
         */
        public static class MatteresBean extends ServiceInfoResponseBean {


        }
    }
}
