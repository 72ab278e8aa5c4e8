/*
 * Declares three channel data send operations, each published under an evm.ChannelSendBase code:
 * one record, a list of detail records, and a batch of domain objects. Only the batch method
 * declares ApiException, and the two list-taking methods return a String.
 */
package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

/**
 * The id is the interface name with its first letter lowercased.
 */
@ApiService(id = "emChannelSendBaseService", name = "数据发送", description = "数据发送服务")
public interface EmChannelSendBaseService {
	/**
	 * Takes a single model object and returns nothing, so the caller gets no result string and no
	 * checked ApiException.
	 */
	@ApiMethod(code = "evm.ChannelSendBase.sendSaveChannelSend", name = "发送数据", paramStr = "emChannelSend", description = "发送数据")
	void sendSaveChannelSend(EmChannelSend emChannelSend);

	@ApiMethod(code = "evm.ChannelSendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "emChannelSendLists", description = "发送数据")
	String sendSaveChannelSendLists(List<EmChannelSendList> emChannelSendLists);

	/**
	 * 
	 * 
	 * sendChannelSendBatch: 渠道数据发送批量新增. 
	 * 
	 * @param emChannelSendDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "evm.ChannelSendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "emChannelSendDomainList", description = "渠道数据发送批量新增")
	String sendChannelSendBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException;
}
