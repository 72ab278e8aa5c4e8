/*
 * Builds a SQL predicate matching rows dated from seven days before today onward.
 */
package com.talvibex.laser.service.data.common;

public class ConditionForCurdateFor7 implements SQLCondition {
    @Override
    public String getConditionStr(String field) {
        return "DATE_SUB(CURDATE(), INTERVAL 7 DAY) <= date(" + field + ")";
    }
}
