/*
 * Declares the ESB send operations for channel push data, registered as aiChannelsendBaseService.
 * There is one call for a single AiChannelSend, one for a list of AiChannelSendList detail rows
 * and one for a batch of AiChannelSendDomain objects, each under its own ai.ChannelsendBase method
 * code.
 */
package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;

import java.util.List;

/**
 * 数据发送服务
 *
 */
@ApiService(id = "aiChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface AiChannelSendBaseService {

    /**
     * 发送数据
     * @param article
     *
     */
    @ApiMethod(code = "ai.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "orgChannelsend", description = "发送数据")
    void sendSaveChannelSend(AiChannelSend article);
    /**
     * Takes detail rows as model objects rather than domain objects, and returns a String where
     * the single-record send above returns nothing.
     */
    @ApiMethod(code = "ai.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "orgChannelsendList", description = "发送数据")
    String sendSaveChannelSendLists(List<AiChannelSendList> listApc);

    /**
     * This is the only send here that declares ApiException, so callers of the batch send must
     * handle it.
     */
    @ApiMethod(code = "ai.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "orgChannelsendDomain", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<AiChannelSendDomain> orgChannelsendDomainList) throws ApiException;



}
