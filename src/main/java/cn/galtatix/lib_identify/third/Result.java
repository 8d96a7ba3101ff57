package cn.galtatix.lib_identify.third;

/**
 * Outcome of a CTID call: code 0 is success (1 bad parameters, 3 signature refused, 5 no NFC tag),
 * msg tells why it failed, value carries the data.
 */
public class Result<T> {
    /**
     * Starts at -1, so a result never set is never read as success.
     */
    public int code = -1;
    public String msg;
    public T value;
}
