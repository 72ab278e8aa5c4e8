/*
 * Saves a points-operation record and queues the channel-send rows built for it. saveUpointsOp
 * delegates to the injected op service, which inserts the record and returns its channel-send
 * rows. A null or empty result logs an error and yields "error". Otherwise the rows go to the
 * shared send service's put pool inside a RebChannelSendPutThread and the method returns
 * "success". The op service setter must be called before use, and an ApiException from the save
 * passes through unchanged.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.service.RebUpointsOpBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class RebUpointsOpBaseServiceImpl extends BaseServiceImpl implements RebUpointsOpBaseService {
    private static final String SYS_CODE = "reb.RebUpointsOpBaseServiceImpl";
    private RebUpointsOpService rebUpointsOpService;

    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }

    @Override
    public String saveUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {

        List<RebChannelsend> list = rebUpointsOpService.saveSendUpointsOp(rebUpointsOpDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClear.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
        } else {
            logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
            return "error";
        }
        return "success";
    }



}
