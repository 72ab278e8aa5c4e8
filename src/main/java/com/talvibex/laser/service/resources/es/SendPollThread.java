/*
 * Endless loop that takes send-data records from SendService and passes each one to doStart. A
 * failure is logged and the loop moves on to the next take.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 描述：从队列取出发送数据并执行
 */
public class SendPollThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE="rs.SendPollThread";
	private SendService sendService;
	
	public SendPollThread(SendService sendService){
		this.sendService=sendService;
	}
	
	public void run(){
		RsSenddata data=null;
		while(true){
			// Only Exception is caught, so an Error escapes the loop and ends the thread.
			try{
				data=sendService.takeQueue();
				if(null!=data){
					logger.debug(SYS_CODE+".dostart", "==============:"+data.getSenddataCode());
					sendService.doStart(data);
				}
			}catch(Exception e){
				logger.error(SYS_CODE, e);
				if(null!=data){
					logger.error(SYS_CODE, "=======rere=======:"+data.getSenddataCode());
				}
			}
		}
	}
}
