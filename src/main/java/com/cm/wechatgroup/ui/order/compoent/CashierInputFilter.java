/*
 * Checks each edit of an amount field against the rules in its comment and against
 * Integer.MAX_VALUE. Returning sourceText accepts the edit, and returning "" drops the inserted
 * text. Returning dest.subSequence(dstart, dend) puts the replaced span back, so the field is left
 * unchanged.
 */
package com.cm.wechatgroup.ui.order.compoent;

import android.text.InputFilter;
import android.text.Spanned;

import com.cm.wechatgroup.utils.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入金额过滤器，逻辑：
 * 1、是否包含小数点：Y-N
 * 2、最多输入两位小数
 * 3、不能重复输入.,并且不能在第一位输入点
 * 4、没有小数点情况下，不能以0开头
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches a whole string made only of digits and points, in any count, the empty string
     * included. matches() is applied to the full source, not just start..end.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source, and returning "" lets them through unchanged.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，输入小数点无效。第一个字符不能输出点
        if (destText.contains(POINTER)) {
            //先验证是否符合规则
            if (!matcher.matches()) {
                return "";
            } else {
                //再验证，如果当前输入的也是小数点，无效果
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                // Measured from the end of the edit, not from the digits after the point. With
                // dest "1.23" and the cursor at 4, 4 - 1 = 3 > 2, so the digit is refused; with
                // dest "1.2" at position 3, 3 - 1 = 2 passes.
                if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    // 最多输入两位小数
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                //在第一位输入小数点
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // While the whole field is "0", only a point is accepted, so "05" cannot be formed
                // but "0." can.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        // Refuses text that is not a number or is above Integer.MAX_VALUE, checked on the text as it
        // would be after this edit.
        try {
            if (Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend)) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);//筛选出原来的
            }
        } catch (NumberFormatException e) {
            // Text that does not parse is refused the same way, for example "1.2.3" pasted into a
            // field that has no point.
            return dest.subSequence(dstart, dend);
        }
//dest 是原来的字符串
        return sourceText;
    }
}
