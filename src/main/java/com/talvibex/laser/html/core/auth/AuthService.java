package com.talvibex.laser.html.core.auth;

import java.util.List;

/**
 * The web layer's permission service: the checks SpringMVCInterceptor runs on every page, the
 * permission and menu caches they read, and the session checks of a sign-in token.
 */
public interface AuthService {

	/** the check of one request: flag ok, nr (no resource), nl (not signed in) or np (no permission) */
	AuthBean check(AuthCheck authCheck);

	/** loads the permissions and their url entries into the cache */
	void loadPermissonCache();

	void rePermissonLoadCache();

	/** the top menus */
	List<MenuBean> navQuery();

	/** the child menus of a menu */
	List<MenuBean> makeMenu(String menuParentCode);

	void reMenuLoadCache();

	void reNavMenuLoadCache();

	/** the session of a sign-in token, or null when the token is not alive */
	UserSession checkOauth(String token, String appmanagerIcode, String tenantCode);

	/** whether the page of the request may be served from the page cache */
	boolean needCache(AuthCheck authCheck);

	void reloadUserSession(String tokenId, String key, String value);

	PermissonList checkWeChart(AuthCheck authCheck);

	String registWeChart(UserSession user);

	String loginWeChart(String userName, String tenantCode);
}
