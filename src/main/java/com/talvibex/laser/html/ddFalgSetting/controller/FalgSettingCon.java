/*
 * Serves the pages and JSON endpoints for maintaining flag-setting records under
 * /web/dd/falgSetting. The page handlers return getFtlTempPath(request) plus a view name; edit and
 * view first put the record into the model, as a JSON string, under falgSettingReBean. The .json
 * handlers check their inputs and, if any are missing, log and return an ERRORCODE bean. Otherwise
 * they pass the work to the injected DdFalgSettingRepository and return its result. getContext
 * gives the base SpringmvcController the name falgSetting.
 */
package com.talvibex.laser.html.ddFalgSetting.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.domian.DdFalgSettingDomain;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/dd/falgSetting")
public class FalgSettingCon extends SpringmvcController {

	/**
	 * Prefix for log entries, combined with the method name, for example
	 * dd.falgSetting.con.addSave.
	 */
	private static String CODE = "dd.falgSetting.con";
	@Autowired
	private DdFalgSettingRepository ddFalgSettingRepository;

	@Override
	protected String getContext() {
		return "falgSetting";
	}

	@RequestMapping(value = "add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(DdFalgSettingReBean ddFalgSettingReBean) {
		if (ddFalgSettingReBean == null) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only a null result from the repository counts as failure; any non-null bean yields a
		// default HtmlJsonReBean instead of the ERRORCODE one.
		DdFalgSettingReBean dd = ddFalgSettingRepository.saveFalgSetting(ddFalgSettingReBean);
		if (dd != null) return new HtmlJsonReBean();
		else return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
	}
	
	@RequestMapping(value = "edit")
	public String edit(HttpServletRequest request, String flagSettingId, ModelMap modelMap) {
		modelMap.put("falgSettingReBean", getFalgSetting(flagSettingId));
		return getFtlTempPath(request) + "edit";
	}
	
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, DdFalgSettingDomain falgSettingBean) {
		if (falgSettingBean == null) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The repository builds the response itself, and it is returned unchanged.
		return ddFalgSettingRepository.updateFalgSetting(falgSettingBean);
	}
	
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String flagSettingId) {
		if (StringUtils.isBlank(flagSettingId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only blank input is rejected; a non-numeric id such as 12a makes Integer.parseInt throw
		// NumberFormatException.
		return ddFalgSettingRepository.deleteFalgSetting(Integer.parseInt(flagSettingId));
	}
	
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String flagSettingId,String dataState,String oldDataState) {
		if (StringUtils.isBlank(flagSettingId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ddFalgSettingRepository.updateFalgSettingState(flagSettingId,dataState,oldDataState);
	}
	
	@RequestMapping(value = "view")
	public String view(HttpServletRequest request, String flagSettingId, ModelMap modelMap) {
		modelMap.put("falgSettingReBean", getFalgSetting(flagSettingId));
		return getFtlTempPath(request) + "view";
	}
	/**
	 * Returns the literal {} for a blank id, so the template always gets a JSON string; otherwise
	 * it serializes the repository result with the normal JsonUtil binder, and parseInt throws on
	 * a non-numeric id.
	 */
	private String getFalgSetting(String flagSettingId){
		String rs = "{}";
		if (StringUtils.isBlank(flagSettingId)) {
			logger.error(CODE + ".getFalgSetting", "flagSettingId is null");
		}else{
			String userReBean_json = JsonUtil.buildNormalBinder().toJson(
					ddFalgSettingRepository.getFalgSetting(Integer.parseInt(flagSettingId)));
			rs = userReBean_json;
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
		// The request parameters are converted to a map, and order and fuzzy are set to true only
		// when that map is non-null; a null map goes to the repository unchanged.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param != null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ddFalgSettingRepository.queryDdFalgSettingPage(param,true,true);
	}

}
