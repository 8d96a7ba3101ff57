package cn.galtatix.nfcidentify.bean;

/**
 * Outcome of an ID-card check: code 0 with the encrypted check data, or an error code and message.
 */
public class OutputAuthIDCard {
    /**
     * Starts at -1, so an outcome never set is never read as success.
     */
    public int code = -1;
    public String msg;
    public String IDVertifyData;
}
