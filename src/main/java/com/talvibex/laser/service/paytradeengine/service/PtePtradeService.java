/*
 * Declares the service contract for payment orders (PtePtrade), published through @ApiService and
 * @ApiMethod under codes prefixed pte.ptrade. Besides create, update, state change, lookup and
 * paged query, it covers the payment flow. That flow includes placing an order and confirming it
 * at the cashier through a PtradeBean, receiving callbacks as maps answered with a CheckContext,
 * and refunds, price changes and goods-arrival confirmation. Many operations come in save and send
 * pairs with matching parameters; the send variant of cashier confirmation is labelled as not
 * starting a transaction. Several methods read or write gateway results keyed by a token or by the
 * pair tenantCode and ptradeSeqno.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeForm;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;

import java.util.Map;

/**
 * The service id ptePtradeService and the pte.ptrade prefix on each method code are the published
 * names callers use, so changing them changes how the operations are addressed.
 */
@ApiService(id="ptePtradeService",name="支付订单",description="支付订单服务")
public interface PtePtradeService extends BaseService{
    /**
     * 支付订单新增
     * @param ptePtradeDomain
     */
	@ApiMethod(code="pte.ptrade.savePtrade", name="支付订单新增", paramStr="ptePtradeDomain", description="")
    public String savePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;
    /**
     * 支付订单新增并支付
     * @param ptePtradeDomain
     */
	@ApiMethod(code="pte.ptrade.savePtradeAuto", name="支付订单新增并支付", paramStr="ptePtradeDomain", description="")
    public PtePtrade savePtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException;
	
    /**
     * 支付订单新增并支付
     * @param ptePtradeDomain
     */
	@ApiMethod(code="pte.ptrade.sendPtradeAuto", name="支付订单新增并支付", paramStr="ptePtradeDomain", description="")
    public PtePtrade sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException;
	
    /**
     * 支付订单新增
     * @param ptePtradeDomain
     */
	@ApiMethod(code="pte.ptrade.sendSavePtrade", name="支付订单新增", paramStr="ptePtradeDomain", description="")
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;
    /**
     * 支付订单状态更新
     * @param ptradeId
     * @param dataState
     * @param oldDataState
     */
	@ApiMethod(code="pte.ptrade.updatePtradeState", name="支付订单状态更新", paramStr="ptradeId,dataState,oldDataState", description="")
    public void updatePtradeState(Integer ptradeId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 支付订单修改
     * @param ptePtradeDomain
     */
	@ApiMethod(code="pte.ptrade.updatePtrade", name="支付订单修改", paramStr="ptePtradeDomain", description="")
    public void updatePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;
    /**
     * 根据ID获取支付订单
     * @param ptradeId
     * @return
     */
	@ApiMethod(code="pte.ptrade.getPtrade", name="根据ID获取支付订单", paramStr="ptradeId", description="")
    public PtePtrade getPtrade(Integer ptradeId);
    /**
     * 根据ID删除支付订单
     * @param ptradeId
     */
	@ApiMethod(code="pte.ptrade.deletePtrade", name="根据ID删除支付订单", paramStr="ptradeId", description="")
    public void deletePtrade(Integer ptradeId) throws ApiException;
    /**
     * 支付订单分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="pte.ptrade.queryPtradePage", name="支付订单分页查询", paramStr="map", description="支付订单分页查询")
	public QueryResult<PtePtrade> queryPtradePage(Map<String,Object> map);
	
	
	
	/**
	 * The order is located by criteria inside the map, not by the Integer id that getPtrade takes.
	 */
	@ApiMethod(code="pte.ptrade.getPtradeByCode", name="根据code获取支付订单", paramStr="map", description="根据code获取支付订单")
	public PtePtrade getPtradeByCode(Map<String,Object> map);
	
	/**
	 * Counterpart of getPtradeByCode for deletion; unlike deletePtrade by id, it declares no
	 * ApiException.
	 */
	@ApiMethod(code="pte.ptrade.delPtradeByCode", name="根据code删除支付订单", paramStr="map", description="根据code删除支付订单")
	public void delPtradeByCode(Map<String,Object> map);
	
	/**
	 * Cashier confirmation that returns a String, while saveParticipantByPtrade below takes the
	 * same PtradeBean and returns a CommitContext.
	 */
	@ApiMethod(code="pte.ptrade.saveParticipantByPtrade", name="收银台确认", paramStr="ptradeBean", description="收银台确认")
	public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;
	
	/**
	 * Advances a prepaid order to its next step, labelled goods-arrival confirmation. The order is
	 * identified by the pair tenantCode and ptradeSeqno, and the boolean carries the outcome back
	 * to the caller.
	 */
	@ApiMethod(code="pte.ptrade.savePtradeNext", name="预付单发起下一步(到货确认)", paramStr="tenantCode,ptradeSeqno", description="预付单发起下一步(到货确认)") 
	public boolean savePtradeNext(String tenantCode,String ptradeSeqno) throws ApiException ;
	
	
	/**
	 * Labelled as cashier confirmation without starting a transaction; it returns a BankHtmlForm
	 * instead of the String or CommitContext of the other confirmation methods.
	 */
	@ApiMethod(code="pte.ptrade.sendParticipantByPtrade", name="收银台确认(不启事务)", paramStr="ptradeBean", description="收银台确认")  
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;
	
	
	
	/**
	 * Returns the confirmation's CommitContext rather than a form, so callers read the result from
	 * that context.
	 */
	@ApiMethod(code="pte.ptrade.saveParticipantByPtrade", name="收银台确认", paramStr="ptradeBean", description="收银台确认")
	public CommitContext saveParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;
    
    /**
     * Return handling keyed by a PtradeBackBean; saveParticipantByRefund further down is the
     * externally facing refund that takes a PtePtradeBackDomain instead.
     */
    @ApiMethod(code="pte.ptrade.saveParticipantByPtradeBack", name="退回业务", paramStr="ptradeBackBean", description="退回交易处理")
    public String saveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException;
    /**
     * Gateway callback whose fields arrive in a map and whose check outcome comes back as a
     * CheckContext; saveCallBack below has the same signature under the save prefix.
     */
    @ApiMethod(code="pte.ptrade.sendCallBack", name="交易回调", paramStr="map", description="") 
	public CheckContext sendCallBack(Map<String,Object> param) throws ApiException;
	@ApiMethod(code="pte.ptrade.saveCallBack", name="交易回调", paramStr="map", description="") 
	public CheckContext saveCallBack(Map<String,Object> param) throws ApiException;

	 
	/**
	 * Gateway redirect for a PtradeBean, returned as a String; unlike the confirmation methods, it
	 * declares no ApiException.
	 */
	@ApiMethod(code="pte.ptrade.getGateway", name="网关跳转", paramStr="ptradeBean", description="")
	public String getGateway(PtradeBean ptradeBean);
	
	
	
	/**
	 * Published under the code pte.ptrade.sendPtradeCallback although the Java method is
	 * savePtradeCallback, so callers addressing it by code use the send spelling.
	 */
	@ApiMethod(code="pte.ptrade.sendPtradeCallback", name="回调通知业务", paramStr="ptePtrade", description="")
	public void savePtradeCallback(PtePtrade ptePtrade);
	
	
	
	/**
	 * Published as pte.ptrade.loadPaymentProcess and labelled as loading from the database. It
	 * takes no input and returns nothing, so its effect stays inside the implementation.
	 */
	@ApiMethod(code="pte.ptrade.loadPaymentProcess", name="加载db", paramStr="", description="")
	public void loadPtradeProcess();
	
	
	/**
	 * Looks up a stored gateway form by the tenantCode and ptradeSeqno pair; getFormBankCachStr
	 * below uses the same key for the form still awaiting payment.
	 */
	@ApiMethod(code="pte.ptrade.getFormCachStr", name="获取网关表单", paramStr="tenantCode,ptradeSeqno", description="") 
	public String getFormCachStr(String tenantCode,String ptradeSeqno);
	
	@ApiMethod(code="pte.ptrade.getFormBankCachStr", name="获取网关表单待支付", paramStr="tenantCode,ptradeSeqno", description="") 
	public String getFormBankCachStr(String tenantCode,String ptradeSeqno);
	

	
	/**
	 * Reads the gateway result stored for a token, the counterpart of addCharStr below, which
	 * stores a String under a token.
	 */
	@ApiMethod(code="pte.ptrade.getCachStr", name="获取网关返回结果", paramStr="token", description="") 
	public String getCachStr(String token);
	
	@ApiMethod(code="pte.ptrade.addCharStr", name="通知网管返回结果", paramStr="token,obj", description="") 
	public void addCharStr(String token,String obj);

	
	
	/**
	 * This method and the two that follow share the label order-confirmation asynchronous
	 * processing. Each takes a PtePtrade and returns nothing, and they differ only in their codes.
	 */
	@ApiMethod(code="pte.ptrade.sendPtradeCommit", name="下单确认异步处理", paramStr="ptePtrade", description="") 
	public void sendPtradeCommit(PtePtrade ptePtrade);
	
	
	@ApiMethod(code="pte.ptrade.sendPtradePay", name="下单确认异步处理", paramStr="ptePtrade", description="") 
	public void sendPtradePay(PtePtrade ptePtrade);
	
		
	@ApiMethod(code="pte.ptrade.sendPtradeCommitnew", name="下单确认异步处理", paramStr="ptePtrade", description="") 
	public void sendPtradeCommitnew(PtePtrade ptePtrade);
	

	/**
	 * Checks the callback result of the order keyed by tenantCode and ptradeSeqno, taking
	 * dataState as a String, unlike the Integer states of updatePtradeState. returnPtradeSuccess
	 * below has the same parameters and is described as a query that returns immediately.
	 */
	@ApiMethod(code="pte.ptrade.checkPtradeSuccess", name="判断交易回调是否成功", paramStr="tenantCode,ptradeSeqno,dataState", description="")
	public boolean checkPtradeSuccess(String tenantCode,String ptradeSeqno,String dataState);
	
	@ApiMethod(code="pte.ptrade.returnPtradeSuccess", name="判断交易回调是否成功", paramStr="tenantCode,ptradeSeqno,dataState", description="查询立即返回")
	public boolean returnPtradeSuccess(String tenantCode,String ptradeSeqno,String dataState);
	
	
	/**
	 * Joint query that resolves a single PtePtrade from the criteria map.
	 */
	@ApiMethod(code="pte.ptrade.ptradeUnionQuery", name="交易联合查询", paramStr="map", description="")
	public PtePtrade ptradeUnionQuery(Map<String,Object> param);
	
	
	
	/**
	 * Places an order from a PtePtradeForm and returns the cashier address as a String. The
	 * overload further down takes a PtePtradeDomain, returns the PtePtrade and is tagged with the
	 * same code string.
	 */
	@ApiMethod(code="pte.ptrade.savePtradeForm", name="下单返回收银台地址", paramStr="ptePtradeForm", description="")
	public String savePtradeForm(PtePtradeForm ptePtradeForm) throws ApiException;
	
	/**
	 * Labelled as order placement plus confirmation for recharge, returning a BankHtmlForm rather
	 * than an order.
	 */
	@ApiMethod(code="pte.ptrade.sendSavePtradeForm", name="下单及确认", paramStr="ptePtradeDomain", description="充值使用")
	public BankHtmlForm sendSavePtradeForm(PtePtradeDomain ptePtradeDomain) throws ApiException;

		
	/**
	 * Labelled as automatic voiding of orders; with no parameters, which orders it voids is
	 * decided inside the implementation.
	 */
	@ApiMethod(code="pte.ptrade.updatePayoutPorcess", name="订单自动作废", paramStr="", description="订单自动作废")
	public void updatePayoutPorcess();
	
	
	@ApiMethod(code="pte.ptrade.savePtradeForm", name="下单及确认", paramStr="ptePtradeDomain", description="充值使用")
	public PtePtrade savePtradeForm(PtePtradeDomain ptePtradeDomain) throws ApiException;
	
	
	/**
	 * Confirmation returning a CommitContext like saveParticipantByPtrade, but declaring no
	 * ApiException.
	 */
	@ApiMethod(code="pte.ptrade.commitParticipantByPtradeRe", name="确认", paramStr="ptradeBean", description="确认")
	public CommitContext commitParticipantByPtradeRe(PtradeBean ptradeBean);
	
	
	@ApiMethod(code="pte.ptrade.saveParticipantByRefund", name="对外退回业务", paramStr="ptePtradeBackDomain", description="对外退回交易处理")
	public String saveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException;
	
	
	/**
	 * The amounts money and transferAmount are Strings, so parsing and format rules belong to the
	 * implementation. The order is named by businessOrderno, ptradeSeqno and tenantCode together.
	 */
	@ApiMethod(code="pte.ptrade.updatePtradeMoney", name="修改订单价格", paramStr="businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description="对外退回交易处理")
	public void updatePtradeMoney(String businessOrderno,String ptradeSeqno, String tenantCode,String money,String transferAmount);
	
	
	/**
	 * Takes the same five parameters as updatePtradeMoney but is published under its own code.
	 */
	@ApiMethod(code="pte.ptrade.updatePtradeMoneyNew", name="修改订单价格", paramStr="businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description="对外退回交易处理")
	public void updatePtradeMoneyNew(String businessOrderno,String ptradeSeqno, String tenantCode,String money,String transferAmount);
	
	
	/**
	 * Goods-arrival confirmation driven by a map and described as a split-account application;
	 * savePtradeNext above is the variant keyed by tenantCode and ptradeSeqno.
	 */
	@ApiMethod(code="pte.ptrade.saveCommitGoods", name="到货确认", paramStr="map", description="分账申请")
	public String saveCommitGoods(Map<String,Object> map) throws ApiException;
	
	
}
