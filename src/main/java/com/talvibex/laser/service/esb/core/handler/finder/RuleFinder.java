package com.talvibex.laser.service.esb.core.handler.finder;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;

import java.util.List;

/**
 * Finds the route rules of one phase for a request.
 */
public interface RuleFinder<T> {

	/**
	 * @return true when this finder serves the context's phase
	 */
	boolean isMatch(InvokeContext context);

	List<RouteRule> findRules(InvokeContext context);
}
