/*
 * Exposes one fee-payment API on the service bus: the caller passes user, contract, tenant and
 * region codes plus a goods quantity, and gets a string result or an ApiException.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.math.BigDecimal;

/**
  * 描述：缴费API服务接口
 */
@ApiService(id = "dealPayUserInfoService", name = "缴费API", description = "缴费API服务")
public interface DealPayUserInfoService extends BaseService{

	/**
	 * paramStr names the parameters in signature order, so keep both aligned when editing either.
	 */
	@ApiMethod(code = "pm.channelsendBase.dealPayUserInfoService", name = "缴费有礼", paramStr = "pbCode,goodsNum,contractBillcode,tenantCode,userinfoOcode,cityCode,provinceCode,userinfoCertNo", description = "系统发放营销")
	String dealPayUserInfoService(String pbCode,BigDecimal goodsNum, String contractBillcode, String tenantCode,String userinfoOcode,String cityCode,String provinceCode,String userinfoCertNo) throws ApiException;
}
