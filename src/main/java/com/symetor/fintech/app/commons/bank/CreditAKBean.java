package com.symetor.fintech.app.commons.bank;

/**
 * Face check request handed in by a bank H5 page: the check's fields, the customer id and the token
 * that signs the answer.
 */
public class CreditAKBean implements java.io.Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        private String Comm_Auth_Fields;
        private String CstId;
        private String Token;

        public String getComm_Auth_Fields() {
            return Comm_Auth_Fields;
        }

        public void setComm_Auth_Fields(String Comm_Auth_Fields) {
            this.Comm_Auth_Fields = Comm_Auth_Fields;
        }

        public String getCstId() {
            return CstId;
        }

        public void setCstId(String CstId) {
            this.CstId = CstId;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
