/*
 * Turns points-clear requests into channel-send records and hands them to the shared send
 * service's put pool. sendUpointsClear saves a clear domain through the injected clear service,
 * which returns the channel-send rows it produced. It queues a non-empty result as one
 * RebChannelSendPutThread. sendUpointsClearToPoints does the same starting from a model row.
 * sendUpointsClearForOp maps an operation record onto a clear domain and delegates to
 * sendUpointsClear. Outcomes come back as the strings "success" or "error", while an ApiException
 * from the save call passes straight through, and the clear service must be injected before any
 * send method runs.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebUpointsClearBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class RebUpointsClearBaseServiceImpl extends BaseServiceImpl implements RebUpointsClearBaseService {
    /**
     * Prefix for the error log keys written by this class.
     */
    private static final String SYS_CODE = "reb.RebUpointsClearBaseServiceImpl";

    private RebUpointsClearService rebUpointsClearService;

    public RebUpointsClearService getRebUpointsClearService() {
        return rebUpointsClearService;
    }

    public void setRebUpointsClearService(RebUpointsClearService rebUpointsClearService) {
        this.rebUpointsClearService = rebUpointsClearService;
    }

    @Override
    public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
        // The clear service persists the request and builds the channel-send rows; only its
        // returned list is used here.
        List<RebChannelsend> list = rebUpointsClearService.savesendUpointsClear(rebUpointsClearDomain);
        // Both a null and an empty list end in "error", so only a non-empty list is ever queued.
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClear.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            // The put thread gets the same send service instance plus the rows, so "success" means
            // the rows were handed to the pool, not that they were delivered.
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
        } else {
            // An empty list is logged and reported as "error" even though the save call itself
            // returned normally.
            logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
            return "error";
        }
        return "success";
    }

    @Override
    public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
        List<RebChannelsend> rebUpointsList =rebUpointsClearService.saveSendUpointsClearToPoints(rebUpointsClear);
        // A null result returns "error" without writing a log entry.
        if(null == rebUpointsList){
            return "error";
        }
        if(null != rebUpointsList){
            // Unlike sendUpointsClear, an empty list is still queued here and reports "success".
            // The rows are copied into a new ArrayList so the thread holds its own list instance.
            List<RebChannelsend> channelsendArrayList = new ArrayList<>();
            channelsendArrayList.addAll(rebUpointsList);
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));
        }
        return "success";
    }

    @Override
    public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException {
        // A null operation is logged and rejected before any domain is built.
        if(null == rebUpointsOp){
            logger.error(SYS_CODE+".sendUpointsOpToClear","rebUpointsOp is null");
            return "error";
        }
        RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
        rebUpointsClearDomain.setTenantCode(rebUpointsOp.getTenantCode());
        rebUpointsClearDomain.setUpointsType(rebUpointsOp.getUpointsType());
        rebUpointsClearDomain.setMemberCode(rebUpointsOp.getMemberCode());
        rebUpointsClearDomain.setMemberName(rebUpointsOp.getMemberName());
        rebUpointsClearDomain.setMemberMcode(rebUpointsOp.getMemberMcode());
        rebUpointsClearDomain.setMemberMname(rebUpointsOp.getMemberMname());
        rebUpointsClearDomain.setUpointsListExcode(rebUpointsOp.getUpointsListExcode());
        rebUpointsClearDomain.setUpointsListExname(rebUpointsOp.getUpointsListExname());
        // The operation number becomes the clear number, the operation code becomes the clear
        // opcode, and the operation type becomes the opmark below.
        rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
        rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
        // The direction is fixed at "7" and the rule API names this entry point; both are passed
        // on unchanged to the clear service.
        rebUpointsClearDomain.setUpointsClearDirection("7");
        rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
        rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());
        return this.sendUpointsClear(rebUpointsClearDomain);
    }
}
