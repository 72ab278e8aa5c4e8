/*
 * Builds the SQL text that limits a date column to the previous calendar month.
 */
package com.talvibex.laser.service.data.common;

/**
 * The condition for last month (type 6).
 */
public class ConditionForLastMonth implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        // Year-month strings are compared, so a run in January matches the previous December.
        return "date_format(" + field + ",'%Y-%m') = date_format(date_sub(now(), interval 1 month),'%Y-%m')";
    }
}
