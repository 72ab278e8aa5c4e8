/*
 * Feeds a fixed list of data-list items into the EsSendEngineService queue once, on its own
 * thread, for EsSendEnginePollThread to consume. run calls off and logs anything it throws.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 上线线程
 * 
 *
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
	
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    
	/**
	 * Stored by reference as passed to the constructor; run hands it to off.
	 */
	private List<SgSendgoodsDatalist> sgSendgoodsDatalistList;
	
	
	public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<SgSendgoodsDatalist> sgSendgoodsDatalistList) {
		this.esSendEngineService = esSendEngineService;
		this.sgSendgoodsDatalistList= sgSendgoodsDatalistList;
	}

	public void run() {
		try {
			this.off(sgSendgoodsDatalistList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		} finally {

		}
	}
	/**
	 * 挂需要处理的信息
	 */
	public void off(List<SgSendgoodsDatalist> sgSendgoodsDatalistList) {
        // A null or empty list queues nothing.
        if (null == sgSendgoodsDatalistList || sgSendgoodsDatalistList.isEmpty()) {
            return;
        }
        // There is no per-item catch here, so if putQueue throws, the remaining items are not
        // queued and run logs the exception.
        for (SgSendgoodsDatalist sgSendgoodsDatalist : sgSendgoodsDatalistList) {
        	esSendEngineService.putQueue(sgSendgoodsDatalist);
        }
 
	}
}
