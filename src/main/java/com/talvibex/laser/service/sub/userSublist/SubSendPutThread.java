/*
 * One-shot producer that puts a single SubUsersubListDomain on a SendService queue for
 * SendPollThread workers to pick up.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SubSendPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "sub.SendPutThread";
	private SubUsersubListDomain subUsersubListDomain;
	private SendService sendService;
	public SubSendPutThread(SendService sendService,SubUsersubListDomain subUsersubListDomain) {
		this.sendService = sendService;
		this.subUsersubListDomain = subUsersubListDomain;
	}
	@Override
	public void run() {
		try {
			off(this.subUsersubListDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	public void off(SubUsersubListDomain subUsersubListDomain) {
		// A null item is ignored.
		if(null == subUsersubListDomain){
			return;
		}
		// A failing put is caught and logged here rather than propagated to run.
		try {
			sendService.putQueue(subUsersubListDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}

}
