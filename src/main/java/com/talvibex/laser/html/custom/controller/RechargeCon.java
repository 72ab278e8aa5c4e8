/*
 * Renders a paged list of recharge records for the session tenant, with optional start-date,
 * end-date and user-code filters taken from the request.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.cp.bean.CpRecharge;
import com.talvibex.laser.html.facade.cp.repository.ReChargeRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 充值记录
 */
@Controller
@RequestMapping("/web/cp/recharge")
public class RechargeCon extends SpringmvcController{
    @Autowired
    private ReChargeRepository reChargeRepository;
    @Autowired
    protected String getContext() {return "recharge";}
    /**
     * 查询管理列表
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request, ModelMap map, String startDate, String endDate, String queryUserCode) {
        // The tenant code comes from the session user, so the records are limited to the logged-in
        // tenant. Paging parameters come from HtmlUtil.buildPage.
        UserSession userSession = getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.buildPage(request);
        paramMap.put("tenantCode", userSession.getTenantCode());
        // Each filter is applied only when it is non-null and non-empty, so an empty string means
        // no bound. Each applied filter is also echoed into the model so the search form keeps its
        // value.
        if (startDate != null && !startDate.equals("")) {
            paramMap.put("startDate",startDate);
            map.addAttribute("startDate", startDate);
        }
        if (endDate != null && !endDate.equals("")) {
            paramMap.put("endDate",endDate);
            map.addAttribute("endDate", endDate);
        }
        if (queryUserCode != null && !queryUserCode.equals("")) {
            // The form field queryUserCode is sent to the repository under the key userCode.
            paramMap.put("userCode",queryUserCode);
            map.addAttribute("queryUserCode",queryUserCode);
        }
        SupQueryResult<CpRecharge> cpRechargeSupQueryResult = reChargeRepository.list(paramMap);
        map.addAttribute("rechargeList", cpRechargeSupQueryResult.getList());
        // The list and pager reach the view as rechargeList and pageTools; the template path is
        // the base controller's path plus list.
        map.addAttribute("pageTools",buildPage(cpRechargeSupQueryResult.getPageTools(),request));

        return getFtlTempPath(request)+"list";
    }
}
