/*
 * Acts as the producer: run pushes each SKU of the list given at construction into the shared send
 * service's queue, where a polling thread picks them up.
 */
package com.talvibex.laser.service.resources.upm;

import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 将SKU放入发送队列的线程
 * 
 * 
 */
public class UpmSendPutThread extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "rs.SendPutThread";
	private UpmSendService sendService;
	private List<RsSku> rsSkuList;

	public UpmSendPutThread(UpmSendService sendService, List<RsSku> rsSkuList) {
		this.sendService = sendService;
		this.rsSkuList = rsSkuList;

	}

	public void run() {
		try {
			off(rsSkuList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	 public void off(List<RsSku> rsSkuList) {
	     // A null or empty list queues nothing.
	     if (null == rsSkuList || rsSkuList.isEmpty()) {
	         return;
	     }
	     for (RsSku rsSku: rsSkuList) {
	         // Each SKU is queued inside its own try, so a failure is logged and the remaining
	         // SKUs are still queued.
	         try {
	        	 sendService.putQueue(rsSku);
	         }catch (Exception e) {
	             logger.error(SYS_CODE + ".off.e", e);
	         }
	     }
	     
	 }
}
