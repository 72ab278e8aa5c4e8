/*
 * Declares order and refund completion-time calls under the service id otherOcContractService. Two
 * take an order or refund domain object and two take nothing, and all four answer with a String.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.OcContractDomain;
import com.talvibex.laser.service.cdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Order and refund completion times.
 */
@ApiService(id = "otherOcContractService", name = "订单完成时间", description = "订单完成时间")
public interface OtherOcContractService {

	/**
	 * Takes the whole OcContractDomain; refundCompletionTime below takes an OcRefundReDomain in
	 * the same way.
	 */
	@ApiMethod(code = "zyCdp.otherContract.orderCompletionTime", name = "订单完成时间", paramStr = "ocContractDomain", description = "订单完成时间")
	String orderCompletionTime(OcContractDomain ocContractDomain);

	@ApiMethod(code = "zyCdp.otherContract.refundCompletionTime", name = "退单完成时间", paramStr = "ocRefundReDomain", description = "退单完成时间")
	String refundCompletionTime(OcRefundReDomain ocRefundReDomain);

	/**
	 * assRefundState and refundCompensate receive no input (their paramStr is empty), so the
	 * implementation decides which refunds they act on.
	 */
	@ApiMethod(code = "zyCdp.otherContract.assRefundState", name = "退单状态检查", paramStr = "", description = "退单状态检查")
	String assRefundState();

	@ApiMethod(code = "zyCdp.otherContract.refundCompensate", name = "退单补偿", paramStr = "", description = "退单补偿")
	String refundCompensate();
}
