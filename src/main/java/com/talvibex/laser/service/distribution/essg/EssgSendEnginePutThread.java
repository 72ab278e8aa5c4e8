/*
 * Feeds a fixed list of channel send-list items into an EssgSendEngineService: run hands the list
 * given to the constructor to off, which calls putQueue for each item in list order, and run logs
 * any exception.
 */
package com.talvibex.laser.service.distribution.essg;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EssgSendEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EssgSendEngineService esSendEngineService;
	
	private List<DisChannelsendlist> disChannelsendlistList;

	public EssgSendEnginePutThread(EssgSendEngineService esSendEngineService,List<DisChannelsendlist> disChannelsendlistList){
		this.esSendEngineService = esSendEngineService;
		this.disChannelsendlistList=disChannelsendlistList;
	}
	public void run() {
		try {
			off(disChannelsendlistList);
		} catch (Exception e) {
			logger.error(SYS_CODE	+ ".run.e", e);
		} finally {
			
		}
	}

	public void off(List<DisChannelsendlist> disChannelsendlists){
		// A null or empty list queues nothing.
		if(null == disChannelsendlists || disChannelsendlists.isEmpty()){
			return;
		}
		// There is no per-item catch, so if putQueue throws, the remaining items are not queued
		// and the exception reaches the catch in run.
		for(DisChannelsendlist disChannelsendlist : disChannelsendlists){
			esSendEngineService.putQueue(disChannelsendlist);
		}
	}

}
