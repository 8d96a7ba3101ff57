/*
 * Holds a result code, which stays -1 until set, and a message; outside code can construct one
 * only by passing a CtorToken, because the no-argument constructor is private.
 */
package unnamed;

public class TaskResult {
    /**
     * 任务执行返回码
     */
    private int code = -1;
    /**
     * 返回结果描述
     */
    private String message;

    private TaskResult() {
    }

    public TaskResult(CtorToken token) {
        this();
    }

    /**
     * 返回任务执行返回码
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
