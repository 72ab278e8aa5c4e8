package com.talvibex.laser.service.contract.msg;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.HashMap;
import java.util.Map;

/**
 * Queue of contracts whose state reminder is due (loadContractMsg: unpaid, not sent, not received);
 * each taken contract is handed to oc.contractEngine.sendContractMsg through the router.
 */
public class EsEngineService extends BaseProcessService<OcContract> {

	private InternalRouter internalRouter;

	public EsEngineService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {

	}

	public void doStart(OcContract ocContract) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", ocContract.getContractBillcode());
		paramMap.put("tenantCode", ocContract.getTenantCode());
		paramMap.put("map", "{}");
		internalRouter.inInvoke("oc.contractEngine.sendContractMsg", paramMap);
	}

	@Override
	protected String getKey(OcContract t) {
		if (null == t)
			return "";
		return t.getContractBillcode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContract t) {
		return false;
	}

}
