package com.talvibex.laser.service.potential.utils.date;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * Date texts of the margin bills.
 */
public class DateUtils {

    /** The current month as yyyyMM, the period form of the HD82 balances. */
    public static String currentYearMonth() {
        return YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
    }
}
