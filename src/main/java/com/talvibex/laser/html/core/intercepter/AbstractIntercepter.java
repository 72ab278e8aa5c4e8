package com.talvibex.laser.html.core.intercepter;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Base of the web layer's Spring MVC interceptors, with a logger named after the concrete class.
 */
public abstract class AbstractIntercepter implements HandlerInterceptor {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
}
