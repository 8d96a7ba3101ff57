package com.pelrofen.idcardscan.sdk;

import java.io.Serializable;

/**
 * One recognized ID card side.
 */
public class ResultData implements Serializable {

    /**
     * Only front has a setter; the text fields are null on a new instance.
     */
    private boolean front;
    private String name;
    private String sex;
    private String national;
    private String birthday;
    private String address;
    private String id;
    private String issueauthority;
    private String validity;

    /**
     * Decides the side check in ISCardScanActivity.recognizeCard.
     */
    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNational() {
        return national;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    public String getValidity() {
        return validity;
    }
}
