/*
 * Saves channel-send records through UpmChannelsendService and queues what was saved on background
 * pools rather than sending it inline. A single record is saved and turned into list records,
 * which go as one EsSendEnginePutThread to the static engine of UpmChannelsendListServiceImpl. A
 * batch of domains is saved and the saved records go as one ChannelSendPutThread to the static
 * send service of UpmChannelsendServiceImpl.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendPutThread;
import com.talvibex.laser.service.userpointsmanager.es.EsSendEnginePutThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendBaseService;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendService;

import java.util.List;

/**
 * 数据发送: a channel-send record becomes its list records (one per configured api), which the send
 * engine of UpmChannelsendListServiceImpl pushes; a batch is saved and queued on the send service.
 */
public class UpmChannelsendBaseServiceImpl extends BaseServiceImpl implements UpmChannelsendBaseService {

	protected static final String SYS_CODE = "upm.UpmChannelsendBaseServiceImpl";

	/**
	 * Set through the setter before sendSaveChannelSend or sendChannelSendBatch runs, since both
	 * call it first.
	 */
	private UpmChannelsendService upmChannelsendService;

	public UpmChannelsendService getUpmChannelsendService() {
		return upmChannelsendService;
	}

	public void setUpmChannelsendService(UpmChannelsendService upmChannelsendService) {
		this.upmChannelsendService = upmChannelsendService;
	}

	@Override
	public void sendSaveChannelSend(UpmChannelsend upmChannelsend) {
		List<UpmChannelsendList> upmChannelsendList = upmChannelsendService.saveSendUpmChannelsend(upmChannelsend);
		// The String this returns is dropped here, so nothing about the queueing reaches the
		// caller.
		sendSaveChannelSendLists(upmChannelsendList);
	}

	@Override
	public String sendSaveChannelSendLists(List<UpmChannelsendList> upmChannelsendList) {
		// A null or empty list queues nothing.
		if (ListUtil.isNotEmpty(upmChannelsendList)) {
			UpmChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(UpmChannelsendListServiceImpl.getEsSendEngineService(), upmChannelsendList));
		}
		return null;
	}

	@Override
	public String sendChannelSendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException {
		List<UpmChannelsend> upmChannelsendList = upmChannelsendService.saveChannelsendsBatch(upmChannelsendDomainList);
		if (ListUtil.isNotEmpty(upmChannelsendList)) {
			UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), upmChannelsendList));
		}
		// Answers "success" once the save returns, whether or not any record was queued; an
		// ApiException from the save propagates instead.
		return "success";
	}
}
