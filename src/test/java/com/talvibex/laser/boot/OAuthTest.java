package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;
import com.talvibex.laser.service.oauthserver.token.cache.OAuthTokenCacheImpl;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * The OAuth server (387_oauthserver, 388_impl, os.oauthserver.*) through the router: login configs,
 * environments, tokens and rights, the login against the users, the token check, session reload,
 * logout, and the poll thread that logs out expired tokens. Every test uses a tenant and product
 * of its own.
 */
class OAuthTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();
	private final String app = "app" + System.nanoTime();

	/**
	 * The tokens, sessions and login records are read from the cache, whose local copy follows
	 * Redis every 5 minutes unless the key's "synctimer" setting says -1 (always read Redis), as a
	 * logout must be seen at once: the tests set it.
	 */
	@BeforeEach
	void readTokensFromRedis() {
		for (String key : List.of("OsOauthToken-pro", "UserSession_key", "TokenLogin_pk", "UmQualityProapp-list")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	/** POSTs the parameters as a JSON body (the form entry takes app_id only from the request attribute) */
	private String callJson(String code, Object... kv) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String body = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new HttpEntity<>(json(bean(kv)), headers), String.class);
		return null == body ? "" : body;
	}

	/** a login config of this test's product: users from um.user.queryUmuserCheck, group "g" */
	private void config() {
		call("os.oauthserver.saveOAuthConfig", "osOAuthConfigDomain", bean("tenantCode", tenant, "proappCode", app,
				"oauthConfigTime", 600, "oauthConfigLoginurl", "um.user.queryUmuserCheck",
				"appmanageAppkeyMp", "up.permis.queryMuserPermissionDetailMap", "appmanageGroup", "g",
				"oauthConfigIndexurl", "/index", "osOAuthConfigListList", List.of(bean("oauthConfigTime", 600, "oauthConfigTokenplo", "1"))));
	}

	/** a session as the login keeps it: token issued by the cache's own getSessionbyType (type 0: always a new one) */
	private UserSessionBean session(String user, String expireIn) {
		UserSessionBean s = new UserSessionBean();
		s.setFlag(true);
		s.setUserId(7);
		s.setUserCode(user);
		s.setUserName(user);
		s.setUserRelname("Ann");
		s.setTenantCode(tenant);
		s.setProappCode(app);
		s = OAuthTokenCacheImpl.getInstance().getSessionbyType(s, "pc", "0", expireIn);
		OAuthTokenCacheImpl.getInstance().setUserSession(s.getTicketTokenid() + "-g", s);
		OAuthTokenCacheImpl.getInstance().setTokenExit(user, tenant, "pc", s.getTicketTokenid());
		return s;
	}

	private Map<String, Object> validate(String token) throws Exception {
		return map(callJson("os.oauthserver.saasValidateToken", "oauthTokenToken", token, "app_id", app, "tenantCode", tenant));
	}

	@Test
	void configIsSavedWithItsRowsAndCachedForTheLogin() throws Exception {
		config();
		Map<String, Object> all = map(call("os.oauthserver.getOAuthConfigAll", "tenantCode", tenant, "proappCode", app));
		assertEquals("um.user.queryUmuserCheck", all.get("oauthConfigLoginurl"));
		assertNotNull(all.get("oauthConfigCode"));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> rows = (List<Map<String, Object>>) all.get("osOAuthConfigListReDomainList");
		assertEquals(all.get("oauthConfigCode"), rows.get(0).get("oauthConfigCode"));
		// the login page is built for a known client, refused for another
		assertTrue(call("os.oauthserver.getLoginPage", "uri", "/cb", "browType", "pc", "clientId", app, "tenantCode", tenant)
				.contains("os.oauthserver.validateLogin"));
		assertEquals("非法客户端", call("os.oauthserver.getLoginPage", "uri", "/cb", "browType", "pc", "clientId", "none", "tenantCode", tenant));
		assertEquals("ProappCode为空;", error(call("os.oauthserver.saveOAuthConfig", "osOAuthConfigDomain",
				bean("tenantCode", tenant))).get("subMsg"));
	}

	@Test
	void environmentConfigFallsBackToAllProducts() throws Exception {
		String env = call("os.oauthserver.saveOAuthEnv", "osOAuthEnvDomain", bean("tenantCode", tenant, "oauthEnvMat", "https?://test.*"));
		call("os.oauthserver.saveOAuthEnvconfig", "osOAuthEnvconfigDomain", bean("tenantCode", tenant, "oauthEnvCode", env, "proappCode", "all"));
		List<?> found = (List<?>) read(call("os.oauthserver.queryOAuthEnvconfigByEnvCode", "tenantCode", tenant, "oauthEnvCode", env, "proappCode", app));
		assertEquals(1, found.size());
		assertEquals("OauthEnvMat为空;", error(call("os.oauthserver.saveOAuthEnv", "osOAuthEnvDomain",
				bean("tenantCode", tenant))).get("subMsg"));
	}

	@Test
	void anAuthorisedCodeGivesItsTokenOnce() throws Exception {
		String code = "C" + System.nanoTime();
		String id = call("os.oauthserver.saveOAuthToken", "osOAuthTokenReDomainBean", bean("tenantCode", tenant, "oauthTokenToken", "TK" + code,
				"oauthTokenCode", code, "oauthTokenAppKey", app, "oauthTokenUserAccount", "7", "oauthTokenExpireIn", 600,
				"oauthTokenState", 1, "oauthTokenUpdateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "dataState", 1));
		assertEquals("success:" + code, call("os.oauthserver.validateAuthorize", "foreignType", "3", "foreignKey", "A1,A2", "code", code,
				"url", "/cb", "clientId", app, "browType", "pc", "tenantCode", tenant));
		assertEquals(2, ((List<?>) read(call("os.oauthserver.queryOAuthRightsList", "map", bean("oauthTokenId", Integer.valueOf(id))))).size());
		Object[] grant = { "oauthTokenCode", code, "oauthRefreshToken", "-", "oauthTokenState", "1", "oauthGrantType", "access_token",
				"oauthClientId", app, "browType", "pc", "tenantCode", tenant };
		assertEquals(List.of("TK" + code), map(call("os.oauthserver.accessToken", grant)).get("access_token"));
		// the code is spent: its token has moved to state 2
		assertEquals(List.of("business_exception.token_not_found"), map(call("os.oauthserver.accessToken", grant)).get("error"));
		assertEquals("error:0", call("os.oauthserver.validateAuthorize", "foreignType", "3", "foreignKey", "A1", "code", code,
				"url", "/cb", "clientId", app, "browType", "pc", "tenantCode", tenant));
	}

	private Map<String, Object> login(String user, String password) throws Exception {
		return map(call("os.oauthserver.validateLogin", "userName", user, "userPasswd", password, "browType", "pc",
				"appmanageIcode", app, "tenantCode", tenant));
	}

	/**
	 * The login asks the config's login api (the users, um.user.queryUmuserCheck) for the name and
	 * password, then checks the user's quality may use the product.
	 */
	@Test
	void loginChecksConfigUserPasswordAndQuality() throws Exception {
		String user = "ann" + System.nanoTime();
		assertEquals("未找到配置", map(call("os.oauthserver.validateLogin", "userName", user, "userPasswd", "secret1", "browType", "pc",
				"appmanageIcode", "none", "tenantCode", tenant)).get("msg"));
		assertEquals("browType is not passed", error(call("os.oauthserver.validateLogin", "userName", user, "userPasswd", "pw",
				"appmanageIcode", app, "tenantCode", tenant)).get("msg"));

		config();
		call("um.user.saveUmuserAll", "umUserDomainBean", bean("tenantCode", tenant, "userName", user, "userPwsswd", "secret1", "userRelname", "Ann"));
		Map<String, Object> wrong = login(user, "secret2");
		assertEquals(false, wrong.get("flag"));
		assertEquals("用户名或者密码不匹配！", wrong.get("msg"));
		assertEquals("用户名或者密码不匹配！", login("nobody" + System.nanoTime(), "secret1").get("msg"));
		// the right password, but no quality of the tenant is bound to the product
		Map<String, Object> quality = login(user, "secret1");
		assertEquals(false, quality.get("flag"));
		assertEquals("quality", quality.get("action"));

		// bound to the product and given a role, the login keeps the session; its token checks until logout
		call("um.qualityProapp.saveQualityProapp", "umQualityProappDomain", bean("tenantCode", tenant, "qualityCode", "buy",
				"proappCode", app, "qualityProappCode", "Q" + app, "dataState", 1));
		call("um.qualityProapp.queryQualityProappLoadCache");
		String role = call("up.permis.saveRole", "upRoleDomainBean", bean("roleName", "Admin", "tenantCode", tenant));
		call("um.user.saveUmuserAll", "umUserDomainBean", bean("tenantCode", tenant, "userName", "b" + user, "userPwsswd", "secret1",
				"userRelname", "Ben", "roleCode", role));
		Map<String, Object> ok = login("b" + user, "secret1");
		assertEquals(true, ok.get("flag"));
		String token = (String) ok.get("ticketTokenid");
		assertNotNull(token);
		assertEquals("b" + user, validate(token).get("userName"));
		assertEquals(true, map(call("os.oauthserver.LoginOut", "oauthTokenToken", token, "browType", "pc", "appmanageIcode", app,
				"tenantCode", tenant)).get("flag"));
		assertEquals(false, validate(token).get("flag"));
	}

	@Test
	void theTokenCheckReloadAndLogoutFollowTheSession() throws Exception {
		config();
		String user = "ann" + System.nanoTime();
		String token = session(user, "600").getTicketTokenid();
		Map<String, Object> s = validate(token);
		assertEquals(true, s.get("flag"));
		assertEquals(user, s.get("userCode"));

		call("os.oauthserver.reLoadUserSession", "oauthTokenToken", token, "key", "userRelname", "value", "Anna",
				"appmanageIcode", app, "tenantCode", tenant);
		assertEquals("Anna", validate(token).get("userRelname"));
		assertTrue(error(call("os.oauthserver.reLoadUserSession", "oauthTokenToken", token, "key", "nothing", "value", "x",
				"appmanageIcode", app, "tenantCode", tenant)).get("subCode").toString().startsWith("os.OAUTHSERVER.OsOAuthLoginServiceImpl.reLoadUserSession."));

		assertEquals(true, map(call("os.oauthserver.LoginOut", "oauthTokenToken", token, "browType", "pc", "appmanageIcode", app,
				"tenantCode", tenant)).get("flag"));
		assertEquals(false, validate(token).get("flag"));
		assertNull(OAuthTokenCacheImpl.getInstance().getTokenExit(user, tenant, "pc"));
		assertEquals(false, validate("unknown").get("flag"));
	}

	@Test
	void theTokenPollLogsOutAnExpiredToken() throws Exception {
		config();
		String user = "bob" + System.nanoTime();
		String token = session(user, "1").getTicketTokenid();
		long end = System.currentTimeMillis() + 20000;
		while (null != OAuthTokenCacheImpl.getInstance().getToken(token) && System.currentTimeMillis() < end)
			Thread.sleep(500);
		assertNull(OAuthTokenCacheImpl.getInstance().getToken(token));
		assertEquals(false, validate(token).get("flag"));
	}
}
