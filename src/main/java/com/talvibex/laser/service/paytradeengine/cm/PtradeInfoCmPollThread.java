/*
 * Runs an endless worker loop that takes trades from the PtradeInfoCmService queue and hands each
 * one to its doStart. If processing a trade throws, the error is logged, the trade is put on the
 * service's error queue, and the loop carries on.
 */
package com.talvibex.laser.service.paytradeengine.cm;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 交易信息队列轮询线程，失败的交易放回错误队列
 */
public class PtradeInfoCmPollThread  extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "pte.PtradeInfoPollThread";
	
	private PtradeInfoCmService ptradeInfoService;
	
	public PtradeInfoCmPollThread(PtradeInfoCmService ptradeInfoService) {
		super();
		this.ptradeInfoService = ptradeInfoService;
	}
	public void run() {
		PtePtrade ptePtrade = null;
		// Has no exit condition, since only Exception is caught; the loop ends only if an Error
		// escapes or the thread is stopped from outside.
		while (true) {
			try {
				
				ptePtrade = ptradeInfoService.takeQueue();
				// When takeQueue yields null, doStart is skipped.
				if(null!=ptePtrade){
					logger.debug(SYS_CODE+".dostart", "=============="+":"+ptePtrade.getPtradeSeqno());
					ptradeInfoService.doStart(ptePtrade);
				}
				
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=ptePtrade){
					logger.error(SYS_CODE, "======="+"rere"+"======="+":"+ptePtrade.getPtradeSeqno());
					ptradeInfoService.putErrorQueue(ptePtrade);
				}
			}
		}

	}
}
