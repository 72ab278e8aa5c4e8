/*
 * Runs as an endless consumer: each pass takes one upload detail from the send service's queue
 * and, if it is not null, logs its code and hands it to doStart. Any Exception is logged, the
 * taken item is passed to putErrorQueue and the loop carries on, so an Exception never ends the
 * thread.
 */
package com.talvibex.laser.service.file.es;

import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 消费队列线程：取一条上传明细并执行发送
 */
public class UpUserFileSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "fm.UpUserFileSendPollThread";

	private UpUserFileSendService upUserFileSendService;

	public UpUserFileSendPollThread(UpUserFileSendService upUserFileSendService) {
		this.upUserFileSendService = upUserFileSendService;
	}

	public void run() {
		// Declared outside the loop so the catch block can still reach the item taken in the
		// failing pass.
		FmUpUserFileList fmUpUserFileList = null;
		while (true) {
			try {
				fmUpUserFileList = (FmUpUserFileList) upUserFileSendService.takeQueue();
				if (null != fmUpUserFileList) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + fmUpUserFileList.getUpuserfileListCode());
					upUserFileSendService.doStart(fmUpUserFileList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != fmUpUserFileList) {
					upUserFileSendService.putErrorQueue(fmUpUserFileList);
				}
			}
		}
	}
}
