/*
 * Serves page and JSON endpoints for menu records under /web/permis/menu, with the same add, edit,
 * delete, state and view flow as the permission controller. Each .json handler forwards a
 * PostParamMap to a named "up.permis" service through htmlIBaseService. The list query differs
 * from the others. It sends only an application code, the parent code "-1" and the tenant code,
 * and turns the reply into MenuReBean items.
 */
package com.talvibex.laser.html.permis.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.permis.bean.MenuBean;
import com.talvibex.laser.html.permis.bean.MenuReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/permis/menu")
public class UmenuCon extends SpringmvcController {

	/**
	 * Log-key prefix; handlers log as "permis.menu.con." followed by the method name.
	 */
	private static String	CODE			= "permis.menu.con";

	@Override
	protected String getContext() {
		return "menu";
	}
	// 新增
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(MenuBean menuBean){
		if(menuBean == null){
			logger.error(CODE+".addSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.saveMenu");
		pmap.putParamToJson("upMenu",menuBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	// 编辑
	@RequestMapping("edit")
	public String edit(HttpServletRequest request,String menuId,ModelMap modelMap) {
		// 获取要进行编辑的对象
		modelMap.put("menuReBean", getMenu(menuId));
		// 进行编辑
		return getFtlTempPath(request) + "edit";
	}
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,MenuBean menuBean){
		if(menuBean == null){
			logger.error(CODE+".editSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.updateMenu");
		pmap.putParamToJson("upMenu",menuBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 删除
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String menuId) {
		if(StringUtils.isBlank(menuId)){
			logger.error(CODE+".delSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.deleteMenu");
		// Unlike startSave, this handler sends the id to the service as the raw string, not an
		// Integer.
		pmap.putParam("menuId",menuId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	// 修改状态
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String menuId,String dataState,String oldDataState) {
		// Each of the three inputs must be non-blank, and the numeric conversion below then throws
		// NumberFormatException on text such as "abc".
		if(StringUtils.isBlank(menuId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"up.permis.updateMenuState");
		pmap.putParam("menuId",Integer.valueOf(menuId));
		pmap.putParam("dataState",Integer.valueOf(dataState));
		pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	
	// 获取信息
	@RequestMapping("view")
	public String view(HttpServletRequest request,String menuId,ModelMap modelMap) {
		// 获取要查看的对象
		modelMap.put("menuReBean", getMenu(menuId));
		return getFtlTempPath(request) + "view";
	}
	
	/**
	 * Yields the menu as JSON text from the service, or "{}" for a blank id, so the template still
	 * gets a JSON string.
	 */
	private String getMenu(String menuId){
		//初始值"{}"
		String rs = "{}";
		if(StringUtils.isBlank(menuId)){
			logger.error(CODE+".getMenu","menuId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
					"up.permis.getMenu");
			pmap.putParam("menuId",menuId);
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
				"up.permis.queryUpMenuTree");
		Map<String, Object> param = HtmlUtil.tranMap(request
				.getParameterMap());
		if(param != null){
			param.put("order", true);// 排序
			param.put("fuzzy", true);// 模糊查询
		}
		// The application code falls back to ServletMain.getAppName() when the request has no
		// non-blank appmanageIcode. For example, appmanageIcode=crm is sent as "crm", while an
		// absent parameter sends the value of ServletMain.getAppName().
		if(param == null || StringUtils.isBlank((String)param.get("appmanageIcode"))){
			pmap.putParam("appmanageIcode", ServletMain.getAppName());
		}else{
			pmap.putParam("appmanageIcode", param.get("appmanageIcode"));
		}
		// Fixed to "-1", the value the permission bean's field comment gives for a root node.
		pmap.putParam("menuParentCode", "-1");
		// The tenant comes from the request through the inherited getTenantCode, not from the
		// submitted parameters.
		pmap.putParam("tenantCode", getTenantCode(request));
		// senReList is given MenuReBean.class, so this endpoint returns a list of those items
		// rather than an HtmlJsonReBean.
		return htmlIBaseService.senReList(pmap,
				MenuReBean.class);
	}

}
