/*
 * Declares the policy MQ sync operation, which the ESB annotations expose as service
 * insuranceService.
 */
package com.talvibex.laser.service.adapter.insurance;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "insuranceService", name = "保单mq同步", description = "保单mq同步服务")
public interface InsuranceService {
	/**
	 * 
	 * @Title saveInsurance
	 * @Description 保单mq同步
	 * @param invokedata
	 * @param tenantCode
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.is.infomq", name = "保单mq同步", paramStr = "invokedata,tenantCode", description = "保单mq同步服务")
	public String saveInsurance(String invokedata, String tenantCode) throws ApiException;

}
