/*
 * Lazily created singleton holding strings shared across the payment flow: MrchCd, Py_Ordr_No, an
 * error message, a charge flag and a city name. Each value is null until set.
 */
package renvevex.ccb.llbt.ccbpaylibrary.utils;

public class PayDataCenter {
    private static PayDataCenter dataCenter;
    /**
     * The fields are public as well as behind accessors, so writes by either route change the same
     * shared instance.
     */
    public String MrchCd;
    public String Py_Ordr_No;
    public String errorMessage;
    public String chargeFlag; //是否收费标志
    public String cityName;

    public String getPy_Ordr_No() {
        return Py_Ordr_No;
    }

    public void setPy_Ordr_No(String py_Ordr_No) {
        Py_Ordr_No = py_Ordr_No;
    }


    public String getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public static PayDataCenter getInstance(){
        // Creates the instance on the first call and returns that same one afterwards.
        if (dataCenter == null) dataCenter = new PayDataCenter();
        return dataCenter;
    }
    public String getMrchCd() {
        return MrchCd;
    }
    public void setMrchCd(String mrchCd) {
        MrchCd = mrchCd;
    }

}
