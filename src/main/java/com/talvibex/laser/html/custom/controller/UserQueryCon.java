/*
 * Finds member users of the current tenant by name, phone or member code, and shows them on the
 * index page. No query is made until at least one criterion is non-blank. The tenant comes from
 * the request, and the criteria are always sent back to the view.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/mm/userquery")
public class UserQueryCon extends SpringmvcController {
    @Autowired
    private MmMerberRepository memberRepository;

    @Override
    @Autowired
    protected String getContext() {
        return "userquery";
    }

    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap mmap,
                        String mbuserName, String mbuserPhone, String merberCode) {
        // With every criterion blank, no query runs and "mbuserlist" stays out of the model.
        if (StringUtils.isNotBlank(mbuserName) ||
                StringUtils.isNotBlank(mbuserPhone) ||
                StringUtils.isNotBlank(merberCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mbuserName", mbuserName);
            map.put("mbuserPhone", mbuserPhone);
            map.put("merberCode", merberCode);
            // Every search is scoped to the caller's tenant.
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<MmMbuserReDomain> rs = memberRepository.queryMbuserPage(map);
            // A null result leaves the list out, which the view sees the same way as "no search".
            if (rs != null) {
                mmap.addAttribute("mbuserlist", rs.getList());
            }

        }
        // Echoed so the search form keeps what was entered.
        mmap.addAttribute("mbuserName", mbuserName);
        mmap.addAttribute("mbuserPhone", mbuserPhone);
        mmap.addAttribute("merberCode", merberCode);
        return getFtlTempPath(request) + "index";

    }
}
