package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

/**
 * StatusInfo of a CTID that was opened.
 */
public class  ProviderAlpha implements StatusInfo {

    @Override
    public int a() {
        return 81;
    }
    
    @Override
    public String b() {
        return "开通成功";
    }
    @Override
    public String c() {
        return ResultMessages.ctidStatusMessages.get(a());
    }
    @Override
    public String d() {
        return "完成";
    }
    @Override
    public String e() {
        return null;
    }
    @Override
    public StatusAction f() {
        return new ProviderAlphaAction(this);
    }
    @Override
    public StatusAction g() {
        return null;
    }
}
