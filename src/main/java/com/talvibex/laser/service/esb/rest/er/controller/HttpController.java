/*
 * Spring MVC controller under /laserEr that takes HTTP POST and GET calls and forwards each one to
 * the inherited invoke with a fixed router direction. Each handler first copies data into request
 * attributes, which is how it passes input to invoke: the optional body as resStream and, for the
 * path-variable routes, the method, version, tenant code, charset and app id. The path-variable
 * handlers also log the elapsed milliseconds per method and tenant.
 */
package com.talvibex.laser.service.esb.rest.er.controller;

import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/laserEr")
public class HttpController extends HttpSupper {
	private final static SupperLogUtil logger = new SupperLogUtil(HttpController.class);
	/**
	 * Passed unchanged as the third argument of every invoke call in this class.
	 */
	private static String routerDire="1";
	private static final long serialVersionUID = -8359300142930585768L;
	@RequestMapping(value = "/http/post", method = RequestMethod.POST)
	public void execute(HttpServletRequest request, HttpServletResponse response,
			@RequestBody(required = false) String resStream) {
		// The body is optional, so a blank or absent body leaves the resStream attribute unset
		// instead of storing an empty string.
		if(StringUtils.isNotBlank(resStream)) 
			request.setAttribute("resStream", resStream);
		invoke(request, response,routerDire);
	}

	@RequestMapping(value = "/http/get", method = RequestMethod.GET)
	public void get(HttpServletRequest request, HttpServletResponse response,
			@RequestBody(required = false) String resStream) {
		if(StringUtils.isNotBlank(resStream)) 
			request.setAttribute("resStream", resStream);
		invoke(request, response,routerDire);
	}


	@RequestMapping(value = "/http/post/{method}/{version}/{tenantCode}/{charset}/{app_id}", method = RequestMethod.POST)
	public void executeCon(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("method") String method, 
			@PathVariable("version") String version, 
			@PathVariable("tenantCode") String tenantCode, 
			@PathVariable("charset") String charset, 
			@PathVariable("app_id") String app_id, 
			@RequestBody(required = false) String resStream) {
		// Timing starts before the attributes are set, so the logged duration covers attribute
		// setup and invoke together.
		long startime  = System.currentTimeMillis();
		if(null != request){
			request.setAttribute("method", method);
			request.setAttribute("version", version);
			// The tenant code is stored under the HttpUtil.BANK_TENANTCODE key rather than a
			// literal name.
			request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
			request.setAttribute("charset", charset);
			request.setAttribute("app_id", app_id);
		}
		if(StringUtils.isNotBlank(resStream)) 
			request.setAttribute("resStream", resStream);
		invoke(request, response,routerDire);
		
        long endtime = System.currentTimeMillis();
		// For method "pay", tenant "T1" and 35 ms, the message reads pay【T1】耗时【35】, where 耗时 means
		// time taken; if invoke throws, nothing is logged.
		logger.info("HttpController.post.time", method+"【"+tenantCode+"】耗时【"+(endtime - startime)+"】");
	}

	@RequestMapping(value = "/http/get/{method}/{version}/{tenantCode}/{charset}/{app_id}", method = RequestMethod.GET)
	public void getCon(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("method") String method, 
			@PathVariable("version") String version, 
			@PathVariable("tenantCode") String tenantCode, 
			@PathVariable("charset") String charset, 
			@PathVariable("app_id") String app_id, 
			@RequestBody(required = false) String resStream) {
		
		// Same steps as executeCon but on the GET route, with a separate log key.
		long startime  = System.currentTimeMillis();
		if(null != request){
			request.setAttribute("method", method);
			request.setAttribute("version", version);
			request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
			request.setAttribute("charset", charset);
			request.setAttribute("app_id", app_id);
		}
		if(StringUtils.isNotBlank(resStream)) 
			request.setAttribute("resStream", resStream);
		invoke(request, response,routerDire);
        long endtime = System.currentTimeMillis();
		logger.info("HttpController.get.time", method+"【"+tenantCode+"】耗时【"+(endtime - startime)+"】");
	}


}
