/*
 * Serves the "/web/pt/projectCp" pages and JSON endpoints. Page handlers return getFtlTempPath
 * plus a fixed suffix. The ".json" handlers check their inputs, then pass the bound domain object
 * or the id to the shared PtProjectRepository and return its HtmlJsonReBean as the response body.
 * If a check fails, the handler logs under CODE and returns an ERRORCODE bean with the message
 * "null", and the repository is not called.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;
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
@RequestMapping(value="/web/pt/projectCp")
public class ProjectCpCon extends SpringmvcController{
	/**
	 * Prefix for log entries; each handler appends its own name, giving for example
	 * "pt.projectCp.con.delSave".
	 */
	private static String CODE = "pt.projectCp.con";
	@Autowired
	private PtProjectRepository projectRepository;
	@Override
	protected String getContext() {
		return "projectCp";
	}
	
	@RequestMapping(value="add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PtProjectCpDomain projectCpBean){
		if (projectCpBean ==null) {
			logger.error(CODE+".addSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.saveProjectCp(projectCpBean);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String cpId,ModelMap modelMap){
		// Edit and view both store the JSON text from getProjectCp under "projectCpReBean", so a
		// blank cpId gives the template "{}".
		modelMap.put("projectCpReBean", getProjectCp(cpId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,PtProjectCpDomain projectCpBean){
	   if (projectCpBean ==null) {
			logger.error(CODE+".editSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectCp(projectCpBean);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String cpId){
		if (StringUtils.isBlank(cpId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// A non-blank but non-numeric cpId, such as "abc" or " 12", makes Integer.parseInt throw
		// NumberFormatException, so no error bean is returned.
		return projectRepository.deleteProjectCp(Integer.parseInt(cpId));
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String cpId,String dataState,String oldDataState){
		
		// All three values must be non-blank; unlike delSave, the id stays a String, and the old
		// state goes to the repository along with the new one.
		if (StringUtils.isBlank(cpId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectCpState(cpId,dataState,oldDataState);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String cpId,ModelMap modelMap){
		modelMap.put("projectCpReBean", getProjectCp(cpId));
		return getFtlTempPath(request)+"view";
	}

	private String getProjectCp(String cpId) {
		// Starts as "{}" so a blank id still yields valid JSON for the template.
		String rs = "{}";
		if (StringUtils.isBlank(cpId)) {
			logger.error(CODE+".getProjectCp", "cpId is null");
		} else{
			rs =  JsonUtil.buildNormalBinder().toJson(projectRepository.getProjectCp(Integer.parseInt(cpId)));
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
		// "order" and "fuzzy" are forced to true, overwriting any request parameters with those
		// names; a null map reaches the repository unchanged.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return projectRepository.queryProjectCpPage(param);
    }

}
