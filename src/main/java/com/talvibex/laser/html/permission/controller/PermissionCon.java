/*
 * Serves the web pages and JSON endpoints for managing permissions under /web/permis/permission.
 * Page handlers return a template path made of getFtlTempPath(request) plus a view name. Edit and
 * view first fetch the permission's JSON through getPermission and put it into the model as
 * permissionReBean. Each JSON handler rejects missing input with an error HtmlJsonReBean.
 * Otherwise it packs its arguments into a PostParamMap named by a backend operation code and
 * returns htmlIBaseService's reply unchanged. The only state is the static CODE used as a log
 * prefix.
 */
package com.talvibex.laser.html.permission.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.permission.bean.PermissionBean;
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
@RequestMapping("/web/permis/permission")
public class PermissionCon extends SpringmvcController {
	/**
	 * Joined with the method name to tag log lines, as in up.permission.con.addSave.
	 */
	private static String CODE = "up.permission.con";

	@Override
	protected String getContext() {
		// Matches the last segment of this class's request mapping.
		return "permission";
	}
	
	/**
	 * 
	* 功能描述: 添加
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "add")
	public String add (HttpServletRequest request){
	
		return getFtlTempPath(request) + "add";
	}
	
	/**
	 * 
	* 功能描述: 添加保存
	 * @param permissionBean
	 * @return
	 */
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean  addSave (PermissionBean permissionBean){
		// Returns the error code with message "null" without contacting the backend.
		if(null == permissionBean){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The operation code selects the backend save, and the whole bean travels as JSON under
		// upPermissionDomainBean, the same key editSave uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.savePermission");
		pmap.putParamToJson("upPermissionDomainBean", permissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	* 功能描述: 编辑
	 * @param request
	 * @param permissionId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "edit")
	public String edit (HttpServletRequest request,String permissionId,ModelMap  modelMap){
		
		// getPermission never returns null: a blank id yields "{}", so the template always gets a
		// JSON string.
		modelMap.put("permissionReBean", getPermission(permissionId));
		
		return getFtlTempPath(request) + "edit";
	}
	

	/**
	 * 
	* 功能描述: 编辑保存
	 * @param request
	 * @param permissionBean
	 * @return
	 */
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, PermissionBean permissionBean) {
		if(null == permissionBean){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updatePermission");
		pmap.putParamToJson("upPermissionDomainBean", permissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	/**
	 * 
	* 功能描述: 删除
	 * @param request
	 * @param permissionId
	 * @return
	 */
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String permissionId) {
		// isBlank also rejects empty and whitespace-only ids.
		if(StringUtils.isBlank(permissionId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.deletePermission");
		// The id is sent as the raw string, whereas startSave converts its ids to Integer.
		pmap.putParam("permissionId", permissionId);
		return htmlIBaseService.sendMesReBean(pmap);
        
	}
		
	/**
	 * 
	* 功能描述: 状态启停
	 * @param request
	 * @param permissionId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String permissionId,String dataState,String oldDataState) {
		// All three values are required before any conversion happens.
		if(StringUtils.isBlank(permissionId) || StringUtils.isBlank(dataState)|| StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updatePermissionState");
		// Integer.valueOf throws NumberFormatException for non-numeric text such as "abc", and
		// this method does not catch it.
		pmap.putParam("permissionId", Integer.valueOf(permissionId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	
	
	/**
	 * 
	* 功能描述:详情
	 * @param request
	 * @param permissionId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "view")
	public String view (HttpServletRequest request,String permissionId,ModelMap modelMap){
		
		modelMap.put("permissionReBean", getPermission(permissionId));
		
		return getFtlTempPath(request) + "view";
	}
	/**
	 * 
	* 功能描述: 获取详情
	 * @param permissionId
	 * @return
	 */
	private String getPermission (String permissionId){
		// Default result when the id is blank, which gives the edit and view templates an empty
		// JSON object.
		String rs = "{}";
		if(StringUtils.isBlank(permissionId)){
			logger.error(CODE+".getPermission", "permissionId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.getPermission");
			pmap.putParam("permissionId", permissionId);
			// The backend reply comes back as JSON text rather than as a bean.
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
	
		return rs;
	}
	
	
	
	/**
	 * 
	* 功能描述:列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "list")
	public String list (HttpServletRequest request){
		
		
		return getFtlTempPath(request) + "list";
	}

	/**
	 * 
	* 功能描述: 列表分页查询
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "listQuery.json")
	public Object listQuery(HttpServletRequest request) {


		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.queryUpPermissionPage");
		// Request parameters become a plain map, and the flags below are added only when the
		// conversion returned a map.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// put replaces any order or fuzzy value the client sent, so every query runs with both
			// set to true.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);

		// A new SupQueryResult is passed with the request to senBySupRq, and its return value goes
		// straight back as the response body.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
	
}
