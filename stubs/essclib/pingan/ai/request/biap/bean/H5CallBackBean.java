package essclib.pingan.ai.request.biap.bean;

/**
 * Replacement for the request library's message from the card pages: flag, action and the name of the
 * page's callback.
 */
public class H5CallBackBean {
    private String flag;
    private String action;
    private String callBack;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }
}
