/*
 * Spring MVC controller that renders the index page with the navigation menu and serves child
 * menus as JSON. Both menu lookups are delegated to the injected AuthService. The index handler
 * puts the navigation list, the first entry's code as the initial parent and the session user into
 * the model.
 */
package com.talvibex.laser.html.uindex.controller;

import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>The mindex controller</p>
 */
@Controller
@RequestMapping("/web/mi/mindex")
public class MindexCon extends SpringmvcController {

	@Autowired
	private AuthService authService;

	@Override
	protected String getContext() {
		return "mindex";
	}

	@RequestMapping("index")
	public String add(HttpServletRequest request, ModelMap model) {

		List<MenuBean> menuList = navQuery();
		// A null or empty list sets both attributes to null, so get(0) below is reached only when
		// an entry exists.
		if (menuList == null || menuList.size() == 0) {
			model.addAttribute("menuList", null);
			model.addAttribute("_mindex_menuParentCode", null);
		} else {
			model.addAttribute("menuList", menuList);
			// The first menu's code becomes the default parent: for a list [A, B], A's code is
			// used.
			model.addAttribute("_mindex_menuParentCode", menuList.get(0).getMenuCode());
		}
		UserSession user = this.getUserSession(request);
		model.addAttribute("user", user);
		// The view name is the per-request template prefix with "index" appended.
		return this.getFtlTempPath(request) + "index";

	}

	@RequestMapping("listQuery.json")
	@ResponseBody
	public String listQuery(HttpServletRequest request) {
		return "";
	}

	@RequestMapping("menuQuery.json")
	@ResponseBody
	public List<MenuBean> menuQuery(HttpServletRequest request, String menuParentCode) {
		// Spring binds menuParentCode from the request parameter of the same name.
		return makeMenu(menuParentCode);
	}

	// 查询导航菜单
	private List<MenuBean> navQuery() {
		return authService.navQuery();
	}

	// 根据父级菜单的编号获取子菜单
	private List<MenuBean> makeMenu(String menuParentCode) {
		return authService.makeMenu(menuParentCode);
	}

}
