/*
 * Serves the permission pages and JSON actions under /web/mp/mpermission. Page handlers return
 * getFtlTempPath(request) plus a page name. Edit and view load the record as JSON through
 * getMpermission and put it in the model as mpermissionReBean. Write handlers validate their input
 * and send one PostParamMap to a mp.mpermis operation through htmlIBaseService, returning its
 * reply bean. When validation fails, they log under the CODE prefix and return an error bean
 * instead.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.mper.bean.MpermissionBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *权限
 *
 */
@Controller
@RequestMapping("/web/mp/mpermission")
public class MpermissionCon extends SpringmvcController {
	/**
	 * Prefix for log keys; handlers append their own name, such as mp.mpermission.con.editSave.
	 */
	private static String CODE = "mp.mpermission.con";

	@Override
	protected String getContext() {
		return "mpermission";
	}

	// 打开添加页面
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	
	/**
	 * Saves a new permission; a null bean is logged and answered with an error bean whose message
	 * is "null".
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave( MpermissionBean mpermissionBean) {
		if (mpermissionBean == null) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"mp.mpermis.saveMpermission");
		// The bean is sent as JSON under mpMpermissionDomainBean, the same key editSave uses.
		pmap.putParamToJson("mpMpermissionDomainBean", mpermissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Opens the edit page; a blank mpermissionId leaves "{}" as the model data.
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request,
			String mpermissionId, ModelMap modelMap) {
		modelMap.put("mpermissionReBean", getMpermission(mpermissionId));
		return getFtlTempPath(request) + "edit";
	}

	// 修改保存数据
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,
			MpermissionBean mpermissionBean) {
		if (mpermissionBean == null) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"mp.mpermis.updateMpermission");
		pmap.putParamToJson("mpMpermissionDomainBean", mpermissionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 删除
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,
			String mpermissionId) {
		// isBlank rejects null, empty and whitespace-only ids. The id is sent as a String here,
		// while stateSave converts it to Integer.
		if (StringUtils.isBlank(mpermissionId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"mp.mpermis.deleteMpermission");
		pmap.putParam("mpermissionId", mpermissionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 启用/停用权限
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,
			String mpermissionId, String dataState, String oldDataState) {
		// All three values must be present; the old state is sent alongside the new one.
		if (StringUtils.isBlank(mpermissionId)
				|| StringUtils.isBlank(dataState)
				|| StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap(
				"mp.mpermis.updateMpermissionState");
		// Integer.valueOf throws NumberFormatException on text such as "2b", so bad input stops
		// the request before anything is sent.
		pmap.putParam("mpermissionId", Integer.valueOf(mpermissionId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 打开查看页面
	@RequestMapping("view")
	public String view(HttpServletRequest request,
			String mpermissionId, ModelMap modelMap) {
		modelMap.put("mpermissionReBean", getMpermission(mpermissionId));
		return getFtlTempPath(request) + "view";
	}

	// 获取权限信息（JSON）
	private String getMpermission(final String mpermissionId) {
		// Starts as "{}" so a blank id still yields valid JSON; otherwise the text from
		// sendMesReJson is returned as is.
		String rs = "{}";
		if (StringUtils.isBlank(mpermissionId)) {
			logger.error(CODE + ".getMpermission", "mpermissionId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap(
					"mp.mpermis.getMpermission");
			pmap.putParam("mpermissionId", mpermissionId);
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}

	// 打开列表页面
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	/**
	 * Runs the paged permission query built from all request parameters.
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap(
				"mp.mpermis.queryMpMpermissionPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// After the copy, order and fuzzy are always true: a client value such as order=false is
		// overwritten.
		if (param != null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The map is sent as JSON under the key map, with a new SupQueryResult for each call.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
}
