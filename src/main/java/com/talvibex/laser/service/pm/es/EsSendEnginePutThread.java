/*
 * run passes the list kept from the constructor to off, which returns at once on null or empty
 * input and otherwise queues each record in list order.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer: puts each record of a list onto the EsSendEngineService queue, then ends.
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.EsSendEnginePutThread";

	private EsSendEngineService esSendEngineService;

	private List<PmChannelsendlist> list;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<PmChannelsendlist> list) {
		this.esSendEngineService = esSendEngineService;
		this.list = list;
	}

	public void run() {
		try {
			// An exception from putQueue ends the loop: records queued before it stay queued, the
			// rest are skipped, and the error is only logged.
			off(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<PmChannelsendlist> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (PmChannelsendlist obj : list) {
			esSendEngineService.putQueue(obj);
		}
	}
}
