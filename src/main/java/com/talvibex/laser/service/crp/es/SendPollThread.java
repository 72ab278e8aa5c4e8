/*
 * Runs the same polling loop as the engine poller, but for CrpUrecharge items. Each one taken from
 * the service's queue is logged at info level and passed to doStart. On an Exception the taken
 * item goes to putErrorQueue and the loop keeps running.
 */
package com.talvibex.laser.service.crp.es;

import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread{

	/**
	 * This string equals the engine poller's SYS_CODE, so log lines from both pollers carry the
	 * same prefix.
	 */
	public static final String SYS_CODE = "service.crp.SendPollThread";

	/**
	 * 构造函数
	 *
	 * @param sendService
	 */
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	/**
	 * 处理单证的业务 Service 实例
	 */
	private SendService sendService;

	@Override
	public void run() {
		CrpUrecharge crpUrecharge=null;
		while (true) {
			try {
				crpUrecharge = sendService.takeQueue();

				if (null == crpUrecharge) {
					continue;
				}
				logger.info(SYS_CODE+".dostart", "==============:"+crpUrecharge.getUrechargeCode());
				sendService.doStart(crpUrecharge);

			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=crpUrecharge)
				{
					logger.info(SYS_CODE, "=======rere=======:"+crpUrecharge.getUrechargeCode());
					sendService.putErrorQueue(crpUrecharge);
				}
			}
		}
	}
}
