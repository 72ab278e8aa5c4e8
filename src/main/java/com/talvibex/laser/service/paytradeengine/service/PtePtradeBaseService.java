/*
 * Exposes the payment-order flow as ESB methods: creating an order, confirming it at the cashier,
 * handling a transaction callback, confirming goods, and creating and paying in one call. Two
 * methods return a BankHtmlForm, the callback returns a CheckContext, and the rest return a
 * String. Every method can throw ApiException.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;

import java.util.Map;

@ApiService(id="ptePtradeBaseService",name="支付订单",description="支付订单服务")
public interface PtePtradeBaseService extends BaseService {

    /**
     * Takes the full order domain and returns a String, whereas sendPtradeAuto takes the same
     * input and returns a form.
     */
    @ApiMethod(code = "pte.ptradeBase.sendSavePtrade", name = "支付订单新增", paramStr = "ptePtradeDomain", description = "")
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException;

	
	
	/**
	 * Shares its input type with sendParticipantByPtrade; only the return type and the API code
	 * differ.
	 */
	@ApiMethod(code = "pte.ptradeBase.commitParticipantByPtrade", name = "收银台确认", paramStr = "ptradeBean", description = "收银台确认")
    public String commitParticipantByPtrade( PtradeBean ptradeBean ) throws ApiException;

    /**
     * Its display name marks it as the variant that does not start a transaction.
     */
    @ApiMethod(code = "pte.ptradeBase.sendParticipantByPtrade", name = "收银台确认(不启事务)", paramStr = "ptradeBean", description = "收银台确认")
	public BankHtmlForm sendParticipantByPtrade( PtradeBean ptradeBean ) throws ApiException;


    /**
     * The callback arrives as an untyped map, so the implementation decides which keys it reads.
     */
    @ApiMethod(code = "pte.ptradeBase.sendCallBack", name = "交易回调", paramStr = "map", description = "")
    public CheckContext sendCallBack(Map<String, Object> map) throws ApiException;

    /**
     * The display name says goods confirmation, while the description says split-account
     * application.
     */
    @ApiMethod(code = "pte.ptradeBase.sendCommitGoods", name = "到货确认", paramStr = "map", description = "分账申请")
    public String sendCommitGoods(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pte.ptradeBase.sendPtradeAuto", name = "支付订单新增并支付", paramStr = "ptePtradeDomain", description = "")
    public BankHtmlForm sendPtradeAuto(PtePtradeDomain ptePtradeDomain) throws ApiException;

}
