package com.talvibex.laser.service.data.common;

/**
 * Filters rows whose date falls in the calendar week before the current one.
 */
public class ConditionForLastWeek implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        // The week is taken of the date one week back, so the first week of a year matches the
        // last week of the year before.
        return "YEARWEEK(date_format(" + field + ",'%Y-%m-%d')) = YEARWEEK(DATE_SUB(now(), INTERVAL 1 WEEK))";
    }
}
