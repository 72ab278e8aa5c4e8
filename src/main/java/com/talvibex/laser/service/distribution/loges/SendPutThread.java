/*
 * Pushes each record of a list given at construction into SendService through putQueue, on its own
 * thread. Run makes one pass over the list and then returns, so the thread ends.
 */
package com.talvibex.laser.service.distribution.loges;

import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "dis.SendPutThread";
	
	private SendService sendService;

	private List<DisContractlog> disContractlogList;
	
	public SendPutThread(SendService sendService, List<DisContractlog> disContractlogList) {
		this.sendService = sendService;
		this.disContractlogList = disContractlogList;
	}
	@Override
	public void run() {
		try {
			off(disContractlogList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".run.e", e);
		}
	}
	 
	
	public void off(List<DisContractlog> disContractlogList) {
		// A null or empty list does nothing: no record is queued and no error is logged.
		if(null==disContractlogList||disContractlogList.isEmpty()) return;
		for(DisContractlog disContractlog:disContractlogList) {
			// Each put has its own try block, so a record that fails is logged and the rest of the
			// list is still queued.
			try {
				sendService.putQueue(disContractlog);
			}catch(Exception e) {
				this.logger.error(SYS_CODE+".off.e", e);
			}
		}
	  
	}

}
