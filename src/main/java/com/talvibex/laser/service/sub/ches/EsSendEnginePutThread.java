/*
 * Producer side of the send engine: pushes the list given at construction into
 * EsSendEngineService's queue, one item at a time and in list order, for the poll threads, then
 * the thread ends.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsSendEngineService esSendEngineService;
	
	private List<SubChannelsendlist> subUsersubListDomains;

	
	public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<SubChannelsendlist> subUsersubListDomains) {
		this.esSendEngineService = esSendEngineService;
		this.subUsersubListDomains=subUsersubListDomains;
	}

	@Override
	public void run() {
		try {
			off(subUsersubListDomains);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		} finally {
			
		}
	}

	public void off(List<SubChannelsendlist> subUsersubListDomains) {
		// A null or empty list enqueues nothing.
		if (null == subUsersubListDomains || subUsersubListDomains.isEmpty()) {
			return;
		}
		// There is no per-item catch, so an exception from putQueue skips every later item; run
		// only logs it.
		for (SubChannelsendlist sdContractDomain : subUsersubListDomains) {
			esSendEngineService.putQueue(sdContractDomain);
		}

	}

}
