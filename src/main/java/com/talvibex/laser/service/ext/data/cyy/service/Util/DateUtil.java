package com.talvibex.laser.service.ext.data.cyy.service.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date texts of the meal platform's pay notice (DataCyyMeituanServiceImpl.payNotice).
 */
public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** the date in the pattern given, yyyy-MM-dd HH:mm:ss without one; null for no date */
    public static String getStringByDate(Date date, String pattern) {
        if (null == date) {
            return null;
        }
        return new SimpleDateFormat(null == pattern ? DEFAULT_PATTERN : pattern).format(date);
    }
}
