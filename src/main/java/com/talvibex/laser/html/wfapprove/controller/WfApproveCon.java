/*
 * Spring MVC controller that renders the approval list and detail pages; each handler copies the
 * request parameters, adds the session tenant code and returns a template path.
 */
package com.talvibex.laser.html.wfapprove.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.workflow.repository.WFApproveRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *  审批页面控制器
 */
@Controller
@RequestMapping("/web/devest/approve/")
public class WfApproveCon extends SpringmvcController {

    @Autowired
    private WFApproveRepository wfApproveRepository;

	@Override
	protected String getContext() {
		return "approve";
	}
	

    /**
     * 审批列表页面
     */
	@RequestMapping(value = "list")
    public String auditList(HttpServletRequest request, ModelMap modelMap) {
        UserSession us = getUserSession(request);
        // tranMap turns the servlet parameter map into a String-keyed map; the put on the next
        // line overwrites any tenantCode the client sent.
        Map<String,Object> params = HtmlUtil.tranMap(request.getParameterMap());
        params.put("tenantCode", us.getTenantCode());
        // The view name is the prefix from getFtlTempPath plus list, so a prefix of approve/ gives
        // approve/list.
        return getFtlTempPath(request) + "list";
    }

	/**
	 * 审批详情页面
	 */
	@RequestMapping(value = "detail")
	public String auditDetail(HttpServletRequest request, ModelMap modelMap) {
		UserSession us = getUserSession(request);
		Map<String,Object> params = HtmlUtil.tranMap(request.getParameterMap());
		params.put("tenantCode", us.getTenantCode());
		// Same steps as the list handler, but the view name ends in detail.
		return getFtlTempPath(request) + "detail";
	}
	
}
