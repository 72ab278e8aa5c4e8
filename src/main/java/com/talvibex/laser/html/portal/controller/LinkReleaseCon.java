/*
 * Spring MVC controller under /web/cms/linkrelease for publishing and withdrawing the same
 * kind-"1" advertise records that LinkCon edits. Publishing records the session's user code with
 * the new state. Withdrawing uses the same state update as LinkCon's stateSave.json. The list
 * shows only records in state "1" for the session's tenant, and the view exposes a record under
 * the model key "releaseReBean".
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/****************************************************************
 * 链接发布Controller
 ****************************************************************/
@Controller
@RequestMapping("/web/cms/linkrelease")
public class LinkReleaseCon extends SpringmvcController {
	/** 类名 */
	private static String CODE = "cms.linkrelease";
	
	@Autowired
	private CmsRepository cmsRepository;
	
	@Override
	protected String getContext() {
		return "linkrelease";
	}

	/**
	 * 发布
	 * @param request
	 * @param advertiseId
	 * @param dataState
	 * @return
	 */
	@RequestMapping("release.json")
	@ResponseBody
	public HtmlJsonReBean publish(HttpServletRequest request, String advertiseId, String dataState) {
		// Read before validation; its user code is passed to the repository with the new state.
		UserSession user = this.getUserSession(request);
		if (StringUtils.isBlank(advertiseId) || StringUtils.isBlank(dataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Returns the repository's bean as it is.
		return cmsRepository.updateReleaseadvertise(advertiseId,user.getUserCode(),dataState);
	}

	/**
	 * 撤回
	 * 
	 * @param request
	 * @param advertiseId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean reback(HttpServletRequest request, String advertiseId, String dataState, String oldDataState) {
		// All three are required; the repository receives the expected current state together with
		// the new one.
		if (StringUtils.isBlank(advertiseId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cmsRepository.updateadvertiseState(advertiseId, dataState, oldDataState);
	}

	/**
	 * 查看
	 * 
	 * @param request
	 * @param advertiseCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String advertiseCode, ModelMap modelMap) {
		// The model key here is "releaseReBean", not "advertiseReBean" as in LinkCon.
		modelMap.put("releaseReBean", cmsRepository.getAdvertiseByCode(advertiseCode,getTenantCode(request)));
		return this.getFtlTempPath(request) + "view";
	}

	/**
	 * 列表展示
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = this.getUserSession(request);
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// State "1" replaces any dataState sent in the request, so this list never shows other
		// states. Empty request values are kept here, unlike in LinkCon.list.
		param.put("dataState", "1");
		param.put("tenantCode", user.getTenantCode());
		param.put("advertiseKind", "1");
	
		SupQueryResult<CmsAdvertise> rs = cmsRepository.queryAdvertisePage(param);
		modelMap.addAttribute("list", rs.getList());
		modelMap.addAttribute("pageTools", this.buildPage(rs.getPageTools(), request));
		// The raw filter inputs are echoed back so the search form keeps what the user typed.
		modelMap.addAttribute("appmanageIcode", request.getParameter("appmanageIcode"));
		modelMap.addAttribute("advertiseName", request.getParameter("advertiseName"));
		
		return this.getFtlTempPath(request) + "list";
	}
}
