package cn.galtatix.lib_open.teeregctid.bean;


public class RData {

    /**
     * Starts as "-1" until a response fills it in. isSuccessful means "0".
     */
    public String resultCd = "-1";

    public String msg;


    public boolean isSuccessful() {
        return "0".equals(resultCd);
    }
}
