package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

/**
 * Reply to an order query (IF212), which no part holds: its caller (544's yankonOcContractService.orderSalesQuery)
 * reads the raw body (ET_RETURN.item) from returnData, so the body is kept whole, as OrderSalesCreatedResponse does.
 */
public class OrderSalesQueryResponse extends SupperResponse {

	@Override
	public void makeDomain(String body) {
		setSuccess(false);
		setMsg("返回信息为空");
		setReturnData(body);
		if (StringUtils.isBlank(body)) {
			return;
		}
		setSuccess(true);
		setMsg("返回信息成功");
	}
}
