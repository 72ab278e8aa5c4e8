package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShChannelsendList;

import java.util.List;

/**
* 数据发送基础服务
*  
*/
@ApiService(id = "shChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface ShChannelsendBaseService  {

	/***
	 * 发送数据
	 * @param shChannelSend
	 */
	@ApiMethod(code = "sh.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "shChannelsend", description = "发送数据")
	void sendSaveChannelSend(ShChannelsend shChannelSend);

	/***
	 * 发送推送明细数据
	 * @param shChannelsendList
	 */
	@ApiMethod(code = "sh.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "shChannelsendList", description = "发送数据")
	String sendSaveChannelSendLists(List<ShChannelsendList> shChannelsendList);

	
	/**
	 * 渠道数据发送保存 批量
	 *
	 * @param shChannelsendDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "shChannelsendDomain", description = "渠道数据发送批量新增")
     public String sendChannelSendBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException;
}
