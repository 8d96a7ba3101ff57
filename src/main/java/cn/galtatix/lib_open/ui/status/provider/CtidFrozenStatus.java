/*
 * StatusInfo for status code 82, with a fixed title and a message looked up by that code in
 * ResultMessages.ctidStatusMessages. It has two buttons: the positive one runs
 * CtidFrozenRetryAction and the negative one runs CtidFrozenCancelAction.
 */
package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

public class CtidFrozenStatus implements StatusInfo {

    @Override
    public int getStatusCode() {
        return 82;
    }
    
    @Override
    public String getTitle() {
        return "CTID状态异常";
    }
    @Override
    public String getMessage() {
        // Looked up by this object's own code, so changing getStatusCode also changes the message.
        return ResultMessages.ctidStatusMessages.get(getStatusCode());
    }
    @Override
    public String getPositiveText() {
        return "重新开通";
    }
    @Override
    public String getNegativeText() {
        return "取消";
    }
    @Override
    public StatusAction getPositiveAction() {
        // A new action object is made on each call; StatusLayout calls this at click time.
        return new CtidFrozenRetryAction(this);
    }
    @Override
    public StatusAction getNegativeAction() {
        return new CtidFrozenCancelAction(this);
    }
}
