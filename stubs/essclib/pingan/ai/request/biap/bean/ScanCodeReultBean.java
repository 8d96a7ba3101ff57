package essclib.pingan.ai.request.biap.bean;

import java.io.Serializable;

/**
 * Replacement for the request library's scan result: code "001" success, "002" failure, and the text.
 */
public class ScanCodeReultBean implements Serializable {
    private String code;
    private String result;

    public ScanCodeReultBean() {
    }

    public ScanCodeReultBean(String code, String result) {
        this.code = code;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
