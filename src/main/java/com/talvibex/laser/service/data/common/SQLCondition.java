/*
 * Contract for turning a column expression into a SQL WHERE fragment.
 */
package com.talvibex.laser.service.data.common;

public interface SQLCondition {
    String getConditionStr(String field);

}
