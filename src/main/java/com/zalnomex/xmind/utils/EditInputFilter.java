/*
 * Restricts an EditText to a non-negative number with at most two decimal places and no greater
 * than the maximum given. filter returns the text to insert: the source to accept it, an empty
 * string to reject it, or a replacement that corrects it.
 */
package com.zalnomex.xmind.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制EditText输入的最大值
 */
public class EditInputFilter implements InputFilter {
    public Double MAX_VALUE;
    public static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    Pattern numberPattern;

    public EditInputFilter(Double maxValue) {
        MAX_VALUE = maxValue;
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the leading digit of "5.3" would leave ".3", so "0" is put in its place,
            // giving "0.3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);
        //已经输入小数点的情况
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //只能输入一个小数点
                    return "";
                }
            }
            //小数点后如果大于POINTER_LENGTH位，不再输入
            int index = destText.indexOf(POINTER);
            // With "1.25" the point is at index 1 and 4 - 1 = 3 > 2, so typing after the point is
            // refused while digits before it are still accepted.
            if (destText.trim().length() - index > POINTER_LENGTH) {
                if (dstart > index) {
                    return "";
                }
            }

        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                //第一个字符如果是小数点，捕为0，重新输入小数
                if (POINTER.equals(sourceText) && dstart == 0) {
                    return "0.";
                }
                //不接受已0开头多个0的数字
                if ("0".equals(sourceText) && dstart == 0) {
                    return "0";
                }

                //如果0开头要手动添加‘.’，设置0开头连续输入不能超过2个
                if ("0".equals(destText) && "0".equals(sourceText) && dstart == 1) {
                    return ".0";
                }
            }
        }

        //验证输入金额的大小
        double sumText;
        try {
            // Splices the input into the current text at the edit range to get the value the edit
            // would produce, and input that doesn't form a valid number is refused.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > MAX_VALUE) {
            // Returning the text being replaced leaves the field unchanged, so with a maximum of
            // 100, typing 9 after "99" returns "" and 999 never appears.
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }

}
