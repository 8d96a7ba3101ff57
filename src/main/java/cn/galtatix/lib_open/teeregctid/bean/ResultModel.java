package cn.galtatix.lib_open.teeregctid.bean;


public class ResultModel {

    private byte[] idData = null;

    /**
     * Status starts at 3. All accessors are native and use Integer, so null can be passed.
     */
    private int status = 3;


    public void setIDData(byte[] idData) {
        this.idData = idData;
    }

    public byte[] getIDData() {
        return idData;
    }

    public void setStatus(Integer status) {
        this.status = status == null ? 3 : status;
    }

    public Integer getStatus() {
        return status;
    }
}
