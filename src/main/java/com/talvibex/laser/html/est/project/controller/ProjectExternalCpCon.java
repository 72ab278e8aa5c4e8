/*
 * Spring MVC controller that turns form posts under /web/ex/pt/projectCp into calls to backend
 * service APIs named by a string code. Each handler sends the reply back as an HtmlJsonReBean. The
 * add, edit, delete and state handlers each check their input first, and on null or blank input
 * they log and return an error bean without calling the backend. Otherwise they pack the input
 * into a PostParamMap and send it through htmlIBaseService. The list query makes two calls in
 * order: it first fetches the user's teams to pick a company code, then sends the paged query
 * scoped by tenant and that company code.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.bean.ProjectCpBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/pt/projectCp")
public class ProjectExternalCpCon extends SpringmvcController {

	/**
	 * Used as the prefix of every log key, so an error in addSave is logged under
	 * "pt.projectCp.con.addSave".
	 */
	private static String CODE = "pt.projectCp.con";

	protected String getContext() {
		return "projectCp";
	}

	
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ProjectCpBean projectCpBean) {
		if (null == projectCpBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}		
		// The whole bean is serialised to JSON under the ptProjectCpDomain key and sent to the
		// backend save API.
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.saveProjectCp");
		pmap.putParamToJson("ptProjectCpDomain", projectCpBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ProjectCpBean projectCpBean) {
		if (null == projectCpBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectCp");		
		pmap.putParamToJson("ptProjectCpDomain", projectCpBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String cpId) {
		if (StringUtils.isBlank(cpId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.deleteProjectCp");
		pmap.putParam("cpId", cpId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String cpId, String dataState, String oldDataState) {
		// All three values must be present, since each is turned into an Integer below. Text such
		// as "1a" makes Integer.valueOf throw NumberFormatException, which this method does not
		// catch.
		if (StringUtils.isBlank(cpId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.updateProjectCpState");
		// The new state and the expected old state are sent together as Integers.
		pmap.putParam("cpId", Integer.valueOf(cpId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap=new PostParamMap<String, Object>("pt.project.queryProjectCpPage");
	
		// The request parameters become the query map, and the order and fuzzy flags are added to
		// whatever the client sent.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		
		// The team reply comes back as an Object and is cast here to a list of row maps.
		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeam(pmap,user);
		String companyCode = "";
		// The first team with a non-null, non-empty companyCode wins. For teams
		// [{companyCode:null},{companyCode:"C1"},{companyCode:"C2"}] the result is "C1". If no
		// team has one, the empty string is sent.
		for(Map<String, Object> team : teams){
			if(team.get("companyCode")!=null && !"".equals(team.get("companyCode"))){
				companyCode = (String) team.get("companyCode");
				break;
			}
		}
		
		param.put("tenantCode", user.getTenantCode());
		param.put("companyCode", companyCode);
		
		pmap.putParamToJson("map", param);
		// A SupQueryResult is passed as the second argument for the paged query, and the reply is
		// wrapped in a new HtmlJsonReBean.
		return new HtmlJsonReBean(this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	}
	/**
	 * Builds a new request for um.user.queryTeamByUser keyed only by the session's userCode. The
	 * pmap argument is reassigned at once, so the caller's map keeps its own API code and
	 * contents.
	 */
	public Object getTeam(PostParamMap<String, Object> pmap,UserSession user){
		pmap=new PostParamMap<String, Object>("um.user.queryTeamByUser");
		Map<String,Object> param=new HashMap<>();
		param.put("userCode", user.getUserCode());
		pmap.putParamToJson("map", param);
		return this.htmlIBaseService.senBySupRq(pmap,new HashMap());
	}
}
