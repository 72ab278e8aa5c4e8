/*
 * Spring MVC controller under the root path that maps "noresource", "noper" and "404" to fixed
 * views. Each handler first stores the result of getRequestservice as "path_servername" and the
 * request context path as "sysAppContextPath" request attributes. The first two handlers then put
 * a message under "ex" in the model and both return the "500" view, while "404" returns the "404"
 * view and sets no message.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/")
public class NoresourceCon extends SpringmvcController {
	@Autowired
	private HtmlRouter htmlRouter;

	@Override
	protected String getContext() {
		// No context value is supplied; the inherited hook gets null.
		return null;
	}

	@RequestMapping(value = "noresource")
	public String noresource(HttpServletRequest request,ModelMap map ) {
		request.setAttribute("path_servername",getRequestservice(request));
		request.setAttribute("sysAppContextPath", request.getContextPath());//将 contextPath绝对路径传入页面
		map.put("ex", "没有资源");
		return "500";
	}
	
	@RequestMapping(value = "noper")
	public String noper(HttpServletRequest request,ModelMap map ) {
		request.setAttribute("path_servername",getRequestservice(request));
		request.setAttribute("sysAppContextPath", request.getContextPath());//将 contextPath绝对路径传入页面
		map.put("ex", "没有权限");
		return "500";
	}
	
	@RequestMapping(value = "404")
	public String index(HttpServletRequest request,ModelMap map ) {
		request.setAttribute("path_servername",getRequestservice(request));
		request.setAttribute("sysAppContextPath", request.getContextPath());//将 contextPath绝对路径传入页面
		return "404";
	}
	
}
