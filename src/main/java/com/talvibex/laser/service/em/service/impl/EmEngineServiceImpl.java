/*
 * Accepts one channel send request, checks its required fields, saves it with
 * EmChannelSendService's batch save, and queues the saved records on the send service from
 * EmChannelSendServiceImpl. Results are strings rather than exceptions: success, error for a null
 * request, or a key naming the first missing field.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.em.es.ChannelSendPutThread;
import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.em.service.EmChannelSendService;
import com.talvibex.laser.service.em.service.EmEngineService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.LinkedList;
import java.util.List;

public class EmEngineServiceImpl extends BaseServiceImpl implements EmEngineService {

	private static final String SYS_CODE = "em";
	private EmChannelSendService emChannelSendService;
	
	public EmChannelSendService getEmChannelSendService() {
		return emChannelSendService;
	}
	public void setEmChannelSendService(EmChannelSendService emChannelSendService) {
		this.emChannelSendService = emChannelSendService;
	}

	@Override
	public String send(EmChannelSendDomain emChannelSendDomain) {
		// Fields are checked in a fixed order and only the first missing one is reported; for
		// example, a request lacking both type and text returns the channelSendType key.
		if (emChannelSendDomain == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.null");
			return "error";
		}
		if (emChannelSendDomain.getChannelsendType() == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.channelSendType.null");
			return "emChannelSendDomain.channelSendType.null";
		}
		if (emChannelSendDomain.getChannelsendDir() == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.channelSendDir.null");
			return "emChannelSendDomain.channelSendDir.null";
		}
		if (emChannelSendDomain.getChannelsendTxt() == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.channelSendTxt.null");
			return "emChannelSendDomain.channelSendTxt.null";
		}
		if (emChannelSendDomain.getChannelsendOpcode() == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.channelSendOpcode.null");
			return "emChannelSendDomain.channelSendOpcode.null";
		}
		if (emChannelSendDomain.getTenantCode() == null) {
			logger.error(SYS_CODE + ".send.emChannelSendDomain.tenantCode.null");
			return "emChannelSendDomain.tenantCode.null";
		}
		// The single request is wrapped in a list so the batch save and the batch put task can
		// handle it.
		List<EmChannelSendDomain> emChannelSendDomainList = new LinkedList<EmChannelSendDomain>();
		emChannelSendDomainList.add(emChannelSendDomain);
		List<EmChannelSend> list = emChannelSendService.saveSendUpmChannelsendBatch(emChannelSendDomainList);
		// All saved records go into one put task added to the shared send service's pool.
		EmChannelSendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(EmChannelSendServiceImpl.getSendService() , list));
		return "success";
	}

}
