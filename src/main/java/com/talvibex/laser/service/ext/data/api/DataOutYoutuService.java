/*
 * Declares the coupon calls to an outside coupon system: listing coupon templates, sending a
 * coupon to a user, looking up a coupon's status, voiding a coupon and fetching a reconciliation
 * bill. Most calls take an OcContractReDomain; the status lookup takes a couponCode and a
 * tenantCode instead. The list, status and bill calls return maps, while the send and void calls
 * return a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

import java.util.Map;

/**
 * The three queries return untyped maps, so callers must know the result keys that the
 * implementation fills in.
 */
@ApiService(id="dataOutYoutuService", name="优途", description="内同步外")
public interface DataOutYoutuService {
	//获取，电子券
	@ApiMethod( code="data.outYoutu.ocContractList", name="电子券模板列表", paramStr = "ocContractDomain", description = "")
	public Map<String, Object> ocContractList(OcContractReDomain   ocContractDomain);
	//发送电子券到优途用户
	@ApiMethod( code="data.outYoutu.saveOcContract", name="发送电子券到优途用户", paramStr = "ocContractDomain", description = "")
	public String saveOcYoutuContract(OcContractReDomain  ocContractDomain);
	
	//查询电子券详情
	@ApiMethod( code="data.outYoutu.getOcContractState", name="获取电子券状态", paramStr = "couponCode,tenantCode", description = "")
	public Map< String , Object> getOcContractState(String couponCode, String tenantCode);
	
	//电子券作废
	@ApiMethod( code="data.outYoutu.delOcContract", name="电子券作废", paramStr = "ocContractDomain", description = "")
	public String delOcContract(OcContractReDomain  ocContractDomain);
	
	//获取电子券对账表
	@ApiMethod( code="data.outYoutu.getCouponBill", name="电子券	对账", paramStr = "ocContractDomain", description = "")
	public Map<String, Object> getCouponBill(OcContractReDomain  ocContractDomain);

}
