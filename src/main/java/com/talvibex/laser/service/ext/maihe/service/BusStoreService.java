/*
 * Declares the maihe bridge's stock and submission calls as an ESB service with five methods, each
 * published under its own mh.busStore api code and taking one domain object. The calls cover the
 * user's warehouse, the user's stock flow, a rebate grant and an activity application sent to the
 * OA, and a prepayment synced to SAP. Each answers a String.
 */
package com.talvibex.laser.service.ext.maihe.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.ActiveDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.AmoutDomain;
import com.talvibex.laser.service.ext.maihe.domain.ext.GrantDomain;

/**
 * The service id busStore is the middle part of every method's api code. In each method, paramStr
 * is the same as that method's parameter name.
 */
@ApiService(id="busStore", name="库存", description="")
public  interface BusStoreService {
	
	
	/**
	 * 用户仓库
	 * @param whWarehouseDomain
	 */
	@ApiMethod(code = "mh.busStore.sendSaveBusWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);
	
	/**
	 * 用户库存流水
	 * @param whOpstoreReDomain
	 */
	@ApiMethod(code = "mh.busStore.sendSaveBusOpstore", name = "用户库存流水", paramStr = "whOpstoreReDomain", description = "")
	public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);

	/**
	 * 返利发放提交OA
	 * @param grantDomain
	 */
	@ApiMethod(code = "mh.busStore.sendGrantToOa", name = "返利发放提交OA", paramStr = "grantDomain", description = "")
	public String sendGrantToOa(GrantDomain grantDomain);

	/**
	 * 活动申请提交OA
	 * @param activeDomain
	 */
	@ApiMethod(code = "mh.busStore.sendActiveToOa", name = "活动申请提交OA", paramStr = "activeDomain", description = "")
	public String sendActiveToOa(ActiveDomain activeDomain);

	/**
	 * 预付款同步SAP
	 * @param amoutDomain
	 */
	@ApiMethod(code = "mh.busStore.sendAmountToSap", name = "预付款同步SAP", paramStr = "amoutDomain", description = "")
	public String sendAmountToSap(AmoutDomain amoutDomain);
}
