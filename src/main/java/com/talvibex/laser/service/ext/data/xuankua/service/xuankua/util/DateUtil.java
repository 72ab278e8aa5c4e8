/*
 * Renders the current moment as a yyyy-MM-dd HH:mm:ss string in the JVM's default time zone.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The api's timestamp field (DataXuankuaServiceImpl.getCommon).
 */
public class DateUtil {

    public static String getCurFullTimestampStr() {
        // A new formatter is built on each call, because SimpleDateFormat is not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
