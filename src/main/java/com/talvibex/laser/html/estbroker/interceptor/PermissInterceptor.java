/*
 * Sends the user to the profile-completion page unless the handler argument is a UserSession whose
 * phone and real name are both non-empty. The redirect carries the original servlet path and query
 * string in a nextRedirect parameter.
 */
package com.talvibex.laser.html.estbroker.interceptor;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.ExtendInterceptor;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/***
 * 权限拦截器
 */
public class PermissInterceptor extends ExtendInterceptor {

	@Override
	public void customerHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		
		// Base of the redirect URL: the value of getRequestservice followed by the context path,
		// so the target stays inside this application.
		String projectServer = getRequestservice(request) + request.getContextPath();
		UserSession user = null;
		if(handler != null && handler instanceof UserSession) {
			user = (UserSession) handler;
		}
		if(user != null && !StringUtils.isEmpty(user.getUserPhone()) && !StringUtils.isEmpty(user.getUserRelname())) {
			
		}else {
			// 跳转到完善信息页面
			String servletPath = request.getServletPath();
			String queryString = request.getQueryString();
			// 替换&
			if(!StringUtils.isEmpty(queryString) && queryString.indexOf("=") > 0) {
				queryString = queryString.replaceAll("\\&", "%26");
				servletPath = servletPath+"%3F"+queryString;
			}
			servletPath = projectServer + "/web/estbroker/usercenter/redirect_perfectinfo_h5?nextRedirect="+servletPath;
			response.sendRedirect(servletPath);	
		}
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object object) throws Exception {
		return false;
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
	}
	
	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object object, Exception e) throws Exception {
	}

}
