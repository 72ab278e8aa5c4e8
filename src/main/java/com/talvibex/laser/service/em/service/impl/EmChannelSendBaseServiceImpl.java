/*
 * Saves channel send records through EmChannelSendService, then queues them by adding a put task
 * to a shared send engine's pool. The save must come first because the queued task carries the
 * records the save returned. Single sends go to the engine from EmChannelSendListServiceImpl as
 * EmChannelSendList items. Batches go to the send service from EmChannelSendServiceImpl as
 * EmChannelSend items.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.em.es.ChannelSendPutThread;
import com.talvibex.laser.service.em.es.EsSendEnginePutThread;
import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.em.service.EmChannelSendBaseService;
import com.talvibex.laser.service.em.service.EmChannelSendListService;
import com.talvibex.laser.service.em.service.EmChannelSendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class EmChannelSendBaseServiceImpl extends BaseServiceImpl implements EmChannelSendBaseService {

    protected static final String SYS_CODE = "em.EmChannelSendBaseServiceImpl";
    private EmChannelSendService emChannelSendService;
    private EmChannelSendListService emChannelSendListService;
    /**
     * @return the emChannelSendService
     */
    public EmChannelSendService getEmChannelSendService() {
	return emChannelSendService;
    }

    /**
     * @param emChannelSendService
     *            the emChannelSendService to set
     */
    public void setEmChannelSendService(EmChannelSendService emChannelSendService) {
	this.emChannelSendService = emChannelSendService;
    }

    /**
     * @return the emChannelSendListService
     */
    public EmChannelSendListService getEmChannelSendListService() {
	return emChannelSendListService;
    }

    /**
     * @param emChannelSendListService
     *            the emChannelSendListService to set
     */
    public void setEmChannelSendListService(EmChannelSendListService emChannelSendListService) {
	this.emChannelSendListService = emChannelSendListService;
    }

    @Override
    public void sendSaveChannelSend(EmChannelSend resChannelsend) {
	// The save returns the list items created for this send, and all of them are queued together
	// in one task.
	List<EmChannelSendList> resChannelsendlistList = emChannelSendService
		.saveSendUpmChannelsend(resChannelsend);
	sendSaveChannelSendLists(resChannelsendlistList);
    }

    @Override
    public String sendSaveChannelSendLists(List<EmChannelSendList> resChannelsendlistList) {

	// A null or empty list queues nothing; the method returns null in every case.
	if (ListUtil.isNotEmpty(resChannelsendlistList)) {
	    // The same static engine both owns the pool and is handed to the put task it receives.
	    EmChannelSendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(
		    EmChannelSendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
	}
	return null;
    }

    @Override
    public String sendChannelSendBatch(List<EmChannelSendDomain> resChannelsendDomainList) throws ApiException {
	
	List<EmChannelSend> resChannelsendList = emChannelSendService
		.saveChannelsendsBatch(resChannelsendDomainList);
	// Returns success even when the save produced no records and nothing was queued.
	if (ListUtil.isNotEmpty(resChannelsendList)) {
	    EmChannelSendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(EmChannelSendServiceImpl.getSendService(), resChannelsendList));
	}
	return "success";
    }
}
