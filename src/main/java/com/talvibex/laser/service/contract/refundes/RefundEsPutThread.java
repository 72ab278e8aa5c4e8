/*
 * For each OcRefundCtrl in the list given at construction, looks up its refund through
 * OcRefundService.getRefundByCode, using the control's refund code and tenant code. The result
 * goes onto the RefundEsService queue. run calls off once and logs any exception.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the refunds of a page of refund controls on the refund engine's queue: each control's
 * refund is read by its code and tenant.
 */
public class RefundEsPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.RefundEsPutThread";
	private RefundEsService refundEsService;
	private OcRefundService ocRefundService;
	private List<OcRefundCtrl> ctrlList;

	public RefundEsPutThread(RefundEsService refundEsService, OcRefundService ocRefundService, List<OcRefundCtrl> ctrlList) {
		this.refundEsService = refundEsService;
		this.ocRefundService = ocRefundService;
		this.ctrlList = ctrlList;
	}

	public void run() {
		try {
			off(ctrlList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<OcRefundCtrl> ctrlList) {
		if (null == ctrlList || ctrlList.isEmpty()) {
			return;
		}
		// One map serves every control. Both keys are overwritten on each pass, so no value from
		// the previous control carries over.
		Map<String, Object> map = new HashMap<>();
		for (OcRefundCtrl ocRefundCtrl : ctrlList) {
			map.put("refundCode", ocRefundCtrl.getRefundCode());
			map.put("tenantCode", ocRefundCtrl.getTenantCode());
			// Makes one lookup per control and queues whatever getRefundByCode returns without
			// checking it. An exception stops the remaining controls.
			refundEsService.putQueue(ocRefundService.getRefundByCode(map));
		}
	}
}
