/*
 * Serves the "/web/pt/unit" pages and JSON endpoints. Add, edit, delete, state change and
 * single-record reads go through the injected PtProjectRepository. The paged list query instead
 * goes through the inherited htmlIBaseService. Page handlers return getFtlTempPath with a fixed
 * suffix. A failed input check logs under CODE and returns an ERRORCODE bean with the message
 * "null", skipping any backend call.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.domain.PtUnitDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
@RequestMapping(value="/web/pt/unit")
public class UnitCon extends SpringmvcController{
	/**
	 * Log prefix; handlers append their own name, e.g. "pt.unit.con.delSave".
	 */
	private static String CODE = "pt.unit.con";
	
	@Autowired
	private PtProjectRepository projectRepository;
	@Override
	protected String getContext() {
		return "unit";
	}
	
	@RequestMapping(value="add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PtUnitDomain unitBean){
		// Only a null bean is rejected; the repository saves whatever fields were bound.
		if (unitBean ==null) {
			logger.error(CODE+".addSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.saveUnit(unitBean);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String unitId,ModelMap modelMap){
		// getUnit gives "{}" for a blank unitId, so the edit page still gets JSON under
		// "unitReBean".
		modelMap.put("unitReBean", getUnit(unitId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,PtUnitDomain unitBean){
	   if (unitBean ==null) {
			logger.error(CODE+".editSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateUnit(unitBean);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String unitId){
		if (StringUtils.isBlank(unitId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// A non-numeric unitId throws NumberFormatException from Integer.parseInt, so no error
		// bean is returned.
		return projectRepository.deleteUnit(Integer.parseInt(unitId));
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String unitId,String dataState,String oldDataState){
		
		// unitId, dataState and oldDataState must all be non-blank; the id stays a String, unlike
		// delSave.
		if (StringUtils.isBlank(unitId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave"	, "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return projectRepository.updateUnitState(unitId,dataState,oldDataState);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String unitId,ModelMap modelMap){
		modelMap.put("unitReBean", getUnit(unitId));
		return getFtlTempPath(request)+"view";
	}

	private String getUnit(String unitId) {
		String rs = "{}";
		if (StringUtils.isBlank(unitId)) {
			logger.error(CODE+".getUnit", "unitId is null");
		} else{
			// Serializes the repository result for the parsed id; this string becomes the model
			// value for edit and view.
			rs =  JsonUtil.buildNormalBinder().toJson(projectRepository.getUnit(Integer.parseInt(unitId)));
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
		// Unlike the other entity controllers, the list query does not call the repository: it
		// names the service code "pt.project.queryUnitPage" and sends the request through
		// htmlIBaseService.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryUnitPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Forces order=true and fuzzy=true over any same-named request parameters; when tranMap
		// returns null, the flags are skipped.
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The parameter map is placed in the request as JSON under the key "map".
		pmap.putParamToJson("map",param);
		
		// The call receives a new SupQueryResult typed for PtUnitDomain, and its return value is
		// the response body.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<PtUnitDomain>());
    }
}
