/*
 * Lists withdrawal records for the logged-in user's tenant, one page at a time, filtered by an
 * optional date range and user code. Paging values come from the request and are scoped by the
 * tenant taken from the session. Any filter that is given is echoed back to the view so the search
 * form keeps its values.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.cp.bean.CpWithdraw;
import com.talvibex.laser.html.facade.cp.repository.CpWithdrawRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 提现流水管理
 */
@Controller
@RequestMapping("/web/cp/withdraw")
public class WithdrawCon extends SpringmvcController {

    /**
     * Runs the paged withdrawal query; its result carries both the rows and the paging info.
     */
    @Autowired
    private CpWithdrawRepository cpWithdrawRepository;

    @Override
    @Autowired
    protected String getContext() {
        return "withdraw";
    }

    @RequestMapping("list")
    public String list(HttpServletRequest request, ModelMap map, String startDate, String endDate, String queryUserCode) {
        //获取用户session
        UserSession user = getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.buildPage(request); //分页获取查询参数
        // Put after the paging map is built, so the session tenant replaces any tenantCode value
        // read from the request.
        paramMap.put("tenantCode", user.getTenantCode());
        // Null or empty filters are left out of the query and the model. The user code goes to the
        // query as "userCode" but back to the view as "queryUserCode".
        if (startDate != null && !startDate.equals("")) {
            paramMap.put("startDate", startDate);
            map.addAttribute("startDate", startDate);
        }
        if (endDate != null && !endDate.equals("")) {
            paramMap.put("endDate", endDate);
            map.addAttribute("endDate", endDate);
        }
        if (queryUserCode != null && !queryUserCode.equals("")) {
            paramMap.put("userCode", queryUserCode);
            map.addAttribute("queryUserCode", queryUserCode);
        }

        SupQueryResult<CpWithdraw> supQueryResult = cpWithdrawRepository.list(paramMap);
        map.addAttribute("withdrawList", supQueryResult.getList());
        // The paging info is rebuilt against the current request so that page links keep the same
        // query.
        map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        return getFtlTempPath(request) + "list";
    }
}
