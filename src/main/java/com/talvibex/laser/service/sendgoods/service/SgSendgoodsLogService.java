/*
 * Declares the remote API for send-goods bill logs, registered as sgSendgoodsLogService with codes
 * under sg.sendgoodsLog. Log entries can be saved one at a time or in a batch, and updated. They
 * can be state-changed, read and deleted by integer id or by tenant code plus log code, and paged
 * by a condition map. One further lookup finds a log by its send-goods bill code. Every method
 * declares ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLog;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发货单日志: the interface of SgSendgoodsLogServiceImpl, which is in 490_sendgoods (no part holds the interface).
 */
@ApiService(id = "sgSendgoodsLogService", name = "发货单日志", description = "发货单日志服务")
public interface SgSendgoodsLogService extends BaseService {

	/**
	 * Save answers a String; the batch list is exposed as sgSendgoodsLogDomainList.
	 */
	@ApiMethod(code = "sg.sendgoodsLog.saveSendgoodsLog", name = "saveSendgoodsLog", paramStr = "sgSendgoodsLogDomain", description = "saveSendgoodsLog")
	String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.saveSendgoodsLogBatch", name = "saveSendgoodsLogBatch", paramStr = "sgSendgoodsLogDomainList", description = "saveSendgoodsLogBatch")
	String saveSendgoodsLogBatch(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) throws ApiException;

	/**
	 * The Java map argument is called paramMap, but paramStr names it map, after sendgoodsLogId,
	 * dataState and oldDataState.
	 */
	@ApiMethod(code = "sg.sendgoodsLog.updateSendgoodsLogState", name = "updateSendgoodsLogState", paramStr = "sendgoodsLogId,dataState,oldDataState,map", description = "updateSendgoodsLogState")
	void updateSendgoodsLogState(Integer sendgoodsLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.updateSendgoodsLogStateByCode", name = "updateSendgoodsLogStateByCode", paramStr = "tenantCode,sendgoodsLogCode,dataState,oldDataState,map", description = "updateSendgoodsLogStateByCode")
	void updateSendgoodsLogStateByCode(String tenantCode,String sendgoodsLogCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.updateSendgoodsLog", name = "updateSendgoodsLog", paramStr = "sgSendgoodsLogDomain", description = "updateSendgoodsLog")
	void updateSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.getSendgoodsLog", name = "getSendgoodsLog", paramStr = "sendgoodsLogId", description = "getSendgoodsLog")
	SgSendgoodsLog getSendgoodsLog(Integer sendgoodsLogId) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.deleteSendgoodsLog", name = "deleteSendgoodsLog", paramStr = "sendgoodsLogId", description = "deleteSendgoodsLog")
	void deleteSendgoodsLog(Integer sendgoodsLogId) throws ApiException;

	/**
	 * The condition map is called paraMap in Java and map in paramStr.
	 */
	@ApiMethod(code = "sg.sendgoodsLog.querySendgoodsLogPage", name = "querySendgoodsLogPage", paramStr = "map", description = "querySendgoodsLogPage")
	QueryResult<SgSendgoodsLog> querySendgoodsLogPage(Map<String, Object> paraMap) throws ApiException;

	/**
	 * By-code forms take tenantCode first and name the code sendgoodsLogCode.
	 */
	@ApiMethod(code = "sg.sendgoodsLog.getSendgoodsLogByCode", name = "getSendgoodsLogByCode", paramStr = "tenantCode,sendgoodsLogCode", description = "getSendgoodsLogByCode")
	SgSendgoodsLog getSendgoodsLogByCode(String tenantCode,String sendgoodsLogCode) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsLog.deleteSendgoodsLogByCode", name = "deleteSendgoodsLogByCode", paramStr = "tenantCode,sendgoodsLogCode", description = "deleteSendgoodsLogByCode")
	void deleteSendgoodsLogByCode(String tenantCode,String sendgoodsLogCode) throws ApiException;

	/**
	 * Unlike the by-code methods, this one takes the bill code first and tenantCode second, in
	 * both the Java signature and paramStr. It also answers the domain class SgSendgoodsLogDomain
	 * rather than the model.
	 */
	@ApiMethod(code = "sg.sendgoodsLog.querySendgoodsLogBySendCode", name = "querySendgoodsLogBySendCode", paramStr = "sendgoodsCode,tenantCode", description = "querySendgoodsLogBySendCode")
	SgSendgoodsLogDomain querySendgoodsLogBySendCode(String sendgoodsCode,String tenantCode) throws ApiException;

}
