package cn.galtatix.lib_open.teeregctid.bean;


public class ResultModel {

    private byte[] idData = null;

    /**
     * Status starts at 3. The accessors use Integer; a null status counts as 3.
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
