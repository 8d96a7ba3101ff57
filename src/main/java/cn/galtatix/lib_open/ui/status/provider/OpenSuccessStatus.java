/*
 * StatusInfo for code 81 with a single positive button that runs OpenSuccessDoneAction. Its
 * negative text and action are null, so no second button is built. The message comes from
 * ResultMessages.ctidStatusMessages under the same code.
 */
package cn.galtatix.lib_open.ui.status.provider;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.status.StatusInfo;
import cn.galtatix.lib_open.message.ResultMessages;

/**
 * StatusInfo of a CTID that was opened.
 */
public class  OpenSuccessStatus implements StatusInfo {

    @Override
    public int getStatusCode() {
        return 81;
    }
    
    @Override
    public String getTitle() {
        return "开通成功";
    }
    @Override
    public String getMessage() {
        return ResultMessages.ctidStatusMessages.get(getStatusCode());
    }
    @Override
    public String getPositiveText() {
        return "完成";
    }
    @Override
    public String getNegativeText() {
        return null;
    }
    @Override
    public StatusAction getPositiveAction() {
        // A new action object is made on each call, so each click gets its own instance when
        // StatusLayout asks for it.
        return new OpenSuccessDoneAction(this);
    }
    @Override
    public StatusAction getNegativeAction() {
        return null;
    }
}
