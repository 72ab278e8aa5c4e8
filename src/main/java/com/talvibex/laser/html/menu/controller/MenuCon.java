/*
 * Spring MVC controller under /web/up/menu that renders the menu maintenance pages and passes menu
 * create, update, delete, state and release requests on to a backend service. Each JSON endpoint
 * checks its input first; when that input is null or blank it logs the problem and returns an
 * error bean. Otherwise it builds a PostParamMap named by a service code, fills it and hands it to
 * htmlIBaseService, returning that reply unchanged. The edit and view pages share getMenu, which
 * fetches one menu as a JSON string and puts it in the model under menuReBean.
 */
package com.talvibex.laser.html.menu.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.menu.bean.MenuBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/up/menu")
public class MenuCon extends SpringmvcController {

	/**
	 * Prefix for log tags; each handler appends its own name, giving for example
	 * "up.menu.con.addSave".
	 */
	private static String CODE = "up.menu.con";
	
	@Override
	protected String getContext() {
		return "menu";
	}
	
	/**
	 * 跳转到维护菜单页面
	 */
	@RequestMapping(value = "add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	
	
	/**
	 * 数据中心 菜单维护
	 * @return
	 */
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(MenuBean menuBean) {
		// A missing bean is answered with ERRORCODE and the text "null" without calling the
		// service.
		if (null == menuBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.saveMenu");
		// The whole bean goes to the save service as JSON under the key upMenu; updates use the
		// same key.
		pmap.putParamToJson("upMenu",menuBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	/**
	 * 跳转到编辑菜单页面
	 */
	@RequestMapping(value = "edit")
	public String edit(HttpServletRequest request,String menuId, ModelMap modelMap) {
		// The model gets the raw JSON string from getMenu, which is "{}" when menuId is blank.
		modelMap.put("menuReBean", this.getMenu(menuId));
		return getFtlTempPath(request) + "edit";
	}
	
	
	/**
	 * 数据中心 菜单维护
	 * @return
	 */
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,MenuBean menuBean) {
		if (null == menuBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.updateMenu");
		pmap.putParamToJson("upMenu",menuBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	/**
	 * 删除
	 * @return
	 */
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String menuId) {
		if (StringUtils.isBlank(menuId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.deleteMenu");
		pmap.putParam("menuId", menuId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	
	/**
	 * 操作数据状态
	 * @return
	 */
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String menuId,String dataState, String oldDataState) {
		// All three values must be non-blank before anything is sent.
		if (StringUtils.isBlank(menuId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.updateMenuState");
		// Only blankness is checked above, so text that is not a number, such as "abc", makes
		// Integer.valueOf throw NumberFormatException instead of returning the error bean.
		pmap.putParam("menuId",Integer.valueOf(menuId));
		pmap.putParam("dataState",Integer.valueOf(dataState));
		pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	/**
	 * 发布菜单
	 * @return
	 */
	@RequestMapping(value = "stateRelease.json")
	@ResponseBody
	public HtmlJsonReBean stateRelease(HttpServletRequest request,String menuId) {
		if (StringUtils.isBlank(menuId)) {
			this.logger.error(CODE + ".stateRelease", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.updateMenuRelease");
		pmap.putParam("menuId",Integer.valueOf(menuId));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 跳转到查看页面
	 */
	@RequestMapping(value = "view")
	public String view(HttpServletRequest request,String menuId, ModelMap modelMap) {
		modelMap.put("menuReBean", this.getMenu(menuId));
		return getFtlTempPath(request) + "view";
	}
	
	
	/**
	 * 数据中心 菜单 获取菜单
	 * @return
	 */
	private String getMenu(String menuId) {
		// The default "{}" is what callers get when menuId is blank, and in that case the service
		// is not called.
		String rs = "{}";
		if (StringUtils.isBlank(menuId)) {
			this.logger.error(CODE + ".getMenu", "menuId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap("up.permis.getMenu");
			pmap.putParam("menuId", menuId);
			rs = this.htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	
	@RequestMapping(value = "list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	/**
	 * 返回查询对象
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap("up.permis.queryUpMenuTree");
		// Request parameters are copied into a map, and the order and fuzzy flags are added to it.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// A blank or absent appmanageIcode falls back to the running application's name from
		// ServletMain.getAppName(); otherwise the caller's value is passed on.
		if(StringUtils.isBlank((String) param.get("appmanageIcode"))){
			pmap.putParam("appmanageIcode", ServletMain.getAppName());
		}else{
			pmap.putParam("appmanageIcode", param.get("appmanageIcode"));
		}
		// The tree query always starts from parent code "-1", and it is limited to the tenant read
		// from the request.
		pmap.putParam("menuParentCode", "-1");
		pmap.putParam("tenantCode", getTenantCode(request));
		// The fresh SupQueryResult is given to senBySupRq together with the parameters, and
		// whatever it returns is sent back as the response body.
		return this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
	
	
	
}
