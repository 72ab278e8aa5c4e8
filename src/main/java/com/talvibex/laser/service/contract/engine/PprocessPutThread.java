/*
 * Background task that attaches the contract to already built flow process domains and queues them
 * on PprocessService. Unlike PprocessModelPutThread, it always looks the contract up and replaces
 * any contract already set.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PprocessPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";

	private PprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocessDomain> pprocessList;

	public PprocessPutThread(PprocessService pprocessService, OcContractService ocContractService, List<OcCflowPprocessDomain> pprocessList) {
		this.pprocessService = pprocessService;
		this.ocContractService = ocContractService;
		this.pprocessList = pprocessList;
	}

	public void run() {
		try {
			// Exceptions are only logged here, so a failure on one record ends processing of the
			// rest.
			off(pprocessList);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.ContractPutThread.run.e", e);
		}
	}

	public void off(List<OcCflowPprocessDomain> pprocessList) {

		if (null == pprocessList || pprocessList.isEmpty())
			return;

		Map<String, Object> map = new HashMap<>();
		for (OcCflowPprocessDomain ocCflowPprocessDomain : pprocessList) {

			map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
			map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
			ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map));

			pprocessService.putQueue(ocCflowPprocessDomain);
		}

	}
	
}
