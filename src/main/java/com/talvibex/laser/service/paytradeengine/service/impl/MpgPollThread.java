package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 轮询 MpgService 队列并保存取出的数据，失败时放入错误队列
 */
public class MpgPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pte.MpgPollThread";

	private MpgService mpgService;

	MpgPollThread(MpgService mpgService) {
		this.mpgService = mpgService;
	}

	public void run() {

		logger.info(SYS_CODE + ".run", "start");

		// The list is declared outside the loop and cleared at the start of each round, so if
		// takeQueue throws, the catch block does not see the batch from the previous round.
		List<PtePtradpdeMpg> list = null;

		while (true) {

			list = null;

			try {

				list = (List<PtePtradpdeMpg>) mpgService.takeQueue();

				if (null != list) {
					// A null from takeQueue is skipped. Only a non-null batch goes on to be saved.
					mpgService.doStart(list);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != list) {
					mpgService.putErrorQueue(list);
				}
			}

		}

	}
}
