package com.symetor.fintech.app.commons.chat.enity;

/**
 * One answer of the speech SDK during voice chat: the recognised text so far ("result") and, from
 * the semantic service, the matched standard question (ism_result.result.matchInfo.extraInfo,
 * rc -1 = no match).
 */
public class ResultInfo {
    /**
     * Field and accessor names match the SDK's JSON keys (result, ism_result, STANDARD_QUESTION),
     * so renaming them breaks the mapping.
     */
    private String result;
    /**
     * Any level of this chain can be absent from an answer, so each step must be null-checked
     * before reading extraInfo.
     */
    private IsmResultBean ism_result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public IsmResultBean getIsm_result() {
        return ism_result;
    }

    public void setIsm_result(IsmResultBean ism_result) {
        this.ism_result = ism_result;
    }

    public static class IsmResultBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            /**
             * Check rc before reading matchInfo: -1 means no match. A missing rc reads as 0.
             */
            private int rc;
            private MatchInfoBean matchInfo;

            public int getRc() {
                return rc;
            }

            public void setRc(int rc) {
                this.rc = rc;
            }

            public MatchInfoBean getMatchInfo() {
                return matchInfo;
            }

            public void setMatchInfo(MatchInfoBean matchInfo) {
                this.matchInfo = matchInfo;
            }

            public static class MatchInfoBean {
                private ExtraInfoBean extraInfo;

                public ExtraInfoBean getExtraInfo() {
                    return extraInfo;
                }

                public void setExtraInfo(ExtraInfoBean extraInfo) {
                    this.extraInfo = extraInfo;
                }

                public static class ExtraInfoBean {
                    /**
                     * The accessor name keeps the upper-case key so the JSON property still maps
                     * to this field.
                     */
                    private String STANDARD_QUESTION;

                    public String getSTANDARD_QUESTION() {
                        return STANDARD_QUESTION;
                    }

                    public void setSTANDARD_QUESTION(String STANDARD_QUESTION) {
                        this.STANDARD_QUESTION = STANDARD_QUESTION;
                    }
                }
            }
        }
    }
}
