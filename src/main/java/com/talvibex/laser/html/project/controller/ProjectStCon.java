/*
 * Serves the "/web/pt/projectSt" pages and JSON endpoints. Page handlers return getFtlTempPath
 * plus "add", "edit", "view" or "list". The ".json" handlers check their input first, then pass
 * the bound PtProjectStDomain or the stId to the injected PtProjectRepository and return its
 * HtmlJsonReBean. A failed check logs under CODE and returns an ERRORCODE bean with the message
 * "null", skipping the repository.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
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
@RequestMapping(value="/web/pt/projectSt")
public class ProjectStCon extends SpringmvcController{
	/**
	 * Log prefix; handlers append their own name, e.g. "pt.projectSt.con.addSave".
	 */
	private static String CODE = "pt.projectSt.con";
	@Autowired
	private PtProjectRepository projectRepository;
	@Override
	protected String getContext() {
		return "projectSt";
	}
	
	@RequestMapping(value="add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PtProjectStDomain projectStBean){
		// Only null is rejected here; the bean's fields are not checked in this class before
		// saving.
		if (projectStBean ==null) {
			logger.error(CODE+".addSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.saveProjectSt(projectStBean);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String stId,ModelMap modelMap){
		// getProjectSt returns "{}" for a blank stId, so the edit template still receives JSON
		// under "projectStReBean".
		modelMap.put("projectStReBean", getProjectSt(stId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,PtProjectStDomain projectStBean){
	   if (projectStBean ==null) {
			logger.error(CODE+".editSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectSt(projectStBean);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String stId){
		if (StringUtils.isBlank(stId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Blankness is checked, but a non-numeric stId still throws NumberFormatException from
		// Integer.parseInt.
		return projectRepository.deleteProjectSt(Integer.parseInt(stId));
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String stId,String dataState,String oldDataState){
		
		// Requires id, new state and old state to be non-blank; the id is passed to the repository
		// as a String, not parsed.
		if (StringUtils.isBlank(stId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectStState(stId,dataState,oldDataState);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String stId,ModelMap modelMap){
		modelMap.put("projectStReBean", getProjectSt(stId));
		return getFtlTempPath(request)+"view";
	}

	private String getProjectSt(String stId) {
		String rs = "{}";
		if (StringUtils.isBlank(stId)) {
			logger.error(CODE+".getProjectSt", "stId is null");
		} else{
			// The repository result for the parsed id is serialized to a JSON string, which
			// becomes the page's model value.
			rs =  JsonUtil.buildNormalBinder().toJson(projectRepository.getProjectSt(Integer.parseInt(stId)));
		}
		return rs;
	}
	
	@RequestMapping(value="list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request)+"list";
	}
	
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request){
		// Adds order=true and fuzzy=true to the request parameters, replacing any same-named
		// values, but only when tranMap returned a map.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return projectRepository.queryProjectStPage(param);
    }
}
