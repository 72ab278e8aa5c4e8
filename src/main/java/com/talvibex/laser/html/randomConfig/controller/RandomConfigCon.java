/*
 * Serves the random-code configuration admin pages. Page actions return a template path built from
 * getFtlTempPath plus a view name. The .json actions check their input, pack it into a
 * PostParamMap named after a backend service code and forward it through htmlIBaseService. edit
 * and view share getRandomConfig, which fetches one record as a JSON string for the template. No
 * state is kept between calls apart from the static log prefix.
 */
package com.talvibex.laser.html.randomConfig.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.randomConfig.bean.RandomConfigBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/rd/randomConfig")
public class RandomConfigCon extends SpringmvcController {

	/**
	 * Prefix for log entries; each handler appends its own name, giving for example
	 * rd.randomConfig.con.addSave.
	 */
	private static String CODE = "rd.randomConfig.con";

	@Override
	protected String getContext() {
		return "randomConfig";
	}

	@RequestMapping(value = "add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(RandomConfigBean randomConfigBean) {
		// A missing bean short-circuits with ERRORCODE and the message "null", so no service call
		// is made.
		if (randomConfigBean == null) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"rd.randomConfig.saveRandomConfig");
		pmap.putParamToJson("rdRandomConfigDomain", randomConfigBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "edit")
	public String edit(HttpServletRequest request, String randomconfigId,
			ModelMap modelMap) {
		modelMap.put("randomConfigReBean", getRandomConfig(randomconfigId));
		return getFtlTempPath(request) + "edit";
	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,
			RandomConfigBean randomConfigBean) {
		if (randomConfigBean == null) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"rd.randomConfig.updateRandomConfig");
		pmap.putParamToJson("rdRandomConfigDomain", randomConfigBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,
			String randomconfigId) {
		// Rejects a blank id before any service call; the id is sent as the raw string, unlike
		// stateSave, which converts it to Integer.
		if (StringUtils.isBlank(randomconfigId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"rd.randomConfig.deleteRandomConfig");
		pmap.putParam("randomconfigId", randomconfigId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,
			String randomconfigId, String dataState, String oldDataState) {
		// All three values must be non-blank, and they are converted only after this check, so a
		// non-blank but non-numeric value such as "a" makes Integer.valueOf throw
		// NumberFormatException instead of returning the error bean.
		if (StringUtils.isBlank(randomconfigId)
				|| StringUtils.isBlank(dataState)
				|| StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"rd.randomConfig.updateRandomConfigState");
		pmap.putParam("randomconfigId", Integer.valueOf(randomconfigId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "view")
	public String view(HttpServletRequest request, String randomconfigId,
			ModelMap modelMap) {
		modelMap.put("randomConfigReBean", getRandomConfig(randomconfigId));
		return getFtlTempPath(request) + "view";
	}

	private String getRandomConfig(String randomconfigId) {
		// Defaults to an empty JSON object, so the template always receives a string even when the
		// id is blank and the lookup is skipped.
		String rs = "{}";
		if (StringUtils.isBlank(randomconfigId)) {
			logger.error(CODE + ".getRandomConfig", "randomconfigId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap(
					"rd.randomConfig.getRandomConfig");
			pmap.putParam("randomconfigId", randomconfigId);
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}

	@RequestMapping(value = "list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap(
				"rd.randomConfig.queryRandomConfigPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Falls back to an empty map so the fixed keys below can still be added.
		if (param == null) {
			param = new HashMap();
		}
		// These keys are set after the request parameters are copied, so they override any
		// same-named values the client sent; every list query is therefore pinned to this tenant
		// code, with ordering and fuzzy matching switched on.
		param.put("tenantCode", "00000000");
		param.put("order", Boolean.valueOf(true));
		param.put("fuzzy", Boolean.valueOf(true));
		pmap.putParamToJson("map", param);
		// The whole parameter map travels as JSON under the key "map", and the reply is handled
		// with a fresh SupQueryResult.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
}
