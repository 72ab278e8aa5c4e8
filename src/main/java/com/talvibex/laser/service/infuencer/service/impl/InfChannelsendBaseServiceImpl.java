/*
 * Saves channel-send records through InfChannelsendService, then queues the saved results onto
 * send engines obtained from static accessors on InfChannelsendlistServiceImpl and
 * InfChannelsendServiceImpl. Each engine gets a put thread built around that same engine and the
 * saved list, added to its put pool. Queuing happens only after the save call returns and only
 * when it returns a non-empty list. Both services must be injected through their setters before
 * use.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.send.InfSendEnginePutThread;
import com.talvibex.laser.service.infuencer.send.InfSendPutThread;
import com.talvibex.laser.service.infuencer.service.InfChannelsendBaseService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendlistService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class InfChannelsendBaseServiceImpl extends BaseServiceImpl implements InfChannelsendBaseService {

    protected static final String SYS_CODE = "inf.InfChannelsendBaseServiceImpl";
    
    private InfChannelsendService infChannelsendService;
	private InfChannelsendlistService infChannelsendlistService;
	
	
	public InfChannelsendService getInfChannelsendService() {
		return infChannelsendService;
	}

	public void setInfChannelsendService(InfChannelsendService infChannelsendService) {
		this.infChannelsendService = infChannelsendService;
	}

	public InfChannelsendlistService getInfChannelsendlistService() {
		return infChannelsendlistService;
	}
	public void setInfChannelsendlistService(InfChannelsendlistService infChannelsendlistService) {
		this.infChannelsendlistService = infChannelsendlistService;
	}

    /**
     * Saves one send and queues the list entries that the save returns; an exception from the save
     * stops the call before anything is queued.
     */
    @Override
    public void sendSaveChannelSend(InfChannelsend resChannelsend) {
    	//渠道发送
		List<InfChannelsendlist> resChannelsendlistList=infChannelsendService.saveSendInfChannelsend(resChannelsend);
		//入队列
		this.sendSaveChannelSendLists(resChannelsendlistList);
    }

    @Override
    public String sendSaveChannelSendLists(List<InfChannelsendlist> resChannelsendlistList) {
		if(ListUtil.isNotEmpty(resChannelsendlistList)){
			InfChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new InfSendEnginePutThread(InfChannelsendlistServiceImpl.getEsSendEngineService(), resChannelsendlistList));
		}
        return null;
    }

    /**
     * Saves the batch, then queues all the saved sends as one put thread on the send service. An
     * ApiException from the save propagates before queuing, and "success" is returned even when
     * nothing was queued.
     */
    @Override
    public String sendChannelSendBatch(List<InfChannelsendDomain> resChannelsendDomainList) throws ApiException {
		List<InfChannelsend> resChannelsendlist=infChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
		if(ListUtil.isNotEmpty(resChannelsendlist)){
			InfChannelsendServiceImpl.getSendService().addPutPool(new InfSendPutThread(InfChannelsendServiceImpl.getSendService(),resChannelsendlist));
		}
		
        return "success";
    }

}
