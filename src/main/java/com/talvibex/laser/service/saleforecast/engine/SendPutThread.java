/*
 * Produces channel send records: it is built with a list and, when run, puts each one onto
 * SendService's queue. run logs any exception that escapes.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 队列服务 发送队列
 */
public class SendPutThread extends AbstractEtcInfoThread {
	/** 系统代码 **/
	public static final String SYS_CODE = "st.SendPutThread";
	/** 发送服务 **/
	private SendService sendService;
	private List<StChannelsend> resChannelsendList;

	public SendPutThread(SendService sendService, List<StChannelsend> resChannelsendList) {
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}

	public void run() {
		try {
			off(resChannelsendList);
		} catch (Exception e) {
			logger.error("st.SendPutThread.run.e",e);
		}

	}

	/**
	 * 将发送数据加入发送队列
	 * 
	 * @param resChannelsendList
	 */
	public void off(List<StChannelsend> resChannelsendList) {

		// A null or empty list returns at once.
		if (null == resChannelsendList || resChannelsendList.isEmpty()) {
			return;
		}
		for (StChannelsend resChannelsend : resChannelsendList) {
			// Each put has its own catch, so one failed record is logged and the rest are still
			// queued, unlike in the detail put thread.
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				logger.error("st.SendPutThread.off.e",e);
			} 
		}
	}

}
