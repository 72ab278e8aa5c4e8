/*
 * Spring controller under /feignGateway with two POST endpoints that do the same work. Each parses
 * the JSON body into a string-to-string map, or starts an empty map, and writes the path's apiCode
 * under "method" and the tenantCode under HttpUtil.BANK_TENANTCODE. It then calls the inherited
 * invoke with router direction "2" and logs the elapsed milliseconds.
 */
package com.talvibex.laser.service.esb.rest.feign.controller;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/feignGateway")
public class GatewayHttpController extends HttpSupper {
	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

	/**
	 * Direction value passed to every invoke call in this class. It is static and not final, so
	 * all instances share it.
	 */
	private static String routerDire = "2";
	private static final long serialVersionUID = -3303989459344719626L;

	@RequestMapping(value = "/http/post/{apiCode}/{tenantCode}", method = RequestMethod.POST)
	public void execute(HttpServletRequest request, HttpServletResponse response, @PathVariable("apiCode") String apiCode, @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
		long startime = System.currentTimeMillis();

		Map<String, String> postParams = null;
		// A blank body skips parsing. A null parse result is replaced by an empty map, so the put
		// calls below always have a map to write to.
		if (StringUtils.isNotBlank(resStream)) {
			postParams = JsonUtil.buildNormalBinder().getJsonToMap(resStream, String.class, String.class);
		}
		if (null == postParams) {
			postParams = new HashMap<String, String>();
		}
		// Path values overwrite body keys with the same name. For example, a body {"method":"a"}
		// with path apiCode b sends method=b.
		postParams.put("method", apiCode);
		postParams.put(HttpUtil.BANK_TENANTCODE, tenantCode);
		invoke(request, response, postParams, routerDire);
		long endtime = System.currentTimeMillis();
		this.logger.info("GatewayHttpController.ex.time", apiCode+"【"+tenantCode +  "】耗时【" + (endtime - startime) + "】");
	}
	
	/**
	 * Despite the /get path, this endpoint is mapped to POST. Its body is identical to execute.
	 */
	@RequestMapping(value = "/http/get/{apiCode}/{tenantCode}", method = RequestMethod.POST)
	public void get(HttpServletRequest request, HttpServletResponse response, @PathVariable("apiCode") String apiCode, @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
		long startime = System.currentTimeMillis();

		Map<String, String> postParams = null;
		if (StringUtils.isNotBlank(resStream)) {
			postParams = JsonUtil.buildNormalBinder().getJsonToMap(resStream, String.class, String.class);
		}
		if (null == postParams) {
			postParams = new HashMap<String, String>();
		}
		postParams.put("method", apiCode);
		postParams.put(HttpUtil.BANK_TENANTCODE, tenantCode);
		// Same call as execute, with the same router direction "2".
		invoke(request, response, postParams, routerDire);
		long endtime = System.currentTimeMillis();
		this.logger.info("GatewayHttpController.ex.time", apiCode+"【"+tenantCode +  "】耗时【" + (endtime - startime) + "】");
	}

}
