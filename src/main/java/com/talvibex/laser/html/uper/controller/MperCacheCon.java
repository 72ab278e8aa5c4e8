/*
 * Exposes endpoints under the reload path that make the injected AuthService rebuild its cached
 * permission, menu and navigation-menu data, each answering with an empty HtmlJsonReBean as
 * acknowledgement once the reload has finished. The controller holds no state of its own and only
 * chooses which reloads run; a further endpoint copies request parameters into cookies.
 */
package com.talvibex.laser.html.uper.controller;

import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/testReload/mp/mpercache")
public class MperCacheCon extends SpringmvcController {

	@Autowired
	private AuthService authService;
	
	@Override
	protected String getContext() {
		// Context name handed to the SpringmvcController base.
		return "mpercache";
	}
	
	/***********更新权限及菜单信息
	 */
	@RequestMapping("loadAll.json")
	@ResponseBody
	public HtmlJsonReBean loadAll() {
		// Runs permission, menu and nav-menu reloads in sequence on the request thread, so the
		// response is sent only after all three have completed.
		authService.loadPermissonCache();
		authService.reMenuLoadCache();
		
		authService.reNavMenuLoadCache();
		return new HtmlJsonReBean();
	}
	
	/***********更新权限信息
	 */
	@RequestMapping("loadPer.json")
	@ResponseBody
	public HtmlJsonReBean loadPer() {
		authService.loadPermissonCache();
		return new HtmlJsonReBean();
	}
	
	/***********更新菜单信息
	 */
	@RequestMapping("loadMenu.json")
	@ResponseBody
	public HtmlJsonReBean loadMenu() {
		authService.reMenuLoadCache();
		return new HtmlJsonReBean();
	}
	
	@RequestMapping("createCookie")
	public void createCookie(HttpServletRequest request, HttpServletResponse response) {

		// A P3P compact-policy header lets browsers that honor P3P accept these cookies when the
		// page is loaded inside another site's frame.
		response.setHeader("P3P", "CP=CAO PSA OUR");
		String group = request.getParameter("group");
		String tokenkey = request.getParameter("tokenkey");
		String loginUrl = request.getParameter("loginUrl");
		String tenantCode = request.getParameter("tenantCode");

		// Absent request parameters come through as null and are passed to CookieUtil unchanged,
		// each cookie created with the same group value.
		CookieUtil.CreateCook(response, "tokenkey", tokenkey, group);
		CookieUtil.CreateCook(response, "loginUrl", loginUrl, group);
		CookieUtil.CreateCook(response, "tenantCode", tenantCode, group);
		
	}
	
}
