/*
 * Serves the front processing phase, code "1", with the base class's lookup and filtering; Spring
 * creates the three filter beans first, per @DependsOn.
 */
package com.talvibex.laser.service.esb.core.handler.finder.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;

import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * Description: 前置处理规则
 *
 */
@Service("phasePre1RuleFinder")
@DependsOn({ "phaseFilter", "protocolFilter","routeDireFilter" })
public class PhasePre1RuleFinder extends AbstractPhaseRuleFinder<RouteRule> {

	@Override
	public boolean isMatch(InvokeContext context) {
		// The chain asks this finder for rules only when this returns true.
		return "1".equals(context.getPhase());
	}
}
