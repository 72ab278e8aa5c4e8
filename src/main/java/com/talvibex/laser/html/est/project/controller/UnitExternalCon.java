/*
 * Spring MVC controller under /web/ex/pt/unit that serves unit page templates and forwards unit
 * changes to backend APIs. The add, edit, view and list page handlers return
 * getFtlTempPath(request) plus a suffix, and edit and view first load the unit as JSON text into
 * the model. The save, delete and state handlers check their input, and on null or blank they log
 * and return an error bean before any backend call. The list query passes the request parameters
 * through with fuzzy matching on and adds no tenant or user scope.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.pt.bean.UnitBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/pt/unit")
public class UnitExternalCon extends SpringmvcController{
	
	/**
	 * Prefix of every log key, giving keys such as "pt.unit.con.delSave".
	 */
	private static String CODE = "pt.unit.con";
	
	protected String getContext(){
		return "unit";
	}
	
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(UnitBean unitBean) {
		if (null == unitBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}		
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.saveUnit");
		pmap.putParamToJson("ptUnitDomain", unitBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String unitId, ModelMap modelMap) {
		// The model gets the JSON text from getUnit, which is "{}" when unitId is blank.
		modelMap.put("unitReBean", getUnit(unitId));
		return getFtlTempPath(request) + "edit";
	}
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, UnitBean unitBean) {
		if (null == unitBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateUnit");		
		pmap.putParamToJson("ptUnitDomain", unitBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String unitId) {
		if (StringUtils.isBlank(unitId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.deleteUnit");
		// unitId is sent as the raw string, while stateSave converts it to an Integer.
		pmap.putParam("unitId", unitId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String unitId,String dataState,String oldDataState) {
		// All three values are required and must be numeric text, because Integer.valueOf below
		// throws on anything else.
		if (StringUtils.isBlank(unitId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateUnitState");
		pmap.putParam("unitId", Integer.valueOf(unitId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	@RequestMapping("view")
	public String view(HttpServletRequest request, String unitId, ModelMap modelMap) {
		modelMap.put("unitReBean", getUnit(unitId));
		return getFtlTempPath(request) + "view";
	}

	/**
	 * Starts from "{}" so the templates always receive a JSON object. Only a non-blank id triggers
	 * the backend call, and its JSON reply is returned as is.
	 */
	private String getUnit(String unitId) {
		String rs = "{}";
		if (StringUtils.isBlank(unitId)) {
			this.logger.error(CODE + ".getUnit", "unitId is null");
		} else {
			PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.getUnit");
			pmap.putParam("unitId", unitId);
			rs = this.htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}

	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.queryUnitPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			// Unlike the project list queries, fuzzy is set to true here.
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The backend reply is returned directly rather than wrapped in an HtmlJsonReBean, which
		// is why the return type is Object.
		return this.htmlIBaseService.senBySupRq(pmap,new SupQueryResult());
	}
	
}
