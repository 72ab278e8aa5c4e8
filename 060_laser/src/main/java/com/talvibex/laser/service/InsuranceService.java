/*
 * Declares the sync service contract through the ESB annotations. Its one method, registered under
 * code omns.is.infomq, takes the raw invokedata message and returns a status string.
 */
package com.talvibex.laser.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "InsuranceService", name = "保单mq同步", description = "保单mq同步服务")
public interface InsuranceService {

    @ApiMethod(code = "omns.is.infomq", name = "保单mq同步", paramStr = "invokedata", description = "保单mq同步服务")
    String saveInsurance(String invokedata) throws ApiException;
}
