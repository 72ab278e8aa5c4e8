/*
 * Declares one ESB operation that sends a verification-code SMS to the given phone number using
 * values from paramMap; unlike the other services, it takes no tenant code.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "busSms", name = "短信", description = "")
public interface BusSmsService {

	/**
	 * 向特定的手机号码发送短信验证码。
	 *
	 * @param paramMap
	 * @param phone
	 */
	@ApiMethod(code = "busdata.busSms.sendSms", name = "发送验证码", paramStr = "paramMap,phone", description = "发送验证码")
	String sendSms(Map<String, String> paramMap, String phone);

}
