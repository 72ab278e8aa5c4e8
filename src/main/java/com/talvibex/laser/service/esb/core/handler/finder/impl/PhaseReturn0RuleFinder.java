/*
 * Serves the post-processing phase with the base class's lookup and filtering; Spring creates the
 * three filter beans first, per @DependsOn.
 */
package com.talvibex.laser.service.esb.core.handler.finder.impl;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;

import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

/**
 * Description: 后置处理规则
 *
 */
@Service("phaseReturn0RuleFinder")
@DependsOn({ "phaseFilter", "protocolFilter","routeDireFilter" })
public class PhaseReturn0RuleFinder extends AbstractPhaseRuleFinder<RouteRule> {
	@Override
	public boolean isMatch(InvokeContext context) {
		// Matches phase code "4", so this finder's rules are gathered only for that phase.
		return "4".equals(context.getPhase());
	}
}
