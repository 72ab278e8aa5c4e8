/*
 * Resolves a routing direction for HTTP requests that arrive under /laserIntell/http/post or
 * /laserIntell/http/get, and passes the request to the inherited invoke method. The resolver reads
 * the HTTP-type connection server list from LocalCache and matches the path's icode against each
 * entry's connIcode. When no direction is found, the resolver returns an error marker and both
 * handlers throw SysException before invoke runs.
 */
package com.talvibex.laser.service.esb.rest.intell.controller;

import com.talvibex.laser.service.esb.core.SysException;
import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Http容器拆分
 */
@Controller
@RequestMapping("/laserIntell")
public class IntellHttpController extends HttpSupper {

	private static final long serialVersionUID = -3303989459344719626L;
	/**
	 * Sentinel returned by injectionRouterDire when no route can be resolved; both handlers reject
	 * the request when they get it.
	 */
	private static final String ROUTER_ERROR = "-1";

	/**
	 * 
	 * @description 进入拆分
	 * 
	 */
	@RequestMapping(value = "/http/post/{icode}", method = RequestMethod.POST)
	public void execute(HttpServletRequest request, HttpServletResponse response, @PathVariable(value = "icode") String icode) {
		// A failed lookup stops the request here, so nothing is forwarded downstream.
		String routerDire = injectionRouterDire(icode);
		if (null == routerDire || ROUTER_ERROR == routerDire) {
			throw new SysException("非法请求！");
		}
		invoke(request, response, routerDire);
	}

	/**
	 * GET counterpart of execute, with the same resolution and rejection.
	 */
	@RequestMapping(value = "/http/get/{icode}", method = RequestMethod.GET)
	public void get(HttpServletRequest request, HttpServletResponse response, @PathVariable(value = "icode") String icode) {
		String routerDire = injectionRouterDire(icode);
		if (null == routerDire || ROUTER_ERROR == routerDire) {
			throw new SysException("非法请求！");
		}
		invoke(request, response, routerDire);
	}

	private String injectionRouterDire(String icode) {
		// A blank code cannot match any registered entry.
		if (StringUtils.isBlank(icode)) {
			return ROUTER_ERROR;
		}
		Map<String, List<ConnServerProperty>> cspMap = LocalCache.getConnServerMap();
		if (MapUtil.isEmpty(cspMap)) {
			return ROUTER_ERROR;
		}
		// Only servers registered under the HTTP server type are searched.
		List<ConnServerProperty> cspList = cspMap.get(VfinOpenConstants.SERVER_TYPE_HTTP);
		if (ListUtil.isEmpty(cspList)) {
			return ROUTER_ERROR;
		}
		// The first matching entry wins and later duplicates are ignored; for example, icode "A1"
		// matching an entry with routerDire 3 yields "3".
		for (ConnServerProperty connServerProperty : cspList) {
			if (icode.equals(connServerProperty.getConnIcode())) {
				Integer routerDire = connServerProperty.getRouterDire();
				// A matched entry without a direction ends the search as unresolved, even if a
				// later entry shares the code.
				if (routerDire == null) {
					return ROUTER_ERROR;
				}
				return routerDire.toString();
			}
		}
		return ROUTER_ERROR;
	}

}
