/*
 * Declares the data-sending contract exposed on the ESB, with three operations taking a single
 * send record, a list of detail records, or a list of domain objects for batch insert.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;

import java.util.List;

/**
 * Registers the interface with the ESB under id upmChannelsendBaseService.
 */
@ApiService(id = "upmChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface UpmChannelsendBaseService {

    /**
     * Single-record send returns nothing and declares no ApiException.
     */
    @ApiMethod(code = "upm.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "upmChannelsend", description = "发送数据")
    void sendSaveChannelSend(UpmChannelsend upmChannelsend);

    @ApiMethod(code = "upm.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "upmChannelsendList", description = "发送数据")
    String sendSaveChannelSendLists(List<UpmChannelsendList> upmChannelsendList);

    /**
     * Only operation here that declares ApiException, and it returns one String for the whole
     * batch.
     */
    @ApiMethod(code = "upm.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "upmChannelsendDomain", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException;
}
