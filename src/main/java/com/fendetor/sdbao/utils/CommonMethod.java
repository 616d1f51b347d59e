/*
 * Holds unrelated static helpers: a click-debounce check sharing one static timestamp, AES
 * encryption with Base64 output, GBK byte length, number formatting in units of ten thousand, a
 * daily check against a stored time, date formatting, and regex checks for names and mobile
 * numbers.
 */
package com.fendetor.sdbao.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.zenvotia.common.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonMethod {
    /**
     * Shared by every caller of isSlowFastDoubleClick, so a click in one place can reject a click
     * elsewhere within the window.
     */
    private static long lastClickTime;
    private final static long FAST_CLICK_TIME = 1200;

    /**
     * 两次点击间隔在{@link #FAST_CLICK_TIME}毫秒内则为快速双击
     *
     * @return 是否快速双击
     */
    public static boolean isSlowFastDoubleClick() {
        //获取当前时间
        long currentTime = System.currentTimeMillis();
        //判断点击时间间隔是否小于允许间隔
        if (0 < (currentTime - lastClickTime) && (currentTime - lastClickTime) < FAST_CLICK_TIME) {
            // The timestamp is not refreshed on a rejected click, so clicks at t, t+1000 and
            // t+1300 ms give false, true, false, because the third is measured from t.
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    public static String aesEncrypt(String content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // The key's UTF-8 bytes must be 16, 24 or 32 long for AES; any other length makes init
            // fail, and every failure is rethrown as IllegalArgumentException, while null is
            // returned only for empty input.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] doFinal = cipher.doFinal(content.getBytes("utf-8"));
            return Base64.encodeToString(doFinal, Base64.DEFAULT).trim();
        } catch (Exception e) {
            throw new IllegalArgumentException("aes encrypt error", e);
        }
    }


    public static int getStringLength(String str) {
        int len = 0;
        try {
            // In GBK each Chinese character takes two bytes and each ASCII character one, so "ab中"
            // counts as 4; if encoding fails, the char count is used instead.
            len = str.getBytes("GBK").length;
        } catch (Exception e) {
            len = str.length();
            e.printStackTrace();
        }
        return len;
    }


    /**
     * Below 10000 the number is returned as is; otherwise it is divided by 10000, formatted to two
     * decimals, and zero decimals are dropped: 12345 gives "1.23万", 12000 gives "1.2万" and 10000
     * gives "1万".
     */
    public static String getTenThousandOfANumber(int number) {
        if (number < 10000) return String.valueOf(number);
        double resultNumber = (double) number / 10000;
        DecimalFormat df = new DecimalFormat("#.00");

        String formatNumber = df.format(resultNumber);
        String[] strings = formatNumber.split("\\.");

        if (strings != null && strings.length > 1) {
            if ("00".equals(strings[1])) {
                return strings[0] + "万";
            }
            if ('0' == strings[1].charAt(1)) {
                return strings[0] + "." + strings[1].charAt(0) + "万";
            }
            return formatNumber + "万";
        }
        return formatNumber + "万";
    }

    public static boolean isCurrentOneDay() {
        long textOldTime = SpUtils.getInstance().initSp("file_main_update").getLongData("key_main_update", 0L);
        // True once 86,400,000 ms (24 hours) have passed since the stored time, and also when
        // nothing was stored, since the default is 0.
        return System.currentTimeMillis() - textOldTime >= 86400000L;
    }

    /**
     * Keeps one decimal without trimming: 12345 gives "1.2万" and 10000 gives "1.0万".
     */
    public static String getTenThousandOfANumberOne(int number) {
        if (number < 10000) return String.valueOf(number);
        double resultNumber = (double) number / 10000;
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(resultNumber) + "万";
    }


    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 验证姓名是否合法，2个字符以上
     *
     * @return 是否合法
     */
    public static boolean verifyNameIsLegal(String name) {

        // Both alternatives need at least two characters and allow '.', '·' and '•', but a name
        // must lie wholly in the range U+2E80 to U+FE4F or be wholly Latin letters, so mixed names
        // fail.
        String reg = "(^[\\u2E80-\\uFE4F.·•]{2,}$)|(^[a-zA-Z.·•]{2,}$)";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * 判断是否为手机号
     *
     * @param mobiles 手机号字符串
     * @return 是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // Needs exactly 11 digits: a leading 1, a second digit from 3 to 9 and nine more, so
        // "13800000000" matches and "12800000000" does not.
        String telRegex = "^1(3[0-9]|4[0-9]|5[0-9]|6[0-9]|7[0-9]|8[0-9]|9[0-9])\\d{8}$";
        return mobiles.matches(telRegex);
    }

}
