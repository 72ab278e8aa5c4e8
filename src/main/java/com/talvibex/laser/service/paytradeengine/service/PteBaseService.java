/*
 * Declares the contract of a remotely callable service, registered through @ApiService under the
 * id pteBaseService, whose label reads as the payment-acquiring entry point. The interface holds
 * no logic of its own. Each method is bound by @ApiMethod to a dotted code under the
 * pte.ptradeBase prefix. Its paramStr repeats the Java parameter names, comma separated and in
 * declaration order; getFormCachStr, for example, lists tenantCode,ptradeSeqno. Return types range
 * over String, boolean, BankHtmlForm, CheckContext and void. Only some methods declare the checked
 * ApiException, so the others can report failure only through unchecked exceptions.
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

/**
 *
 * PteBaseService
 * 收单入口
 *
 */
@ApiService(id = "pteBaseService", name = "收单入口", description = "收单入口")
public interface PteBaseService extends BaseService {


    /**
     * 支付订单新增
     *
     * @param ptePtradeDomain
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtrade", name = "支付订单新增", paramStr = "ptePtradeDomain", description = "")
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;


    /**
     * 收银台确认
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.commitParticipantByPtrade", name = "收银台确认", paramStr = "ptradeBean", description = "收银台确认")
    public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

    /**
     * 预付单发起下一步(到货确认)
     *
     * @return boolean
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeNext", name = "预付单发起下一步(到货确认)", paramStr = "tenantCode,ptradeSeqno", description = "预付单发起下一步(到货确认)")
    public boolean sendSavePtradeNext(String tenantCode, String ptradeSeqno)throws ApiException;

    /**
     * 获取收银台数据
     *
     * @return BankHtmlForm
     */
    @ApiMethod(code = "pte.ptradeBase.sendParticipantByPtrade", name = "收银台确认(不启事务)", paramStr = "ptradeBean", description = "收银台确认")
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean)throws ApiException;

    /**
     * 退回业务
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByPtradeBack", name = "退回业务", paramStr = "ptradeBackBean", description = "退回交易处理")
    public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException;

    /**
     * 回调通知
     *
     * @return CheckContext
     */
    @ApiMethod(code = "pte.ptradeBase.sendCallBack", name = "交易回调", paramStr = "map", description = "")
    public CheckContext sendCallBack(Map<String, Object> map)throws ApiException;

    /**
     * 网关跳转
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getGateway", name = "网关跳转", paramStr = "ptradeBean", description = "")
    public String getGateway(PtradeBean ptradeBean);

    /**
     * 回调通知业务
     *
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeCallback", name = "回调通知业务", paramStr = "ptePtrade", description = "")
    public void sendSavePtradeCallback(PtePtrade ptePtrade);

    /**
     * 获取网关表单
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getFormCachStr", name = "获取网关表单", paramStr = "tenantCode,ptradeSeqno", description = "")
    public String getFormCachStr(String tenantCode,String ptradeSeqno);

    /**
     * 获取网关返回结果
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getCachStr", name = "获取网关返回结果", paramStr = "token", description = "")
    public String getCachStr(String token);

    /**
     * 通知网管返回结果
     *
     */
    @ApiMethod(code = "pte.ptradeBase.addCharStr", name = "通知网管返回结果", paramStr = "token,obj", description = "")
    public void addCharStr(String token,String obj);

    /**
     * 下单确认异步处理
     *
     */
    @ApiMethod(code = "pte.ptradeBase.sendPtradeCommit", name = "下单确认异步处理", paramStr = "ptePtrade", description = "")
    public void sendPtradeCommit(PtePtrade ptePtrade);

    /**
     * 测试api
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.testApi", name = "测试api", paramStr = "testString", description = "测试api是否生效")
    public String testApi(String testString);

    /**
     * 对外退回业务
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByRefund", name = "对外退回业务", paramStr = "ptePtradeBackDomain", description = "对外退回交易处理")
    public String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException;

    /**
     * 修改订单价格
     *
     */
    @ApiMethod(code = "pte.ptradeBase.sendUpdatePtradeMoney", name = "修改订单价格", paramStr = "businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description = "对外退回交易处理")
    public void sendUpdatePtradeMoney(String businessOrderno,String ptradeSeqno,String tenantCode,String money,String transferAmount);

    /**
     * 下单并确认
     * @param ptePtradeDomain
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveAutoCommit", name = "下单并确认", paramStr = "ptePtradeDomain", description = "下单并确认")
    public BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException;


    /**
     * 订单分佣
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.sendOccontractCommission", name = "订单分佣", paramStr = "ocContractDomain", description = "订单分佣")
    public String sendOccontractCommission(OcContractReDomain ocContractDomain) throws ApiException;



    /**
     * 订单分佣取消
     *
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.sendOccontractCommissionCancel", name = "订单分佣取消", paramStr = "ocRefundDomain", description = "订单分佣")
    public String sendOccontractCommissionCancel(OcRefundDomain ocRefundDomain) throws ApiException;


	/**
	 * Settles an order, as its name label says, taking the same OcContractReDomain type that
	 * sendOccontractCommission takes. It declares ApiException, so an implementation may refuse a
	 * request with a checked failure that callers must handle or pass on. Its paramStr value,
	 * ocContractDomain, matches the Java parameter name, as the listings do on the methods above.
	 */
	@ApiMethod(code = "pte.ptradeBase.updateOrderConfirm", name = "订单结算", paramStr = "ocContractDomain", description = "订单结算")
	public String updateOrderConfirm(OcContractReDomain ocContractDomain) throws ApiException;

	/**
	 * Cancels order settlement, as its name label says, and takes the same OcContractReDomain
	 * argument as updateOrderConfirm, so a caller can pass the domain object it used to confirm.
	 * Its description text is the same as the confirm method's, so in the registered metadata only
	 * the code and the name tell the two apart.
	 */
	@ApiMethod(code = "pte.ptradeBase.updateOrderCancel", name = "订单结算取消", paramStr = "ocContractDomain", description = "订单结算")
	public String updateOrderCancel(OcContractReDomain ocContractDomain) throws ApiException;

	/**
	 * Cancels after-sale settlement, taking the OcRefundDomain type that
	 * sendOccontractCommissionCancel also takes. It has no public modifier, but every interface
	 * method is implicitly public in Java, so it is exposed the same way as the methods above.
	 * Like its neighbours it declares ApiException for failures that callers must handle.
	 */
	@ApiMethod(code = "pte.ptradeBase.updateRefundCancel", name = "售后结算取消", paramStr = "ocRefundDomain", description = "售后结算取消")
	String updateRefundCancel(OcRefundDomain ocRefundDomain) throws ApiException;
}
