/*
 * Keeps the bank module's settings in one shared object that is created on the first getInstance
 * call and returned on every later call. BankModuleInitializer.initialize fills all ten fields,
 * and other code reads them back through the getters. Each field stays null until its setter runs.
 * There is no other logic: every getter and setter just reads or replaces one field.
 */
package com.symetor.fintech.app.commons.bank;

import android.app.Application;

/**
 * 描述：当前主要是用于传递参数，有入功能实现，请查看BankModuleInitializer类
 */
public class BankData {
    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    private static BankData bankData;

    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly as well as through the getters.
     */
    String cAppId;
    String cTenancyId;
    String cBusinessId;
    /**
     * initialize stores its release_base_ip argument here.
     */
    String referer;
    String spublickey;
    String bpublickey;
    String openbank_key;
    String spublic_url;
    String bpublic_url;
    /**
     * The Application passed to initialize, kept for the lifetime of this shared object.
     */
    Application application;

    public static BankData getInstance() {
        if (bankData == null) {
            bankData = new BankData();
        }
        return bankData;
    }

    public String getcAppId() {
        return cAppId;
    }

    public void setcAppId(String cAppId) {
        this.cAppId = cAppId;
    }

    public String getcTenancyId() {
        return cTenancyId;
    }

    public void setcTenancyId(String cTenancyId) {
        this.cTenancyId = cTenancyId;
    }

    public String getcBusinessId() {
        return cBusinessId;
    }

    public void setcBusinessId(String cBusinessId) {
        this.cBusinessId = cBusinessId;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public String getSpublic_url() {
        return spublic_url;
    }

    public void setSpublic_url(String spublic_url) {
        this.spublic_url = spublic_url;
    }

    public String getOpenbank_key() {
        return openbank_key;
    }

    public void setOpenbank_key(String openbank_key) {
        this.openbank_key = openbank_key;
    }

    public String getBpublickey() {
        return bpublickey;
    }

    public void setBpublickey(String bpublickey) {
        this.bpublickey = bpublickey;
    }

    public String getSpublickey() {
        return spublickey;
    }

    public void setSpublickey(String spublickey) {
        this.spublickey = spublickey;
    }

    public String getBpublic_url() {
        return bpublic_url;
    }

    public void setBpublic_url(String bpublic_url) {
        this.bpublic_url = bpublic_url;
    }
}
