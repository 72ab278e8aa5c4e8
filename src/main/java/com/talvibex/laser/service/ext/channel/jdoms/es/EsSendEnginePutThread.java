/*
 * Producer side of the send-engine queue: it pushes a fixed batch of PoolSkubean items into
 * EsSendEngineService, where EsSendEnginePollThread picks them up. Each instance handles one batch
 * and then finishes.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread   extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsSendEngineService esSendEngineService;
	private List<PoolSkubean> poolSkubeanList;


	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<PoolSkubean> poolSkubeanList) {
		this.esSendEngineService =esSendEngineService;
		this.poolSkubeanList = poolSkubeanList;

	}


	public void run() {
		try {
			this.off(poolSkubeanList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Adds the items in list order; a null or empty list adds nothing.
	 */
	public void off(List<PoolSkubean> poolSkubeanList) {
		if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
			return;
		}

		// An exception from putQueue ends the loop, so the remaining items are not queued; run
		// logs it.
		for (PoolSkubean poolSkubean : poolSkubeanList) {
			esSendEngineService.putQueue(poolSkubean);
		}
	}
}
