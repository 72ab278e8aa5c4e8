/*
 * Specializes BaseProcessService for distribution orders: it builds the per-order key, and its
 * doStart sends an order through DisDorderService.
 */
package com.talvibex.laser.service.distribution.orderes;

import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.distribution.service.DisDorderService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class SendService extends BaseProcessService<DisDorder> {

	private DisDorderService disDorderService;

	public SendService(DisDorderService disDorderService) {
		this.disDorderService = disDorderService;
	}

	@Override
	protected String getKey(DisDorder t) {
		// The key is the order code and tenant code joined by a hyphen, for example D100 and T1
		// give "D100-T1". A null order gives an empty string.
		if (null == t)
			return "";
		return t.getDorderCode() + "-" + t.getTenantCode();
	}

	@Override
	protected void updateEnd() {

	}

	// 发送订单
	public void doStart(DisDorder disDorder) {
		disDorderService.saveDorderQuery(disDorder);
	}

	@Override
	protected boolean checkErrorEx(DisDorder t) {
		// Returns false for every order.
		return false;
	}

}
