/*
 * Spring MVC controller under /web/ex/pt/projectSt that forwards project records to backend APIs
 * and returns HtmlJsonReBean replies. addSave reads a JSON request body and keeps at most one
 * active record per user: it first queries that user's records, then either saves a new one or
 * updates the first one found. The edit, delete and state handlers check their input, log and
 * return an error bean on null or blank, and otherwise send a single backend call. The list query
 * is scoped only by the session's tenant code.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.project.bean.ProjectStBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/pt/projectSt")
public class ProjectExternalStCon extends SpringmvcController {

	/**
	 * Prefix of every log key, giving keys such as "pt.projectSt.con.startSave".
	 */
	private static String CODE = "pt.projectSt.con";

	protected String getContext() {
		return "projectSt";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestBody ProjectStBean projectStBean) {
		// The session is read before the null check, because its user and tenant codes scope the
		// lookup below.
		UserSession user = getUserSession(request);
		if (null == projectStBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		//查询当前用户已有的记录，无则新增，有则更新
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.queryByUserCode");
		Map<String,Object> param=new HashMap<>();
		param.put("userCode", user.getUserCode());
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", "0");
		param.put("notTeam", "notTeam");
		pmap.putParamToJson("map", param);
		// The lookup reply is cast to a list of row maps. Its size decides whether a save or an
		// update is sent.
		List<Map<String,Object>> projectSts = (List<Map<String,Object>>) this.htmlIBaseService.senBySupRq(pmap, new HashMap<>());
		// The session's userCode overwrites any userCode in the posted body on both paths.
		projectStBean.setUserCode(user.getUserCode());
		if(projectSts.size()==0){
			pmap=new PostParamMap<String, Object>("pt.project.saveProjectSt");
			projectStBean.setUserCode(user.getUserCode());
			// tenantCode is set only when a new record is created. An update keeps whatever tenant
			// the posted bean carries.
			projectStBean.setTenantCode(user.getTenantCode());
			pmap.putParamToJson("ptProjectStDomain", projectStBean);
		}else{
			pmap=new PostParamMap<String, Object>("pt.project.updateProjectSt");
			// Only the first matching row is used. Its ST_ID goes through toString and
			// Integer.valueOf, so a row {ST_ID: 42} makes the update target stId 42 whether the
			// column came back as a number or as text.
			projectStBean.setStId(Integer.valueOf(projectSts.get(0).get("ST_ID").toString()));
			projectStBean.setUserCode(user.getUserCode());
			pmap.putParamToJson("ptProjectStDomain", projectStBean);
		}
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ProjectStBean projectStBean) {
		if (null == projectStBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectSt");		
		pmap.putParamToJson("ptProjectStDomain", projectStBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String stId) {
		if (StringUtils.isBlank(stId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.deleteProjectSt");
		// stId is sent as the raw string here, while stateSave converts it to an Integer.
		pmap.putParam("stId", stId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String stId, String dataState, String oldDataState) {
		if (StringUtils.isBlank(stId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectStState");
		// The id and both state values must be numeric text, or Integer.valueOf throws here.
		pmap.putParam("stId", Integer.valueOf(stId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.queryProjectStPage");
	
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		// Unlike the other list queries, no team lookup is done, and only the tenant code narrows
		// the result.
		param.put("tenantCode", user.getTenantCode());
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	}

}
