/*
 * Runnable job that handles each control in ctrlList in turn. For each one it builds a query map
 * from the bill code and tenant, reads the contract through OcContractService.getContractByCode
 * and queues the result with ContractService.putQueue. run logs any exception, and the controls
 * after the failing one are not processed.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the contracts of a page of contract controls on the contract engine's queue: each control's
 * contract is read by its bill code and tenant.
 */
public class ContractPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";
	private ContractService contractService;
	private OcContractService ocContractService;
	private List<OcContractCtrl> ctrlList;

	public ContractPutThread(ContractService contractService, OcContractService ocContractService, List<OcContractCtrl> ctrlList) {
		this.contractService = contractService;
		this.ocContractService = ocContractService;
		this.ctrlList = ctrlList;
	}

	public void run() {
		try {
			off(ctrlList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<OcContractCtrl> ctrlList) {
		if (null == ctrlList || ctrlList.isEmpty()) {
			return;
		}
		// One map is reused for every control. Both keys are overwritten on each pass, so no value
		// from an earlier control carries into the next query.
		Map<String, Object> map = new HashMap<>();
		for (OcContractCtrl ocContractCtrl : ctrlList) {
			map.put("contractBillcode", ocContractCtrl.getContractBillcode());
			map.put("tenantCode", ocContractCtrl.getTenantCode());
			// Whatever getContractByCode returns, null included, is passed to putQueue without a
			// check.
			contractService.putQueue(ocContractService.getContractByCode(map));
		}
	}
}
