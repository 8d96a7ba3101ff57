package essclib.pingan.ai.request.biap.bean;

import java.io.Serializable;

/**
 * Replacement for the request library's face photo check answer: the server's msgCode ("000000" passed)
 * and message, and the code the SDK sets for the page ("001" passed, "002" not).
 */
public class CheckPhotoReultBean implements Serializable {
    private String code;
    private String msgCode;
    private String message;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
