/*
 * Feeds records onto the EsSendEngineService queue on its own thread: run passes the list given at
 * construction to off, which calls putQueue once per record in list order, after which the thread
 * ends.
 */
package com.talvibex.laser.service.yankon.es;

import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * (Yankon goods sync rows) One-shot producer: puts each record of a list onto the EsSendEngineService queue, then ends.
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "yankon.EsSendEnginePutThread";

	private EsSendEngineService esSendEngineService;

	private List<RsGoodsSynReDomain> list;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<RsGoodsSynReDomain> list) {
		this.esSendEngineService = esSendEngineService;
		this.list = list;
	}

	public void run() {
		try {
			// An exception from putQueue is logged here, and the records after the failing one are
			// not queued.
			off(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<RsGoodsSynReDomain> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (RsGoodsSynReDomain obj : list) {
			esSendEngineService.putQueue(obj);
		}
	}
}
