/*
 * Runs once as a producer. run calls off on the list given at construction, and off wraps each map
 * in a new EsBean carrying the shared promotion, delete flag and business type, then hands it to
 * putQueue. An exception is logged and ends the pass, so maps after a failing one are not queued.
 */
package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.PmPromotionDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;
import java.util.Map;

/**
 * Puts the documents a promotion covers on the engine queue, one EsBean each (the promotion, the
 * delete flag and the business type), and ends.
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "es.EsEnginePutThread";
	private EsEngineService esEngineService;
	private List<Map<String, Object>> rsDataList;
	private PmPromotionDomain pmPromotionDomain;
	private boolean delflag = false;
	private String bizType;

	public EsEnginePutThread(EsEngineService esEngineService, List<Map<String, Object>> rsDataList,
			PmPromotionDomain pmPromotionDomain, boolean delflag, String bizType) {
		this.esEngineService = esEngineService;
		this.rsDataList = rsDataList;
		this.pmPromotionDomain = pmPromotionDomain;
		this.delflag = delflag;
		this.bizType = bizType;
	}

	public void run() {
		try {
			off(rsDataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<Map<String, Object>> rsDataList) {
		// A null or empty list queues nothing and returns at once.
		if (null == rsDataList || rsDataList.isEmpty()) {
			return;
		}
		for (Map<String, Object> rsData : rsDataList) {
			// Each map gets a fresh bean, so queued items share the promotion object but never
			// each other's data.
			EsBean esBean = new EsBean();
			esBean.setDelflag(delflag);
			esBean.setPmPromotionDomain(pmPromotionDomain);
			esBean.setRsData(rsData);
			esBean.setBizType(bizType);
			esEngineService.putQueue(esBean);
		}
	}
}
