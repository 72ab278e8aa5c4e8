/*
 * A Spring MVC controller for roles under /web/mp/mrole. The page routes return the inherited
 * getFtlTempPath plus a view name. The .json routes reject null or blank input with an error bean,
 * or else post a PostParamMap named by a remote code through htmlIBaseService and return the reply
 * as the response body. The edit and view routes put the role's JSON text into the model through
 * getMrole.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.mper.bean.MroleBean;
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
@RequestMapping("/web/mp/mrole")
public class MroleCon extends SpringmvcController {
	/**
	 * Log tag prefix, joined with the method name, as in "mp.mrole.con.delSave".
	 */
	private static String CODE = "mp.mrole.con";
	@Override
	protected String getContext() {
		return "mrole";
	}
	/**
	 * add
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	/**
	 * 新增保存
	 * 
	 * @param mroleBean
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(MroleBean mroleBean) {
		// A null bean gets an error-code bean with the message "null", and nothing is sent.
		if (mroleBean == null) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.saveMrole");
		// The bean is serialized to JSON under mpMroleDomainBean, the same key editSave uses for
		// the update code.
		pmap.putParamToJson("mpMroleDomainBean", mroleBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 编辑
	 * 
	 * @param roleId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String roleId, ModelMap modelMap) {
		modelMap.put("mroleReBean", getMrole(roleId));
		return getFtlTempPath(request) + "edit";
	}
	/**
	 * 编辑保存
	 * 
	 * @param mroleBean
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, MroleBean mroleBean) {
		if (mroleBean == null) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMrole");
		pmap.putParamToJson("mpMroleDomainBean", mroleBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 删除保存
	 * 
	 * @param roleId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String roleId) {
		// The role id is sent as a string under mroleId, matching getMrole, but stateSave uses
		// roleId as an Integer.
		if (StringUtils.isBlank(roleId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.deleteMrole");
		pmap.putParam("mroleId", roleId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 状态修改
	 * 
	 * @param roleId
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String roleId, String dataState, String oldDataState) {
		// All three values must be non-blank before Integer.valueOf parses them; a non-numeric
		// value such as "x" throws NumberFormatException, which this handler does not catch.
		if (StringUtils.isBlank(roleId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMroleState");
		pmap.putParam("roleId", Integer.valueOf(roleId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 查看
	 * 
	 * @param roleId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String roleId, ModelMap modelMap) {
		modelMap.put("mroleReBean", getMrole(roleId));
		return getFtlTempPath(request) + "view";
	}
	/**
	 * 获取
	 * 
	 * @param roleId
	 * @return
	 */
	private String getMrole(String roleId) {
		// The value defaults to "{}" so the edit and view templates always get JSON text, even
		// when roleId is blank and only an error is logged.
		String rs = "{}";
		if (StringUtils.isBlank(roleId)) {
			this.logger.error(CODE + ".getMrole", "roleId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.getMrole");
			pmap.putParam("mroleId", roleId);
			rs = this.htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	/**
	 * list
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	/**
	 * 查询
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		// Unlike the permission-list query, this one sets fuzzy to true and returns the reply
		// through senBySupRq with a new SupQueryResult rather than a typed list. Both flags
		// replace client parameters of the same name, and a null map from tranMap is sent without
		// them.
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.queryMpMroleList");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param != null) {
			param.put("order", Boolean.valueOf(true));
			param.put("fuzzy", Boolean.valueOf(true));
		}
		pmap.putParamToJson("map", param);
		return this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
}
