/*
 * Producer task that pushes a list of SkuData, fixed at construction, into EsSendEngineService's
 * queue one item at a time. EsSendEnginePollThread drains that queue. run wraps the whole push in
 * a catch that logs any exception, so a failure ends this thread without propagating.
 */
package com.talvibex.laser.service.ext.data.cyy.service.es;

import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 推送数据到ES发送引擎队列
 *
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE ="EsEnginePutThread.ContractPutThread";

	private EsSendEngineService esSendEngineService;
	private List<SkuData> skuDataList;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<SkuData> skuDataList) {
		super();
		this.esSendEngineService = esSendEngineService;
		this.skuDataList = skuDataList;
	}

	public void run(){
		try {
			off(skuDataList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<SkuData> skuDataList) {
		// A null or empty list does nothing.
		if(null == skuDataList || skuDataList.isEmpty()){
			return;
		}
		// Items are queued in list order. The catch in run sits outside this loop, so an exception
		// on one item skips every item after it.
		for (SkuData skuData : skuDataList) {
			logger.error(SYS_CODE + "esSendEngineService.putQueue", skuData.getGoodsNo());
			esSendEngineService.putQueue(skuData);
		}
	}

}
