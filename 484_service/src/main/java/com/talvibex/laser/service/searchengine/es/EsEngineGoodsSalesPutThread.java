/*
 * Runs as a thread task that turns each row map into an EsBean and hands it to the engine
 * service's queue. run delegates to off and logs any exception instead of letting it escape the
 * thread.
 */
package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.SksGoodsSalesDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;
import java.util.Map;

public class EsEngineGoodsSalesPutThread  extends AbstractEtcInfoThread  {

	private EsEngineService esEngineService;
	private List<Map<String, Object>> rsDataList;
	/**
	 * Used as the prefix of the error log key, giving "EsEnginePutThread.ContractPutThread.run.e".
	 */
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private SksGoodsSalesDomain sksGoodsSalesDomain;
	private boolean delflag = false;
	String bizType;

	public EsEngineGoodsSalesPutThread(EsEngineService pprocessService,
									   List<Map<String, Object>> rsDataList, SksGoodsSalesDomain sksGoodsSalesDomain, boolean delflag, String bizType) {
		this.esEngineService = pprocessService;
		this.rsDataList = rsDataList;
		this.sksGoodsSalesDomain = sksGoodsSalesDomain;
		this.delflag = delflag;
		this.bizType =bizType;
	}

	@Override
	public void run() {
		try {
			off(rsDataList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<Map<String, Object>> rsDataList) {
		// A null or empty list enqueues nothing.
		if (null == rsDataList || rsDataList.isEmpty()) {
			return;
		}
		// Builds one bean per row, and every bean carries the same delflag and bizType given to
		// the constructor.
		for (Map<String, Object> rsData : rsDataList) {

			EsBean esBean = new EsBean();
			esBean.setDelflag(delflag);
			esBean.setRsData(rsData);
			esBean.setBizType(bizType);
			esEngineService.putQueue(esBean);

		}
	}

}
