/*
 * Persists a points operation through RebUpointsOpService and hands the returned RebChannelsend
 * records to the shared send service obtained from RebChannelsendServiceImpl.getSendService().
 * Both public methods report business failures by returning the string "error" instead of
 * throwing, so callers must check for "success". saveUpointsOpToPoints first fetches the contract
 * with the remote call "oc.contract.getContractByCode" and continues only when the contract has
 * goods of type "17". saveUpointsOp skips that contract check and goes straight to saving and
 * handing off.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.service.RebUpointsOpBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebUpointsOpBaseServiceImpl extends BaseServiceImpl implements RebUpointsOpBaseService {
    private static final String SYS_CODE = "reb.RebUpointsOpBaseServiceImpl";

    /**
     * Set through the setter below. It must be set before either save method runs, or the service
     * call throws a NullPointerException.
     */
    private RebUpointsOpService rebUpointsOpService;

    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }

    /**
     * Loads the contract by its bill code and, if it has goods of type "17",
     * saves the points operation and queues the resulting channel sends.
     */
    @Override
    public String saveUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        // A null domain yields "error" rather than an ApiException, so this method does not stop a
        // caller's flow.
        if(null== rebUpointsOpDomain){
            this.logger.error(SYS_CODE + ".saveUpointsOpToPoints", "rebUpointsOpDomain is null");
            return "error";
        }
        Map<String, Object> mapOc = new HashMap<String, Object>();
        Map<String, Object> params = new HashMap<String, Object>();
        // The lookup key pairs the domain's upointsListExcode, used as contractBillcode, with its
        // tenantCode. The map is serialized to JSON and sent as a string under the single
        // parameter "map".
        mapOc.put("contractBillcode", rebUpointsOpDomain.getUpointsListExcode());
        mapOc.put("tenantCode", rebUpointsOpDomain.getTenantCode());
        params.put("map", JsonUtil.buildNonNullBinder().toJson(mapOc));
        OcContractReDomain ocContractReDomain = (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class, params);
        logger.info("ocContractReDomain====1", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
        // Both a missing contract and a contract with an empty goods list end here with "error".
        if(null ==ocContractReDomain ||ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            this.logger.error(SYS_CODE + ".saveUpointsOpToPoints", "ocContractReDomain is null");
            return "error";
        }
        // This filter decides whether saving goes ahead. Goods types ["3","17"] continue to the
        // save, while ["3"] alone returns "error".
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
            if("17".equals(ocContractGoodsDomain.getGoodsType())){
                goodsDomainList.add(ocContractGoodsDomain);

            }
        }
        if(ListUtil.isEmpty(goodsDomainList)){
            this.logger.error(SYS_CODE + ".saveUpointsOpToPoints", "ocContractReDomain is null");
            return "error";
        }
        // A null list from the service is a failure. An empty list is also treated as "error" in
        // the else branch below.
        List<RebChannelsend> list = rebUpointsOpService.saveSendUpointsOpToPoints(rebUpointsOpDomain);
        if(null == list){
            this.logger.error(SYS_CODE + ".saveUpointsOpToPoints.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            // The same send service instance is both the pool target and the
            // RebChannelSendPutThread's constructor argument. "success" is returned right after
            // this hand-off.
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));

            return "success";
        }else{
            this.logger.error(SYS_CODE + ".saveUpointsOpToPoints.list");
            return "error";
        }

    }

    @Override
    public String saveUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {

        // Unlike saveUpointsOpToPoints, there is no null check on the domain and no contract
        // lookup. Null and empty results from the service both map to "error".
        List<RebChannelsend> list = rebUpointsOpService.saveSendUpointsOp(rebUpointsOpDomain);
        if(null == list){
            this.logger.error(SYS_CODE + ".sendUpointsClear.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));

            return "success";
        }else{
            this.logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
            return "error";
        }
    }
}
