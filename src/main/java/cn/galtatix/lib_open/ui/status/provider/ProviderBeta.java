package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

/**
 * StatusInfo provider with three associated action classes.
 */
public class ProviderBeta implements StatusInfo {

    @Override
    public int a() {
        return 85;
    }
    
    @Override
    public String b() {
        return "开通失败";
    }
    @Override
    public String c() {
        return ResultMessages.ctidStatusMessages.get(a());
    }
    @Override
    public String d() {
        return "重新开通";
    }
    @Override
    public String e() {
        return "取消";
    }
    @Override
    public StatusAction f() {
        return new ProviderBetaFirstAction(this);
    }
    @Override
    public StatusAction g() {
        return new ProviderBetaSecondAction(this);
    }
}
