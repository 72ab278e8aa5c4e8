package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * Base of the tests of the web pages (Web*PagesTest): the pages' permission saved and loaded into the started
 * application's cache, a signed-in user of the tenant 00000000 and the pages' requests in that user's session.
 */
@AutoConfigureMockMvc
abstract class WebPagesCall extends BeanCall {

	@Autowired
	MockMvc mvc;

	MockHttpSession session;

	/** the pages' permission tag with a list entry (sort 1) for each action; the permission caches read from Redis */
	void permit(String tag, String name, String... actions) {
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", name, "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : actions)
			permitList(tag, action, null);
	}

	/** a list entry (sort 1) of the permission tag for the action, its templates under jspath when given */
	void permitList(String tag, String action, String jspath) {
		call("up.permis.savePermissionList", "upPermissionListDomainBean", bean("permissionCode", tag, "permissionListName", action,
				"permissionListAction", action, "permissionListMethod", "*", "permissionListSort", 1, "permissionListJspath", jspath,
				"appmanageIcode", "laser", "tenantCode", "00000000"));
	}

	/** the permissions loaded into the pages' cache: the answer */
	Map<String, Object> reload() throws Exception {
		return map(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	/** the session of the user userCode of member userPcode in the tenant 00000000: the user, for more of its fields */
	UserSession login(String userCode, String userPcode) {
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(userCode);
		user.setUserPcode(userPcode);
		session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
		return user;
	}

	/** the request in the user's session with the tenant cookie the pages set, its servlet path as the container sets it */
	<T extends MockHttpServletRequestBuilder> T signed(T request, String path) {
		request.servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
		return request;
	}

	MockHttpServletRequestBuilder request(boolean isPost, String url) {
		return signed(isPost ? post(url) : get(url), url.contains("?") ? url.substring(0, url.indexOf('?')) : url);
	}

	MockHttpServletResponse open(String url) throws Exception {
		return mvc.perform(request(false, url)).andReturn().getResponse();
	}

	String page(String url) throws Exception {
		return open(url).getContentAsString(StandardCharsets.UTF_8);
	}

	/** the answer's text of the request with name/value form fields */
	String body(MockHttpServletRequestBuilder request, String... params) throws Exception {
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	String sendRaw(String url, String... params) throws Exception {
		return body(request(true, url), params);
	}

	Map<String, Object> send(String url, String... params) throws Exception {
		return map(sendRaw(url, params));
	}

	/** the first number of the field name in a listing */
	static String id(String name, String listed) {
		Matcher m = Pattern.compile("\"" + name + "\":(\\d+)").matcher(listed);
		assertTrue(m.find(), listed);
		return m.group(1);
	}
}
