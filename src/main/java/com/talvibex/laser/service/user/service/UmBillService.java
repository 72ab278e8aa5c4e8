/*
 * API contract for bill (invoicing) information, published as the "umBillService" service with two
 * operations: saving one bill and querying a page of bills. Each method's annotation gives its API
 * code and the name of the argument it binds, "umBillDomain" or "map", so the argument names have
 * to match what callers send.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmBillDomain;
import com.talvibex.laser.service.user.model.UmBill;

import java.util.Map;

@ApiService(id = "umBillService", name = "开票信息管理", description = "开票信息管理")
public interface UmBillService extends BaseService {

		/**
		 * 发票信息新增
		 * @param umBillDomain
		 */ 
		@ApiMethod(code = "um.bill.saveBill", name = "开票信息新增", paramStr = "umBillDomain", description = "")
	   void saveBill(UmBillDomain umBillDomain) throws ApiException;
		
		/**
		 * 发票信息分页查询
		 * @param map
		 * @return
		 */
		@ApiMethod(code = "um.bill.queryBillPage", name = "开票信息分页查询", paramStr = "map", description = "开票信息分页查询")
		QueryResult<UmBill> queryBillPage(Map<String, Object> map);
	
}
