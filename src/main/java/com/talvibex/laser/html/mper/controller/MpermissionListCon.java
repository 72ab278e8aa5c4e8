/*
 * A Spring MVC controller for permission-list records under /web/mp/mpermissionlist. The add,
 * edit, view and list routes return a template path built from the inherited getFtlTempPath plus
 * the view name. The .json routes check their input, put the data into a PostParamMap named by a
 * remote service code, send it through htmlIBaseService and return the reply as the response body.
 * The edit and view routes share getMpermissionList, which puts the record into the model as raw
 * JSON text.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.mper.bean.MpermissionlistBean;
import com.talvibex.laser.html.mper.bean.MpermissionlistReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mp/mpermissionlist")
public class MpermissionListCon extends SpringmvcController {
	/**
	 * Log tag prefix, joined with the method name, as in "mp.mpermissionlist.con.addSave".
	 */
	private static String CODE = "mp.mpermissionlist.con";
	@Override
	protected String getContext() {
		// The context name this controller gives to the inherited base controller.
		return "mpermissionlist";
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
	 * @param mpermissionlistBean
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(MpermissionlistBean mpermissionlistBean) {
		// A null bean gets an error-code bean whose message is the text "null", and no remote call
		// is made.
		if (mpermissionlistBean == null) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.saveMpermissionList");
		// The whole bean goes out as JSON under mpMpermissionListDomainBean; editSave sends the
		// same key to the update code.
		pmap.putParamToJson("mpMpermissionListDomainBean", mpermissionlistBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 编辑
	 * 
	 * @param permissionListId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String permissionListId, ModelMap modelMap) {
		modelMap.put("mpermissionlistReBean", getMpermissionList(permissionListId));
		return getFtlTempPath(request) + "edit";
	}
	/**
	 * 编辑保存
	 * 
	 * @param mpermissionlistBean
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, MpermissionlistBean mpermissionlistBean) {
		if (mpermissionlistBean == null) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMpermissionList");
		pmap.putParamToJson("mpMpermissionListDomainBean", mpermissionlistBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 删除保存
	 * 
	 * @param permissionListId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String permissionListId) {
		// A blank id stops here. Otherwise the id goes out as a string under mpermissionListId,
		// the same key getMpermissionList uses.
		if (StringUtils.isBlank(permissionListId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.deleteMpermissionList");
		pmap.putParam("mpermissionListId", permissionListId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 状态修改
	 * 
	 * @param permissionListId
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String permissionListId, String dataState, String oldDataState) {
		// All three values must be non-blank; they are then parsed with Integer.valueOf, so a
		// value such as "1a" throws NumberFormatException out of the handler. Here the id is sent
		// under permissionListId, not the mpermissionListId key that delSave uses.
		if (StringUtils.isBlank(permissionListId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMpermissionListState");
		pmap.putParam("permissionListId", Integer.valueOf(permissionListId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 查看
	 * 
	 * @param permissionListId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String permissionListId, ModelMap modelMap) {
		modelMap.put("mpermissionlistReBean", getMpermissionList(permissionListId));
		return getFtlTempPath(request) + "view";
	}
	/**
	 * 获取
	 * 
	 * @param permissionListId
	 * @return
	 */
	private String getMpermissionList(String permissionListId) {
		// The value starts as "{}", so a blank id still gives the template an empty JSON object;
		// otherwise the remote reply is passed on unchanged as JSON text.
		String rs = "{}";
		if (StringUtils.isBlank(permissionListId)) {
			this.logger.error(CODE + ".getMpermissionList", "permissionListId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.getMpermissionList");
			pmap.putParam("mpermissionListId", permissionListId);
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
		// The request parameters are converted by HtmlUtil.tranMap. order is set to true and fuzzy
		// to false, and Map.put replaces any value of the same name the client sent. If tranMap
		// returns null, a null map is sent without the flags. The reply is mapped into
		// MpermissionlistReBean items.
		PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.queryMpMpermissionList");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param != null) {
			param.put("order", Boolean.valueOf(true));
			param.put("fuzzy", Boolean.valueOf(false));
		}
		pmap.putParamToJson("map", param);
		return this.htmlIBaseService.senReList(pmap, MpermissionlistReBean.class);
	}
}
