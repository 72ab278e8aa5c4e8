/*
 * Resolves a StatisticRule by its rule ID.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.rules.StatisticRule;

public interface RuleFactory {

	public StatisticRule getRule(String ruleId);
}
