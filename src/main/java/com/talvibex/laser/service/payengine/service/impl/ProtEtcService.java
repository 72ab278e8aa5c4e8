/*
 * A queue service whose items are lists of PeProtEtc. The constructor sets up the poll executor
 * with 50 and 50 threads and a 30-second keep-alive. doStart saves a whole list in one call
 * through PeClearOrderService.saveProtEtcByList.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 推进业务服务
 */
public class ProtEtcService extends BaseProcessService<List<PeProtEtc>>{
	private PeClearOrderService peClearOrderService;

	ProtEtcService(PeClearOrderService peClearOrderService) {
		this.peClearOrderService = peClearOrderService;
		pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {
	
	}
	public void doStart(List<PeProtEtc> valueT) {
		peClearOrderService.saveProtEtcByList(valueT);
	}

	/**
	 * Joins each item's code and tenant with "-", and separates items with "-" as well. For
	 * example, items A/t1 and B/t2 give "A-t1-B-t2". A null list or an empty list gives "".
	 */
	@Override
	protected String getKey(List<PeProtEtc> t) {
		if(null==t){
			return "";
		}
		String key = "";
		for(PeProtEtc v:t){
			if (!"".equals(key)) {
				key += "-";
			}
			key += v.getProtEtcCode() + "-" + v.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<PeProtEtc> t) {
		return false;
	}
}
