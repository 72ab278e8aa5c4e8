/*
 * Declares the remote contract of the refund engine, registered as ocRefundEngineService, where
 * each method is exposed under its @ApiMethod code and paramStr names the arguments in the same
 * order as the Java signature. Most calls locate a refund by refundCode and tenantCode and carry
 * extra values in an untyped map. Payment callbacks add a trade sequence number and a target
 * dataState, and state changes take both a new and an old state. No shared state or required call
 * order is declared here; both belong to the implementation.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

@ApiService(id="ocRefundEngineService",name="退单引擎",description="退单引擎服务")
public interface OcRefundEngineService extends BaseService{

	/**
	 * Takes the whole refund domain object rather than a code, and declares no checked exception,
	 * so anything it throws to the caller is unchecked.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundEngineStart", name = "退单启动", paramStr = "ocRefundDomain", description = "退单启动")
	public void sendRefundEngineStart(OcRefundDomain ocRefundDomain);

	/**
	 * The map is an open set of extra values whose keys this signature does not fix.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundNext", name = "退单下一步", paramStr = "refundCode,tenantCode,map", description = "退单下一步")
	public void sendRefundNext(String refundCode,String tenantCode,Map<String, Object> map);

	/**
	 * Has the same parameter shape as sendRefundNext, so the direction is chosen by which API code
	 * is invoked, not by any argument.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundBack", name = "退单回退", paramStr = "refundCode,tenantCode,map", description = "退单回退")
	public void sendRefundBack(String refundCode,String tenantCode,Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.sendFlowNode", name = "退单节点", paramStr = "ocRecflowPprocessDomain", description = "退单节点")
	public void sendFlowNode(OcRecflowPprocessDomain ocRecflowPprocessDomain);
	
	/**
	 * Takes no arguments, which is why its paramStr is empty, so its signature does not scope it
	 * to one tenant or refund.
	 */
	@ApiMethod(code = "oc.refundEngine.queryPprocessLoadDb", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
	void queryPprocessLoadDb();

	/**
	 * Remote callers reach this method through the code oc.refundEngine.saveContracPay, not its
	 * method name. dataState is a boxed Integer and can arrive as null.
	 */
	@ApiMethod(code = "oc.refundEngine.saveContracPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	public String sendContracPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Keyed by refundBbillcode in place of refundCode; the other three parameters match
	 * sendContracPay in order and type.
	 */
	@ApiMethod(code = "oc.refundEngine.sendContracBatchPay", name = "批量支付回调", paramStr = "refundBbillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	public String sendContracBatchPay(String refundBbillcode, String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Identifies its target by businessOrder and businessOrderno instead of a refund code.
	 * paramStr lists all five names, and it must change together with the signature.
	 */
	@ApiMethod(code = "oc.refundEngine.sendContracSubPay", name = "分次支付回调", paramStr = "businessOrder,businessOrderno,tenantCode,ptradeSeqno,dataState", description = "分次支付回调")
	public String sendContracSubPay(String businessOrder, String businessOrderno, String tenantCode, String ptradeSeqno,
			Integer dataState);

	/**
	 * Returns a Map<String, String>, whereas the other creation methods return a String, and
	 * declares ApiException in its signature.
	 */
	@ApiMethod(code = "oc.refundEngine.sendsaveRefund", name = "异步退单新增", paramStr = "ocRefundDomain", description = "")
	Map<String, String> sendsaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * Sends several refunds through one call with one String result. What an empty or null list
	 * does is left to the implementation.
	 */
	@ApiMethod(code = "oc.refundEngine.sendBatchSaveRefund", name = "异步退单批量新增", paramStr = "ocRefundDomainList", description = "")
	String sendBatchSaveRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException;

	@ApiMethod(code = "oc.refundEngine.sendSaveRefund", name = "异步退款单新增", paramStr = "ocRefundDomain", description = "异步退款单新增")
	String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;
	
	@ApiMethod(code = "oc.refundEngine.sendSaveSgGoodsRefund", name = "异步子订单退款单新增", paramStr = "ocRefundDomain", description = "异步子订单退款单新增")
	String sendSaveSgGoodsRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * Finds the refund by refundNcode plus channelCode within tenantCode, not by the refund code.
	 * It takes the new dataState, the oldDataState and a map of extra values.
	 */
	@ApiMethod(code = "oc.refundEngine.sendUpdateRefundStateByNcode", name = "退款单状态修改", paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
	public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map);

	/**
	 * Makes the same state change keyed by refundCode and tenantCode. The three state-change
	 * methods differ only in how the refund is found.
	 */
	@ApiMethod(code = "oc.refundEngine.sendupdateRefundStateByCode", name = "退款单状态修改", paramStr = "refundCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
	public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map);
	
	/**
	 * Keyed by the numeric refundId alone, with no tenantCode parameter.
	 */
	@ApiMethod(code = "oc.refundEngine.sendupdateRefundStateById", name = "退款单状态修改", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款单状态修改")
	public String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.sendRefundRes", name = "异步退单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.updateRefundPass", name = "退单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundPass(String refundCode, String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.updateRefundRes", name = "退单退款拒绝", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRes(String refundCode, String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.updateRefundRefuse", name = "运营端拒绝申请", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> map);

	/**
	 * Has the same parameter list as sendSaveRefundPay below, so only the API code and the casing
	 * of the method name tell the two apart.
	 */
	@ApiMethod(code = "oc.refundEngine.saveRefundPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	String sendsaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * The only method here that takes the OcRefund model instead of a domain object or codes.
	 */
	@ApiMethod(code = "oc.refundEngine.updateRefundPay", name = "退款", paramStr = "ocRefund", description = "退款")
	String sendupdateRefundPay(OcRefund ocRefund);

	@ApiMethod(code = "oc.refundEngine.sendSaveRefundPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	String sendSaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Takes a contract domain, not a refund domain.
	 */
	@ApiMethod(code = "oc.refundEngine.sendSaveOrderRefund", name = "订单完成申请退款单新增", paramStr = "ocContractDomain", description = "订单完成申请退款单新增")
	String sendSaveOrderRefund(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * Receives everything in one map, so its needed keys are set by the implementation and the
	 * approval caller, not by this signature.
	 */
	@ApiMethod(code = "oc.refundEngine.updateAuditCall", name = "审批流回调", paramStr = "map", description = "审批流回调")
	public void updateAuditCall(Map<String, Object> map) throws ApiException;
}
