/*
 * StatusInfo for code 84 with a single button. Its negative text and action are both null, so both
 * StatusLayout and a StatusPage built from it show only the positive button, which runs
 * CtidInactiveConfirmAction.
 */
package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

public class CtidInactiveStatus implements StatusInfo {

    @Override
    public int getStatusCode() {
        return 84;
    }
    
    @Override
    public String getTitle() {
        return "CTID未激活";
    }
    @Override
    public String getMessage() {
        // The message is keyed by this class's own status code.
        return ResultMessages.ctidStatusMessages.get(getStatusCode());
    }
    @Override
    public String getPositiveText() {
        return "确定";
    }
    @Override
    public String getNegativeText() {
        return null;
    }
    @Override
    public StatusAction getPositiveAction() {
        return new CtidInactiveConfirmAction(this);
    }
    @Override
    public StatusAction getNegativeAction() {
        return null;
    }
}
