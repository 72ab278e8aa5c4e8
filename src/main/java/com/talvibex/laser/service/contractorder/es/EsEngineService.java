/*
 * Adapts the generic BaseProcessService to CoCordersend: doStart forwards a record to
 * CoCordersendService.sendApicordersend, getKey names a record by its codes, and checkErrorEx
 * returns false for every record.
 */
package com.talvibex.laser.service.contractorder.es;

import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.contractorder.service.CoCordersendService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * Queue of contract order send records; each taken record is handed to sendApicordersend.
 */
public class EsEngineService extends BaseProcessService<CoCordersend> {

	private CoCordersendService coCordersendService;

	public EsEngineService(CoCordersendService coCordersendService) {
		this.coCordersendService = coCordersendService;
	}

	protected void updateEnd() {

	}

	public void doStart(CoCordersend coCordersend) {
		coCordersendService.sendApicordersend(coCordersend);
	}

	@Override
	protected String getKey(CoCordersend t) {
		// A null record gets the key ""; otherwise code S01 and tenant T1 give "S01-T1", and a
		// null field prints as "null".
		if (null == t)
			return "";
		return t.getCordersendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CoCordersend t) {
		return false;
	}

}
