/*
 * Queues a given list of send-goods data items into SendService once, on its own thread, for
 * SendPollThread to consume. run calls off and logs any exception.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 上线线程
 * 
 *
 */
public class SendPutThread extends AbstractEtcInfoThread {
	
    public static final String SYS_CODE = "sg.SendPutThread";
    private SendService sendService;
    
	private List<SgSendgoodsData> sgSendgoodsDataList;
	
	
	public SendPutThread(SendService sendService,List<SgSendgoodsData> sgSendgoodsDataList) {
		this.sendService = sendService;
		this.sgSendgoodsDataList= sgSendgoodsDataList;
	}

	public void run() {
		try {
			this.off(sgSendgoodsDataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		} finally {

		}
	}
	/**
	 * 挂需要处理的信息
	 */
	public void off(List<SgSendgoodsData> sgSendgoodsDataList) {
        // A null or empty list queues nothing.
        if (null == sgSendgoodsDataList || sgSendgoodsDataList.isEmpty()) {
            return;
        }
        for (SgSendgoodsData sgSendgoodsData : sgSendgoodsDataList) {
            // Each putQueue call has its own catch, so a failed item is logged and the rest of the
            // list is still queued.
            try {
            	sendService.putQueue(sgSendgoodsData);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
 
	}
}
