/*
 * Puts each contract of the list given at construction onto the EsEngineService queue, once and in
 * list order, and then the thread ends. Any exception is logged under SYS_CODE plus ".run.e".
 */
package com.talvibex.laser.service.contract.msg;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Producer that puts one page of contracts on the reminder queue and ends.
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "oc.msg.EsEnginePutThread";
	private EsEngineService esEngineService;
	private List<OcContract> ocContractList;

	public EsEnginePutThread(EsEngineService esEngineService, List<OcContract> ocContractList) {
		this.esEngineService = esEngineService;
		this.ocContractList = ocContractList;
	}

	public void run() {
		try {
			off(ocContractList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * The method is public, so it can also be called with a different list. A null or empty list
	 * queues nothing. If a putQueue throws, the loop stops and the later contracts stay unqueued.
	 */
	public void off(List<OcContract> ocContractList) {
		if (null == ocContractList || ocContractList.isEmpty()) {
			return;
		}
		for (OcContract ocContract : ocContractList) {
			esEngineService.putQueue(ocContract);
		}
	}
}
