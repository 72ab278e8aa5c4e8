/*
 * A one-shot producer thread that puts each CpRechargeSend from its constructor list onto the
 * SendService queue, and then ends.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE="cp.SendPutThread";
	private  SendService sendService;
	private List<CpRechargeSend> cpRechargeSendList;
	
	public SendPutThread(SendService sendService,List<CpRechargeSend> resChannelsendList){
		this.sendService=sendService;
		this.cpRechargeSendList=resChannelsendList;
	}
	public void run() {
		try{
			off(cpRechargeSendList);
		}catch(Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	public void off(List<CpRechargeSend> resChannelsendList){
		// A null or empty list queues nothing.
		if(null==resChannelsendList||resChannelsendList.isEmpty()){
			return;
		}
		for(CpRechargeSend rechargeSend: resChannelsendList){
			// Each item has its own try, so a failed putQueue is logged and the remaining items
			// are still queued.
			try{
				sendService.putQueue(rechargeSend);
			}catch(Exception e){
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}

}
