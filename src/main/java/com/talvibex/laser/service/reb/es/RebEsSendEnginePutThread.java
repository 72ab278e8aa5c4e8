/*
 * Producer for the list queue: run passes the list given at construction to off, which puts each
 * record into RebEsSendEngineService's queue for RebEsSendEnginePollThread to take.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.reb.model.RebChannelsendList;

import java.util.List;

public class RebEsSendEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private RebEsSendEngineService esSendEngineService;
	private List<RebChannelsendList> resChannelsendlistList;

	public RebEsSendEnginePutThread(RebEsSendEngineService esSendEngineService, List<RebChannelsendList> resChannelsendlistList) {
		this.esSendEngineService = esSendEngineService;
		this.resChannelsendlistList = resChannelsendlistList;
	}

	public void run() {
		try {
			off(resChannelsendlistList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<RebChannelsendList> resChannelsendlistList) {
		// A null or empty list puts nothing.
		if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) {
			return;
		}
		// All puts share the one try in run, so an exception from putQueue skips the remaining
		// records and is logged under run.e.
		for (RebChannelsendList resChannelsendlist : resChannelsendlistList) {
			esSendEngineService.putQueue(resChannelsendlist);
		}
	}

}
