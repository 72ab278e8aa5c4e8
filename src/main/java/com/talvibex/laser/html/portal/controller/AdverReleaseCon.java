/*
 * Serves publishing of adverts under /web/cms/adverrelease: release and state-change endpoints, a
 * view page and a list. The list shows only the tenant's adverts of kind PortalConstants.kind_0
 * whose data state is PortalConstants.DATA_STATE_1. Release records the acting user's code with
 * the new state; state changes pass the new and previous states through to CmsRepository.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.portal.PortalConstants;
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

/**
* @description: 广告上下架
 */
@Controller
@RequestMapping("/web/cms/adverrelease")
public class AdverReleaseCon extends SpringmvcController{

	/**
	 * Log prefix; handlers append a method name.
	 */
	private static String CODE = "cms.adver.con";
	
	@Autowired
	private CmsRepository cmsRepository;
	
	@Override
	protected String getContext() {
		return "adverrelease";
	}
	
	@RequestMapping(value = "release.json")
    @ResponseBody
	
    public HtmlJsonReBean publish(HttpServletRequest request,String advertiseId,String dataState) {
		// The session is read before validation because the user code is sent with the release.
		UserSession user=getUserSession(request); 
		if (StringUtils.isBlank(advertiseId)||StringUtils.isBlank(dataState)){
			logger.error(CODE+".startSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The advertiseId, the session user code and the requested dataState go to the repository
		// as given.
		return	cmsRepository.updateReleaseadvertise(advertiseId,user.getUserCode(),dataState);
	}
	
	@RequestMapping(value = "stateSave.json")
    @ResponseBody
	
    public HtmlJsonReBean reback(HttpServletRequest request,String advertiseId,String dataState,String oldDataState) {
		// All three values are required; the old state is passed through alongside the new one.
		if (StringUtils.isBlank(advertiseId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return	cmsRepository.updateadvertiseState(advertiseId,dataState,oldDataState);
    }
	
	@RequestMapping(value = "view")
    public String view(HttpServletRequest request,String advertiseCode,ModelMap modelMap){
		// The lookup is by code and scoped to the current tenant; the result is exposed to the
		// template as releaseReBean.
		modelMap.put("releaseReBean", cmsRepository.getAdvertiseByCode(advertiseCode, this.getTenantCode(request)));
		return getFtlTempPath(request) + "view";
	}
	
	@RequestMapping(value = "list")
    public String list(HttpServletRequest request,ModelMap map) {
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (param != null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Tenant, published state and kind are fixed here and override request values. This list
		// does not remove empty-valued parameters before the query.
		param.put("tenantCode", this.getTenantCode(request));
		param.put("dataState",PortalConstants.DATA_STATE_1);//发布文档为1；
		param.put("advertiseKind",PortalConstants.kind_0);
		SupQueryResult<CmsAdvertise> rs= cmsRepository.queryAdvertisePage(param);
		map.addAttribute("list", rs.getList());
		map.addAttribute("pageTools", buildPage(rs.getPageTools(),request));
		// The filter inputs are echoed back so the search form keeps its values.
		map.addAttribute("advertisePlace",request.getParameter("advertisePlace"));
		map.addAttribute("advertiseName", request.getParameter("advertiseName"));
		map.addAttribute("appmanageIcode", request.getParameter("appmanageIcode"));
		map.addAttribute("menuCode",request.getParameter("menuCode"));
		return getFtlTempPath(request) + "list";
	}
}
