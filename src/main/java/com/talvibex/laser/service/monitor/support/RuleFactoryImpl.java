/*
 * Looks rules up in an injected map from rule ID to StatisticRule; an unknown ID yields null.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.rules.StatisticRule;

import java.util.Map;

public class RuleFactoryImpl implements RuleFactory {

	private Map<String, StatisticRule> processors;

	@Override
	public StatisticRule getRule(String ruleId) {
		// processors must be set first, otherwise this throws NullPointerException.
		return processors.get(ruleId);
	}

	public Map<String, StatisticRule> getProcessors() {
		return processors;
	}

	public void setProcessors(Map<String, StatisticRule> processors) {
		this.processors = processors;
	}

}
