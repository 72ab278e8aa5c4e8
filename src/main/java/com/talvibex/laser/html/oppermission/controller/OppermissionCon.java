/*
 * Serves the page and JSON endpoints for functional-permission records under /web/up/oppermission.
 * Page handlers return a template path built from getFtlTempPath plus a view name. Before that,
 * edit and view load the record as JSON text into the model under "oppermissionReBean". The .json
 * handlers check their inputs and pack them into a PostParamMap named after a remote service such
 * as "up.permis.saveOpPermission". They then return whatever htmlIBaseService yields, so the
 * controller keeps no state beyond its logging prefix.
 */
package com.talvibex.laser.html.oppermission.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.oppermission.bean.OppermissionBean;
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
@RequestMapping("/web/up/oppermission")
public class OppermissionCon extends SpringmvcController{
	
	/**
	 * Prefix for log keys; each handler appends its own name, e.g. "up.oppermission.con.addSave".
	 */
	private static String	CODE			= "up.oppermission.con";
	
	@Override
	protected String getContext() {			
		return "oppermission";
	}
	
	// 新增
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(OppermissionBean oppermissionBean){
		if(null == oppermissionBean){
			logger.error(CODE+".addSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.saveOpPermission");
		// The whole bean goes to the service as one JSON value under "upOpPermission" rather than
		// as separate parameters.
		pmap.putParamToJson("upOpPermission",oppermissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	// 编辑
	@RequestMapping("edit")
	public String edit(HttpServletRequest request,String opPermissionId,ModelMap modelMap) {
		// 获取要进行编辑的对象
		modelMap.put("oppermissionReBean", getOpPermission(opPermissionId));
		// 进行编辑
		return getFtlTempPath(request) + "edit";
	}
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,OppermissionBean oppermissionBean){
		if(null == oppermissionBean){
			logger.error(CODE+".editSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.updateOpPermission");
		pmap.putParamToJson("upOpPermission",oppermissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 删除
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String opPermissionId) {
		if(StringUtils.isBlank(opPermissionId)){
			logger.error(CODE+".delSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.deleteOpPermission");
		// The id is sent as the raw string under the key "mopPermssionId", the same key
		// getOpPermission uses, whereas startSave converts its id to an Integer.
		pmap.putParam("mopPermssionId",opPermissionId);
		return htmlIBaseService.sendMesReBean(pmap);
		 
	}

	// 修改状态
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String opPermissionId,String dataState,String oldDataState) {
		// All three values are required, and a blank one returns the error result without calling
		// the service.
		if(StringUtils.isBlank(opPermissionId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.updateOpPermissionState");
		// Integer.valueOf throws NumberFormatException for non-numeric text, so only blank input
		// reaches the error result above; for example "2" becomes the Integer 2.
		pmap.putParam("opPermissionId",Integer.valueOf(opPermissionId));
		pmap.putParam("dataState",Integer.valueOf(dataState));
		pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	 
	}

	
	// 获取信息
	@RequestMapping("view")
	public String view(HttpServletRequest request,String opPermissionId,ModelMap modelMap) {
		// 获取要查看的对象
		modelMap.put("oppermissionReBean", getOpPermission(opPermissionId));
		return getFtlTempPath(request) + "view";
	}
	
	/**
	 * Returns the record as JSON text, or the literal "{}" when the id is blank, so edit and view
	 * always put a string in the model.
	 */
	private String getOpPermission(String opPermissionId){
		//初始值"{}"
		String rs = "{}";
		if(StringUtils.isBlank(opPermissionId)){
			logger.error(CODE+".getOpPermission","opPermissionId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
					"up.permis.getOpPermission");
			pmap.putParam("mopPermssionId",opPermissionId);
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.queryOpPermissionPage");
			// Request parameters are passed through whole under "map", with order and fuzzy set to
			// true whenever the map exists.
			Map<String, Object> param = HtmlUtil.tranMap(request
					.getParameterMap());
			if(null != param){
				param.put("order", true);// 排序
				param.put("fuzzy", true);// 模糊查询
			}
			pmap.putParamToJson("map", param);
			
			// SupQueryResult is given as the result form, so this endpoint returns that
			// paged-result shape rather than an HtmlJsonReBean.
			return htmlIBaseService.senBySupRq(pmap,
					new SupQueryResult());
		 
	}
	
}
