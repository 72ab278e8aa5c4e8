/*
 * Finds a method's parameter names with Spring's LocalVariableTableParameterNameDiscoverer, which
 * reads them from class-file debug information; one shared discoverer serves every call, and the
 * private constructor blocks instantiation.
 */
package com.talvibex.laser.service.esb.core.support;

import java.lang.reflect.Method;

import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;

public class ParamNameUtil {
	
	private ParamNameUtil() {
	}

	private final static ParameterNameDiscoverer parameterNameDiscoverer = new LocalVariableTableParameterNameDiscoverer();
	
	public static String[] getParameterNames(final Method method) {
		
		return parameterNameDiscoverer.getParameterNames(method);
	}


}
