/*
 * Runs three paged queries, each wrapping the caller's filter map in a PostParamMap keyed by a
 * dotted route and passing it to the inherited htmlIBaseService, which returns a SupQueryResult
 * typed to the domain class given. The methods share only that inherited service and need no
 * particular call order.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.service;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import com.talvibex.laser.service.channelmanage.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ScheduleService extends SupperFacade {
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String,Object> map){
        // The route joins to oc.contract.queryContractPageReDomain; the other two queries build
        // their routes in the same prefix-plus-operation form.
        PostParamMap<String, Object> pmap = new PostParamMap("oc.contract"+".queryContractPageReDomain");
        // The whole filter map travels as a single JSON parameter named map.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    public SupQueryResult<PtePtradeReDomain> queryPtradePage(Map<String,Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap("pte.ptrade"+".queryPtradePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PtePtradeReDomain.class);
    }

    public SupQueryResult<CmChannelClearReDomain> querychannelPage(Map<String,Object> map){
        // The route's operation is querychannelClearPage, which differs from this Java method's
        // name.
        PostParamMap<String, Object> pmap = new PostParamMap("cm.channelClear"+".querychannelClearPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
    }

}
