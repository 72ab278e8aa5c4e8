/*
 * Serves the "/web/pt/projectTm" pages and JSON endpoints. Page handlers return getFtlTempPath
 * with a fixed suffix. The ".json" handlers guard their input, then pass the bound
 * PtProjectTmDomain or the tmId to the injected PtProjectRepository and return its HtmlJsonReBean
 * as the body. A failed guard logs under CODE and returns an ERRORCODE bean with the message
 * "null", so the repository is not called.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectTmDomain;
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
@RequestMapping(value="/web/pt/projectTm")
public class ProjectTmCon extends SpringmvcController{
	/**
	 * Log prefix; each handler adds its name, e.g. "pt.projectTm.con.editSave".
	 */
	private static String CODE = "pt.projectTm.con";
	@Autowired
	private PtProjectRepository projectRepository;
	@Override
	protected String getContext() {
		return "projectTm";
	}
	
	@RequestMapping(value="add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PtProjectTmDomain projectTmBean){
		if (projectTmBean ==null) {
			logger.error(CODE+".addSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.saveProjectTm(projectTmBean);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String tmId,ModelMap modelMap){
		// Edit and view share getProjectTm, so both templates read the same "projectTmReBean" JSON
		// string.
		modelMap.put("projectTmReBean", getProjectTm(tmId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,PtProjectTmDomain projectTmBean){
	   // A null bean gets the error bean; any other bean is updated as bound, with no field checks
	   // here.
	   if (projectTmBean ==null) {
			logger.error(CODE+".editSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectTm(projectTmBean);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String tmId){
		if (StringUtils.isBlank(tmId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Integer.parseInt throws NumberFormatException for non-numeric text such as "x1", so only
		// blankness returns the error bean.
		return projectRepository.deleteProjectTm(Integer.parseInt(tmId));
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String tmId,String dataState,String oldDataState){
		
		// Each of tmId, dataState and oldDataState must be non-blank; the repository receives all
		// three as Strings.
		if (StringUtils.isBlank(tmId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateProjectTmState(tmId,dataState,oldDataState);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String tmId,ModelMap modelMap){
		modelMap.put("projectTmReBean", getProjectTm(tmId));
		return getFtlTempPath(request)+"view";
	}

	private String getProjectTm(String tmId) {
		// A blank tmId leaves "{}" in place, giving the template empty JSON instead of a record.
		String rs = "{}";
		if (StringUtils.isBlank(tmId)) {
			logger.error(CODE+".getProjectTm", "tmId is null");
		} else{
			rs =  JsonUtil.buildNormalBinder().toJson(projectRepository.getProjectTm(Integer.parseInt(tmId)));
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
		// When the map is non-null, "order" and "fuzzy" are set to true and replace any request
		// values with those names; a null map is passed on as is.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return projectRepository.queryProjectTmPage(param);
    }
}
