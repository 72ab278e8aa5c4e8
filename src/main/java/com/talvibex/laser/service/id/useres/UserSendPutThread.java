/*
 * Producer that walks the list given at construction and hands each IdIduser to the send service's
 * putQueue. It is the counterpart of UserSendPollThread, which takes items and starts them.
 */
package com.talvibex.laser.service.id.useres;

import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class UserSendPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE="id.tk.SendPutThread";
	private UserSendService sendService;
	private List<IdIduser> rsSenddataList;
	public UserSendPutThread(UserSendService sendService,List<IdIduser>  rsSenddataList) {
		this.sendService = sendService;
		this.rsSenddataList=rsSenddataList;
	}
	public void run() {
		try{
		off(this.rsSenddataList);
		}catch (Exception  e) {
			logger.error(SYS_CODE+".run.e", e);
		}
		
	}
	public void off( List<IdIduser>  rsSenddataList) {
		// A null or empty list returns at once without touching the service.
		if(null==rsSenddataList||rsSenddataList.isEmpty())
			return;
		for (IdIduser IdIduser : rsSenddataList) {
			// Each put has its own try, so one failure is logged and the remaining items are still
			// queued.
			try {
				this.sendService.putQueue(IdIduser);
			} catch (Exception  e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}
}
