/*
 * Plain mutable holder with no logic: each getter returns its field and each setter replaces it
 * without checks. A fresh instance already holds empty strings in the four inm_ page and id fields
 * and "32769" in inm_msg_status. curr_total_page, startTime, endTime, opm_page_no_data and groups
 * start as null, and count starts at 0.
 */
package com.symetor.hce.PBOCHCE.bean;

import java.util.List;

/**
 * CardTradeLogBean
 */
public class CardTradeLogBean {


    private String inm_page_sta_key = "";
    private String inm_page_end_key = "";
    private String inm_iti_id = "";
    private String inm_page_up_down = "";

    private String curr_total_page;

    private int count;
    private String startTime;
    private String endTime;

    private String inm_msg_status = "32769";
    private String opm_page_no_data;
    /**
     * setGroups stores the list reference it is given, so changes the caller makes to that list
     * show through getGroups.
     */
    private List<String> groups;

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public String getInm_msg_status() {
        return inm_msg_status;
    }

    public void setInm_msg_status(String inm_msg_status) {

        this.inm_msg_status = inm_msg_status;
    }

    public String getOpm_page_no_data() {
        return opm_page_no_data;
    }

    public void setOpm_page_no_data(String opm_page_no_data) {
        this.opm_page_no_data = opm_page_no_data;
    }

    public String getInm_page_sta_key() {
        return inm_page_sta_key;
    }

    public String getcurr_total_page() {
        return curr_total_page;
    }

    public void setcurr_total_page(String curr_total_page) {
        this.curr_total_page = curr_total_page;
    }

    public void setInm_page_sta_key(String inm_page_sta_key) {
        this.inm_page_sta_key = inm_page_sta_key;
    }

    public String getInm_page_end_key() {
        return inm_page_end_key;
    }

    public void setInm_page_end_key(String inm_page_end_key) {
        this.inm_page_end_key = inm_page_end_key;
    }

    public String getInm_iti_id() {
        return inm_iti_id;
    }

    public void setInm_iti_id(String inm_iti_id) {
        this.inm_iti_id = inm_iti_id;
    }

    public String getInm_page_up_down() {
        return inm_page_up_down;
    }

    public void setInm_page_up_down(String inm_page_up_down) {
        this.inm_page_up_down = inm_page_up_down;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
