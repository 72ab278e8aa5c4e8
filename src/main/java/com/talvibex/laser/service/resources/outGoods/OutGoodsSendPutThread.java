/*
 * Runs as a one-shot producer. run hands the list given at construction to off, which pushes each
 * item into the OutGoodsSendService queue through putQueue. OutGoodsSendPollThread later takes
 * items from that queue and calls doStart on each.
 */
package com.talvibex.laser.service.resources.outGoods;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

/**
 * 服务入队
 */
public class OutGoodsSendPutThread extends AbstractEtcInfoThread {

	public final static String SYS_CODE = "rs.SendPutThread";


	private OutGoodsSendService outGoodsSendService;

	/**
	 * The constructor keeps the caller's list reference itself, so any changes the caller makes
	 * before run executes are what gets enqueued.
	 */
	private List<RsResourceGoodsReDomain> rsResourceGoodsList;

	public OutGoodsSendPutThread(OutGoodsSendService outGoodsSendService, List<RsResourceGoodsReDomain> rsResourceGoodsList) {
		this.outGoodsSendService=outGoodsSendService;
		this.rsResourceGoodsList=rsResourceGoodsList;
	}

	/*
	 * 运行线程
	 */
	@Override
	public void run() {

		try {
		off(this.rsResourceGoodsList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/*
	 * 处理数据
	 */
	public void off(List<RsResourceGoodsReDomain> rsResourceGoodsList) {
		if (ListUtil.isEmpty(rsResourceGoodsList)) {
			return;
		}
		for (RsResourceGoodsReDomain t : rsResourceGoodsList) {
			// The try sits inside the loop, so a failing putQueue is logged and the loop moves on
			// to the next item instead of dropping the rest.
			try {
				outGoodsSendService.putQueue(t);
			} catch (Exception e) {
				// 记录异常日志
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
