/*
 * Each public method first persists or updates records through an injected invoice-list or
 * channel-send service and takes back the channel-send rows that the call produced. When that list
 * is non-empty, it is wrapped in a put-thread and handed to a pool obtained from a static getter
 * on another service class. Send-list rows go to the ES send engine, and channel-send rows go to
 * the send service. Both services are set through setters and are used without null checks, so
 * they must be injected before any call.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.invoice.engine.SendPutThread;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.service.InvChannelsendBaseService;
import com.talvibex.laser.service.invoice.service.InvChannelsendService;
import com.talvibex.laser.service.invoice.service.InvInvlistService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

public class InvChannelsendBaseServiceImpl extends BaseServiceImpl     implements  InvChannelsendBaseService {
	private static final String SYS_CODE = "inv.InvChannelsendBaseService";
	/**
	 * Injected through its setter; saveInvlist and sendUpdateInvlistStateByCode use it.
	 */
	private InvInvlistService invInvlistService;

	public void setInvInvlistService(InvInvlistService invInvlistService) {
		this.invInvlistService = invInvlistService;
	}
	/**
	 * Injected through its setter; sendSaveChannelSend and sendChannelSendBatch use it.
	 */
	private InvChannelsendService invChannelsendService;

	public void setInvChannelsendService(InvChannelsendService invChannelsendService) {
		this.invChannelsendService = invChannelsendService;
	}

	
	@Override
	public void sendSaveChannelSend(InvChannelsend  invChannelsend) {
		
		// The list returned by the save is forwarded unchanged, so a null or empty result queues
		// nothing.
		List<InvChannelsendlist> resChannelsendlistList= invChannelsendService.saveSendTkChannelsend(invChannelsend);
		sendSaveChannelSendLists(resChannelsendlistList);
	}
	/**
	 * 保存推送关联表信息到ES引擎
	 * @param invChannelsendlists
	 * @return
	 */
	@Override
	public String sendSaveChannelSendLists(List<InvChannelsendlist> invChannelsendlists) {
		// A null or empty list skips queueing; null is returned in every case.
		if(ListUtil.isNotEmpty(invChannelsendlists)){
			InvChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(InvChannelsendlistServiceImpl.getEsSendEngineService(), invChannelsendlists));
		}	
		return null;
	}

	
	@Override
	public String sendChannelSendBatch(List<InvChannelsendDomain> sendChannelSendBatch) throws ApiException {
		List<InvChannelsend>	resChannelsendList=invChannelsendService.saveChannelsendBatch(sendChannelSendBatch);
		// Nothing is queued for an empty result, yet "success" is still returned; exceptions from
		// the batch save propagate.
		if(ListUtil.isNotEmpty(resChannelsendList)){
			InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(),resChannelsendList));
		}
		return "success";
	}

	@Override
	public String saveInvlist(InvInvlistDomain invInvlistDomain) throws ApiException {
		List<InvChannelsend> invChannelsends= invInvlistService.saveInvlist(invInvlistDomain);
		if(ListUtil.isNotEmpty(invChannelsends)){
			InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(),invChannelsends));
		}
		// The returned opcode comes only from the first record, so with several records the
		// others' opcodes are not reported.
		if(ListUtil.isNotEmpty(invChannelsends)){
			return invChannelsends.get(0).getChannelsendOpcode();
		}else {
			logger.error(SYS_CODE+".saveInvlist","is null");
			return null;
		}


	}

	@Override
	public void sendUpdateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		List<InvChannelsend> invChannelsends= invInvlistService.updateInvlistStateByCode(tenantCode,invlistCode,dataState,oldDataState,paramMap);
		// Queueing happens only when the state update yields channel-send records; nothing is
		// returned either way.
		if(ListUtil.isNotEmpty(invChannelsends)){
			InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(),invChannelsends));
		}
	}
}
