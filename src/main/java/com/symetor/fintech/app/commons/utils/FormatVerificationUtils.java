/*
 * Checks login passwords against a regex held in static state. initializesLoginPasswordSetting
 * stores the pattern and prompt, and each validation returns the match result together with that
 * prompt.
 */
package com.symetor.fintech.app.commons.utils;

public class FormatVerificationUtils {
    private static String sLoginPasswordRegular;
    private static String sLoginPasswordPrompt;

    public static void initializesLoginPasswordSetting(String passwore, String prompt) {
        sLoginPasswordRegular = passwore;
        sLoginPasswordPrompt = prompt;
    }

    /**
     * The initializer must be called first, because a null pattern makes matches throw
     * NullPointerException; a null password throws too. The pattern must match the whole string,
     * and the prompt is attached whether or not it matched.
     */
    public static ResultData validationLoginPassword(String password) {
        ResultData resultData = new ResultData();
        boolean result = password.matches(sLoginPasswordRegular);
        resultData.setVerificationResults(result);
        resultData.setErrowPrompt(sLoginPasswordPrompt);
        return resultData;
    }

    public static class ResultData {
        private Boolean verificationResults;
        private String errowPrompt;

        public Boolean getVerificationResults() {
            return verificationResults;
        }

        public void setVerificationResults(Boolean verificationResults) {
            this.verificationResults = verificationResults;
        }

        public String getErrowPrompt() {
            return errowPrompt;
        }

        public void setErrowPrompt(String errowPrompt) {
            this.errowPrompt = errowPrompt;
        }
    }
}
