/*
 * Pushes a list of MnsMnsblistDomainBean entries, given at construction, onto the
 * SendMnsBlistService queue from its own thread. SendMnsBlistPollThread then takes them and calls
 * doStart.
 */
package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendMnsBlistPutThread  extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "mns.MNS.SendPutThread";
	
	private SendMnsBlistService mnsBlistService;
	private List<MnsMnsblistDomainBean> mnsMnsblists;
	public SendMnsBlistPutThread(SendMnsBlistService mnsBlistService, 	
					List<MnsMnsblistDomainBean> mnsMnsblists) {
		this.mnsBlistService=mnsBlistService;
		this.mnsMnsblists=mnsMnsblists;
	}
	public void run() {
		// Anything escaping off is only logged, so the thread ends without rethrowing.
		try {
	        off(mnsMnsblists);
	    }catch (Exception e) {
	    	logger.error(SYS_CODE+".run.e", e);
	    }
	}
	
    public void off(List<MnsMnsblistDomainBean> mnsMnsblists){
    	if(null==mnsMnsblists||mnsMnsblists.isEmpty())return;
		for(MnsMnsblistDomainBean mnsMnsblistDomainBean:mnsMnsblists){
			// Each put has its own catch, so a failing entry is logged and the loop goes on with
			// the rest.
			try {
				mnsBlistService.putQueue(mnsMnsblistDomainBean);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	
	}

}
