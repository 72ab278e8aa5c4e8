/*
 * Maps integer period codes to shared SQLCondition instances built once at class load, so callers
 * choose a date filter by number instead of by class.
 */
package com.talvibex.laser.service.data.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConditionFactory {
    /**
     * Filled only by the static block below and only read afterwards.
     */
    private static Map<Integer, SQLCondition> conditionMap = new ConcurrentHashMap<Integer, SQLCondition>();
    static {
        conditionMap.put(1, new ConditionForToday());
        conditionMap.put(2, new ConditionForYesterday());
        conditionMap.put(9, new ConditionForCurdateFor7());
        conditionMap.put(10, new ConditionForCurdateFor30());
        conditionMap.put(3, new ConditionForThisWeek());
        conditionMap.put(4, new ConditionForLastWeek());
        conditionMap.put(5, new ConditionForThisMonth());
        conditionMap.put(6, new ConditionForLastMonth());
    }

    /**
     * Returns null for any unregistered code, such as 0, 7 or 8, and hands the same instance to
     * every caller.
     */
    public static SQLCondition getCondition(int type) {
        SQLCondition condition = conditionMap.get(type);
        return condition;
    }
}
