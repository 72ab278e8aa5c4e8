/*
 * Serves the trade-participant pages under /web/pte/ptradeparticipant: a paged list view for the
 * logged-in tenant, a JSON lookup of the participants of one trade, and a JSON list of channel
 * codes read from the dictionary. Each handler builds a parameter map, calls a repository, and
 * either hands the result to a template or wraps it in JsonReBean.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.payment.bean.PtePtradeParticipant;
import com.talvibex.laser.html.facade.pte.repository.PtradeParticipantRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantSecondaryRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 交易参与者
 */
@Controller
@RequestMapping("/web/pte/ptradeparticipant")
public class PtradeParticipantCon extends SpringmvcController{
    @Resource
    private PtradeParticipantRepository ptradeParticipantRepository;
    @Resource
    private DdRepository ddRepository;
    @Resource
    private TmTenantSecondaryRepository tmTenantSecondaryRepository;
    @Override
    protected String getContext() {
        return "ptradeparticipant";
    }
    /**
     * 查询管理列表
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request, ModelMap map,String queryUserName) {

        // The tenant comes from the session, not the request, so the list is scoped to the
        // logged-in tenant. pteSplitFlag is a fixed filter of 1, added on top of the paging
        // parameters from HtmlUtil.buildPage.
        UserSession userSession = getUserSession(request);
        Map<String, Object> paramMap = HtmlUtil.buildPage(request);
        paramMap.put("tenantCode", userSession.getTenantCode());
        paramMap.put("pteSplitFlag",1);
        // queryUserName is only put back into the model so the page can show it again; it is not
        // added to paramMap.
        if (queryUserName != null && !queryUserName.equals("")) {
            map.addAttribute("queryUserName",queryUserName);
        }
        SupQueryResult<PtePtradeParticipant> supQueryResult = ptradeParticipantRepository.list(paramMap);
        map.addAttribute("ptradeParticipantList",supQueryResult.getList());
        // Paging data from the query result goes through buildPage together with the request
        // before it reaches the view.
        map.addAttribute("pageTools",buildPage(supQueryResult.getPageTools(),request));
        return getFtlTempPath(request)+"list";
    }

    @RequestMapping(value = "/getPayTheCombination/{ptradeSeqno}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public JsonReBean getPayTheCombination(HttpServletRequest request,@PathVariable String ptradeSeqno) {
        Map<String, Object> params = new HashMap<>();
        params.put("ptradeSeqno",ptradeSeqno);
        // The query uses the tenant named by the tenantCode request parameter only when that
        // parameter is non-blank, the session user has the agent flag, and the secondary-tenant
        // lookup for the (session tenant, requested tenant) pair returns rows. Otherwise it falls
        // back to the session tenant. Because && short-circuits, the lookup runs only when the
        // first two checks pass.
        Map<String, Object> secondaryQueryMap = new HashMap<>();
        secondaryQueryMap.put("tenantCode", getTenantCode(request));
        secondaryQueryMap.put("secondaryTenantCode", request.getParameter("tenantCode"));
        if(StringUtils.isNotBlank(request.getParameter("tenantCode"))
                && getUserSession(request).isAgentFlag()
                && !tmTenantSecondaryRepository.querySecondaryTenants(secondaryQueryMap).isEmpty()){
            params.put("tenantCode",request.getParameter("tenantCode"));
        }else{
            params.put("tenantCode",getTenantCode(request));
        }
        SupQueryResult<PtePtradeParticipant> result = ptradeParticipantRepository.list(params);
        // A null result or an empty list yields an empty JsonReBean rather than an error.
        if(result==null|| CollectionUtils.isEmpty(result.getList())){
            return new JsonReBean();
        }
        // Entries whose actor code is SELL_B are removed in place through the iterator, which
        // avoids ConcurrentModificationException. The filtered list is what gets returned.
        Iterator<PtePtradeParticipant> iterator = result.getList().iterator();
        while (iterator.hasNext()){
            PtePtradeParticipant item = iterator.next();
            if("SELL_B".equals(item.getDicActorCode())){
                iterator.remove();
            }
        }
        return new JsonReBean(result.getList());
    }

    @RequestMapping(value = "fchannelCodes", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public  Object getFchannelCodes(){
        // Reads the dictionary entries stored under the PtePtrade-fchannelCode key and returns
        // them as JSON.
        List<SfDd> resutl = ddRepository.getDisList("PtePtrade-fchannelCode");
        return new JsonReBean(resutl);
    }

}
