/*
 * Shows the channel-out balance page for the logged-in tenant and offers a JSON action that
 * changes one summary record's data state. index lists the tenant's outgoing channels. When both a
 * date and a channel code are given, it also pages summary rows through the remote
 * "cm.channelOutSum" service. The update action loads the record first and acts only if it belongs
 * to the requesting tenant.
 */
package com.talvibex.laser.html.transfer.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.transfer.bean.CmChannelOutSum;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/transfer/balance")
public class AccountController extends SpringmvcController{


    @Autowired
    private PtfchannelRepository ptfchannelRepository;
    @Autowired
    private TenantRepository tenantRepository;

    protected String getContext() {
        return "balance";
    }

    /**
     *账户余额详情
     * @return
     */
    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap map ,String channelOutSumDate, String fchannelCode){
        UserSession user = getUserSession(request);
        // The tenant is resolved from the session user's member code to scope the channel list,
        // while the summary query below uses getTenantCode(request) instead.
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());

        map.put("ptfchannelList", ptfchannelRepository.getptfchannelOut(tm.getTenantCode()));
        // Both filters must be non-blank; otherwise the page renders with the channel list and no
        // "list" attribute at all.
        if(StringUtils.isNotBlank(channelOutSumDate) && StringUtils.isNotBlank(fchannelCode)){
            PostParamMap<String, Object> postmap=new PostParamMap<String, Object>("cm.channelOutSum.queryChannelOutSumPage");
            Map<String, Object> pmap= new HashMap<>();
            pmap.put("tenantCode", getTenantCode(request));
            // Dashes are stripped so a value in yyyy-MM-dd form reaches the service as yyyyMMdd.
            pmap.put("channelOutSumDate",channelOutSumDate.replace("-",""));
            pmap.put("fchannelCode",fchannelCode);
            postmap.putParamToJson("map", pmap);
            SupQueryResult<CmChannelOutSum> rs=htmlIBaseService.sendReSupObject(postmap, CmChannelOutSum.class);
            // A null result leaves "list" unset rather than empty.
            if(rs != null){
                map.addAttribute("list",rs.getList());
            }
        }
        // The raw filters are echoed back, the date still with its dashes, so the form keeps what
        // the user entered.
        map.addAttribute("fchannelCode", fchannelCode);
        map.addAttribute("channelOutSumDate", channelOutSumDate);
        return getFtlTempPath(request)+"index";
    }

    /**
     * 更新 数据状态
     * @param request
     * @return
     */
    @RequestMapping(value="updateout.json")
    @ResponseBody
    public HtmlJsonReBean downloadFile(HttpServletRequest request,String channelOutSumId){
        PostParamMap<String, Object> getmap=new PostParamMap<String, Object>("cm.channelOutSum.getChannelOutSum");
        getmap.putParam("channelOutSumId",channelOutSumId);
        CmChannelOutSum outSum=(CmChannelOutSum)htmlIBaseService.senReObject(getmap, CmChannelOutSum.class);
        // A missing record and another tenant's record give the same error, so no state change is
        // requested for either.
        if(outSum == null || !getTenantCode(request).equals(outSum.getTenantCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有查询到出款信息");
        }
        // The current state 0 is sent with the new state 1, and the remote service decides how the
        // old value is applied.
        PostParamMap<String, Object> postmap=new PostParamMap<String, Object>("cm.channelOutSum.updateChannelOutSumState");
        postmap.putParam("channelOutSumId",channelOutSumId);
        postmap.putParam("dataState",1);
        postmap.putParam("oldDataState",0);//把dataState由0改为1
        return htmlIBaseService.sendMesReBean(postmap);
    }


}
