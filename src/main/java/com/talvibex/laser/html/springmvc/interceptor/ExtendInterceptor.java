/*
 * Abstract SpringMVCInterceptor whose subclasses implement customerHandle with the request,
 * response and handler.
 */
package com.talvibex.laser.html.springmvc.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ExtendInterceptor extends SpringMVCInterceptor{
	
	public abstract void customerHandle(HttpServletRequest request, HttpServletResponse response,Object handler) throws Exception;

}
