/*
 * Queues one SendSku into OutGoodsSendService for OutGoodsSendPollThread to pick up. Errors from
 * putQueue are logged inside off, so the catch in run only sees what escapes it.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.SendSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OutGoodsSendPutThread extends AbstractEtcInfoThread{
	
	public OutGoodsSendPutThread(OutGoodsSendService outGoodsSendService,SendSku sendSku) {
		this.outGoodsSendService = outGoodsSendService;
		this.sendSku = sendSku;
	}
	
	public static final String SYS_CODE = "jushuitan.SendPutThread";
	private OutGoodsSendService outGoodsSendService;
	private SendSku sendSku;

	public void run() {
		try {
			off(sendSku);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
			return;
		}
	}
	
	public void off(SendSku sendSku){
		try {
			// A null sendSku is passed on as is, since this class does no check.
			outGoodsSendService.putQueue(sendSku);
		} catch (Exception e2) {
			logger.error(SYS_CODE + ".off.e", e2);
		}
	}
}
