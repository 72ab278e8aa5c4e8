/*
 * Declares the credit-related operations. Each one takes a single String named data and returns an
 * HtmlJsonReBean from the sap.model package, unlike the pms.model bean the sibling interfaces
 * return. Every method declares throws Exception.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;

/**
 * 授信
 *
 */
@ApiService(id = "yankonCrpService", name = "授信", description = "授信")
public interface YankonCrpService {

	/**
	 * All annotation codes here share the yankon.sap prefix, and each paramStr value matches the
	 * Java parameter name, data.
	 */
	@ApiMethod(code = "yankon.sap.rechargeAccount", name = "充值账户", paramStr = "data", description = "充值账户")
	HtmlJsonReBean rechargeAccount(String data) throws Exception;

	@ApiMethod(code = "yankon.sap.invInvsetList", name = "开票流水返回", paramStr = "data", description = "开票流水返回")
	HtmlJsonReBean invInvsetList(String data) throws Exception;

	@ApiMethod(code = "yankon.sap.deliveryUpdate", name = "交货过账日期回传", paramStr = "data", description = "交货过账日期回传")
	HtmlJsonReBean deliveryUpdate(String data) throws Exception;

	@ApiMethod(code = "yankon.sap.exDeliveryDate", name = "预计交期请求", paramStr = "data", description = "预计交期请求")
	HtmlJsonReBean exDeliveryDate(String data) throws Exception;

	@ApiMethod(code = "yankon.sap.appFaccountDt", name = "财务凭证同步", paramStr = "data", description = "财务凭证同步")
	HtmlJsonReBean appFaccountDt(String data) throws Exception;

}
