/*
 * Declares the calls that exchange points and mileage data with an outside system for goods
 * exchange. The annotation names describe three steps for a multi-order exchange: saveUpm locks
 * the amount, updateUpm confirms the deduction and relieveUpm releases it. Three refund calls
 * cover a plain refund, a failed coupon send and a cancelled group buy. getUpm is a balance query
 * and returns a map; every other method returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

import java.util.Map;

@ApiService(id="dataOutUpmService", name="积分", description="内同步外")
public interface DataOutUpmService {
	
	// 商品兑换 （里程多订单 ）
	@ApiMethod( code="data.outUpm.saveOcContract", name="商品兑换里程多订单锁定接口", paramStr = "ocContractDomain", description = "")
    public String saveUpm(OcContractReDomain ocContractDomain);
	
	// 商品兑换 （里程多订单 ） 确认扣减
	@ApiMethod( code="data.outUpm.updateOcContract", name="商品兑换里程多订单确认扣减", paramStr = "ocContractDomain", description = "")
    public String updateUpm(OcContractReDomain ocContractDomain);
	
	/**
	 * This is the only method here that takes an OcRefundReDomain; the other refund paths take the
	 * contract domain.
	 */
	@ApiMethod( code="data.outUpm.saveSendRefund", name="非航空退奖接口", paramStr = "ocRefundDomain", description = "")
	public String saveSendRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Takes the same contract domain as saveSendFailTG but serves the coupon-send-failure case.
	 */
	@ApiMethod( code="data.outUpm.saveSendFail", name="非航空退奖接口(发券失败)", paramStr = "ocContractDomain", description = "")
	public String saveSendFail(OcContractReDomain ocContractDomain);
	
	@ApiMethod( code="data.outUpm.saveSendFailTG", name="非航空退奖接口(团购取消)", paramStr = "ocContractDomain", description = "")
	public String saveSendFailTG(OcContractReDomain ocContractDomain);
	
	/**
	 * The argument and the result are both untyped maps, so their keys are fixed by the
	 * implementation, not by this signature.
	 */
	@ApiMethod( code="data.outUpm.getUpm", name="里程查询接口", paramStr = "map", description = "")
	public Map<String, Object> getUpm(Map<String , Object> param) ;
	
	@ApiMethod( code="data.outUpm.relieveUpm", name="商品兑换里程多订单解除扣减接口", paramStr = "ocContractDomain", description = "")
    public String relieveUpm(OcContractReDomain ocContractDomain);
	
	/**
	 * Takes no arguments.
	 */
	@ApiMethod( code="data.outUpm.testUpm", name="商品兑换里程多订单解除扣减接口", paramStr = "ocContractDomain", description = "")
    public String testUpm();
}
