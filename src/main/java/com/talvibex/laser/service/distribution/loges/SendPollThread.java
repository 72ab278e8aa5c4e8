/*
 * Runs an endless loop on its own thread that takes contract log records from the SendService
 * queue and hands each one to SendService.doStart. When a step fails, the error is logged and the
 * record held in disContractlog is passed to putErrorQueue, and then the loop goes on.
 */
package com.talvibex.laser.service.distribution.loges;

import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "dis.SendPollThread";
	
	private SendService sendService;
	
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}
	@Override
	public void run() {
		DisContractlog disContractlog=null;
		// The loop has no exit condition, and every exception is caught inside it, so the thread
		// keeps polling after a failure.
		while (true) {
			try {
				disContractlog=(DisContractlog) sendService.takeQueue();
				// A null result from takeQueue is skipped, so nothing is logged or started for
				// that pass.
				if(null!=disContractlog){
					this.logger.debug("dis.SendPollThread.dostart","==============:"+disContractlog.getContractlogCode());
					sendService.doStart(disContractlog);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if(null!=disContractlog){
					this.logger.error(SYS_CODE,"=======rere=======:"+disContractlog.getContractlogCode());
					sendService.putErrorQueue(disContractlog);
				}
			}
		}
	}
}
