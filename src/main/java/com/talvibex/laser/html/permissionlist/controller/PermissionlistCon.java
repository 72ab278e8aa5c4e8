/*
 * Provides the pages and JSON endpoints for permission list entries under
 * /web/permis/permissionlist. It mirrors PermissionCon, using the permissionListId key and the
 * PermissionList backend operation codes. Page handlers build the template path from
 * getFtlTempPath(request) plus a view name. Edit and view load the entry's JSON through
 * getPermissionList and expose it as permissionlistReBean. JSON handlers check their input, put it
 * into a PostParamMap tagged with an operation code, hand it to htmlIBaseService and return its
 * reply as is.
 */
package com.talvibex.laser.html.permissionlist.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.permissionlist.bean.PermissionlistBean;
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
@RequestMapping("/web/permis/permissionlist")
public class PermissionlistCon extends SpringmvcController {
	/**
	 * Log prefix; each handler appends its own name, as in up.permissionlist.con.delSave.
	 */
	private static String CODE = "up.permissionlist.con";

	@Override
	protected String getContext() {
		// Same value as the final segment of the request mapping.
		return "permissionlist";
	}
	
	/**
	 * 
	* 功能描述: 添加
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "add")
	public String add (HttpServletRequest request){
	
		// Only resolves the add template; no data is placed in a model.
		return getFtlTempPath(request) + "add";
	}
	
	/**
	 * 
	* 功能描述: 添加保存
	 * @param permissionlistBean
	 * @return
	 */
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean  addSave (PermissionlistBean permissionlistBean){
		// A missing bean ends the call with the error code before any backend request is made.
		if(null == permissionlistBean){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.savePermissionList");
		// Serialized under upPermissionListDomainBean, while editSave sends its bean under
		// upPermissionList instead.
		pmap.putParamToJson("upPermissionListDomainBean", permissionlistBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	* 功能描述: 编辑
	 * @param request
	 * @param permissionListId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "edit")
	public String edit (HttpServletRequest request,String permissionListId,ModelMap  modelMap){
		
		// The model value is JSON text, or "{}" when permissionListId is blank.
		modelMap.put("permissionlistReBean", getPermissionList(permissionListId));
		
		return getFtlTempPath(request) + "edit";
	}
	

	/**
	 * 
	* 功能描述: 编辑保存
	 * @param request
	 * @param permissionlistBean
	 * @return
	 */
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, PermissionlistBean permissionlistBean) {
		if(null == permissionlistBean){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updatePermissionList");
		// Sent under upPermissionList, not under the upPermissionListDomainBean key that addSave
		// uses.
		pmap.putParamToJson("upPermissionList", permissionlistBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	/**
	 * 
	* 功能描述: 删除
	 * @param request
	 * @param permissionListId
	 * @return
	 */
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String permissionListId) {
		// Null, empty or whitespace-only ids are rejected here.
		if(StringUtils.isBlank(permissionListId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.deletePermissionList");
		// Passed as a string, whereas startSave sends the same id as an Integer.
		pmap.putParam("permissionListId", permissionListId);
		return htmlIBaseService.sendMesReBean(pmap);
        
	}
		
	/**
	 * 
	* 功能描述: 状态启停
	 * @param request
	 * @param permissionListId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String permissionListId,String dataState,String oldDataState) {
		// Each of the three strings must be non-blank before any of them is parsed.
		if(StringUtils.isBlank(permissionListId) || StringUtils.isBlank(dataState)|| StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updatePermissionListState");
		// Each Integer.valueOf call throws NumberFormatException on text like "1a", and that
		// exception propagates out of the handler.
		pmap.putParam("permissionListId", Integer.valueOf(permissionListId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	
	
	/**
	 * 
	* 功能描述:详情
	 * @param request
	 * @param permissionListId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "view")
	public String view (HttpServletRequest request,String permissionListId,ModelMap modelMap){
		
		// Uses the same lookup as edit; only the returned template differs.
		modelMap.put("permissionlistReBean", getPermissionList(permissionListId));
		
		return getFtlTempPath(request) + "view";
	}
	/**
	 * 
	* 功能描述: 获取详情
	 * @param permissionListId
	 * @return
	 */
	private String getPermissionList (String permissionListId){
		// Fallback so that a blank id still yields a parseable empty JSON object.
		String rs = "{}";
		if(StringUtils.isBlank(permissionListId)){
			logger.error(CODE+".getPermissionList", "permissionListId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.getPermissionList");
			pmap.putParam("permissionListId", permissionListId);
			// The reply comes back as a JSON string, not as a response bean.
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
				"up.permis.queryUpPermissionListPage");
		// A null map skips the flags below.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// Overwrites any client-sent order and fuzzy values, forcing both to true on every
			// paged query.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);

		// A new SupQueryResult goes with the request to senBySupRq, and whatever that call returns
		// becomes the response body.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
	
}
