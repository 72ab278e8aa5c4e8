/*
 * Holds the map from rule id to the point it monitors, which the engine iterates in execute.
 */
package com.talvibex.laser.service.monitor.engine;

import com.talvibex.laser.service.monitor.support.Point;

import java.util.Map;

public class RuleContext {

    private Map<String, Point> ruleIds;

    public Map<String, Point> getRuleIds() {

        return ruleIds;
    }

    public void setRuleIds(Map<String, Point> ruleIds) {

        this.ruleIds = ruleIds;
    }

}
