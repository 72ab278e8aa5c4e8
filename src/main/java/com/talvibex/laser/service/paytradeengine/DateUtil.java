/*
 * Formats the first day of a month offset from today as yyyyMMdd.
 */
package com.talvibex.laser.service.paytradeengine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 计算今天之外相隔月的月份里的第一天
     * @param diffMonth - 如果传0则返回本月的第一天，-1则返回上个月的第一天，1则返回下个月的第一天
     * @return 该月第一天，格式yyyyMMdd
     */
    public static String getDate(int diffMonth) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, diffMonth);
        // Set after the month shift, so any day clamping is overwritten: from the 31st with
        // diffMonth 1, the result is still the next month's first.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(date);
    }
}
