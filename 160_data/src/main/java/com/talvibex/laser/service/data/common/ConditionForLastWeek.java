package com.talvibex.laser.service.data.common;

/**
 * Filters rows whose date falls in the calendar week before the current one.
 */
public class ConditionForLastWeek implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        // Subtracting 1 from YEARWEEK across a year boundary gives, for example, 202500 rather
        // than the last week of 2024.
        return "YEARWEEK(date_format(" + field + ",'%Y-%m-%d')) = YEARWEEK(now())-1";
    }
}
