package cn.miletro.openctid_lib.beans;

import cn.miletro.openctid_lib.beans.base.Data1;

/**
 * Request for an SMS code to a phone number (and its check), and the server's answer
 * (resultCode/resultDesc).
 */
public class ApplySmsCode extends Data1 {
    public String tel;
    public String idNumber;
    public String smsCode;

    /**
     * Each setter writes into the single instance that build() returns, so calling build() twice
     * gives the same object, and later setter calls still change it.
     */
    public static class Builder {
        private final ApplySmsCode data = new ApplySmsCode();

        public Builder tel(String tel) {
            data.tel = tel;
            return this;
        }

        public Builder idNumber(String idNumber) {
            data.idNumber = idNumber;
            return this;
        }

        public Builder smsCode(String smsCode) {
            data.smsCode = smsCode;
            return this;
        }

        public ApplySmsCode build() {
            return data;
        }
    }
}
