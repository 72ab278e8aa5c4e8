package com.talvibex.laser.html.springmvc.interceptor;

import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.core.auth.AuthBean;
import com.talvibex.laser.html.core.auth.AuthCheck;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.local.AuthThreadLocal;
import com.talvibex.laser.html.local.GlobalHandlerMethodLocal;
import com.talvibex.laser.html.local.HandlerMethodLocal;
import com.talvibex.laser.html.springmvc.authlogin.RequestUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * The permission check of every page: the session (or the sign-in token cookie) is checked by the
 * AuthService against the permission caches; a page open to all or one the user may open goes
 * on, otherwise the browser is sent to the sign-in page (not signed in), to /noresource (no
 * permission entry for the url) or to /noper (no permission).
 */
public class SpringMVCInterceptor extends BaseSpringMVCIntercepter {

	private static final String sys_code = "SpringMVCInterceptor";

	/** the HttpSession attribute of the signed-in user (UserSession) */
	public static final String SESSION_KEY = "userSession";

	/** the cookie of the sign-in token ("tokenkey-<group>") */
	public static final String Tokenkey = "tokenkey";

	/** the parameter / session attribute of the page to return to */
	public static final String REBACK_URL = "rebackUrl";

	/** the sign-in page */
	public static final String LOGIN_URL = "/web/mi/mlogin/login";

	@Autowired
	private AuthService authService;

	/** the checks of other parts that run after a passed check, given the session as handler */
	private List<ExtendInterceptor> extendInterceptors;

	public void setExtendInterceptors(List<ExtendInterceptor> extendInterceptors) {
		this.extendInterceptors = extendInterceptors;
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (!(handler instanceof HandlerMethod)) {
			return true;
		}
		HandlerMethod handlerMethod = (HandlerMethod) handler;
		GlobalHandlerMethodLocal.set(handlerMethod);
		// Only a handler that renders a view is kept for the view (layout) and the exception
		// handler; a JSON handler's error is answered as JSON.
		if (handlerMethod.getMethodAnnotation(ResponseBody.class) == null
				&& handlerMethod.getBeanType().getAnnotation(ResponseBody.class) == null) {
			HandlerMethodLocal.set(handlerMethod);
		}
		UserSession userSession = getSessionUser(request, response);
		AuthCheck authCheck = new AuthCheck();
		authCheck.setAppKey(ServletMain.getAppKey());
		authCheck.setAppName(ServletMain.getAppName());
		authCheck.setMethod(request.getMethod());
		authCheck.setUrl(request.getServletPath());
		authCheck.setUserSession(userSession);
		AuthBean authBean = authService.check(authCheck);
		if (null == authBean) {
			redirect(request, response, "/noresource");
			afterCompletion(request, response, handler, null);
			return false;
		}
		AuthThreadLocal.set(authBean);
		String flag = authBean.getFlag();
		if (AuthBean.anthFlag_ok.equals(flag)) {
			if (null != extendInterceptors) {
				for (ExtendInterceptor extendInterceptor : extendInterceptors) {
					extendInterceptor.customerHandle(request, response, userSession);
				}
			}
			return true;
		}
		if (AuthBean.anthFlag_nl.equals(flag)) {
			String back = request.getServletPath();
			if (StringUtils.isNotBlank(request.getQueryString())) {
				back = back + "?" + request.getQueryString();
			}
			redirect(request, response, LOGIN_URL + "?" + REBACK_URL + "=" + URLEncoder.encode(back, "UTF-8"));
		} else if (AuthBean.anthFlag_np.equals(flag)) {
			redirect(request, response, "/noper");
		} else {
			redirect(request, response, "/noresource");
		}
		logger.info(sys_code + ".preHandle", request.getServletPath() + ":" + flag);
		afterCompletion(request, response, handler, null);
		return false;
	}

	/**
	 * The session's user; without one, a sign-in token cookie of this application's group is
	 * checked by the sign-in service and its user kept in the session.
	 */
	private UserSession getSessionUser(HttpServletRequest request, HttpServletResponse response) {
		UserSession userSession = (UserSession) request.getSession().getAttribute(SESSION_KEY);
		if (null != userSession) {
			return userSession;
		}
		String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
		String token = CookieUtil.getCookie(request, Tokenkey, group);
		if (StringUtils.isBlank(token)) {
			return null;
		}
		try {
			userSession = authService.checkOauth(token, ServletMain.getAppName(), RequestUtil.getTenantCodeByURL(request, response));
		} catch (Exception e) {
			logger.error(sys_code + ".checkOauth", e);
			return null;
		}
		if (null != userSession) {
			request.getSession().setAttribute(SESSION_KEY, userSession);
		}
		return userSession;
	}

	private void redirect(HttpServletRequest request, HttpServletResponse response, String path) throws Exception {
		response.sendRedirect(getRequestservice(request) + request.getContextPath() + path);
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
		AuthThreadLocal.remove();
		GlobalHandlerMethodLocal.remove();
		HandlerMethodLocal.remove();
	}
}
