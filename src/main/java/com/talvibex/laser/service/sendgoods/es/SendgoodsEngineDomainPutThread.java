/*
 * One-shot thread that puts a batch of send-goods bills onto the SendgoodsEngineService queue. The
 * batch is fixed when the thread is built, and run passes it to off once.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts send-goods bills on the send-goods engine queue (SendgoodsEngineService).
 */
public class SendgoodsEngineDomainPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.SendgoodsEngineDomainPutThread";
	private SendgoodsEngineService sendgoodsEngineService;
	/**
	 * Held by reference, so changes a caller makes to this list before run executes are what get
	 * queued.
	 */
	private List<SgSendgoodsDomain> sgSendgoodsDomainList;

	public SendgoodsEngineDomainPutThread(SendgoodsEngineService sendgoodsEngineService, List<SgSendgoodsDomain> sgSendgoodsDomainList) {
		this.sendgoodsEngineService = sendgoodsEngineService;
		this.sgSendgoodsDomainList = sgSendgoodsDomainList;
	}

	public void run() {
		try {
			// Any exception from off is logged here and ends this run.
			off(sgSendgoodsDomainList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
		// A null or empty batch returns at once and queues nothing.
		if (null == sgSendgoodsDomainList || sgSendgoodsDomainList.isEmpty()) {
			return;
		}
		// No per-item catch exists here. If putQueue throws, the loop stops, the later items stay
		// unqueued, and run logs the exception.
		for (SgSendgoodsDomain sgSendgoodsDomain : sgSendgoodsDomainList) {
			sendgoodsEngineService.putQueue(sgSendgoodsDomain);
		}
	}
}
