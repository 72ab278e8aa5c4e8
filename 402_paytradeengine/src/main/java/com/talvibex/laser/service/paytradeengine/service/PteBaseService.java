/*
 * Declares the payment-trade entry service as an ESB API contract. The service annotation
 * registers it under the id pteBaseService, and each method annotation binds one operation to a
 * dotted code under the pte.ptradeBase prefix, with paramStr listing argument names. The
 * operations cover creating and confirming payment trades, gateway forms, callbacks, refunds,
 * commission and settlement. Only signatures appear here, so the implementing class decides all
 * behavior, including how it handles null or failing input.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;

import java.util.Map;

@ApiService(id = "pteBaseService", name = "收单入口", description = "收单入口")
public interface PteBaseService extends BaseService {
	/**
	 * Takes the same PtePtradeDomain as sendSaveAutoCommit but returns a String rather than a
	 * BankHtmlForm.
	 */
	@ApiMethod(code = "pte.ptradeBase.sendSavePtrade", name = "支付订单新增", paramStr = "ptePtradeDomain", description = "")
	String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.commitParticipantByPtrade", name = "收银台确认", paramStr = "ptradeBean", description = "收银台确认")
	String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.sendSavePtradeNext", name = "预付单发起下一步(到货确认)", paramStr = "tenantCode,ptradeSeqno", description = "预付单发起下一步(到货确认)")
	boolean sendSavePtradeNext(String tenantCode, String paymentmappingCode) throws ApiException;

	/**
	 * Accepts the same PtradeBean as commitParticipantByPtrade but returns a BankHtmlForm instead
	 * of a String. Its annotation name marks it as the variant run without a transaction.
	 */
	@ApiMethod(code = "pte.ptradeBase.sendParticipantByPtrade", name = "收银台确认(不启事务)", paramStr = "ptradeBean", description = "收银台确认")
	BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByPtradeBack", name = "退回业务", paramStr = "ptradeBackBean", description = "退回交易处理")
	String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException;

	/**
	 * Takes an untyped key-value map rather than a domain object, so the caller sets the field
	 * names and value types. The result is a CheckContext rather than a status string.
	 */
	@ApiMethod(code = "pte.ptradeBase.sendCallBack", name = "交易回调", paramStr = "map", description = "")
	CheckContext sendCallBack(Map<String,Object> map) throws ApiException;

	/**
	 * Unlike the save and commit operations above, this method and the cache and callback methods
	 * below declare no ApiException.
	 */
	@ApiMethod(code = "pte.ptradeBase.getGateway", name = "网关跳转", paramStr = "ptradeBean", description = "")
	String getGateway(PtradeBean ptradeBean);

	@ApiMethod(code = "pte.ptradeBase.sendSavePtradeCallback", name = "回调通知业务", paramStr = "ptePtrade", description = "")
	void sendSavePtradeCallback(PtePtrade ptePtrade);

	/**
	 * Takes a tenant code plus a sequence number, whereas getCachStr and addCharStr each take a
	 * single key string.
	 */
	@ApiMethod(code = "pte.ptradeBase.getFormCachStr", name = "获取网关表单", paramStr = "tenantCode,ptradeSeqno", description = "")
	public String getFormCachStr(String tenantCode,String ptradeSeqno);

	@ApiMethod(code = "pte.ptradeBase.getCachStr", name = "获取网关返回结果", paramStr = "token", description = "")
	public String getCachStr(String ptradeSeqno);

	@ApiMethod(code = "pte.ptradeBase.addCharStr", name = "通知网管返回结果", paramStr = "token,obj", description = "")
	public void addCharStr(String token,String obj);

	@ApiMethod(code = "pte.ptradeBase.sendPtradeCommit", name = "下单确认异步处理", paramStr = "ptePtrade", description = "")
	void sendPtradeCommit(PtePtrade ptePtrade);


	/**
	 * The annotation describes this as checking that the API takes effect; it takes and returns
	 * one String.
	 */
	@ApiMethod(code = "pte.ptradeBase.testApi", name = "测试api", paramStr = "testString", description = "测试api是否生效")
	String testApi(String testString);

	@ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByRefund", name = "对外退回业务", paramStr = "ptePtradeBackDomain", description = "对外退回交易处理")
	String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException;

	/**
	 * Both money and transferAmount arrive as Strings, so the implementation must do any numeric
	 * parsing and format checks. The trade is identified by business order number, sequence number
	 * and tenant code together.
	 */
	@ApiMethod(code = "pte.ptradeBase.sendUpdatePtradeMoney", name = "修改订单价格", paramStr = "businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description = "对外退回交易处理")
	void  sendUpdatePtradeMoney(String businessOrderno,String ptradeSeqno,String tenantCode,String money,String transferAmount);

	@ApiMethod(code = "pte.ptradeBase.sendSaveAutoCommit", name = "下单并确认", paramStr = "ptePtradeDomain", description = "下单并确认")
	BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException;

	/**
	 * sendOccontractCommission, updateOrderConfirm and updateOrderCancel all take
	 * OcContractReDomain. The two operations that cancel commission or after-sales settlement take
	 * OcRefundDomain instead.
	 */
	@ApiMethod(code = "pte.ptradeBase.sendOccontractCommission", name = "订单分佣", paramStr = "ocContractDomain", description = "订单分佣")
	String sendOccontractCommission(OcContractReDomain ocContractDomain) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.sendOccontractCommissionCancel", name = "订单分佣取消", paramStr = "ocRefundDomain", description = "订单分佣")
	String sendOccontractCommissionCancel(OcRefundDomain ocRefundDomain) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.updateOrderConfirm", name = "订单结算", paramStr = "ocContractDomain", description = "订单结算")
	public String updateOrderConfirm(OcContractReDomain ocContractDomain) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.updateOrderCancel", name = "订单结算取消", paramStr = "ocContractDomain", description = "订单结算")
	public String updateOrderCancel(OcContractReDomain ocContractDomain) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.updateRefundCancel", name = "售后结算取消", paramStr = "ocRefundDomain", description = "售后结算取消")
	String updateRefundCancel(OcRefundDomain ocRefundDomain) throws ApiException;
}
