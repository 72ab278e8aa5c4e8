/*
 * Serves the main page and its menu data. The index page gets the navigation list from AuthService
 * and a default parent menu code, and the menuQuery JSON endpoint returns the menus AuthService
 * builds for a given parent code.
 */
package com.talvibex.laser.html.mindex.controller;

import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
* 主页内容
* 
*/
@Controller
@RequestMapping("/web/mi/mindex")
public class MindexCon extends SpringmvcController {
	@Autowired
	private AuthService authService;

	protected String getContext() {
		return "mindex";
	}


	@RequestMapping("index")
	public String add(HttpServletRequest request, ModelMap map) {
		List<MenuBean> menuList = navQuery();
		map.addAttribute("menuList", menuList);
		// Stays empty when the navigation list is null or empty, so the template always receives
		// this attribute.
		String defMenuParentCode = "";
		if (menuList != null && !menuList.isEmpty()) {
			// The first navigation entry's menu code becomes the default parent code.
			defMenuParentCode = menuList.get(0).getMenuCode();
		}
		map.addAttribute("defMenuParentCode", defMenuParentCode);
		// View name is the base class's template path for this request followed by "index".
		return getFtlTempPath(request) + "index";
	}

	@RequestMapping("listQuery.json")
	@ResponseBody
	public String listQuery(HttpServletRequest request) {
		return "";
	}
	
	
	@RequestMapping("menuQuery.json")
	@ResponseBody
	public List<MenuBean> menuQuery(HttpServletRequest request,String menuParentCode) {
		return makeMenu(menuParentCode);
	}

	private List<MenuBean> navQuery() {
		return authService.navQuery();
	}

	private List<MenuBean> makeMenu(String menuParentCode) {
		return authService.makeMenu(menuParentCode);
	}

}
