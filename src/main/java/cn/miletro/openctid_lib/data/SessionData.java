package cn.miletro.openctid_lib.data;

/**
 * What one code entry session holds: the code entered and the error it ended with, if any.
 */
public class SessionData {
    /**
     * Both fields stay null until set, and nothing here keeps them consistent.
     */
    public String code;
    public String error;
}
