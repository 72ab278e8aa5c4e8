/*
 * One-shot producer that feeds a given list of SubUsersubListDomain items into a SendService
 * queue, where SendPollThread workers consume them.
 */
package com.talvibex.laser.service.sub.userSub;

import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "sub.SendPutThread";
	private List<SubUsersubListDomain> subUsersubListDomains;
	private SendService sendService;
	public SendPutThread(SendService sendService,List<SubUsersubListDomain> subChannelsendList) {
		this.sendService = sendService;
		this.subUsersubListDomains = subChannelsendList;
	}
	@Override
	public void run() {
		try {
			off(this.subUsersubListDomains);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	public void off(List<SubUsersubListDomain> subUsersubListDomains) {
		// Null or empty input is a no-op.
		if(null == subUsersubListDomains || subUsersubListDomains.isEmpty()){
			return;
		}
		for (SubUsersubListDomain subUserList : subUsersubListDomains) {
			// Each put has its own catch, so a failure is logged and the remaining items are still
			// queued.
			try {
				sendService.putQueue(subUserList);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
