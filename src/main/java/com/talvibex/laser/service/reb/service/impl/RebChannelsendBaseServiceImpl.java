/*
 * Persists channel sends through the injected RebChannelsendService and then queues the saved
 * records on a put pool. A single send is saved as RebChannelsendList rows, which go as a
 * RebEsSendEnginePutThread to the engine service held statically by RebChannelsendListServiceImpl.
 * A batch goes as a RebChannelSendPutThread to the send service from RebChannelsendServiceImpl.
 * Both injected services must be set before use.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.es.RebEsSendEnginePutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebChannelsendList;
import com.talvibex.laser.service.reb.service.RebChannelsendBaseService;
import com.talvibex.laser.service.reb.service.RebChannelsendListService;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class RebChannelsendBaseServiceImpl extends BaseServiceImpl implements RebChannelsendBaseService {
    protected static final String SYS_CODE = "reb.RebChannelsendBaseServiceImpl";
    
    private RebChannelsendService rebChannelsendService;
	
	private RebChannelsendListService rebChannelsendListService;

	public RebChannelsendService getRebChannelsendService() {
		return rebChannelsendService;
	}

	public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
		this.rebChannelsendService = rebChannelsendService;
	}
    
    
    public RebChannelsendListService getRebChannelsendListService() {
		return rebChannelsendListService;
	}

	public void setRebChannelsendListService(RebChannelsendListService rebChannelsendListService) {
		this.rebChannelsendListService = rebChannelsendListService;
	}
    
	@Override
    public void sendSaveChannelSend(RebChannelsend resChannelsend){
		// Saving comes first, so only the rows returned by the save are queued.
		List<RebChannelsendList> resChannelsendlistList = rebChannelsendService.saveSendRebChannelsend(resChannelsend);
		sendSaveChannelSendLists(resChannelsendlistList);
	}
	
	@Override
	public String sendSaveChannelSendLists(List<RebChannelsendList> resChannelsendlistList){
		// A null or empty list queues nothing; the method returns null in every case.
		if (ListUtil.isNotEmpty(resChannelsendlistList)) {
			RebChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new RebEsSendEnginePutThread(RebChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
		}
		return null;
	}
	
	@Override
	public String sendChannelSendBatch(List<RebChannelsendDomain> resChannelsendDomainList) throws ApiException {
		// Returns "success" whether or not any saved rows were queued.
		List<RebChannelsend> resChannelsendList = rebChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
		if (ListUtil.isNotEmpty(resChannelsendList)) {
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), resChannelsendList));
		}
		return "success";
    }
}
