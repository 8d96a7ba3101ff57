package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

/**
 * StatusInfo provider paired with one action class.
 */
public class ProviderEpsilon implements StatusInfo
{

    @Override
    public int a() {
        return 95;
    }
    
    @Override
    public String b() {
        return "系统异常";
    }
    @Override
    public String c() {
        return ResultMessages.ctidStatusMessages.get(a());
    }
    @Override
    public String d() {
        return "确定";
    }
    @Override
    public String e() {
        return null;
    }
    @Override
    public StatusAction f() {
        return new ProviderEpsilonAction(this);
    }
    @Override
    public StatusAction g() {
        return null;
    }
}
