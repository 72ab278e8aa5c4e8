/*
 * Works out which tenant a request belongs to, and holds a page's query string in SupDisUtil
 * between two requests. The tenant lookup tries the following sources in order: the session user,
 * a cookie, the "tmtenant" map matched against the URL, and the configured default. The answer is
 * written back as a cookie. saveCache and setCache build the same key, so setCache reads back the
 * string that saveCache stored.
 */
package com.talvibex.laser.html.springmvc.authlogin;

import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * request工具类
 */
public class RequestUtil {

	public static String getTenantCodeByURL(HttpServletRequest request, HttpServletResponse response, String group) {
		// getSession() creates a session if none exists; a logged-in user's tenant is returned at
		// once and no cookie is written.
		UserSession userSession = (UserSession) request.getSession().getAttribute(SpringMVCInterceptor.SESSION_KEY);
		if (userSession != null) {
			return userSession.getTenantCode();
		}
		String tenantCode = "";
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				// Matching ignores case and the last matching cookie wins; the group suffix keeps
				// tenants of different groups apart.
				if (cookie.getName().equalsIgnoreCase("tenantCode-" + group)) {
					tenantCode = cookie.getValue();
				}
			}
		}
		if (StringUtils.isNotBlank(tenantCode)) {
			return tenantCode;
		}

		String url = request.getRequestURL().toString();
		Map<String, String> map = SupDisUtil.getMapAll("tmtenant");
		for (String key : map.keySet()) {
			// The "list" entry is skipped; the first key in the map's iteration order found
			// anywhere in the URL decides, so with keys "ab" and "abc" either may win.
			if (!key.equals("list") && url.indexOf(key) >= 0) {
				tenantCode = map.get(key);
				break;
			}
		}

		if (StringUtils.isBlank(tenantCode)) {
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		}
		// Written even for the default value, so the next request stops at the cookie step.
		Cookie cookie = new Cookie("tenantCode-" + group, tenantCode);
		response.addCookie(cookie);
		return tenantCode;
	}

	/**
	 * Same lookup without the session check, using one cookie named "tenantCode" for all groups.
	 */
	public static String getTenantCodeByURL(HttpServletRequest request, HttpServletResponse response) {
		String tenantCode = "";
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equalsIgnoreCase("tenantCode")) {
					tenantCode = cookie.getValue();
				}
			}
		}
		if (StringUtils.isNotBlank(tenantCode)) {
			return tenantCode;
		}
		String url = request.getRequestURL().toString();
		Map<String, String> map = SupDisUtil.getMapAll("tmtenant");
		for (String key : map.keySet()) {
			if (!key.equals("list") && url.indexOf(key) >= 0) {
				tenantCode = map.get(key);
				break;
			}
		}

		if (StringUtils.isBlank(tenantCode)) {
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		}
		Cookie cookie = new Cookie("tenantCode", tenantCode);
		response.addCookie(cookie);
		return tenantCode;
	}

	public static String setCache(HttpServletRequest request) {

		// Key must be built exactly as in saveCache for the stored string to be found.
		String key = request.getRequestedSessionId() + ServletMain.getAppName() + request.getServletPath();
		String strquery = SupDisUtil.get(key);
		if (StringUtils.isNotBlank(strquery)) {
			// Deleted on read, so a second call for the same page returns null.
			SupDisUtil.del(key);
			return strquery;
		}
		return null;
	}

	public static void saveCache(HttpServletRequest request) {
		String key = request.getRequestedSessionId() + ServletMain.getAppName() + request.getServletPath();

		String strquery = request.getQueryString();
		if (StringUtils.isNotBlank(strquery)) {
			// Blank query strings are not stored; 200 is the expiry argument passed to SupDisUtil.
			SupDisUtil.set(key, strquery, 200);
		}

	}

}
