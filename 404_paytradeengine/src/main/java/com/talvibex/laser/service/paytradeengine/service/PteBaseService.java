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
 * 收单入口
 *  
 *
 */
@ApiService(id="pteBaseService",name="收单入口",description="收单入口")
public interface PteBaseService extends BaseService {
    /**
     * 付款单新增
     * @param ptePtradeDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtrade", name = "支付订单新增", paramStr = "ptePtradeDomain", description = "")
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;

    /**
     * 收银台确认
     * @param ptradeBean
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.commitParticipantByPtrade", name = "收银台确认", paramStr = "ptradeBean", description = "收银台确认")
    public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;


    /**
     * 预付单发起下一步(到货确认)
     * @param tenantCode
     * @param ptradeSeqno
     * @return boolean
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeNext", name = "预付单发起下一步(到货确认)", paramStr = "tenantCode,ptradeSeqno", description = "预付单发起下一步(到货确认)")
    boolean sendSavePtradeNext(String tenantCode, String ptradeSeqno) throws ApiException;

    /**
     * 收银台确认
     * @param ptradeBean
     * @return BankHtmlForm
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendParticipantByPtrade", name = "收银台确认(不启事务)", paramStr = "ptradeBean", description = "收银台确认")
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException;

    /**
     * 退款交易处理
     * @param ptradeBackBean
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByPtradeBack", name = "退回业务", paramStr = "ptradeBackBean", description = "退回交易处理")
    public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException;

    /**
     * 交易回调
     * @param tradeMap|请求参数
     * @return CheckContext
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveCallBack", name = "交易回调", paramStr = "map", description = "")
    public CheckContext sendSaveCallBack(Map<String,Object> tradeMap)throws ApiException;

    /**
     * 网关跳转
     * @param ptradeBean|请求参数
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getGateway", name = "网关跳转", paramStr = "ptradeBean", description = "")
    public String getGateway(PtradeBean ptradeBean);
    /**
     * 回调通知业务
     * @param ptePtrade|请求参数
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtradeCallback", name = "回调通知业务", paramStr = "ptePtrade", description = "")
    public void sendSavePtradeCallback(PtePtrade ptePtrade);

    /**
     * 获取网关表单
     * @param tenantCode|请求参数
     * @param ptradeSeqno|请求参数
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getFormCachStr", name = "获取网关表单", paramStr = "tenantCode,ptradeSeqno", description = "")
    public String getFormCachStr(String tenantCode,String ptradeSeqno);
    /**
     * 获取网关返回结果
     * @param token|请求参数
     * @return String
     */
    @ApiMethod(code = "pte.ptradeBase.getCachStr", name = "获取网关返回结果", paramStr = "token", description = "")
    public String getCachStr(String token);

    /**
     * 通知网管返回结果
     * @param token|请求参数
     * @param obj|请求参数
     */
    @ApiMethod(code = "pte.ptradeBase.addCharStr", name = "通知网管返回结果", paramStr = "token,obj", description = "")
   public void addCharStr(String token,String obj);
    /**
     * 下单确认异步处理
     * @param ptePtrade|请求参数
     */
    @ApiMethod(code = "pte.ptradeBase.sendPtradeCommit", name = "下单确认异步处理", paramStr = "ptePtrade", description = "")
    public void sendPtradeCommit(PtePtrade ptePtrade);

    /**
     * 退回业务
     * @param ptePtradeBackDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveParticipantByRefund", name = "对外退回业务", paramStr = "ptePtradeBackDomain", description = "对外退回交易处理")
    public String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException;

    /**
     * 修改订单价格
     */
    @ApiMethod(code = "pte.ptradeBase.sendUpdatePtradeMoney", name = "修改订单价格", paramStr = "businessOrderno,ptradeSeqno,tenantCode,money,transferAmount", description = "对外退回交易处理")
    public void sendUpdatePtradeMoney(String businessOrderno,String ptradeSeqno,String tenantCode,String money,String transferAmount);

    /**
     * 下单并确认
     * @param ptePtradeDomain
     * @return BankHtmlForm
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptradeBase.sendSaveAutoCommit", name = "下单并确认", paramStr = "ptePtradeDomain", description = "下单并确认")
    public BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException;
}
