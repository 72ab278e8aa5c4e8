/*
 * Base for expression-type check strategies: subclasses test an incoming value against variable
 * arguments, checkIncoming here always returns true, and the default-strategy factory returns
 * null.
 */
package com.talvibex.laser.service.route.matching.check;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.CheckStrategy;
import com.talvibex.laser.service.esb.core.support.ObjectSupport;

public abstract class AbstractExpressionCheck extends ObjectSupport implements CheckStrategy{
	private static final long serialVersionUID = -5498150275753905299L;

	public abstract boolean checkValue(Object incomingValue, Object...objects) throws ApiException;
	
	public boolean checkIncoming() {
		return true;
	}

	public static AbstractExpressionCheck getDefaultExpressionCheckStrategy(){
		return null;
	}

}
