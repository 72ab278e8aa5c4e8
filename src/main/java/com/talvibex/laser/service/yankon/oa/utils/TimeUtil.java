/*
 * Reformats a "yyyy-MM-dd" string as "yyyy-MM-dd HH:mm:ss" with the time part "00:00:00". Because
 * SimpleDateFormat is not thread-safe, both shared formatters are used only inside the
 * synchronized method.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtil {

    private static SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat FUUL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * 将yyyy-MM-dd格式时间转换为yyyy-MM-dd HH:mm:ss格式字符串
     *
     * @param targetTimeStr
     * @return
     */
    public static synchronized String shortTransfersFull(String targetTimeStr) throws ParseException {
        // parse reads from the start of the string and ignores trailing text; unparseable input
        // throws ParseException.
        return FUUL_DATE_FORMAT.format(SHORT_DATE_FORMAT.parse(targetTimeStr));
    }
}
