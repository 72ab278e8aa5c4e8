/*
 * Spring MVC controller under /web/ex/pt/projectTm that serves page templates and JSON endpoints
 * for project records. The add, edit and view page handlers return a template path built from
 * getFtlTempPath(request) plus a fixed suffix. The edit and view pages also place the record's
 * JSON text, fetched through getProjectTm, into the model. The save, delete and state handlers
 * check their input and forward it to backend APIs. The list query requires the user to belong to
 * a team: it fetches the teams first, stops with an error if there are none, and then scopes the
 * paged query by tenant and team code.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.bean.ProjectTmBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/pt/projectTm")
public class ProjectExternalTmCon extends SpringmvcController {

	/**
	 * Prefix of every log key, giving keys such as "pt.projectTm.con.listQuery".
	 */
	private static String CODE = "pt.projectTm.con";

	protected String getContext() {
		return "projectTm";
	}

	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		// The view name is the base template path with "add" appended.
		return getFtlTempPath(request) + "add";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ProjectTmBean projectTmBean) {
		if (null == projectTmBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}		
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.saveProjectTm");
		pmap.putParamToJson("ptProjectTmDomain", projectTmBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String tmId, ModelMap modelMap) {
		// The model gets the record as a JSON string rather than a bean, or "{}" when tmId is
		// blank.
		modelMap.put("projectTmReBean", getProjectTm(tmId));
		return getFtlTempPath(request) + "edit";
	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ProjectTmBean projectTmBean) {
		if (null == projectTmBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectTm");		
		pmap.putParamToJson("ptProjectTmDomain", projectTmBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String tmId) {
		if (StringUtils.isBlank(tmId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.deleteProjectTm");
		// tmId is passed on as the raw string here, while stateSave converts it to an Integer.
		pmap.putParam("tmId", tmId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String tmId, String dataState, String oldDataState) {
		// All three values must be present. They must also be numeric text, or Integer.valueOf
		// below throws.
		if (StringUtils.isBlank(tmId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectTmState");
		pmap.putParam("tmId", Integer.valueOf(tmId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping("view")
	public String view(HttpServletRequest request, String tmId, ModelMap modelMap) {
		modelMap.put("projectTmReBean", getProjectTm(tmId));
		return getFtlTempPath(request) + "view";
	}

	/**
	 * Defaults to "{}" so the edit and view templates always get a JSON object. With a blank id it
	 * only logs and makes no backend call. Otherwise it returns the JSON text from sendMesReJson
	 * unchanged.
	 */
	private String getProjectTm(String tmId) {
		String rs = "{}";
		if (StringUtils.isBlank(tmId)) {
			this.logger.error(CODE + ".getProjectTm", "tmId is null");
		} else {
			PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.getProjectTm");
			pmap.putParam("tmId", tmId);
			rs = this.htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.queryProjectTmPage");
	
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		
		// The team lookup runs before the paged query because its result decides the teamCode
		// filter.
		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap,user);
		// A null or empty team list ends the request here with an error bean carrying a
		// user-facing message, so no paged query is sent.
		if(teams==null || teams.size()==0){
			this.logger.error(CODE + ".listQuery", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}
		String teamCode = "";
		// The first team with a non-empty teamCode is used. For [{teamCode:""},{teamCode:"T7"}]
		// the result is "T7". If every team lacks a code, the empty string is sent.
		for(Map<String, Object> team : teams){
			if(team.get("teamCode")!=null && !"".equals(team.get("teamCode"))){
				teamCode = (String) team.get("teamCode");
				break;
			}
		}
		
		param.put("tenantCode", user.getTenantCode());
		param.put("teamCode", teamCode);
		
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	}
	/**
	 * Replaces the passed pmap with a new um.user.queryTeamByUser request built from the session's
	 * userCode, and returns the raw reply as an Object for the caller to cast.
	 */
	public Object getTeamCode(PostParamMap<String, Object> pmap,UserSession user){
		pmap=new PostParamMap<String, Object>("um.user.queryTeamByUser");
		Map<String,Object> param=new HashMap<>();
		param.put("userCode", user.getUserCode());
		pmap.putParamToJson("map", param);
		return this.htmlIBaseService.senBySupRq(pmap,new HashMap());
	}
}
