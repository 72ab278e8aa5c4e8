/*
 * Processes queued batches of PtePtradpdeMpg records by handing each batch to the injected service
 * for a bulk save. Each batch also gets a key built from its records' codes and tenants. No batch
 * is ever flagged by the error check, and the end hook does nothing.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgService;

import java.util.List;

public class MpgService extends BaseProcessService<List<PtePtradpdeMpg>> {

	private PtePtradpdeMpgService ptePtradpdeMpgService;

	public PtePtradpdeMpgService getPtePtradpdeMpgService() {
		return ptePtradpdeMpgService;
	}

	public void setPtePtradpdeMpgService(PtePtradpdeMpgService ptePtradpdeMpgService) {
		this.ptePtradpdeMpgService = ptePtradpdeMpgService;
	}

	MpgService(PtePtradpdeMpgService ptePtradpdeMpgService) {
		this.ptePtradpdeMpgService = ptePtradpdeMpgService;
	}

	protected void updateEnd() {

	}

	public void doStart(List<PtePtradpdeMpg> t) {
		ptePtradpdeMpgService.savePtradpdeMpgByList(t);
	}

	@Override
	protected boolean checkErrorEx(List<PtePtradpdeMpg> t) {

		return false;
	}

	/**
	 * Joins each record's code and tenant with hyphens, in list order. For example, (A, t1) and
	 * (B, t2) give "A-t1-B-t2". A null or empty list gives an empty key.
	 */
	@Override
	protected String getKey(List<PtePtradpdeMpg> t) {
		if (null == t) {
			return "";

		}
		String key = "";
		for (PtePtradpdeMpg v : t) {
			if (!"".equals(key)) {
				key += "-";
			}
			key += v.getPtradpdeMpgCode() + "-" + v.getTenantCode();

		}
		return key;
	}

}
