/*
 * Checks an identity number of 18 characters, or of 15, which the constructor first widens to 18
 * by inserting 19 after the first six and appending a computed check character. isValid requires
 * 17 digits and a last character equal to computeCheckCode of them. It also requires a birth date
 * in characters 7 to 14 that parses, lies between birthdayCutoff and now, and formats back to the
 * same text. The result is cached in valid.
 */
package com.galtavex.box.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证验证
 */

public final class IdCardValidator {

    /**
     * 身份证号码
     */
    private String idNumber;

    /**
     * 是否符合身份证号码的编码规则
     */
    private Boolean valid = null;

    /**
     * 身份证出生日期
     */
    private Date birthday = null;

    /**
     * 身份证号码的校验码校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 各位置上的权重分值
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // 考虑作用范围，在本类定义的出生日期的最小值
    private static final Date birthdayCutoff = new Date(-2209017600000L); // 1900/01/01

    /**
     * 身份证号码的构造方法
     *
     * @param idNumber 正文中的身份证号码
     */
    public IdCardValidator(String idNumber) {
        if (idNumber != null) {
            idNumber = idNumber.trim();
            if (15 == idNumber.length()) { // 校验和进行转换
                StringBuilder sb = new StringBuilder(18);
                sb.append(idNumber.substring(0, 6)); // 地址编码
                sb.append("19"); // 年份修正
                sb.append(idNumber.substring(6)); // 生日及最后3位
                // At this point sb holds exactly 17 characters (6 + 2 + 9), the length
                // computeCheckCode reads.
                sb.append(computeCheckCode(sb)); // 末位校验值
                idNumber = sb.toString();
            }
        }

        this.idNumber = idNumber;
    }

    public boolean isValid() {
        // Computed once; later calls return the cached result, as idNumber is fixed after
        // construction.
        if (valid == null) {
            // 校验基本形式，数字字符的数量等于18
            boolean validate = idNumber != null && 18 == idNumber.length();
            // Only the first 17 characters must be digits; the 18th must match the computed check code.
            for (int i = 0; validate && (i < 17); ++i) { // 前17位都是阿拉伯数字[0-9]
                char c = idNumber.charAt(i);
                validate = c >= '0' && c <= '9';
            }
            // Compared case-insensitively, so a lowercase x matches the X in CHECK_CODES.
            validate = validate && computeCheckCode(idNumber) == Character.toUpperCase(idNumber.charAt(17));

            // Any failure in here, including a null idNumber or one too short for the date
            // substring, ends as false instead of propagating.
            try {
                // 尝试将第7~14位作为年月日解析
                final Date pBirthday = this.parseBirthday();
                // 检查年月日是否合理，且不能来自未来
                validate = validate && pBirthday.before(new Date());
                validate = validate && pBirthday.after(birthdayCutoff);
                final String pBirthdayD = this.getBirthdayText();
                // Lenient parsing rolls an impossible day, such as day 30 of month 02, into the
                // next month, so the reformatted text differs and the equality below fails.
                final String pCloneD = dateFormat().format(pBirthday);
                // 检查生日日期是否正确
                validate = validate && pBirthdayD.equals(pCloneD);
            } catch (Exception ignored) {
                validate = false;
            }
            this.valid = validate;
        }

        return this.valid;
    }

    /**
     * 解析生日日期
     *
     * @return 第7~14位编码对应的日期
     */
    private Date parseBirthday() {
        if (birthday == null) {
            try {
                birthday = dateFormat().parse(getBirthdayText());
            } catch (Exception e) {
                // The parse error becomes a RuntimeException, which isValid catches.
                throw new RuntimeException("身份证的出生日期无效");
            }
        }
        // 因为Date对象是可变对象
        return new Date(birthday.getTime());
    }

    /**
     * 现实生日子字符串的私有方法
     *
     * @return 第7~14位编码对应的字符串
     */
    private String getBirthdayText() {
        return idNumber.substring(6, 14);
    }

    /**
     * 生日的格式化器
     *
     * @return YYYYMMDD格式的时间占位符
     */
    private static SimpleDateFormat dateFormat() {
        // A new formatter per call, so no SimpleDateFormat instance is shared between calls.
        return new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * 加权求和并计算校验码 <br/>
     * 加权因子为 <i>7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2</i><br/>
     * 校验码对应值为 <i>1 0 X 9 8 7 6 5 4 3 2</i>
     *
     * @param seventeen 身份证号码的前17位
     * @return 指定身份证号码的校验码
     */
    private static char computeCheckCode(CharSequence seventeen) {
        int sum = 0;
        for (int i = 0; i < 17; ++i) {
            char c1 = seventeen.charAt(i); // 第i位字符
            int n1 = c1 - '0'; // 转换成对应的数字
            int weighted = n1 * WEIGHTS[i]; // 加权
            sum += weighted; // 累加
        }

        // 按模11计算
        int i = Math.floorMod(sum, 11);

        return CHECK_CODES[i]; // 返回对应值
    }
}
