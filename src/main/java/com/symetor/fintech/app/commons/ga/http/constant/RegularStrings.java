package com.symetor.fintech.app.commons.ga.http.constant;

import java.util.regex.Pattern;

/**
 * Format checks for what the user types into the forms: phone numbers, passwords, names, ID card,
 * bank card and postcode. Each check returns false for null.
 */
public class RegularStrings {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    /** Fixed-line number with an optional area code, e.g. 0531-12345678 or 12345678. */
    private static final Pattern TEL_PHONE_NUMBER = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");

    /** 8 to 20 characters with at least one upper-case letter, lower-case letter, digit and other character. */
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d\\s])\\S{8,20}$");

    /** 18-character ID card number (the last may be X) or the older 15-digit form. */
    private static final Pattern ID_CARD_NUMBER = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$"
                    + "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    /** Bank card number: 12 to 19 digits. */
    private static final Pattern BANK_CARD_NUMBER = Pattern.compile("^\\d{12,19}$");

    /** Six-digit postcode. */
    private static final Pattern POSTCODE = Pattern.compile("^\\d{6}$");

    /** A real name: Chinese characters, with an optional middle dot between parts, 2 to 30 in all. */
    private static final Pattern LEGAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

    /** A contact name may also be written in Latin letters, with spaces or a middle dot between parts. */
    private static final Pattern LEGAL_CONTACT_NAME = Pattern.compile(
            "^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$|^[A-Za-z]+([ ·•.][A-Za-z]+)*$");

    private RegularStrings() {
    }

    public static boolean checkPhoneNumber(String phoneNumber) {
        return matches(PHONE_NUMBER, phoneNumber);
    }

    public static boolean isTelPhoneNumber(String telPhoneNumber) {
        // Accepts mobile numbers as well: 13812345678 fails the fixed-line pattern, which needs a
        // leading 0 for more than 8 digits, but passes here.
        return matches(TEL_PHONE_NUMBER, telPhoneNumber) || checkPhoneNumber(telPhoneNumber);
    }

    /**
     * Whitespace anywhere fails, because the body is \S{8,20}.
     */
    public static boolean checkPassword(String password) {
        return matches(PASSWORD, password);
    }

    public static boolean checkIdCardNumber(String idCardNumber) {
        return matches(ID_CARD_NUMBER, idCardNumber);
    }

    /**
     * Same check as checkIdCardNumber under another name.
     */
    public static boolean isIdCardNum(String idCardNumber) {
        return checkIdCardNumber(idCardNumber);
    }

    public static boolean isBankCardNum(String bankCardNumber) {
        return matches(BANK_CARD_NUMBER, bankCardNumber);
    }

    public static boolean checkPostcode(String postcode) {
        return matches(POSTCODE, postcode);
    }

    public static boolean isLegalName(String name) {
        // The length bound lives here, not in the pattern. The middle dot counts toward it, e.g.
        // 阿·布 is 3 characters.
        return name != null && name.length() >= 2 && name.length() <= 30 && matches(LEGAL_NAME, name);
    }

    public static boolean isLegalContactName(String name) {
        // Same 2-to-30 bound. Separators between Latin parts count, so "Li Ming" is 7.
        return name != null && name.length() >= 2 && name.length() <= 30 && matches(LEGAL_CONTACT_NAME, name);
    }

    private static boolean matches(Pattern pattern, String value) {
        // Null gives false before the matcher is built, since Pattern.matcher throws on null.
        return value != null && pattern.matcher(value).matches();
    }
}
