/*
 * Declares the outbound SMS calls under bus id dataOutMessageService. Unlike the String-returning
 * services alongside it, every method here returns a Map.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 
 * 短信服务
 */
@ApiService(id = "dataOutMessageService", name = "短信", description = "内同步外")
public interface DataOutMessageService {
	
	/**
	 * sendMessage and checkMessage pass both request and response as maps, so their keys are
	 * agreed outside these signatures.
	 */
	@ApiMethod(code = "data.outMessage.sendMessage" , name = "发送短信验证码", paramStr = "map", description = "")
    Map<String,Object> sendMessage(Map<String,Object> map);
	
	@ApiMethod(code = "data.outMessage.checkMessage" , name = "校验短信验证码", paramStr = "map", description = "")
    Map<String,Object> checkMessage(Map<String,Object> map);
	
	/**
	 * Customer lookup takes tenantCode and customerId, listed in paramStr in signature order.
	 */
	@ApiMethod(code = "data.outMessage.getCustomer" , name = "获取客户信息", paramStr = "tenantCode,customerId", description = "")
    Map<String,Object> getCustomer(String tenantCode,String customerId);
	

	
}
