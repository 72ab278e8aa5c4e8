/*
 * Carries the inputs of one permission check as plain serializable properties; AuthService.check,
 * needCache and checkWeChart each take one. Nothing here validates or defaults a field, so an
 * unset one is passed on as null.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * What a permission check is asked about: the application, the request's servlet path and method, the session.
 */
public class AuthCheck implements Serializable {

	private static final long serialVersionUID = 3064219536741372853L;


	private String appKey;
	private String appName;
	/**
	 * Together with method, this describes the request as the pair a PermissonList entry's action
	 * and method describe.
	 */
	private String url;
	private String method;
	private UserSession userSession;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void setUserSession(UserSession userSession) {
		this.userSession = userSession;
	}

}
