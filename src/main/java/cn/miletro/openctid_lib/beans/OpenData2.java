package cn.miletro.openctid_lib.beans;

import cn.miletro.openctid_lib.beans.base.Data;

/**
 * Request to open a CTID, and the server's answer (result_code/result_desc).
 */
public class OpenData2 extends Data {
    public String appId;
    public String organizeId;
    public String idNumber;
    public String userName;

    /**
     * The setters fill the one instance that build() hands out. A second build() returns that same
     * object, not a copy, so reusing the builder changes the first result.
     */
    public static class Builder {
        private final OpenData2 data = new OpenData2();

        public Builder appId(String appId) {
            data.appId = appId;
            return this;
        }

        public Builder organizeId(String organizeId) {
            data.organizeId = organizeId;
            return this;
        }

        public Builder idNumber(String idNumber) {
            data.idNumber = idNumber;
            return this;
        }

        public Builder userName(String userName) {
            data.userName = userName;
            return this;
        }

        public OpenData2 build() {
            return data;
        }
    }
}
