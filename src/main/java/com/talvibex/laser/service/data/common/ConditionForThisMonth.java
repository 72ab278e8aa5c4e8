package com.talvibex.laser.service.data.common;

/**
 * The condition for this month (type 5).
 */
public class ConditionForThisMonth implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "date_format(" + field + ",'%Y-%m') = date_format(now(),'%Y-%m')";
    }
}
