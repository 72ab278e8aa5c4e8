/*
 * Declares the send contract registered under the id infChannelsendBaseService. Its three
 * operations are reached by their method codes: sending one InfChannelsend record, sending a list
 * of InfChannelsendlist detail rows, and sending a batch of InfChannelsendDomain objects.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;

import java.util.List;

@ApiService(id = "infChannelsendBaseService",name = "数据发送",description = "数据发送服务")
public interface InfChannelsendBaseService {

    @ApiMethod(code = "inf.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "infChannelsend", description = "发送数据")
    void sendSaveChannelSend(InfChannelsend infChannelsend);

    @ApiMethod(code = "inf.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "infChannelsendList", description = "发送数据")
    String sendSaveChannelSendLists(List<InfChannelsendlist> infChannelsendList);

    /**
     * Only this operation declares ApiException, so callers of the batch send must handle it; the
     * single send and the list send declare no checked exception.
     */
    @ApiMethod(code = "inf.ChannelsendBase.sendChannelSendBatch", name = "直播数据发送批量新增", paramStr = "infChannelsendDomain", description = "直播数据发送批量新增")
    String sendChannelSendBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException;

}
