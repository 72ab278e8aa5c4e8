package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebChannelsendList;

import java.util.List;

/**
 *※※双渠道数据发送信息
 *系标 reb
 *类标 Base
 *
*/
@ApiService(id="rebChannelsendBaseService", name ="数据发送", description="数据发送服务")
public interface RebChannelsendBaseService {

    /**
     * 发送数据
     * @param rebChannelsend
     */
    @ApiMethod(code = "reb.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "rebChannelsend", description = "发送数据")
    void sendSaveChannelSend(RebChannelsend rebChannelsend);

    /**
     * 发送推送明细数据
     * @param rebChannelsendList
     */
    @ApiMethod(code = "reb.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "rebChannelsendList", description = "发送数据")
    String sendSaveChannelSendLists(List<RebChannelsendList> rebChannelsendList);
    /**
     * 渠道数据发送批量新增
     * @param rebChannelsendDomain
     */
    @ApiMethod(code = "reb.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "rebChannelsendDomain", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<RebChannelsendDomain> rebChannelsendDomain)throws ApiException;

    }
