/*
 * Declares send-side invoice channel operations that the ESB annotations expose as remote API
 * methods. Each method is reached by its ApiMethod code, with arguments bound in the order
 * paramStr names them. The interface keeps no state. Only the last three methods declare
 * ApiException.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 数据发送
 */
@ApiService(id="invChannelsendBaseService",name="数据发送",description = "数据发送服务")
public interface InvChannelsendBaseService {

    /**
     * Returns nothing and declares no ApiException, so a caller can learn of failure only through
     * an unchecked exception.
     */
    @ApiMethod(code = "inv.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "invChannelsend", description = "发送数据")
    void sendSaveChannelSend(final InvChannelsend invChannelsend);

    @ApiMethod(code = "inv.channelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "invChannelsendlists", description = "发送数据")
    String sendSaveChannelSendLists(List<InvChannelsendlist> invChannelsendlists);

    @ApiMethod(code = "inv.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "sendChannelSendBatch", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<InvChannelsendDomain> invChannelsendDomainList)  throws ApiException;

    @ApiMethod(code = "inv.channelsendBase.saveInvlist", name = "开票流水新增", paramStr = "invInvlistDomain", description = "开票流水新增")
    String saveInvlist(InvInvlistDomain invInvlistDomain)  throws ApiException;

    /**
     * Addresses the record by tenant code plus invlist code rather than by numeric id. The
     * expected old state is passed alongside the new one, and the map is bound as the fifth
     * argument.
     */
    @ApiMethod(code = "inv.channelsendBase.sendUpdateInvlistStateByCode", name = "开票流水状态更新CODE", paramStr = "tenantCode,invlistCode,dataState,oldDataState,map", description = "开票流水状态更新CODE")
    public void sendUpdateInvlistStateByCode(String tenantCode ,String invlistCode ,Integer dataState ,Integer oldDataState ,Map<String, Object> map)  throws ApiException;
 }
