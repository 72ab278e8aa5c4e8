/*
 * Feeds a fixed list of CrpChannelsend items into the send service's queue once, from its own
 * thread. run passes the list given at construction to off, which calls putQueue for each item in
 * list order.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 描述：发送线程
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "service.crp.SendPutThread";

	public SendPutThread(SendService sendService,
            List<CrpChannelsend> resChannelsendList) {
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}

	/** 处理单证的业务 */
	private SendService sendService;

	/** 代收付的业务联系实例 */
	private List<CrpChannelsend> resChannelsendList;

	@Override
	public void run() {
		try {
			off(resChannelsendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<CrpChannelsend> resChannelsendList) {
		if (null == resChannelsendList || resChannelsendList.isEmpty())
			return;
		for (CrpChannelsend resChannelsend : resChannelsendList) {
			// Each item has its own try, so a failed put is logged and the remaining items are
			// still queued.
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}

}
