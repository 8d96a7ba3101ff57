/*
 * Copies the bank module's startup parameters into the shared BankData object, so bank-module
 * classes can read them from there. Each call overwrites all ten values, so a null argument clears
 * a value that an earlier call set.
 */
package com.symetor.fintech.app.commons.bank;

import android.app.Application;

/**
 * 描述：用于银行类模块的初始化，通过银行提供的参数，对
 * 银行类模块中必要使用的一些参数进行处理，所有使用到
 * 的类都直接通过BankData获取
 */
public class BankModuleInitializer {
    /**
     * 对银行类模块进行初始化，参数保存在BankData中
     * @param release_base_ip  保存为BankData的referer
     */
    public static void initialize(Application application, String spublic_url, String openbank_key,
                                  String bpublickey, String spublickey, String bpublic_url, String app_id,
                                  String tenancy_id, String businessid, String release_base_ip) {
        // Every setter call goes through getInstance, so all ten values land on the same object,
        // which this first call creates if nothing has asked for it yet.
        BankData.getInstance().setApplication(application);
        BankData.getInstance().setSpublic_url(spublic_url);
        BankData.getInstance().setOpenbank_key(openbank_key);
        BankData.getInstance().setBpublickey(bpublickey);
        BankData.getInstance().setSpublickey(spublickey);
        BankData.getInstance().setBpublic_url(bpublic_url);
        BankData.getInstance().setcAppId(app_id);
        BankData.getInstance().setcTenancyId(tenancy_id);
        BankData.getInstance().setcBusinessId(businessid);
        BankData.getInstance().setReferer(release_base_ip);
    }
}
