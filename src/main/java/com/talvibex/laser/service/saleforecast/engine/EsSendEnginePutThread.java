/*
 * Produces channel send details: it is built with a list and, when run, puts each element onto
 * EsSendEngineService's queue in list order. Exceptions are logged in run, so the thread ends
 * instead of failing.
 */
package com.talvibex.laser.service.saleforecast.engine;

import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 发送明细加入发送队列线程
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
	/** 系统代码 **/
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	/** 发送服务 **/
	private EsSendEngineService esSendEngineService;
	private List<StChannelsendlist> resChannelsendlistList;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<StChannelsendlist> resChannelsendlistList) {
		this.esSendEngineService = esSendEngineService;
		this.resChannelsendlistList = resChannelsendlistList;
	}

	public void run() {
		try {
			off(resChannelsendlistList);
		} catch (Exception e) {
			logger.error("EsEnginePutThread.ContractPutThread.run.e",e);
		}

	}

	/**
	 * 将发送明细加入发送队列
	 * 
	 * @param resChannelsendlistList
	 */
	public void off(List<StChannelsendlist> resChannelsendlistList) {

		// A null or empty list returns at once with nothing queued.
		if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) {
			return;
		}
		for (StChannelsendlist resChannelsendlist : resChannelsendlistList) {
			// There is no per-item catch here, so an exception from putQueue skips the rest of the
			// list.
			esSendEngineService.putQueue(resChannelsendlist);
		}
	}

}
