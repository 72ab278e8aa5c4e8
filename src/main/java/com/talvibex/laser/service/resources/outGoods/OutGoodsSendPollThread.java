package com.talvibex.laser.service.resources.outGoods;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Endless consumer loop that takes items from the send service queue and passes each one to
 * doStart.
 */
public class OutGoodsSendPollThread extends AbstractEtcInfoThread {

	public final static String SYS_CODE = "rs.OutGoodsSendPollThread";

	private OutGoodsSendService sendService;

	public OutGoodsSendPollThread(OutGoodsSendService sendService){
		this.sendService = sendService;
	}

	@Override
	public void run() {
		// t is declared outside the loop and is reset at the start of each iteration.
		RsResourceGoodsReDomain t = null;
		// The loop never exits; only an Error not caught below can end this thread.
		for (;;){
			t = null;
			try {
				//从队列取得信息处理
				t = sendService.takeQueue();
				if (null != t) {
					sendService.doStart(t);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=t){
					//异常时放入错误队列
					sendService.putErrorQueue(t);
				}
			}
		}
	}
}
