/*
 * Declares the service-bus contract for raw shipping-order records (发货单原始记录表). Records are
 * submitted as DaOrderLogDomain and returned as DaOrderLog. Each one can be addressed by an
 * integer ID or by a tenant code with an order-log code. Operations cover single and batch save,
 * state update, edit, get, delete and a paged query driven by a parameter map. No lock operation
 * is declared here.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The method codes here use the prefix da.daOrderLog with mixed case, while the sibling services
 * use other casings. Callers invoking by code must copy each string exactly as written.
 */
@ApiService(id = "daOrderLogService", name = "发货单原始记录表", description = "发货单原始记录表服务")
public interface DaOrderLogService extends BaseService {

	/**
	 * 发货单原始记录表新增
	 *
	 * @param daOrderLogDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daOrderLog.saveOrderLog", name = "发货单原始记录表新增", paramStr = "daOrderLogDomain", description = "发货单原始记录表新增")
	String saveOrderLog(DaOrderLogDomain daOrderLogDomain) throws ApiException;

	/**
	 * 发货单原始记录表批量新增
	 *
	 * @param daOrderLogDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daOrderLog.saveOrderLogBatch", name = "发货单原始记录表批量新增", paramStr = "daOrderLogDomainList", description = "发货单原始记录表批量新增")
	String saveOrderLogBatch(List<DaOrderLogDomain> daOrderLogDomainList) throws ApiException;

	/**
	 * 发货单原始记录表状态更新ID
	 *
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daOrderLog.updateOrderLogState", name = "发货单原始记录表状态更新ID", paramStr = "daOrderLogId,dataState,oldDataState,map", description = "发货单原始记录表状态更新ID")
	void updateOrderLogState(Integer daOrderLogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This is the code-based version of updateOrderLogState. The record is chosen by tenant code
	 * and daOrderLogCode rather than daOrderLogId. The new dataState, the oldDataState and the
	 * extra map pass through unchanged in the same order.
	 */
	@ApiMethod(code = "da.daOrderLog.updateOrderLogStateByCode", name = "发货单原始记录表状态更新CODE", paramStr = "tenantCode,daOrderLogCode,dataState,oldDataState,map", description = "发货单原始记录表状态更新CODE")
	void updateOrderLogStateByCode(String tenantCode, String daOrderLogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 发货单原始记录表修改
	 *
	 * @param daOrderLogDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daOrderLog.updateOrderLog", name = "发货单原始记录表修改", paramStr = "daOrderLogDomain", description = "发货单原始记录表修改")
	void updateOrderLog(DaOrderLogDomain daOrderLogDomain) throws ApiException;

	/**
	 * 根据ID获取发货单原始记录表
	 *
	 * @param daOrderLogId
	 * @return DaOrderLog
	 */
	@ApiMethod(code = "da.daOrderLog.getOrderLog", name = "根据ID获取发货单原始记录表", paramStr = "daOrderLogId", description = "根据ID获取发货单原始记录表")
	DaOrderLog getOrderLog(Integer daOrderLogId);

	/**
	 * 根据ID删除发货单原始记录表
	 *
	 * @param daOrderLogId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "da.daOrderLog.deleteOrderLog", name = "根据ID删除发货单原始记录表", paramStr = "daOrderLogId", description = "根据ID删除发货单原始记录表")
    void deleteOrderLog(Integer daOrderLogId) throws ApiException;


	/**
	 * 分页查询获取列表
	 *
	 * @param map
	 */

	@ApiMethod(code = "da.daOrderLog.queryOrderLogPage", name = "发货单原始记录表分页查询", paramStr = "map", description = "发货单原始记录表分页查询")
    QueryResult<DaOrderLog> queryOrderLogPage(Map<String, Object> map);

	/**
	 * Unlike the ID-based getOrderLog, this tenant-code-plus-record-code lookup declares
	 * ApiException, so callers must handle that checked exception.
	 */
	@ApiMethod(code = "da.daOrderLog.getOrderLogByCode", name = "根据code获取发货单原始记录表", paramStr = "tenantCode,daOrderLogCode", description = "根据code获取发货单原始记录表")
	DaOrderLog getOrderLogByCode(String tenantCode, String daOrderLogCode) throws ApiException;


	/**
	 * Removes the record named by tenant code and daOrderLogCode, mirroring the ID-based
	 * deleteOrderLog; both declare ApiException.
	 */
	@ApiMethod(code = "da.daOrderLog.deleteOrderLogByCode", name = "根据code删除发货单原始记录表", paramStr = "tenantCode,daOrderLogCode", description = "根据code删除发货单原始记录表")
	void deleteOrderLogByCode(String tenantCode, String daOrderLogCode) throws ApiException;
}
