package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.model.DetailsDomain;

import java.util.List;
import java.util.Map;

/**
 * 价格与对账单 (chint). Written from its implementation 306_chint ExPriceServiceImpl (no part holds
 * it); codes zt.exPrice.*, after the chint services beside it.
 */
@ApiService(id = "exPrice", name = "价格", description = "")
public interface ExPriceService {

	/**
	 * 同步会员价
	 */
	@ApiMethod(code = "zt.exPrice.sendSaveMpMprice", name = "同步会员价", paramStr = "resStream,tenantCode", description = "")
	String sendSaveMpMprice(Map<String, Object> resStream, String tenantCode);

	/**
	 * 查询对账单记录
	 */
	@ApiMethod(code = "zt.exPrice.sendQueryReconciliationRecords", name = "查询对账单记录", paramStr = "map", description = "")
	QueryResult<Object> sendQueryReconciliationRecords(Map<String, Object> map);

	/**
	 * 查询对账单明细
	 */
	@ApiMethod(code = "zt.exPrice.sendQueryReconciliationRecordDetails", name = "查询对账单明细", paramStr = "map", description = "")
	List<DetailsDomain> sendQueryReconciliationRecordDetails(Map<String, Object> map);
}
