/*
 * Turns a list of MnsMnslist rows into MnsMnslistDomainBean entries and pushes them onto the
 * SendService queue from its own thread. SendPollThread then takes them and sends them.
 */
package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnslist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;

public class SendPutThread  extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "mns.MNS.SendPutThread";
	
	private SendService sendService;
	private List<MnsMnslist> mnsMnslistBeanList;
	public SendPutThread(SendService sendService, 	
					List<MnsMnslist> mnsMnslistBeanList) {
		this.sendService=sendService;
		this.mnsMnslistBeanList=mnsMnslistBeanList;
	}
	public void run() {
		try {
	        off(mnsMnslistBeanList);
	    }catch (Exception e) {
	    	logger.error(SYS_CODE+".run.e", e);
	    }
	}
	
    public void off(List<MnsMnslist> mnsMnslistBeanList){
    	// A null or empty list returns at once and queues nothing.
    	if(null==mnsMnslistBeanList||mnsMnslistBeanList.isEmpty())return;
		for(MnsMnslist mnsMnslist:mnsMnslistBeanList){
			// A new bean is made for each row and filled from it by copyAllPropertys. If the copy
			// or the put throws, that row is logged and skipped and the loop continues.
			MnsMnslistDomainBean mnsMnslistDomainBean=new MnsMnslistDomainBean();
			try {
				BeanUtils.copyAllPropertys(mnsMnslistDomainBean, mnsMnslist);
				sendService.putQueue(mnsMnslistDomainBean);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	
	}

}
