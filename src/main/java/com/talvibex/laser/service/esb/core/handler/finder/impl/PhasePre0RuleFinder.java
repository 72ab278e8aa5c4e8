/*
 * Serves the front receive phase, code "0", with the base class's lookup and filtering; Spring
 * creates the three filter beans first, per @DependsOn.
 */
package com.talvibex.laser.service.esb.core.handler.finder.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;

import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * Description: 前置接收规则
 *
 */
@Service("phasePre0RuleFinder")
@DependsOn({ "phaseFilter", "protocolFilter","routeDireFilter" })
public class PhasePre0RuleFinder extends AbstractPhaseRuleFinder<RouteRule> {

	@Override
	public boolean isMatch(InvokeContext context) {
		// The chain asks this finder for rules only when this returns true.
		return "0".equals(context.getPhase());
	}
}
