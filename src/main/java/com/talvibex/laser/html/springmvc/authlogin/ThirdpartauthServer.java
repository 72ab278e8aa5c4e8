/*
 * Contract for an external login provider: it builds its authorization URL, reads an auth code
 * from a request, and exchanges that code for a UserSession.
 */
package com.talvibex.laser.html.springmvc.authlogin;

import com.talvibex.laser.html.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

/**
 * 对接外部系统
 */
public interface ThirdpartauthServer {
    String getName();
    String getWeChartUrl(String type,String url,String tenantCode);

	String getauthcode(HttpServletRequest request);

	UserSession getUserinfo(String tenantCode,String code);
}
