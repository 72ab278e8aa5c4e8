/*
 * Builds a SQL predicate matching rows whose year-week equals the current one.
 */
package com.talvibex.laser.service.data.common;

public class ConditionForThisWeek implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "YEARWEEK(date_format(" + field + ",'%Y-%m-%d')) = YEARWEEK(now())";
    }
}
