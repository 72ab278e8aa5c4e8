/*
 * Declares the remote API of the refund engine. The interface is registered as
 * ocRefundEngineService, and each method is bound by @ApiMethod to a dotted code under the
 * oc.refundEngine prefix, with paramStr listing argument names. The operations fall into groups:
 * starting, advancing or rolling back a refund's flow; reloading pending processes; payment
 * callbacks; asynchronous creation of refunds from a domain, a list or an order; status changes
 * keyed by code, channel code or id; and settling refunds by total amount, balance or credit. Two
 * creation calls return a map of strings, and the rest return a String or nothing.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

/**
 * The id here is distinct from the flow engine's ocRefundFlowEngineService, although both carry
 * the display name "refund engine".
 */
@ApiService(id="ocRefundEngineService",name="退单引擎",description="退单引擎服务")
public interface OcRefundEngineService  extends BaseService {

	/**
	 * Start takes the whole refund domain, while the next and back calls below identify an
	 * existing refund only by refundCode and tenantCode.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundEngineStart", name = "退单启动", paramStr = "ocRefundDomain", description = "退单启动")
	public void sendRefundEngineStart(OcRefundDomain ocRefundDomain);
	
	/**
	 * The map carries step parameters alongside the refund's code and tenant.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundNext", name = "退单下一步", paramStr = "refundCode,tenantCode,map", description = "退单下一步")
	public void sendRefundNext(String refundCode, String tenantCode, Map<String, Object> map);
	
	/**
	 * Combines an exchange on a goods-return refund with running the shipping node, in one call
	 * taking the domain plus a parameter map.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundGoodsAndNext", name = "退货单换货且执行发货单节点", paramStr = "ocRefundDomain,map", description = "退货单换货且执行发货单节点")
	public void sendRefundGoodsAndNext(OcRefundDomain ocRefundDomain,Map<String, Object> map);
	
	@ApiMethod(code = "oc.refundEngine.sendRefundBack", name = "退单回退", paramStr = "refundCode,tenantCode,map", description = "退单回退")
	public void sendRefundBack(String refundCode, String tenantCode, Map<String, Object> map);
	
	/**
	 * Runs a single flow node described by a process-record domain rather than by a refund code.
	 */
	@ApiMethod(code = "oc.refundEngine.sendFlowNode", name = "退单节点", paramStr = "ocRecflowPprocessDomain", description = "退单节点")
	public void sendFlowNode(OcRecflowPprocessDomain ocRecflowPprocessDomain);
	
	/**
	 * Takes no arguments, so it loads pending processes across the whole store, not for one
	 * refund.
	 */
	@ApiMethod(code = "oc.refundEngine.queryPprocessLoadDb", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
	public void queryPprocessLoadDb();
	
	/**
	 * Has the same display name as the previous method but its own code and method name, so
	 * callers reach the two separately.
	 */
	@ApiMethod(code = "oc.refundEngine.queryPprocessExceptionLoadDb", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
	public void queryPprocessExceptionLoadDb();
	
	/**
	 * Payment callback for one refund, carrying the payment trade serial number and the resulting
	 * dataState.
	 */
	@ApiMethod(code = "oc.refundEngine.saveContracPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	public String sendContracPay(String refundCode,String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Batch form of the payment callback, keyed by refundBbillcode instead of a single refundCode.
	 */
	@ApiMethod(code = "oc.refundEngine.sendContracBatchPay", name = "批量支付回调", paramStr = "refundBbillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	public String sendContracBatchPay(String refundBbillcode,String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Callback for a partial payment, identified by businessOrder and businessOrderno rather than
	 * a refund code.
	 */
	@ApiMethod(code = "oc.refundEngine.sendContracSubPay", name = "分次支付回调", paramStr = "businessOrder,businessOrderno,tenantCode,ptradeSeqno,dataState", description = "分次支付回调")
	public String sendContracSubPay(String businessOrder,String businessOrderno,String tenantCode, String ptradeSeqno, Integer dataState);
	
	/**
	 * Asynchronous creation that returns a string map instead of a plain String, and can fail with
	 * ApiException.
	 */
	@ApiMethod(code = "oc.refundEngine.sendSaveRefundOk", name = "异步退单新增返回成功", paramStr = "ocRefundDomain", description = "")
	Map<String, String> sendSaveRefundOk(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * Takes a list of domains, so one call submits several refunds.
	 */
	@ApiMethod(code = "oc.refundEngine.sendBatchSaveRefund", name = "异步退单批量新增", paramStr = "ocRefundDomainList", description = "")
	String sendBatchSaveRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException;

	/**
	 * Differs from sendsaveRefund below only in the case of one letter; it returns a String where
	 * that one returns a map.
	 */
	@ApiMethod(code = "oc.refundEngine.sendSaveRefund", name = "异步退款单新增", paramStr = "ocRefundDomain", description = "异步退款单新增")
	String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	@ApiMethod(code = "oc.refundEngine.sendSaveRefundCli", name = "异步退款单新增cli", paramStr = "ocRefundDomain", description = "异步退款单新增cli")
	String sendSaveRefundCli(OcRefundDomain ocRefundDomain) throws ApiException;
	@ApiMethod(code = "oc.refundEngine.sendSaveSgGoodsRefund", name = "异步子订单退款单新增", paramStr = "ocRefundDomain", description = "异步子订单退款单新增")
	String sendSaveSgGoodsRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * Locates the refund by the channel-side refundNcode together with channelCode and tenantCode,
	 * and passes both dataState and oldDataState.
	 */
	@ApiMethod(code = "oc.refundEngine.sendUpdateRefundStateByNcode", name = "退款单状态修改", paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
	public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map);
	
    /**
     * Same state change as the previous method, but the refund is found by refundCode and
     * tenantCode, with no channel code.
     */
    @ApiMethod(code = "oc.refundEngine.sendupdateRefundStateByCode", name = "退款单状态修改", paramStr = "refundCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
    public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState,Integer oldDataState, Map<String, Object> map);
    
    /**
     * Same state change, keyed only by the numeric refundId, so no tenant code is passed.
     */
    @ApiMethod(code = "oc.refundEngine.sendupdateRefundStateById", name = "退款单状态修改", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款单状态修改")
    public String sendupdateRefundStateById(Integer refundId,Integer dataState,Integer oldDataState, Map<String, Object> map);

	/**
	 * Asynchronous form of the refund-pass step, with the same refundCode, tenantCode and map
	 * arguments.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundRes", name = "异步退单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendRefundRes(String refundCode,String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.updateRefundPass", name = "退单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundPass(String refundCode,String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "oc.refundEngine.updateRefundRes", name = "退单退款拒绝", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRes(String refundCode,String tenantCode, Map<String, Object> map);

	/**
	 * Rejection of an application from the operations side, distinct from the refund refusal
	 * above.
	 */
	@ApiMethod(code = "oc.refundEngine.updateRefundRefuse", name = "运营端拒绝申请", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRefuse(String refundCode,String tenantCode, Map<String, Object> map);

	/**
	 * Its name differs from sendSaveRefundPay below only by one capital letter, and each has its
	 * own code, so check which one a caller binds to.
	 */
	@ApiMethod(code = "oc.refundEngine.saveRefundPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	String sendsaveRefundPay(String refundCode,String tenantCode, String ptradeSeqno, Integer dataState);
	
	/**
	 * Refunds by total amount and takes the OcRefund model rather than the domain object.
	 */
	@ApiMethod(code = "oc.refundEngine.updateRefundPay", name = "退款（通过总金额退）", paramStr = "ocRefund", description = "退款")
    String sendupdateRefundPay(OcRefund ocRefund);
    
    @ApiMethod(code = "oc.refundEngine.sendSaveRefundPay", name = "支付回调", paramStr = "refundCode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
    String sendSaveRefundPay(String refundCode,String tenantCode, String ptradeSeqno, Integer dataState);

	/**
	 * Creates a refund from a completed order, so the input is the contract domain, not a refund
	 * domain.
	 */
	@ApiMethod(code = "oc.refundEngine.sendSaveOrderRefund", name = "订单完成申请退款单新增", paramStr = "ocContractDomain", description = "订单完成申请退款单新增")
    String sendSaveOrderRefund(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * Builds refund-table data from a completed order's contract domain.
	 */
	@ApiMethod(code = "oc.refundEngine.orderToRefund", name = "订单完成封装退款表数据", paramStr = "ocContractDomain", description = "订单完成封装退款表数据")
	String orderToRefund(OcContractDomain ocContractDomain);

	/**
	 * Approval-flow callback whose whole input is a single map.
	 */
	@ApiMethod(code = "oc.refundEngine.updateAuditCall", name = "审批流回调", paramStr = "map", description = "审批流回调")
	void updateAuditCall(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "oc.refundEngine.sendBatchRefundPay", name = "根据租户退款", paramStr = "tenantCode,dataState", description = "批量退款")
	String sendBatchRefundPay(String tenantCode,String refundCode) throws ApiException;

    /**
     * Creates a refund from the actual shipment, located by tenantCode and contractBillcode.
     */
    @ApiMethod(code = "oc.refundEngine.sendSaveOrderRefundByTop", name = "实发退款单新增", paramStr = "tenantCode,contractBillcode", description = "实发退款单新增")
    String sendSaveOrderRefundByTop(String tenantCode,String contractBillcode) throws ApiException;

	/**
	 * Refunds against the settlement table's balance, while the next method refunds against its
	 * credit.
	 */
	@ApiMethod(code = "oc.refundEngine.sendupdateRefundPayByVd", name = "退款（通过结算表余额额退）", paramStr = "ocRefundDomain", description = "退款")
	String sendupdateRefundPayByVd(OcRefundDomain ocRefundDomain);

	@ApiMethod(code = "oc.refundEngine.sendupdateRefundPayByCrp", name = "退款（通过结算表信用额退）", paramStr = "ocRefundDomain", description = "退款")
	String sendupdateRefundPayByCrp(OcRefundDomain ocRefundDomain);

	/**
	 * Splits an after-sales refund, and can fail with ApiException.
	 */
	@ApiMethod(code = "oc.refundEngine.sendSaveSplitRefund", name = "售后拆单", paramStr = "ocRefundDomain", description = "售后拆单")
    String sendSaveSplitRefund(OcRefundDomain ocRefundDomain) throws ApiException;
	
	/**
	 * Writes refund goods back in bulk from a list of call-back beans.
	 */
	@ApiMethod(code = "oc.refundEngine.sendRefundGoodsCall", name = "退单商品回写", paramStr = "ocRefundGoodsCallBeanList", description = "退单商品修改")
	public void sendRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList);
	
	@ApiMethod(code = "oc.refundEngine.sendUpdateRefundGoodsStateByCode", name = "退款商品状态更新", paramStr = "ocRefundGoodsAuBeanList", description = "")
	  public void sendUpdateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeans) throws ApiException;

	/**
	 * Generates a refund from the contractNbillcode carried on the domain.
	 */
	@ApiMethod(code = "oc.refundEngine.saveOcRefundByContractNbillcode", name = "根据contractNbillcode生成退单", paramStr = "ocRefundDomain", description = "根据contractNbillcode生成退单")
	public String saveOcRefundByContractNbillcode(OcRefundDomain ocRefundDomain);


	@ApiMethod(code = "oc.refundEngine.sendsaveRefund", name = "异步退单新增", paramStr = "ocRefundDomain", description = "")
	Map<String, String> sendsaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	String sendSaveOrderRefundDG(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * Runs the refund scheduling job, passing the refund and a notRefundType string.
	 */
	@ApiMethod(code = "oc.refundEngine.sendOcRefundJob", name = "退单调度执行", paramStr = "ocRefund,notRefundType", description = "退单调度执行")
	void sendOcRefundJob(OcRefund ocRefund, String notRefundType);
}
