/*
 * Takes a refund's money off the store sales row of the current day on a separate thread: run
 * looks the row up through the service by tenant, memberBcode and today's date, copies the first
 * match into a domain object with storeSellNum1 lowered, and saves it with updateStoreSell. Any
 * exception is caught and logged inside run.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.DaStoreSellDomain;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store-sell side of a refund (DaOpsumOrderlistServiceImpl.contractRefund): the refunded money
 * is taken off the store's (memberBcode) sales total of the day, as DaStoreSellThread adds an
 * order's to it. No row for that store and day: nothing to take back.
 */
public class RefundDaStoreSellThread extends Thread {

	private final DaStoreSellService service;

	private final OcRefundDomain ocRefundDomain;

	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

	public RefundDaStoreSellThread(DaStoreSellService service, OcRefundDomain ocRefundDomain) {
		super();
		this.service = service;
		this.ocRefundDomain = ocRefundDomain;
	}

	public void run() {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tenantCode", ocRefundDomain.getTenantCode());
			params.put("memberBcode", ocRefundDomain.getMemberBcode());
			// The day is the server's date when the thread runs, not the date of the order.
			params.put("storeSellDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
			QueryResult<DaStoreSell> result = service.queryStoreSellPage(params);
			if (null == result || null == result.getList() || result.getList().isEmpty()) {
				return;
			}
			// Only the first row is changed if several match.
			DaStoreSell dss = result.getList().get(0);
			// A missing refund amount counts as zero; with a total of 500 and a refund of 120 the
			// stored total becomes 380, and nothing stops it going below zero.
			BigDecimal refundMoney = null == ocRefundDomain.getRefundMoney() ? BigDecimal.ZERO : ocRefundDomain.getRefundMoney();
			DaStoreSellDomain dsd = new DaStoreSellDomain();
			BeanUtils.copyAllPropertys(dsd, dss);
			dsd.setStoreSellNum1((null == dss.getStoreSellNum1() ? BigDecimal.ZERO : dss.getStoreSellNum1()).subtract(refundMoney));
			service.updateStoreSell(dsd);
		} catch (Exception e) {
			logger.error("da.RefundDaStoreSellThread.run", e);
		}
	}
}
