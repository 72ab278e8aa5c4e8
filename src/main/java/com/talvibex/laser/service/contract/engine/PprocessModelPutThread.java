/*
 * Background task that turns stored flow process records into domain objects, fills in the
 * contract and flow node each one needs, and hands each to PprocessService's queue. run calls off
 * with the list given to the constructor and only logs exceptions, so one failing record stops the
 * rest of the list.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PprocessModelPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.PprocessModelPutThread";

	private PprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocess> pprocessList;

	public PprocessModelPutThread(PprocessService pprocessService, OcContractService ocContractService, List<OcCflowPprocess> pprocessList) {
		this.pprocessService = pprocessService;
		this.ocContractService = ocContractService;
		this.pprocessList = pprocessList;
	}

	public void run() {
		try {
			off(pprocessList);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.PprocessModelPutThread.run.e", e);
		}
	}

	public void off(List<OcCflowPprocess> pprocessList) {

		if (null == pprocessList || pprocessList.isEmpty())
			return;

		Map<String, Object> map = new HashMap<>();
		for (OcCflowPprocess ocCflowPprocess : pprocessList) {
			OcCflowPprocessDomain ocCflowPprocessDomain = make(ocCflowPprocess);
			// The contract is fetched only when the copied record lacks one. The map is reused
			// across records, but both keys are overwritten each time.
			if (null == ocCflowPprocessDomain.getOcContractDomain()) {
				map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
				map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
				ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map));
			}
			if (null == ocCflowPprocessDomain.getOcCflowNodeReDomain()) { // 查询流程节点
				// The node is read from the distributed cache map under the node code plus tenant
				// code. If that misses, the node code plus the fixed default tenant code shown is
				// tried.
				OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode() + "-" + ocCflowPprocessDomain.getTenantCode(), OcCflowNodeReDomain.class);
				if (null == ocCflowNodeReDomain) {
					ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode() + "-" + "00000000", OcCflowNodeReDomain.class);
				}
				if (null != ocCflowNodeReDomain) {
					ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
				} else {
					this.logger.error("oc.CONTRACT.PprocessModelPutThread.off.ocCflowNodeReDomain", ocCflowPprocessDomain.getCflowNodeCode());
				}
			}
			pprocessService.putQueue(ocCflowPprocessDomain);
		}

	}

	private OcCflowPprocessDomain make(OcCflowPprocess ocCflowPprocess) {
		if (null == ocCflowPprocess) {
			return null;
		}
		OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
		try {
			// A failed property copy is only logged, and the partly filled domain is still
			// returned and queued.
			BeanUtils.copyAllPropertys(ocCflowPprocessDomain, ocCflowPprocess);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.PprocessModelPutThread.make.e", e);
		}
		return ocCflowPprocessDomain;
	}

}
