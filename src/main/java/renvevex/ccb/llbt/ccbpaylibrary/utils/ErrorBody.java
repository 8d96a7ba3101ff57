package renvevex.ccb.llbt.ccbpaylibrary.utils;

/**
 * 交易错误信息：错误码与全局跟踪号。
 */
public class ErrorBody {
    /**
     * Both fields are null until set.
     */
    private String errCode;
    private String traceId;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
