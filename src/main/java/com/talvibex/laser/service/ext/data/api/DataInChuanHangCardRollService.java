/*
 * Declares a service contract for card-coupon orders: one call creates an order from a contract
 * domain object, and two calls take a refund domain object to check or perform an unsubscribe,
 * each returning a String result.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;

/**
 * Each ApiMethod below carries its own code string, and its paramStr value matches the name of
 * that method's single parameter.
 */
@ApiService(id = "dataInChuanHangCardRollService", name = "对接川航卡卷", description = "")
public interface DataInChuanHangCardRollService {

    /**
     * 创建川航卡卷订单
     */
	@ApiMethod(code = "data.dataInYoutuService.createCouponOrder", name = "创建川航卡卷订单", paramStr = "ocContractDomain", description = "创建川航卡卷订单")
	String createBenefitOrder(OcContractDomain ocContractDomain);

	/**
	 * 卡券产品退订
	 */
	@ApiMethod(code = "data.dataInYoutuService.returnOrder", name = "卡券产品退订", paramStr = "ocRefundDomain", description = "卡券产品退订")
	String returnOrder(OcRefundDomain ocRefundDomain);

	/**
	 * 卡券产品退订校验
	 */
	@ApiMethod(code = "data.dataInYoutuService.returnCheck", name = "卡券产品退订校验", paramStr = "ocRefundDomain", description = "卡券产品退订校验")
	String returnCheck(OcRefundDomain ocRefundDomain);
}
