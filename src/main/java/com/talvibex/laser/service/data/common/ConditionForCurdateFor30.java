/*
 * Builds a SQL predicate matching rows dated from thirty days before today onward.
 */
package com.talvibex.laser.service.data.common;

public class ConditionForCurdateFor30 implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "DATE_SUB(CURDATE(), INTERVAL 30 DAY) <= date(" + field + ")";
    }
}
