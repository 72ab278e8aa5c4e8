package com.talvibex.laser.service.exdate.facade.response;

import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.tool.util.StringUtils;

/** Answer of the credit account call (CreditAccountRequest): the body is kept as the message; an empty body fails. */
public class CreditAccountResponse extends SupperResponse {

	@Override
	public void makeDomain(String returnStr) {
		if (StringUtils.isEmpty(returnStr)) {
			setSuccess(false);
		}
	}
}
