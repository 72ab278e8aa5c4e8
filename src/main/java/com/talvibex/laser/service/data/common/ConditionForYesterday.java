/*
 * Builds a SQL predicate matching rows dated exactly one day before today.
 */
package com.talvibex.laser.service.data.common;

public class ConditionForYesterday implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "TO_DAYS( NOW( ) ) - TO_DAYS( " + field + " ) = 1";
    }
}
