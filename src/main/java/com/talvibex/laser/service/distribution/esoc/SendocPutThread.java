/*
 * Queues one list of DisChannelsend items into a shared SendocService for SendocPollThread to
 * consume. Each instance makes one pass and then ends.
 */
package com.talvibex.laser.service.distribution.esoc;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendocPutThread extends AbstractEtcInfoThread{
	public final static String SYS_CODE = "dis.SendPutThread";
	
	private SendocService sendService;
	private List<DisChannelsend> disChannelsendList;
	public SendocPutThread(SendocService sendService,List<DisChannelsend> disChannelsendList){
		this.sendService=sendService;
		this.disChannelsendList=disChannelsendList;
	}
	
	public void run() {
		// Logs any failure so the thread ends normally.
		try {
			off(disChannelsendList);
        	
        } catch (Exception e) {
            // 如果有异常继续处理
            logger.error(SYS_CODE + ".run.e", e);
        }
		
	}
	
	public void off(List<DisChannelsend> disChannelsendList){
		// A null or empty list queues nothing.
		if (null == disChannelsendList || disChannelsendList.isEmpty()){return;}
		for (DisChannelsend disChannelsend : disChannelsendList) {
			// Each item has its own try block, so a failed putQueue is logged and the rest of the
			// list is still queued.
			try {
				sendService.putQueue(disChannelsend);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
