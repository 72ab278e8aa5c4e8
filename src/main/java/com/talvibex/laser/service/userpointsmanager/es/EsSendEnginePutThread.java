/*
 * One-shot producer: run pushes each record of the list it was built with onto
 * EsSendEngineService's queue and logs any exception. A null or empty list does nothing.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsSendEngineService esSendEngineService;
	private List<UpmChannelsendList> resChannelsendlistList;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<UpmChannelsendList> resChannelsendlistList) {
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

	public void off(List<UpmChannelsendList> resChannelsendlistList) {
		if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) {
			return;
		}
		// There is no per-record try here, unlike the other put threads: an exception from
		// putQueue ends the loop, the records after it are not queued, and run's catch only logs
		// it.
		for (UpmChannelsendList resChannelsendlist : resChannelsendlistList) {
			esSendEngineService.putQueue(resChannelsendlist);
		}
	}

}
