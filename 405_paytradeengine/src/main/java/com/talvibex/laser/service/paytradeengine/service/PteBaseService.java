/*
 * Defines the payment-trade entry contract published through the esb annotations, so each method
 * is reachable by its @ApiMethod code under the pte.ptradeBase prefix, with paramStr naming its
 * arguments in order. Order creation takes a PtePtradeDomain and returns a String. Cashier
 * confirmation takes a PtradeBean and returns a String, or a BankHtmlForm in
 * sendParticipantByPtrade, and sendSaveAutoCommit goes straight from a PtePtradeDomain to a
 * BankHtmlForm. Refunds arrive as a PtradeBackBean or a PtePtradeBackDomain. Gateway callbacks
 * arrive as a String-to-Object map and are answered with a CheckContext, and several helpers pass
 * strings keyed by a token or by tenantCode plus ptradeSeqno.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;

import java.util.Map;

/**
 * Registered under the id pteBaseService and extends BaseService. sendCallBack and
 * sendSaveCallBack have the same signature and the same name attribute, so only their code strings
 * tell them apart. getGateway, sendSavePtradeCallback, getFormCachStr, getCachStr, addCharStr,
 * sendPtradeCommit and sendUpdatePtradeMoney have no throws clause, while the other nine declare
 * ApiException. sendUpdatePtradeMoney takes money and transferAmount as String values, not a
 * numeric type, alongside businessOrderno, ptradeSeqno and tenantCode. addCharStr takes a token
 * and a string and returns nothing, while getCachStr takes a token and returns a string.
 */
@ApiService(id = "pteBaseService", name = "收单入口", description = "收单入口")
public interface PteBaseService extends BaseService {
    /**
     * 支付订单新增
     *
     * @param ptePtradeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtrade", name = "支付订单新增", paramStr = "ptePtradeDomain", description = "")
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;

    /**
     * 收银台确认
     *
     * @param ptradeBean
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.commitParticipantByPtrade", name = "收银台确认", paramStr = "ptradeBean", description = "收银台确认")
    public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

    /**
     * 预付单发起下一步(到货确认)
     *
     * @param tenantCode,   ptradeSeqno
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeNext", name = "预付单发起下一步(到货确认)", paramStr = "tenantCode,ptradeSeqno", description = "预付单发起下一步(到货确认)")
    public boolean sendSavePtradeNext(String tenantCode, String ptradeSeqno) throws ApiException;

    /**
     * 收银台确认(不启事务)
     *
     * @param ptradeBean
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendParticipantByPtrade", name = "收银台确认(不启事务)", paramStr = "ptradeBean", description = "收银台确认")
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

    /**
     * 支付订单退款
     *
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByPtradeBack", name = "退回业务", paramStr = "ptradeBackBean", description = "退回交易处理")
    public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException;

    /**
     * 网关回调
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.sendCallBack", name = "交易回调", paramStr = "map", description = "")
    public CheckContext sendCallBack(Map<String, Object> map) throws ApiException;

    /**
     * 网关回调(启动事务)
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveCallBack", name = "交易回调", paramStr = "map", description = "")
    public CheckContext sendSaveCallBack(Map<String, Object> map) throws ApiException;

    /**
     * 网关跳转
     *
     * @param ptradeBean
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.getGateway", name = "网关跳转", paramStr = "ptradeBean", description = "")
    public String getGateway(PtradeBean ptradeBean);

    /**
     * 回调通知业务
     *
     * @param ptePtrade
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeCallback", name = "回调通知业务", paramStr = "ptePtrade", description = "")
    public void sendSavePtradeCallback(PtePtrade ptePtrade);

    /**
     * 获取网关表单
     *
     * @param tenantCode,ptradeSeqno
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.getFormCachStr", name = "获取网关表单", paramStr = "tenantCode,ptradeSeqno", description = "")
    public String getFormCachStr(String tenantCode, String ptradeSeqno);

    /**
     * 获取网关返回结果
     *
     * @param token
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.getCachStr", name = "获取网关返回结果", paramStr = "token", description = "")
    public String getCachStr(String token);

    /**
     * 通知网管返回结果
     *
     * @param token,obj
     */
    @ApiMethod(code = "pte.ptradeBase.addCharStr", name = "通知网管返回结果", paramStr = "token,obj", description = "")
    public void addCharStr(String token, String obj);

    /**
     * 下单确认异步处理
     *
     * @param ptePtrade
     */
    @ApiMethod(code = "pte.ptradeBase.sendPtradeCommit", name = "下单确认异步处理", paramStr = "ptePtrade", description = "")
    void sendPtradeCommit(PtePtrade ptePtrade);

    /**
     * 支付订单退款
     *
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByRefund", name = "对外退回业务", paramStr = "ptePtradeBackDomain", description = "对外退回交易处理")
    public String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException;


    /**
     * @param businessOrderno
     * @param ptradeSeqno
     * @param tenantCode
     * @param money
     * @param transferAmount
     */
    @ApiMethod(code = "pte.ptradeBase.sendUpdatePtradeMoney", name = "修改订单价格", paramStr = "businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description = "对外退回交易处理")
    void sendUpdatePtradeMoney(String businessOrderno, String ptradeSeqno, String tenantCode, String money, String transferAmount);

    /**
     * @param ptePtradeDomain
     * @return
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveAutoCommit", name = "下单并确认", paramStr = "ptePtradeDomain", description = "下单并确认")
    BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException ;
}
