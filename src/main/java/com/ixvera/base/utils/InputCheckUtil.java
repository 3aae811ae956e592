/*
 * Validates form input: a password rule on length and character mix, and a mobile-number check
 * handed to StringUtils.
 */
package com.ixvera.base.utils;

/**
 * 输入校验
 */
public class InputCheckUtil {

    /**
     * 密码：6~12 位，只含字母和数字，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // The regex fixes the length at 6 to 12 and allows ASCII letters and digits only; the loop
        // then needs at least one of each, so "abcdef" and "123456" both fail.
        if (str == null || !str.matches("^[a-zA-Z0-9]{6,12}$")) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }
        return hasDigit && hasLetter;
    }

    /**
     * 手机号：11 位，1 开头，第二位 3~9
     */
    public static boolean checkPhoneNum(String phone) {
        return StringUtils.isMobileNO(phone);
    }
}
