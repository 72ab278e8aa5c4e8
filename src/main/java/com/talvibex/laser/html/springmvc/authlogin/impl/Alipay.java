/*
 * Provider reporting the name "Alipay" whose URL, auth-code and user-info methods each return
 * null, so it yields no redirect, no code and no session.
 */
package com.talvibex.laser.html.springmvc.authlogin.impl;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.authlogin.ThirdpartauthServer;

import javax.servlet.http.HttpServletRequest;

public class Alipay implements ThirdpartauthServer {

	@Override
	public String getName() {
		return "Alipay";
	}

	@Override
	public String getWeChartUrl(String redirectUri, String state, String tenantCode) {
		return null;
	}

	@Override
	public String getauthcode(HttpServletRequest request) {
		return null;
	}

	@Override
	public UserSession getUserinfo(String tenantCode, String code) {
		return null;
	}

}
