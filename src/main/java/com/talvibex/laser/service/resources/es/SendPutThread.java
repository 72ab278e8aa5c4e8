/*
 * Pushes a given list of send-data records into SendService's queue once, on its own thread, in
 * list order.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "rs.SendPutThread";
	private SendService sendService;
	private List<RsSenddata> rsSenddataList;
	
	public SendPutThread(SendService pprocessService,List<RsSenddata> rsSenddataList){
		this.sendService=pprocessService;
		this.rsSenddataList=rsSenddataList;
	}
	public void run(){
		try {
			off(rsSenddataList);
		} catch(Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	public void off(List<RsSenddata> datas){
		if(null==datas||datas.isEmpty())return;
		for (RsSenddata rsSenddata:datas) {
			// Each put has its own try, so one failure is logged and the remaining records still
			// go in. For example, with three records and the second failing, the first and third
			// are queued and one error is logged.
			try {
				sendService.putQueue(rsSenddata);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}
}
