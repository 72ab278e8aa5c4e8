package com.talvibex.laser.service.esb.core.router;

/**
 * Marks the checks that compare request values with product model values during model routing.
 */
public interface CheckStrategy {

	/**
	 * How a model parameter is checked: its value against the request value (VALUE), or an
	 * expression evaluated over the request (EXPRESSION).
	 */
	enum StrategyType {
		VALUE, EXPRESSION
	}
}
