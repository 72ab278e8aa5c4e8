/*
 * Builds a SQL predicate matching rows whose date part is today.
 */
package com.talvibex.laser.service.data.common;

public class ConditionForToday implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "date(" + field + ") = curdate()";
    }
}
