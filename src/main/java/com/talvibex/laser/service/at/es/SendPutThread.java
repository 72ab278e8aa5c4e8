/*
 * Puts the AtChannelsend list given at construction onto the SendService queue once and then ends,
 * leaving SendPollThread to take and process the items.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.SendPutThread" ;
	private SendService sendService;
	private List<AtChannelsend> atChannelsendList;
	public SendPutThread (SendService sendService,List<AtChannelsend> atChannelsendList) {
		super();
		this.sendService=sendService;
		this.atChannelsendList=atChannelsendList;
		
	}
	public void run() {
		try {
				
				off(atChannelsendList);
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	/**
	 * A null or empty list is ignored. Each item gets its own try, so a putQueue failure is logged
	 * under SYS_CODE plus ".off.e" and queuing carries on with the next item.
	 */
	public void off(List<AtChannelsend> atChannelsendList) {
		if (null == atChannelsendList || atChannelsendList.isEmpty()) {
			return;
		}
			for (AtChannelsend atChannelsend:atChannelsendList) {
				try{
				sendService.putQueue(atChannelsend);
				}catch (Exception e) {
					logger.error(SYS_CODE+".off.e", e);
				}
			}
		return;
	}
}
