/*
 * Checks phone numbers by format only. A number is accepted when it matches either the mainland
 * mobile pattern or the Hong Kong pattern.
 */
package com.zalnomex.xmind.utils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 手机号码验证
 */
public class PhoneFormatCheckUtils {
    /**
     * 验证是否为有效的手机号码(本方法兼容中国大陆和香港的手机号)
     *
     * @param phoneNumber
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isPhoneLegal(String phoneNumber)
            throws PatternSyntaxException {
        return isChinaPhoneLegal(phoneNumber) || isHKPhoneLegal(phoneNumber);
    }

    /**
     * 验证是否为有效的中国大陆手机号码，只验证了手机号码的格式
     *
     * @param phoneNumber
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isChinaPhoneLegal(String phoneNumber) throws PatternSyntaxException {
        // Eleven digits: a three-digit prefix from the listed ranges, then eight digits.
        // 13812345678 matches, but 15412345678 does not because 154 is excluded. Spaces and
        // country codes are not allowed.
        String pattern = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(14[0-9])|199)\\d{8}$";
        return Pattern.compile(pattern).matcher(phoneNumber).matches();
    }

    /**
     * 验证是否为有效的香港手机号码， 验证规则如下 只验证了手机号码的格式开头只能是5,6,8,9这四中类型
     *
     * @param phoneNumber
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isHKPhoneLegal(String phoneNumber) throws PatternSyntaxException {
        // Exactly eight digits starting with 5, 6, 8 or 9, so 91234567 matches and 71234567 does
        // not. A null number throws NullPointerException from matcher.
        String pattern = "^(5|6|8|9)\\d{7}$";

        return Pattern.compile(pattern).matcher(phoneNumber).matches();
    }
}
